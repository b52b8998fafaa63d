/*
 * Shows the login-by-code screen and binds a LoginByPhoneVM to the layout. It adds a toolbar menu
 * entry that opens the password login fragment. It also lets the view model relabel the code
 * button through setCodeState.
 */
package com.dorneto.passenger.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentLoginByPhoneBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class LoginByPhoneFragment extends BaseFragment {
    private LoginByPhoneVM loginVM;
    private FragmentLoginByPhoneBinding mBinding;

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_login_pwd);
        toolbar.setOnMenuItemClickListener(item -> {
            addFragment(new LoginFragment());
            // Any menu item opens the password login; returning false reports the click as not
            // consumed.
            return false;
        });
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_login_by_phone,container,false);
        loginVM=new LoginByPhoneVM(this);
        mBinding.setViewModel(loginVM);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("");
    }

    /**
     * Called by the view model on each countdown tick; mBinding exists only after initBinding has
     * run.
     */
    public void setCodeState(String s) {
        mBinding.tvCode.setText(s);
    }
}
