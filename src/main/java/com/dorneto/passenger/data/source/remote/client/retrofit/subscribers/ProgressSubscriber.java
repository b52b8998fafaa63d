/*
 * Subscriber for a network call that shows a loading dialog when the subscription starts, hands
 * each item plus that dialog to a listener, and on completion or error ends the dialog animation
 * and dismisses it after a delay. Errors become a toast unless the listener also implements
 * SubscriberOnNextErrorListener. All dialog work is posted as ProgressDialogHandler messages, and
 * the handler is given this subscriber as its cancel listener so a cancel unsubscribes.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.subscribers;

import android.content.Context;
import android.text.TextUtils;

import com.dorneto.passenger.data.exception.ApiException;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.progress.ProgressCancelListener;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.progress.ProgressDialogHandler;
import com.dorneto.passenger.support.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private SubscriberOnNextListener<T> mSubscriberOnNextListener;
    /**
     * Assigned in every constructor chain, so it is never null after construction.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private Context context;
    /**
     * Milliseconds the dismiss message waits after the end-animation message; 0 dismisses at once.
     */
    private long delayDismissTime;

    public Context getContext() {
        return context;
    }

    /**
     * Cancelable comes from the argument; the constructors taking a boolean delegate here.
     */
    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener,
                              Context context, boolean cancelable, String msg, long delayDismissTime) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.delayDismissTime = delayDismissTime;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, cancelable, msg);
    }


    /**
     * Same as the constructor above but the dialog is always cancelable; constructors without a
     * boolean delegate here.
     */
    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context, String msg, long delayDismissTime) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.delayDismissTime = delayDismissTime;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true, msg);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context) {
        // No message and no dismiss delay.
        this(mSubscriberOnNextListener, context, null, 0);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context, String msg) {
        this(mSubscriberOnNextListener, context, msg, 0);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener,
                              Context context, boolean cancelable, String msg) {
        this(mSubscriberOnNextListener, context, cancelable, msg, 0);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context, long delayDismissTime) {
        this(mSubscriberOnNextListener, context, null, delayDismissTime);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context, boolean cancelable, long delayDismissTime) {
        this(mSubscriberOnNextListener, context, cancelable, null, delayDismissTime);
    }

    /**
     * 显示Dialog
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // The show request is queued on the handler, so the dialog is shown on the handler's
            // thread, not the caller's.
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 隐藏Dialog
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // END_ANIMATION is sent first, so the dialog has delayDismissTime ms (e.g. 500) to
            // finish before DISMISS_PROGRESS_DIALOG arrives.
            mProgressDialogHandler.sendEmptyMessage(ProgressDialogHandler.END_ANIMATION);
            mProgressDialogHandler.sendEmptyMessageDelayed(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG, delayDismissTime);
        }
    }

    @Override
    public void onStart() {
        // RxJava calls onStart at subscribe time, before any item, so the dialog is up before
        // results come.
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        Logger.d("发生异常" + e.toString());
        // Checked first: an unresolved-host message always gives this toast, even when the
        // listener has its own onError.
        if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("Unable to resolve host")) {
            ToastUtil.INSTANCE.toast("网络未连接");
        } else if (mSubscriberOnNextListener instanceof SubscriberOnNextErrorListener) {
            ((SubscriberOnNextErrorListener) mSubscriberOnNextListener).onError(e, mProgressDialogHandler.pd);
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.INSTANCE.toast("网络中断，请检查您的网络状态");
        } else if (e instanceof ConnectException) {
            ToastUtil.INSTANCE.toast("网络中断，请检查您的网络状态");
        } else if (e instanceof ApiException) {
            ToastUtil.INSTANCE.toast(e.getMessage());
        } else if (e instanceof UnknownHostException) {
            ToastUtil.INSTANCE.toast("请检查网络连接");
        } else {
            ToastUtil.INSTANCE.toast("网络错误");
        }
        // Runs after every branch, so the dialog closes whatever the error was.
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        // With no listener, items are dropped silently.
        if (mSubscriberOnNextListener != null) {
            if (mProgressDialogHandler != null) {
                mSubscriberOnNextListener.onNext(t, mProgressDialogHandler.pd);
            } else {
                mSubscriberOnNextListener.onNext(t, null);
            }
        }
    }

    @Override
    public void onCancelProgress() {
        // After unsubscribing, this subscriber gets no more onNext, onCompleted or onError calls.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
