/*
 * Immutable home-page category built in code rather than parsed: an icon resource id, a label and
 * an index.
 */
package com.dorneto.passenger.data.bean;

/**
 * 首页分类(图标,名称,页码)
 */
public class CateInfo {
    private int icon;
    private String name;
    private int index;

    public CateInfo(int icon, String name, int index) {
        this.icon = icon;
        this.name = name;
        this.index = index;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the index passed to the constructor.
     */
    public int idType() {
        return index;
    }
}
