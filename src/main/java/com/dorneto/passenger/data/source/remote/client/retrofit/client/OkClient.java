/*
 * Builds one OkHttpClient when the enum constant is first used, with per-request headers, a disk
 * cache, the cache-control rewriter and fixed timeouts; getOkHttpClient hands out that same
 * instance every time.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.client;

import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.support.util.CacheUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public enum OkClient {
    INSTANCE;
    private final OkHttpClient okHttpClient;

    OkClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The token is read from HawkDataSource on each request, so a new login takes effect
        // without rebuilding the client.
        Interceptor headerInterceptor = chain -> {
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("User-Agent", "Android")
                    .addHeader("token", HawkDataSource.getInstance().getUserToken())
                    .build();
            return chain.proceed(request);
        };
        OfflineCacheControlInterceptor cacheControlInterceptor = new OfflineCacheControlInterceptor();
        // Application interceptors run in the order added, so headers are set before logging sees
        // the request; the cache-control interceptor is also a network interceptor, so it rewrites
        // the network response that the cache stores as well as the one the caller gets.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .cache(CacheUtil.getCache())
                .addInterceptor(cacheControlInterceptor)
                .addNetworkInterceptor(cacheControlInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
