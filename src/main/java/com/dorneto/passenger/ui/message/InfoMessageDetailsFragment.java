/*
 * Shows one message's details. newInstance stores the message in the argument bundle under "info",
 * and initBinding reads it back and binds it to the inflated layout, so the fragment must be
 * created through newInstance.
 */
package com.dorneto.passenger.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.MessageInfo;
import com.dorneto.passenger.databinding.FragmentMessageDetailsBinding;
import com.dorneto.passenger.support.base.BaseFragment;

/**
 * 功能描述：消息详情页
 */
public class InfoMessageDetailsFragment extends BaseFragment {
    public static InfoMessageDetailsFragment newInstance(MessageInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        InfoMessageDetailsFragment fragment = new InfoMessageDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMessageDetailsBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_details, container, false);
        // The key must match the one written in newInstance. A fragment built with the plain
        // constructor has no arguments, so getArguments returns null here.
        MessageInfo info = (MessageInfo) getArguments().getSerializable("info");
        mBinding.setInfo(info);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar(R.string.message_details);
    }
}
