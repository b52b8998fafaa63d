/*
 * One school-bus position, with coordinates as strings.
 */
package com.dorneto.passenger.data.bean;

/**
 * 校车位置
 */
public class SchoolLocation {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
