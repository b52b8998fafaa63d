/*
 * Status returned each time a pending taxi call is polled: the number of drivers notified so far,
 * whether one has accepted, and a trip-with-driver-and-car record.
 */
package com.dorneto.passenger.data.bean;

/**
 * 呼叫出租车后的轮询结果
 */
public class TaxiTripPollingInfo {
    /**
     * 已通知的司机数
     */
    private int notificationCount;
    /**
     * 是否已有司机接单
     */
    private boolean taxiTakeTrip;
    private DibaTripAndCarInfo tripAndCarInfoDTO;

    public int getNotificationCount() {
        return notificationCount;
    }

    public boolean isTaxiTakeTrip() {
        return taxiTakeTrip;
    }

    public DibaTripAndCarInfo getTripAndCarInfoDTO() {
        return tripAndCarInfoDTO;
    }
}
