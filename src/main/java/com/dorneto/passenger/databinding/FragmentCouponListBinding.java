/*
 * Connects a CouponListVM to a loading frame, a SmartRefreshLayout and a RecyclerView. Setting the
 * view model, or a change in one of its observable fields, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then snapshots and clears the bits and re-reads only the view-model
 * parts whose masks match. It moves the change listeners to the current observables and pushes the
 * values through binding adapters. Each apply block uses the same mask as its read block, so a
 * view only gets a value that was read in the same pass.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.ui.user.coupon.CouponListVM;

public class FragmentCouponListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No id table: mapBindings locates each view by its binding tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.dorneto.passenger.support.widget.loading.LoadingFrameLayout loadingLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    // variables
    @Nullable
    private CouponListVM mViewModel;


    /**
     * All bits set at start, so the first executeBindings takes every branch.
     */
    private long mDirtyFlags = -1L;

    public FragmentCouponListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable listener slots, the local field ids 0 to 3 that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4);

        // By the casts below, slot 0 is the root, slot 1 the loading frame, slot 2 the refresh
        // layout and slot 3 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (com.dorneto.passenger.support.widget.loading.LoadingFrameLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidation bit. Every mask tested in executeBindings includes it,
            // so this alone reaches every branch, including the layout-manager one that only 0x20
            // reaches.
            mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((CouponListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CouponListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in the masks 0x30, 0x38, 0x31, 0x32 and 0x34, so a new view model
            // re-reads every field and command. It is not in 0x20, so the layout manager is not
            // set again.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the binding itself. requestRebind then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public CouponListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isRefreshing, 1 pageStatus, 2
        // isLoadingmore, 3 items. A true result means a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPageStatus((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingmore((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.dorneto.passenger.data.bean.CouponInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        // Only a whole-value notification (BR._all) marks the bit. Any other fieldId is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageStatus(android.databinding.ObservableInt ViewModelPageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingmore(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoadingmore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.dorneto.passenger.data.bean.CouponInfo> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A change arriving mid-run sets fresh
        // bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are what the views receive when the view model or one of
        // its fields is null.
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnEmptyRetryCommand = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsLoadingmoreGet = false;
        com.kelin.mvvmlight.collectionadapter.ItemView viewModelItemView = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMoreCommand = null;
        com.dorneto.passenger.ui.user.coupon.CouponListVM viewModel = mViewModel;
        int viewModelPageStatusGet = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsRefreshing = null;
        android.databinding.ObservableInt viewModelPageStatus = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsLoadingmore = null;
        android.databinding.ObservableList<com.dorneto.passenger.data.bean.CouponInfo> viewModelItems = null;
        com.kelin.mvvmlight.command.ReplyItemCommand<java.lang.Integer, android.view.View> viewModelOnItemClickCommand = null;

        // 0x3f covers all six flags, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {



            // Commands are plain references, so they are re-read only for a new view model or full
            // invalidation (0x10 or 0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
            }
            // The items bit (0x8) is in this mask, so a list notification re-reads items, itemView
            // and the click command together.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onItemClickCommand
                        viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Moves the slot-3 listener to the current list. A null list just drops the
                    // old registration.
                    updateRegistration(3, viewModelItems);
            }
            // Example: isRefreshing.set(true) marks 0x1, so dirtyFlags is 0x1. Only this block
            // (0x31) and the matching apply block match, and setRefresh receives true.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    // Re-registering each pass keeps slot 0 on the field of the current view
                    // model, not on one it replaced.
                    updateRegistration(0, viewModelIsRefreshing);


                    // safeUnbox turns a null Boolean into false.
                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        androidDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshing.get());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.pageStatus
                        viewModelPageStatus = viewModel.pageStatus;
                    }
                    updateRegistration(1, viewModelPageStatus);


                    // The status stays 0 when the view model or pageStatus is null.
                    if (viewModelPageStatus != null) {
                        // read viewModel.pageStatus.get()
                        viewModelPageStatusGet = viewModelPageStatus.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isLoadingmore
                        viewModelIsLoadingmore = viewModel.isLoadingmore;
                    }
                    // Slot 2 follows the current isLoadingmore field, like slots 0 and 1 above.
                    updateRegistration(2, viewModelIsLoadingmore);


                    if (viewModelIsLoadingmore != null) {
                        // read viewModel.isLoadingmore.get()
                        androidDatabindingViewDataBindingSafeUnboxViewModelIsLoadingmoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadingmore.get());
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null command from a missing view model is still passed on, so the views get null
            // instead of keeping the old command.
            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.retryCommand(this.loadingLayout, viewModelOnEmptyRetryCommand);
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Applied under the same mask as the pageStatus read, so the int pushed here is always
            // the one read in this pass.
            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.loadingLayout, viewModelPageStatusGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when 0x20 is set, which happens on the first bind or on invalidateAll,
            // never for a new view model alone.
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The adapter gets the item view, the list and the item-click command. The factory,
            // item ids, view holder factory and the last command are all null.
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory) null, (com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter.ItemIds) null, (com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (com.kelin.mvvmlight.command.ReplyItemCommand) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Pushes the unboxed load-more state, false if the field or view model is missing.
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.setLoadMore(this.refreshLayout, androidDatabindingViewDataBindingSafeUnboxViewModelIsLoadingmoreGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Pushes the unboxed refresh state read under 0x31.
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.setRefresh(this.refreshLayout, androidDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGet);
        }
    }
    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent only supplies layout params unless attachToRoot is true.
        return DataBindingUtil.<FragmentCouponListBinding>inflate(inflater, com.dorneto.passenger.R.layout.fragment_coupon_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then validates the tag in bind.
        return bind(inflater.inflate(com.dorneto.passenger.R.layout.fragment_coupon_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCouponListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCouponListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not "layout/fragment_coupon_list_0", and reports the tag
        // it found.
        if (!"layout/fragment_coupon_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCouponListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.pageStatus
        flag 2 (0x4L): viewModel.isLoadingmore
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
