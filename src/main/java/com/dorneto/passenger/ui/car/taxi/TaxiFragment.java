/*
 * Shows a map of taxis near a chosen point and keeps the ride view model's start address in step
 * with it. A city from changeData, or a point from setMapCenter, becomes latLng and recentres the
 * map. Each time the camera settles while the page is visible, the pin shakes, the camera target
 * may be reverse-geocoded through MainActivity's geocoder, and taxis around latLng are fetched and
 * drawn as markers. The type field gates that geocoding, and every initData call resets it to 1.
 * MapView lifecycle calls are forwarded from the fragment's own, and the CALL_PHONE request goes
 * through TaxiFragmentPermissionsDispatcher, whose grant path asks the view model to call.
 */
package com.dorneto.passenger.ui.car.taxi;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.bean.NearTaxiInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentTaxiBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.support.util.MapUtils;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.main.MainActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscriber;

@RuntimePermissions
public class TaxiFragment extends BaseFragment {
    private FragmentTaxiBinding mBinding;
    private MapView mMapView;
    private CommonRepo commonRepo;
    /**
     * Point, in AMap coordinates, that nearby-taxi queries are centred on; it stays null until
     * changeData or setMapCenter runs, and initData dereferences it.
     */
    private LatLng latLng;
    private AMap aMap;
    private Animation shake;
    /**
     * 1 lets a settled camera move reverse-geocode its target, and any other value set by
     * changeData suppresses that for the next settle. For example, after changeData(city, 2) the
     * next settled move skips geocoding, and the initData it then calls puts type back to 1.
     */
    public int type = 1;
    private TaxiVM taxiVM;
    private MapUtils mapUtils;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapUtils = MapUtils.getInstance();
    }

    /**
     * 设置地图的中点
     */
    public void setMapCenter(LatLng latLng) {
        this.latLng = latLng;
        mapUtils.setMapCenter(latLng, aMap);
    }

    @Override protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_taxi, container, false);
        // Requires a "position" int in the arguments; if getArguments() returns null, this line
        // throws.
        taxiVM = new TaxiVM(this, getArguments().getInt("position"));
        mBinding.setViewModel(taxiVM);
        mMapView = mBinding.map;
        // 此方法必须重写
        mMapView.onCreate(savedInstanceState);
        return mBinding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonRepo = Injection.provideRepo();
        shake = AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake);
        // Map setup comes after the repo and shake animation are loaded, since the camera
        // callbacks use both.
        initMap();
    }

    /**
     * 改变数据
     */
    public void changeData(CityInfo cityInfo, int type) {
        // A null city is ignored, leaving latLng, type and the address unchanged.
        if (cityInfo == null) return;
        this.type = type;
        latLng = new LatLng(cityInfo.getLat(), cityInfo.getLng());
        // Runs even before the map exists; setAddress itself returns early until the view model is
        // built.
        setAddress(cityInfo);
        if (aMap != null) {
            // Clearing drops the taxi markers of the previous centre before the camera moves.
            aMap.clear();
            mapUtils.setMapCenter(latLng, aMap);
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置视角改变监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override public void onCameraChange(CameraPosition cameraPosition) {
                // Hides the description while the map is moving; setAnim shows it again once the
                // shake finishes.
                mBinding.tvDesc.setVisibility(View.GONE);
            }

            @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Pages not currently shown to the user neither geocode nor query taxis.
                if (!getUserVisibleHint()) return;
                setAnim();
                // The query covers 200 metres around the camera target in AMap coordinates. The
                // answer goes to whatever listener MainActivity's GeocodeSearch has, and the cast
                // fails if the host is another activity.
                if (type == 1) {
                    //对视角中心点进行逆地理编码
                    RegeocodeQuery query =
                            new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude)
                                    , 200, GeocodeSearch.AMAP);
                    ((MainActivity) mActivity).getGeocoderSearch().getFromLocationAsyn(query);
                }
                // initData queries around latLng, the point set by changeData or setMapCenter, not
                // around the camera target.
                initData();
            }
        });
    }

    /**
     * 设置动画
     */
    private void setAnim() {
        mBinding.ivTips.startAnimation(shake);
        // The listener is set on the shared animation on each call, replacing the previous one;
        // its end callback re-shows tvDesc.
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }

            @Override public void onAnimationEnd(Animation animation) {
                mBinding.tvDesc.setVisibility(View.VISIBLE);
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 请求出租车数据
     */
    private void initData() {
        // The reset happens before the visibility check, so even a skipped fetch re-enables
        // geocoding.
        type = 1;
        if (!getUserVisibleHint()) return;
        // The repo takes GPS coordinates, so the AMap point is converted first and passed as
        // longitude, then latitude.
        LatLonPoint latLonPoint = LocationUtil.gaodeToGPS(latLng.latitude, latLng.longitude);
        // bindToLifecycle ties the subscription to the fragment's lifecycle. Failures are only
        // logged and leave the existing markers in place.
        commonRepo.getNearTaxiList(latLonPoint.getLongitude(), latLonPoint.getLatitude(), 5)
                .compose(this.<List<NearTaxiInfo>>bindToLifecycle())
                .subscribe(new Subscriber<List<NearTaxiInfo>>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                    }

                    @Override public void onNext(List<NearTaxiInfo> nearTaxiInfos) {
                        addMaker(nearTaxiInfos);
                    }
                });
    }

    /**
     * 通过城市信息设置起点地址
     */
    public void setAddress(CityInfo cityInfo) {
        // Does nothing until initBinding has built the view model.
        if (taxiVM == null) return;
        if (cityInfo == null) return;
        LatLonPoint latLonPoint = new LatLonPoint(cityInfo.getLat(), cityInfo.getLng());
        // The city's short name serves as both POI title and snippet, under a fixed "id".
        PoiItem poiItem = new PoiItem("id", latLonPoint, cityInfo.getShort_name(), cityInfo.getShort_name());
        taxiVM.setStartData(poiItem);
        if (taxiVM != null) taxiVM.initData();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        //必须要写
        mMapView.onDestroy();
    }

    @Override public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 打马克
     */
    private void addMaker(List<NearTaxiInfo> nearTaxiInfos) {
        // Each reply replaces the whole overlay because the map is cleared first, so an empty list
        // leaves no markers.
        aMap.clear();
        for (NearTaxiInfo nearTaxiInfo : nearTaxiInfos) {
            // Server locations are GPS with Y as latitude and X as longitude, converted back to
            // AMap coordinates for display.
            LatLng latLng = LocationUtil.gpsToGaode(mActivity, nearTaxiInfo.getLocation().getY(), nearTaxiInfo.getLocation().getX());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_taxi2));
            aMap.addMarker(markerOptions);
        }
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE) void onNeverAskAgain() {
        ToastUtil.INSTANCE.toast("请在设置中开启打电话权限");
    }

    /**
     * Reached through the dispatcher only once CALL_PHONE is held.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE) void showPermission() {
        if (taxiVM != null) taxiVM.toCall();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE) void onDenied() {
        ToastUtil.INSTANCE.toast("申请电话权限失败");
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher match its request code and pick showPermission,
        // onNeverAskAgain or onDenied.
        TaxiFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
