/*
 * Turns a station info into four texts by reaching its route through getPublicCar, and hands the
 * map view out as a field. setCarStationInfo flags the change and requests a pass; executeBindings
 * copies and clears the flags under the lock, reads the route's four values and writes them
 * together. inflate and bind check the root's layout tag, then the constructor maps six slots and
 * requests the first pass.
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
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.PublicCarInfo;
import com.dorneto.passenger.data.bean.PublicCarStationInfo;

/**
 * Binds a PublicCarStationInfo to fragment_public_bus_result: the route's first and last
 * station, its time and its price above the map. The map itself is only looked up;
 * PublicBusResultActivity draws the stations. Bit 0x1 is a new info, 0x2 a full rebind.
 */
public class FragmentPublicBusResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Held for callers; the binding itself never calls it after lookup.
     */
    @NonNull
    public final MapView mapViewTransitResult;
    @Nullable
    private PublicCarStationInfo mCarStationInfo;
    /**
     * Starts with all bits set; the constructor's invalidateAll leaves 0x2, so the first pass
     * writes the texts.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 are the texts, found by their binding tags; the map is found by id at 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view_transit_result, 5);
    }

    public FragmentPublicBusResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields: changes inside the info or its route are seen only after
        // setCarStationInfo or invalidateAll runs again.
        super(bindingComponent, root, 0);
        // A six-slot array covers the root plus the five looked-up views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mapViewTransitResult = (MapView) bindings[5];
        // Tags the root with this binding so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags: a pending 0x1 is lost, but 0x2 alone passes the 0x3 test and
            // rewrites all four texts.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, meaning this layout has no such variable.
        if (BR.carStationInfo == variableId) {
            setCarStationInfo((PublicCarStationInfo) variable);
            return true;
        }
        return false;
    }

    public void setCarStationInfo(@Nullable PublicCarStationInfo CarStationInfo) {
        // The field is written before the flag is raised under the lock, so a pass that sees 0x1
        // also reads the new info.
        this.mCarStationInfo = CarStationInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.carStationInfo);
        super.requestRebind();
    }

    @Nullable
    public PublicCarStationInfo getCarStationInfo() {
        return mCarStationInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one lock keeps a setCarStationInfo during the pass
            // from being lost; it raises a bit for the next pass.
            mDirtyFlags = 0;
        }
        PublicCarStationInfo carStationInfo = mCarStationInfo;
        PublicCarInfo carStationInfoPublicCar = null;
        String publicCarStartStation = null;
        String publicCarEndStation = null;
        String publicCarTimeText = null;
        String publicCarPrice = null;
        // Example: after setCarStationInfo alone the flags are 0x1, 0x1 & 0x3 is 0x1, so the route
        // is read and all four texts are written; with flags 0 the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (carStationInfo != null) {
                // read carStationInfo.publicCar
                carStationInfoPublicCar = carStationInfo.getPublicCar();
            }
            // A null info or route leaves every text null, which clears the views.
            if (carStationInfoPublicCar != null) {
                publicCarStartStation = carStationInfoPublicCar.getStartStation();
                publicCarEndStation = carStationInfoPublicCar.getEndStation();
                publicCarTimeText = carStationInfoPublicCar.getTimeText();
                publicCarPrice = carStationInfoPublicCar.getPrice();
            }
            // All four texts are written in each pass, even if only one value changed.
            TextViewBindingAdapter.setText(this.mboundView1, publicCarStartStation);
            TextViewBindingAdapter.setText(this.mboundView2, publicCarEndStation);
            TextViewBindingAdapter.setText(this.mboundView3, publicCarTimeText);
            TextViewBindingAdapter.setText(this.mboundView4, publicCarPrice);
        }
    }

    @NonNull
    public static FragmentPublicBusResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublicBusResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_public_bus_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPublicBusResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublicBusResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root is unattached and its XML layout params are not
        // applied.
        return bind(inflater.inflate(R.layout.fragment_public_bus_result, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPublicBusResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublicBusResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one from a different layout, throws with the
        // tag found.
        if (!"layout/fragment_public_bus_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPublicBusResultBinding(bindingComponent, view);
    }
}
