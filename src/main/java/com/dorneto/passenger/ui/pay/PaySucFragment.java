/*
 * Shows the payment success page with a completion button that removes this fragment from the
 * stack.
 */
package com.dorneto.passenger.ui.pay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentPaySucBinding;
import com.dorneto.passenger.support.base.BaseFragment;

/**
 * 功能描述：支付完成页
 */
public class PaySucFragment extends BaseFragment {
    private FragmentPaySucBinding mBinding;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_suc, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("支付成功");
        // The listener is set here rather than in initBinding's caller because the binding only
        // exists after initBinding has inflated the layout.
        mBinding.btnCompelte.setOnClickListener(view1 -> removeFragment());
    }
}
