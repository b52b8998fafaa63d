/*
 * Stand-in for MVVMLight's BindingRecyclerViewAdapters (not served): binds a list of items and
 * the item commands to a RecyclerView through a BindingRecyclerViewAdapter, and sets its layout
 * manager.
 */
package com.kelin.mvvmlight.collectionadapter.recyclerview;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

public final class BindingRecyclerViewAdapters {
    private BindingRecyclerViewAdapters() {
    }

    /**
     * 列表绑定：条目布局不变时沿用已有适配器，只换数据源和命令；条目布局为空时移除适配器
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"itemView", "items", "adapter", "itemIds", "viewHolder", "onItemClickCommand", "onItemLongClickCommand"}, requireAll = false)
    public static <T> void setAdapter(RecyclerView recyclerView, ItemView itemView, List<T> items,
                                      BindingRecyclerViewAdapterFactory factory,
                                      BindingRecyclerViewAdapter.ItemIds<T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory,
                                      ReplyItemCommand<Integer, View> onItemClickCommand,
                                      ReplyItemCommand<Integer, View> onItemLongClickCommand) {
        RecyclerView.Adapter current = recyclerView.getAdapter();
        BindingRecyclerViewAdapter<T> adapter = current instanceof BindingRecyclerViewAdapter ? (BindingRecyclerViewAdapter<T>) current : null;
        if (adapter == null || adapter.getItemView() != itemView) {
            if (adapter != null) {
                adapter.setItems(null);
            }
            adapter = itemView == null ? null
                    : factory == null ? new BindingRecyclerViewAdapter<>(itemView) : factory.create(recyclerView, itemView);
            if (adapter != null) {
                adapter.setItemIds(itemIds);
            }
            recyclerView.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setItemIds(itemIds);
            adapter.setViewHolderFactory(viewHolderFactory);
            adapter.setOnItemClickCommand(onItemClickCommand);
            adapter.setOnItemLongClickCommand(onItemLongClickCommand);
            adapter.setItems(items);
        }
    }

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory == null ? null : factory.create(recyclerView));
    }
}
