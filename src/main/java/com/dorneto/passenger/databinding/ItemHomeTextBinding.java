/*
 * Shows one CateInfo in the item_home_text layout as an icon in an ImageView and a name in a
 * TextView whose background depends on cateTab.idType(). setCateTab stores the value, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then clears the shared mDirtyFlags under the
 * lock, reads icon, name and idType, and picks one of two drawables before pushing all three
 * values to the views. The factories all reach the constructor, which checks nothing beyond the
 * tag test in bind, captures three views and queues a first full bind.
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
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CateInfo;

public class ItemHomeTextBinding extends ViewDataBinding {
  /**
   * With both tables null, mapBindings collects only views marked with binding tags, with no
   * included layouts.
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
  private final ImageView ivIcon;
  @NonNull
  private final TextView tvName;
  // variables
  @Nullable
  private CateInfo mCateTab;
  @SuppressWarnings("ConstantConditions")
  public ItemHomeTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots are filled by binding tag number: 0 is the LinearLayout root, 1 ivIcon and 2
    // tvName, so these casts must match the layout's tags.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivIcon = (ImageView) bindings[1];
    this.ivIcon.setTag(null);
    this.tvName = (TextView) bindings[2];
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces the all-ones initial value and any pending 0x1, and both bits
        // lead to the same full rebind.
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
      // Only BR.cateTab is accepted, and every other id returns false so the caller knows the
      // variable is not part of this layout.
      if (BR.cateTab == variableId) {
          setCateTab((CateInfo) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    /**
     * Null is accepted. The next bind then shows icon 0, a null name and the gray-white
     * background, because idType keeps its default of 0.
     */
    public void setCateTab(@Nullable CateInfo CateTab) {
        this.mCateTab = CateTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cateTab);
        super.requestRebind();
    }
    @Nullable
    public CateInfo getCateTab() {
        return mCateTab;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and the reset happen together under the lock, so a concurrent setCateTab sets a
    // new bit rather than being wiped out.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String cateTabName = null;
    // variable cateTab
    CateInfo cateTab = mCateTab;
    int cateTabIdType = 0;
    // read cateTab.idType() == 0
    boolean cateTabIdTypeInt0 = false;
    int cateTabIcon = 0;
    // cateTab.idType() == 0 ? R.drawable.shape_rect_gray_white : R.drawable.shape_rect_white
    android.graphics.drawable.Drawable cateTabIdTypeInt0TvNameShapeRectGrayWhiteTvNameShapeRectWhite = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // When cateTab is null the defaults stay in place: icon 0, name null and idType 0.
        if (cateTab != null) {
            // read cateTab.icon
            cateTabIcon = cateTab.getIcon();
            // read cateTab.name
            cateTabName = cateTab.getName();
        }


        if (cateTab != null) {
            // read cateTab.idType
            cateTabIdType = cateTab.idType();
        }


            // read cateTab.idType() == 0
            cateTabIdTypeInt0 = (cateTabIdType) == (0);
        // The branch is recorded only in the local dirtyFlags copy, with 0x8 when idType() is 0
        // and 0x4 otherwise, and mDirtyFlags is left unchanged.
        if((dirtyFlags & 0x3L) != 0) {
            // Example: with idType() 0, including a null cateTab, tvName gets
            // shape_rect_gray_white. With idType() 1, it gets shape_rect_white. Both drawables are
            // loaded through tvName's resources.
            if(cateTabIdTypeInt0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read cateTab.idType() == 0 ? R.drawable.shape_rect_gray_white : R.drawable.shape_rect_white
            cateTabIdTypeInt0TvNameShapeRectGrayWhiteTvNameShapeRectWhite = ((cateTabIdTypeInt0) ? (getDrawableFromResource(tvName, R.drawable.shape_rect_gray_white)) : (getDrawableFromResource(tvName, R.drawable.shape_rect_white)));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // The library adapter receives a null URL string, the icon int from cateTab (0 when
        // cateTab is null) and false.
        com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setCircleImageUrlWithHolders(this.ivIcon, (java.lang.String) null, cateTabIcon, false);
        // The background drawable is chosen above on every pass, so it is always replaced together
        // with the name.
        android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvName, cateTabIdTypeInt0TvNameShapeRectGrayWhiteTvNameShapeRectWhite);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cateTabName);
    }
  }

  @NonNull
  public static ItemHomeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemHomeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Whether the view is attached to root follows attachToRoot, and the binding comes from
    // DataBindingUtil.
    return DataBindingUtil.inflate(inflater, R.layout.item_home_text, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemHomeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemHomeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated with no parent and not attached, then validated by its root tag in
    // bind.
    return bind(inflater.inflate(R.layout.item_home_text, null, false), bindingComponent);
  }
  @NonNull
  public static ItemHomeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemHomeTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged "layout/item_home_text_0" is accepted. A missing or different tag throws
    // a RuntimeException that reports it.
    if (!"layout/item_home_text_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemHomeTextBinding(bindingComponent, view);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so field changes never mark this binding dirty.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): cateTab
        flag 1 (0x2L): null
        flag 2 (0x4L): cateTab.idType() == 0 ? R.drawable.shape_rect_gray_white : R.drawable.shape_rect_white
        flag 3 (0x8L): cateTab.idType() == 0 ? R.drawable.shape_rect_gray_white : R.drawable.shape_rect_white
      flag mapping end*/
}
