/*
 * Binds the car-repair list layout to a CarRepairListVM. A loading frame follows the model's
 * status and retry command, and a RecyclerView gets an adapter built from the model's item list,
 * item layout and item-click command. Four bits in mDirtyFlags record what changed: page status,
 * item list, the model itself, or a full invalidation. executeBindings takes and clears them under
 * the lock, then applies only the updates whose mask matches. The model's pageStatus and items are
 * observed in slots 0 and 1, so changes inside the model set their bits and request a rebind, and
 * the static inflate and bind methods all end in the constructor, which starts with a full
 * invalidation.
 */
package com.dorneto.passenger.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.ui.car.insurance.CarRepairListVM;

public class ActivityCarRepairListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all three bound views are reached through layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.dorneto.passenger.support.widget.loading.LoadingFrameLayout loadingLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private CarRepairListVM mViewModel;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0, so with no model each adapter call gets empty values.
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnEmptyRetryCommand = null;
        com.dorneto.passenger.ui.car.insurance.CarRepairListVM viewModel = mViewModel;
        android.databinding.ObservableInt viewModelPageStatus = null;
        com.kelin.mvvmlight.command.ReplyItemCommand<java.lang.Integer,android.view.View> viewModelOnItemClickCommand = null;
        int viewModelPageStatusGet = 0;
        com.kelin.mvvmlight.collectionadapter.ItemView viewModelItemView = null;
        android.databinding.ObservableList viewModelItems = null;

        // 0xf covers all four bits, so any change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xc is a new model or a full invalidation, the only cases that re-read the
                // retry command, since it is a plain field rather than an observable.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read mViewModel.onEmptyRetryCommand
                        viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                    }
                }
                // Mask 0xe is a list change (0x2), a new model or a full invalidation; registering
                // slot 1 on each pass keeps the list listener on whichever list the current model
                // holds.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // progress mViewModel.itemView
                        viewModelItemView = viewModel.itemView;
                        // progress mViewModel.onItemClickCommand
                        viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                        // progress mViewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(1, viewModelItems);
                }
                // Mask 0xd is a status change (0x1), a new model or a full invalidation. For
                // example, pageStatus firing alone gives flags 0x1: 0x1 & 0xd is nonzero, so the
                // status is applied, while 0x1 & 0xe and 0x1 & 0xc are zero, leaving the adapter
                // and retry command untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read mViewModel.pageStatus
                        viewModelPageStatus = viewModel.pageStatus;
                    }
                    updateRegistration(0, viewModelPageStatus);


                    // With no model or no observable the status stays 0.
                    if (viewModelPageStatus != null) {
                        // read mViewModel.pageStatus.get()
                        viewModelPageStatusGet = viewModelPageStatus.get();
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.retryCommand(this.loadingLayout, viewModelOnEmptyRetryCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.loadingLayout, viewModelPageStatusGet);
        }
        // Bit 0x8 is set only by invalidateAll, so the linear layout manager is installed on the
        // first rebind and after later full invalidations, not when the model or list changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter gets the item layout from toItemViewArg, the observable list and the
            // item-click command; the factory, item-id and view-holder arguments and the final
            // command are passed as null.
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory) null, (com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter.ItemIds) null, (com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (com.kelin.mvvmlight.command.ReplyItemCommand) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCarRepairListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots: pageStatus in 0 and items in 1.
        super(bindingComponent, root, 2);
        // Array of 3: root in slot 0, loadingLayout in 1, recyclerView in 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags that located the bound views are cleared, and setRootTag then links root to this
        // binding.
        this.rootLayout.setTag(null);
        this.loadingLayout = (com.dorneto.passenger.support.widget.loading.LoadingFrameLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x8 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone matches every mask (0xc, 0xd, 0xe and 0x8), so all bindings run,
                // including the layout manager.
                mDirtyFlags = 0x8L;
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
            setViewModel((CarRepairListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CarRepairListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches 0xc, 0xd and 0xe but not 0x8, so a new model refreshes the retry
            // command, status and adapter while the layout manager is left in place.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public CarRepairListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageStatus((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.dorneto.passenger.data.bean.CarStoreInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageStatus(android.databinding.ObservableInt ViewModelPageStatus, int fieldId) {
        // Only a whole-field change (BR._all) sets bit 0x1 and returns true, which leads to a
        // status-only refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.dorneto.passenger.data.bean.CarStoreInfo> ViewModelItems, int fieldId) {
        // Only BR._all sets bit 0x2, which in executeBindings makes the adapter inputs be re-read
        // and the adapter call be repeated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ActivityCarRepairListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarRepairListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCarRepairListBinding>inflate(inflater, com.dorneto.passenger.R.layout.activity_car_repair_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCarRepairListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarRepairListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // is still checked.
        return bind(inflater.inflate(com.dorneto.passenger.R.layout.activity_car_repair_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCarRepairListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarRepairListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, or one with no tag, is
        // rejected.
        if (!"layout/activity_car_repair_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarRepairListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pageStatus
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
