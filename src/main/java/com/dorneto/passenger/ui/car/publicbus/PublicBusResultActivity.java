/*
 * Shows one recommended bus route on a map. The PublicCarStationInfo from the
 * "publicCarStationInfo" extra titles the toolbar with its bus name and is bound to the layout.
 * Once the map has loaded, each station is converted with LocationUtil.gpsToGaode and the map is
 * centred on the first. Consecutive stations are joined by straight segments, and every station
 * gets a marker showing its name.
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
import com.dorneto.passenger.data.bean.PublicCarStationInfo;
import com.dorneto.passenger.data.bean.StationsBean;
import com.dorneto.passenger.databinding.FragmentPublicBusResultBinding;
import com.dorneto.passenger.support.base.BaseActivity;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.support.util.MapUtils;

import java.util.List;

public class PublicBusResultActivity extends BaseActivity {
    private FragmentPublicBusResultBinding mBinding;
    private MapView mMapView;
    private AMap aMap;
    private PublicCarStationInfo publicCarStationInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_public_bus_result);
        // The extra must be present and hold a bus, or getPublicCar().getName() throws.
        publicCarStationInfo = (PublicCarStationInfo) getIntent().getSerializableExtra("publicCarStationInfo");
        initToolbar(publicCarStationInfo.getPublicCar().getName());
        mBinding.setCarStationInfo(publicCarStationInfo);
        mMapView = mBinding.mapViewTransitResult;
        // The MapView must receive onCreate before getMap is used.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // The stations are already at hand from the extra, so drawing waits only for the map to
        // load.
        aMap.setOnMapLoadedListener(() -> initData());
    }

    /**
     * An empty station list draws nothing, and a non-numeric coordinate string makes parseDouble
     * throw. Example: stations A, B, C, D give segments A-B, B-C and C-D and four markers, with
     * the map centred on A.
     */
    private void initData() {
        List<StationsBean> stationsBeans = publicCarStationInfo.getStations();
        if (stationsBeans.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng startLatlng = LocationUtil.gpsToGaode(this, Double.parseDouble(stationsBeans.get(0).getLatitude()), Double.parseDouble(stationsBeans.get(0).getLongitude()));
            //设置地图中心
            MapUtils.getInstance().setMapCenter(startLatlng, aMap);
            for (int i = 0; i < publicCarStationInfo.getStations().size(); i++) {
                StationsBean infoBean = publicCarStationInfo.getStations().get(i);
                LatLng position = LocationUtil.gpsToGaode(this, Double.parseDouble(infoBean.getLatitude()), Double.parseDouble(infoBean.getLongitude()));
                builder.include(position);
                // The last station is skipped because it has no next one; the next station's
                // coordinates are converted again here.
                if (i != publicCarStationInfo.getStations().size() - 1) {
                    LatLng endPosition = LocationUtil.gpsToGaode(this, Double.parseDouble(publicCarStationInfo.getStations().get(i + 1).getLatitude()), Double.parseDouble(publicCarStationInfo.getStations().get(i + 1).getLongitude()));
                    PolylineOptions polyOptions = new PolylineOptions().add(position, endPosition).color(Color.parseColor("#4186ff"));
                    aMap.addPolyline(polyOptions);
                }

                MarkerOptions options = new MarkerOptions();
                options.position(position);
                Marker marker = aMap.addMarker(options);
                // A fresh view is inflated per station because fromView turns it into that
                // marker's bitmap icon.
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
