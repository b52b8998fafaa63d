/*
 * Read-only record of one repair store from RemoteDataSource.findNearByCarStores: its name, phone,
 * address and position, with coordinates kept as strings.
 */
package com.dorneto.passenger.data.bean;

/**
 * 汽修店
 */
public class CarStoreInfo {
    private String storeName;
    private String phone;
    private String address;
    private String latitude;
    private String longitude;

    public String getStoreName() {
        return storeName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
