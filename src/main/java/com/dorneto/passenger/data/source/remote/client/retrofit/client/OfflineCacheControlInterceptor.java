/*
 * Rewrites the Cache-Control header of every response after the request has gone down the chain,
 * choosing the value by whether NetUtil reports a connection at that moment.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.client;

import com.dorneto.passenger.support.util.NetUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineCacheControlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        // Online, the response may be reused from cache for 60 seconds.
        if (NetUtil.INSTANCE.isConnected()) {
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 60)
                    .build();
        } else {
            // Offline, stale entries are allowed for up to 2419200 seconds, which is 28 days
            // (2419200 / 86400).
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 2419200)
                    .build();
        }
    }
}
