/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshFooter (not served): a view shown below the
 * content, given the theme colors and told each state change.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState newState);
}
