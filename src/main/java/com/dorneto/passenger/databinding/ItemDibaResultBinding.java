/*
 * Binds one DibaTripAndCarInfo to the five TextViews of the item_diba_result layout. The setter
 * stores the value, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * Later, executeBindings takes and clears the flags under the object's lock, reads count and the
 * nested debaLineTripDTO fields, and writes them into the views. Every static inflate and bind
 * factory ends in the constructor, which captures the tagged views, clears their tags and queues a
 * first full bind. The methods here change mDirtyFlags only inside synchronized(this).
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DebaLineTripDTOBean;
import com.dorneto.passenger.data.bean.DibaTripAndCarInfo;

public class ItemDibaResultBinding extends ViewDataBinding {
  /**
   * Both tables are null, which tells mapBindings that this layout has no included layouts and no
   * extra id-only views, so it collects only views marked with binding tags.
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
  private final TextView tvCount;
  @NonNull
  private final TextView tvStartAddress;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final TextView tvEndAddress;
  @NonNull
  private final TextView tvPrice;
  @NonNull
  public final TextView tvStartArea;
  // variables
  @Nullable
  private DibaTripAndCarInfo mDibaTripInfo;
  @SuppressWarnings("ConstantConditions")
  public ItemDibaResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // mapBindings fills a 6-slot array indexed by each view's binding tag number, so the casts
    // below must match item_diba_result: slot 0 is the RelativeLayout root, 1 tvStartArea, 2
    // tvCount, 3 tvStartAddress, 4 tvEndAddress and 5 tvPrice.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    // The tag only served to locate the view; clearing it leaves the view's tag free once the
    // field holds the reference.
    this.rootLayout.setTag(null);
    this.tvCount = (TextView) bindings[2];
    this.tvCount.setTag(null);
    this.tvStartAddress = (TextView) bindings[3];
    this.tvStartAddress.setTag(null);
    this.tvPrice = (TextView) bindings[5];
    this.tvPrice.setTag(null);
    this.tvEndAddress = (TextView) bindings[4];
    this.tvEndAddress.setTag(null);
    this.tvStartArea = (TextView) bindings[1];
    this.tvStartArea.setTag(null);
    // The root is linked back to this binding before the first invalidate, and the field
    // mDirtyFlags starts as all ones until invalidateAll replaces it with 0x2.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment rather than an OR, so a pending 0x1 is dropped; that loses nothing
        // because executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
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
      // Only BR.dibaTripInfo is accepted, and any other id returns false. A value of another type
      // under this id fails at the cast with ClassCastException.
      if (BR.dibaTripInfo == variableId) {
          setDibaTripInfo((DibaTripAndCarInfo) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    /**
     * Null is allowed and makes the next executeBindings write null text into all five views. The
     * dirty bit is set before requestRebind, so the scheduled pass sees it.
     */
    public void setDibaTripInfo(@Nullable DibaTripAndCarInfo DibaTripInfo) {
        this.mDibaTripInfo = DibaTripInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dibaTripInfo);
        super.requestRebind();
    }
    @Nullable
    public DibaTripAndCarInfo getDibaTripInfo() {
        return mDibaTripInfo;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and reset in one locked step, so a setter that runs while the views
        // are being written sets a fresh bit and triggers another pass instead of being cleared by
        // this one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String dibaTripInfoCount = null;
    java.lang.String dibaTripInfoDebaLineTripDTOStartAddress = null;
    java.lang.String dibaTripInfoDebaLineTripDTOEndAddress = null;
    // variable dibaTripInfo
    DibaTripAndCarInfo dibaTripInfo = mDibaTripInfo;
    java.lang.String dibaTripInfoDebaLineTripDTOPrice = null;
    java.lang.String dibaTripInfoDebaLineTripDTOActionTimeText = null;
    DebaLineTripDTOBean dibaTripInfoDebaLineTripDTO = null;

    // There is no per-field tracking: either bit in 0x3 reads every value and rewrites every view.
    if ((dirtyFlags & 0x3L) != 0) {

        // Values are read along the chain only while each link is non-null. For example, a trip
        // whose debaLineTripDTO is null still shows its count, but the two addresses, the price
        // and the time text become null.
        if (dibaTripInfo != null) {
            // read dibaTripInfo.debaLineTripDTO
            dibaTripInfoDebaLineTripDTO = dibaTripInfo.getDebaLineTripDTO();
            // read dibaTripInfo.count
            dibaTripInfoCount = dibaTripInfo.getCount();
        }


        if (dibaTripInfoDebaLineTripDTO != null) {
            // read dibaTripInfo.debaLineTripDTO.actionTimeText
            dibaTripInfoDebaLineTripDTOActionTimeText = dibaTripInfoDebaLineTripDTO.getActionTimeText();
            // read dibaTripInfo.debaLineTripDTO.startAddress
            dibaTripInfoDebaLineTripDTOStartAddress = dibaTripInfoDebaLineTripDTO.getStartAddress();
            // read dibaTripInfo.debaLineTripDTO.price
            dibaTripInfoDebaLineTripDTOPrice = dibaTripInfoDebaLineTripDTO.getPrice();
            // read dibaTripInfo.debaLineTripDTO.endAddress
            dibaTripInfoDebaLineTripDTOEndAddress = dibaTripInfoDebaLineTripDTO.getEndAddress();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, dibaTripInfoCount);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, dibaTripInfoDebaLineTripDTOStartAddress);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dibaTripInfoDebaLineTripDTOPrice);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, dibaTripInfoDebaLineTripDTOEndAddress);
        // tvStartArea receives debaLineTripDTO.actionTimeText.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartArea, dibaTripInfoDebaLineTripDTOActionTimeText);
    }
  }

  @NonNull
  public static ItemDibaResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDibaResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Whether the inflated view joins root is left to attachToRoot, and DataBindingUtil returns
    // the binding for this layout.
    return DataBindingUtil.inflate(inflater, R.layout.item_diba_result, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemDibaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDibaResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated with no parent and is not attached, then passed through the tag check
    // in bind.
    return bind(inflater.inflate(R.layout.item_diba_result, null, false), bindingComponent);
  }
  @NonNull
  public static ItemDibaResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDibaResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must carry the tag "layout/item_diba_result_0". Any other tag, or none, throws a
    // RuntimeException that reports the tag found.
    if (!"layout/item_diba_result_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemDibaResultBinding(bindingComponent, view);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field-change callback ever marks this binding
    // dirty.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): dibaTripInfo
        flag 1 (0x2L): null
      flag mapping end*/
}
