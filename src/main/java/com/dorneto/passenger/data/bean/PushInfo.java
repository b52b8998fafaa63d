/*
 * Holds one poll reply's notification fields, all read-only. RemoteDataSource.pollingGetMessage
 * returns it still wrapped in Abs, so callers unwrap it and interpret activityType, type and
 * message themselves.
 */
package com.dorneto.passenger.data.bean;

import java.io.Serializable;

/**
 * 轮询得到的行程通知
 */
public class PushInfo implements Serializable {
    /**
     * 0 表示没有通知
     */
    private int activityType;
    /**
     * 含deba为顺风车,否则为出租车;含_complete的只刷新行程,不弹提示
     */
    private String type;
    /**
     * 行程id
     */
    private String message;
    private String content;

    public int getActivityType() {
        return activityType;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }
}
