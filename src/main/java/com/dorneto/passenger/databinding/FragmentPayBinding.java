/*
 * Wires one click command from a PayVM to two views, so taps reach the view model with an index
 * telling which view was tapped. setViewModel flags the change and asks for a pass;
 * executeBindings takes and clears the flags under the lock, then reads onClick and attaches it to
 * both views. The command is read once per pass, so replacing onClick on the same view model takes
 * effect only after another setViewModel or invalidateAll.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.dorneto.passenger.ui.pay.PayVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds a PayVM to fragment_pay: the coupon row runs onClick with 0 and the pay button with 1.
 * Bit 0x1 is a new view model, 0x2 a full rebind.
 */
public class FragmentPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView2;
    @Nullable
    private PayVM mViewModel;
    /**
     * All bits set at first; invalidateAll in the constructor makes it 0x2, so the first pass
     * attaches the command.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields: nothing inside PayVM is watched.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the coupon row and 2 the pay button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        // The lookup tag is cleared once the view is held.
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 still covers a pending 0x1, since the pass tests both
            // bits together.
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
        if (BR.viewModel == variableId) {
            setViewModel((PayVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PayVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending full-rebind bit: after invalidateAll then setViewModel the flags
            // are 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PayVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen in one lock, so a concurrent setViewModel leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        PayVM viewModel = mViewModel;
        ReplyCommand<Integer> viewModelOnClick = null;
        // Example: flags 0x1 give 0x1 & 0x3 = 0x1, so the command is read and attached; flags 0
        // skip the block and leave the current listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model passes a null command to both views.
            if (viewModel != null) {
                // read viewModel.onClick
                viewModelOnClick = viewModel.onClick;
            }
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick, 1);
        }
    }

    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root is not attached and its XML layout params are not
        // applied.
        return bind(inflater.inflate(R.layout.fragment_pay, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else throws with the tag it
        // found.
        if (!"layout/fragment_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPayBinding(bindingComponent, view);
    }
}
