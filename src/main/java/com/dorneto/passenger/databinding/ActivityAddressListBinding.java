/*
 * Connects the address-list layout to an AddressListVM. Its views are looked up once; on each
 * rebind the model's observed city name is copied into tvCurrentCity and the model's onClick
 * command is attached to two text views. Changes are kept as bits in mDirtyFlags, set by
 * setViewModel, by invalidateAll and by change callbacks from the observed locationCity field.
 * executeBindings takes and clears those bits under the object lock, then refreshes only the views
 * whose bits are set. The static inflate and bind methods all end in the constructor, which
 * requests the first full rebind.
 */
package com.dorneto.passenger.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.address.city.AddressListVM;

public class ActivityAddressListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and put in slots 3 to 6 of the array
        // that mapBindings fills; slots 0 to 2 hold the views reached through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_city, 3);
        sViewsWithIds.put(R.id.country_lvcountry, 4);
        sViewsWithIds.put(R.id.dialog, 5);
        sViewsWithIds.put(R.id.sidrbar, 6);
    }
    // views
    @NonNull
    public final android.widget.ListView countryLvcountry;
    @NonNull
    public final android.widget.TextView dialog;
    @NonNull
    public final android.widget.EditText etCity;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.dorneto.passenger.support.view.SideBar sidrbar;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCurrentCity;
    // variables
    @Nullable
    private AddressListVM mViewModel;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocationCity = null;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnClick = null;
        com.dorneto.passenger.ui.address.city.AddressListVM viewModel = mViewModel;

        // Mask 0x7 covers every flag, so any change refreshes the city text; calling
        // updateRegistration on slot 0 each time moves the listener to whichever field the current
        // model holds.
        if ((dirtyFlags & 0x7L) != 0) {
                // progress mViewModel.locationCity
                android.databinding.ObservableField<java.lang.String> viewModelLocationCity1 = null;
                if (viewModel != null) {
                    viewModelLocationCity1 = viewModel.locationCity;
                }
                updateRegistration(0, viewModelLocationCity1);


                // Only a new model or a full invalidation (0x6) re-reads onClick; a city-only
                // change has flags 0x1, and 0x1 & 0x6 = 0, so the click commands are left as they
                // were.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read mViewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
                }

                // With no model, or a model whose field is null, the text stays null.
                if (viewModelLocationCity1 != null) {
                    // read mViewModel.locationCity.get()
                    viewModelLocationCity = viewModelLocationCity1.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views get the same onClick command, told apart by the last argument: 0 for
            // tvCancel and 1 for tvCurrentCity.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvCancel, viewModelOnClick, 0);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvCurrentCity, viewModelOnClick, 1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentCity, viewModelLocationCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddressListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots the base class tracks, matching the single
        // locationCity registration in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.countryLvcountry = (android.widget.ListView) bindings[4];
        this.dialog = (android.widget.TextView) bindings[5];
        this.etCity = (android.widget.EditText) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags that located the bound views are cleared, and setRootTag then links root to this
        // binding.
        this.rootLayout.setTag(null);
        this.sidrbar = (com.dorneto.passenger.support.view.SideBar) bindings[6];
        this.tvCancel = (android.widget.TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.tvCurrentCity = (android.widget.TextView) bindings[2];
        this.tvCurrentCity.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR; bit 0x4 alone matches both the 0x7 and 0x6 masks, so
                // every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised and any other id returns false; a value of
        // another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorneto.passenger.ui.address.city.AddressListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorneto.passenger.ui.address.city.AddressListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a model change; listeners on this binding are told of it, then
            // requestRebind schedules the update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.passenger.ui.address.city.AddressListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot 0 is locationCity;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationCity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationCity(android.databinding.ObservableField<java.lang.String> ViewModelLocationCity, int fieldId) {
        // Only a whole-field change (BR._all) sets bit 0x1 and returns true, which lets a rebind
        // be requested; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddressListBinding>inflate(inflater, com.dorneto.passenger.R.layout.activity_address_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // is still checked.
        return bind(inflater.inflate(com.dorneto.passenger.R.layout.activity_address_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddressListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, or one with no tag, is
        // rejected.
        if (!"layout/activity_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.locationCity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
