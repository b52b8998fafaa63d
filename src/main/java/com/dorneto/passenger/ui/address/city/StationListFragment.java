/*
 * Shows one page of the station picker. It builds a StationListVM from its page-index and type
 * arguments, and SelectStationActivity pushes loaded area lists into it through setDataList.
 */
package com.dorneto.passenger.ui.address.city;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.AreaTypeInfo;
import com.dorneto.passenger.databinding.FragmentStationListBinding;
import com.dorneto.passenger.support.base.BaseFragment;

import java.util.List;

public class StationListFragment extends BaseFragment {
    private StationListVM viewModel;

    /**
     * position is the page index, 0 to 2, and decides whether a tap moves on to the next page or
     * finishes the pick.
     */
    public static StationListFragment newInstance(int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        StationListFragment fragment = new StationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentStationListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_station_list, container, false);
        viewModel = new StationListVM(this, getArguments().getInt("position"), getArguments().getInt("type"));
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    /**
     * Replaces the whole list, and the binding redraws from the observable list. initBinding must
     * have run first, because it creates the view model.
     */
    public void setDataList(List<AreaTypeInfo> areaTypeInfos) {
        viewModel.items.clear();
        viewModel.items.addAll(areaTypeInfos);
    }
}
