/*
 * Builds Retrofit with a Gson converter over an OkHttp client that has 60-second connect and read
 * timeouts; each call creates new instances, and the status.base.url system property overrides the
 * base URL.
 */
package mws.status.mahakalstatus.hindi.Mic;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String BASE_URL = "http://www.api-host.example/app/Status%20Data/";
    private static OkHttpClient getClient() {
        return new OkHttpClient.Builder().connectTimeout(60,TimeUnit.SECONDS).readTimeout(60,TimeUnit.SECONDS).build();
    }

    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("status.base.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient())
                .build();
    }
}
