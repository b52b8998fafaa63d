/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshFooter (not served).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
