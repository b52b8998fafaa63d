/*
 * Read-only passenger trip with raw string codes for trip type, trip status, boarding status and
 * payment. getTypeText and getStatusTxt turn these codes into labels, and the status label depends
 * on both status and type. The coordinates stay strings.
 */
package com.dorneto.passenger.data.bean;

/**
 * 乘客行程
 */
public class DibaTripInfo {
    private String tripId;
    /**
     * 1 出租车 2 顺风车
     */
    private String type;
    /**
     * 1 已接单 2 行程中 3 已完成 4 已取消
     */
    private String status;
    /**
     * 1 待上车 2 已上车 3 已到达
     */
    private String passengerStatus;
    /**
     * 1 未支付 2 已支付
     */
    private String payStatus;
    private String amount;
    private String count;
    private String startAddress;
    private String startLatitude;
    private String startLongitude;
    private String endAddress;
    private String endLatitude;
    private String endLongitude;
    private String subscribeDate;

    public String getTripId() {
        return tripId;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        // The literal-first equals makes a null type safe; anything other than "1", including
        // null, reads as 顺风车.
        return "1".equals(type) ? "出租车" : "顺风车";
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTxt() {
        // Codes are compared as strings, so a status of " 1" or 1.0 would not match.
        if ("1".equals(status)) {
            // The same status gets a different label per trip type. Example: status "1" with type
            // "2" gives 待出发, and status "2" with type "2" gives 已预约.
            return "1".equals(type) ? "司机已接单" : "待出发";
        } else if ("2".equals(status)) {
            return "1".equals(type) ? "行程中" : "已预约";
        } else if ("3".equals(status)) {
            return "已完成";
        }
        // Reached for "4" and for any other value, including null, so unknown statuses read as
        // 已取消.
        return "已取消";
    }

    public String getPassengerStatus() {
        return passengerStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getAmount() {
        return amount;
    }

    public String getCount() {
        return count;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }
}
