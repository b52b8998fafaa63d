/*
 * Shows one bus line on a map. The PublicCarInfo from the "publicCarInfo" extra titles the toolbar
 * and is bound to the layout, and its id is used to fetch the line's stations. Each station is
 * converted with LocationUtil.gpsToGaode, and the map is centred on the first one. Consecutive
 * stations are joined by straight segments, and every station gets a marker showing its name. The
 * request is tied to the activity's lifecycle and shows a progress dialog while it loads.
 */
package com.dorneto.passenger.ui.car.publicbus;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.PublicCarInfo;
import com.dorneto.passenger.data.bean.PublicCarStationInfo;
import com.dorneto.passenger.data.bean.StationsBean;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.databinding.FragmentPublicBusLineResultBinding;
import com.dorneto.passenger.support.base.BaseActivity;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.support.util.MapUtils;

import java.util.List;

public class PublicBusLineResultActivity extends BaseActivity {
    private FragmentPublicBusLineResultBinding mBinding;
    private MapView mMapView;
    private AMap aMap;
    private PublicCarInfo publicCarInfo;
    private CommonRepo commonRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_public_bus_line_result);
        mMapView = mBinding.mapViewResult;
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        initData();
    }

    private void initData() {
        // The extra is required; if it is missing, getName below throws.
        publicCarInfo=(PublicCarInfo) getIntent().getSerializableExtra("publicCarInfo");
        mBinding.setPublicCarInfo(publicCarInfo);
        initToolbar(publicCarInfo.getName());
        commonRepo=Injection.provideRepo();
        // bindToLifecycle unsubscribes when the activity's lifecycle ends, so initData(result) is
        // not called after that.
        commonRepo.getPublicCarStations(publicCarInfo.getPublicCarId())
                .compose(bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((result, loadingProgressDialog) -> {
                    initData(result);
                }, this, "正在加载..."));
    }


    /**
     * Stations are drawn in list order, and an empty list draws nothing. Coordinates arrive as
     * strings, so a non-numeric one makes parseDouble throw. Example: stations A, B, C give
     * segments A-B and B-C and three markers, with the map centred on A.
     */
    private void initData( PublicCarStationInfo data) {
        List<StationsBean> stationsBeans = data.getStations();
        if (stationsBeans.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng startLatlng = LocationUtil.gpsToGaode(this, Double.parseDouble(stationsBeans.get(0).getLatitude()), Double.parseDouble(stationsBeans.get(0).getLongitude()));
            //设置地图中心
            MapUtils.getInstance().setMapCenter(startLatlng, aMap);
            for (int i = 0; i < data.getStations().size(); i++) {
                StationsBean infoBean = data.getStations().get(i);
                LatLng position = LocationUtil.gpsToGaode(this, Double.parseDouble(infoBean.getLatitude()), Double.parseDouble(infoBean.getLongitude()));
                builder.include(position);
                // The last station has no next one. Every other station adds a segment to the next
                // station, converting that station's coordinates here as well.
                if (i != data.getStations().size() - 1) {
                    LatLng endPosition = LocationUtil.gpsToGaode(this, Double.parseDouble(data.getStations().get(i + 1).getLatitude()), Double.parseDouble(data.getStations().get(i + 1).getLongitude()));
                    PolylineOptions polyOptions = new PolylineOptions().add(position, endPosition).color(Color.parseColor("#4186ff"));
                    aMap.addPolyline(polyOptions);
                }

                MarkerOptions options = new MarkerOptions();
                options.position(position);
                Marker marker = aMap.addMarker(options);
                // A view is inflated for each station because fromView turns it into that marker's
                // bitmap icon.
                View infoWindow = LayoutInflater.from(this).inflate(R.layout.popupwindow_map_public_car, null);
                TextView tvName = (TextView) infoWindow.findViewById(R.id.tv_name);
                tvName.setText(infoBean.getName());
                marker.setIcon(BitmapDescriptorFactory.fromView(infoWindow));
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
