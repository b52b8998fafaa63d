/*
 * Gives typed references to the nine views in the fragment_insurance layout: the root
 * RelativeLayout, a 2D map, two icons, text views and an address row. It binds no variables. The
 * static viewsWithIds table maps view ids to slots in the array returned by mapBindings, and the
 * constructor casts each slot to its field. No observable is ever registered, so onFieldChange
 * always returns false and executeBindings only clears the single pending flag. setVariable
 * returns true for any id but stores nothing.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.dorneto.passenger.R;

public class FragmentInsuranceBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 8 are assigned by id; slot 0 is reserved for the root, which is why the array
        // size below is 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.map_view_insurance, 1);
        viewsWithIds.put(R.id.iv_tips, 2);
        viewsWithIds.put(R.id.tv_desc, 3);
        viewsWithIds.put(R.id.ll_insurance_addr, 4);
        viewsWithIds.put(R.id.tv_commit, 5);
        viewsWithIds.put(R.id.tv_list, 6);
        viewsWithIds.put(R.id.tv_search, 7);
        viewsWithIds.put(R.id.iv_insurance_location, 8);
    }

    @NonNull
    public final ImageView ivInsuranceLocation;
    @NonNull
    public final ImageView ivTips;
    @NonNull
    public final LinearLayout llInsuranceAddr;
    @NonNull
    public final MapView mapViewInsurance;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvList;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    private final RelativeLayout boundRelativeLayout;
    private long dirtyFlags = -1;

    public FragmentInsuranceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, matching the onFieldChange below that handles nothing.
        super(bindingComponent, root, 0);
        // The nine slots are the root plus the eight id-mapped views; the constructor reads each
        // slot by these same indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.ivInsuranceLocation = (ImageView) bindings[8];
        this.ivTips = (ImageView) bindings[2];
        this.llInsuranceAddr = (LinearLayout) bindings[4];
        this.mapViewInsurance = (MapView) bindings[1];
        this.boundRelativeLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other views are located by id, not by tag.
        this.boundRelativeLayout.setTag(null);
        this.tvCommit = (TextView) bindings[5];
        this.tvDesc = (TextView) bindings[3];
        this.tvList = (TextView) bindings[6];
        this.tvSearch = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it exists only to mark a pending first pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flag is the whole pass, because there are no view writes. After the
            // first pass hasPendingBindings stays false until invalidateAll runs again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInsuranceBinding>inflate(inflater, R.layout.fragment_insurance,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_insurance, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInsuranceBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, is rejected before any slot is
        // cast.
        if (!"layout/fragment_insurance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInsuranceBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no change notification leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps no value, so setting a variable has no effect on the views.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
