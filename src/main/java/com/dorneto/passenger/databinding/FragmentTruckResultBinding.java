/*
 * Binds a TruckResultVM to a layout made of a LinearLayout that holds a LoadingFrameLayout, a
 * SmartRefreshLayout and a RecyclerView. It pushes the view model's commands, page status, refresh
 * and load-more flags and item list onto those views. Each observable the view model exposes is
 * registered under a local id from 0 to 3. A change to one sets one bit in mDirtyFlags, and the
 * rebind that follows runs executeBindings, which takes and clears the bits and re-reads only the
 * affected values. setViewModel and invalidateAll set broader bits that force every value to be
 * read again.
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

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.TruckInfo;
import com.dorneto.passenger.support.widget.loading.LoadingFrameLayout;
import com.dorneto.passenger.support.widget.loading.ViewBindingAdapter;
import com.dorneto.passenger.ui.car.truck.TruckResultVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentTruckResultBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit set of pending work: 0x1 isRefreshing, 0x2 pageStatus, 0x4 isLoadingmore, 0x8 items, 0x10
   * view model replaced, 0x20 full invalidation. It starts at -1, so every bit is set until the
   * constructor's invalidateAll narrows it to 0x20.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LoadingFrameLayout loadingFrame;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  // variables
  @Nullable
  private TruckResultVM mViewModel;

  public FragmentTruckResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of observable slots the base class tracks, matching local ids 0 to 3
    // used by onFieldChange and updateRegistration.
    super(bindingComponent, root, 4);
    // mapBindings returns the views by fixed index: 0 is the root layout, 1 the loading frame, 2
    // the refresh layout and 3 the recycler view. No included layouts or id-only views are mapped.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag used to locate each view is cleared once the view has been picked out of the
    // bindings array.
    this.rootLayout.setTag(null);
    this.loadingFrame = (LoadingFrameLayout) bindings[1];
    this.loadingFrame.setTag(null);
    this.recyclerView = (RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    this.refreshLayout = (SmartRefreshLayout) bindings[2];
    this.refreshLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the flags rather than ORing them. 0x20 alone is enough because every mask
        // tested in executeBindings includes 0x20, so all values are re-read, and the layout
        // manager, which is gated on 0x20 only, is set.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit means executeBindings still has work to do; there are no included
        // bindings to consult.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is recognised. Any other id returns false so the caller knows
    // the variable does not belong to this layout.
    if (BR.viewModel == variableId) {
        setViewModel((TruckResultVM) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TruckResultVM ViewModel) {
    // A null view model is accepted; executeBindings then pushes default values (false, 0 and
    // null) to every view.
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x10 matches every update mask except the layout manager's. A new view model therefore
        // has all its fields re-read and its observables re-registered without the layout manager
        // being reset.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Nullable
  public TruckResultVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, and the casts
    // depend on that pairing: 0 isRefreshing, 1 pageStatus, 2 isLoadingmore, 3 items. Returning
    // true asks the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsRefreshing((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelPageStatus((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelIsLoadingmore((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelItems((ObservableList<TruckInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsRefreshing(ObservableField<Boolean> ViewModelIsRefreshing, int fieldId) {
    // Only whole-value notifications (BR._all) mark the field dirty; other property ids are
    // ignored and report false.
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
  private boolean onChangeViewModelItems(ObservableList<TruckInfo> ViewModelItems, int fieldId) {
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
    // The flags are read and cleared under the lock, so a change that arrives while views are
    // being updated sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsRefreshingGet = false;
    int viewModelPageStatusGet = 0;
    ReplyCommand viewModelOnLoadMoreCommand = null;
    ObservableList<TruckInfo> viewModelItems = null;
    ReplyCommand viewModelOnRefreshCommand = null;
    ReplyCommand viewModelOnEmptyRetryCommand = null;
    ReplyItemCommand<Integer, View> viewModelOnItemClickCommand = null;
    ItemView viewModelItemView = null;
    Boolean viewModelIsLoadingmoreGetBoolean = null;
    TruckResultVM viewModel = mViewModel;
    boolean viewModelIsLoadingmoreGet = false;
    ObservableField<Boolean> viewModelIsRefreshing = null;
    Boolean viewModelIsRefreshingGetBoolean = null;
    ObservableInt viewModelPageStatus = null;
    ObservableField<Boolean> viewModelIsLoadingmore = null;

    // Example: after only pageStatus changes, dirtyFlags is 0x2. Of the masks below only 0x32
    // matches, so pageStatus is re-read and changeLoadingStatus runs, while the commands, items,
    // layout manager and both boolean flags are left untouched.
    if ((dirtyFlags & 0x3fL) != 0) {


        // The command fields are plain references, not observables, so they are re-read only on a
        // view model change (0x10) or a full invalidation (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                    // read ViewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read ViewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                    // read ViewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read ViewModel.items
                    viewModelItems = viewModel.items;
                }
                // Slot 3 now follows the current items list. With a null view model, null is
                // registered and the previously observed list is no longer watched.
                updateRegistration(3, viewModelItems);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                updateRegistration(0, viewModelIsRefreshing);


                // safeUnbox turns a null Boolean, whether from a missing field or an unset value,
                // into false.
                if (viewModelIsRefreshing != null) {
                    // read ViewModel.isRefreshing.get()
                    viewModelIsRefreshingGetBoolean = viewModelIsRefreshing.get();
                }
                // read safeUnbox(ViewModel.isRefreshing.get())
                viewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshingGetBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.pageStatus
                    viewModelPageStatus = viewModel.pageStatus;
                }
                updateRegistration(1, viewModelPageStatus);


                // If pageStatus is missing, viewModelPageStatusGet stays 0 and that value is sent
                // to the loading frame.
                if (viewModelPageStatus != null) {
                    // read ViewModel.pageStatus.get()
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isLoadingmore
                    viewModelIsLoadingmore = viewModel.isLoadingmore;
                }
                updateRegistration(2, viewModelIsLoadingmore);


                if (viewModelIsLoadingmore != null) {
                    // read ViewModel.isLoadingmore.get()
                    viewModelIsLoadingmoreGetBoolean = viewModelIsLoadingmore.get();
                }
                // read safeUnbox(ViewModel.isLoadingmore.get())
                viewModelIsLoadingmoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadingmoreGetBoolean);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {

        // The retry, load-more and refresh commands are handed over together; with a null view
        // model each is passed as null.
        ViewBindingAdapter.retryCommand(this.loadingFrame, viewModelOnEmptyRetryCommand);
        com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
        com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        ViewBindingAdapter.changeLoadingStatus(this.loadingFrame, viewModelPageStatusGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // This is gated on 0x20 alone, so the linear layout manager is installed by invalidateAll,
        // including the constructor's call, and not when the view model is swapped.
        BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // The item view, the list and the click command are passed together whenever items or the
        // view model change. The factory, item ids, view-holder factory and the last command are
        // passed as null.
        BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, viewModelOnItemClickCommand, (ReplyItemCommand)null);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // Load-more and refresh states are applied last, after the adapter has been given the
        // current items.
        com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.setLoadMore(this.refreshLayout, viewModelIsLoadingmoreGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        com.dorneto.passenger.support.bindingadapter.ViewBindingAdapter.setRefresh(this.refreshLayout, viewModelIsRefreshingGet);
    }
  }

  @NonNull
  public static FragmentTruckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentTruckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentTruckResultBinding>inflate(inflater, R.layout.fragment_truck_result, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentTruckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentTruckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so no container layout params are applied, then binds the new
    // root view.
    return bind(inflater.inflate(R.layout.fragment_truck_result, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentTruckResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentTruckResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the tag layout/fragment_truck_result_0. Any other view, including one
    // with no tag, fails with a RuntimeException that names the tag it found.
    if (!"layout/fragment_truck_result_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentTruckResultBinding(bindingComponent, view);
  }
}
