/*
 * Binds the public bus search screen to a PublicBusSearchVM: two one-way text labels for the start
 * and end addresses, a LoadingFrameLayout and a RecyclerView of station entries. Each observable
 * the view model exposes owns one bit in mDirtyFlags, and two more bits mark a replaced view model
 * and a full refresh. Observer callbacks and setViewModel set bits and request a rebind.
 * executeBindings takes and clears the bits, re-reads only the marked sources, and pushes them
 * into the matching views. Nothing flows back from these views into the view model.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.PublicCarStationInfo;
import com.dorneto.passenger.support.widget.loading.LoadingFrameLayout;
import com.dorneto.passenger.ui.car.publicbus.PublicBusSearchVM;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

/**
 * Built only through the static inflate and bind helpers, which check the root tag first.
 */
public class ActivityPublicBusSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull

    private final LinearLayout mboundView0;
    /**
     * Displays viewModel.startAddressStr.
     */
    @NonNull

    private final TextView mboundView1;
    /**
     * Displays viewModel.endAddrStr.
     */
    @NonNull

    private final TextView mboundView2;
    /**
     * Driven by viewModel.pageStatus and handed the empty-state retry command.
     */
    @NonNull

    private final LoadingFrameLayout mboundView3;

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Read once per pass in executeBindings.
     */
    @Nullable
    private PublicBusSearchVM mViewModel;
    /**
     * Bit meanings: 0x1 startAddressStr, 0x2 endAddrStr, 0x4 pageStatus, 0x8 items, 0x10 view
     * model replaced, 0x20 full refresh. The initial -1 is overwritten with 0x20 by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivityPublicBusSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observer slots, matching localFieldId 0 to 3 below.
        super(bindingComponent, root, 4);
        // The 5 bound views sit at indices 0 to 4, as unpacked into the fields that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LoadingFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x20, so setting this bit alone
            // refreshes all views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            // Passing an object that is not a PublicBusSearchVM throws ClassCastException.
            setViewModel((PublicBusSearchVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PublicBusSearchVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of the masks 0x31, 0x32, 0x30, 0x38 and 0x34, so replacing the view
            // model re-reads every source, but not the once-only layout manager setup.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PublicBusSearchVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 start, 1 end, 2 page status, 3
        // items. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStartAddressStr((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelEndAddrStr((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelPageStatus((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelItems((ObservableList<PublicCarStationInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStartAddressStr(ObservableField<java.lang.String> ViewModelStartAddressStr, int fieldId) {
        // Only BR._all notifications set the bit. A true result makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndAddrStr(ObservableField<java.lang.String> ViewModelEndAddrStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageStatus(ObservableInt ViewModelPageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<PublicCarStationInfo> ViewModelItems, int fieldId) {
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
        // The swap happens under the lock, so notifications arriving during the pass set new bits
        // rather than being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemView viewModelItemView = null;
        android.databinding.ObservableList<PublicCarStationInfo> viewModelItems = null;
        java.lang.String viewModelStartAddressStrGet = null;
        PublicBusSearchVM viewModel = mViewModel;
        int viewModelPageStatusGet = 0;
        ObservableInt viewModelPageStatus = null;
        ReplyItemCommand<Integer, View> viewModelOnItemClickCommand = null;
        ReplyCommand viewModelOnEmptyRetryCommand = null;
        java.lang.String viewModelEndAddrStrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddrStr = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddressStr = null;

        // 0x3f is any of the six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is start address, view model or full refresh. Example: an endAddrStr change
            // sets only 0x2, and 0x2 & 0x31 is 0, so the start label is left alone.
            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.startAddressStr
                    viewModelStartAddressStr = viewModel.startAddressStr;
                }
                // Re-targets slot 0 at the current field. A null field leaves the slot
                // unregistered.
                updateRegistration(0, viewModelStartAddressStr);


                if (viewModelStartAddressStr != null) {
                    // read viewModel.startAddressStr.get()
                    viewModelStartAddressStrGet = viewModelStartAddressStr.get();
                }
            }
            // 0x32 is end address, view model or full refresh. A null view model or field yields
            // null text.
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.endAddrStr
                    viewModelEndAddrStr = viewModel.endAddrStr;
                }
                updateRegistration(1, viewModelEndAddrStr);


                if (viewModelEndAddrStr != null) {
                    // read viewModel.endAddrStr.get()
                    viewModelEndAddrStrGet = viewModelEndAddrStr.get();
                }
            }
            // 0x30 holds only the view model and full-refresh bits, because the retry command is a
            // plain field that cannot notify.
            if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                }
            }
            // 0x38 re-reads the list, item layout and click command together, since setAdapter
            // takes them as one call.
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Moves the list observer in slot 3 to the current items list.
                updateRegistration(3, viewModelItems);
            }
            // 0x34 is page status, view model or full refresh. The status defaults to 0 when it
            // cannot be read.
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.pageStatus
                    viewModelPageStatus = viewModel.pageStatus;
                }
                updateRegistration(2, viewModelPageStatus);


                if (viewModelPageStatus != null) {
                    // read viewModel.pageStatus.get()
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null string is passed straight through to the label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStartAddressStrGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEndAddrStrGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs whenever the view model changes, so a null view model passes a null retry
            // command.
            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.retryCommand(this.mboundView3, viewModelOnEmptyRetryCommand);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.mboundView3, viewModelPageStatusGet);
        }
        // Only a full refresh installs the linear layout manager. Swapping the view model keeps
        // the existing one.
        if ((dirtyFlags & 0x20L) != 0) {

            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Rows come from viewModel.items, shaped by itemView through toItemViewArg, and taps
            // go to onItemClickCommand. Factory, id, holder and second command are passed as null.
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (com.kelin.mvvmlight.command.ReplyItemCommand) null);
        }
    }


    @NonNull
    public static ActivityPublicBusSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublicBusSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the optional parent so layout params can be derived, attaching only if
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityPublicBusSearchBinding>inflate(inflater, R.layout.activity_public_bus_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublicBusSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublicBusSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation without a parent is followed directly by bind, which performs the tag check.
        return bind(inflater.inflate(R.layout.activity_public_bus_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublicBusSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublicBusSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one without a tag, is rejected with RuntimeException.
        if (!"layout/activity_public_bus_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublicBusSearchBinding(bindingComponent, view);
    }
}
