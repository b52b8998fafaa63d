/*
 * Binds one text view to the description of a DictInfo item. Instances come from inflate or bind,
 * which check the root view's tag before construction. setDictInfo (or setVariable) stores the
 * item, sets bit 1 of mDirtyFlags and asks for a rebind, while invalidateAll sets bit 2.
 * executeBindings then takes and clears the flags under the object lock and copies getDescr() into
 * the view when either bit is set.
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

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DictInfo;

public class ItemTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView mboundView0;
    /**
     * Bit 1 means a new DictInfo was set and bit 2 means a full refresh was asked for. Zero means
     * the view already matches the current state. Every read and write happens inside a
     * synchronized block.
     */
    private long mDirtyFlags;
    @Nullable
    private DictInfo mDictInfo;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // One slot is asked for because the layout has a single bound view, the root text view at
        // index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView)bindings[0];
        // Clearing the tag removes the binding marker from the view once it has been mapped.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Forces a first pass, so the view is filled even if no DictInfo is ever set. With no item
        // it gets null text.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough here, because bit 2 alone makes
            // executeBindings rewrite the view.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the dictInfo id is accepted, and any other id returns false. A non-null object of
        // another type fails the cast with a ClassCastException.
        if (BR.dictInfo == variableId) {
            this.setDictInfo((DictInfo)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDictInfo(@Nullable DictInfo DictInfo) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mDictInfo = DictInfo;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.dictInfo);
        super.requestRebind();
    }

    @Nullable
    public DictInfo getDictInfo() {
        return this.mDictInfo;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags before reading mDictInfo means a setDictInfo call during this
            // pass sets bit 1 again and leads to another pass instead of being lost.
            this.mDirtyFlags = 0;
        }

        DictInfo dictInfo = this.mDictInfo;
        String dictInfoDescr = null;
        // For example, a setDictInfo call before the first pass leaves the flags at 2 | 1 = 3, so
        // changedFlags is 3 and the text is written. Flags of 0 skip both steps below.
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L && dictInfo != null) {
            dictInfoDescr = dictInfo.getDescr();
        }

        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView0, dictInfoDescr);
        }

    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_text, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_text carries this tag. Any other view, including one with
        // no tag, raises a RuntimeException naming the tag it found.
        if ("layout/item_text_0".equals(view.getTag())) {
            return new ItemTextBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the constructor passed 0 as the
        // field count.
        return false;
    }
}
