/*
 * Data binding adapters for LoadingFrameLayout. "pageStatus" picks which child shows from an
 * integer status, and "onEmptyRetryCommand" links the empty view's retry tap to a ReplyCommand.
 */
package com.dorneto.passenger.support.widget.loading;

import android.databinding.BindingAdapter;
import android.view.View;

import com.dorneto.passenger.data.exception.AppError;
import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {
    @BindingAdapter("pageStatus")
    public static void changeLoadingStatus(LoadingFrameLayout loadingFrameLayout, int pageStatus) {
        switch (pageStatus) {
            case LoadingConstant.CONTENT:
                loadingFrameLayout.showContentView();
                break;
            case LoadingConstant.LOADING:
                loadingFrameLayout.showLoadingView();
                break;
            // These cases and the default call the same method. So any status other than CONTENT,
            // LOADING and INVISIBLE shows the empty view, with the status passed as its error
            // code.
            case AppError.PARSE_ERROR:
            case AppError.NETWORD_ERROR:
            case AppError.UNKNOWN_HOST:
            case LoadingConstant.ERROR:
            case LoadingConstant.EMPTY:
                loadingFrameLayout.showEmptyView(pageStatus);
                break;
            case LoadingConstant.INVISIBLE:
                loadingFrameLayout.invisibleView();
                break;
            default:
                loadingFrameLayout.showEmptyView(pageStatus);
                break;
        }
    }

    @BindingAdapter("onEmptyRetryCommand")
    public static void retryCommand(LoadingFrameLayout loadingFrameLayout, final ReplyCommand onEmptyRetryClick) {
        loadingFrameLayout.setOnLoadClickListener(new LoadingFrameLayout.OnLoadRetryClickListener() {
            @Override
            public void onEmptyRetryClick(View view) {
                // A null command is allowed; the tap then does nothing.
                if (onEmptyRetryClick != null) {
                    onEmptyRetryClick.execute();
                }
            }
        });
    }
}
