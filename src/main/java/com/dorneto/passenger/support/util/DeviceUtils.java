/*
 * Returns a per-device id: the system ANDROID_ID when it is non-empty, otherwise a random UUID
 * generated once and kept in the private device preferences.
 */
package com.dorneto.passenger.support.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备相关工具类
 */
public class DeviceUtils {

    /**
     * 设备唯一标识:优先ANDROID_ID,没有时生成一个并保存
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The fallback survives restarts but not a clearing of app data; apply writes
        // asynchronously, so the id is returned before the write finishes.
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("unique_id", id).apply();
        }
        return id;
    }
}
