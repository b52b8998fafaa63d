/*
 * Shows the wallet balance and a menu entry that opens the record list. onViewCreated fetches the
 * wallet info once, writes the balance text and keeps the result in walletInfo. The menu click
 * handler reads walletInfo to get the purse id it passes to WalletListFragment. Until a fetch
 * succeeds, walletInfo stays null and the menu only shows a toast.
 */
package com.dorneto.passenger.ui.user.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.WalletInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentWalletBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.util.ToastUtil;

import rx.Subscriber;

public class WalletFragment extends BaseFragment {
    private FragmentWalletBinding mBinding;
    private CommonRepo commonRepo;
    /**
     * This is null until onNext runs, and it stays null after an error.
     */
    private WalletInfo walletInfo;

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("我的钱包");
        commonRepo = Injection.provideRepo();
        commonRepo.getWalletInfo().compose(bindToLifecycle()).subscribe(new Subscriber<WalletInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the balance shows 0.00, but walletInfo is left null, so the record
                // menu stays blocked.
                mBinding.tvMoney.setText("0.00");
            }

            @Override
            public void onNext(WalletInfo info) {
                walletInfo = info;
                mBinding.tvMoney.setText(info.getPurseDTO().getAccountBalance());
            }
        });

    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_wallet);
        toolbar.setOnMenuItemClickListener((item -> {
            // This check covers both a failed fetch and a click made before the response arrives.
            if(walletInfo == null){
                ToastUtil.INSTANCE.toast("获取钱包数据失败");
                return false;
            }
            this.addFragment(WalletListFragment.newInstance(walletInfo.getPurseDTO().getPurseId()));
            return false;
        }));
    }
}
