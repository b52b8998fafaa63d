/*
 * Shows the truck search results for a start address, end address and date carried in the fragment
 * arguments. initBinding builds a TruckResultVM with those values and the binding, and the view
 * model requests its first page as soon as it is constructed. onViewCreated only sets the toolbar
 * title.
 */
package com.dorneto.passenger.ui.car.truck;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentTruckResultBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class TruckResultFragment extends BaseFragment {

    private TruckResultVM viewModel;

    public static TruckResultFragment newInstance(String startAddr, String endAddr, String date) {
        Bundle args = new Bundle();
        args.putString("startAddr",startAddr);
        args.putString("endAddr",endAddr);
        args.putString("date",date);

        TruckResultFragment fragment = new TruckResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTruckResultBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_truck_result, container, false);
        // The view model gets the binding itself because it switches load-more off on the refresh
        // layout directly.
        viewModel = new TruckResultVM(this, binding , getArguments().getString("startAddr"), getArguments().getString("endAddr"), getArguments().getString("date"));
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        initToolbar("查询结果");
    }
}
