/*
 * Callback taking any number of strings, such as the date dialog's picked values.
 */
package com.dorneto.passenger.support.widget.impl;

public interface CustomObjectOnClick {
    void onClick(String... args);
}
