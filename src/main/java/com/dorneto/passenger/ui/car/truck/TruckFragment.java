/*
 * Inflates the truck search layout through data binding and gives it a TruckVM built with this
 * fragment, so the view model can start activities from it and tie its event subscription to this
 * fragment's lifecycle.
 */
package com.dorneto.passenger.ui.car.truck;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentTruckBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class TruckFragment extends BaseFragment {
    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTruckBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_truck, container, false);
        binding.setViewModel(new TruckVM(this));
        return binding.getRoot();
    }


}
