/*
 * Holds one ad entry as two read-only addresses: the one to display and the one to open on click.
 */
package com.dorneto.passenger.data.bean;

/**
 * 启动广告
 */
public class AdInfo {
    private String url;
    private String clickUrl;

    public String getUrl() {
        return url;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
