/*
 * Stand-in for SmartRefreshLayout 1.0.x's ClassicsHeader (not served): a text line above the
 * content that tells the refresh state.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsHeader extends RelativeLayout implements RefreshHeader {
    private final TextView text;

    public ClassicsHeader(Context context) {
        super(context);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, padding, 0, padding);
        text.setText("下拉刷新");
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            text.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState newState) {
        // Only the text changes here. The library's header also shows an arrow, a progress circle
        // and the last update time.
        switch (newState) {
            case ReleaseToRefresh:
                text.setText("释放立即刷新");
                break;
            case Refreshing:
                text.setText("正在刷新...");
                break;
            default:
                text.setText("下拉刷新");
                break;
        }
    }
}
