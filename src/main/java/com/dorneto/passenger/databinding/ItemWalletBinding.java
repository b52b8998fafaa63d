/*
 * Fills one wallet record row with five texts taken from a WalletInfo: the classify text, the
 * details content, the money, the order number and the create time. setMoneyInfo (or setVariable)
 * stores the record, sets bit 1 of mDirtyFlags and schedules a rebind, and invalidateAll sets bit
 * 2. executeBindings takes and clears the flags under the lock and writes all five texts whenever
 * either bit was set. A null record leads to five null texts.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.dorneto.passenger.data.bean.WalletInfo;

public class ItemWalletBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Bit 1 marks a new WalletInfo and bit 2 a full refresh. Zero means no pass is needed.
     */
    private long mDirtyFlags;
    @Nullable
    private WalletInfo mMoneyInfo;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: the root RelativeLayout at 0 and the text views at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.setRootTag(root);
        // Runs a first pass, so the views are cleared even if setMoneyInfo is never called.
        this.invalidateAll();
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemWalletBinding>inflate(inflater, R.layout.item_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_wallet, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from item_wallet carry this tag. Any other view raises a
        // RuntimeException naming the tag it found.
        if ("layout/item_wallet_0".equals(view.getTag())) {
            return new ItemWalletBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the moneyInfo id is accepted, and other ids return false. A non-null value of
        // another type fails the cast with a ClassCastException.
        if (BR.moneyInfo == variableId) {
            this.setMoneyInfo((WalletInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setMoneyInfo(@Nullable WalletInfo MoneyInfo) {
        // The field is written before the flag, so the pass scheduled below reads the new record.
        this.mMoneyInfo = MoneyInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.moneyInfo);
        super.requestRebind();
    }

    @Nullable
    public WalletInfo getMoneyInfo() {
        return this.mMoneyInfo;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setMoneyInfo call during this pass raises bit 1
            // again and gets its own pass.
            this.mDirtyFlags = 0;
        }

        WalletInfo moneyInfo = this.mMoneyInfo;
        String moneyInfoMoney = null;
        String moneyInfoOrderNo = null;
        String moneyInfoDetailsContent = null;
        String moneyInfoCreateTime = null;
        // For example, a setMoneyInfo call after the first pass leaves the flags at 1, and 1 & 3 =
        // 1, so all five texts are rewritten. Flags of 0 leave the views untouched.
        long changedFlags = dirtyFlags & 3L;
        String moneyInfoDetailsClassifyTxt = null;
        if (changedFlags != 0L && moneyInfo != null) {
            // detailsClassifyTxt() is a plain method call, not a getter. It runs again on every
            // pass that has a dirty bit, and nothing caches its result here.
            moneyInfoDetailsClassifyTxt = moneyInfo.detailsClassifyTxt();
            moneyInfoMoney = moneyInfo.getMoney();
            moneyInfoOrderNo = moneyInfo.getOrderNo();
            moneyInfoDetailsContent = moneyInfo.getDetailsContent();
            moneyInfoCreateTime = moneyInfo.getCreateTime();
        }

        if (changedFlags != 0L) {
            // The view mapping is: slot 1 gets the classify text, slot 2 the details content, slot
            // 3 the money, slot 4 the order number and slot 5 the create time.
            TextViewBindingAdapter.setText(this.mboundView1, moneyInfoDetailsClassifyTxt);
            TextViewBindingAdapter.setText(this.mboundView2, moneyInfoDetailsContent);
            TextViewBindingAdapter.setText(this.mboundView3, moneyInfoMoney);
            TextViewBindingAdapter.setText(this.mboundView4, moneyInfoOrderNo);
            TextViewBindingAdapter.setText(this.mboundView5, moneyInfoCreateTime);
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this binding only rebinds through the setter or
        // invalidateAll.
        return false;
    }
}
