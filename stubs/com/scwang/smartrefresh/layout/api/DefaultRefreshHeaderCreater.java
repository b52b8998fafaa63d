/*
 * Stand-in for SmartRefreshLayout 1.0.x's DefaultRefreshHeaderCreater (not served; 1.0.x spelling).
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
