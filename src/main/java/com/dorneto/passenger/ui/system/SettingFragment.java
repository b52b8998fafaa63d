/*
 * Settings screen fragment; it inflates the data-bound layout and hands the binding to a
 * SettingVM, which handles clicks and the location-sharing switch.
 */
package com.dorneto.passenger.ui.system;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentSettingBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class SettingFragment extends BaseFragment {


    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentSettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);

        // The view model gets the binding as well as the fragment, because it wires the location
        // checkbox listener directly.
        binding.setViewModel(new SettingVM(this, binding));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initToolbar("设置");


    }
}
