/*
 * Shows one coupon list page by binding fragment_coupon_list to a CouponListVM. The view model
 * starts its first request as soon as it is built.
 */
package com.dorneto.passenger.ui.user.coupon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentCouponListBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class CouponListFragment extends BaseFragment {
    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCouponListBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_list, container, false);
        // The arguments must hold "position" and "type" ints. Because the view model's constructor
        // sends the request, loading begins while the view is being inflated.
        mBinding.setViewModel(new CouponListVM(CouponListFragment.this, mBinding, getArguments().getInt("position"),getArguments().getInt("type")));
        return mBinding.getRoot();
    }
}
