/*
 * Wraps an inflated fragment_school_bus root and exposes seven of its views as public final
 * fields, each found once by id through the table built in the static block. The inflate overloads
 * either let DataBindingUtil build the binding or inflate the layout themselves and hand the root
 * to bind, which checks the root's layout tag before calling the constructor. No variables or
 * observables exist, so mDirtyFlags only tracks whether the single pass after construction has
 * run, and callers work with the views directly.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.dorneto.passenger.R;

/**
 * Holds the views of fragment_school_bus. The school picker, the bus number field, the search
 * button, the map and its centre pin are only looked up; SchoolBusFragment drives them, and
 * nothing is bound.
 */
public class FragmentSchoolBusBinding extends ViewDataBinding {
    /**
     * Stays null because the layout includes no other binding layouts; mapBindings receives it as
     * is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each public view field is filled once in the constructor from its slot in the mapBindings
     * array and cannot be reassigned, being final.
     */
    @NonNull
    public final EditText etSchoolId;
    @NonNull
    public final ImageView ivSchoolLocation;
    @NonNull
    public final ImageView ivTips;
    @NonNull
    public final MapView mapViewSchool;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvSchool;
    @NonNull
    public final TextView tvSearch;
    /**
     * Starts at -1L, every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Every view is found by id, at slots 1 to 7. Slot 0 is the root.
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array mapBindings returns; the
        // constructor casts each slot to its widget type, so an index changed here must change
        // there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_school_id, 1);
        sViewsWithIds.put(R.id.iv_school_location, 2);
        sViewsWithIds.put(R.id.iv_tips, 3);
        sViewsWithIds.put(R.id.map_view_school, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_school, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
    }

    public FragmentSchoolBusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the root at slot 0 plus the seven id slots; an id absent from the layout would
        // leave its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSchoolId = (EditText) bindings[1];
        this.ivSchoolLocation = (ImageView) bindings[2];
        this.ivTips = (ImageView) bindings[3];
        this.mapViewSchool = (MapView) bindings[4];
        this.tvDesc = (TextView) bindings[5];
        this.tvSchool = (TextView) bindings[6];
        this.tvSearch = (TextView) bindings[7];
        // Tags the root with this binding so DataBindingUtil.getBinding on the root can return it
        // later.
        setRootTag(root);
        // Sets the one full-rebind bit and schedules a pass, which does nothing but clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is a long, whose writes the Java memory model does not promise to be atomic,
        // so every read and write takes this object's lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass and false after it,
            // until invalidateAll is called again.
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
        // No observable is ever registered, so no change can arrive; false asks for no rebind.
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
    public static FragmentSchoolBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSchoolBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is
        // true, and builds the binding; the result type is inferred from this method's return
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_school_bus, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSchoolBusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSchoolBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the root gets no layout params from a parent;
        // bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_school_bus, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSchoolBusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSchoolBusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_school_bus carries this tag; any other view throws,
        // and a null tag also fails because equals is called on the literal.
        if (!"layout/fragment_school_bus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSchoolBusBinding(bindingComponent, view);
    }
}
