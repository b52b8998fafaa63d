/*
 * Stand-in for MVVMLight's BindingRecyclerViewAdapterFactory (not served): makes the adapter that
 * BindingRecyclerViewAdapters puts on a RecyclerView.
 */
package com.kelin.mvvmlight.collectionadapter.recyclerview.factories;

import android.support.v7.widget.RecyclerView;

import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;

public interface BindingRecyclerViewAdapterFactory {
    BindingRecyclerViewAdapter create(RecyclerView recyclerView, ItemView itemView);
}
