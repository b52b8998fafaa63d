/*
 * Binds the public bus line screen to a PublicBusLineVM: a search EditText, a clickable TextView,
 * a LoadingFrameLayout and a RecyclerView. Observers and setters mark stale sources as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose sources are marked. Text typed into etSearch is written back to
 * viewModel.lineStr by an inverse listener, and that write marks lineStr dirty again. Until
 * setViewModel or setVariable supplies a view model, each pass feeds null values and a page status
 * of 0 to the views.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.dorneto.passenger.data.bean.PublicCarInfo;
import com.dorneto.passenger.support.widget.loading.LoadingFrameLayout;
import com.dorneto.passenger.ui.car.publicbus.PublicBusLineVM;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

/**
 * Instances come from the static inflate and bind factories, which accept only a root view
 * carrying this layout's tag.
 */
public class ActivityPublicBusLineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Shows viewModel.lineStr and copies user edits back into it, so the text is bound in both
     * directions.
     */
    @NonNull

    public final EditText etSearch;

    @NonNull

    private final LinearLayout mboundView0;

    @NonNull

    private final TextView mboundView2;

    /**
     * Receives the page status value and the empty-state retry command in executeBindings.
     */
    @NonNull

    private final LoadingFrameLayout mboundView3;

    @NonNull
    public final RecyclerView recyclerView;
    // Writes the edited text back into viewModel.lineStr (two-way binding)
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the text watcher installed in executeBindings reports an edit to etSearch.
        @Override
        public void onChange() {

            // If the view model or its lineStr field is null, the edit is dropped without error.
            String textString = TextViewBindingAdapter.getTextString(etSearch);
            PublicBusLineVM viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

                ObservableField<java.lang.String> viewModelLineStr = viewModel.lineStr;

                boolean viewModelLineStrNotNull = (viewModelLineStr != null);
                if (viewModelLineStrNotNull) {


                    // This set notifies the observer in slot 0, which sets bit 0x1 and schedules a
                    // pass that hands the same string back to etSearch.
                    viewModelLineStr.set(textString);
                }
            }
        }
    };
    /**
     * Read once at the start of each pass, so a view model swapped mid-pass is picked up by the
     * next pass.
     */
    @Nullable
    private PublicBusLineVM mViewModel;
    /**
     * Bit meanings: 0x1 lineStr, 0x2 pageStatus, 0x4 items, 0x8 view model replaced, 0x10 full
     * refresh. Starting at -1 sets every bit, but the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1;

    public ActivityPublicBusLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observer slots. It matches the localFieldId values 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // The 5 is the number of bound views, and indices 0 to 4 are unpacked into the fields
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[1];
        // Clears the lookup tag now that the view is held in a field.
        this.etSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LoadingFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also installs the text watcher and the layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because every mask tested in
            // executeBindings includes 0x10.
            mDirtyFlags = 0x10L;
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
        // viewModel is the only variable this layout knows. Any other id leaves the binding
        // untouched and returns false.
        if (BR.viewModel == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setViewModel((PublicBusLineVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PublicBusLineVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 appears in the masks 0x18, 0x1c, 0x19 and 0x1a, so a new view model
            // refreshes every view group except the once-only setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PublicBusLineVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. An unknown slot returns false,
        // and then no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLineStr((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelPageStatus((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelItems((ObservableList<PublicCarInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLineStr(ObservableField<java.lang.String> ViewModelLineStr, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty. Returning true asks the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageStatus(ObservableInt ViewModelPageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<PublicCarInfo> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change arriving during the
        // pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLineStrGet = null;
        ReplyItemCommand<Integer, View> viewModelOnItemClickCommand = null;
        PublicBusLineVM viewModel = mViewModel;
        ReplyCommand viewModelOnEmptyRetryCommand = null;
        ItemView viewModelItemView = null;
        int viewModelPageStatusGet = 0;
        ObservableInt viewModelPageStatus = null;
        android.databinding.ObservableList<PublicCarInfo> viewModelItems = null;
        ReplyCommand viewModelOnClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelLineStr = null;

        // 0x1f covers all five bits; with no bit set, the pass reads nothing and updates nothing.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 is view model replaced or full refresh. The commands are plain fields, so they
            // can change only then.
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.onClick;
                }
            }
            // 0x1c adds the items bit. The item layout and click command are read together with
            // the list because setAdapter needs all three.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Moves the slot 2 observer onto the current list. A null list leaves the slot
                // unregistered.
                updateRegistration(2, viewModelItems);
            }
            // Example: a lineStr notification sets 0x1. Then 0x1 & 0x19 is nonzero, so the text is
            // re-read, while 0x1 & 0x18 is 0, so the commands are skipped.
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.lineStr
                    viewModelLineStr = viewModel.lineStr;
                }
                updateRegistration(0, viewModelLineStr);


                if (viewModelLineStr != null) {
                    // read viewModel.lineStr.get()
                    viewModelLineStrGet = viewModelLineStr.get();
                }
            }
            // 0x1a is pageStatus, view model or full refresh. If either the view model or the
            // field is null, the status stays 0.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.pageStatus
                    viewModelPageStatus = viewModel.pageStatus;
                }
                updateRegistration(1, viewModelPageStatus);


                if (viewModelPageStatus != null) {
                    // read viewModel.pageStatus.get()
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelLineStrGet);
            // The same string that was just set as the text is passed on to the section adapter.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.setSection(this.etSearch, viewModelLineStrGet);
        }
        // These run only on a full refresh, not when the view model is replaced, so the watcher
        // and the linear layout manager are installed once per invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null view model passes null commands, which replaces any earlier click and retry
            // handlers.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick);
            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.retryCommand(this.mboundView3, viewModelOnEmptyRetryCommand);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.mboundView3, viewModelPageStatusGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Rows come from viewModel.items, laid out by itemView through toItemViewArg, and row
            // clicks go to onItemClickCommand. The other slots are passed as null.
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (com.kelin.mvvmlight.command.ReplyItemCommand) null);
        }
    }


    @NonNull
    public static ActivityPublicBusLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublicBusLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and returns its binding.
        return android.databinding.DataBindingUtil.<ActivityPublicBusLineBinding>inflate(inflater, R.layout.activity_public_bus_line, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublicBusLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublicBusLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and binds it directly, so no parent layout params
        // apply.
        return bind(inflater.inflate(R.layout.activity_public_bus_line, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublicBusLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublicBusLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, including one with a null tag, fails here with
        // RuntimeException.
        if (!"layout/activity_public_bus_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublicBusLineBinding(bindingComponent, view);
    }
}
