/*
 * Wraps an API reply's status and payload; Gson fills the fields.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.subscribers;

/**
 * 接口返回的外层:{"resultCode":200,"resultMessage":"...","data":...}
 */
public class Abs<T> {
    private int resultCode;
    private String resultMessage;
    private T data;

    /**
     * Only code 200 counts; any other code, including 0 when the field is absent, is a failure.
     */
    public boolean isSuccess() {
        return resultCode == 200;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public T getData() {
        return data;
    }
}
