/*
 * Connects the fragment_bus layout's seven views to a BusVM. Four observable strings (startAddr,
 * endAddr, dateStr, timeStr) fill four text views, and the single onClick command is attached to
 * six views, each with its own integer. Changes are tracked as bits in mDirtyFlags: bits 0–3 for
 * the four fields, bit 4 for the view model and bit 5 for a full invalidation. setViewModel, the
 * field-change callbacks and invalidateAll set bits and request a rebind. executeBindings then
 * takes and clears the bits under the lock and re-reads and re-applies only the values whose masks
 * match.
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
import com.dorneto.passenger.ui.car.bus.BusVM;

public class FragmentBusBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; every view is reached by its index in the array
     * that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    @Nullable
    private BusVM mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20. Every
     * read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentBusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, local field ids 0–3. updateRegistration and
        // onFieldChange use the same ids.
        super(bindingComponent, root, 4);
        // The 7 is the view count, so bindings holds indices 0–6 in the order the fields below are
        // assigned.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every value and attaches every
        // command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) appears in every mask in executeBindings (0x3f, 0x31, 0x30, 0x32,
                // 0x34, 0x38), so setting it alone makes every branch run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a
            // value of the wrong type fails the cast.
            if (BR.viewModel == variableId) {
                setViewModel((com.dorneto.passenger.ui.car.bus.BusVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorneto.passenger.ui.car.bus.BusVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is in every mask except the outer one's other bits, so a new view
            // model, including null, re-reads all four fields, re-registers their listeners and
            // re-attaches the click command.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.passenger.ui.car.bus.BusVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration: 0 timeStr, 1 dateStr, 2
        // endAddr, 3 startAddr. Returning true reports that a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDateStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEndAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStartAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeStr(android.databinding.ObservableField<java.lang.String> ViewModelTimeStr, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; any other property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 matches mask 0x31, which refreshes only mboundView5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateStr(android.databinding.ObservableField<java.lang.String> ViewModelDateStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 matches mask 0x32, which refreshes only mboundView4.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndAddr(android.databinding.ObservableField<java.lang.String> ViewModelEndAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 matches mask 0x34, which refreshes only mboundView3.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartAddr(android.databinding.ObservableField<java.lang.String> ViewModelStartAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 matches mask 0x38, which refreshes only mboundView1.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeStrGet = null;
        java.lang.String viewModelDateStrGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        java.lang.String viewModelEndAddrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeStr = null;
        android.databinding.ObservableField<java.lang.String> viewModelDateStr = null;
        // The view model is read once, so a concurrent setViewModel cannot mix two models within
        // one pass.
        com.dorneto.passenger.ui.car.bus.BusVM viewModel = mViewModel;
        java.lang.String viewModelStartAddrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddr = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddr = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a timeStr change leaves flags at 0x1. Since 0x1 & 0x31 is nonzero this
            // branch runs, while 0x1 & 0x30 is 0, so the click commands are left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeStr
                    viewModelTimeStr = viewModel.timeStr;
                }
                // If the view model or the field is null, slot 0 is registered with null and the
                // text is later set to null.
                updateRegistration(0, viewModelTimeStr);
                if (viewModelTimeStr != null) {
                    // read viewModel.timeStr.get()
                    viewModelTimeStrGet = viewModelTimeStr.get();
                }
            }
            // onClick is a plain field, not an observable, so it is re-read only when bit 4 or bit
            // 5 is set.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.onClick;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateStr
                    viewModelDateStr = viewModel.dateStr;
                }
                updateRegistration(1, viewModelDateStr);
                if (viewModelDateStr != null) {
                    // read viewModel.dateStr.get()
                    viewModelDateStrGet = viewModelDateStr.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.endAddr
                    viewModelEndAddr = viewModel.endAddr;
                }
                updateRegistration(2, viewModelEndAddr);
                if (viewModelEndAddr != null) {
                    // read viewModel.endAddr.get()
                    viewModelEndAddrGet = viewModelEndAddr.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startAddr
                    viewModelStartAddr = viewModel.startAddr;
                }
                updateRegistration(3, viewModelStartAddr);
                if (viewModelStartAddr != null) {
                    // read viewModel.startAddr.get()
                    viewModelStartAddrGet = viewModelStartAddr.get();
                }
            }
        }
        // From here on the values read above are applied to views; each uses the same mask that
        // guarded its read, so a value is never applied without being re-read.
        if ((dirtyFlags & 0x38L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStartAddrGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The same command goes to six views; only the trailing integer differs (3, 5, 4, 0,
            // 1, 2 for views 1 to 6).
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick, 3);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick, 5);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelOnClick, 4);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick, 0);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelOnClick, 1);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelOnClick, 2);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEndAddrGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDateStrGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeStrGet);
        }
    }

    @NonNull
    public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_bus under root, attaching it only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bus, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_bus, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, for example a root inflated from
        // another layout, by throwing RuntimeException.
        if (!"layout/fragment_bus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.timeStr
        flag 1 (0x2L): viewModel.dateStr
        flag 2 (0x4L): viewModel.endAddr
        flag 3 (0x8L): viewModel.startAddr
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
