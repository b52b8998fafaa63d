/*
 * Stand-in for Android-PickerView 3.x's ArrayWheelAdapter (not served): the items a WheelView
 * shows, taken from a list, at most the first length of them.
 */
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;
    private final int length;

    public ArrayWheelAdapter(List<T> items) {
        this(items, Integer.MAX_VALUE);
    }

    /**
     * @param length 最多显示的条数
     */
    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    public int getItemsCount() {
        return Math.min(items.size(), length);
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
