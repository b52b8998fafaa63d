/*
 * Stand-in for SmartRefreshLayout 1.0.x's ClassicsFooter (not served): a text line below the
 * content that tells the load-more state.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends RelativeLayout implements RefreshFooter {
    private float drawableSize;

    public ClassicsFooter(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("上拉加载更多");
        addView(text);
    }

    public ClassicsFooter setDrawableSize(float size) {
        drawableSize = size;
        return this;
    }
}
