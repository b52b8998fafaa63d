/*
 * Bus line together with its ordered station list, from the public-car queries. It is Serializable
 * through both parts.
 */
package com.dorneto.passenger.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公交线路及其站点
 */
public class PublicCarStationInfo implements Serializable {
    private PublicCarInfo publicCar;
    private List<StationsBean> stations;

    public PublicCarInfo getPublicCar() {
        return publicCar;
    }

    public List<StationsBean> getStations() {
        return stations;
    }
}
