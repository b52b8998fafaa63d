/*
 * Stand-in for MVVMLight's ItemView (not served): the layout of a list item and the id of the
 * binding variable that receives the item.
 */
package com.kelin.mvvmlight.collectionadapter;

public final class ItemView {
    private final int bindingVariable;
    private final int layoutRes;

    private ItemView(int bindingVariable, int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
    }

    public static ItemView of(int bindingVariable, int layoutRes) {
        return new ItemView(bindingVariable, layoutRes);
    }

    public int bindingVariable() {
        return bindingVariable;
    }

    public int layoutRes() {
        return layoutRes;
    }
}
