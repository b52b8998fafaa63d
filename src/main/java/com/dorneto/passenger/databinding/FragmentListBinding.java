/*
 * Binds the fragment_list layout to a ListVM. A LoadingFrameLayout shows the page status and a
 * retry action, and a RecyclerView shows the DictInfo items. Changes to the view model's
 * pageStatus or item list, or replacing the view model, set bits in dirtyFlags under this object's
 * lock. executeBindings snapshots and clears those bits and updates only the dependent views. The
 * static inflate and bind methods check the root's layout tag before constructing, and the
 * constructor requests a full first pass.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.dorneto.passenger.data.bean.DictInfo;
import com.dorneto.passenger.support.widget.loading.LoadingFrameLayout;
import com.dorneto.passenger.support.widget.loading.ViewBindingAdapter;
import com.dorneto.passenger.ui.common.ListVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

public class FragmentListBinding extends ViewDataBinding {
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
    @Nullable
    private ListVM viewModel;

    /**
     * Pending-update bits: 0x1 pageStatus, 0x2 items, 0x4 view model replaced, 0x8 full rebind.
     * The initial all-ones value is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public FragmentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields, slots 0 (pageStatus) and 1 (items), which match updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2);
        // Three slots: the root LinearLayout, the loading frame and the recycler. Each tag is
        // cleared once the view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.boundLinearLayout = (LinearLayout) bindings[0];
        this.boundLinearLayout.setTag(null);
        this.boundLoadingLayout = (LoadingFrameLayout) bindings[1];
        this.boundLoadingLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 alone. Every apply mask (0xc, 0xd, 0xe, 0x8) contains it, so a full pass
            // touches every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is handled; other ids return false. A non-ListVM value fails the
            // cast.
            setViewModel((ListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ListVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in masks 0xc, 0xd and 0xe, so a new view model re-reads the retry command,
            // status and items. The layout manager, guarded by 0x8 alone, is not reset.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ListVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration below: 0 is pageStatus and 1 is items. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPageStatus((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList<DictInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPageStatus(ObservableInt ViewModelPageStatus, int fieldId) {
        // Only an all-fields notification marks the value dirty; other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<DictInfo> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock keeps changes that arrive during this
            // pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand viewModelOnEmptyRetryCommand = null;
        int viewModelPageStatusGet = 0;
        ObservableList viewModelItems = null;
        ListVM viewModel = this.viewModel;

        ReplyItemCommand<Integer, View> viewModelOnItemClickCommand = null;
        ItemView viewModelItemView = null;

        // 0xf is all four bits; when none are set, every read and apply block is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // The retry command is not observable, so it is re-read only for a new view model
            // (0x4) or a full rebind (0x8).
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                }
            }
            // Example: a status change sets 0x1. Then 0x1 & 0xd is nonzero while 0x1 & 0xe and 0x1
            // & 0xc are zero, so only changeLoadingStatus runs.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableInt viewModelPageStatus = null;
                if (viewModel != null) {
                    // read viewModel.pageStatus
                    viewModelPageStatus = viewModel.pageStatus;
                }
                // Moves the slot-0 listener to the current pageStatus observable, or drops it when
                // there is none; the status then stays 0.
                updateRegistration(0, viewModelPageStatus);
                if (viewModelPageStatus != null) {
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                }
                // Watches the items list in slot 1 so list changes rebuild the adapter.
                updateRegistration(1, viewModelItems);
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Passes null when there is no view model.
            ViewBindingAdapter.retryCommand(this.boundLoadingLayout, viewModelOnEmptyRetryCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.changeLoadingStatus(this.boundLoadingLayout, viewModelPageStatusGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The linear layout manager is installed only on a full rebind.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Rebuilds the adapter from itemView, items and the click command when items, the view
            // model or the full bit is dirty. The other factory and id arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (ReplyItemCommand) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pageStatus
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentListBinding>inflate(inflater, R.layout.fragment_list, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds so the tag check still runs.
        return bind(inflater.inflate(R.layout.fragment_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a null or other tag throws before any
        // cast.
        if (!"layout/fragment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListBinding(bindingComponent, view);
    }
}
