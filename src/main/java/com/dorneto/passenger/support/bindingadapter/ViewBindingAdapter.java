/*
 * Data-binding adapters that let layouts drive a SmartRefreshLayout. Two attributes turn
 * pull-to-refresh and load-more gestures into ReplyCommand calls, and two boolean attributes start
 * or finish the matching animation from view-model state.
 */
package com.dorneto.passenger.support.bindingadapter;

import android.databinding.BindingAdapter;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View的BindingAdapter
 */

public class ViewBindingAdapter {

    @BindingAdapter("onRefreshCommand")
    public static void onRefreshCommand(SmartRefreshLayout smartRefreshLayout, final
    ReplyCommand onRefreshCommand) {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A null command still installs a listener, and the gesture then runs nothing.
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
    }

    @BindingAdapter("onLoadCommand")
    public static void onLoadMoreCommand(SmartRefreshLayout smartRefreshLayout, final
    ReplyCommand onLoadCommand) {
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            if (onLoadCommand != null) {
                onLoadCommand.execute();
            }
        });
    }

    @BindingAdapter("refreshing")
    public static void setRefresh(SmartRefreshLayout refreshLayout, boolean isRefresh) {
        // true calls autoRefresh, which shows the refresh animation; false ends it, so a view
        // model sets the value back to false once loading is done.
        if (isRefresh) {
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @BindingAdapter("loadingmore")
    public static void setLoadMore(SmartRefreshLayout refreshLayout, boolean isLoadMore) {
        // Same pattern for loading more: true starts autoLoadmore and false finishes it.
        if (isLoadMore) {
            refreshLayout.autoLoadmore();
        } else {
            refreshLayout.finishLoadmore();
        }
    }
}
