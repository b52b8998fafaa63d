/*
 * Stand-in for AMap's 2D map CameraPosition (AMap needs its servers, a key and a device): the point
 * the map is centred on and its zoom level.
 */
package com.amap.api.maps2d.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
