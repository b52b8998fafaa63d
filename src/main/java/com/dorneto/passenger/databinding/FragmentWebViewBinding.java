/*
 * Looks up the progress bar and the web view of the web page layout and binds no data. There are
 * no variables and no observed fields, so a binding pass does nothing but clear its pending flag.
 * The caller works both views directly through the two public fields.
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
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dorneto.passenger.R;

/**
 * Holds the views of fragment_web_view. The progress bar and the web view are only looked up;
 * WebViewFragment loads the page, and nothing is bound.
 */
public class FragmentWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ProgressBar probarProgress;
    @NonNull
    public final WebView webNews;
    private long mDirtyFlags = -1L;

    static {
        // Every view is found by id, at slots 1 to 2. Slot 0 is the root.
        sIncludes = null;
        // Id-to-slot map read by mapBindings; these views are found by id rather than by a binding
        // tag, which is why the constructor leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.probar_progress, 1);
        sViewsWithIds.put(R.id.web_news, 2);
    }

    public FragmentWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots because nothing is watched; mapBindings still needs three slots,
        // one for the root and one for each view.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.probarProgress = (ProgressBar) bindings[1];
        this.webNews = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do; it only keeps hasPendingBindings true until the first
            // pass.
            mDirtyFlags = 0x1L;
        }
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
        // There is no variable; any id is accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; the pass only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating into the parent keeps its layout params; attachToRoot chooses whether the view
        // is added.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the XML layout params are dropped before bind checks the
        // root tag.
        return bind(inflater.inflate(R.layout.fragment_web_view, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root from another layout before the constructor casts its slots to ProgressBar
        // and WebView.
        if (!"layout/fragment_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebViewBinding(bindingComponent, view);
    }
}
