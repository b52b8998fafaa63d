/*
 * Binds a CarHireInfo to the store-details layout. Two text views show the company's address and
 * specific address, a third shows how many hire cars there are, and a RecyclerView lists those
 * cars. setCarHireInfo (or setVariable) sets dirty bit 0x1 and invalidateAll sets bit 0x2; both
 * then request a rebind. executeBindings takes and clears the flags under the instance lock and
 * pushes the derived values into the views. inflate and bind build instances, and bind first
 * checks the root's layout tag.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CarHireInfo;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

public class ActivityStoreDetailsBinding extends ViewDataBinding {
    
    
    /**
     * Maps ids of views that are looked up by id rather than by tag to their slots in the bindings
     * array; only iv_call is listed here, at slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView ivCall;
    @NonNull
    public final LinearLayout llContent;
    @Nullable
    private CarHireInfo mCarHireInfo;
    /**
     * Bit 0x1 means carHireInfo changed and bit 0x2 means a full invalidation. The -1 start value
     * sets every bit, but the constructor's invalidateAll replaces it with 2 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RecyclerView mboundView4;
    @NonNull
    public final TextView tvGps;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_call, 5);
    }
    
    public ActivityStoreDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills 6 slots (0 to 5): tagged bound views land at 0 to 4 and iv_call at 5. Each bound
        // view's tag is then cleared with setTag(null), once it has been used to find the view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityStoreDetailsBinding.sIncludes, ActivityStoreDetailsBinding.sViewsWithIds);
        this.ivCall = (ImageView)bindings[5];
        (this.llContent = (LinearLayout)bindings[0]).setTag(null);
        (this.mboundView1 = (TextView)bindings[1]).setTag(null);
        (this.mboundView3 = (TextView)bindings[3]).setTag(null);
        (this.mboundView4 = (RecyclerView)bindings[4]).setTag(null);
        (this.tvGps = (TextView)bindings[2]).setTag(null);
        this.setRootTag(root);
        // Called last, so the first executeBindings finds every field assigned and binds all
        // views.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any pending 0x1 is replaced by 0x2. The 0x3 mask in
            // executeBindings still covers bit 0x2, so the data views rebind as well.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Handles only BR.carHireInfo and returns false for any other id. The cast throws
     * ClassCastException if the object is not a CarHireInfo.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.carHireInfo == variableId) {
            this.setCarHireInfo((CarHireInfo)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setCarHireInfo(@Nullable final CarHireInfo CarHireInfo) {
        // The field is written outside the lock, before the dirty bit is set; executeBindings
        // reads it after it has taken the flags.
        this.mCarHireInfo = CarHireInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.carHireInfo);
        super.requestRebind();
    }
    
    @Nullable
    public CarHireInfo getCarHireInfo() {
        return this.mCarHireInfo;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Stays 0 when the info or its car list is null, so the count view then shows "0".
        int hireCarCount = 0;
        final CarHireInfo carHireInfo = this.mCarHireInfo;
        String specificAddress = null;
        String address = null;
        String hireCarCountText = null;
        ItemView itemView = null;
        List hireCars = null;
        CarHireInfo.HireCarCompanyBean hireCarCompanyBean = null;
        // Mask 0x3 is true for either a new CarHireInfo (0x1) or a full invalidation (0x2).
        final long carHireInfoDirty = dirtyFlags & 0x3L;
        if (carHireInfoDirty != 0L) {
            // With a null info, the row layout, the car list and the company stay null. Both
            // addresses then stay null, and the list is bound with null data.
            if (carHireInfo != null) {
                itemView = carHireInfo.itemView;
                hireCars = carHireInfo.getHireCars();
                hireCarCompanyBean = carHireInfo.getHireCarCompany();
            }
            if (hireCars != null) {
                hireCarCount = hireCars.size();
            }
            if (hireCarCompanyBean != null) {
                specificAddress = hireCarCompanyBean.getSpecificAddress();
                address = hireCarCompanyBean.getAddress();
            }
            // Example: a list of 3 cars gives size 3, so the view shows "3".
            hireCarCountText = String.valueOf(hireCarCount);
        }
        if (carHireInfoDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, address);
            TextViewBindingAdapter.setText(this.mboundView3, hireCarCountText);
            // The row layout comes from the info's itemView and the rows come from its car list.
            // The adapter factory, item ids, view-holder factory and both item commands are passed
            // as null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, BindingCollectionAdapters.toItemViewArg(itemView), hireCars, (BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, (ReplyItemCommand)null, (ReplyItemCommand)null);
            TextViewBindingAdapter.setText(this.tvGps, specificAddress);
        }
        // The linear layout manager is set only on a full invalidation, that is after construction
        // or an explicit invalidateAll, not on every data change.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView4, LayoutManagers.linear());
        }
    }
    
    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_store_details, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_store_details, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityStoreDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityStoreDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of activity_store_details carries this tag; any other view, or a null tag,
        // throws RuntimeException.
        if (!"layout/activity_store_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreDetailsBinding(bindingComponent, view);
    }
    
    /**
     * No observable fields are registered (the constructor passes 0), so no field change ever
     * triggers a rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
