/*
 * Shows the user's trips. It inflates the list layout and attaches a TripListVM, which starts
 * loading the first page as soon as it is built. The toolbar title is set once the view exists.
 */
package com.dorneto.passenger.ui.car.trip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentTripListBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class TripListFragment extends BaseFragment {


    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTripListBinding mBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_trip_list,container,false);
        mBinding.setViewModel(new TripListVM(this,mBinding));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("我的行程");
    }
}
