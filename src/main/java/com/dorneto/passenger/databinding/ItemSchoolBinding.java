/*
 * Binds one TextView to the name of a SchoolInfo: setSchoolInfo or setVariable stores the object,
 * sets dirty bit 0x1 and requests a rebind, and executeBindings later copies getName() into the
 * view. The dirty bits in mDirtyFlags are shared under synchronized(this) by the setter,
 * invalidateAll, hasPendingBindings and executeBindings. Instances come from the static factories,
 * and bind refuses any view whose tag is not this layout's tag.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.SchoolInfo;

public class ItemSchoolBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is found by resource id, so the id map stays null.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.TextView nameView;
    // variables
    @Nullable
    private SchoolInfo mSchoolInfo;

    public ItemSchoolBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot only: index 0 is the root view itself, so the row and the bound TextView are
        // the same view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameView = (android.widget.TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which still passes the 0x3 mask, so the first bind
                // writes the name view even before any SchoolInfo is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.schoolInfo is handled; any other id returns false, and a value that is not a
        // SchoolInfo throws at the cast.
        boolean variableSet = true;
        if (BR.schoolInfo == variableId) {
            setSchoolInfo((SchoolInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSchoolInfo(@Nullable SchoolInfo SchoolInfo) {
        this.mSchoolInfo = SchoolInfo;
        synchronized(this) {
            // ORs in bit 0x1, e.g. 0x2 becomes 0x3 on a fresh binding and 0 becomes 0x1
            // afterwards; the lock keeps this from racing the clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schoolInfo);
        super.requestRebind();
    }
    @Nullable
    public SchoolInfo getSchoolInfo() {
        return mSchoolInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setSchoolInfo call made during binding
            // leaves a new bit and a new rebind request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorneto.passenger.data.bean.SchoolInfo schoolInfo = mSchoolInfo;
        java.lang.String schoolInfoName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null schoolInfo the name stays null and null is passed to setText.
                if (schoolInfo != null) {
                    // read schoolInfo.name
                    schoolInfoName = schoolInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, schoolInfoName);
        }
    }

    @NonNull
    public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_school, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached and must pass the tag check in bind.
        return bind(inflater.inflate(R.layout.item_school, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSchoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, a null tag included, makes bind throw a
        // RuntimeException.
        if (!"layout/item_school_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSchoolBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schoolInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
