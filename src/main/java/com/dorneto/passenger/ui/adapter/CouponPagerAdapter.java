/*
 * Builds the coupon list pages, one per TITLES entry. Each page is a CouponListFragment that
 * receives its position and the adapter's type as arguments.
 */
package com.dorneto.passenger.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorneto.passenger.ui.user.coupon.CouponFragment;
import com.dorneto.passenger.ui.user.coupon.CouponListFragment;

/**
 * 优惠券列表页面(目前只有可用优惠券一页)
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both the page count and the titles come from this array, so each title added here adds a
     * page.
     */
    private static final String[] TITLES = {"可用"};

    private final int type;

    public CouponPagerAdapter(CouponFragment fragment, FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Passing the values as arguments rather than as fields lets the fragment read them again
        // when the system recreates it.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
