/*
 * Shows a map of repair stores around the map centre and lets the user navigate to one. When the
 * camera settles while the fragment is visible, the pin shakes and the centre may be reverse
 * geocoded through MainActivity's GeocodeSearch. The centre is then converted to GPS coordinates
 * to fetch nearby stores, whose markers replace all earlier ones. The centre moves from a cached
 * city at start, from changeData, or from a place chosen on the search screen that arrives over
 * RxBus. typeIns records whether reverse geocoding runs. Marker taps open a bottom dialog offering
 * AMap or an installed external map app.
 */
package com.dorneto.passenger.ui.car.insurance;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.NaviPara;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CarStoreInfo;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.databinding.FragmentInsuranceBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.support.util.MapUtils;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.support.widget.dialog.BottomDialog;
import com.dorneto.passenger.ui.address.AddressSearchActivity;
import com.dorneto.passenger.ui.main.MainActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;

public class InsuranceFragment extends BaseFragment {

    private FragmentInsuranceBinding mBinding;

    /**
     * Obtained from mMapView in initMap; changeData returns early while it is still null.
     */
    private AMap aMap;
    private MapView mMapView;

    /**
     * The last place picked through search; only its title and coordinates are read.
     */
    private PoiItem poiItem;
    /**
     * The shake animation for ivTips, loaded once in onViewCreated and replayed by setAnim.
     */
    private Animation shake;
    private MapUtils mapUtils;

    private CommonRepo commonRepo;

    // 普通为1 搜索需求为2
    private int typeIns = 1;


    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance, container, false);
        mMapView = mBinding.mapViewInsurance;
        // MapView needs its lifecycle calls forwarded; create is forwarded here, and the overrides
        // at the end of the class forward resume, pause, save and destroy.
        mMapView.onCreate(savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        commonRepo = Injection.provideRepo();

        shake = AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake);
        // 初始化地图
        initMap();

        mapUtils = MapUtils.getInstance();

        // Listens, until the fragment's lifecycle ends, for a chosen place keyed
        // "insurance_address_search". The value is cast to PoiItem, the search box shows its
        // title, and typeIns becomes 2 so camera settles skip reverse geocoding. The map then
        // recentres on the place.
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .compose(bindToLifecycle())
                .filter(dataUpdateEvent -> dataUpdateEvent.getKey().equals("insurance_address_search")).
                subscribe(dataUpdateEvent -> {
                    poiItem = (PoiItem) dataUpdateEvent.getValue();
                    mBinding.tvSearch.setText(poiItem.getTitle());
                    typeIns = 2;
                    LatLng lng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    mapUtils.setMapCenter(lng, aMap);
                });

        initClick();

        // Runs after initMap so aMap is set and after mapUtils is assigned; otherwise changeData
        // would return without moving the map.
        setCacheData();


    }

    public void initClick() {
        // 搜索点击
        mBinding.tvSearch.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, AddressSearchActivity.class);
            intent.putExtra("position", 5);
            startActivity(intent);
        });
        mBinding.tvList.setOnClickListener(v -> {
            Intent intent=new Intent(mActivity,CarRepairListActivity.class);
            // Passes the current camera target, in map coordinates, as the LatLng extra that
            // CarRepairListActivity reads; the list view model converts it to GPS itself.
            intent.putExtra("latLonPoint",aMap.getCameraPosition().target);
            startActivity(intent);
        });
        mBinding.ivInsuranceLocation.setOnClickListener(v -> {
            // Posts the plain string "to_location" on the default RxBus.
            RxBus.getDefault().post("to_location");
        });
    }


    /**
     * description: 初始化地图
     */
    public void initMap() {
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 点击marker时弹出导航选择框
        aMap.setOnMarkerClickListener(marker -> {
            // Each marker carries its CarStoreInfo as the attached object, set in getList.
            CarStoreInfo item = (CarStoreInfo) marker.getObject();
            showDialog(item);
            return false;
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

                // Hides the description while the map moves; setAnim shows it again once the shake
                // ends.
                mBinding.tvDesc.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Does nothing while the fragment is not the visible page, so hidden pages issue
                // no geocoding or store requests.
                if (!getUserVisibleHint()) {
                    return;
                }
                setAnim();
                // Reverse geocoding within 200 metres runs only in mode 1. After a search or
                // changeData sets 2, it is skipped until setType or changeData sets 1 again. The
                // cast requires the host to be MainActivity, which owns the GeocodeSearch.
                if (typeIns == 1) {
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 200, GeocodeSearch.AMAP);
                    ((MainActivity) mActivity).getGeocoderSearch().getFromLocationAsyn(regeocodeQuery);
                }
                // Store coordinates are GPS based, so the AMap centre is converted before the
                // query.
                LatLonPoint latLonPoint = LocationUtil.gaodeToGPS(cameraPosition.target.latitude, cameraPosition.target.longitude);
                getList(latLonPoint);
            }
        });
    }

    /**
     * The same three-button chooser as the list screen, shown in a BottomDialog; each listener
     * captures item.
     */
    private void showDialog(CarStoreInfo item){
        View v = LayoutInflater.from(this.mActivity).inflate(R.layout.popupwindow_trip_map, null);
        final Dialog mDialog = new BottomDialog(mActivity, v);
        Button btn_gd = (Button) v.findViewById(R.id.btn_gd);
        Button btn_bd = (Button) v.findViewById(R.id.btn_bd);
        Button btn_tx = (Button) v.findViewById(R.id.btn_tx);

        btn_gd.setOnClickListener(v1 -> {
            toGdMap(item,mDialog);
        });
        // A true return means the app is missing, so the dialog stays open after the toast.
        btn_bd.setOnClickListener(v1 -> {if (toBdMap(item)) return;;mDialog.dismiss();});
        btn_tx.setOnClickListener(v1 -> {if (toTxMap(item)) return;;mDialog.dismiss();});

        mDialog.show();

    }


    /**
     * Dismisses the dialog only after openAMapNavi returns; on AMapException the error is logged
     * and the dialog stays open.
     */
    private void toGdMap(CarStoreInfo repair,Dialog mDialog) {
        NaviPara naviPara = new NaviPara();
        naviPara.setNaviStyle(0);
        naviPara.setTargetPoint(new LatLng(Double.parseDouble(repair.getLatitude()), Double.parseDouble(repair.getLongitude())));
        try {
            AMapUtils.openAMapNavi(naviPara, this.mActivity);
            mDialog.dismiss();
        } catch (AMapException e) {
            e.printStackTrace();
            Logger.e(e.getErrorMessage());
        }
    }


    private boolean toBdMap(CarStoreInfo repair) {
        if (!AppUtil.isInstalled(this.mActivity, "com.baidu.BaiduMap")) {
            ToastUtil.INSTANCE.toast("您的手机未安装百度地图");
            return true;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/navi?location=" + repair.getLatitude() + "," + repair.getLongitude()));
        mActivity.startActivity(intent);
        return false;
    }


    /**
     * Returns true only when the package check fails; otherwise it launches a drive route URI
     * carrying the stored address, the latitude,longitude pair, and this app's package name as
     * referer.
     */
    private boolean toTxMap(CarStoreInfo repair) {
        if (!AppUtil.isInstalled(this.mActivity, "com.tencent.map")) {
            ToastUtil.INSTANCE.toast("您的手机未安装腾讯地图");
            return true;
        }
        PackageInfo packageInfo = AppUtil.getPackageInfo(this.mActivity);
        StringBuilder builder = new StringBuilder();
        builder.append("qqmap://map/routeplan?type=drive&to=");
        builder.append(repair.getAddress());
        builder.append("&tocoord=");
        builder.append(repair.getLatitude());
        builder.append(",");
        builder.append(repair.getLongitude());
        builder.append("&referer=");
        builder.append(packageInfo.packageName);
        String uri = builder.toString();
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        mActivity.startActivity(intent);
        return false;
    }


    /**
     * Restarts the shake on every settled camera move, replacing the listener each time; the
     * listener reveals tvDesc when the shake ends.
     */
    private void setAnim() {
        mBinding.ivTips.startAnimation(shake);
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.tvDesc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Takes GPS coordinates and passes longitude first to the repo. Each result clears every
     * marker and adds one per store after converting its parsed coordinates back to AMap
     * coordinates. An empty list leaves a bare map, and an error is only logged, so the old
     * markers stay.
     */
    private void getList(LatLonPoint point) {
        commonRepo.findNearByCarStores(point.getLongitude(), point.getLatitude())
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber<List<CarStoreInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CarStoreInfo> carStoreInfos) {
                        aMap.clear();
                        for (CarStoreInfo item : carStoreInfos) {
                            LatLng latLng = LocationUtil.gpsToGaode(mActivity, Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(latLng);
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_repair2));
                            Marker marker = aMap.addMarker(markerOptions);
                            marker.setObject(item);
                        }
                    }
                });
    }


    /**
     * Recentres the map on the city's coordinates and stores type as the mode that
     * onCameraChangeFinish reads; a null city or a map not yet created returns without any change.
     */
    public void changeData(CityInfo cityInfo, int type) {
        if (cityInfo == null || aMap == null) {
            return;
        }
        typeIns = type;
        LatLng lng = new LatLng(cityInfo.getLat(), cityInfo.getLng());
        mapUtils.setMapCenter(lng, aMap);
    }


    /**
     * Uses the city cached by HawkDataSource with mode 2, so reverse geocoding stays off until the
     * mode returns to 1; with no cached city the mode is left as it was.
     */
    public void setCacheData() {
        CityInfo areaInfo=HawkDataSource.getInstance().getCurrentCity();
        changeData(areaInfo, 2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Lets the host switch the mode; setting 1 turns reverse geocoding on camera settle back on.
     */
    public void setType(int type) {
        this.typeIns = type;
    }


}
