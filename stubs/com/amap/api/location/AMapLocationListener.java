/*
 * Stand-in for AMap's location AMapLocationListener (AMap needs its servers, a key and a device):
 * receives each fix or failure of an AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
