/*
 * Connects the onGridItemClickCommand layout attribute to a GridView so that each item tap sends
 * its position to a ReplyCommand.
 */
package com.kelin.mvvmlight.bindingadapter.gridview;

import android.databinding.BindingAdapter;
import android.widget.GridView;

import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * GridView相关DataBinding绑定适配类
 */
@SuppressWarnings({"InnerClassMayBeStatic", "UnusedDeclaration"})
public final class ViewBindingAdapter {
    /**
     * GridView Item点击事件
     * @param gridFlowLayout gridView
     * @param onItemClickCommand 具体事件逻辑
     */
    @BindingAdapter(value = {"onGridItemClickCommand"}, requireAll = false)
    public static void onItemClickCommand(GridView gridFlowLayout, final ReplyCommand<Integer> onItemClickCommand) {
            // Replaces any item click listener already set on the grid; a null command makes taps
            // do nothing.
            gridFlowLayout.setOnItemClickListener((parent, view, position, id) -> {
                        if (onItemClickCommand != null){
                            // Only the position is passed, so the third cell gives 2.
                            onItemClickCommand.execute(position);
                        }
                    }
            );
    }
}
