/*
 * Stand-in for MVVMLight's edittext ViewBindingAdapter (not served): puts the cursor after the
 * bound text.
 */
package com.kelin.mvvmlight.bindingadapter.edittext;

import android.databinding.BindingAdapter;
import android.widget.EditText;

public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /**
     * 光标移到文字末尾
     */
    @BindingAdapter("section")
    public static void setSection(EditText editText, String text) {
        if (text != null) {
            editText.setSelection(Math.min(text.length(), editText.length()));
        }
    }
}
