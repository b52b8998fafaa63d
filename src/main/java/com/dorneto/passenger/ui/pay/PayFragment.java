/*
 * Shows the fare payment page. The factory stores a car info string in the arguments under
 * "carInfo". initBinding binds a PayVM that handles taps, and onViewCreated sets the toolbar
 * title.
 */
package com.dorneto.passenger.ui.pay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentPayBinding;
import com.dorneto.passenger.support.base.BaseFragment;

/**
 * 功能描述：支付车费页
 */
public class PayFragment extends BaseFragment {

    private FragmentPayBinding mBinding;

    /**
     * Returns the base type, so callers only need BaseFragment to push the page with addFragment.
     */
    public static BaseFragment newInstance(String carInfo) {
        PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("carInfo", carInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay, container, false);
        // The view model keeps this fragment so its click command can push the coupon page or the
        // success page on top of it.
        mBinding.setViewModel(new PayVM(this));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("支付车费");
    }
}
