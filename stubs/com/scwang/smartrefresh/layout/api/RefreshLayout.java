/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout (not served): what a header or footer
 * creator is given.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
