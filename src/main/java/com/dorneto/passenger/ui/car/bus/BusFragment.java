/*
 * Inflates the bus search form layout and binds it to a new BusVM, which keeps this fragment so it
 * can start activities and tie its event subscription to the fragment's lifecycle.
 */
package com.dorneto.passenger.ui.car.bus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentBusBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class BusFragment extends BaseFragment {

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBusBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bus, container, false);
        binding.setViewModel(new BusVM(this));
        return binding.getRoot();
    }
}
