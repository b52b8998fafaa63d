/*
 * Page status codes that ViewBindingAdapter reads to pick which LoadingFrameLayout child to show,
 * or to hide them all.
 */
package com.dorneto.passenger.support.widget.loading;

public class LoadingConstant {

    public static final int EMPTY = 0;

    public static final int LOADING = 1;

    public static final int CONTENT = 2;

    public static final int INVISIBLE = 3;
    /**
     * 加载错误
     */
    public static final int ERROR = -1;

}
