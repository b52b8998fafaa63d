/*
 * Looks up four views once and exposes them as fields, with no data written to them. Creation goes
 * through inflate or bind, which check the root's layout tag and call the constructor; the
 * constructor maps the views and requests a first pass. Each pass only resets the dirty flags, so
 * hasPendingBindings turns false after it.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.support.view.NoScrollViewPaper;
import com.dorneto.passenger.ui.main.MainVM;

/**
 * Holds the views of fragment_main: toolbar, category tabs, the category button and the pager.
 * MainFragment wires them itself. The MainVM is kept for the popup's list, but no view of this
 * layout reads from it, so nothing is bound.
 */
public class FragmentMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCategory;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NoScrollViewPaper viewPager;
    @Nullable
    private MainVM mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Every view is found by id, at slots 1 to 4. Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.iv_category, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public FragmentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed fields; 0 means none are watched.
        super(bindingComponent, root, 0);
        // Makes a five-slot array, root plus four views, filled by matching view ids against
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.ivCategory = (ImageView) bindings[3];
        this.viewPager = (NoScrollViewPaper) bindings[4];
        // Tags the root with this binding so it can later be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; any non-zero value keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules a pass rather than running executeBindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((MainVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MainVM ViewModel) {
        // Stored only: no expression of this layout reads the view model.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public MainVM getViewModel() {
        return mViewModel;
    }

    /**
     * No fields are observed, so there is never a change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; the pass only clears the pending flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the view unattached, and its root layout params from
        // XML are not applied.
        return bind(inflater.inflate(R.layout.fragment_main, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag set on the layout's root tells a view of this layout from any other; a mismatch,
        // including a null tag, throws.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
}
