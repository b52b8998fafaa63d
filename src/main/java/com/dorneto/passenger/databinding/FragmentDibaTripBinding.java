/*
 * Fills one trip layout from a DibaTripAndCarInfo: head portrait and nickname, plate number, start
 * and end addresses, action time, price and count. No observables are watched: super receives 0
 * and onFieldChange returns false. The views therefore refresh only when setTripInfo or
 * invalidateAll is called. Sixteen views are mapped: slots 0 to 8 through binding tags, and slots
 * 9 to 15 by id through sViewsWithIds, exposed for outside code to use. executeBindings walks the
 * nested objects with a null check at each level, then writes all texts and the image in one pass.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;

public class FragmentDibaTripBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 9 to 15 of the bindings array, so mapBindings can find views that
        // carry no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.iv_call, 10);
        sViewsWithIds.put(R.id.iv_status, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
        sViewsWithIds.put(R.id.tv_people, 13);
        sViewsWithIds.put(R.id.et_people, 14);
        sViewsWithIds.put(R.id.btn_pay, 15);
    }
    // views
    @NonNull
    public final android.widget.Button btnPay;
    @NonNull
    public final android.widget.EditText etPeople;
    @NonNull
    public final android.widget.ImageView ivCall;
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView headPortraitView;
    @NonNull
    private final android.widget.TextView plateNoView;
    @NonNull
    private final android.widget.TextView startAddressView;
    @NonNull
    private final android.widget.TextView endAddressView;
    @NonNull
    private final android.widget.TextView actionTimeView;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    private final android.widget.TextView countView;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView tvPeople;
    @NonNull
    public final android.widget.TextView tvRealName;
    @NonNull
    public final android.widget.TextView tvTips;
    // variables
    @Nullable
    private com.dorneto.passenger.data.bean.DibaTripAndCarInfo mTripInfo;

    public FragmentDibaTripBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, but 16 view slots for mapBindings: nine tagged views plus the seven
        // id-mapped ones.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnPay = (android.widget.Button) bindings[15];
        this.etPeople = (android.widget.EditText) bindings[14];
        this.ivCall = (android.widget.ImageView) bindings[10];
        this.ivStatus = (android.widget.ImageView) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the tagged, bound views (slots 0 to 8); views found by id, such
        // as btnPay or etPeople, keep whatever tag the layout gave them.
        this.rootLayout.setTag(null);
        this.headPortraitView = (android.widget.ImageView) bindings[1];
        this.headPortraitView.setTag(null);
        this.plateNoView = (android.widget.TextView) bindings[3];
        this.plateNoView.setTag(null);
        this.startAddressView = (android.widget.TextView) bindings[4];
        this.startAddressView.setTag(null);
        this.endAddressView = (android.widget.TextView) bindings[5];
        this.endAddressView.setTag(null);
        this.actionTimeView = (android.widget.TextView) bindings[6];
        this.actionTimeView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[7];
        this.priceView.setTag(null);
        this.countView = (android.widget.TextView) bindings[8];
        this.countView.setTag(null);
        this.textView = (android.widget.TextView) bindings[9];
        this.tvPeople = (android.widget.TextView) bindings[13];
        this.tvRealName = (android.widget.TextView) bindings[2];
        this.tvRealName.setTag(null);
        this.tvTips = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Sets bit 0x2 so that the first pass fills every view even before any trip is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 lies inside mask 0x3, so a full invalidate runs the same single branch
                // as setTripInfo.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.tripInfo. A value of the wrong type for tripInfo
        // fails on the cast.
        boolean variableSet = true;
        // 21 is the id of the tripInfo variable
        if (BR.tripInfo == variableId) {
            setTripInfo((com.dorneto.passenger.data.bean.DibaTripAndCarInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTripInfo(@Nullable com.dorneto.passenger.data.bean.DibaTripAndCarInfo TripInfo) {
        this.mTripInfo = TripInfo;
        synchronized (this) {
            // Bit 0x1 also lies inside 0x3. Replacing the trip, or setting the same object again,
            // rebinds every view, because changes inside the object are not watched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tripInfo);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.passenger.data.bean.DibaTripAndCarInfo getTripInfo() {
        return mTripInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no slot exists to dispatch on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setTripInfo arriving mid-pass sets
        // a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.dorneto.passenger.data.bean.CarUserInfo tripInfoRegisterCarDTO = null;
        java.lang.String tripInfoRegisterUserDTONickname = null;
        java.lang.String tripInfoCount = null;
        com.dorneto.passenger.data.bean.UserInfo tripInfoRegisterUserDTO = null;
        java.lang.String tripInfoDebaLineTripDTOPrice = null;
        com.dorneto.passenger.data.bean.DebaLineTripDTOBean tripInfoDebaLineTripDTO = null;
        java.lang.String tripInfoRegisterUserDTOHeadPortrait = null;
        java.lang.String tripInfoRegisterCarDTOPlateNo = null;
        java.lang.String tripInfoDebaLineTripDTOEndAddress = null;
        java.lang.String tripInfoDebaLineTripDTOActionTime = null;
        java.lang.String tripInfoDebaLineTripDTOStartAddress = null;
        // Every local starts as null, so a null tripInfo leaves each text view with a null text
        // and the portrait loader with a null URL.
        com.dorneto.passenger.data.bean.DibaTripAndCarInfo tripInfo = mTripInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each nested object is read once here, and each level is checked before its
                // getters are called.
                if (tripInfo != null) {
                    // read tripInfo.registerUserDTO
                    tripInfoRegisterUserDTO = tripInfo.getRegisterUserDTO();
                    // read tripInfo.count
                    tripInfoCount = tripInfo.getCount();
                    // read tripInfo.registerCarDTO
                    tripInfoRegisterCarDTO = tripInfo.getRegisterCarDTO();
                    // read tripInfo.debaLineTripDTO
                    tripInfoDebaLineTripDTO = tripInfo.getDebaLineTripDTO();
                }


                // For example, a trip whose registerUserDTO is null still shows its plate and
                // addresses, while the nickname and portrait URL stay null.
                if (tripInfoRegisterUserDTO != null) {
                    // read tripInfo.registerUserDTO.headPortrait
                    tripInfoRegisterUserDTOHeadPortrait = tripInfoRegisterUserDTO.getHeadPortrait();
                    // read tripInfo.registerUserDTO.nickname
                    tripInfoRegisterUserDTONickname = tripInfoRegisterUserDTO.getNickname();
                }

                if (tripInfoRegisterCarDTO != null) {
                    // read tripInfo.registerCarDTO.plateNo
                    tripInfoRegisterCarDTOPlateNo = tripInfoRegisterCarDTO.getPlateNo();
                }

                // A null debaLineTripDTO leaves the start and end addresses, time and price all
                // null together.
                if (tripInfoDebaLineTripDTO != null) {
                    // read tripInfo.debaLineTripDTO.endAddress
                    tripInfoDebaLineTripDTOEndAddress = tripInfoDebaLineTripDTO.getEndAddress();
                    // read tripInfo.debaLineTripDTO.startAddress
                    tripInfoDebaLineTripDTOStartAddress = tripInfoDebaLineTripDTO.getStartAddress();
                    // read tripInfo.debaLineTripDTO.actionTime
                    tripInfoDebaLineTripDTOActionTime = tripInfoDebaLineTripDTO.getActionTime();
                    // read tripInfo.debaLineTripDTO.price
                    tripInfoDebaLineTripDTOPrice = tripInfoDebaLineTripDTO.getPrice();
                }
        }
        // Same mask as the read phase, so values are only written in a pass where they were just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the portrait URL (null when any link is missing), R.mipmap.ic_userphoto and
            // true to the mvvmlight image adapter.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setCircleImageUrlWithHolders(this.headPortraitView, tripInfoRegisterUserDTOHeadPortrait, com.dorneto.passenger.R.mipmap.ic_userphoto, true);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateNoView, tripInfoRegisterCarDTOPlateNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startAddressView, tripInfoDebaLineTripDTOStartAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endAddressView, tripInfoDebaLineTripDTOEndAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionTimeView, tripInfoDebaLineTripDTOActionTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, tripInfoDebaLineTripDTOPrice);
            // count is already a String from getCount and is shown exactly as given, with no
            // formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, tripInfoCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealName, tripInfoRegisterUserDTONickname);
        }
    }

    @NonNull
    public static FragmentDibaTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each overload without a component uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaching to a parent goes through DataBindingUtil, which creates this binding for the
        // inflated root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diba_trip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDibaTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated with a null root and then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_diba_trip, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDibaTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaTripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/fragment_diba_trip_0", the root of this layout before
        // binding, is accepted. Any other tag throws a RuntimeException that includes the tag.
        if (!"layout/fragment_diba_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDibaTripBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
