/*
 * Hosts the Diba form and its DibaVM, and puts phone calls behind the CALL_PHONE runtime
 * permission with PermissionsDispatcher annotations. The dispatcher class in this package calls
 * the annotated package-private methods. showPermission runs when the permission is held or
 * granted, and onNeverAskAgain or onDenied runs otherwise. onRequestPermissionsResult forwards the
 * system's answer to that dispatcher.
 */
package com.dorneto.passenger.ui.car.diba;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentDibaBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.util.ToastUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class DibaFragment extends BaseFragment {

    private FragmentDibaBinding mBinding;
    private DibaVM viewModel;

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_diba, container, false);

        viewModel = new DibaVM(this);
        mBinding.setViewModel(viewModel);

        return mBinding.getRoot();
    }

    @OnNeverAskAgain({android.Manifest.permission.CALL_PHONE})
    void onNeverAskAgain(){
        ToastUtil.INSTANCE.toast("请在设置中开启打电话权限");
    }

    @NeedsPermission({android.Manifest.permission.CALL_PHONE})
    void showPermission(){
        // viewModel is set only in initBinding, so a grant that arrives before the view exists
        // does nothing instead of throwing.
        if (viewModel != null)
            viewModel.toCall();
    }

    @OnPermissionDenied({android.Manifest.permission.CALL_PHONE})
    void onDenied(){
        ToastUtil.INSTANCE.toast("申请电话权限失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first; the dispatcher then checks the request code and the grant results.
        DibaFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
