/*
 * School-bus search result holding the bus's position records.
 */
package com.dorneto.passenger.data.bean;

import java.util.List;

/**
 * 校车及其位置
 */
public class SchoolCarInfo {
    private List<SchoolLocation> locations;

    public List<SchoolLocation> getLocations() {
        return locations;
    }
}
