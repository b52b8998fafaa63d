/*
 * One nearby taxi from RemoteDataSource.getNearTaxiList, reduced to its position. The coordinates
 * arrive as doubles, unlike the string coordinates elsewhere.
 */
package com.dorneto.passenger.data.bean;

/**
 * 附近的出租车
 */
public class NearTaxiInfo {
    private LocationBean location;

    public LocationBean getLocation() {
        return location;
    }

    /**
     * GPS坐标:x 经度,y 纬度
     */
    public static class LocationBean {
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }
    }
}
