/*
 * Dictionary entry from RemoteDataSource.getDictList; only its description is read.
 */
package com.dorneto.passenger.data.bean;

/**
 * 字典项(如行业)
 */
public class DictInfo {
    private String descr;

    public String getDescr() {
        return descr;
    }
}
