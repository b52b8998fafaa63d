/*
 * Binds a popup's grid of CateInfo items to a MainVM: the grid adapter is built from the model's
 * item list and item view, and item clicks go to the model's command. Changes are recorded as bits
 * in mDirtyFlags and applied in executeBindings, which takes and clears them under the lock. Only
 * the item list is observed; the model itself has no registration, so a change inside a MainVM
 * that is already set reaches the grid only through its list or a new setPopVM call. Static
 * inflate and bind factories build instances, and bind requires the popupwindow_home_cate layout
 * tag.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CateInfo;
import com.dorneto.passenger.ui.main.MainVM;
import com.kelin.mvvmlight.bindingadapter.gridview.ViewBindingAdapter;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.BindingListViewAdapter;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.factories.BindingAdapterViewFactory;
import com.kelin.mvvmlight.command.ReplyCommand;

public class PopupwindowHomeCateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final GridView mboundView1;
    @Nullable
    private MainVM mPopVM;
    /**
     * Bit 1 marks the item list changed, 2 a new popVM and 4 a full invalidation; the constructor
     * replaces -1 with 4.
     */
    private long mDirtyFlags = -1L;

    public PopupwindowHomeCateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local id, the item list, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Index 0 is the root row and index 1 the grid.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (GridView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.popVM == variableId) {
            this.setPopVM((MainVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPopVM(@Nullable MainVM PopVM) {
        // Unlike the item list, the model gets no registration; its members are read again only
        // when this setter, the list or invalidateAll sets a bit.
        this.mPopVM = PopVM;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.popVM);
        super.requestRebind();
    }

    @Nullable
    public MainVM getPopVM() {
        return this.mPopVM;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangePopVMItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePopVMItems(ObservableList<CateInfo> PopVMItems, int fieldId) {
        // A list change counts only when reported as BR._all; bit 1 then makes the next pass
        // rebuild the adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the bits together under the lock keeps a change that arrives
        // mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MainVM popVM = this.mPopVM;
        // Mask 7 matches any bit, so every pass with work resets the adapter, while 6 matches only
        // a new model or a full invalidation. A list change sets 1, which passes 7 but not 6, so
        // the click command is left unchanged.
        if ((dirtyFlags & 7L) != 0L) {
            ReplyCommand popVMOnItemClick = null;
            ItemView popVMItemView = null;
            ObservableList popVMItems = null;
            if (popVM != null) {
                popVMItems = popVM.items;
                popVMItemView = popVM.itemView;
            }

            // Re-points id 0 to the current list, or drops the registration when the model or list
            // is null.
            this.updateRegistration(0, popVMItems);
            if ((dirtyFlags & 6L) != 0L) {
                if (popVM != null) {
                    popVMOnItemClick = popVM.onItemClick;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                ViewBindingAdapter.onItemClickCommand(this.mboundView1, popVMOnItemClick);
            }

            // Sets the adapter from the current list and item view on every dirty pass, even when
            // both are null; the other adapter options are passed as null.
            BindingCollectionAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemViewArg(popVMItemView), popVMItems, (BindingAdapterViewFactory) null, (ItemView) null, (BindingListViewAdapter.ItemIds) null, (BindingListViewAdapter.ItemIsEnabled) null);
        }

    }

    @NonNull
    public static PopupwindowHomeCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupwindowHomeCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the popupwindow_home_cate layout, which gives bind below its expected tag.
        return DataBindingUtil.inflate(inflater, R.layout.popupwindow_home_cate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupwindowHomeCateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupwindowHomeCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popupwindow_home_cate, null, false), bindingComponent);
    }

    @NonNull
    public static PopupwindowHomeCateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupwindowHomeCateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's marker, so a view from another layout
        // cannot be bound.
        if (!"layout/popupwindow_home_cate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PopupwindowHomeCateBinding(bindingComponent, view);
        }
    }
}
