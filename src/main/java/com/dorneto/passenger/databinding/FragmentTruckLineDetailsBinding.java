/*
 * Shows one TruckInfo, set through setTruckLineInfo or setVariable with BR.truckLineInfo, in five
 * text views of fragment_truck_line_details, and exposes btn_call as a public field. Setting the
 * info raises bit 0x1 and requests a rebind; executeBindings then reads the trip part and the car
 * part through plain getters and writes all five texts in one go. Nothing inside TruckInfo is
 * observed, so changing the object in place shows only after it is set again or invalidateAll is
 * called.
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
import android.widget.Button;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CarUserInfo;
import com.dorneto.passenger.data.bean.TruckInfo;

/**
 * Binds one TruckInfo to fragment_truck_line_details: contact, phone, plate number, address and
 * channel address. btn_call is only looked up; TruckLineDetailsFragment dials. Bit 0x1 is a new
 * info, 0x2 a full rebind.
 */
public class FragmentTruckLineDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The five text views, found through binding tags: contact, phone, plate number, address and
     * channel address in that order.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final Button btnCall;
    /**
     * Null until set; a pass with null blanks all five texts.
     */
    @Nullable
    private TruckInfo mTruckLineInfo;
    /**
     * All bits set at first, so a pass is pending until the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 5 are the texts, found by their binding tags; btn_call is found by id at 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btn_call needs an id entry; slot 6 is the last of the seven the constructor
        // requests.
        sViewsWithIds.put(R.id.btn_call, 6);
    }

    public FragmentTruckLineDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the texts at 1 to 5 and btn_call at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        // Each binding tag is cleared once its view is found.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.btnCall = (Button) bindings[6];
        setRootTag(root);
        // Full-rebind bit 0x2 passes the single 0x3 mask, so the first pass writes all five texts
        // even with no info.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.truckLineInfo == variableId) {
            // The cast throws ClassCastException for an object that is not a TruckInfo; any other
            // id returns false.
            setTruckLineInfo((TruckInfo) variable);
            return true;
        }
        return false;
    }

    public void setTruckLineInfo(@Nullable TruckInfo TruckLineInfo) {
        // Assigned before bit 0x1 is raised, so the scheduled pass reads the new info.
        this.mTruckLineInfo = TruckLineInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.truckLineInfo);
        super.requestRebind();
    }

    @Nullable
    public TruckInfo getTruckLineInfo() {
        return mTruckLineInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can arrive and false requests nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a new info set during the pass schedules another
            // one.
            mDirtyFlags = 0;
        }
        TruckInfo truckLineInfo = mTruckLineInfo;
        TruckInfo.TruckLineTripDTOBean truckLineTripDTO = null;
        CarUserInfo registerCarDTO = null;
        String truckLineTripDTOContact = null;
        CharSequence truckLineTripDTOPhone = null;
        String registerCarDTOPlateNo = null;
        String truckLineTripDTOAddressText = null;
        String truckLineTripDTOChannelAddress = null;
        // 0x3 is a new info (0x1) or a full rebind (0x2); both rewrite all five texts together.
        if ((dirtyFlags & 0x3L) != 0) {
            if (truckLineInfo != null) {
                // With a null info both parts stay null and every text gets null.
                truckLineTripDTO = truckLineInfo.getTruckLineTripDTO();
                registerCarDTO = truckLineInfo.getRegisterCarDTO();
            }
            // A missing part blanks only the views it feeds.
            if (truckLineTripDTO != null) {
                truckLineTripDTOContact = truckLineTripDTO.getContact();
                truckLineTripDTOPhone = truckLineTripDTO.getPhone();
                truckLineTripDTOAddressText = truckLineTripDTO.getAddressText();
                truckLineTripDTOChannelAddress = truckLineTripDTO.getChannelAddress();
            }
            if (registerCarDTO != null) {
                // A car part without a trip part still shows its plate number, and the reverse
                // holds for the other four texts.
                registerCarDTOPlateNo = registerCarDTO.getPlateNo();
            }
            TextViewBindingAdapter.setText(this.mboundView1, truckLineTripDTOContact);
            TextViewBindingAdapter.setText(this.mboundView2, truckLineTripDTOPhone);
            TextViewBindingAdapter.setText(this.mboundView3, registerCarDTOPlateNo);
            TextViewBindingAdapter.setText(this.mboundView4, truckLineTripDTOAddressText);
            TextViewBindingAdapter.setText(this.mboundView5, truckLineTripDTOChannelAddress);
        }
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_truck_line_details into root and returns the binding
        // built for it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_truck_line_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then lets bind check the root's tag.
        return bind(inflater.inflate(R.layout.fragment_truck_line_details, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not inflated from fragment_truck_line_details, or with a null tag, throws here.
        if (!"layout/fragment_truck_line_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTruckLineDetailsBinding(bindingComponent, view);
    }
}
