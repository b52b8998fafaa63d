/*
 * Supplies the eight home-screen pages, titled from TITLES by position. All pages are created up
 * front in the constructor and kept in fragments. getItem hands out those instances.
 * instantiateItem swaps in whichever fragment the FragmentManager actually attached, so the list
 * names the fragment on screen, including after a restore.
 */
package com.dorneto.passenger.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dorneto.passenger.ui.car.bus.BusFragment;
import com.dorneto.passenger.ui.car.diba.DibaFragment;
import com.dorneto.passenger.ui.car.insurance.InsuranceFragment;
import com.dorneto.passenger.ui.car.publicbus.PublicBusFragment;
import com.dorneto.passenger.ui.car.rent.RentFragment;
import com.dorneto.passenger.ui.car.schoolbus.SchoolBusFragment;
import com.dorneto.passenger.ui.car.taxi.TaxiFragment;
import com.dorneto.passenger.ui.car.truck.TruckFragment;
import com.dorneto.passenger.ui.main.MainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类页面,前五个的顺序与MainVM的分类列表一致(分类位置即页码)
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"顺风", "出租", "租车", "物流", "公交", "校车", "修车", "大巴"};

    /**
     * The list is indexed by page position and its size sets the page count. It must therefore
     * keep the same length and order as TITLES.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(MainFragment fragment, FragmentManager fm) {
        super(fm);
        fragments.add(new DibaFragment());
        TaxiFragment taxiFragment = new TaxiFragment();
        Bundle bundle = new Bundle();
        // Only the taxi page receives arguments: its position, 1, in this list.
        bundle.putInt("position", 1);
        taxiFragment.setArguments(bundle);
        fragments.add(taxiFragment);
        fragments.add(new RentFragment());
        fragments.add(new TruckFragment());
        fragments.add(new PublicBusFragment());
        fragments.add(new SchoolBusFragment());
        fragments.add(new InsuranceFragment());
        fragments.add(new BusFragment());
    }

    /**
     * 返回同一个页面实例,MainFragment用它判断当前页面类型
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 页面被恢复时记下实际显示的实例
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // After a restore, FragmentPagerAdapter reuses the fragment its manager already holds and
        // does not call getItem. Without this line, the list would keep the unattached instance
        // built in the constructor.
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
