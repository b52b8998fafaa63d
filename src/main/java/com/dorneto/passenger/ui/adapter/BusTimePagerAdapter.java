/*
 * Supplies one page per entry of dates. Each page is a BusResultListFragment for the same start,
 * end and time but with that page's date, and the date string is also the tab title. The list is
 * kept by reference, so the page count follows its current size.
 */
package com.dorneto.passenger.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorneto.passenger.ui.car.bus.BusResultListFragment;
import com.dorneto.passenger.ui.car.bus.BusTimePagerFragment;

import java.util.List;

/**
 * 大巴时刻表按日期分页,每页是当天的班次列表
 */
public class BusTimePagerAdapter extends FragmentPagerAdapter {

    private final String startAddr;
    private final String endAddr;
    private final String time;
    private final List<String> dates;

    /**
     * dates是每页的日期("MM月dd日"),也是页面标题
     */
    public BusTimePagerAdapter(BusTimePagerFragment fragment, FragmentManager fm, String startAddr, String endAddr,
                               String date, String time, List<String> dates) {
        super(fm);
        this.startAddr = startAddr;
        this.endAddr = endAddr;
        this.time = time;
        this.dates = dates;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
        // position yet, so a new list fragment is built only for a missing page.
        return BusResultListFragment.newInstance(startAddr, endAddr, dates.get(position), time);
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dates.get(position);
    }
}
