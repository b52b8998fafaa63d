/*
 * Shows the "about us" screen: it inflates a data-bound layout, gives it a titled toolbar and
 * fills in the installed app's version name.
 */
package com.dorneto.passenger.ui.system;

import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentAboutUsBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.util.AppUtil;

public class AboutUsFragment extends BaseFragment {

    private FragmentAboutUsBinding mBinding;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is kept in a field because onViewCreated needs it later to fill the version
        // text.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initToolbar("关于我们");

        // Reads the app's own package info through the host activity; the label shows versionName
        // (for example "1.2.0"), not the numeric versionCode.
        PackageInfo packageInfo = AppUtil.getPackageInfo(mActivity);
        mBinding.tvVersion.setText(packageInfo.versionName);
    }
}
