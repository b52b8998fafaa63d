/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served): a layout that hosts its content (the child
 * from the layout XML), with the header and footer the global creators make (classic ones
 * otherwise). Pulling down where the content cannot scroll up refreshes, pulling up where it
 * cannot scroll down loads more, until finishRefresh / finishLoadmore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private final int touchSlop;
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private RefreshState state = RefreshState.None;
    private boolean loadmoreFinished;
    private float downY;
    /** 内容下移的距离，正数露出头部，负数露出尾部 */
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This stub always takes the first child as the content, while the library's layout also
        // accepts a header or footer declared as an XML child.
        content = getChildAt(0);
        header = headerCreater != null ? headerCreater.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
        footer = footerCreater != null ? footerCreater.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
        addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
            footer.setPrimaryColors(primaryColors);
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
            footer.setPrimaryColors(primaryColors);
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    /**
     * 没有更多数据时为true，之后上拉不再加载
     */
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        // Here the flag only stops pulling up. The library's layout also passes it to the footer,
        // and the classic footer then shows that all data is loaded.
        loadmoreFinished = finished;
        return this;
    }

    /**
     * 空闲时立即开始刷新
     */
    public void autoRefresh() {
        // This stub starts at once, with no motion. The library's autoRefresh waits a short delay
        // and animates the header in.
        if (state == RefreshState.None) {
            startRefresh();
        }
    }

    public void finishRefresh() {
        if (state == RefreshState.Refreshing) {
            // The stub jumps straight back to rest, where the library's layout animates the
            // content back.
            moveTo(0);
            setState(RefreshState.None);
        }
    }

    /**
     * 空闲时立即开始加载更多
     */
    public void autoLoadmore() {
        if (state == RefreshState.None) {
            startLoadmore();
        }
    }

    public void finishLoadmore() {
        if (state == RefreshState.Loading) {
            moveTo(0);
            setState(RefreshState.None);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header == null) {
            return;
        }
        if (state == RefreshState.Refreshing) {
            offset = header.getView().getHeight();
        } else if (state == RefreshState.Loading) {
            offset = -footer.getView().getHeight();
        }
        moveTo(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && canPullDown() || dy < -touchSlop && canPullUp();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pull(ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canPullDown() {
        return header != null && refreshListener != null && !canScroll(content, -1);
    }

    private boolean canPullUp() {
        return footer != null && loadmoreListener != null && !loadmoreFinished && !canScroll(content, 1);
    }

    /**
     * 拖动距离减半作为位移，超过头部（尾部）高度时松手即开始
     */
    private void pull(float dy) {
        if (state == RefreshState.Refreshing || state == RefreshState.Loading) {
            return;
        }
        // Moves half the finger distance with no limit, so a 300 px drag moves 150 px. The
        // library's layout damps the pull more as it grows and caps it at a multiple of the header
        // height.
        int to = (int) (dy / 2);
        if (to > 0 && canPullDown()) {
            moveTo(to);
            setState(to >= header.getView().getHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (to < 0 && canPullUp()) {
            moveTo(to);
            setState(-to >= footer.getView().getHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else if (state != RefreshState.None) {
            moveTo(0);
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadmore();
        } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
            moveTo(0);
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (header != null) {
            moveTo(header.getView().getHeight());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        if (footer != null) {
            moveTo(-footer.getView().getHeight());
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, newState);
            footer.onStateChanged(this, newState);
        }
    }

    private void moveTo(int to) {
        offset = to;
        if (content != null) {
            content.setTranslationY(to);
        }
        if (header != null) {
            header.getView().setTranslationY(to - header.getView().getHeight());
            footer.getView().setTranslationY(to + footer.getView().getHeight());
        }
    }

    /**
     * 内容或其中任一可见子控件还能往该方向滚动
     */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
