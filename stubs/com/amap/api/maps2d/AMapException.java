/*
 * Stand-in for AMap's 2D map AMapException (AMap needs its servers, a key and a device): a failure
 * with a message for the user.
 */
package com.amap.api.maps2d;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
