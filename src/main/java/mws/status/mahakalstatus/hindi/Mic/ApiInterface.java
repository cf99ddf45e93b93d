/*
 * Declares the three JSON endpoints as POST requests relative to ApiClient's base URL; Gson parses
 * each reply into a list of the matching model type.
 */
package mws.status.mahakalstatus.hindi.Mic;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("mahakal%20image.json")
    Call<List<MahakalImage>> getImage();

    @POST("mahakal%20english%20status.json")
    Call<List<EnglishStatus>> getEnglishStatus();

    @POST("mahakal%20hindi%20status.json")
    Call<List<HindiStatus>> getHindiStatus();
}
