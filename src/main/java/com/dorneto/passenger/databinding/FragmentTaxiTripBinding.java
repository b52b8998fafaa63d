/*
 * Binds the taxi trip screen's views to two variables: a trip-and-car info object that supplies
 * the avatar, name, plate, company and amount, and a view model whose observable integer allStatus
 * decides which controls show and what the pay button says. Setters and the status change callback
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later copies and clears
 * those bits under the lock, recomputes only the values whose bits are set and pushes them to the
 * views. The status field is registered again on every status pass, so replacing the view model
 * moves the observer to the new field. Every inflate and bind entry point ends in the tag-checked
 * bind method and then the constructor.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter;

public class FragmentTaxiTripBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that have ids but no binding expressions, so mapBindings still finds the map
        // view and the call-success layout, at slots 9 and 10 after the nine bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view_trip, 9);
        sViewsWithIds.put(R.id.ll_call_suc, 10);
    }
    // views
    @NonNull
    public final android.widget.Button btnAlreadyCar;
    @NonNull
    public final android.widget.Button btnPay;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.LinearLayout llCallSuc;
    @NonNull
    public final android.widget.LinearLayout llCompleted;
    @NonNull
    public final com.amap.api.maps2d.MapView mapViewTrip;
    /**
     * Root frame layout at slot 0, kept private, unlike the views exposed through public fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCompany;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPlateNo;
    // variables
    @Nullable
    private com.dorneto.passenger.ui.car.taxi.TaxiTripVM mViewModel;
    @Nullable
    private com.dorneto.passenger.data.bean.DibaTripAndCarInfo mTripInfo;

    // runtime fields
    private long mDirtyFlags = -1L;

    public FragmentTaxiTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is how many observables this binding can watch; allStatus uses local slot 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills an 11-slot array: the bound views by their layout
        // slot, plus the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnAlreadyCar = (android.widget.Button) bindings[8];
        // Bound views have their binding tag cleared; the two id-only views at slots 9 and 10 are
        // left with their tags untouched.
        this.btnAlreadyCar.setTag(null);
        this.btnPay = (android.widget.Button) bindings[7];
        this.btnPay.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.llCallSuc = (android.widget.LinearLayout) bindings[10];
        this.llCompleted = (android.widget.LinearLayout) bindings[5];
        this.llCompleted.setTag(null);
        this.mapViewTrip = (com.amap.api.maps2d.MapView) bindings[9];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompany = (android.widget.TextView) bindings[3];
        this.tvCompany.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[6];
        this.tvMoney.setTag(null);
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvName.setTag(null);
        this.tvPlateNo = (android.widget.TextView) bindings[2];
        this.tvPlateNo.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Makes the first executeBindings pass refresh every view, even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already passes every guard in
                // executeBindings, because masks 0xa and 0xd both contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than tripInfo or viewModel, which tells the caller that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.tripInfo == variableId) {
            setTripInfo((com.dorneto.passenger.data.bean.DibaTripAndCarInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dorneto.passenger.ui.car.taxi.TaxiTripVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; executeBindings then sets all four trip text views to null text and passes
     * a null URL to the avatar adapter.
     */
    public void setTripInfo(@Nullable com.dorneto.passenger.data.bean.DibaTripAndCarInfo TripInfo) {
        this.mTripInfo = TripInfo;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so only the trip-dependent views are refreshed and the
            // status-driven ones are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tripInfo);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.passenger.data.bean.DibaTripAndCarInfo getTripInfo() {
        return mTripInfo;
    }
    /**
     * Bit 0x4 is in mask 0xd, so the status field is read again from the new view model and the
     * observer moves to it.
     */
    public void setViewModel(@Nullable com.dorneto.passenger.ui.car.taxi.TaxiTripVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.passenger.ui.car.taxi.TaxiTripVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot allStatus was registered under, and it is the only
        // observable this binding watches.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllStatus((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllStatus(android.databinding.ObservableField<java.lang.Integer> ViewModelAllStatus, int fieldId) {
        // A whole-object change notification marks bit 0x1, so only the status-driven views are
        // recomputed; returning true asks the framework to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a change that arrives
        // while views are being updated keeps its bit and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorneto.passenger.data.bean.DibaTripAndCarInfo tripInfo = mTripInfo;
        int llCompletedVisibility = 0;
        java.lang.String tripInfoTripDTOAmount = null;
        com.dorneto.passenger.ui.car.taxi.TaxiTripVM viewModel = mViewModel;
        int viewModelAllStatusGet = 0;
        java.lang.String tripInfoRegisterUserDTONickname = null;
        java.lang.String tripInfoRegisterUserDTOHeadPortrait = null;
        boolean viewModelAllStatusIs1 = false;
        boolean viewModelAllStatusIs2 = false;
        java.lang.String tripInfoRegisterCarDTOCompanyName = null;
        java.lang.String tripInfoRegisterCarDTOPlateNo = null;
        com.dorneto.passenger.data.bean.DibaTripInfo tripInfoTripDTO = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelAllStatus = null;
        com.dorneto.passenger.data.bean.UserInfo tripInfoRegisterUserDTO = null;
        com.dorneto.passenger.data.bean.CarUserInfo tripInfoRegisterCarDTO = null;
        int btnAlreadyCarVisibility = 0;
        java.lang.String btnPayText = null;
        boolean viewModelAllStatusIs3 = false;
        boolean btnAlreadyCarVisible = false;

        // Mask 0xa means the trip info was replaced or a full refresh is pending. Each nested
        // object is read only if its parent is non-null, and any null leaves its strings null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (tripInfo != null) {
                    // read tripInfo.registerUserDTO
                    tripInfoRegisterUserDTO = tripInfo.getRegisterUserDTO();
                    // read tripInfo.registerCarDTO
                    tripInfoRegisterCarDTO = tripInfo.getRegisterCarDTO();
                    // read tripInfo.tripDTO
                    tripInfoTripDTO = tripInfo.getTripDTO();
                }


                if (tripInfoRegisterUserDTO != null) {
                    // read tripInfo.registerUserDTO.headPortrait
                    tripInfoRegisterUserDTOHeadPortrait = tripInfoRegisterUserDTO.getHeadPortrait();
                    // read tripInfo.registerUserDTO.nickname
                    tripInfoRegisterUserDTONickname = tripInfoRegisterUserDTO.getNickname();
                }
                if (tripInfoRegisterCarDTO != null) {
                    // read tripInfo.registerCarDTO.plateNo
                    tripInfoRegisterCarDTOPlateNo = tripInfoRegisterCarDTO.getPlateNo();
                    // read tripInfo.registerCarDTO.companyName
                    tripInfoRegisterCarDTOCompanyName = tripInfoRegisterCarDTO.getCompanyName();
                }
                if (tripInfoTripDTO != null) {
                    // read tripInfo.tripDTO.amount
                    tripInfoTripDTOAmount = tripInfoTripDTO.getAmount();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.allStatus
                    viewModelAllStatus = viewModel.allStatus;
                }
                // Registering even when viewModelAllStatus is null removes the listener from a
                // previous view model's field.
                updateRegistration(0, viewModelAllStatus);


                // read ViewDataBinding.safeUnbox(viewModel.allStatus.get())
                viewModelAllStatusGet = ViewDataBinding.safeUnbox(viewModelAllStatus != null ? viewModelAllStatus.get() : null);
                // read ViewDataBinding.safeUnbox(viewModel.allStatus.get()) == 2
                viewModelAllStatusIs2 = (viewModelAllStatusGet) == (2);
                // read ViewDataBinding.safeUnbox(viewModel.allStatus.get()) == 3
                viewModelAllStatusIs3 = (viewModelAllStatusGet) == (3);
                // read ViewDataBinding.safeUnbox(viewModel.allStatus.get()) == 1
                viewModelAllStatusIs1 = (viewModelAllStatusGet) == (1);
            // The bits set in these three branches exist only in the local copy and record which
            // side of each comparison was taken; mDirtyFlags never receives them.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelAllStatusIs2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelAllStatusIs3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelAllStatusIs1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        // Bit 0x10 (status is not 1) is the only gate for the status-4 test
                        // further down.
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewModel.allStatus.get()) == 2 ? View.VISIBLE : View.GONE
                llCompletedVisibility = ((viewModelAllStatusIs2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



                // Status 3 labels the pay button with the already_pay string; every other status,
                // including a missing one, uses the pay string.
                if (viewModelAllStatusIs3) {
                    // read btnPay.getResources().getString(R.string.already_pay)
                    btnPayText = btnPay.getResources().getString(R.string.already_pay);
                }
                else {
                    // read btnPay.getResources().getString(R.string.pay)
                    btnPayText = btnPay.getResources().getString(R.string.pay);
                }
        }
        // Reached only when a status pass ran and the status is not 1. For example, status 4 gives
        // true here, status 1 skips this block and becomes visible in the next step, and status 0,
        // 2 or 3 stays false.
        if ((dirtyFlags & 0x10L) != 0) {
                if(viewModelAllStatusGet == 4) {
                        btnAlreadyCarVisible = true;
                }
                else {
                        btnAlreadyCarVisible = false;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                // read viewModel.allStatus.get() == 4 ? true : viewModel.allStatus.get() == 1
                btnAlreadyCarVisible = (btnAlreadyCarVisible) ? (true) : (viewModelAllStatusIs1);
            if((dirtyFlags & 0xdL) != 0) {
                if(btnAlreadyCarVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read btnAlreadyCarVisible ? View.VISIBLE : View.GONE
                btnAlreadyCarVisibility = ((btnAlreadyCarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passes the head portrait URL to the image adapter with the ic_userphoto mipmap as
            // holder; the boolean true is handed through unchanged.
            ViewBindingAdapter.setCircleImageUrlWithHolders(this.ivAvatar, tripInfoRegisterUserDTOHeadPortrait, R.mipmap.ic_userphoto, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applied only when the status or view model changed or on a full refresh, so a
            // trip-info update never touches these three views. Status 2 alone makes llCompleted
            // VISIBLE.
            this.btnAlreadyCar.setVisibility(btnAlreadyCarVisibility);
            TextViewBindingAdapter.setText(this.btnPay, btnPayText);
            this.llCompleted.setVisibility(llCompletedVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvCompany, tripInfoRegisterCarDTOCompanyName);
            TextViewBindingAdapter.setText(this.tvMoney, tripInfoTripDTOAmount);
            TextViewBindingAdapter.setText(this.tvName, tripInfoRegisterUserDTONickname);
            TextViewBindingAdapter.setText(this.tvPlateNo, tripInfoRegisterCarDTOPlateNo);
        }
    }
    @NonNull
    public static FragmentTaxiTripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTaxiTripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTaxiTripBinding>inflate(inflater, R.layout.fragment_taxi_trip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTaxiTripBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTaxiTripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_taxi_trip, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTaxiTripBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTaxiTripBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root inflated from fragment_taxi_trip, whose tag is
        // layout/fragment_taxi_trip_0; any other view gets a RuntimeException that reports the tag
        // it found.
        if (!"layout/fragment_taxi_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTaxiTripBinding(bindingComponent, view);
    }
    /* flag mapping
        0x1L: viewModel.allStatus
        0x2L: tripInfo
        0x4L: viewModel
        0x8L: invalidate all
        0x10L / 0x20L: viewModel.allStatus.get() == 1 false / true
        0x40L / 0x80L: viewModel.allStatus.get() == 2 false / true
        0x100L / 0x200L: viewModel.allStatus.get() == 3 false / true
        0x400L / 0x800L: btnAlreadyCar hidden / visible
    flag mapping end*/
}
