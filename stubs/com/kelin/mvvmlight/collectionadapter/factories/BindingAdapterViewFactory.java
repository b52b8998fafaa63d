/*
 * Stand-in for MVVMLight's BindingAdapterViewFactory (not served): makes the adapter that
 * BindingCollectionAdapters puts on a ListView or GridView.
 */
package com.kelin.mvvmlight.collectionadapter.factories;

import android.widget.AbsListView;

import com.kelin.mvvmlight.collectionadapter.BindingListViewAdapter;
import com.kelin.mvvmlight.collectionadapter.ItemView;

public interface BindingAdapterViewFactory {
    BindingListViewAdapter create(AbsListView view, ItemView itemView);
}
