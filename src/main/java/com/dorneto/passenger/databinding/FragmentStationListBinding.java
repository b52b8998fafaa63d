/*
 * Binds the fragment_station_list layout, a LinearLayout holding one RecyclerView, to a
 * StationListVM. Setting the view model, or a whole-object change on its items list, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits, reads the view model's
 * item layout, items and click command, and hands them to the RecyclerView adapter helpers.
 * Instances come from the static inflate and bind methods, and bind first checks the root view's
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

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.address.city.StationListVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyItemCommand;

public class FragmentStationListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private StationListVM mViewModel;

    /**
     * Slot 0 of the bindings array is the root LinearLayout and slot 1 is the RecyclerView. The 1
     * passed to super reserves one observable listener slot, which is used for the view model's
     * items list. Clearing the tags and then calling invalidateAll queues the first full bind.
     */
    public FragmentStationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the all-ones starting value with only the initial-bind bit 0x4. Because
        // 0x4 also falls inside mask 0x7, the next executeBindings still reads the view model and
        // sets the adapter, as well as installing the layout manager.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and leaves the binding
        // unchanged, while a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((StationListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StationListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is marked, so the rebind that follows refreshes the adapter (mask 0x7)
            // but does not install the layout manager again (mask 0x4).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public StationListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items list registered in executeBindings. Returning true tells the base
        // class that the binding is now dirty, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<com.dorneto.passenger.data.bean.AreaTypeInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<com.dorneto.passenger.data.bean.AreaTypeInfo> ViewModelItems, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means that bits set while this pass
        // runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorneto.passenger.ui.address.city.StationListVM viewModel = mViewModel;
        ItemView viewModelItemView = null;
        android.databinding.ObservableList<com.dorneto.passenger.data.bean.AreaTypeInfo> viewModelItems = null;
        ReplyItemCommand<java.lang.Integer, android.view.View> viewModelOnItemClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, the item view, the items and the command stay null and are
                // still passed on below.
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                }
                // The slot-0 listener moves onto the current items list, so later changes to it
                // reach onChangeViewModelItems. Passing null drops any listener held in that slot.
                updateRegistration(0, viewModelItems);


        }
        // Bit 0x4 is set only by invalidateAll. So the linear layout manager is applied on the
        // first bind and after a full invalidation, but not when the view model or the list
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter factory, item ids, view holder factory and second item command are all
            // null. Only the item layout, the list and the click command come from the view model.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, viewModelOnItemClickCommand, (ReplyItemCommand)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentStationListBinding>inflate(inflater, R.layout.fragment_station_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_station_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentStationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStationListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the expected tag, including a view with no tag at all, throws here before
        // any binding is created.
        if (!"layout/fragment_station_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStationListBinding(bindingComponent, view);
    }
}
