/*
 * Stand-in for AMap's 2D map CameraUpdate (AMap needs its servers, a key and a device): a camera
 * move, to a point at a zoom or to the zoom that fits a box into the map (Web Mercator, 256-pixel
 * tiles, zoom 3 to 19).
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public final class CameraUpdate {
    static final float MIN_ZOOM = 3, MAX_ZOOM = 19;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this move on a map of the given size in pixels. */
    CameraPosition apply(int width, int height) {
        if (bounds == null) return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        double dx = 256 * (x(ne.longitude) - x(sw.longitude));
        double dy = 256 * (y(sw.latitude) - y(ne.latitude));
        double fit = Math.min(Math.max(1, width - 2 * padding) / dx, Math.max(1, height - 2 * padding) / dy);
        double z = Math.log(fit) / Math.log(2);
        return new CameraPosition(center, (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z)));
    }

    /** Web Mercator x of a longitude, 0..1 across the world. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator y of a latitude, 0 at the top of the world and 1 at the bottom. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
