/*
 * Connects the fragment_bus_result_list layout to a BusResultListVM. The LoadingFrameLayout
 * receives the pageStatus integer and a retry command. The RecyclerView receives a linear layout
 * manager and an adapter built from items and itemView. It uses the same dirty-bit scheme: bit 0
 * pageStatus, bit 1 items, bit 2 view model, bit 3 full invalidation. executeBindings takes and
 * clears these bits and updates only the matching views.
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
import com.dorneto.passenger.ui.car.bus.BusResultListVM;

public class FragmentBusResultListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dorneto.passenger.support.widget.loading.LoadingFrameLayout mboundView1;
    /**
     * This is the only public view field; the other two views are reachable only inside this
     * class.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private BusResultListVM mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentBusResultListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the pageStatus ObservableInt and 1 for the items
        // ObservableList.
        super(bindingComponent, root, 2);
        // Three views: the root, the loading layout and the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorneto.passenger.support.widget.loading.LoadingFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is in every mask (0xf, 0xc, 0xe, 0xd, 0x8), so all steps run. It is also
                // the only bit in 0x8, so the layout manager is set only on a full invalidation.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.dorneto.passenger.ui.car.bus.BusResultListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorneto.passenger.ui.car.bus.BusResultListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in masks 0xc, 0xe and 0xd but not 0x8. A new view model therefore refreshes
            // the retry command, adapter and loading status but keeps the existing layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.passenger.ui.car.bus.BusResultListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the updateRegistration slots; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageStatus((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.dorneto.passenger.data.bean.BusTimeInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageStatus(android.databinding.ObservableInt ViewModelPageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.dorneto.passenger.data.bean.BusTimeInfo> ViewModelItems, int fieldId) {
        // Bit 1 matches mask 0xe, which re-reads items and itemView and rebuilds the adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the view updates
        // schedule a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPageStatusGet = 0;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnEmptyRetryCommand = null;
        com.kelin.mvvmlight.collectionadapter.ItemView viewModelItemView = null;
        android.databinding.ObservableInt viewModelPageStatus = null;
        android.databinding.ObservableList<com.dorneto.passenger.data.bean.BusTimeInfo> viewModelItems = null;
        com.dorneto.passenger.ui.car.bus.BusResultListVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // onEmptyRetryCommand is not observed, so it is re-read only on bit 2 or bit 3.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                }
            }
            // items and itemView are read together, but only items gets a listener; itemView is
            // picked up when items or the view model changes.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageStatus
                    viewModelPageStatus = viewModel.pageStatus;
                }
                // If the view model or pageStatus is null, the slot is registered with null and
                // the status passed on stays 0.
                updateRegistration(0, viewModelPageStatus);
                if (viewModelPageStatus != null) {
                    // read viewModel.pageStatus.get()
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.retryCommand(this.mboundView1, viewModelOnEmptyRetryCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a pageStatus change leaves flags at 0x1. 0x1 & 0xd is nonzero but 0x1 & 0xc
            // and 0x1 & 0xe are 0, so only this call runs.
            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.mboundView1, viewModelPageStatusGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The nulls fill the adapter call's remaining optional parameters; items may be null
            // when there is no view model.
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, null, null, null, null, null);
        }
    }

    @NonNull
    public static FragmentBusResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_bus_result_list under root, attaching it only when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bus_result_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBusResultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the tag check below still runs.
        return bind(inflater.inflate(R.layout.fragment_bus_result_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBusResultListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusResultListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag marker.
        if (!"layout/fragment_bus_result_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBusResultListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pageStatus
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
