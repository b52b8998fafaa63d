/*
 * Pages the guide screen with one full-size TextView per PAGES string, white text on the primary
 * colour. Views are built in instantiateItem and removed in destroyItem. The view itself is the
 * key handed to the pager, which is why isViewFromObject compares them by identity.
 */
package com.dorneto.passenger.ui.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.user.GuideActivity;

/**
 * 引导页,最后一页向左滑动进入首页
 */
public class GuideAdapter extends PagerAdapter {

    private static final String[] PAGES = {"顺风、出租、租车、物流、公交\n出行一站搞定", "向左滑动,开始出行"};

    private final GuideActivity activity;

    public GuideAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(20);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        textView.setText(PAGES[position]);
        // The adapter must add the page to the container itself. MATCH_PARENT in both directions
        // makes the page fill the pager.
        container.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }
}
