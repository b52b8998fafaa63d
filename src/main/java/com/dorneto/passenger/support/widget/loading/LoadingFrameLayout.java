/*
 * A frame layout that shows one child at a time. Child 0 is the content declared in XML; after
 * inflation, a loading layout and an empty/error layout are added as children 1 and 2. The show
 * methods find those children by index, start the loading animation or set the error text, then
 * call showSingleView so only that index is visible. A retry listener set from outside runs when
 * the empty view's text is tapped.
 */
package com.dorneto.passenger.support.widget.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.exception.AppError;
import com.dorneto.passenger.support.util.NetUtil;

public class LoadingFrameLayout extends FrameLayout {
    private View contentView;
    private View loadingView;
    private View emptyView;
    private TextView textView;
    private ImageView mImageView;
    private AnimationDrawable animLoading;
    private OnLoadRetryClickListener mOnLoadClickListener;

    public LoadingFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadingFrameLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoadingFrameLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.LoadingFrameLayout, defStyle, 0);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //Note：默认第一个子view为 contentView，模板默认有三个view，这里的contentView只获取第一个
        contentView = getChildAt(0);
        // View.inflate with this as root attaches the layout as the next child and returns this
        // layout, not the inflated view, so the show methods look children up by index. Those
        // indexes hold only if the XML declares a single child.
        loadingView = View.inflate(getContext(), R.layout.view_fruit_loading, this);
        emptyView = View.inflate(getContext(), R.layout.view_load_empty, this);
    }

    /**
     * Hides every child, content included, leaving the layout blank.
     */
    public void invisibleView() {
        for (int i = 0; i < getChildCount(); i++) {
            View mView = getChildAt(i);
            mView.setVisibility(View.GONE);
        }
    }

    public void showLoadingView() {
        loadingView = getChildAt(1);
        mImageView = loadingView.findViewById(R.id.view_fruit_image);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        animLoading = (AnimationDrawable) mImageView.getDrawable();
        animLoading.start();
        showSingleView(1);
    }

    public void showEmptyView(int errorCode) {
        emptyView = getChildAt(2);
        textView = (TextView) emptyView.findViewById(R.id.load_empty_text);
        Drawable top;
        if (errorCode == 0) {
            top = getResources().getDrawable(R.mipmap.ic_nocoupon);
        } else {
            top = getResources().getDrawable(R.mipmap.ic_nocoupon);
        }
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set here from
        // its minimum size.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        textView.setCompoundDrawables(null, top, null, null);
        String errorText;
        // Maps known error codes to messages. Any other code, including EMPTY (0), shows the
        // no-data text.
        switch (errorCode) {
            case AppError.NETWORD_ERROR:
                errorText = getResources().getString(R.string.loading_no_network);
                break;
            case AppError.NO_LOGIN:
                errorText = getResources().getString(R.string.user_no_login);
                break;
            case AppError.UNKNOWN_HOST:
                errorText = getResources().getString(R.string.notfindserver__error);
                break;
            case LoadingConstant.ERROR:
                errorText = getResources().getString(R.string.unknow__error);
                break;
            default:
                errorText = getResources().getString(R.string.loading_no_data);
                break;
        }
        // When there is no connection, the no-network text replaces whatever the code chose.
        if (!NetUtil.INSTANCE.isConnected()) {
            errorText = getResources().getString(R.string.loading_no_network);
        }
        textView.setText(errorText);
        // The listener field is read on each tap, so a listener set after this call still takes
        // effect. With none set, a tap does nothing.
        textView.setOnClickListener(view -> {
            if (mOnLoadClickListener != null) {
                mOnLoadClickListener.onEmptyRetryClick(view);
            }
        });
        showSingleView(2);
    }

    public void showContentView() {
        showSingleView(0);
    }

    /**
     * 显示指定位置的子布局，隐藏其它所有的布局
     *
     * @param viewId 要显示的子布局位置
     */
    private void showSingleView(int viewId) {
        // Makes the child at viewId visible and every other child GONE. An index outside the
        // children hides them all.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == viewId) {
                view.setVisibility(VISIBLE);
            } else {
                view.setVisibility(GONE);
            }
        }
    }

    public void setOnLoadClickListener(OnLoadRetryClickListener onLoadClickListener) {
        this.mOnLoadClickListener = onLoadClickListener;
    }

    public interface OnLoadRetryClickListener {

        void onEmptyRetryClick(View view);
    }
}
