/*
 * Binds one AreaTypeInfo to a single text view that shows its name in red when selected and in
 * black otherwise. Besides the setter path, it observes the object's isSelect ObservableField. The
 * constructor reserves one observed slot, and executeBindings registers the current isSelect
 * there. A change then comes back through onFieldChange, sets a dirty bit and lets the framework
 * rerun executeBindings. Separate dirty bits let a selection change update only the color, while a
 * new object updates both the text and the color.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.AreaTypeInfo;

public class ItemCityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView tvCityName;
    // variables
    @Nullable
    private AreaTypeInfo mCityInfo;
    /**
     * 0x1 means isSelect changed, 0x2 a new AreaTypeInfo and 0x4 a full refresh. The masks 0x7 and
     * 0x6 in executeBindings test these bits.
     */
    private long mDirtyFlags = -1L;

    public ItemCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed field slot, which executeBindings fills with
        // isSelect.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvCityName = (TextView) bindings[0];
        this.tvCityName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which both mask 0x7 and mask 0x6 include, so text
            // and color are both recomputed.
            mDirtyFlags = 0x4L;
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
        if (BR.cityInfo == variableId) {
            setCityInfo((AreaTypeInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCityInfo(@Nullable AreaTypeInfo CityInfo) {
        this.mCityInfo = CityInfo;
        synchronized (this) {
            // Bit 0x2 lies in both masks, so replacing the object refreshes the name and the
            // color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cityInfo);
        super.requestRebind();
    }

    @Nullable
    public AreaTypeInfo getCityInfo() {
        return mCityInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever holds the isSelect field registered in executeBindings, which
                // is what makes this cast hold.
                return onChangeCityInfoIsSelect((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCityInfoIsSelect(ObservableField<Boolean> CityInfoIsSelect, int fieldId) {
        // Only a whole-field notification (BR._all) marks the color dirty. Any other property id
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cityInfoIsSelect = false;
        int cityInfoIsSelectTvCityNameAndroidColorBgRedTvCityNameAndroidColorTcBlack = 0;

        java.lang.String cityInfoName = null;
        AreaTypeInfo cityInfo = mCityInfo;
        ObservableField<Boolean> cityInfoIsSelect1 = null;
        java.lang.Boolean cityInfoIsSelectGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (cityInfo != null) {
                // read cityInfo.isSelect
                cityInfoIsSelect1 = cityInfo.isSelect;
            }
            // Re-registers slot 0 on every color pass so the listener follows the isSelect of the
            // current object. A null value drops the earlier registration.
            updateRegistration(0, cityInfoIsSelect1);


            // safeUnbox below turns a missing cityInfo, a missing isSelect or a null Boolean into
            // false, so all three cases show tc_black.
            if (cityInfoIsSelect1 != null) {
                // read cityInfo.isSelect.get()
                cityInfoIsSelectGet = cityInfoIsSelect1.get();
            }


            // read cityInfo.isSelect.get()
            cityInfoIsSelect = android.databinding.ViewDataBinding.safeUnbox(cityInfoIsSelectGet);
            if ((dirtyFlags & 0x7L) != 0) {
                if (cityInfoIsSelect) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read cityInfo.isSelect.get() ? @color/bg_red : @color/tc_black
            cityInfoIsSelectTvCityNameAndroidColorBgRedTvCityNameAndroidColorTcBlack = cityInfoIsSelect ? getColorFromResource(tvCityName, R.color.bg_red) : getColorFromResource(tvCityName, R.color.tc_black);
        }
        // Example: a selection toggle leaves flags at 0x1. 0x1 & 0x6 is zero, so the name is
        // neither reread nor rewritten, while 0x1 & 0x7 is non-zero, so the color is still
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

                if (cityInfo != null) {
                    // read cityInfo.name
                    cityInfoName = cityInfo.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null cityInfo writes null into the text view.
            TextViewBindingAdapter.setText(this.tvCityName, cityInfoName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The color is written on any pass with one of the three bits set, including one where
            // only the name changed.
            this.tvCityName.setTextColor(cityInfoIsSelectTvCityNameAndroidColorBgRedTvCityNameAndroidColorTcBlack);
        }
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCityBinding>inflate(inflater, R.layout.item_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_city, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_city is accepted; anything else throws with its actual tag.
        if (!"layout/item_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityBinding(bindingComponent, view);
    }
}
