/*
 * Binds a store row to a CarHireInfo.HireCarsBean: setting the car marks dirty bit 0x1 and
 * requests a rebind, then executeBindings reads brand, image URL and description and writes them
 * into two text views and one image view. The image goes through a circle-image adapter with a
 * user-photo placeholder. mDirtyFlags is shared under synchronized(this) by the setter,
 * invalidateAll, hasPendingBindings and executeBindings. Instances come from inflate or bind, and
 * bind checks the root view's layout tag.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CarHireInfo;

public class ItemStoreBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.TextView brandView;
    /**
     * Public, but executeBindings resets its image on every rebind, so an image set directly on it
     * is replaced at the next bind.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivPic;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView descView;
    // variables
    @Nullable
    private CarHireInfo.HireCarsBean mCar;

    public ItemStoreBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root layout, 1 the image, 2 the brand text and 3 the description
        // text, and the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.brandView = (android.widget.TextView) bindings[2];
        this.brandView.setTag(null);
        this.ivPic = (android.widget.ImageView) bindings[1];
        this.ivPic.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descView = (android.widget.TextView) bindings[3];
        this.descView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, replacing whatever was there; with the 0x3 mask this
                // forces the first bind even when no car has been set.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id but BR.car; a value of another type throws ClassCastException
        // at the cast.
        if (BR.car == variableId) {
            setCar((CarHireInfo.HireCarsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCar(@Nullable CarHireInfo.HireCarsBean Car) {
        this.mCar = Car;
        synchronized(this) {
            // Sets bit 0x1, e.g. 0x2 to 0x3 before the first bind or 0 to 0x1 afterwards.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }
    @Nullable
    public CarHireInfo.HireCarsBean getCar() {
        return mCar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a setCar call made mid-bind is not lost and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorneto.passenger.data.bean.CarHireInfo.HireCarsBean car = mCar;
        java.lang.String carBrand = null;
        java.lang.String carCarImgX = null;
        java.lang.String carDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null car leaves brand, URL and description null; the image adapter still runs,
                // with a null URL and the placeholder.
                if (car != null) {
                    // read car.carBrand
                    carBrand = car.getCarBrand();
                    // read car.carImgX
                    carCarImgX = car.getCarImgX();
                    // read car.desc
                    carDesc = car.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every rebind of this row, with R.mipmap.ic_userphoto as the placeholder
            // resource passed to the adapter.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setCircleImageUrlWithHolders(this.ivPic, carCarImgX, R.mipmap.ic_userphoto, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandView, carBrand);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, carDesc);
        }
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then sent through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.item_store, null, false), bindingComponent);
    }

    @NonNull
    public static ItemStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws, naming the tag that was found.
        if (!"layout/item_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): car
        flag 1 (0x2L): null
    flag mapping end*/
}
