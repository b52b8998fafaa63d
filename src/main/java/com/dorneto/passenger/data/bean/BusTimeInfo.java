/*
 * Read-only record of one bus departure: start time, origin and destination, boarding station and
 * vehicle type, each kept as the text the server sent.
 */
package com.dorneto.passenger.data.bean;

/**
 * 大巴班次
 */
public class BusTimeInfo {
    private String startTime;
    private String startAddress;
    private String endAddress;
    private String startStation;
    private String carType;

    public String getStartTime() {
        return startTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getStartStation() {
        return startStation;
    }

    public String getCarType() {
        return carType;
    }
}
