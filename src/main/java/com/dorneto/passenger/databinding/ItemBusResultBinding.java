/*
 * Binds one BusTimeInfo to a row layout of five text views. A caller creates the row through the
 * static inflate or bind methods, then passes a BusTimeInfo to setBusInfo or setVariable. That
 * call records a dirty bit and requests a rebind. The data binding framework later runs
 * executeBindings, which copies start time, start and end address, start station and car type into
 * the views. mDirtyFlags is the state shared between the setters and executeBindings, and every
 * read or write of it holds the instance lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.BusTimeInfo;

public class ItemBusResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvEndAddress;
    @NonNull
    private final TextView tvStartAddress;
    @NonNull
    private final TextView tvStartStation;
    @NonNull
    private final TextView tvStartTime;
    @NonNull
    private final TextView tvCarType;
    // variables
    @Nullable
    private BusTimeInfo mBusInfo;
    /**
     * Bit 0x1 marks a new BusTimeInfo and bit 0x2 marks a full refresh. Starting at -1 sets every
     * bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemBusResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six views are collected into slots 0 to 5. There are no included layouts and no id-only
        // views, so every slot is a view the layout tags for binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is reset to null once the view has been picked out of the bindings
        // array.
        this.rootLayout.setTag(null);
        this.tvStartTime = (TextView) bindings[1];
        this.tvStartTime.setTag(null);
        this.tvStartAddress = (TextView) bindings[2];
        this.tvStartAddress.setTag(null);
        this.tvEndAddress = (TextView) bindings[3];
        this.tvEndAddress.setTag(null);
        this.tvCarType = (TextView) bindings[4];
        this.tvCarType.setTag(null);
        this.tvStartStation = (TextView) bindings[5];
        this.tvStartStation.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all five views even if setBusInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
            // because mask 0x3 in executeBindings treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the busInfo variable belongs to this layout. Any other id leaves the binding
        // untouched and reports false.
        if (BR.busInfo == variableId) {
            setBusInfo((BusTimeInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBusInfo(@Nullable BusTimeInfo BusInfo) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value. Null is accepted and later clears all five views.
        this.mBusInfo = BusInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.busInfo);
        super.requestRebind();
    }

    @Nullable
    public BusTimeInfo getBusInfo() {
        return mBusInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so a field change never triggers a
        // rebind here.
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
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String startTime = null;
        String startAddress = null;
        String endAddress = null;
        String startStation = null;

        java.lang.String carType = null;
        BusTimeInfo busInfo = mBusInfo;


        // Example: after setBusInfo the flags are 0x1, and 0x1 & 0x3 is non-zero, so all five
        // getters are read. With a null busInfo every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (busInfo != null) {
                // read busInfo.getStartTime()
                startTime = busInfo.getStartTime();
                // read busInfo.getStartAddress()
                startAddress = busInfo.getStartAddress();
                // read busInfo.getEndAddress()
                endAddress = busInfo.getEndAddress();
                // read busInfo.getStartStation()
                startStation = busInfo.getStartStation();
                // read busInfo.getCarType()
                carType = busInfo.getCarType();
            }
        }
        // All five views are written together whenever either bit is set. There is no per-property
        // tracking, so one changed value rewrites the whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvStartTime, startTime);
            TextViewBindingAdapter.setText(this.tvStartAddress, startAddress);
            TextViewBindingAdapter.setText(this.tvEndAddress, endAddress);
            TextViewBindingAdapter.setText(this.tvCarType, carType);
            TextViewBindingAdapter.setText(this.tvStartStation, startStation);
        }
    }
    @NonNull
    public static ItemBusResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_bus_result and builds this binding for it, honouring root
        // and attachToRoot.
        return DataBindingUtil.<ItemBusResultBinding>inflate(inflater, R.layout.item_bus_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBusResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_bus_result, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBusResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout fails here, with its
        // actual tag in the message, before the constructor casts anything.
        if (!"layout/item_bus_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBusResultBinding(bindingComponent, view);
    }
}
