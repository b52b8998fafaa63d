/*
 * Hosts the message list. initBinding inflates the list layout and attaches a new InfoMessageVM,
 * whose constructor starts loading the first page, and onViewCreated sets the toolbar title.
 */
package com.dorneto.passenger.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentInfoMessageBinding;
import com.dorneto.passenger.support.base.BaseFragment;

/**
 * 功能描述：信息消息类列表
 */
public class InfoMessageFragment extends BaseFragment {
    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInfoMessageBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_message, container, false);
        // The view model gets this fragment for lifecycle binding and navigation, and the binding
        // for the refresh layout. A new one is built each time the view is inflated.
        mBinding.setViewModel(new InfoMessageVM(this,mBinding));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar(R.string.my_message);
    }
}
