/*
 * Stand-in for MVVMLight's BindingRecyclerViewAdapter (not served): a RecyclerView adapter that
 * inflates each item's layout with data binding, hands it the item, follows the changes of an
 * ObservableList and passes item clicks on as (position, view).
 */
package com.kelin.mvvmlight.collectionadapter.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.Collections;
import java.util.List;

public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 条目id
     */
    public interface ItemIds<T> {
        long getItemId(int position, T item);
    }

    /**
     * 由条目绑定生成ViewHolder
     */
    public interface ViewHolderFactory {
        RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding);
    }

    private final ObservableList.OnListChangedCallback<ObservableList<T>> callback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }
            };
    private final ItemView itemView;
    private List<T> items = Collections.emptyList();
    private ItemIds<T> itemIds;
    private ViewHolderFactory viewHolderFactory;
    private ReplyItemCommand<Integer, View> onItemClickCommand;
    private ReplyItemCommand<Integer, View> onItemLongClickCommand;
    private LayoutInflater inflater;

    public BindingRecyclerViewAdapter(ItemView itemView) {
        this.itemView = itemView;
    }

    public ItemView getItemView() {
        return itemView;
    }

    public void setItemIds(ItemIds<T> itemIds) {
        if (this.itemIds == null && itemIds != null && !hasObservers()) {
            setHasStableIds(true);
        }
        this.itemIds = itemIds;
    }

    public void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    public void setOnItemClickCommand(ReplyItemCommand<Integer, View> onItemClickCommand) {
        this.onItemClickCommand = onItemClickCommand;
    }

    public void setOnItemLongClickCommand(ReplyItemCommand<Integer, View> onItemLongClickCommand) {
        this.onItemLongClickCommand = onItemLongClickCommand;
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
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds == null ? position : itemIds.getItemId(position, items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemView.layoutRes(), parent, false);
        final RecyclerView.ViewHolder holder = viewHolderFactory == null
                ? new RecyclerView.ViewHolder(binding.getRoot()) {
                }
                : viewHolderFactory.createViewHolder(binding);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickCommand != null && position != RecyclerView.NO_POSITION) {
                onItemClickCommand.execute(position, v);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemLongClickCommand == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            onItemLongClickCommand.execute(position, v);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setVariable(itemView.bindingVariable(), items.get(position));
        binding.executePendingBindings();
    }
}
