/*
 * Keeps one Retrofit.Builder, made once with the OkClient HTTP client, Gson conversion and RxJava
 * call adaptation.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.client;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public enum RetrofitClient {
    INSTANCE;

    private final Retrofit.Builder retrofitBuilder;

    RetrofitClient() {
        retrofitBuilder = new Retrofit.Builder()
                .client(OkClient.INSTANCE.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    /**
     * Every call returns this same builder, so settings a caller adds stay on it for later
     * callers.
     */
    public Retrofit.Builder getRetrofitBuilder() {
        return retrofitBuilder;
    }
}
