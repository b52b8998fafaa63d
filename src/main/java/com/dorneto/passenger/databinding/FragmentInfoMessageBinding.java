/*
 * Binds the fragment_info_message layout to an InfoMessageVM. The layout has a loading frame, a
 * SmartRefreshLayout that drives pull-to-refresh and load-more, and a RecyclerView of MessageInfo
 * items. Changes to four observable view-model fields, or a new view model, set bits in the shared
 * dirtyFlags mask under this object's lock. executeBindings then takes and clears that mask and
 * pushes only the affected values into the views through binding adapters. Instances come from the
 * static inflate and bind methods, which check the root's layout tag before constructing.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import android.widget.LinearLayout;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.MessageInfo;
import com.dorneto.passenger.support.widget.loading.LoadingFrameLayout;
import com.dorneto.passenger.support.widget.loading.ViewBindingAdapter;
import com.dorneto.passenger.ui.message.InfoMessageVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentInfoMessageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout boundLinearLayout;
    @NonNull
    private final LoadingFrameLayout boundLoadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    private InfoMessageVM viewModel;

    /**
     * Bit mask of pending updates: 0x1 isRefreshing, 0x2 pageStatus, 0x4 isLoadingmore, 0x8 items,
     * 0x10 view model replaced, 0x20 full rebind. It starts with all bits set, but the
     * constructor's invalidateAll overwrites it with 0x20.
     */
    private long dirtyFlags = -1;

    public FragmentInfoMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed fields, which are local ids 0 to 3 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4);
        // Fills four view slots (root, loading frame, refresh layout, recycler), which are read by
        // index below. Clearing each view's tag after the cast leaves no binding tags on the
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.boundLinearLayout = (LinearLayout) bindings[0];
        this.boundLinearLayout.setTag(null);
        this.boundLoadingLayout = (LoadingFrameLayout) bindings[1];
        this.boundLoadingLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every view, including the
        // layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 alone rather than OR-ing it. Every mask tested in executeBindings
            // (0x31, 0x30, 0x32, 0x34, 0x38, 0x20) contains 0x20, so one pass re-reads and
            // reapplies everything.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves state unchanged. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((InfoMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InfoMessageVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 appears in every read mask except the 0x20-only one. Swapping view models
            // therefore re-reads all fields and re-registers listeners, but does not reset the
            // layout manager.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public InfoMessageVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 isRefreshing, 1 pageStatus, 2
        // isLoadingmore, 3 items. Returning true asks the base class to schedule a rebind, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelPageStatus((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelIsLoadingmore((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelItems((ObservableList<MessageInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        // Only an all-fields notification marks the value dirty; any other fieldId returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageStatus(ObservableInt ViewModelPageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoadingmore(ObservableBoolean ViewModelIsLoadingmore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<MessageInfo> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing the mask inside the lock means a change arriving mid-pass sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsRefreshingGet = false;
        ReplyCommand viewModelOnEmptyRetryCommand = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        boolean viewModelIsLoadingmoreGet = false;
        int viewModelPageStatusGet = 0;
        ObservableList viewModelItems = null;
        InfoMessageVM viewModel = this.viewModel;

        ReplyItemCommand<Integer, View> viewModelOnItemClickCommand = null;
        ItemView viewModelItemView = null;

        // 0x3f is all six bits. With none set, no field is read and each apply block below is
        // skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a refresh-state change sets only 0x1. Then 0x1 & 0x31 is nonzero but 0x1 &
            // 0x32 is zero, so only isRefreshing is re-read and only setRefresh runs.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelIsRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                // Moves the slot-0 listener from the previously watched observable to this one;
                // passing null just drops it.
                updateRegistration(0, viewModelIsRefreshing);
                if (viewModelIsRefreshing != null) {
                    // With no view model or no observable, the value stays false.
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
            }
            // The commands are not observable, so they are re-read only when the view model
            // changes or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableInt viewModelPageStatus = null;
                if (viewModel != null) {
                    // read viewModel.pageStatus
                    viewModelPageStatus = viewModel.pageStatus;
                }
                // Slot 1 watches pageStatus; with no view model the status passed on stays 0.
                updateRegistration(1, viewModelPageStatus);
                if (viewModelPageStatus != null) {
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelIsLoadingmore = null;
                if (viewModel != null) {
                    // read viewModel.isLoadingmore
                    viewModelIsLoadingmore = viewModel.isLoadingmore;
                }
                // Slot 2 watches the load-more flag, which defaults to false when absent.
                updateRegistration(2, viewModelIsLoadingmore);
                if (viewModelIsLoadingmore != null) {
                    viewModelIsLoadingmoreGet = viewModelIsLoadingmore.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                }
                // Slot 3 watches the item list, so structural changes to the list also rebind the
                // adapter.
                updateRegistration(3, viewModelItems);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.retryCommand(this.boundLoadingLayout, viewModelOnEmptyRetryCommand);
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
            // onLoadMoreCommand is read straight from the view model here rather than in the read
            // block, and becomes null when there is no view model.
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onLoadMoreCommand(this.refreshLayout, viewModel != null ? viewModel.onLoadMoreCommand : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.changeLoadingStatus(this.boundLoadingLayout, viewModelPageStatusGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The linear layout manager is installed only on a full rebind, not when only the view
            // model or items change.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The adapter is rebuilt from viewModel.itemView, the items list and the click command
            // whenever items, the view model or the full bit is dirty. The remaining factory and
            // item-id arguments are null.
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
    public static FragmentInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInfoMessageBinding>inflate(inflater, R.layout.fragment_info_message,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_info_message, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentInfoMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInfoMessageBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. A null or different tag fails equals, which
        // rejects views from other layouts before any casting.
        if (!"layout/fragment_info_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInfoMessageBinding(bindingComponent, view);
    }
}
