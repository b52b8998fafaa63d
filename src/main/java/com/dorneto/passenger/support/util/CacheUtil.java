/*
 * Creates a single OkHttp response cache on first request, in an http_cache folder under the app's
 * cache directory; the method is synchronized so concurrent callers share that one instance.
 */
package com.dorneto.passenger.support.util;

import com.dorneto.passenger.app.App;

import java.io.File;

import okhttp3.Cache;

/**
 * 网络缓存工具类
 */
public class CacheUtil {

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static Cache cache;

    /**
     * 应用缓存目录下的网络缓存
     */
    public static synchronized Cache getCache() {
        if (cache == null) {
            cache = new Cache(new File(App.getContext().getCacheDir(), "http_cache"), CACHE_SIZE);
        }
        return cache;
    }
}
