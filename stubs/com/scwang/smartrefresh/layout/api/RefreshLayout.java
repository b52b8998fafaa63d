/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout (not served): what a header or footer
 * creator and the listeners are given.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * 主题色资源：第一个作背景色，第二个作文字色
     */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
