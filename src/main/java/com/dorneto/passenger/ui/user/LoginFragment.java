/*
 * Shows the password login screen, binding a LoginVM that handles validation and login, and sets
 * an empty toolbar title after the view is created.
 */
package com.dorneto.passenger.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentLoginBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class LoginFragment extends BaseFragment {
    private FragmentLoginBinding mBinding;
    private LoginVM loginVM;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_login,container,false);
        // The view model keeps this fragment to reach its activity, lifecycle binding and fragment
        // navigation.
        loginVM=new LoginVM(this);
        mBinding.setViewModel(loginVM);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("");
    }
}
