/*
 * Shows one map search result as a two-line row, taken from the AMap PoiItem handed to
 * setAddressInfo. The item is a plain object with no observers, so the row refreshes only when
 * setAddressInfo is called again or all bindings are invalidated. Setting the item raises a flag
 * and requests a rebind; executeBindings reads the item at that time and writes both texts
 * together.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;

/**
 * Binds one search result (PoiItem) to item_address_search: its title and, below it, its
 * address (snippet). Bit 0x1 is a new item, 0x2 a full rebind.
 */
public class ItemAddressSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private PoiItem mAddressInfo;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAddressSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots: the PoiItem's fields are read once per pass and never watched.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the title and 2 the address, both found by their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass writes both texts even before any
            // item is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only addressInfo is accepted, and any other id returns false; a non-PoiItem value fails
        // the cast.
        if (BR.addressInfo == variableId) {
            setAddressInfo((PoiItem) variable);
            return true;
        }
        return false;
    }

    public void setAddressInfo(@Nullable PoiItem AddressInfo) {
        // Stored now and shown on the next pass; two calls before that pass show only the last
        // item.
        this.mAddressInfo = AddressInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addressInfo);
        super.requestRebind();
    }

    @Nullable
    public PoiItem getAddressInfo() {
        return mAddressInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is registered, so edits made to the PoiItem after it is set do not
        // reach the views on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setAddressInfo call that races with this
            // pass schedules a new pass rather than being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PoiItem addressInfo = mAddressInfo;
        String addressInfoTitle = null;
        String addressInfoSnippet = null;
        // A null item leaves both texts null, which clears the views.
        if ((dirtyFlags & 0x3L) != 0 && addressInfo != null) {
            addressInfoTitle = addressInfo.getTitle();
            addressInfoSnippet = addressInfo.getSnippet();
        }
        // Both texts are written whenever either bit is set; there is no per-field check, so a new
        // item always rewrites the title and the address even if only one of them differs.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, addressInfoTitle);
            TextViewBindingAdapter.setText(this.mboundView2, addressInfoSnippet);
        }
    }

    @NonNull
    public static ItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_address_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, followed by the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_address_search, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAddressSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against a root from a different layout; the message carries the tag actually
        // found.
        if (!"layout/item_address_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressSearchBinding(bindingComponent, view);
    }
}
