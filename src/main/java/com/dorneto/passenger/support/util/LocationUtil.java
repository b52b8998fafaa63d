/*
 * Converts coordinates between GPS (WGS-84) and the map's GCJ-02 frame. toGcj computes the forward
 * shift as two trigonometric polynomials in the offsets from longitude 105 and latitude 35. It
 * then scales them into degrees with latitude-dependent terms built from A and EE. gaodeToGPS gets
 * the reverse direction by inverting toGcj numerically.
 */
package com.dorneto.passenger.support.util;

import android.content.Context;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 坐标转换工具类：高德坐标(GCJ-02)与GPS坐标(WGS-84)互转，中国境外不偏移
 */
public class LocationUtil {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * 高德坐标转GPS坐标（逐步逼近求逆）
     */
    public static LatLonPoint gaodeToGPS(double lat, double lng) {
        double wgsLat = lat, wgsLng = lng;
        // Fixed-point iteration: each round moves the guess by how far its forward image misses
        // the input point. Five rounds are run, with no convergence test.
        for (int i = 0; i < 5; i++) {
            double[] gcj = toGcj(wgsLat, wgsLng);
            wgsLat -= gcj[0] - lat;
            wgsLng -= gcj[1] - lng;
        }
        return new LatLonPoint(wgsLat, wgsLng);
    }

    /**
     * GPS坐标转高德坐标
     */
    public static LatLng gpsToGaode(Context context, double lat, double lng) {
        // The context argument is not used.
        double[] gcj = toGcj(lat, lng);
        return new LatLng(gcj[0], gcj[1]);
    }

    private static double[] toGcj(double lat, double lng) {
        // Points outside this rectangle, for example latitude 60, come back unchanged, which also
        // makes gaodeToGPS return its input there. The rectangle is only a box, so some foreign
        // points inside it are still shifted.
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) return new double[]{lat, lng};
        double x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = Math.toRadians(lat);
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }
}
