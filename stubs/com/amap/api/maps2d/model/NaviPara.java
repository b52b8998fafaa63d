/*
 * Stand-in for AMap's 2D map NaviPara (AMap needs its servers, a key and a device): where to
 * navigate to and in which style, for AMapUtils.openAMapNavi.
 */
package com.amap.api.maps2d.model;

public class NaviPara {
    private int naviStyle;
    private LatLng targetPoint;

    public void setNaviStyle(int naviStyle) {
        this.naviStyle = naviStyle;
    }

    public int getNaviStyle() {
        return naviStyle;
    }

    public void setTargetPoint(LatLng targetPoint) {
        this.targetPoint = targetPoint;
    }

    public LatLng getTargetPoint() {
        return targetPoint;
    }
}
