/*
 * Shows one trip's detail screen, lets the passenger book, start, cancel or call about it, and
 * redraws the views from each server reply. onViewCreated reads the type argument and the toolbar,
 * then initData either parses a full DibaTripAndCarInfo from JSON (type 3) or takes a trip id and
 * fetches the trip. Every server call in the class stores its reply in tripAndCarInfo and then
 * calls setUiStatus, so that field and the binding always move together. getTripInfo runs again on
 * each onResume and whenever the fragment becomes visible to the user, so the screen reloads from
 * the server while tripId is set.
 */
package com.dorneto.passenger.ui.car.diba;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DibaTripAndCarInfo;
import com.dorneto.passenger.data.bean.DibaTripInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.databinding.FragmentDibaTripBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.util.RegularUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.support.widget.loading.LoadingProgressDialog;
import com.dorneto.passenger.ui.common.dialog.CustomConfirmDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The call permission flow goes through DibaTripFragmentPermissionsDispatcher. An ivCall click
 * enters it, and the outcome lands in showPermission, onCallNeverAskAgain or onCallDenied.
 */
@RuntimePermissions
public class DibaTripFragment extends BaseFragment {
    private Toolbar toolbar;
    private FragmentDibaTripBinding mBinding;
    private CommonRepo commonRepo;
    /**
     * 3 means the "id" argument holds a JSON DibaTripAndCarInfo; any other value means it holds a
     * trip id.
     */
    private int type;
    /**
     * Null until the first load or parse succeeds; isError guards each user action against that.
     */
    private DibaTripAndCarInfo tripAndCarInfo;
    /**
     * Left unset for a type 3 trip with no trip id, and getTripInfo then does nothing.
     */
    private String tripId;

    /**
     * The same "id" key carries either a trip id or, for type 3, a JSON DibaTripAndCarInfo that
     * initData parses.
     */
    public static BaseFragment newInstance(int type, String tripId) {
        DibaTripFragment fragment = new DibaTripFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", tripId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the root is returned to the base class instead.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_diba_trip, container, false);

        return mBinding.getRoot();
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_cancel_trip);
        // Reacts to any item in the menu and always returns false.
        toolbar.setOnMenuItemClickListener(item -> {
            if (isError()) return false;
            // Only after the user confirms is the trip cancelled, and the reply replaces the
            // stored trip and redraws the screen.
            new CustomConfirmDialog(mActivity, (confirmDialog, which) -> commonRepo.cancelDiba(tripAndCarInfo.getTripDTO().getTripId()).compose(bindToLifecycle()).subscribe(new ProgressSubscriber<>((DibaTripAndCarInfo dibaTripAndCarInfo, LoadingProgressDialog progressDialog) -> {
                this.tripAndCarInfo = dibaTripAndCarInfo;

                setUiStatus();
            }, mActivity, "正在取消..."))).show();
            return false;
        });
    }

    /**
     * Returns true, after showing a toast, when no trip data has been loaded yet.
     */
    private boolean isError() {
        if (tripAndCarInfo == null) {
            ToastUtil.INSTANCE.toast("数据获取失败");
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonRepo = Injection.provideRepo();
        initToolbar("行程详情");
        toolbar = getToolbar();
        // Must be read before initData, which branches on it; the toolbar is read first for the
        // same reason, since initData may hide its cancel item.
        type = getArguments().getInt("type");
        initData();
        initView();
    }

    private void initView() {

        // Runs toCall directly when CALL_PHONE is already granted, otherwise asks for it first.
        mBinding.ivCall.setOnClickListener(v -> DibaTripFragmentPermissionsDispatcher.showPermissionWithPermissionCheck(this));

        mBinding.btnPay.setOnClickListener(v -> {
            if (isError()) return;

            // For a type 3 trip with no trip id yet, the button books seats on the line trip; in
            // all other cases it acts on the existing trip.
            if (type == 3) {

                if (tripAndCarInfo.getTripDTO() == null || TextUtils.isEmpty(tripAndCarInfo.getTripDTO().getTripId()))
                    addSubscrebe(tripAndCarInfo.getDebaLineTripDTO().getLineTripId());
                else setBtnClick();
            } else {
                setBtnClick();
            }
        });
    }

    /**
     * passengerStatus "1" marks the trip begun, "3" with payStatus "1" only shows a toast, and any
     * other combination does nothing.
     */
    public void setBtnClick() {
        DibaTripInfo dibaTripInfo = tripAndCarInfo.getTripDTO();
        if (dibaTripInfo.getPassengerStatus().equals("1")) setBegin(dibaTripInfo);
        else if (dibaTripInfo.getPassengerStatus().equals("3")) {
            if (dibaTripInfo.getPayStatus().equals("1")) {
                ToastUtil.INSTANCE.toast("请在线下完成支付");

            }
        }
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallNeverAskAgain() {
        ToastUtil.INSTANCE.toast(R.string.permission_camera_never_ask_again);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void showPermission() {
        toCall();
    }

    /**
     * An empty number and one that fails RegularUtil.isMobile get the same toast; ACTION_DIAL only
     * fills in the dialer and needs the user to place the call.
     */
    private void toCall() {
        if (isError()) return;

        if (TextUtils.isEmpty(tripAndCarInfo.getRegisterUserDTO().getPhone())) {
            ToastUtil.INSTANCE.toast("联系电话错误，请联系客服");
            return;
        } else if (!RegularUtil.isMobile(tripAndCarInfo.getRegisterUserDTO().getPhone())) {
            ToastUtil.INSTANCE.toast("联系电话错误，请联系客服");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tripAndCarInfo.getRegisterUserDTO().getPhone());
        intent.setData(data);
        startActivity(intent);

    }


    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallDenied() {
        ToastUtil.INSTANCE.toast("申请电话权限失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which calls showPermission, onCallNeverAskAgain or
        // onCallDenied.
        DibaTripFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Rejects an empty count and a count of 0, then sends the count as the typed string.
     */
    private void addSubscrebe(String lineTripId) {
        String count = mBinding.etPeople.getText().toString();
        if (TextUtils.isEmpty(count)) {
            ToastUtil.INSTANCE.toast("请输入乘车人数");
            return;
        } else if (Integer.parseInt(count) == 0) {
            ToastUtil.INSTANCE.toast("请输入乘车人数");
            return;
        }
        commonRepo.addSubscrebeDiba(lineTripId, count).compose(bindToLifecycle()).subscribe(new ProgressSubscriber<>((DibaTripAndCarInfo dibaTripAndCarInfo, LoadingProgressDialog dialog) -> {
            this.tripAndCarInfo = dibaTripAndCarInfo;

            setUiStatus();
        }, mActivity, "正在提交..."));
    }

    //设置行程已开始
    private void setBegin(DibaTripInfo dibaTripInfo) {
        // The reply replaces the stored trip, so setUiStatus shows the trip's new state.
        commonRepo.setDibaBegin(dibaTripInfo.getTripId()).compose(bindToLifecycle()).subscribe(new ProgressSubscriber<>((DibaTripAndCarInfo dibaTripAndCarInfo, LoadingProgressDialog dialog) -> {
            this.tripAndCarInfo = dibaTripAndCarInfo;
            setUiStatus();

        }, mActivity, "正在提交..."));
    }

    /**
     * Type 3 hides the cancel item; if the parsed trip has no trip id, the screen becomes a
     * booking form showing the people input and the button instead of status views.
     */
    private void initData() {
        if (type == 3) {
            toolbar.getMenu().findItem(R.id.menu_cancel_trip).setVisible(false);
            tripAndCarInfo = new Gson().fromJson(getArguments().getString("id"), DibaTripAndCarInfo.class);
            if (isError()) return;
            // A null tripDTO and an empty trip id are both treated as not yet booked.
            if (tripAndCarInfo.getTripDTO() == null || TextUtils.isEmpty(tripAndCarInfo.getTripDTO().getTripId())) {
                mBinding.ivStatus.setVisibility(View.GONE);
                mBinding.btnPay.setVisibility(View.VISIBLE);
                mBinding.btnPay.setText("预  约");
                mBinding.tvTips.setVisibility(View.GONE);
                mBinding.etPeople.setVisibility(View.VISIBLE);
                mBinding.tvPeople.setVisibility(View.GONE);
                mBinding.setTripInfo(tripAndCarInfo);
            } else {
                tripId = tripAndCarInfo.getTripDTO().getTripId();
                getTripInfo();
            }
        } else {
            tripId = getArguments().getString("id");
            getTripInfo();
        }
    }

    private void getTripInfo() {
        // No request is made while no trip id is known, for example on the booking form.
        if (TextUtils.isEmpty(tripId)) return;
        commonRepo.getDibaTripInfo(tripId).compose(bindToLifecycle()).subscribe(new ProgressSubscriber<>((tripAndCarInfo, dialog) -> {
            this.tripAndCarInfo = tripAndCarInfo;

            setUiStatus();

        }, mActivity, "正在加载..."));
    }

    /**
     * Runs two passes, first on passengerStatus and then on the trip status, and the second pass
     * overrides the first. For example, with status "3", passengerStatus "3" and payStatus "1",
     * the first pass shows the pay button and the second hides it again.
     */
    private void setUiStatus() {
        mBinding.etPeople.setVisibility(View.GONE);
        mBinding.setTripInfo(tripAndCarInfo);
        DibaTripInfo dibaTripInfo = tripAndCarInfo.getTripDTO();
        String tripStatus = dibaTripInfo.getStatus();
        // Trips with status "3" or "4" cannot be cancelled from the menu.
        if (tripStatus.equals("3") || tripStatus.equals("4")) {
            toolbar.getMenu().findItem(R.id.menu_cancel_trip).setVisible(false);
        } else {
            toolbar.getMenu().findItem(R.id.menu_cancel_trip).setVisible(true);

        }
        // For passengerStatus values other than "1", "2" and "3", this pass leaves the views as
        // they were.
        if (dibaTripInfo.getPassengerStatus().equals("1")) {
            mBinding.btnPay.setVisibility(View.GONE);
        } else if (dibaTripInfo.getPassengerStatus().equals("2")) {
            mBinding.btnPay.setVisibility(View.GONE);
        } else if (dibaTripInfo.getPassengerStatus().equals("3")) {

            if (dibaTripInfo.getPayStatus().equals("1")) {//未支付
                mBinding.btnPay.setText("支付 ￥" + dibaTripInfo.getAmount());
                mBinding.btnPay.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setVisibility(View.GONE);
                mBinding.tvTips.setVisibility(View.GONE);
            } else {//已支付
                mBinding.ivStatus.setVisibility(View.GONE);
                mBinding.btnPay.setVisibility(View.GONE);
                mBinding.tvTips.setVisibility(View.GONE);
            }
        }
        // Every trip status other than "1", "2" and "3" falls into the last branch.
        if (tripStatus.equals("1")) {
            mBinding.tvPeople.setVisibility(View.GONE);
            mBinding.tvTips.setVisibility(View.GONE);
            mBinding.ivStatus.setVisibility(View.GONE);
        } else if (tripStatus.equals("2")) {
            mBinding.tvPeople.setVisibility(View.VISIBLE);
            mBinding.tvPeople.setText("已预约：" + dibaTripInfo.getCount() + "人");
        } else if (tripStatus.equals("3")) {

            mBinding.tvTips.setVisibility(View.VISIBLE);
            mBinding.tvPeople.setVisibility(View.VISIBLE);
            mBinding.btnPay.setVisibility(View.GONE);
            mBinding.tvPeople.setText("已预约：" + dibaTripInfo.getCount() + "人");
            mBinding.tvTips.setText("已支付 ￥" + dibaTripInfo.getAmount());
            mBinding.ivStatus.setVisibility(View.VISIBLE);
            mBinding.ivStatus.setImageResource(R.mipmap.ic_success);
        } else {//已取消
            mBinding.ivStatus.setVisibility(View.VISIBLE);
            mBinding.tvPeople.setVisibility(View.VISIBLE);
            mBinding.btnPay.setVisibility(View.GONE);
            mBinding.tvPeople.setText("已预约：" + dibaTripInfo.getCount() + "人");
            mBinding.ivStatus.setImageResource(R.mipmap.ic_fail);
            mBinding.tvTips.setVisibility(View.VISIBLE);
            mBinding.tvTips.setText("订单已取消");
            // This is the only place tvTips gets a text color in this class.
            mBinding.tvTips.setTextColor(getResources().getColor(R.color.bg_orange));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when shown, not when hidden.
        if (isVisibleToUser) {
            getTripInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getTripInfo();

    }
}
