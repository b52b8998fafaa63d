/*
 * Immutable pair of a string key and an untyped value, fixed at construction; a reader has to cast
 * the value itself.
 */
package com.dorneto.passenger.support.rxbus.event;

/**
 * 带key的数据更新事件
 */
public class DataUpdateEvent {
    private String key;
    private Object value;

    public DataUpdateEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
