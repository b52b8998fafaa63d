/*
 * Stand-in for MVVMLight's BindingCollectionAdapters (not served): binds a list of items to a
 * ListView or GridView through a BindingListViewAdapter.
 */
package com.kelin.mvvmlight.collectionadapter;

import android.databinding.BindingAdapter;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.kelin.mvvmlight.collectionadapter.factories.BindingAdapterViewFactory;

import java.util.List;

public final class BindingCollectionAdapters {
    private BindingCollectionAdapters() {
    }

    /**
     * 列表绑定：条目布局不变时沿用已有适配器，只换数据源；条目布局为空时移除适配器
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"itemView", "items", "adapter", "dropDownItemView", "itemIds", "itemIsEnabled"}, requireAll = false)
    public static <T> void setAdapter(AbsListView listView, ItemView itemView, List<T> items,
                                      BindingAdapterViewFactory factory, ItemView dropDownItemView,
                                      BindingListViewAdapter.ItemIds<T> itemIds,
                                      BindingListViewAdapter.ItemIsEnabled<T> itemIsEnabled) {
        ListAdapter current = listView.getAdapter();
        BindingListViewAdapter<T> adapter = current instanceof BindingListViewAdapter ? (BindingListViewAdapter<T>) current : null;
        if (adapter == null || adapter.getItemView() != itemView) {
            if (adapter != null) {
                adapter.setItems(null);
            }
            adapter = itemView == null ? null
                    : factory == null ? new BindingListViewAdapter<>(itemView) : factory.create(listView, itemView);
            listView.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setDropDownItemView(dropDownItemView);
            adapter.setItemIds(itemIds);
            adapter.setItemIsEnabled(itemIsEnabled);
            adapter.setItems(items);
        }
    }

    /**
     * 绑定表达式里的条目布局参数
     */
    public static ItemView toItemViewArg(ItemView itemView) {
        return itemView;
    }
}
