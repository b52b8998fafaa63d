/*
 * Shows a taxi trip in progress. The map carries start and end markers framed together, a driver
 * marker moved by repeated setDriverMarker calls, and the passenger's own position from a location
 * client. Each location fix moves the passenger marker and is uploaded through TaxiTripVM, which
 * also handles cancel taps from the toolbar menu and reloads whenever the page becomes visible.
 * Location and CALL_PHONE permissions are checked through TaxiTripFragmentPermissionsDispatcher,
 * whose grant paths start locating or open the dialer with the registered user's phone. MapView
 * lifecycle calls are forwarded from the fragment, and onDestroy tears down the location client
 * and map and calls unsubscribe on the view model.
 */
package com.dorneto.passenger.ui.car.taxi;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DibaTripInfo;
import com.dorneto.passenger.databinding.FragmentTaxiTripBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.orhanobut.logger.Logger;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions public class TaxiTripFragment extends BaseFragment implements AMapLocationListener {
    private FragmentTaxiTripBinding mBinding;
    private MapView mMapView;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    private TaxiTripVM viewModel;
    /**
     * markerMine is the passenger's location and marker is the driver's; both are created on first
     * use and only moved after that.
     */
    private Marker markerMine, marker;
    /**
     * Start address of the current trip; the info window compares marker titles with it to tell
     * the start marker from the end marker.
     */
    private String startAddr;

    public static BaseFragment newInstance(String id) {
        TaxiTripFragment fragment = new TaxiTripFragment();
        Bundle args = new Bundle();
        // The trip id travels in the arguments, and initBinding reads it back to build the view
        // model.
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_taxi_trip, container, false);
        mMapView = mBinding.mapViewTrip;
        // The view model receives the binding as well as the fragment, plus the id read from the
        // arguments.
        viewModel = new TaxiTripVM(this, mBinding, getArguments().getString("id"));
        mBinding.setViewModel(viewModel);
        mMapView.onCreate(savedInstanceState);
        return mBinding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("行程进行中");
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The info window adapter is installed once, before any trip marker is added.
        addInfoWindow();
    }

    /**
     * 初始化菜单
     */
    @Override protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_cancel_trip);
        //取消行程按钮监听
        toolbar.setOnMenuItemClickListener(item -> {
            // Cancelling is left entirely to the view model; returning false leaves the click
            // unconsumed.
            viewModel.cancelTrip();
            return false;
        });
    }

    /**
     * 设置取消行程按钮是否可见
     */
    public void setMenu(boolean isVisible) {
        // Depends on menu_cancel_trip having been inflated by initMenuToolbar; findItem returns
        // null otherwise, and this call would throw.
        getToolbar().getMenu().findItem(R.id.menu_cancel_trip).setVisible(isVisible);
    }

    /**
     * 定位
     */
    private void toLocation() {
        // The client is built once and kept, so later calls, for example after stopLocation,
        // restart it with the same options.
        if (null == mlocationClient) {
            //初始化定位
            mlocationClient = new AMapLocationClient(mActivity);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为Hight_Accuracy高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置返回地址信息，默认为true
            mLocationOption.setNeedAddress(true);
            //设置定位场景，目前支持三种场景（签到、出行、运动）
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
            // 20 * 1000 ms gives a fix about every 20 seconds, and each fix moves the marker and
            // triggers an upload.
            mLocationOption.setInterval(20 * 1000); //设置定位间隔
            // 缓存机制默认开启，可以通过以下接口进行关闭。当开启定位缓存功能，在高精度模式和低功耗模式下进行的网络定位结果均会生成本地缓存，不区分单次定位还是连续定位
            mLocationOption.setLocationCacheEnable(true);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } else {
            mlocationClient.startLocation();
        }
    }

    //定位回调
    @Override public void onLocationChanged(AMapLocation amapLocation) {
        if (null!= amapLocation) {
            // Error code 0 means success; other codes are logged with their info and toasted,
            // leaving the marker where it was.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                addMineMarker(amapLocation);
                viewModel.uploadLocation(amapLocation.getLatitude(), amapLocation.getLongitude());
            } else {
                Logger.e("定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                ToastUtil.INSTANCE.toast("定位失败");
            }
        }
    }

    //将定位坐标加入地图
    public void addMineMarker(AMapLocation location) {
        // The fix from the location client is placed as it comes, unlike trip and driver points,
        // which pass through gpsToGaode.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (null == markerMine) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(false);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location));
            markerMine = aMap.addMarker(markerOptions);
        } else {
            markerMine.setPosition(latLng);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    public void setMaker(DibaTripInfo info) {
        // Stored before drawing so the info window can label the start marker.
        startAddr = info.getStartAddress();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        addMaker(info.getStartAddress(), info.getStartLatitude(), info.getStartLongitude(), builder, R.mipmap.ic_position);
        addMaker(info.getEndAddress(), info.getEndLatitude(), info.getEndLongitude(), builder, R.mipmap.ic_destination);
        // Both endpoints feed one bounds builder, and the camera animates to fit them with a
        // padding of 15.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 15));
    }

    private void addMaker(String address, String lat, String lng, LatLngBounds.Builder builder, @DrawableRes int drawableId) {
        //打标记
        MarkerOptions options = new MarkerOptions();
        // lat and lng are decimal strings converted from GPS to AMap coordinates; a non-numeric
        // value makes parseDouble throw NumberFormatException.
        LatLng latLng = LocationUtil.gpsToGaode(mActivity, Double.parseDouble(lat), Double.parseDouble(lng));
        options.position(latLng);
        options.title(address);
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromResource(drawableId));
        aMap.addMarker(options);
        builder.include(latLng);
    }

    /**
     * 自定义信息窗口
     */
    private void addInfoWindow() {
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // One inflated view is reused for every marker and refilled on each call.
            View infoWindow = null;
            @Override public View getInfoWindow(Marker marker) {
                if (infoWindow == null) {
                    infoWindow = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_map_addr, null);
                }
                TextView tvLoc = (TextView) infoWindow.findViewById(R.id.tv_loc);
                TextView tvAddr = (TextView) infoWindow.findViewById(R.id.tv_addr);
                tvAddr.setText(marker.getTitle());
                // A title equal to startAddr gets the blue start label, and any other title, null
                // included, gets the green end label. If the start and end addresses are
                // identical, both markers show as start.
                if (startAddr != null && startAddr.equals(marker.getTitle())) {
                    tvLoc.setText("起");
                    tvLoc.setTextColor(getResources().getColor(R.color.btn_blue));
                } else {
                    tvLoc.setText("终");
                    tvLoc.setTextColor(getResources().getColor(R.color.bg_green));
                }
                return infoWindow;
            }

            @Override public View getInfoContents(Marker marker) {
                // getInfoWindow supplies the whole window, so no separate contents view is built.
                return null;
            }
        });
    }

    public void setDriverMarker(String lat, String lng, int drawableId) {
        LatLng latLng = LocationUtil.gpsToGaode(mActivity, Double.parseDouble(lat), Double.parseDouble(lng));
        // drawableId is used only when the marker is first created; later calls move it but keep
        // the first icon.
        if (marker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(false);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(drawableId));
            marker = aMap.addMarker(markerOptions);
        }
        marker.setPosition(latLng);
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE) void onNeverAskAgain() {
        ToastUtil.INSTANCE.toast("请在设置中开启打电话权限");
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE) void showPermission() {
        if (viewModel != null) {
            // Assumes the view model's tripInfo and its registered user are already loaded.
            toCall(viewModel.tripInfo.getRegisterUserDTO().getPhone());
        }
    }

    private void toCall(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE) void onDenied() {
        ToastUtil.INSTANCE.toast("申请电话权限失败");
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationNeverAskAgain() {
        ToastUtil.INSTANCE.toast(R.string.permission_camera_never_ask_again);
    }

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}) void showLocation() {
        // Reached through the dispatcher only once both location permissions are held.
        toLocation();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationDenied() {
        ToastUtil.INSTANCE.toast(R.string.permission_location_denied);
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TaxiTripFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The client exists only if locating was ever started.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();//销毁定位客户端。
        }
        mMapView.onDestroy();
        // viewModel is assigned in initBinding, so this relies on the view having been created.
        viewModel.unsubscribe();
    }

    @Override public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Does nothing if locating never started; toLocation can later restart the same client.
        if (mlocationClient != null) mlocationClient.stopLocation();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads trip data each time the page becomes visible; before initBinding the view model
        // is null, so nothing happens.
        if (isVisibleToUser && viewModel != null) {
            viewModel.initData();
        }
    }
}
