/*
 * Connects a WalletListVM to the wallet list screen. Commands for retry, refresh, load more and
 * item clicks are pushed onto the loading layout, the refresh layout and the list. Four observable
 * fields of the view model are watched so that their changes reach the views. Setters and observer
 * callbacks only raise bits in mDirtyFlags and request a rebind; executeBindings later snapshots
 * and clears those bits and reapplies only the views whose masks they hit. Replacing the view
 * model rereads every field and moves all four observer registrations to the new objects.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.WalletInfo;
import com.dorneto.passenger.support.widget.loading.LoadingFrameLayout;
import com.dorneto.passenger.ui.user.wallet.WalletListVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds a WalletListVM to fragment_wallet_list: the loading status, refresh and load-more state,
 * the record list, and the retry, refresh, load-more and item-click commands. Bits: 0x1
 * isRefreshing, 0x2 pageStatus, 0x4 isLoadingmore, 0x8 items, 0x10 the view model, 0x20 a full
 * rebind.
 */
public class FragmentWalletListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LoadingFrameLayout loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    private WalletListVM mViewModel;
    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with 0x20 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentWalletListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 isRefreshing, 1 pageStatus, 2 isLoadingmore, 3 items.
        super(bindingComponent, root, 4);
        // Slot 0 is the root, 1 the loading layout, 2 the refresh layout and 3 the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingLayout = (LoadingFrameLayout) bindings[1];
        // Tags on the bound views are cleared once mapBindings has found them; the root keeps the
        // tag set by setRootTag.
        this.loadingLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views get a state even before a view model is set; with
        // none, every command and the list are applied as null, and the flags as false and 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing loses nothing, because 0x20 is part of every mask
            // tested in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or field change until the next executeBindings resets the flags
            // to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable exists, and other ids return false; a value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((WalletListVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable WalletListVM ViewModel) {
        // The reference is only stored here; the views change on the scheduled pass, which reads
        // mViewModel at that time, so if it is set twice before the pass only the last value is
        // bound.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public WalletListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n raises bit 1 << n; only field id 0, a change of the whole value, counts.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletListVM viewModel = mViewModel;
        ReplyCommand viewModelOnEmptyRetryCommand = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        ReplyCommand viewModelOnLoadMoreCommand = null;
        ItemView viewModelItemView = null;
        ObservableList<WalletInfo> viewModelItems = null;
        ReplyItemCommand<Integer, View> viewModelOnItemClickCommand = null;
        boolean viewModelIsRefreshingGet = false;
        boolean viewModelIsLoadingmoreGet = false;
        int viewModelPageStatusGet = 0;

        // The commands are plain fields, reread only on a new view model or a full rebind;
        // replacing one inside the same view model is not picked up by itself.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
            viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
            viewModelOnRefreshCommand = viewModel.onRefreshCommand;
        }
        // Bit 0x8 alone, from a change reported for slot 3, also lands here: the list is
        // re-registered and the adapter set again, while the commands above are skipped.
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                viewModelItemView = viewModel.itemView;
                viewModelItems = viewModel.items;
            }
            // Runs even when viewModel is null; registering null drops the listener on the
            // previous list, so an old view model's list stops triggering passes.
            updateRegistration(3, viewModelItems);
        }
        // Each observable follows the same pattern: re-register the current object, then read its
        // value. With a null field or view model the value stays at the default false or 0.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<Boolean> viewModelIsRefreshing = viewModel != null ? viewModel.isRefreshing : null;
            updateRegistration(0, viewModelIsRefreshing);
            if (viewModelIsRefreshing != null) {
                // safeUnbox turns a null Boolean into false, so an unset isRefreshing reads as not
                // refreshing.
                viewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshing.get());
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableInt viewModelPageStatus = viewModel != null ? viewModel.pageStatus : null;
            updateRegistration(1, viewModelPageStatus);
            if (viewModelPageStatus != null) {
                viewModelPageStatusGet = viewModelPageStatus.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<Boolean> viewModelIsLoadingmore = viewModel != null ? viewModel.isLoadingmore : null;
            updateRegistration(2, viewModelIsLoadingmore);
            if (viewModelIsLoadingmore != null) {
                viewModelIsLoadingmoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadingmore.get());
            }
        }

        // The apply steps mirror the read masks, so each adapter runs only when one of its inputs
        // may have changed; for example, a lone pageStatus change (0x2) calls only
        // changeLoadingStatus.
        if ((dirtyFlags & 0x30L) != 0) {
            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.retryCommand(this.loadingLayout, viewModelOnEmptyRetryCommand);
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.loadingLayout, viewModelPageStatusGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on a full rebind, so a new view model keeps the current layout manager.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // On a full rebind this runs after the layout manager is set; the factory, item-id and
        // view-holder arguments and the last command argument are passed as null.
        if ((dirtyFlags & 0x38L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (ReplyItemCommand) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.setLoadMore(this.refreshLayout, viewModelIsLoadingmoreGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.setRefresh(this.refreshLayout, viewModelIsRefreshingGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.pageStatus
        flag 2 (0x4L): viewModel.isLoadingmore
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    @NonNull
    public static FragmentWalletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating against the parent keeps the XML layout params; attachToRoot decides whether
        // the view is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWalletListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are dropped, then binds
        // directly.
        return bind(inflater.inflate(R.layout.fragment_wallet_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWalletListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalletListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view from any other layout fails here with a
        // RuntimeException rather than later at a cast.
        if (!"layout/fragment_wallet_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWalletListBinding(bindingComponent, view);
    }
}
