/*
 * Holds typed references to the trip dialog's views: a close icon, a title and a check button, all
 * reached through their ids. The layout has no variables or expressions, so executeBindings only
 * clears the dirty flag and writes nothing to the views. Instances come from inflate or bind, and
 * bind first checks the root's layout tag.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.R;

public class ActivityTripDialogBinding extends ViewDataBinding {
    
    
    /**
     * Slots 1, 2 and 3 of the bindings array receive iv_close, tv_title and btn_check, looked up
     * by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Only bit 0x1 is used, meaning invalidated. The -1 start value is replaced by 1 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnCheck;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_close, 1);
        ActivityTripDialogBinding.sViewsWithIds.put(R.id.tv_title, 2);
        ActivityTripDialogBinding.sViewsWithIds.put(R.id.btn_check, 3);
    }
    
    public ActivityTripDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills 4 slots: the root at 0 and the three id-mapped views at 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityTripDialogBinding.sIncludes, ActivityTripDialogBinding.sViewsWithIds);
        this.btnCheck = (Button)bindings[3];
        this.ivClose = (ImageView)bindings[1];
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.tvTitle = (TextView)bindings[2];
        // Ends by invalidating, so hasPendingBindings is true until the first executeBindings
        // runs.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Returns true for every id, although nothing is stored.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    @Override
    protected void executeBindings() {
        // Only clears the flags, so that hasPendingBindings becomes false. There is nothing to
        // write to the views.
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivityTripDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityTripDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_trip_dialog, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityTripDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityTripDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_trip_dialog, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityTripDialogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityTripDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any view other than the root of activity_trip_dialog, including one with no tag, throws
        // RuntimeException.
        if (!"layout/activity_trip_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTripDialogBinding(bindingComponent, view);
    }
    
    /**
     * The constructor registers no observable fields, so this always reports no change.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
