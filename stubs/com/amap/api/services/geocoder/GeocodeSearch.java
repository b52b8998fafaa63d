/*
 * Stand-in for AMap's search GeocodeSearch (AMap needs its servers, a key and a device): reverse
 * geocoding against the stand-ins' place list. A point gets the nearest place within 50 km: its
 * city, adCode and formatted address (city, district, street), with code 1000; with no place that
 * near the answer is a null result and a failure code. Answers come later on the main thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

public class GeocodeSearch {
    /** AMap's own coordinates (GCJ-02). */
    public static final String AMAP = "autonavi";
    private static final double MAX_METRES = 50000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        handler.post(() -> {
            if (listener == null) return;
            LatLonPoint point = query.getPoint();
            PlaceList.Place place = PlaceList.nearest(point.getLatitude(), point.getLongitude(), MAX_METRES);
            if (place == null) {
                listener.onRegeocodeSearched(null, PlaceList.FAILURE);
            } else {
                RegeocodeAddress address = new RegeocodeAddress(place.city, place.formatAddress(), place.adCode);
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), PlaceList.SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
