/*
 * Stand-in for MVVMLight's LayoutManagers (not served): factories of RecyclerView layout managers
 * for the layoutManager binding.
 */
package com.kelin.mvvmlight.collectionadapter.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class LayoutManagers {
    private LayoutManagers() {
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    /**
     * 竖直线性布局
     */
    public static LayoutManagerFactory linear() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }
}
