/*
 * Shows a given view as a dialog pinned to the bottom of the screen. It is as wide as the screen,
 * as tall as its content, and sits on a transparent window background. A touch outside it closes
 * it.
 */
package com.dorneto.passenger.support.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的对话框,宽度铺满屏幕
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, View view) {
        super(context);
        // This must run before setContentView, because a window feature can no longer be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
