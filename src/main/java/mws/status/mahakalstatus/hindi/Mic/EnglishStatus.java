package mws.status.mahakalstatus.hindi.Mic;

/**
 * One item of the list that the API returns as JSON: {"name": "..."}.
 */
public class EnglishStatus {
    private String name;

    public String getName() {
        return name;
    }
}
