/*
 * Stand-in for MVVMLight's BindingListViewAdapter (not served): a ListView/GridView adapter that
 * inflates each item's layout with data binding, hands it the item, and follows the changes of an
 * ObservableList.
 */
package com.kelin.mvvmlight.collectionadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

public class BindingListViewAdapter<T> extends BaseAdapter {
    /**
     * 条目id
     */
    public interface ItemIds<T> {
        long getItemId(int position, T item);
    }

    /**
     * 条目是否可点
     */
    public interface ItemIsEnabled<T> {
        boolean isEnabled(int position, T item);
    }

    private final ObservableList.OnListChangedCallback<ObservableList<T>> callback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
                    notifyDataSetChanged();
                }
            };
    private final ItemView itemView;
    private ItemView dropDownItemView;
    private List<T> items = Collections.emptyList();
    private ItemIds<T> itemIds;
    private ItemIsEnabled<T> itemIsEnabled;
    private LayoutInflater inflater;

    public BindingListViewAdapter(ItemView itemView) {
        this.itemView = itemView;
    }

    public ItemView getItemView() {
        return itemView;
    }

    public void setDropDownItemView(ItemView dropDownItemView) {
        this.dropDownItemView = dropDownItemView;
    }

    public void setItemIds(ItemIds<T> itemIds) {
        this.itemIds = itemIds;
    }

    public void setItemIsEnabled(ItemIsEnabled<T> itemIsEnabled) {
        this.itemIsEnabled = itemIsEnabled;
    }

    /**
     * 换数据源：旧的可观察列表解除监听，新的注册监听
     */
    public void setItems(List<T> items) {
        if (items == null) {
            items = Collections.emptyList();
        }
        if (this.items == items) {
            return;
        }
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(callback);
        }
        this.items = items;
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(callback);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return itemIds == null ? position : itemIds.getItemId(position, items.get(position));
    }

    @Override
    public boolean hasStableIds() {
        return itemIds != null;
    }

    @Override
    public boolean isEnabled(int position) {
        return itemIsEnabled == null || itemIsEnabled.isEnabled(position, items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(itemView, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(dropDownItemView == null ? itemView : dropDownItemView, position, convertView, parent);
    }

    private View bindView(ItemView view, int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, view.layoutRes(), parent, false);
        }
        binding.setVariable(view.bindingVariable(), items.get(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
