/*
 * Shows one truck trip passed in through the fragment arguments and lets the user dial its contact
 * number. newInstance stores the TruckInfo as a Serializable under "info", and onViewCreated reads
 * it back, binds it to the layout and wires the call button. The button goes through
 * TruckLineDetailsFragmentPermissionsDispatcher, which either calls showPermission at once or
 * requests CALL_PHONE and later routes the result to showPermission, onDenied or onNeverAskAgain.
 */
package com.dorneto.passenger.ui.car.truck;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.TruckInfo;
import com.dorneto.passenger.databinding.FragmentTruckLineDetailsBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.util.ToastUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class TruckLineDetailsFragment extends BaseFragment {

    /**
     * Set in onViewCreated before the call button gets its listener, so toCall can dereference it.
     */
    private TruckInfo info;
    private FragmentTruckLineDetailsBinding mBinding;

    public static TruckLineDetailsFragment newInstance(TruckInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        TruckLineDetailsFragment fragment = new TruckLineDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_truck_line_details, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The key must match the one used in newInstance; a fragment created without arguments has
        // none to read here.
        info = (TruckInfo) getArguments().getSerializable("info");

        initToolbar("行程详情");
        mBinding.setTruckLineInfo(info);

        mBinding.btnCall.setOnClickListener((v) -> {
            TruckLineDetailsFragmentPermissionsDispatcher.showPermissionWithPermissionCheck(this);
        });
    }

    /**
     * Package-private so the dispatcher in the same package can call it.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onNeverAskAgain() {
        ToastUtil.INSTANCE.toast("请在设置中开启打电话权限");
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void showPermission() {
        toCall();
    }

    /**
     * An empty or null phone number shows a toast instead of opening the dialer; a number such as
     * 123 becomes the URI tel:123 for ACTION_DIAL, which opens the dialer without placing the
     * call.
     */
    private void toCall() {
        if (TextUtils.isEmpty(info.getTruckLineTripDTO().getPhone())) {
            ToastUtil.INSTANCE.toast("暂无联系电话");
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + info.getTruckLineTripDTO().getPhone()));
            startActivity(intent);
        }
    }


    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onDenied() {
        ToastUtil.INSTANCE.toast("申请电话权限失败");
    }


    /**
     * Every permission result is forwarded, and the dispatcher ignores request codes other than
     * its own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TruckLineDetailsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
