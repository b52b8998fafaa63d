/*
 * School entry found by name; its id feeds school-bus lookups.
 */
package com.dorneto.passenger.data.bean;

/**
 * 合作院校
 */
public class SchoolInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
