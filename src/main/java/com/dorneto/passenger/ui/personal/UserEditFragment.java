/*
 * Hosts the profile editor. initBinding creates UserEditVM and keeps it in a field, so the commit
 * menu item and the image picker result can reach it. The view model starts the picker with
 * request code 100, and onActivityResult hands the first returned path back to it.
 */
package com.dorneto.passenger.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentUserEditBinding;
import com.dorneto.passenger.support.base.BaseFragment;

import java.util.ArrayList;

/**
 * 功能描述：编辑资料页
 */
public class UserEditFragment extends BaseFragment {

    /**
     * Set in initBinding. Both the menu listener and onActivityResult use it, so they assume the
     * view has already been created.
     */
    private UserEditVM viewModel;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUserEditBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_edit, container, false);
        viewModel = new UserEditVM(this, mBinding);
        mBinding.setViewModel(viewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("编辑资料");
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_commit);
        toolbar.setOnMenuItemClickListener(item -> {
            viewModel.commit();
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // A cancelled or empty result may come back without an Intent, so the method
                // returns before reading extras.
                if (data == null) return;
                // The picker is started with a maximum of one image, so only the first entry is
                // used.
                ArrayList<String> imgs = data.getStringArrayListExtra("select_img_from_glance");
                viewModel.setAvatar(imgs.get(0));
            }
        }
    }

}
