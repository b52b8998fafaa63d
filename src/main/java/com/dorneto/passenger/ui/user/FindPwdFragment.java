/*
 * Hosts the password-reset screen. It inflates the layout with data binding and hands that binding
 * to a FindPwdVM, which drives both steps of the form. The toolbar title is set once the view
 * exists.
 */
package com.dorneto.passenger.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentFindPwdBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class FindPwdFragment extends BaseFragment  {

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFindPwdBinding mBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_find_pwd,container,false);
        // The view model gets the binding itself, not just the fragment, because it rewrites the
        // commit and code button labels directly.
        mBinding.setViewModel(new FindPwdVM(this, mBinding));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("设置密码");
    }


}
