/*
 * Gives typed access to the about-us layout's root LinearLayout and its version TextView. It binds
 * no data: executeBindings only resets the dirty flag, so callers fill tvVersion themselves.
 * Instances come from inflate or bind, and bind first checks the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.R;

public class FragmentAboutUsBinding extends ViewDataBinding {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places tv_version at slot 1 of the bindings array, looked up by its id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks an invalidation; the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvVersion;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_version, 1);
    }
    
    public FragmentAboutUsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills 2 slots: the tagged root at 0 and tv_version at 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, FragmentAboutUsBinding.sIncludes, FragmentAboutUsBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.tvVersion = (TextView)bindings[1];
        this.setRootTag(root);
        // Leaves one pending binding pass, which only clears the flag.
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
     * Accepts every id and returns true without storing anything.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    @Override
    protected void executeBindings() {
        // Clears the flags under the lock so that hasPendingBindings reports false afterward; no
        // view is touched.
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root's tag in bind.
        return bind(inflater.inflate(R.layout.fragment_about_us, null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any view other than the root of fragment_about_us, including one with no tag, throws
        // RuntimeException.
        if (!"layout/fragment_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutUsBinding(bindingComponent, view);
    }
    
    /**
     * No observable fields are registered (the constructor passes 0), so this always returns
     * false.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
