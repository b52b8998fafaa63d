/*
 * Renders one MessageInfo in the item_info_message layout: its title and content as text, and an
 * unread indicator whose visibility follows the read flag. setMessage stores the value, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then swaps mDirtyFlags to zero under the lock
 * and, when bit 0x1 or 0x2 was set, rewrites all three views from the message. Every inflate and
 * bind path ends in the constructor, which checks the root tag in bind, captures four views and
 * queues an initial full bind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.MessageInfo;

public class ItemInfoMessageBinding extends ViewDataBinding {
  /**
   * Both tables are null: there are no included layouts and no id-only views, only views with
   * binding tags.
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
  private final ImageView ivUnread;
  @NonNull
  private final TextView tvContent;
  @NonNull
  public final RelativeLayout llContent;
  @NonNull
  public final TextView tvTitle;
  // variables
  @Nullable
  private MessageInfo mMessage;
  @SuppressWarnings("ConstantConditions")
  public ItemInfoMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots are filled by binding tag number: 0 is the RelativeLayout llContent, which is
    // also the root, 1 tvTitle, 2 ivUnread and 3 tvContent.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.llContent = (RelativeLayout) bindings[0];
    this.llContent.setTag(null);
    this.ivUnread = (ImageView) bindings[2];
    this.ivUnread.setTag(null);
    this.tvContent = (TextView) bindings[3];
    this.tvContent.setTag(null);
    this.tvTitle = (TextView) bindings[1];
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 forces a full rebind, and overwriting rather than OR-ing is harmless because 0x1 has
        // the same effect in executeBindings.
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
      // Only BR.message is handled, and any other variable id returns false. A value of another
      // type throws at the cast.
      if (BR.message == variableId) {
          setMessage((MessageInfo) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    /**
     * Accepts null, which clears both texts and shows ivUnread.
     */
    public void setMessage(@Nullable MessageInfo Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Nullable
    public MessageInfo getMessage() {
        return mMessage;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking the flags and zeroing them in one locked block keeps a setMessage that arrives
        // mid-bind from being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean messageRead = false;
    java.lang.String messageContent = null;
    // variable message
    MessageInfo message = mMessage;
    // read message.read ? View.GONE : View.VISIBLE
    int messageReadViewGONEViewVISIBLE = 0;
    java.lang.String messageTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // All three reads depend on a non-null message. Otherwise title and content stay null and
        // read stays false.
        if (message != null) {
            // read message.title
            messageTitle = message.getTitle();
            // read message.read
            messageRead = message.getRead();
            // read message.content
            messageContent = message.getContent();
        }
        // The chosen branch goes only into the local dirtyFlags copy, with 0x8 for read and 0x4
        // for unread, and mDirtyFlags is not modified.
        if((dirtyFlags & 0x3L) != 0) {
            if(messageRead) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // ivUnread is GONE when message.read is true and VISIBLE otherwise. This includes a null
        // message, where read keeps its default of false.
        messageReadViewGONEViewVISIBLE = ((messageRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: a message with read true hides ivUnread and removes it from layout with GONE,
        // while read false shows it again, so a recycled row never keeps a stale state.
        this.ivUnread.setVisibility(messageReadViewGONEViewVISIBLE);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, messageContent);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, messageTitle);
    }
  }

  @NonNull
  public static ItemInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the view joins root, and DataBindingUtil returns the typed
    // binding.
    return DataBindingUtil.inflate(inflater, R.layout.item_info_message, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated detached with a null parent and then sent through the tag check in
    // bind.
    return bind(inflater.inflate(R.layout.item_info_message, null, false), bindingComponent);
  }
  @NonNull
  public static ItemInfoMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemInfoMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must be tagged "layout/item_info_message_0". Any other value, including null,
    // raises a RuntimeException that shows it.
    if (!"layout/item_info_message_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemInfoMessageBinding(bindingComponent, view);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always reports that nothing changed.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
        flag 2 (0x4L): message.read ? View.GONE : View.VISIBLE
        flag 3 (0x8L): message.read ? View.GONE : View.VISIBLE
      flag mapping end*/
}
