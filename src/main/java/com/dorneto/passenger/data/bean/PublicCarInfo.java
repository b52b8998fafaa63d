/*
 * Read-only bus line with its stations, fare and first and last departure times. The two text
 * getters join these fields for display. It is Serializable so a line can be handed to another
 * screen.
 */
package com.dorneto.passenger.data.bean;

import java.io.Serializable;

/**
 * 公交线路
 */
public class PublicCarInfo implements Serializable {
    private String publicCarId;
    private String name;
    private String typeName;
    private String startStation;
    private String endStation;
    private String price;
    /**
     * 首班、末班时间 HH:mm
     */
    private String startTime;
    private String endTime;

    public String getPublicCarId() {
        return publicCarId;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStartStation() {
        return startStation;
    }

    public String getEndStation() {
        return endStation;
    }

    public String getPrice() {
        return price;
    }

    public String getStationStr() {
        // Example: startStation "A" and endStation "B" give "A → B"; a null side prints as "null".
        return startStation + " → " + endStation;
    }

    public String getTimeText() {
        // Example: 06:00 and 22:30 give "首班 06:00  末班 22:30", with two spaces before 末班.
        return "首班 " + startTime + "  末班 " + endTime;
    }
}
