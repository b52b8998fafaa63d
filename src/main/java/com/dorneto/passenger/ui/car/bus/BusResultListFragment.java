/*
 * Carries one bus timetable query into a BusResultListVM. newInstance stores the start, end, date
 * and time strings in the argument bundle, and initBinding reads them back to build the view model
 * for the result list layout.
 */
package com.dorneto.passenger.ui.car.bus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentBusResultListBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class BusResultListFragment extends BaseFragment {

    /**
     * The keys here, "endAddrStr" included, must match the ones initBinding reads, or the view
     * model receives null for that value.
     */
    public static BusResultListFragment newInstance(String start, String end, String date, String time) {
        Bundle bundle = new Bundle();
        bundle.putString("startAddr", start);
        bundle.putString("endAddrStr", end);
        bundle.putString("date", date);
        bundle.putString("time", time);
        BusResultListFragment fragment = new BusResultListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBusResultListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bus_result_list, container, false);
        binding.setViewModel(new BusResultListVM(this,
                getArguments().getString("startAddr"),
                getArguments().getString("endAddrStr"),
                getArguments().getString("date"),
                getArguments().getString("time")));
        return binding.getRoot();
    }
}
