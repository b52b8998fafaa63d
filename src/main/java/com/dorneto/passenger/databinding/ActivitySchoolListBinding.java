/*
 * Binds the school-list screen's views to a SchoolListVM. The view model's items list and item
 * layout feed the RecyclerView's adapter, its item-click command is handed to that adapter, and
 * its onClick command is attached to tvCancel. setViewModel, invalidateAll and the items-list
 * listener each record a change as a bit in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values to the views. The list is
 * observed through registration slot 0, which each pass that reads it re-points at whatever list
 * the current view model holds.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.SchoolInfo;
import com.dorneto.passenger.ui.car.schoolbus.SchoolListVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

public class ActivitySchoolListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etSchool;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    public final TextView tvCancel;
    private SchoolListVM mViewModel;
    /**
     * Bit 1 means the items list notified a change, bit 2 that a view model was set, and bit 4 a
     * full invalidation; the constructor's invalidateAll overwrites the initial -1 with 4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySchoolListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, used as local field id 0 for the items list.
        super(bindingComponent, root, 1);
        // Four views are collected: tagged views land at their tag index, and et_school lands at
        // index 3 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSchool = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.setRootTag(root);
        // Setting bit 4 here lets the first executeBindings install the layout manager and adapter
        // even before any view model is set.
        this.invalidateAll();
    }

    @NonNull
    public static ActivitySchoolListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySchoolListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_school_list, null, false), component);
    }

    @NonNull
    public static ActivitySchoolListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySchoolListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivitySchoolListBinding>inflate(inflater, R.layout.activity_school_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySchoolListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySchoolListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects a root whose tag is not this layout's, so a view inflated from another layout is
        // not cast into these fields.
        if (!"layout/activity_school_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySchoolListBinding(component, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but the 7 and 6 masks in executeBindings both include it, so
            // every binding is redone.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((SchoolListVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable SchoolListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read onClick, the item command, the item view and the
            // items from the new model; with a null model all of them become null.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SchoolListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableList<SchoolInfo> ViewModelItems, int fieldId) {
        // Only a whole-object notification marks the list dirty; any other field id returns false
        // and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SchoolListVM viewModel = this.mViewModel;
        ItemView viewModelItemView = null;
        ObservableList viewModelItems = null;
        ReplyItemCommand viewModelOnItemClickCommand = null;
        ReplyCommand viewModelOnClick = null;
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                if (viewModel != null) {
                    viewModelOnClick = viewModel.onClick;
                }
            }
            if (viewModel != null) {
                viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                viewModelItemView = viewModel.itemView;
                viewModelItems = viewModel.items;
            }
            // Moves slot 0's listener to the current list, or drops it when the list is null, so a
            // replaced list stops triggering this binding.
            this.updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The layout manager is installed only on a full invalidation (bit 4), not when just
            // the model or the list changes.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Runs for any dirty bit. For example, flags 1 (list changed) re-sets the adapter with
            // the current item view and command, while tvCancel is left alone because 1 & 6 is 0.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (ReplyItemCommand) null);
        }
        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingAdapter.clickCommand(this.tvCancel, viewModelOnClick);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_school, 3);
    }
}
