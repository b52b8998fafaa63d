/*
 * Stand-in for android.viewbinding.ViewBinding (artifact com.android.databinding:viewbinding is not
 * served): the one-method interface that the served data-binding library's ViewDataBinding implements.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
