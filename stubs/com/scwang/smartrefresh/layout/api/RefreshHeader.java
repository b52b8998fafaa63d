/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshHeader (not served).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
