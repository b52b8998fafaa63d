/*
 * Driver position from RemoteDataSource.getDriverLocation, with coordinates as strings.
 */
package com.dorneto.passenger.data.bean;

/**
 * 司机位置
 */
public class DriverLocationInfo {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
