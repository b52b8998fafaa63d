/*
 * Binds the navigation drawer header views to a DrawerVM: the avatar image, the nickname text, and
 * one click command shared by the avatar and a second row. Setters and observable callbacks only
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates just the views whose inputs changed. The
 * avatar and nickname fields are watched through registrations that are renewed on each pass, so
 * replacing the view model moves the listeners to the new fields. Instances come from the static
 * inflate and bind factories, and bind requires a root tagged for the nav_header layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.support.base.main.DrawerVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class NavHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout rlHomeHeadview;
    @NonNull
    public final TextView tvNickname;
    @Nullable
    private DrawerVM mViewModel;
    /**
     * Bit 1 marks the avatar field changed, 2 the nickname field, 4 the view model and 8 a full
     * invalidation; the constructor replaces the starting -1 with 8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NavHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of observed local ids, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Maps the layout's four views into the array by index: 0 is the root row, 1 the avatar, 2
        // the second clickable row and 3 the nickname text.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[1];
        // Each captured view has its tag cleared; only the root gets a tag again, through
        // setRootTag below.
        this.ivAvatar.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rlHomeHeadview = (LinearLayout) bindings[0];
        this.rlHomeHeadview.setTag(null);
        this.tvNickname = (TextView) bindings[3];
        this.tvNickname.setTag(null);
        this.setRootTag(root);
        // Forces the first executeBindings to set every view, even before a view model is given.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 8 alone already matches every mask in
            // executeBindings.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any variable id other than viewModel, so the caller can tell the value was
     * not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((DrawerVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable DrawerVM ViewModel) {
        // Moves local id 2's listener to the new model, so a later BR._all change on it sets bit 4
        // through onChangeViewModel; a null model only drops the old listener.
        this.updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DrawerVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Dispatches by the local id used in updateRegistration; returning true is what asks the base
     * class to rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelAvatar((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelNickName((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModel((DrawerVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        // Only a whole-object change marks the avatar dirty; any other property id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNickName(ObservableField<String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(DrawerVM ViewModel, int fieldId) {
        // Same rule as the fields: a BR._all change on the model sets bit 4, which reloads all
        // three bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        String viewModelAvatarGet = null;
        String viewModelNickNameGet = null;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being set marks bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DrawerVM viewModel = this.mViewModel;
        ReplyCommand viewModelOnAvatarClick = null;
        // Masks choose the views to touch: 12 is model or full, 13 adds the avatar bit, 14 adds
        // the nickname bit. A nickname change sets 2, which matches only 14, so only the text is
        // reset and the image is not reloaded.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 12L) != 0L) {
                if (viewModel != null) {
                    viewModelOnAvatarClick = viewModel.onAvatarClick;
                }
            }

            if ((dirtyFlags & 13L) != 0L) {
                ObservableField viewModelAvatar = null;
                if (viewModel != null) {
                    viewModelAvatar = viewModel.avatar;
                }

                // Re-registers id 0 on the current model's avatar field, so after a model swap the
                // old field no longer triggers this binding.
                this.updateRegistration(0, viewModelAvatar);
                if (viewModelAvatar != null) {
                    viewModelAvatarGet = (String) viewModelAvatar.get();
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                ObservableField viewModelNickName = null;
                if (viewModel != null) {
                    viewModelNickName = viewModel.nickName;
                }

                this.updateRegistration(1, viewModelNickName);
                if (viewModelNickName != null) {
                    viewModelNickNameGet = (String) viewModelNickName.get();
                }
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            // Both views get the same command, which is null when no model is set.
            ViewBindingAdapter.clickCommand(this.ivAvatar, viewModelOnAvatarClick);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnAvatarClick);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // The URL is null when the model or field is null; ic_userphoto is passed as the
            // holder image.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setCircleImageUrlWithHolders(this.ivAvatar, viewModelAvatarGet, R.mipmap.ic_userphoto, true);
        }

        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.tvNickname, viewModelNickNameGet);
        }

    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.nav_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.nav_header, null, false), bindingComponent);
    }

    @NonNull
    public static NavHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's marker, so a view from another layout
        // cannot be bound.
        if (!"layout/nav_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new NavHeaderBinding(bindingComponent, view);
        }
    }
}
