/*
 * Stand-in for Android-PickerView 3.x's OnItemSelectedListener (not served): told the index a
 * wheel settles on after the user moved it.
 */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
