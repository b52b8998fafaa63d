/*
 * Binds the fragment_public_bus_line_result layout, a LinearLayout root holding a map view and an
 * included item_public_bus_line layout, to a PublicCarInfo. Setting publicCarInfo sets bit 0x1 and
 * requests a rebind. executeBindings hands the value to the included binding through setCarInfo
 * and then runs that binding's own pending work in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to the included binding, so the two
 * are refreshed and observed together.
 */
package com.dorneto.passenger.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.PublicCarInfo;

public class FragmentPublicBusLineResultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: setIncludes says the root in slot 0 contains item_public_bus_line, whose
        // binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                        new String[] {"item_public_bus_line"},
                        new int[] {1},
                        new int[] {R.layout.item_public_bus_line});
        sViewsWithIds = new android.util.SparseIntArray();
        // The map view is reachable only by id and takes slot 2.
        sViewsWithIds.put(R.id.map_view_result, 2);
    }

    // views
    @NonNull
    public final com.amap.api.maps2d.MapView mapViewResult;
    /**
     * Holds the included layout's own binding, which receives publicCarInfo as its carInfo.
     */
    @Nullable
    private final com.dorneto.passenger.databinding.ItemPublicBusLineBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    // variables
    @Nullable
    private PublicCarInfo mPublicCarInfo;
    // Properties
    private long mDirtyFlags = -1L;

    public FragmentPublicBusLineResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mapViewResult = (com.amap.api.maps2d.MapView) bindings[2];
        this.mboundView0 = (com.dorneto.passenger.databinding.ItemPublicBusLineBinding) bindings[1];
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // this binding's passes.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask, so the first pass hands the current publicCarInfo,
            // possibly null, to the included binding.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh covers the included layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.publicCarInfo == variableId) {
            setPublicCarInfo((PublicCarInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null value is accepted and handed on unchanged in the next pass.
     */
    public void setPublicCarInfo(@Nullable PublicCarInfo PublicCarInfo) {
        this.mPublicCarInfo = PublicCarInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.publicCarInfo);
        super.requestRebind();
    }

    @Nullable
    public PublicCarInfo getPublicCarInfo() {
        return mPublicCarInfo;
    }

    /**
     * Nothing is registered, so a change made inside an existing PublicCarInfo is not noticed
     * here; only calling setPublicCarInfo again refreshes the views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The lifecycle owner goes to the included binding as well, so both follow the same
        // lifecycle.
        mboundView0.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorneto.passenger.data.bean.PublicCarInfo publicCarInfo = mPublicCarInfo;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when the car info was set (0x1) or everything was invalidated (0x2).
            this.mboundView0.setCarInfo(publicCarInfo);
        }
        // Runs the child's pending bindings right after setCarInfo, so the included layout updates
        // in this pass and not a later one.
        executeBindingsOn(mboundView0);
    }
    // util methods
    @NonNull
    public static FragmentPublicBusLineResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPublicBusLineResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPublicBusLineResultBinding>inflate(inflater, com.dorneto.passenger.R.layout.fragment_public_bus_line_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPublicBusLineResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPublicBusLineResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorneto.passenger.R.layout.fragment_public_bus_line_result, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPublicBusLineResultBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPublicBusLineResultBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root's tag is not this layout's tag, so only a view
        // inflated from this layout is accepted.
        if (!"layout/fragment_public_bus_line_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPublicBusLineResultBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): publicCarInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
