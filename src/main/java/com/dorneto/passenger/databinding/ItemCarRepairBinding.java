/*
 * Binds a CarStoreInfo to a row layout, putting store name, address and phone into three text
 * views. A GPS image view in the same row is only exposed to callers. Callers create the row
 * through inflate or bind, then set the record with setCarStoreInfo or setVariable. Each set
 * raises a dirty bit and requests a rebind, and executeBindings later reads the three getters and
 * writes the texts. mDirtyFlags is the state shared between those steps, and it is read and
 * cleared under the instance lock.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CarStoreInfo;

public class ItemCarRepairBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // iv_gps has an id but no bound expression, so it is located by id. It lands in slot 4,
        // after the four tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.iv_gps, 4);
    }

    @NonNull
    public final ImageView ivGps;
    @NonNull
    public final TextView tvAddress;
    /**
     * tvAme receives the store name in executeBindings.
     */
    @NonNull
    public final TextView tvAme;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvPhone;
    // variables
    @Nullable
    private CarStoreInfo mCarStoreInfo;
    /**
     * Bit 0x1 means a new CarStoreInfo and 0x2 a full refresh. The value -1 keeps every bit set
     * until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemCarRepairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // ivGps keeps its tag because it was found by id, not by a binding tag. Only the other
        // four views are reset.
        this.ivGps = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvAme = (TextView) bindings[1];
        this.tvAme.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills all three texts even without a record.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit, which mask 0x3 covers just as
            // it covers 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than carStoreInfo is ignored and returns false, so a caller can tell the
        // variable does not belong to this layout.
        if (BR.carStoreInfo == variableId) {
            setCarStoreInfo((CarStoreInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCarStoreInfo(@Nullable CarStoreInfo CarStoreInfo) {
        // A null CarStoreInfo is accepted. The next pass then writes null into all three text
        // views.
        this.mCarStoreInfo = CarStoreInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carStoreInfo);
        super.requestRebind();
    }

    @Nullable
    public CarStoreInfo getCarStoreInfo() {
        return mCarStoreInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves zero observed fields, so this returns false for every input.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock. Bits a setter raises during the pass stay for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carStoreInfoStoreName = null;
        java.lang.String carStoreInfoPhone = null;
        java.lang.String carStoreInfoAddress = null;

        CarStoreInfo carStoreInfo = mCarStoreInfo;


        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is non-zero, so the three getters run
        // if a record is set. Otherwise the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (carStoreInfo != null) {
                // read carStoreInfo.storeName
                carStoreInfoStoreName = carStoreInfo.getStoreName();
                // read carStoreInfo.phone
                carStoreInfoPhone = carStoreInfo.getPhone();
                // read carStoreInfo.address
                carStoreInfoAddress = carStoreInfo.getAddress();
            }
        }
        // Phone, address and store name are rewritten together whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvPhone, carStoreInfoPhone);
            TextViewBindingAdapter.setText(this.tvAddress, carStoreInfoAddress);
            TextViewBindingAdapter.setText(this.tvAme, carStoreInfoStoreName);
        }
    }

    @NonNull
    public static ItemCarRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCarRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCarRepairBinding>inflate(inflater, R.layout.item_car_repair, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCarRepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCarRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.item_car_repair, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCarRepairBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCarRepairBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged as item_car_repair before the constructor casts its views.
        if (!"layout/item_car_repair_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarRepairBinding(bindingComponent, view);
    }
}
