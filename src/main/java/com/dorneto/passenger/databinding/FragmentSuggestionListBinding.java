/*
 * Binds the fragment_suggestion_list layout to a SuggestionListVM, covering three views. A
 * LoadingFrameLayout shows the page status and carries a retry command, a SmartRefreshLayout is
 * driven by refresh and load-more state and commands, and a RecyclerView lists ComplaintInfo
 * items. Four observables of the view model (isRefreshing, pageStatus, isLoadingmore, items) sit
 * in listener slots 0 to 3, and each change sets its own bit in mDirtyFlags. setViewModel sets
 * 0x10 and invalidateAll sets 0x20. executeBindings then reads and applies only the groups whose
 * masks overlap the flags it took, so a change to one observable updates only the view properties
 * that depend on it.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.system.SuggestionListVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

public class FragmentSuggestionListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    private final com.dorneto.passenger.support.widget.loading.LoadingFrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private SuggestionListVM mViewModel;

    /**
     * The bindings slots are 0 for the root LinearLayout, 1 for the LoadingFrameLayout, 2 for the
     * SmartRefreshLayout and 3 for the RecyclerView. The 4 passed to super reserves the four
     * observable listener slots.
     */
    public FragmentSuggestionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorneto.passenger.support.widget.loading.LoadingFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit 0x20 is set, but every group mask below includes 0x20. So a
                // full invalidation reads and applies everything again, including the layout
                // manager.
                mDirtyFlags = 0x20L;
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
        // Only the viewModel id is accepted. Any other id returns false, while a value of the
        // wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SuggestionListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SuggestionListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every group mask except the layout-manager mask 0x20. So a new view
            // model registers all four observables again and applies every property again, while
            // the existing layout manager is kept.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public SuggestionListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is
        // isRefreshing, 1 is pageStatus, 2 is isLoadingmore and 3 is items. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPageStatus((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingmore((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((ObservableList<com.dorneto.passenger.data.bean.ComplaintInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(ObservableField<Boolean> ViewModelIsRefreshing, int fieldId) {
        // Each of these four handlers sets only its own bit, and only for BR._all. Any other field
        // id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageStatus(ObservableInt ViewModelPageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingmore(ObservableField<Boolean> ViewModelIsLoadingmore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<com.dorneto.passenger.data.bean.ComplaintInfo> ViewModelItems, int fieldId) {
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
        // Taking the flags and zeroing them under the lock means that bits set while this pass
        // runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. Those are the values applied when the view
        // model, or one of its observables, is null.
        com.dorneto.passenger.ui.system.SuggestionListVM viewModel = mViewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGet = false;
        int viewModelPageStatusGet = 0;
        ItemView viewModelItemView = null;
        ReplyCommand viewModelOnEmptyRetryCommand = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsLoadingmoreGet = false;
        ReplyCommand viewModelOnLoadMoreCommand = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        android.databinding.ObservableList<com.dorneto.passenger.data.bean.ComplaintInfo> viewModelItems = null;
        ReplyItemCommand<java.lang.Integer, android.view.View> viewModelOnItemClickCommand = null;
        java.lang.Boolean viewModelIsRefreshingGet = null;
        android.databinding.ObservableInt viewModelPageStatus = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsRefreshing = null;
        java.lang.Boolean viewModelIsLoadingmoreGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsLoadingmore = null;

        // Mask 0x3f covers all six bits. The three commands are read on any change, although they
        // are applied only under mask 0x30 below.
        if ((dirtyFlags & 0x3fL) != 0) {


                // With a null view model the three commands stay null, and they are later applied
                // as null.
                if (viewModel != null) {
                    // read viewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
            // 0x38 is items (0x8) | viewModel (0x10) | initial (0x20).
            if ((dirtyFlags & 0x38L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.itemView
                            viewModelItemView = viewModel.itemView;
                            // read viewModel.items
                            viewModelItems = viewModel.items;
                            // read viewModel.onItemClickCommand
                            viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                        }
                        // The slot-3 listener moves onto the current items list. Passing null
                        // drops any listener held in that slot.
                        updateRegistration(3, viewModelItems);


            }
            // 0x31 is isRefreshing (0x1) | viewModel | initial. The same pattern gives 0x32 for
            // pageStatus and 0x34 for isLoadingmore.
            if ((dirtyFlags & 0x31L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing;
                        }
                        // The slot-0 listener follows the current isRefreshing field, so a new
                        // view model stops reporting changes from the old one.
                        updateRegistration(0, viewModelIsRefreshing);


                        if (viewModelIsRefreshing != null) {
                            // read viewModel.isRefreshing.get()
                            viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.isRefreshing.get())
                        androidDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshingGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.pageStatus
                            viewModelPageStatus = viewModel.pageStatus;
                        }
                        updateRegistration(1, viewModelPageStatus);


                        // A null pageStatus leaves the status value at 0.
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
                        // The slot-2 listener follows the current isLoadingmore field, in the same
                        // way as the other slots.
                        updateRegistration(2, viewModelIsLoadingmore);


                        if (viewModelIsLoadingmore != null) {
                            // read viewModel.isLoadingmore.get()
                            viewModelIsLoadingmoreGet = viewModelIsLoadingmore.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.isLoadingmore.get())
                        androidDatabindingViewDataBindingSafeUnboxViewModelIsLoadingmoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadingmoreGet);
            }
        }
        // The commands depend only on the view model reference and not on any observable. So they
        // are reset only for a new view model or a full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {

            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.retryCommand(this.mboundView1, viewModelOnEmptyRetryCommand);
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        // For example, when pageStatus fires on slot 1, bit 0x2 is set. Here 0x2 & 0x32 is
        // nonzero, while 0x2 masked with 0x30, 0x20, 0x38, 0x34 or 0x31 is zero, so only the
        // loading layout's status is updated.
        if ((dirtyFlags & 0x32L) != 0) {

            com.dorneto.passenger.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.mboundView1, viewModelPageStatusGet);
        }
        // Bit 0x20 comes only from invalidateAll, so the linear layout manager is installed on the
        // first bind and after a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The adapter factory, item ids, view holder factory and second item command are all
            // null. Only the item layout, the list and the click command come from the view model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, viewModelOnItemClickCommand, (ReplyItemCommand)null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // This runs when isLoadingmore fires, when the view model changes or on a full
            // invalidation.
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.setLoadMore(this.refreshLayout, androidDatabindingViewDataBindingSafeUnboxViewModelIsLoadingmoreGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // This runs when isRefreshing fires, when the view model changes or on a full
            // invalidation.
            com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.setRefresh(this.refreshLayout, androidDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGet);
        }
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

    @NonNull
    public static FragmentSuggestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSuggestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSuggestionListBinding>inflate(inflater, R.layout.fragment_suggestion_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSuggestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_suggestion_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSuggestionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSuggestionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the expected tag, including a view with no tag at all, throws here before
        // any binding is created.
        if (!"layout/fragment_suggestion_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSuggestionListBinding(bindingComponent, view);
    }
}
