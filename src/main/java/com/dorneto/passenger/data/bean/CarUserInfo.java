/*
 * Read-only vehicle record (id, plate, company) nested in trip and truck results. It is
 * Serializable so it can travel inside the Serializable TruckInfo.
 */
package com.dorneto.passenger.data.bean;

import java.io.Serializable;

/**
 * 司机登记的车辆
 */
public class CarUserInfo implements Serializable {
    private String carId;
    private String plateNo;
    private String companyName;

    public String getCarId() {
        return carId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getCompanyName() {
        return companyName;
    }
}
