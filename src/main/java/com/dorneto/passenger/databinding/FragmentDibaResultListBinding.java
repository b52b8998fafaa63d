/*
 * Binds a list screen, made of a LinearLayout root holding a LoadingFrameLayout, a
 * SmartRefreshLayout and a RecyclerView, to a DibaResultListVM. It pushes the view model's
 * commands, page status, refresh and load-more flags and item list onto those views. Setters and
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes a snapshot of those bits, clears them and updates only the views whose bits are set. Four
 * observables of the view model are watched under local ids 0 to 3 through updateRegistration,
 * which moves each listener onto whatever object the view model currently holds.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;

public class FragmentDibaResultListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.dorneto.passenger.support.widget.loading.LoadingFrameLayout loadingFrameLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    private com.dorneto.passenger.ui.car.diba.DibaResultListVM mViewModel;

    public FragmentDibaResultListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed here is the number of observable slots, matching the four localFieldId
        // cases in onFieldChange and the ids given to updateRegistration.
        super(bindingComponent, root, 4);
        // Array slots follow the layout's binding tags: 0 is the root, 1 the loading frame, 2 the
        // refresh layout and 3 the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been found, and setRootTag then stores this
        // binding on the root so the view can be traced back to it.
        this.rootLayout.setTag(null);
        this.loadingFrameLayout = (com.dorneto.passenger.support.widget.loading.LoadingFrameLayout) bindings[1];
        this.loadingFrameLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The first pass must set every view, including the layout manager, which is applied only
        // on a full invalidate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x20 is contained in every mask that executeBindings tests (0x30, 0x38,
                // 0x31, 0x32, 0x34, 0x20), so this single bit forces every branch to run. It is
                // also the only bit that makes setLayoutManager run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means some view has not yet been updated. It is read under the
            // same lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller that this layout has no such
        // variable. A value for BR.viewModel that is not a DibaResultListVM fails on the cast.
        boolean variableSet = true;
        // 24 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.dorneto.passenger.ui.car.diba.DibaResultListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorneto.passenger.ui.car.diba.DibaResultListVM ViewModel) {
        // Bit 0x10 lies in masks 0x30, 0x38, 0x31, 0x32 and 0x34, so every value taken from the
        // view model is read again. For example, 0x10 & 0x20 is 0, so the layout manager is not
        // reset.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings; the views change when that pass runs, not inside this
        // setter.
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.passenger.ui.car.diba.DibaResultListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 is isRefreshing, 1 pageStatus,
        // 2 isLoadingmore, 3 items. A true result lets the base class schedule a rebind; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPageStatus((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingmore((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.dorneto.passenger.data.bean.DibaTripAndCarInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Any other fieldId returns false and
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageStatus(android.databinding.ObservableInt ViewModelPageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingmore(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoadingmore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.dorneto.passenger.data.bean.DibaTripAndCarInfo> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass then sets fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when mViewModel is null: null commands, page
        // status 0, both flags false and no items.
        boolean viewModelIsRefreshingGet = false;
        int viewModelPageStatusGet = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsRefreshing = null;
        java.lang.Boolean viewModelIsRefreshingGetBoolean = null;
        com.dorneto.passenger.ui.car.diba.DibaResultListVM viewModel = mViewModel;
        android.databinding.ObservableInt viewModelPageStatus = null;
        boolean viewModelIsLoadingmoreGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnEmptyRetryCommand = null;
        com.kelin.mvvmlight.command.ReplyItemCommand<java.lang.Integer,android.view.View> viewModelOnItemClickCommand = null;
        ItemView viewModelItemView = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsLoadingmore = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMoreCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        android.databinding.ObservableList<com.dorneto.passenger.data.bean.DibaTripAndCarInfo> viewModelItems = null;
        java.lang.Boolean viewModelIsLoadingmoreGetBoolean = null;

        // 0x3f covers all six flag bits; when it is zero, nothing below reads the view model.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced (0x10) or on a full invalidate (0x20).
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
            // Also runs on bit 0x8, when the observed list reports a change.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Runs even when viewModel is null, so that the listener is removed from the old
                // list rather than left attached to it.
                updateRegistration(3, viewModelItems);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    // Registering before reading keeps later isRefreshing changes flowing back
                    // through onFieldChange slot 0.
                    updateRegistration(0, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        viewModelIsRefreshingGetBoolean = viewModelIsRefreshing.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isRefreshing.get())
                    viewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshingGetBoolean);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageStatus
                        viewModelPageStatus = viewModel.pageStatus;
                    }
                    // When pageStatus is null, viewModelPageStatusGet keeps its default of 0, and
                    // changeLoadingStatus receives 0.
                    updateRegistration(1, viewModelPageStatus);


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
                    // Slot 2 follows isLoadingmore the same way slot 0 follows isRefreshing.
                    updateRegistration(2, viewModelIsLoadingmore);


                    if (viewModelIsLoadingmore != null) {
                        // read viewModel.isLoadingmore.get()
                        viewModelIsLoadingmoreGetBoolean = viewModelIsLoadingmore.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isLoadingmore.get())
                    viewModelIsLoadingmoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadingmoreGetBoolean);
            }
        }
        // The second half applies the values, using the same masks as the read phase, so each view
        // is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x30L) != 0) {

            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.retryCommand(this.loadingFrameLayout, viewModelOnEmptyRetryCommand);
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.loadingFrameLayout, viewModelPageStatusGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // A linear layout manager is installed once per full invalidate; setting a new view
            // model never replaces it.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The adapter receives the item view, the items and the click command; the remaining
            // factory, id and command arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, viewModelOnItemClickCommand, (com.kelin.mvvmlight.command.ReplyItemCommand)null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.setLoadMore(this.refreshLayout, viewModelIsLoadingmoreGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no view model, setRefresh receives false through safeUnbox.
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.setRefresh(this.refreshLayout, viewModelIsRefreshingGet);
        }
    }

    @NonNull
    public static FragmentDibaResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each overload without a component uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attaching to a parent, inflation goes through DataBindingUtil, which creates this
        // binding for the inflated root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diba_result_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDibaResultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated with a null root and then checked and bound by
        // bind.
        return bind(inflater.inflate(R.layout.fragment_diba_result_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDibaResultListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaResultListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view of this layout carries the tag "layout/fragment_diba_result_list_0". Any
        // other view, or one already bound, whose tag was replaced by setRootTag, fails here with
        // a RuntimeException naming its tag.
        if (!"layout/fragment_diba_result_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDibaResultListBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.pageStatus
        flag 2 (0x4L): viewModel.isLoadingmore
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
