/*
 * Enum singleton that shows short toasts through a context stored by init, which must run before
 * either toast method is called.
 */
package com.dorneto.passenger.support.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局Toast,App启动时初始化
 */
public enum ToastUtil {
    INSTANCE;

    private Context context;

    public void init(Context context) {
        // Keeping the application context means the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }
}
