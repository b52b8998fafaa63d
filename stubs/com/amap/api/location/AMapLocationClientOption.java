/*
 * Stand-in for AMap's location AMapLocationClientOption (AMap needs its servers, a key and a
 * device): how an AMapLocationClient locates. Only the interval between fixes (default 2 s) and
 * whether fixes get an address (default yes) change what the stand-in does.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    long interval = 2000;
    boolean needAddress = true;

    /** The stand-in always asks GPS, then network, then passive for the last known location. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** The purpose tunes AMap's own positioning, which the stand-in does not have. */
    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** The last known location the stand-in reports is itself the device's cache. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        Transport
    }
}
