/*
 * Holds three StationListFragment pages, indices 0 to 2 with a shared type, created once in the
 * constructor. getItem returns those instances. instantiateItem replaces each one with the
 * fragment actually attached, so the array names the live pages.
 */
package com.dorneto.passenger.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dorneto.passenger.ui.address.city.SelectStationActivity;
import com.dorneto.passenger.ui.address.city.StationListFragment;

/**
 * 省、市、区三级选择页面
 */
public class StationPagerAdapter extends FragmentPagerAdapter {

    private final StationListFragment[] fragments = new StationListFragment[3];

    public StationPagerAdapter(SelectStationActivity activity, FragmentManager fm, int type) {
        super(fm);
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = StationListFragment.newInstance(i, type);
        }
    }

    /**
     * 返回同一个页面实例,SelectStationActivity往里面设置数据
     */
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    /**
     * 页面被恢复时记下实际显示的实例
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        StationListFragment fragment = (StationListFragment) super.instantiateItem(container, position);
        // After a restore, getItem is not called and the manager's own fragment is shown. Storing
        // that fragment here makes data set through the array reach the visible page.
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
