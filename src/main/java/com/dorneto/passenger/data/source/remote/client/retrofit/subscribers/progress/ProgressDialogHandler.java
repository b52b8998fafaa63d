/*
 * Shows, stills and closes a loading dialog in answer to message codes, and forwards a user cancel
 * of it to the subscriber given at construction. The dialog is built on the first show and dropped
 * on dismiss, so show and dismiss may repeat.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.progress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.support.widget.loading.LoadingProgressDialog;

/**
 * 加载框:1 显示,3 停止转动,2 关闭;取消加载框时取消订阅
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;
    public static final int END_ANIMATION = 3;

    public LoadingProgressDialog pd;
    private Context context;
    private ProgressCancelListener mProgressCancelListener;
    private boolean cancelable;
    private String msg;

    public <T> ProgressDialogHandler(Context context, ProgressSubscriber<T> mProgressCancelListener, boolean cancelable, String msg) {
        // Binding to the main looper makes every dialog call run on the UI thread, whichever
        // thread sent the message.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.msg = msg;
    }

    @Override
    public void handleMessage(Message message) {
        // Codes other than the three are ignored.
        switch (message.what) {
            case SHOW_PROGRESS_DIALOG:
                // The cancel listener is attached only when the dialog is built, so repeated shows
                // reuse one dialog and one listener.
                if (pd == null) {
                    pd = new LoadingProgressDialog(context);
                    pd.setOnCancelListener(dialog -> mProgressCancelListener.onCancelProgress());
                }
                pd.show(msg, cancelable);
                break;
            case END_ANIMATION:
                if (pd != null) {
                    pd.endAnimation();
                }
                break;
            case DISMISS_PROGRESS_DIALOG:
                if (pd != null) {
                    pd.dismiss();
                    // Clearing the field makes the next show build a fresh dialog.
                    pd = null;
                }
                break;
        }
    }
}
