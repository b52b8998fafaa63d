/*
 * Models one page of a listed reply; only the list is exposed, not the total.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.subscribers;

import java.util.List;

/**
 * 分页数据:{"list":[...],"total":0}
 */
public class ListPage<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }
}
