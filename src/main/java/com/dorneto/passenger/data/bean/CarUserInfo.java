package com.dorneto.passenger.data.bean;

import java.io.Serializable;

/**
 * 司机登记的车辆
 */
public class CarUserInfo implements Serializable {
    private String plateNo;
    private String companyName;

    public String getPlateNo() {
        return plateNo;
    }

    public String getCompanyName() {
        return companyName;
    }
}
