package com.dorneto.passenger.data.bean;

/**
 * 呼叫出租车页面的行程(页面未使用其字段)
 */
public class TaxiInfo {
}
