/*
 * Shows a tab strip of calendar days starting today, each backed by a page from
 * BusTimePagerAdapter. onViewCreated reads start and end from the arguments once the binding
 * exists. initAdapter then builds the day labels and finds the tab whose day matches the requested
 * date. It hands the route, date, time and labels to the adapter, selects that tab, and links the
 * tab layout to the pager.
 */
package com.dorneto.passenger.ui.car.bus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentBusTimePagerBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.util.TimeUtil;
import com.dorneto.passenger.ui.adapter.BusTimePagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BusTimePagerFragment extends BaseFragment {

    private FragmentBusTimePagerBinding mBinding;

    private String endAddr;
    private String startAddr;
    private String date;

    public static BusTimePagerFragment newInstance(String startAddr, String endAddr, String date, String time){
        Bundle bundle = new Bundle();
        bundle.putString("startAddr", startAddr);
        bundle.putString("endAddrStr", endAddr);
        bundle.putString("date", date);
        bundle.putString("time", time);
        BusTimePagerFragment fragment = new BusTimePagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bus_time_pager, container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        endAddr = getArguments().getString("endAddrStr");
        startAddr = getArguments().getString("startAddr");
        initToolbar("大巴时刻表");
        initAdapter();
    }

    private void initAdapter() {

        date = getArguments().getString("date");

        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        // Calendar rolls a day of month past the month's end into the next month, so this lands 30
        // calendar days ahead.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 30);

        List<String> list = new ArrayList<>();

        // Whole days between now and that point; 86,400,000 ms per day still fits in an int. The
        // loop runs from 0 to day inclusive, so with day = 30 it makes 31 labels.
        int day = (int) ((calendar.getTimeInMillis() - now) / (1000 * 60 * 60 * 24));

        int position = 0;
        for (int i = 0; i <= day; i++){
            // Labels use "MM月dd日"; the incoming date is the form's "y-M-d" pick, so the day is
            // matched in that pattern. If nothing matches, position stays 0 (today).
            String time = TimeUtil.parseDate(System.currentTimeMillis()+(i * 24L * 60 * 60 * 1000), "MM月dd日");
            list.add(time);
            // i * 24L forces long arithmetic: at i = 30 the offset is 2,592,000,000 ms, beyond the
            // int limit of 2,147,483,647.
            if (TimeUtil.parseDate(System.currentTimeMillis()+(i * 24L * 60 * 60 * 1000), "yyyy-M-d").equals(date)){
                position = i;
            }
        }

        BusTimePagerAdapter adapter = new BusTimePagerAdapter(this, getChildFragmentManager(),
                startAddr,
                endAddr,
                date,
                getArguments().getString("time"),
                list);
        mBinding.viewPager.setAdapter(adapter);
        // The adapter must be set before setupWithViewPager so the tabs have pages to follow.
        mBinding.viewPager.setCurrentItem(position);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }
}
