/*
 * Wraps the address search screen around AddressSearchVM. It passes the position argument to the
 * view model, shows the stored current city, and lets the user pick another city in
 * AddressListActivity. That pick comes back as a CityInfo on RxBus. The fragment then relabels the
 * city and reruns the search with a fixed keyword. Cancel closes the hosting activity.
 */
package com.dorneto.passenger.ui.address;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.databinding.FragmentAddressSearchBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.ui.address.city.AddressListActivity;

import rx.android.schedulers.AndroidSchedulers;

public class AddressSearchFragment extends BaseFragment {
    private FragmentAddressSearchBinding mBinding;
    private AddressSearchVM searchVM;

    /**
     * Position is kept in the arguments bundle so that it survives when the system recreates the
     * fragment; initBinding reads it back from there.
     */
    public static AddressSearchFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        AddressSearchFragment addressSearchFragment = new AddressSearchFragment();
        addressSearchFragment.setArguments(bundle);
        return addressSearchFragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_search, container, false);
        // The view model is built here, before onViewCreated, because the RxBus subscriber set up
        // there calls searchVM.searchPoi.
        searchVM = new AddressSearchVM(this, mBinding, getArguments().getInt("position"));
        mBinding.setViewModel(searchVM);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindToLifecycle ends the subscription together with the fragment. The city list saves
        // the current city before it posts, so searchPoi then queries within the newly picked
        // city.
        RxBus.getDefault().toObserverable(CityInfo.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cityInfo -> {
                    mBinding.tvCity.setText(cityInfo.getName());
                    searchVM.searchPoi("餐厅");
                });

        // When no city is stored, the label keeps the text from its layout.
        CityInfo currentCity = HawkDataSource.getInstance().getCurrentCity();
        if (currentCity != null) {
            mBinding.tvCity.setText(currentCity.getName());
        }
        /* 点击选择城市 */
        mBinding.tvCity.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, AddressListActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });

        mBinding.tvCancel.setOnClickListener(v -> mActivity.finish());
    }
}
