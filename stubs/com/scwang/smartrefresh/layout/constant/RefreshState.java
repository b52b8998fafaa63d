/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshState (not served): the state a refresh layout
 * tells its header and footer.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
