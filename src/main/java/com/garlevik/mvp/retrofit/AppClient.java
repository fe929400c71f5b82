/*
 * Both factories build a fresh OkHttpClient and Retrofit on every call and differ only in timeout:
 * 10 seconds or 60. Interfaces made from the result return RxJava2 types and parse bodies with
 * Jackson.
 */
package com.garlevik.mvp.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Retrofit clients for ApiStores: RxJava2 calls, Jackson replies. retroLongfit waits longer, for
 * slow requests.
 */
public class AppClient {

    public static Retrofit retrofit(String baseUrl) {
        return build(baseUrl, 10);
    }

    public static Retrofit retroLongfit(String baseUrl) {
        return build(baseUrl, 60);
    }

    private static Retrofit build(String baseUrl, int seconds) {
        // seconds applies to connecting and to each read; no write timeout is set, so OkHttp's
        // default applies.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a baseUrl whose path does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
    }
}
