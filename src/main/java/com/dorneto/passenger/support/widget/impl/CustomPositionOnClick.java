/*
 * Callback interface whose method takes an item object together with an integer index.
 */
package com.dorneto.passenger.support.widget.impl;

public interface CustomPositionOnClick {
    void onClick(Object item, int index);
}
