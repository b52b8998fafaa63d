/*
 * Enum singleton that reports, through the application context on each call, whether an active
 * network is connected.
 */
package com.dorneto.passenger.support.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorneto.passenger.app.App;

/**
 * 网络状态工具类
 */
public enum NetUtil {
    INSTANCE;

    /**
     * 是否有可用网络
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network yields null and therefore false.
        return info != null && info.isConnected();
    }
}
