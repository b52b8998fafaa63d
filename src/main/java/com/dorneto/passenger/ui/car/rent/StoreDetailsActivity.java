/*
 * Store detail page opened from a rental map marker. It rebuilds a CarHireInfo from the JSON in
 * the "str" extra, binds it to the layout and titles the toolbar with the company name. A
 * navigation button opens a bottom dialog that offers three map apps, each launched with the
 * store's coordinates. A call button goes through the permission dispatcher before opening the
 * dialer with the store's phone number. The dispatcher calls back into showPermission,
 * onCallDenied or onCallNeverAskAgain depending on the permission result, so those methods stay
 * package-visible.
 */
package com.dorneto.passenger.ui.car.rent;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.NaviPara;
import com.google.gson.Gson;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CarHireInfo;
import com.dorneto.passenger.databinding.ActivityStoreDetailsBinding;
import com.dorneto.passenger.support.base.BaseActivity;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.support.widget.dialog.BottomDialog;
import com.orhanobut.logger.Logger;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * @desc 门店详情
 */
@RuntimePermissions
public class StoreDetailsActivity extends BaseActivity {

    private ActivityStoreDetailsBinding mBinding;
    private CarHireInfo carHireInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_store_details);

        String json = getIntent().getStringExtra("str");
        // The extra must hold CarHireInfo JSON that includes a company, because the toolbar title
        // reads it straight away.
        carHireInfo = new Gson().fromJson(json, CarHireInfo.class);

        mBinding.setCarHireInfo(carHireInfo);
        initToolbar(carHireInfo.getHireCarCompany().getCompanyName());

        mBinding.tvGps.setOnClickListener(v -> {
            showDialog(carHireInfo);
        });

        mBinding.ivCall.setOnClickListener(v -> StoreDetailsActivityPermissionsDispatcher.showPermissionWithPermissionCheck(this));
    }


    /**
     * 打开指定地图
     *
     * @param carHireInfo
     */
    private void showDialog(CarHireInfo carHireInfo) {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_trip_map, null);
        Dialog dialog = new BottomDialog(this, view);
        Button btnGd = view.findViewById(R.id.btn_gd);
        Button btnBd = view.findViewById(R.id.btn_bd);
        Button btnTX = view.findViewById(R.id.btn_tx);
        // For the AMap option, toGdMap dismisses the dialog itself, and only after navigation
        // opens without an AMapException; on failure the dialog stays open with a toast.
        btnGd.setOnClickListener(v -> {
            toGdMap(carHireInfo, dialog);
        });
        btnBd.setOnClickListener(v -> {
            // toBdMap and toTxMap return true when the app is missing, which keeps the dialog open
            // after the toast; false means the app was launched and the dialog closes.
            if (toBdMap(carHireInfo)) return;
            dialog.dismiss();
        });
        btnTX.setOnClickListener(v -> {
            if (toTxMap(carHireInfo)) return;
            dialog.dismiss();
        });
        dialog.show();
    }

    private void toGdMap(CarHireInfo carHireInfo, Dialog dialog) {
        NaviPara naviPara = new NaviPara();
        // 0 is passed as the navigation style; the target uses the store's string coordinates
        // parsed to doubles.
        naviPara.setNaviStyle(0);
        naviPara.setTargetPoint(new LatLng(Double.parseDouble(carHireInfo.getHireCarCompany().getLatitude()), Double.parseDouble(carHireInfo.getHireCarCompany().getLongitude())));
        try {
            AMapUtils.openAMapNavi(naviPara, this);
            dialog.dismiss();
        } catch (AMapException e) {
            e.printStackTrace();
            ToastUtil.INSTANCE.toast(e.getErrorMessage());
            Logger.e(e.getErrorMessage());
        }
    }

    private boolean toBdMap(CarHireInfo carHireInfo) {
        // Presence of the map app is checked by its package name before any intent is built.
        boolean isInstall = AppUtil.isInstalled(this, "com.baidu.BaiduMap");
        if (!isInstall) {
            ToastUtil.INSTANCE.toast("您的手机未安装百度地图");
            return true;
        }
        Intent intent = new Intent();
        // The location parameter puts latitude before longitude, for example location=30.5,114.3
        // for latitude 30.5 and longitude 114.3.
        intent.setData(Uri.parse("baidumap://map/navi?location=" + carHireInfo.getHireCarCompany().getLatitude() + "," + carHireInfo.getHireCarCompany().getLongitude()));
        startActivity(intent);
        return false;
    }

    private boolean toTxMap(CarHireInfo carHireInfo) {
        final boolean isInstall = AppUtil.isInstalled(this, "com.tencent.map");
        if (!isInstall) {
            ToastUtil.INSTANCE.toast("您的手机未安装腾讯地图");
            return true;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The route URI uses the store address as the destination name, latitude,longitude as
        // tocoord, and this app's package name as referer.
        stringBuilder.append("qqmap://map/routeplan?type=drive&to=")
                .append(carHireInfo.getHireCarCompany().getAddress()).append("&tocoord=")
                .append(carHireInfo.getHireCarCompany().getLatitude()).append(",")
                .append(carHireInfo.getHireCarCompany().getLongitude())
                .append("&referer=").append(AppUtil.getPackageInfo(this).packageName);
        Intent intent = new Intent();
        intent.setData(android.net.Uri.parse(stringBuilder.toString()));
        startActivity(intent);
        return false;
    }


    /**
     * 检查权限
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void showPermission() {
        // Reached only once CALL_PHONE is held, called by the dispatcher either directly or after
        // the user grants it.
        toCall(carHireInfo.getHireCarCompany().getPhone());
    }

    /**
     * 跳转电话页面
     *
     * @param compoundStationPhone
     */
    private void toCall(String compoundStationPhone) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + compoundStationPhone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Called when the user refuses but may still be asked again later.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallDenied() {
        ToastUtil.INSTANCE.toast("申请电话权限失败");
    }

    /**
     * Called when the refusal comes with no rationale left for the system to show, which the
     * dispatcher treats as never ask again.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallNeverAskAgain() {
        ToastUtil.INSTANCE.toast(R.string.permission_camera_never_ask_again);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is required; without it a granted request would never reach
        // showPermission.
        StoreDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
