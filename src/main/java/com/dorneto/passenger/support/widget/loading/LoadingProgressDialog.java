/*
 * A ProgressDialog whose body is replaced by a custom layout holding an image spun by an endless
 * ObjectAnimator and a message text. setMessage is redirected into that text view. The animation
 * starts in the constructor, is restarted by onStart on each later show, and is ended in dismiss.
 */
package com.dorneto.passenger.support.widget.loading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorneto.passenger.R;

/**
 * Building this dialog shows it at once, with an icon that spins while it shows.
 */
public class LoadingProgressDialog extends ProgressDialog {
    private ObjectAnimator mRotation;
    private TextView mMessageView;
    private ImageView mIvProgress;

    public LoadingProgressDialog(Context context) {
        super(context);
        initView(context);
    }

    public LoadingProgressDialog(Context context, int type) {
        super(context, type);
        initView(context);
    }

    private void initView(Context context) {
        setIndeterminate(true);
        // show runs ProgressDialog's own onCreate first, so the setContentView after it replaces
        // that default layout. The views looked up below exist only from here on.
        show();
        setContentView(R.layout.dialog_progress);
        mIvProgress = findViewById(R.id.iv_progress);
        mMessageView = findViewById(R.id.message);
        mRotation = ObjectAnimator.ofFloat(mIvProgress, "rotation",
                0.0F, 360.0F);
        // One full turn every 300 ms.
        mRotation.setDuration(300L);
        mRotation.setRepeatCount(ValueAnimator.INFINITE);
        mRotation.start();
    }

    /**
     * cancelable is unboxed, so it must not be null. It controls both back-key and outside-touch
     * cancelling.
     */
    public void show(String message, Boolean cancelable) {
        setMessage(message);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        show();
    }

    /**
     * Same as the overload above, but the user can never cancel the dialog.
     */
    public void show(String message) {
        this.setMessage(message);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.show();
    }

    public void setProgressDrawable(@DrawableRes int icon) {
        this.mIvProgress.setImageResource(icon);
    }

    /**
     * Writes into the custom text view, which exists only once initView has found it; both
     * constructors ensure that.
     */
    @Override
    public void setMessage(CharSequence message) {
        this.mMessageView.setText(message);
    }

    /**
     * Stops the rotation with the dialog; onStart turns it again when the dialog shows again.
     */
    @Override
    public void dismiss() {
        endAnimation();
        super.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mRotation != null) {
            mRotation.start();
        }
    }

    public void endAnimation() {
        if (mRotation != null) {
            mRotation.end();
        }
    }

}
