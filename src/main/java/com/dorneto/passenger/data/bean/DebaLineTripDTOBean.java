/*
 * Read-only shared-ride line trip nested in DibaTripAndCarInfo: its id, both addresses, departure
 * time and price, all as server strings.
 */
package com.dorneto.passenger.data.bean;

/**
 * 顺风车线路行程
 */
public class DebaLineTripDTOBean {
    private String lineTripId;
    private String startAddress;
    private String endAddress;
    /**
     * 出发时间 yyyy-MM-dd HH:mm
     */
    private String actionTime;
    private String price;

    public String getLineTripId() {
        return lineTripId;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getActionTimeText() {
        // Plain concatenation, so a null actionTime renders as the text "null".
        return "出发时间：" + actionTime;
    }

    public String getPrice() {
        return price;
    }
}
