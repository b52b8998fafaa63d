/*
 * Shows one ComplaintInfo in a row of two text views, its content and its creation time:
 * setSuggestionInfo, or setVariable with BR.suggestionInfo, stores it, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings copies both strings across. mDirtyFlags is shared under
 * synchronized(this) by the setter, invalidateAll, hasPendingBindings and executeBindings, and is
 * cleared in one locked step before any view is written. Instances come from inflate or bind, and
 * bind accepts only a root whose tag is this layout's tag.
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
import com.dorneto.passenger.data.bean.ComplaintInfo;

public class ItemSuggestionBinding extends android.databinding.ViewDataBinding  {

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
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView contentView;
    @android.support.annotation.NonNull
    private final android.widget.TextView createTimeView;
    // variables
    @Nullable
    private ComplaintInfo mSuggestionInfo;

    public ItemSuggestionBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root LinearLayout, 1 the content text and 2 the creation-time text;
        // the casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (android.widget.TextView) bindings[1];
        this.contentView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[2];
        this.createTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough for a full bind, since executeBindings
                // tests the 0x3 mask, so both texts are written at construction even with no
                // ComplaintInfo set.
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
        // The variable is registered as suggestionInfo but must be a ComplaintInfo; any other
        // object type throws at the cast, and any other id returns false.
        if (BR.suggestionInfo == variableId) {
            setSuggestionInfo((ComplaintInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuggestionInfo(@Nullable ComplaintInfo SuggestionInfo) {
        this.mSuggestionInfo = SuggestionInfo;
        synchronized(this) {
            // ORs in bit 0x1, e.g. 0x2 becomes 0x3 before the first bind and 0 becomes 0x1
            // afterwards.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.suggestionInfo);
        super.requestRebind();
    }
    @Nullable
    public ComplaintInfo getSuggestionInfo() {
        return mSuggestionInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a setter call made during
            // binding from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorneto.passenger.data.bean.ComplaintInfo suggestionInfo = mSuggestionInfo;
        java.lang.String suggestionInfoContent = null;
        java.lang.String suggestionInfoCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null suggestionInfo leaves content and createTime null, and those nulls are
                // still passed to both views.
                if (suggestionInfo != null) {
                    // read suggestionInfo.content
                    suggestionInfoContent = suggestionInfo.getContent();
                    // read suggestionInfo.createTime
                    suggestionInfoCreateTime = suggestionInfo.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, suggestionInfoContent);
            // The createTime string is passed to the view as it comes from the bean, with no
            // formatting applied.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, suggestionInfoCreateTime);
        }
    }

    @NonNull
    public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_suggestion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.item_suggestion, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSuggestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the check, and a RuntimeException is thrown that names the
        // tag found.
        if (!"layout/item_suggestion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSuggestionBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestionInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
