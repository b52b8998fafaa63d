/*
 * Static helpers around the package manager and activity launching; the background check reads a
 * static flag kept by BaseActivity rather than asking the system.
 */
package com.dorneto.passenger.support.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorneto.passenger.support.base.BaseActivity;

/**
 * 应用相关工具类
 */
public class AppUtil {

    /**
     * 当前应用的包信息
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is expected to exist while it runs, so a miss is treated as an
            // impossible state and rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 fetch only basic info; the package manager reports absence through the
            // exception, which is mapped to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 应用是否在后台:没有页面处于前台
     */
    public static boolean isBackground(Context context) {
        // The context is unused; the answer is only as current as BaseActivity's last update of
        // isForeground.
        return !BaseActivity.isForeground;
    }

    /**
     * 跳转页面
     */
    public static void jumpActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }
}
