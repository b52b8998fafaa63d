/*
 * Read-only complaint entry with its text and creation time as sent by the server.
 */
package com.dorneto.passenger.data.bean;

/**
 * 投诉记录
 */
public class ComplaintInfo {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
