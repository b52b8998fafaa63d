/*
 * One bus stop with its name and string coordinates; Serializable to travel with
 * PublicCarStationInfo.
 */
package com.dorneto.passenger.data.bean;

import java.io.Serializable;

/**
 * 公交站点
 */
public class StationsBean implements Serializable {
    private String name;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
