/*
 * Enum singleton holding one helper that recentres an AMap on a point.
 */
package com.dorneto.passenger.support.util;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

/**
 * 地图工具类
 */
public enum MapUtils {
    INSTANCE;

    /** 缩放级别 */
    private static final float ZOOM = 15;

    public static MapUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 设置地图中心点
     */
    public void setMapCenter(LatLng latLng, AMap aMap) {
        // moveCamera jumps without animation and resets the zoom to 15 on every call, discarding
        // any zoom the user had set.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
    }
}
