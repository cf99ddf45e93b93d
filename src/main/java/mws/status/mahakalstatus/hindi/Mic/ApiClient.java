package mws.status.mahakalstatus.hindi.Mic;

import b.x;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String BASE_URL = "http://www.api-host.example/app/Status%20Data/";
    private static x getClient() {
        return new x.a_2().a(60,TimeUnit.SECONDS).b(60,TimeUnit.SECONDS).a();
    }

    public static Retrofit getRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient())
                .build();
        return retrofit;
    }
}
