/*
 * Binds one bus search row: a PublicCarStationInfo given to setStationInfo or setVariable is
 * stored, marked dirty and a rebind is requested, and executeBindings later reads the nested
 * publicCar fields into six text views. One long of dirty bits, guarded by synchronized(this), is
 * shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and executeBindings
 * reads and clears it in one step. Instances come from the static inflate and bind factories, and
 * every path runs through the constructor, which needs a root view that carries the layout tag
 * checked in bind.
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
import com.dorneto.passenger.data.bean.PublicCarStationInfo;

public class ItemPublicBusSearchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The direction ImageView is found by its resource id and put in slot 7 of the bindings
        // array; slots 0 to 6 are filled by mapBindings from the layout's own binding markers.
        sViewsWithIds.put(R.id.iv_direction, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivDirection;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView typeNameView;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddrStart;
    @android.support.annotation.NonNull
    private final android.widget.TextView endStationView;
    @android.support.annotation.NonNull
    private final android.widget.TextView priceView;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    /**
     * executeBindings fills this view with publicCar.timeText; the price string goes to priceView
     * instead.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrice;
    // variables
    @Nullable
    private PublicCarStationInfo mStationInfo;

    /**
     * Wraps an already inflated root: mapBindings gathers 8 views into an array whose fixed slots
     * are cast to their widget types, so the slot numbers must match the layout. Each bound view's
     * tag is cleared after lookup, setRootTag ties this binding to the root, and invalidateAll
     * queues the first full bind.
     */
    public ItemPublicBusSearchBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 means no observable fields are watched, which fits onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivDirection = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeNameView = (android.widget.TextView) bindings[2];
        this.typeNameView.setTag(null);
        this.endStationView = (android.widget.TextView) bindings[4];
        this.endStationView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[6];
        this.priceView.setTag(null);
        this.tvAddrStart = (android.widget.TextView) bindings[3];
        this.tvAddrStart.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[5];
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this replaces the all-ones start value with just the
                // 0x2 bit; that bit alone still passes the 0x3 mask in executeBindings, so the
                // first bind runs even while stationInfo is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than BR.stationInfo return false so the caller knows nothing was set; the
        // matching id with a value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.stationInfo == variableId) {
            setStationInfo((PublicCarStationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStationInfo(@Nullable PublicCarStationInfo StationInfo) {
        // Only the flag update is locked; the field is written first, e.g. flags go from 0x2 to
        // 0x3 on a fresh binding or from 0 to 0x1 later.
        this.mStationInfo = StationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is only requested here, so the views are not updated before this method
        // returns.
        notifyPropertyChanged(BR.stationInfo);
        super.requestRebind();
    }
    @Nullable
    public PublicCarStationInfo getStationInfo() {
        return mStationInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during the bind
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stationInfoPublicCarTypeName = null;
        java.lang.String stationInfoPublicCarName = null;
        java.lang.String stationInfoPublicCarTimeText = null;
        com.dorneto.passenger.data.bean.PublicCarInfo stationInfoPublicCar = null;
        java.lang.String stationInfoPublicCarStartStation = null;
        java.lang.String stationInfoPublicCarPrice = null;
        java.lang.String stationInfoPublicCarEndStation = null;
        com.dorneto.passenger.data.bean.PublicCarStationInfo stationInfo = mStationInfo;

        // The 0x3 mask accepts either bit: 0x1 after a setter, 0x2 after invalidateAll, 0x3 after
        // both; with none set nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null stationInfo or a null publicCar leaves all six strings null, and the
                // block below still passes those nulls to every view.
                if (stationInfo != null) {
                    // read stationInfo.publicCar
                    stationInfoPublicCar = stationInfo.getPublicCar();
                }


                if (stationInfoPublicCar != null) {
                    // read stationInfo.publicCar.typeName
                    stationInfoPublicCarTypeName = stationInfoPublicCar.getTypeName();
                    // read stationInfo.publicCar.startStation
                    stationInfoPublicCarStartStation = stationInfoPublicCar.getStartStation();
                    // read stationInfo.publicCar.endStation
                    stationInfoPublicCarEndStation = stationInfoPublicCar.getEndStation();
                    // read stationInfo.publicCar.name
                    stationInfoPublicCarName = stationInfoPublicCar.getName();
                    // read stationInfo.publicCar.price
                    stationInfoPublicCarPrice = stationInfoPublicCar.getPrice();
                    // read stationInfo.publicCar.timeText
                    stationInfoPublicCarTimeText = stationInfoPublicCar.getTimeText();
                }
        }
        // Same mask as the read block, so all six views are rewritten together whenever any bit
        // was set; there is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameView, stationInfoPublicCarTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endStationView, stationInfoPublicCarEndStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stationInfoPublicCarPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddrStart, stationInfoPublicCarStartStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stationInfoPublicCarName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, stationInfoPublicCarTimeText);
        }
    }

    @NonNull
    public static ItemPublicBusSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPublicBusSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout parameters and, when attachToRoot is true, receives the
        // inflated row.
        return DataBindingUtil.inflate(inflater, R.layout.item_public_bus_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPublicBusSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPublicBusSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then sent through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_public_bus_search, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPublicBusSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPublicBusSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this check and throws, with the found tag
        // in the message.
        if (!"layout/item_public_bus_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublicBusSearchBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stationInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
