/*
 * Callback interface whose one method takes a single object of any type.
 */
package com.dorneto.passenger.support.widget.impl;

public interface CustomOnClick {
    void onClick(Object obj);
}
