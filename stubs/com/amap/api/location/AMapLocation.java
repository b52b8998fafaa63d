/*
 * Stand-in for AMap's location AMapLocation (AMap needs its servers, a key and a device): one fix in
 * AMap coordinates (GCJ-02) with its address, or a failure (error code not 0, with a reason).
 */
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private String city = "";
    private String address = "";
    private String adCode = "";

    AMapLocation(double latitude, double longitude) {
        this(0, "success", latitude, longitude);
    }

    AMapLocation(int errorCode, String errorInfo) {
        this(errorCode, errorInfo, 0, 0);
    }

    private AMapLocation(int errorCode, String errorInfo, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    void setAddress(String city, String address, String adCode) {
        this.city = city;
        this.address = address;
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /** City, district and street, e.g. 北京市朝阳区建国门外大街1号. */
    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }
}
