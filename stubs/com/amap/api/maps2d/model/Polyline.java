/*
 * Stand-in for AMap's 2D map Polyline (AMap needs its servers, a key and a device): a line on the
 * map, drawn from its options.
 */
package com.amap.api.maps2d.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    /** Made by the map. */
    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }
}
