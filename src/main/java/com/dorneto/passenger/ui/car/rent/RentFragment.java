/*
 * Map screen that shows car-rental stores near wherever the map camera settles. Each time the
 * camera stops while the page is visible, it plays a shake animation on the pin and may request a
 * reverse geocode through the host MainActivity. It then converts the centre to GPS coordinates
 * and asks CommonRepo for nearby hire cars. The results replace all markers, and each marker
 * carries its CarHireInfo as JSON, which a marker tap hands to StoreDetailsActivity. The type
 * field decides whether the reverse geocode runs, and the MapView needs every lifecycle callback
 * forwarded below.
 */
package com.dorneto.passenger.ui.car.rent;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.google.gson.Gson;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CarHireInfo;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.databinding.FragmentRentBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.support.util.MapUtils;
import com.dorneto.passenger.ui.main.MainActivity;

import java.util.List;

import rx.Subscriber;

public class RentFragment extends BaseFragment {


    private FragmentRentBinding mBinding;
    private MapView mMapView;
    private AMap aMap;
    private Animation shake;
    /**
     * 1 means the camera-finish handler also reverse-geocodes the centre. setCacheData switches it
     * to 2, so camera stops after startup skip the geocode until setType or changeData sets 1
     * again.
     */
    private int type = 1;
    private CommonRepo commonRepo;
    private MapUtils mapUtils;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rent, container, false);
        //获取地图控件引用
        mMapView = mBinding.mapViewRent;
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initMap must run before setCacheData, because changeData returns without moving the map
        // while aMap is still null.
        initMap();
        shake = AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake);
        commonRepo = Injection.provideRepo();
        mapUtils = MapUtils.getInstance();
        mBinding.ivRentLocation.setOnClickListener(v -> RxBus.getDefault().post("to_location"));
        setCacheData();
    }


    /**
     * 初始化AMap对象
     */
    public void initMap() {
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Returning false leaves the map's default marker handling in place after the store page
        // is opened.
        aMap.setOnMarkerClickListener(marker -> {
            Intent intent = new Intent(mActivity, StoreDetailsActivity.class);
            intent.putExtra("str", (String) marker.getObject());
            mActivity.startActivity(intent);
            return false;
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The description text is hidden while the camera moves and shown again only when
                // the shake animation ends.
                mBinding.tvDesc.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //判断是不是本页
                if (!getUserVisibleHint()) {
                    // A page that is not visible skips the whole update, including the network
                    // query, so only the visible fragment reacts to camera stops.
                    return;
                }
                setAnim();
                // 200 is the search radius given to RegeocodeQuery. The cast requires the host
                // activity to be MainActivity, and the result goes to the listener of
                // MainActivity's GeocodeSearch, not to this fragment.
                if (type == 1) {
                    //根据经纬度查询地址
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 200, GeocodeSearch.AMAP);
                    ((MainActivity) mActivity).getGeocoderSearch().getFromLocationAsyn(query);
                }
                initData(cameraPosition.target);
            }
        });
    }

    private void setAnim() {
        // Each call sets a new listener on the shared Animation, replacing the previous one.
        mBinding.ivTips.startAnimation(shake);
        //动画监听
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
     * 切换数据
     *
     * @param cityInfo
     */
    public void changeData(CityInfo cityInfo, int type) {
        if (cityInfo == null || aMap == null) {
            return;
        }
        this.type = type;
        // Only the camera is moved here; the markers reload through onCameraChangeFinish once the
        // move ends.
        LatLng mLatLng = new LatLng(cityInfo.getLat(), cityInfo.getLng());
        mapUtils.setMapCenter(mLatLng, aMap);
    }

    /**
     * 获取数据
     *
     * @param target
     */
    private void initData(LatLng target) {
        // Map coordinates are converted to GPS before the query, and the repository takes
        // longitude before latitude.
        LatLonPoint latLonPoint = LocationUtil.gaodeToGPS(target.latitude, target.longitude);
        commonRepo.findNeaHireCars(latLonPoint.getLongitude(), latLonPoint.getLatitude()).compose(bindToLifecycle()).subscribe(new Subscriber<List<CarHireInfo>>() {
            @Override
            public void onCompleted() {

            }

            // Errors are ignored, so a failed query leaves the previous markers on the map.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<CarHireInfo> carHireInfos) {
                // Clearing first means each result replaces the markers rather than adding to
                // them; an empty list leaves the map bare.
                aMap.clear();
                for (CarHireInfo carHireInfo : carHireInfos) {
                    // Store coordinates arrive as GPS strings and are parsed and converted back to
                    // map coordinates; a non-numeric value throws NumberFormatException inside
                    // onNext.
                    LatLng latLng = LocationUtil.gpsToGaode(mActivity, Double.parseDouble(carHireInfo.getHireCarCompany().getLatitude()), Double.parseDouble(carHireInfo.getHireCarCompany().getLongitude()));
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(latLng);
                    // This JSON string, stored on the marker, is what the marker click listener
                    // passes as the "str" extra.
                    String json = new Gson().toJson(carHireInfo);
                    markerOption.icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_rent2));
                    Marker marker = aMap.addMarker(markerOption);
                    marker.setObject(json);
                }
            }
        });
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each of these forwards lets the MapView create, pause, resume, save and release its map
        // together with the fragment.
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 启动加载缓存数据
     */
    public void setCacheData() {
        // Centres the map on the cached current city with type 2; if no city is cached, changeData
        // does nothing.
        changeData(HawkDataSource.getInstance().getCurrentCity(), 2);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Lets the host choose whether later camera stops trigger a reverse geocode (type 1) or not.
     */
    public void setType(int type) {
        this.type = type;
    }
}
