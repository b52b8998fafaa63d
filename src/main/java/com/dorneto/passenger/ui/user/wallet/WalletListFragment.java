/*
 * Shows the wallet records for one purse. newInstance stores the purse id under "id", and
 * initBinding passes it with the binding to a WalletListVM, whose constructor starts the first
 * request. onViewCreated then sets the toolbar title.
 */
package com.dorneto.passenger.ui.user.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentWalletListBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class WalletListFragment extends BaseFragment {

    public static WalletListFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        WalletListFragment fragment = new WalletListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWalletListBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_list, container, false);
        // A new view model is created on every view inflation, so each new view starts again from
        // page 1.
        mBinding.setViewModel(new WalletListVM(WalletListFragment.this, mBinding, getArguments().getString("id")));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("明细");
    }
}
