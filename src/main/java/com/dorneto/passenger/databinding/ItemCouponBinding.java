/*
 * Binds a CouponInfo to a row showing amount, time and status text, and paints the status view's
 * background with a color the coupon supplies. Rows come from inflate or bind. setCouponInfo or
 * setVariable stores the coupon, raises a dirty bit and requests a rebind. executeBindings then
 * reads the four values and writes them to the views in one block. mDirtyFlags carries the pending
 * work between those calls under the instance lock.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CouponInfo;

public class ItemCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    private final TextView tvStatus;
    @NonNull
    private final TextView tvTime;
    // variables
    @Nullable
    private CouponInfo mCouponInfo;
    /**
     * 0x1 means a new CouponInfo and 0x2 a full refresh. The value -1 holds every bit until
     * invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four tagged views fill slots 0 to 3, with the root in slot 0. Of these, only tvMoney is
        // public.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMoney = (TextView) bindings[1];
        this.tvMoney.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row is filled even before a coupon is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to just the full-refresh bit, which mask 0x3 covers as fully as bit 0x1.
            mDirtyFlags = 0x2L;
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
        // Only couponInfo is accepted; any other id returns false and changes nothing.
        if (BR.couponInfo == variableId) {
            setCouponInfo((CouponInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCouponInfo(@Nullable CouponInfo couponInfo) {
        // Null is accepted. The next pass then writes null texts and gives tvStatus color 0 as its
        // background.
        this.mCouponInfo = couponInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.couponInfo);
        super.requestRebind();
    }

    @Nullable
    public CouponInfo getCouponInfo() {
        return mCouponInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor observes no fields, so field changes never cause work here.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        String timeStr = null;
        int bgButton = 0;
        java.lang.String couponInfoStatusText = null;
        java.lang.String couponInfoMoney = null;

        CouponInfo couponInfo = mCouponInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            if (couponInfo != null) {
                timeStr = couponInfo.getTimeStr();
                couponInfoStatusText = couponInfo.getStatusText();
                couponInfoMoney = couponInfo.getMoney();
                // bgButton is an int color computed by the coupon itself. Without a coupon it
                // stays 0.
                bgButton = couponInfo.bgButton();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, timeStr);
            // The int is wrapped as a ColorDrawable before becoming the background. For example,
            // with no coupon the value 0 yields a fully transparent drawable.
            ViewBindingAdapter.setBackground(this.tvStatus, Converters.convertColorToDrawable(bgButton));
            TextViewBindingAdapter.setText(this.tvStatus, couponInfoStatusText);
            TextViewBindingAdapter.setText(this.tvMoney, couponInfoMoney);
        }
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_coupon and builds this binding for it, honouring root and
        // attachToRoot.
        return DataBindingUtil.<ItemCouponBinding>inflate(inflater, R.layout.item_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.item_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is refused before the constructor casts any view.
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponBinding(bindingComponent, view);
    }
}
