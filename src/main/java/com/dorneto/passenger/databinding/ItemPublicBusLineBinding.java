/*
 * Fills the item_public_bus_line layout from one PublicCarInfo, with its name, station text, price
 * and time text in four TextViews. setCarInfo stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the shared mDirtyFlags under the lock, reads the
 * four strings when the object is non-null, and writes all four views. The constructor, reached
 * from every inflate and bind overload, captures five tagged views and queues a first full bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.PublicCarInfo;

public class ItemPublicBusLineBinding extends ViewDataBinding {
  /**
   * Null tables tell mapBindings that this layout has no included layouts and no id-only views, so
   * only binding-tagged views are collected.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView tvName;
  @NonNull
  private final TextView tvTime;
  @NonNull
  private final TextView tvStation;
  @NonNull
  private final TextView tvPrice;
  // variables
  @Nullable
  private PublicCarInfo mCarInfo;
  @SuppressWarnings("ConstantConditions")
  public ItemPublicBusLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The five slots follow the layout's binding tag numbers, not the field order: 0 is the
    // LinearLayout root, 1 tvName, 2 tvStation, 3 tvPrice and 4 tvTime.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag only served to locate the view, and clearing it frees the view's tag once the
    // reference is kept in the field.
    this.rootLayout.setTag(null);
    this.tvName = (TextView) bindings[1];
    this.tvName.setTag(null);
    this.tvStation = (TextView) bindings[2];
    this.tvStation.setTag(null);
    this.tvPrice = (TextView) bindings[3];
    this.tvPrice.setTag(null);
    this.tvTime = (TextView) bindings[4];
    this.tvTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 replaces the all-ones initial value, and any pending 0x1 is covered because
        // both bits fall under the same 0x3 mask.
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
      // Only BR.carInfo matches, and any other id returns false to signal that the variable is not
      // in this layout.
      if (BR.carInfo == variableId) {
          setCarInfo((PublicCarInfo) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    /**
     * Null is allowed and makes the next pass set all four texts to null. The flag is set before
     * the rebind request so the scheduled pass sees it.
     */
    public void setCarInfo(@Nullable PublicCarInfo CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }
    @Nullable
    public PublicCarInfo getCarInfo() {
        return mCarInfo;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The copy and the reset share one lock, so a setter racing with binding leaves a new bit for
    // another pass instead of having it cleared.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String carInfoName = null;
    // variable carInfo
    PublicCarInfo carInfo = mCarInfo;
    java.lang.String carInfoPrice = null;
    java.lang.String carInfoTimeText = null;
    java.lang.String carInfoStationStr = null;

    // Either bit in 0x3 rereads all four strings, because there is no per-property dirty tracking.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null carInfo leaves every local string null, which blanks the four views instead of
        // throwing.
        if (carInfo != null) {
            // read carInfo.name
            carInfoName = carInfo.getName();
            // read carInfo.timeText
            carInfoTimeText = carInfo.getTimeText();
            // read carInfo.price
            carInfoPrice = carInfo.getPrice();
            // read carInfo.stationStr
            carInfoStationStr = carInfo.getStationStr();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, carInfoName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStation, carInfoStationStr);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, carInfoPrice);
        // tvTime takes carInfo.timeText, and all four setText calls run together under the same
        // 0x3 check.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, carInfoTimeText);
    }
  }

  @NonNull
  public static ItemPublicBusLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPublicBusLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot controls whether the view is added to root, and DataBindingUtil returns the
    // typed binding.
    return DataBindingUtil.inflate(inflater, R.layout.item_public_bus_line, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemPublicBusLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPublicBusLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated without a parent or attachment, then validated by bind.
    return bind(inflater.inflate(R.layout.item_public_bus_line, null, false), bindingComponent);
  }
  @NonNull
  public static ItemPublicBusLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPublicBusLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view without the exact tag "layout/item_public_bus_line_0" throws a RuntimeException
    // naming the tag it has.
    if (!"layout/item_public_bus_line_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemPublicBusLineBinding(bindingComponent, view);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist here, so field-change callbacks never request a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): carInfo
        flag 1 (0x2L): null
      flag mapping end*/
}
