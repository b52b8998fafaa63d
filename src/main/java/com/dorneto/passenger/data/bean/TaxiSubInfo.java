/*
 * Result of a taxi call, whose id cancelTaxiSub later takes.
 */
package com.dorneto.passenger.data.bean;

/**
 * 出租车呼叫(订阅)
 */
public class TaxiSubInfo {
    private String id;

    public String getId() {
        return id;
    }
}
