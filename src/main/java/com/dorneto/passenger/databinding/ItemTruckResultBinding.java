/*
 * Fills one truck result row: a round avatar image and four texts. They are drawn from three
 * separate parts of a TruckInfo: the truck line trip, the registered user and the registered car.
 * setTripInfo (or setVariable) stores the TruckInfo, sets bit 1 of mDirtyFlags and schedules a
 * rebind, and invalidateAll sets bit 2. executeBindings takes the flags under the lock and, when a
 * bit was set, reads all three parts again and rewrites the image and every text. A missing part
 * therefore blanks only the views that depend on it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CarUserInfo;
import com.dorneto.passenger.data.bean.TruckInfo;
import com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter;

public class ItemTruckResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Bit 1 marks a new TruckInfo and bit 2 a full refresh. Zero means the row is up to date.
     */
    private long mDirtyFlags;
    @Nullable
    private TruckInfo mTripInfo;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTruckResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: the root layout at 0, the avatar image at 1 and the text views at 2 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.setRootTag(root);
        // Runs a first pass, so the row is cleared even before any TruckInfo arrives.
        this.invalidateAll();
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
        // This uses the same BR.tripInfo id as ItemTripBinding, but the value must be a TruckInfo
        // here. Passing a DibaTripAndCarInfo fails the cast with a ClassCastException.
        if (BR.tripInfo == variableId) {
            this.setTripInfo((TruckInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setTripInfo(@Nullable TruckInfo TripInfo) {
        // Assigned before the flag is set, so the pass scheduled below sees the new value.
        this.mTripInfo = TripInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.tripInfo);
        super.requestRebind();
    }

    @Nullable
    public TruckInfo getTripInfo() {
        return this.mTripInfo;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting under the lock makes a setTripInfo call during this pass raise bit 1
            // again, which leads to another pass.
            this.mDirtyFlags = 0;
        }

        TruckInfo tripInfo = this.mTripInfo;
        String tripInfoTruckLineTripDTOChannelAddress = null;
        TruckInfo.RegisterUserDTOBean tripInfoRegisterUserDTO = null;
        String tripInfoTruckLineTripDTOAddressText = null;
        String tripInfoTruckLineTripDTOContact = null;
        TruckInfo.TruckLineTripDTOBean tripInfoTruckLineTripDTO = null;
        String tripInfoRegisterUserDTOHeadPortrait = null;
        CarUserInfo tripInfoRegisterCarDTO = null;
        String tripInfoRegisterCarDTOPlateNo = null;
        // For example, the flags are 2 after construction, and 2 & 3 = 2, so the row is written
        // even though no TruckInfo was set.
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L) {
            // The three parts are fetched separately, and each may be null on its own.
            if (tripInfo != null) {
                tripInfoTruckLineTripDTO = tripInfo.getTruckLineTripDTO();
                tripInfoRegisterUserDTO = tripInfo.getRegisterUserDTO();
                tripInfoRegisterCarDTO = tripInfo.getRegisterCarDTO();
            }

            // For example, if getRegisterCarDTO() returns null, the contact, address text and
            // channel address still show, while the plate view gets null text.
            if (tripInfoTruckLineTripDTO != null) {
                tripInfoTruckLineTripDTOChannelAddress = tripInfoTruckLineTripDTO.getChannelAddress();
                tripInfoTruckLineTripDTOAddressText = tripInfoTruckLineTripDTO.getAddressText();
                tripInfoTruckLineTripDTOContact = tripInfoTruckLineTripDTO.getContact();
            }

            if (tripInfoRegisterUserDTO != null) {
                tripInfoRegisterUserDTOHeadPortrait = tripInfoRegisterUserDTO.getHeadPortrait();
            }

            if (tripInfoRegisterCarDTO != null) {
                tripInfoRegisterCarDTOPlateNo = tripInfoRegisterCarDTO.getPlateNo();
            }
        }

        if (changedFlags != 0L) {
            // The head-portrait URL, possibly null, goes to the library adapter together with the
            // ic_userphoto resource. That adapter decides how the image is loaded and what is
            // drawn.
            ViewBindingAdapter.setCircleImageUrlWithHolders(this.mboundView1, tripInfoRegisterUserDTOHeadPortrait, R.mipmap.ic_userphoto, true);
            // The view mapping is: slot 2 gets the contact, slot 3 the plate number, slot 4 the
            // address text and slot 5 the channel address.
            TextViewBindingAdapter.setText(this.mboundView2, tripInfoTruckLineTripDTOContact);
            TextViewBindingAdapter.setText(this.mboundView3, tripInfoRegisterCarDTOPlateNo);
            TextViewBindingAdapter.setText(this.mboundView4, tripInfoTruckLineTripDTOAddressText);
            TextViewBindingAdapter.setText(this.mboundView5, tripInfoTruckLineTripDTOChannelAddress);
        }

    }

    @NonNull
    public static ItemTruckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTruckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTruckResultBinding>inflate(inflater, R.layout.item_truck_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTruckResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTruckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then routes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.item_truck_result, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTruckResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTruckResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from item_truck_result pass; any other view raises a
        // RuntimeException naming its tag.
        if ("layout/item_truck_result_0".equals(view.getTag())) {
            return new ItemTruckResultBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never start a rebind.
        return false;
    }
}
