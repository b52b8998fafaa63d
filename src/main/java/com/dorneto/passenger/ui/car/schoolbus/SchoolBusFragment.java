/*
 * Shows a map for looking up school buses. The user picks a school on SchoolListActivity and
 * enters a number, and the matching bus locations are drawn as markers. The picked school comes
 * back through an RxBus DataUpdateEvent keyed "select_school", which fills both the school label
 * and the schoolId used by the search. On creation the map centers on the cached current city.
 * changeData and setType let the host set the type flag, which decides whether camera moves
 * trigger a reverse geocode through MainActivity. The MapView's lifecycle calls are forwarded from
 * the matching fragment callbacks.
 */
package com.dorneto.passenger.ui.car.schoolbus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.bean.SchoolInfo;
import com.dorneto.passenger.data.bean.SchoolLocation;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.databinding.FragmentSchoolBusBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.support.util.MapUtils;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.main.MainActivity;

public class SchoolBusFragment extends BaseFragment {
    private FragmentSchoolBusBinding mBinding;
    /**
     * Loaded once in onViewCreated and replayed by setAnim after every finished camera move.
     */
    private Animation shake;
    private CommonRepo commonRepo;
    /**
     * Set only by the select_school handler, together with the school label, and sent along with
     * the typed number in the search.
     */
    private String schoolId;
    private MapView mMapView;
    private MapUtils mapUtils;
    private AMap aMap;
    /**
     * Reverse geocoding after a camera move runs only while this is 1; setCacheData switches it to
     * 2 when a cached city exists.
     */
    private int type = 1;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The MapView must get onCreate with the saved state before its map is read; initMap,
        // reached later from onViewCreated, calls getMap on it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_school_bus, container, false);
        mMapView = mBinding.mapViewSchool;
        mMapView.onCreate(savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonRepo = Injection.provideRepo();
        mapUtils = MapUtils.getInstance();
        shake= AnimationUtils.loadAnimation(mActivity,R.anim.anim_shake);
        // initView runs before setCacheData so that aMap is set when changeData checks it; in the
        // other order the cached-city centering would return early.
        initView();

        // Posts the plain string "to_location" on the shared bus for whichever subscriber listens
        // for it.
        mBinding.ivSchoolLocation.setOnClickListener(v -> RxBus.getDefault().post("to_location"));

        //选择了学校
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .compose(bindToLifecycle())
                .filter(event -> event.getKey().equals("select_school"))
                .subscribe(event -> {
                    // The value is cast to SchoolInfo; SchoolListVM posts the tapped list item
                    // under this key.
                    SchoolInfo info = (SchoolInfo) event.getValue();
                    mBinding.tvSchool.setText(info.getName());
                    schoolId = info.getId();
                });
        setCacheData();
    }

    /**
     * 更新数据
     */
    public void changeData(CityInfo data, int type) {
        // A null city or a map not yet created leaves both the camera and type unchanged.
        if (data == null)
            return;
        if (aMap == null)
            return;
        // type is stored before the camera moves, so the camera-finish callback for this move
        // reads the new value.
        this.type = type;
        LatLng latLng = new LatLng(data.getLat(), data.getLng());
        mapUtils.setMapCenter(latLng, aMap);
    }

    /**
     * 获取缓存数据
     */
    public void setCacheData(){
        // Reads the current city from the Hawk store; when none is cached, changeData returns and
        // type keeps its previous value.
        CityInfo cityInfo = HawkDataSource.getInstance().getCurrentCity();
        changeData(cityInfo, 2);
    }

    private void initView(){
        initMap();
        mBinding.tvSchool.setOnClickListener(v -> {
            //点击选择学校
            AppUtil.jumpActivity(mActivity, SchoolListActivity.class);
        });
        //查询
        mBinding.tvSearch.setOnClickListener(v -> {
            // The school label and the typed number must both be non-empty; each missing one shows
            // its own toast and stops the search before any request.
            if (TextUtils.isEmpty(mBinding.tvSchool.getText().toString())) {
                ToastUtil.INSTANCE.toast("\u8bf7\u9009\u62e9\u5b66\u6821");
                return;
            }

            if (TextUtils.isEmpty(mBinding.etSchoolId.getText().toString())) {
                ToastUtil.INSTANCE.toast("\u8bf7\u8f93\u5165\u5b66\u6821\u7f16\u53f7");
                return;
            }

            hideKeyboard();
            // Queries buses by the selected schoolId and the entered number, with the keyboard
            // already hidden.
            commonRepo.findSchoolCarByNumber(schoolId, mBinding.etSchoolId.getText().toString())
                    .compose(bindToLifecycle())
                    .subscribe(new ProgressSubscriber<>((data, dialog) -> {
                        // Old markers are cleared before the empty-result check, so a search with
                        // no locations leaves the map without markers.
                        aMap.clear();
                        if (data.getLocations().size()==0)
                            return;
                        for (int i = 0; i < data.getLocations().size(); i++) {
                            SchoolLocation location = data.getLocations().get(i);
                            // Latitude and longitude arrive as strings; they are parsed with
                            // Double.parseDouble and converted by LocationUtil.gpsToGaode before
                            // being used as map positions.
                            LatLng latLng = LocationUtil.gpsToGaode(mActivity,Double.parseDouble(location.getLatitude()),Double.parseDouble(location.getLongitude()));
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(latLng);
                            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_schoolbus));
                            aMap.addMarker(markerOption);
                            // Only the last location moves the camera, at zoom 15: with three
                            // locations, markers go at indexes 0 to 2 and the camera centers on
                            // index 2.
                            if (i == data.getLocations().size() - 1){
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                            }
                        }
                    }, mActivity, "\u6b63\u5728\u67e5\u8be2..."));
        });
    }

    private void initMap() {
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                //移动时tips消失
                mBinding.tvDesc.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //不可见时不处理
                if (!getUserVisibleHint()){
                    return;
                }
                //移动之后更新地址。
                setAnim();
                // Reverse geocodes the new map center within a 200 m radius in AMap coordinates;
                // the cast requires the host activity to be MainActivity, whose GeocodeSearch runs
                // the query.
                if (type == 1) {
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude),
                            200, GeocodeSearch.AMAP);
                    ((MainActivity) mActivity).getGeocoderSearch().getFromLocationAsyn(regeocodeQuery);
                }
            }
        });

    }


    /**
     * 开启动画
     */
    private void setAnim(){
        // Shakes the tips icon; the listener shows tvDesc again when the shake ends, undoing the
        // hide done in onCameraChange.
        mBinding.ivTips.startAnimation(shake);
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画播放结束时tips显示
                mBinding.tvDesc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * AMap's MapView needs these lifecycle calls forwarded to it from the fragment.
     */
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
     * Lets the host switch reverse geocoding on camera moves on (1) or off (any other value)
     * without moving the map.
     */
    public void setType(int type) {
        this.type = type;
    }
}
