/*
 * Stand-in for AMap's search RegeocodeQuery (AMap needs its servers, a key and a device): the point
 * to find the address of.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    /**
     * radius and latLonType are not kept: the stand-in answers with the nearest known place, and
     * the app only passes AMap coordinates (GeocodeSearch.AMAP).
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
