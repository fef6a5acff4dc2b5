package com.seldetor.soorty.REST;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client. The base URL comes from the system property "soorty.api.url"
 * (default http://localhost:8080/), read on every call; one Retrofit is kept per base URL.
 */
public class ApiClient {

    private static final Map<String, Retrofit> clients = new HashMap<>();

    public static String getBaseUrl() {
        String url = System.getProperty("soorty.api.url", "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized Retrofit getClient() {
        String baseUrl = getBaseUrl();
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Call.enqueue replies on the main thread, as Retrofit does by itself only on Dalvik.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
