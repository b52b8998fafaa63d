/*
 * Gives direct access to the views of the fragment_taxi_call layout: a map, the calling and call
 * panels with their images, car number and time text, and a call button. The constructor maps them
 * and schedules a pass. No observable fields are registered, and executeBindings only clears the
 * dirty bits, so this class pushes no values into the views. The tripInfo variable is only stored
 * and returned. Instances come from inflate or bind, which require the layout/fragment_taxi_call_0
 * root tag.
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

public class FragmentTaxiCallBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // All eight child views are found through these id entries, in slots 1–8; slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view_taxi, 1);
        sViewsWithIds.put(R.id.ll_calling, 2);
        sViewsWithIds.put(R.id.iv_call_ing, 3);
        sViewsWithIds.put(R.id.ll_call, 4);
        sViewsWithIds.put(R.id.tv_car_num, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.iv_car, 7);
        sViewsWithIds.put(R.id.btn_call, 8);
    }
    @NonNull
    public final android.widget.Button btnCall;
    @NonNull
    public final android.widget.ImageView ivCallIng;
    @NonNull
    public final android.widget.ImageView ivCar;
    @NonNull
    public final android.widget.LinearLayout llCall;
    @NonNull
    public final android.widget.LinearLayout llCalling;
    @NonNull
    public final com.amap.api.maps2d.MapView mapViewTaxi;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCarNum;
    @NonNull
    public final android.widget.TextView tvTime;
    @Nullable
    private com.dorneto.passenger.data.bean.TaxiInfo mTripInfo;

    public FragmentTaxiCallBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, so no listener is ever registered and onFieldChange has nothing to
        // route.
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0 plus the eight ids above. Each cast must match the view type in
        // the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCall = (android.widget.Button) bindings[8];
        this.ivCallIng = (android.widget.ImageView) bindings[3];
        this.ivCar = (android.widget.ImageView) bindings[7];
        this.llCall = (android.widget.LinearLayout) bindings[4];
        this.llCalling = (android.widget.LinearLayout) bindings[2];
        this.mapViewTaxi = (com.amap.api.maps2d.MapView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCarNum = (android.widget.TextView) bindings[5];
        this.tvTime = (android.widget.TextView) bindings[6];
        // Ties the root view to this binding so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is enough to mark a pass as pending, so hasPendingBindings reports true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than tripInfo; the value is then ignored.
        boolean variableSet = true;
        // 21: binding id of the tripInfo variable
        if (BR.tripInfo == variableId) {
            // A non-TaxiInfo object passed under this id fails the cast with ClassCastException.
            setTripInfo((com.dorneto.passenger.data.bean.TaxiInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTripInfo(@Nullable com.dorneto.passenger.data.bean.TaxiInfo TripInfo) {
        // Only stores the reference: it sets no dirty bit, sends no property change and requests
        // no rebind.
        this.mTripInfo = TripInfo;
    }
    @Nullable
    public com.dorneto.passenger.data.bean.TaxiInfo getTripInfo() {
        return mTripInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change is ever handled and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits makes hasPendingBindings false again; no view is written in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTaxiCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaxiCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_taxi_call, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTaxiCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaxiCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_taxi_call, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTaxiCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaxiCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from fragment_taxi_call lacks this root tag and is rejected with a
        // RuntimeException.
        if (!"layout/fragment_taxi_call_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTaxiCallBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
