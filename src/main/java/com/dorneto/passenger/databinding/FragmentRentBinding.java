/*
 * Gives typed access to four views of fragment_rent and binds no data. inflate and bind check the
 * root's layout tag, then the constructor maps each view by id and requests one pass, which only
 * clears the single dirty bit.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.dorneto.passenger.R;

/**
 * Holds the views of fragment_rent. The map, the centre pin with its hint and the locate button
 * are only looked up; RentFragment drives them, and nothing is bound.
 */
public class FragmentRentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivRentLocation;
    @NonNull
    public final ImageView ivTips;
    @NonNull
    public final MapView mapViewRent;
    @NonNull
    public final TextView tvDesc;
    /**
     * All bits set at first; invalidateAll in the constructor narrows it to 0x1, the only bit
     * used.
     */
    private long mDirtyFlags = -1L;

    static {
        // Every view is found by id, at slots 1 to 4. Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rent_location, 1);
        sViewsWithIds.put(R.id.iv_tips, 2);
        sViewsWithIds.put(R.id.map_view_rent, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }

    public FragmentRentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, so onFieldChange never has a change to act on.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and four views filled from sViewsWithIds; the fields below
        // read them in the same order as the ids were put.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivRentLocation = (ImageView) bindings[1];
        this.ivTips = (ImageView) bindings[2];
        this.mapViewRent = (MapView) bindings[3];
        this.tvDesc = (TextView) bindings[4];
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, as nothing but a full rebind ever marks this binding dirty.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass clears the bit.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no variable; any id is accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; the pass only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_rent, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root is unattached and its XML layout params are not
        // applied.
        return bind(inflater.inflate(R.layout.fragment_rent, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies fragment_rent; a null or other tag throws, naming the tag found.
        if (!"layout/fragment_rent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRentBinding(bindingComponent, view);
    }
}
