/*
 * Stand-in for SmartRefreshLayout 1.0.x's ClassicsFooter (not served): a text line below the
 * content that tells the load-more state, with a progress circle of the given size while loading.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends RelativeLayout implements RefreshFooter {
    private final TextView text;
    private final ProgressBar progress;

    public ClassicsFooter(Context context) {
        super(context);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        row.addView(progress, new LinearLayout.LayoutParams(padding, padding));
        text = new TextView(context);
        text.setText("上拉加载更多");
        row.addView(text);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 进度圈大小，单位dp
     */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        progress.getLayoutParams().width = px;
        progress.getLayoutParams().height = px;
        progress.requestLayout();
        return this;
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
        // Only the text and a ProgressBar change here. The library's footer also shows an arrow
        // while pulling and draws its own progress image.
        progress.setVisibility(newState == RefreshState.Loading ? VISIBLE : GONE);
        switch (newState) {
            case ReleaseToLoad:
                text.setText("释放立即加载");
                break;
            case Loading:
                text.setText("正在加载...");
                break;
            default:
                text.setText("上拉加载更多");
                break;
        }
    }
}
