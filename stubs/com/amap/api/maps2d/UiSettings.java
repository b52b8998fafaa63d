/*
 * Stand-in for AMap's 2D map UiSettings (AMap needs its servers, a key and a device): the map's
 * on-screen controls.
 */
package com.amap.api.maps2d;

public final class UiSettings {
    UiSettings() {
    }

    /** The stand-in map draws no zoom controls, so there is nothing to show or hide. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
