/*
 * Fills one trip row, a root RelativeLayout holding five text views. They show the type text,
 * status text, subscribe date, start address and end address of the DibaTripInfo held inside a
 * DibaTripAndCarInfo. setTripInfo (or setVariable) stores the row object, sets bit 1 of
 * mDirtyFlags and schedules a rebind, and invalidateAll sets bit 2. executeBindings takes and
 * resets the flags under the lock, reads the nested trip DTO once, and writes all five texts
 * together whenever either bit was set. Only tvTime is public; the other views stay private to
 * this binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DibaTripAndCarInfo;
import com.dorneto.passenger.data.bean.DibaTripInfo;

public class ItemTripBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public so callers can reach the time view directly. It sits in slot 3 of the bindings array,
     * between the status view and the start-address view.
     */
    @NonNull
    public final TextView tvTime;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Bit 1 marks a new tripInfo and bit 2 marks a full refresh. Zero means nothing is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private DibaTripAndCarInfo mTripInfo;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots, indexes 0 to 5: the root layout and five text views. These indexes decide
        // which value each view shows in executeBindings.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // tvTime comes from slot 3 even though it is assigned last. Swapping this index with
        // another would put the date into the wrong view.
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.setRootTag(root);
        // The first pass runs even when no trip is set, leaving every text empty.
        this.invalidateAll();
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTripBinding>inflate(inflater, R.layout.item_trip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_trip, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_trip with a RuntimeException that names the tag
        // it found.
        if ("layout/item_trip_0".equals(view.getTag())) {
            return new ItemTripBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the tripInfo id is accepted, and other ids return false. A non-null value that is
        // not a DibaTripAndCarInfo fails the cast with a ClassCastException.
        if (BR.tripInfo == variableId) {
            this.setTripInfo((DibaTripAndCarInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setTripInfo(@Nullable DibaTripAndCarInfo TripInfo) {
        // Stored before the flag is raised, so the pass scheduled below reads the new object.
        this.mTripInfo = TripInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.tripInfo);
        // requestRebind schedules executeBindings instead of running the bindings inside this
        // call.
        super.requestRebind();
    }

    @Nullable
    public DibaTripAndCarInfo getTripInfo() {
        return this.mTripInfo;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reset inside the lock, so a setTripInfo call during this pass sets bit 1 again
            // instead of being wiped.
            this.mDirtyFlags = 0;
        }

        DibaTripAndCarInfo tripInfo = this.mTripInfo;
        String tripInfoTripDTOStatusTxt = null;
        DibaTripInfo tripInfoTripDTO = null;
        String tripInfoTripDTOSubscribeDate = null;
        String tripInfoTripDTOTypeText = null;
        String tripInfoTripDTOStartAddress = null;
        String tripInfoTripDTOEndAddress = null;
        // For example, a setTripInfo call after the first pass leaves the flags at 1, and 1 & 3 =
        // 1, so all five texts are rewritten. A pass with flags of 0 writes nothing.
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L) {
            if (tripInfo != null) {
                // The nested DTO is read once here, and every string below is taken from that one
                // reference.
                tripInfoTripDTO = tripInfo.getTripDTO();
            }
            // A null tripInfo or a null trip DTO leaves all five strings null. Every text view is
            // then cleared rather than keeping values from an earlier binding.
            if (tripInfoTripDTO != null) {
                tripInfoTripDTOStatusTxt = tripInfoTripDTO.getStatusTxt();
                tripInfoTripDTOSubscribeDate = tripInfoTripDTO.getSubscribeDate();
                tripInfoTripDTOTypeText = tripInfoTripDTO.getTypeText();
                tripInfoTripDTOStartAddress = tripInfoTripDTO.getStartAddress();
                tripInfoTripDTOEndAddress = tripInfoTripDTO.getEndAddress();
            }
        }

        if (changedFlags != 0L) {
            // The view mapping is: slot 1 gets the type text, slot 2 the status, slot 4 the start
            // address, slot 5 the end address, and tvTime the subscribe date.
            TextViewBindingAdapter.setText(this.mboundView1, tripInfoTripDTOTypeText);
            TextViewBindingAdapter.setText(this.mboundView2, tripInfoTripDTOStatusTxt);
            TextViewBindingAdapter.setText(this.mboundView4, tripInfoTripDTOStartAddress);
            TextViewBindingAdapter.setText(this.mboundView5, tripInfoTripDTOEndAddress);
            TextViewBindingAdapter.setText(this.tvTime, tripInfoTripDTOSubscribeDate);
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never cause a rebind.
        return false;
    }
}
