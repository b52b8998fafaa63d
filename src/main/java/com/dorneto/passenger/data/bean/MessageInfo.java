/*
 * Read-only message entry with its read flag; Serializable so it can be passed between screens.
 */
package com.dorneto.passenger.data.bean;

import java.io.Serializable;

/**
 * 我的消息
 */
public class MessageInfo implements Serializable {
    private String id;
    private String title;
    private String content;
    private boolean read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Boolean getter named get rather than is, so binding expressions refer to it as read.
     */
    public boolean getRead() {
        return read;
    }
}
