/*
 * Shows a tabbed coupon screen. newInstance stores the type in the fragment arguments, and
 * initBinding inflates the layout. onViewCreated then sets the toolbar title and attaches a
 * CouponPagerAdapter to the ViewPager and TabLayout.
 */
package com.dorneto.passenger.ui.user.coupon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentCouponBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.ui.adapter.CouponPagerAdapter;

public class CouponFragment extends BaseFragment {

    private FragmentCouponBinding mBinding;
    private CouponPagerAdapter adapter;


    /**
     * Create the fragment through this factory, because initAdapter reads the "type" int back from
     * getArguments().
     */
    public static BaseFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("优惠券");
        initAdapter();
    }

    private void initAdapter() {
        // The adapter is built only once per fragment instance. If the view is created again, the
        // kept adapter is attached to the new ViewPager.
        if (adapter == null) {
            adapter = new CouponPagerAdapter(CouponFragment.this, getChildFragmentManager(),getArguments().getInt("type"));
        }
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setCurrentItem(0);
        // This runs after setAdapter so that the TabLayout builds its tabs from the adapter's
        // pages.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }


}
