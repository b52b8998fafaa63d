/*
 * Shows a map whose camera moves drive the ivTips pin and the tvDesc hint. Whenever a move
 * finishes while the fragment is visible, the pin shakes and the new centre is sent for reverse
 * geocoding through the host MainActivity. The type field links changeData with the camera
 * listener: a move started with type 2 still shakes the pin but skips the geocode request. The
 * MapView gets its lifecycle calls from the fragment's own callbacks.
 */
package com.dorneto.passenger.ui.car.publicbus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.databinding.FragmentPublicBusBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.util.MapUtils;
import com.dorneto.passenger.ui.main.MainActivity;

public class PublicBusFragment extends BaseFragment {
    private MapUtils mapUtils;
    private PublicBusVM publicBusVM;
    private Animation shake;
    /**
     * Mode for the next finished camera move. 1 sends a geocode request and any other value skips
     * it. Both paths of onCameraChangeFinish reset it to 1, so a skip lasts one move.
     */
    private int type = 1;//1-表示地图定位 2-传值

    private FragmentPublicBusBinding mBinding;
    private MapView mMapView;
    private AMap aMap;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_bus, container, false);
        publicBusVM = new PublicBusVM(PublicBusFragment.this, mBinding);
        mBinding.setViewModel(publicBusVM);
        mMapView = mBinding.mapViewTransit;
        mMapView.onCreate(savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: aMap must be set by initMap and mapUtils assigned before setCacheData,
        // since changeData does nothing while aMap is null and moves the map through mapUtils.
        initMap();
        shake = AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake);
        mapUtils = MapUtils.INSTANCE;
        setCacheData();
    }



    public void initMap() {
        aMap = mMapView.getMap();
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The hint stays hidden until the shake started at the end of the move finishes.
                mBinding.tvDesc.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A fragment the user cannot see must not shake its pin or send a geocode request,
                // but its move still uses up a type-2 skip.
                if (!getUserVisibleHint()) {
                    type = 1;
                    return;
                }
                setAnim();
                if (type == 1) {
                    // The answer goes to the listener of MainActivity's GeocodeSearch, not to this
                    // fragment, and the cast requires the host to be a MainActivity.
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(
                            cameraPosition.target.latitude, cameraPosition.target.longitude), 200, GeocodeSearch.AMAP);
                    ((MainActivity) mActivity).getGeocoderSearch().getFromLocationAsyn(query);
                }
                type = 1;
            }
        });
    }

    private void setAnim() {
        // Each call replaces the earlier listener, so at most one hint reveal is pending.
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
     * Example: changeData(city, 2) sets type to 2 and moves the map. onCameraChangeFinish then
     * shakes the pin, skips the geocode and resets type to 1, so the user's next drag geocodes
     * again. With a null city, or before initMap, type is left unchanged.
     */
    public void changeData(CityInfo bean, int type) {
        if (bean != null && aMap != null) {
            this.type = type;
            //根据经纬度设置地图中心点
            LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
            mapUtils.setMapCenter(latLng, aMap);
        }
    }

    /**
     * Type 2 keeps centring on the cached city from sending a geocode request.
     */
    public void setCacheData() {
        changeData(HawkDataSource.getInstance().getCurrentCity(), 2);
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
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mMapView.onSaveInstanceState(bundle);
    }


    /**
     * The mode holds for the next finished move only.
     */
    public void setType(int type) {
        this.type = type;
    }


}
