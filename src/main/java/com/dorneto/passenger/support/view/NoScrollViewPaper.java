/*
 * ViewPager that ignores touch swipes, so pages change only from code.
 */
package com.dorneto.passenger.support.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的ViewPager,只能通过setCurrentItem切换页面
 */
public class NoScrollViewPaper extends ViewPager {

    public NoScrollViewPaper(Context context) {
        super(context);
    }

    public NoScrollViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves every touch to the child pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming nothing means drags never scroll the pager.
        return false;
    }
}
