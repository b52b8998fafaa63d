/*
 * Connects a TruckVM, given through setViewModel or setVariable with BR.viewModel, to three text
 * views and a button in fragment_truck. setViewModel raises bit 0x8 and onFieldChange raises bit 1
 * << slot for each of the three watched ObservableField strings; both then request a rebind.
 * executeBindings copies and clears the bits under the lock, re-registers and reads each string
 * whose bit or the view model bit is set, and rewrites only the matching text, while the click
 * commands are set again only for a new view model or a full rebind.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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
import com.dorneto.passenger.ui.car.truck.TruckVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds a TruckVM to fragment_truck: the start, end and date texts show startAddr, endAddr and
 * selDate, and the clicks run onClick with 2 pick start, 3 pick end, 0 pick date and 1 search.
 * Bits: 0x1 startAddr, 0x2 endAddr, 0x4 selDate, 0x8 the view model, 0x10 a full rebind.
 */
public class FragmentTruckBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The four bound views, all found through binding tags; mboundView4 is the search button.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    /**
     * Null until setViewModel runs; a pass with null writes null texts and null commands.
     */
    @Nullable
    private TruckVM mViewModel;
    /**
     * All bits set at first, so a pass is pending until the constructor narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No view needs an id, since all four bound views are found by binding tags, so there is
        // no id table.
        sViewsWithIds = null;
    }

    public FragmentTruckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 startAddr, 1 endAddr, 2 selDate.
        super(bindingComponent, root, 3);
        // Slot 0 is the root; 1 start, 2 end, 3 date and 4 the search button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        // Each binding tag is cleared once its view is found.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Full-rebind bit 0x10 is part of every mask in executeBindings, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for an object that is not a TruckVM; any other id
            // returns false.
            setViewModel((TruckVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TruckVM ViewModel) {
        // Assigned before bit 0x8 is raised, so the scheduled pass sees the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public TruckVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n raises bit 1 << n; only field id 0, a change of the whole value, counts.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            // Any slot outside 0 to 2 is ignored, which keeps the shift below to the bits 0x1, 0x2
            // and 0x4.
            return false;
        }
        synchronized (this) {
            // Example: selDate is slot 2, so 1L << 2 = 0x4 is raised; in executeBindings only mask
            // 0x1c contains 0x4, so the date text alone is rewritten.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear in one locked step, so a change made during the pass raises bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TruckVM viewModel = mViewModel;
        ReplyCommand<Integer> viewModelOnClick = null;
        String viewModelStartAddrGet = null;
        String viewModelEndAddrGet = null;
        String viewModelSelDateGet = null;
        // 0x18 is view model bit 0x8 plus full-rebind bit 0x10; field changes alone never reach
        // the commands.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            // read viewModel.onClick
            viewModelOnClick = viewModel.onClick;
        }
        // 0x19 adds startAddr's 0x1. updateRegistration points slot 0's listener at the current
        // field, or removes it when the view model or field is null.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> viewModelStartAddr = viewModel != null ? viewModel.startAddr : null;
            updateRegistration(0, viewModelStartAddr);
            if (viewModelStartAddr != null) {
                viewModelStartAddrGet = viewModelStartAddr.get();
            }
        }
        // 0x1a adds endAddr's 0x2 and uses slot 1.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> viewModelEndAddr = viewModel != null ? viewModel.endAddr : null;
            updateRegistration(1, viewModelEndAddr);
            if (viewModelEndAddr != null) {
                viewModelEndAddrGet = viewModelEndAddr.get();
            }
        }
        // 0x1c adds selDate's 0x4 and uses slot 2.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> viewModelSelDate = viewModel != null ? viewModel.selDate : null;
            updateRegistration(2, viewModelSelDate);
            if (viewModelSelDate != null) {
                viewModelSelDateGet = viewModelSelDate.get();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // onClick receives the argument, not the view position, and the numbers do not follow
            // slot order: start sends 2, end 3, date 0 and the button 1.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick, 2);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick, 3);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick, 1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A missing view model or field leaves the string null, and null is passed to setText
            // as is.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelStartAddrGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelEndAddrGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSelDateGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.startAddr
        flag 1 (0x2L): viewModel.endAddr
        flag 2 (0x4L): viewModel.selDate
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_truck into root and returns the binding built for it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_truck, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then lets bind check the root's tag.
        return bind(inflater.inflate(R.layout.fragment_truck, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTruckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not inflated from fragment_truck, or with a null tag, throws here.
        if (!"layout/fragment_truck_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTruckBinding(bindingComponent, view);
    }
}
