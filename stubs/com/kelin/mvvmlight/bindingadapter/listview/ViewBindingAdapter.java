/*
 * Stand-in for MVVMLight's listview ViewBindingAdapter (not served): passes the position of a
 * clicked ListView item to a ReplyCommand.
 */
package com.kelin.mvvmlight.bindingadapter.listview;

import android.databinding.BindingAdapter;
import android.widget.ListView;

import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /**
     * ListView Item点击事件
     */
    @BindingAdapter("onItemClickCommand")
    public static void onItemClickCommand(ListView listView, final ReplyCommand<Integer> onItemClickCommand) {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickCommand != null) {
                onItemClickCommand.execute(position);
            }
        });
    }
}
