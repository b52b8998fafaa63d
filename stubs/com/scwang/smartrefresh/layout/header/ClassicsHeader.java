/*
 * Stand-in for SmartRefreshLayout 1.0.x's ClassicsHeader (not served): a text line above the
 * content that tells the refresh state.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends RelativeLayout implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("下拉刷新");
        addView(text);
    }
}
