/*
 * Binds an AddressSearchVM to the address-search layout. The EditText shows the model's content
 * field, and edits flow back into that field through an InverseBindingListener. The ListView is
 * filled from the model's items, uses its itemView as the row layout and sends clicks to its
 * onItemClick. The binding observes items (local id 0) and content (id 1) through
 * updateRegistration; their changes reach onFieldChange and set dirty bits 0x1 and 0x2.
 * setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes and clears the flags,
 * then updates only the views whose masks overlap them.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.address.AddressSearchVM;
import com.kelin.mvvmlight.bindingadapter.listview.ViewBindingAdapter;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.BindingListViewAdapter;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.factories.BindingAdapterViewFactory;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragmentAddressSearchBinding extends ViewDataBinding {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places tv_city at slot 3 and tv_cancel at slot 4, looked up by id; these two views get no
     * data.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etAddrSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ListView mboundView2;
    
    /**
     * Runs through the text watcher that executeBindings installs. It copies the EditText's
     * current text into the model's content, and does nothing if the model or its content is null.
     */
    private InverseBindingListener etAddrSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String content = TextViewBindingAdapter.getTextString(etAddrSearch);
            AddressSearchVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> contentField = viewModel.content;
                if (contentField != null) {
                    contentField.set(content);
                }
            }
        }
    };
    
    /**
     * Bits: 0x1 items changed, 0x2 content changed, 0x4 view model replaced, 0x8 full
     * invalidation. The -1 start value is replaced by 8 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCity;
    @Nullable
    private AddressSearchVM mViewModel;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    
    public FragmentAddressSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 reserves listener slots for the two observed fields, items and content.
        super(bindingComponent, root, 2);
        // Fills 5 slots: root 0, EditText 1, ListView 2 (all tagged), then tv_city 3 and tv_cancel
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, FragmentAddressSearchBinding.sIncludes, FragmentAddressSearchBinding.sViewsWithIds);
        this.etAddrSearch = (EditText)bindings[1];
        this.etAddrSearch.setTag(null);
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        (this.mboundView2 = (ListView)bindings[2]).setTag(null);
        this.tvCancel = (TextView)bindings[4];
        this.tvCity = (TextView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, but every mask used in executeBindings (0xD, 0xC, 0xE, 0x8) contains
            // 8, so everything rebinds.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Returns true only for BR.viewModel. The cast throws ClassCastException for an object that is
     * not an AddressSearchVM.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((AddressSearchVM)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable final AddressSearchVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Nullable
    public AddressSearchVM getViewModel() {
        return this.mViewModel;
    }
    
    /**
     * The local ids match the first arguments of the updateRegistration calls in executeBindings:
     * 0 for items and 1 for content.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelItems((ObservableList<PoiItem>)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelContent((ObservableField<String>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeViewModelItems(final ObservableList<PoiItem> viewModelItems, final int fieldId) {
        // Only a BR._all notification marks the list dirty; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelContent(final ObservableField<String> viewModelContent, final int fieldId) {
        // The same rule as for items: only BR._all sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AddressSearchVM viewModel = this.mViewModel;
        String viewModelContentGet = null;
        ItemView itemView = null;
        ReplyCommand onItemClick = null;
        ObservableList<PoiItem> viewModelItems = null;
        // 0xF is true for any of the four bits.
        if ((dirtyFlags & 0xFL) != 0L) {
            // 0xD covers items (0x1), view model (0x4) and full (0x8). Example: a content-only
            // change (0x2) skips this block and leaves the list alone.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                if (viewModel != null) {
                    itemView = viewModel.itemView;
                    viewModelItems = viewModel.items;
                }
                // Moves the listener in slot 0 to the current list. With a null model the list is
                // null, which leaves slot 0 without a list to observe.
                this.updateRegistration(0, viewModelItems);
            }
            // The click command changes only when the model is replaced or everything is
            // invalidated (mask 0xC).
            if ((dirtyFlags & 0xCL) != 0x0L && viewModel != null) {
                onItemClick = viewModel.onItemClick;
            }
            // 0xE covers content (0x2), view model (0x4) and full (0x8). The field is
            // re-registered in slot 1 before its value is read.
            if ((dirtyFlags & 0xEL) != 0x0L) {
                ObservableField<String> viewModelContent = null;
                if (viewModel != null) {
                    viewModelContent = viewModel.content;
                }
                this.updateRegistration(1, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.etAddrSearch, viewModelContentGet);
        }
        // The text watcher is attached only on a full invalidation, so it is installed once after
        // construction rather than on every pass.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.etAddrSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etAddrSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            ViewBindingAdapter.onItemClickCommand(this.mboundView2, onItemClick);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // The ListView adapter uses the model's row layout and item list. The factory, the
            // drop-down row, the ids and the enabled callback are passed as null.
            BindingCollectionAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemViewArg(itemView), viewModelItems, (BindingAdapterViewFactory)null, (ItemView)null, (BindingListViewAdapter.ItemIds)null, (BindingListViewAdapter.ItemIsEnabled)null);
        }
    }
    
    @NonNull
    public static FragmentAddressSearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentAddressSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_address_search, null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentAddressSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentAddressSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_address_search, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentAddressSearchBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentAddressSearchBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any view other than the root of fragment_address_search, or one with no tag, throws
        // RuntimeException.
        if (!"layout/fragment_address_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddressSearchBinding(bindingComponent, view);
    }
}
