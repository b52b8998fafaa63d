/*
 * Stand-in for MVVMLight's view ViewBindingAdapter (not served): runs a ReplyCommand when a view
 * is clicked, with no argument or with the index the binding gives.
 */
package com.kelin.mvvmlight.bindingadapter.view;

import android.databinding.BindingAdapter;
import android.view.View;

import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /**
     * 点击时执行无参命令
     */
    @BindingAdapter("clickCommand")
    public static void clickCommand(View view, final ReplyCommand clickCommand) {
        view.setOnClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
        });
    }

    /**
     * 点击时以index执行命令，多个控件共用一个命令时区分点击的是谁
     */
    @BindingAdapter({"clickCommand", "clickIndex"})
    public static void clickCommand(View view, final ReplyCommand<Integer> clickCommand, final int index) {
        view.setOnClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute(index);
            }
        });
    }
}
