package mws.status.mahakalstatus.hindi.Mic;

/**
 * One image of the list that the API returns as JSON; the name is its URL: {"name": "..."}.
 */
public class MahakalImage {
    private String name;

    public String getName() {
        return name;
    }
}
