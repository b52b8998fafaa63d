/*
 * Connects a SettingVM, given through setViewModel or setVariable with BR.viewModel, to four
 * clickable text rows and a checkbox in fragment_setting. setViewModel and onFieldChange record
 * what changed as bits in mDirtyFlags and request a rebind; executeBindings copies and clears
 * those bits under the lock, reads only the view model parts whose bits are set and writes only
 * the views they feed. The isShare and isLogin booleans are watched through observable slots 0 and
 * 1 via updateRegistration, so a later change to either reaches onFieldChange and triggers a pass
 * that rewrites just its view.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.system.SettingVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds a SettingVM to fragment_setting. cb_location shows isShare (SettingVM sets its own
 * listener); the rows run onClick with 0 password, 1 complaint, 2 about and 3 logout, and the
 * logout row shows only while isLogin is true. Bits: 0x1 isShare, 0x2 isLogin, 0x4 the view
 * model, 0x8 a full rebind.
 */
public class FragmentSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The four rows, found through binding tags rather than ids; mboundView4 is the one whose
     * visibility follows isLogin.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final CheckBox cbLocation;
    /**
     * Null until setViewModel runs; executeBindings then passes a null command, leaves the box
     * unchecked and hides the fourth row.
     */
    @Nullable
    private SettingVM mViewModel;
    /**
     * Every bit set at first, so a pass is pending before the constructor narrows the value to
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 are the rows, found by their binding tags; cb_location is found by id at 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only cb_location needs an id entry; its slot 5 is the last of the six the constructor
        // asks mapBindings for.
        sViewsWithIds.put(R.id.cb_location, 5);
    }

    public FragmentSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 isShare, 1 isLogin.
        super(bindingComponent, root, 2);
        // Six slots: the root at 0, the rows at 1 to 4 and the checkbox at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        // The binding tag has done its job once the view is found, so it is cleared from each row.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.cbLocation = (CheckBox) bindings[5];
        setRootTag(root);
        // Sets full-rebind bit 0x8, which every mask in executeBindings includes, so the first
        // pass writes all views even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for an object that is not a SettingVM; an unknown
            // id returns false so the caller knows nothing was set.
            setViewModel((SettingVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SettingVM ViewModel) {
        // The field is assigned before bit 0x4 is raised, so the pass the bit schedules reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners on this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SettingVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, a change of the whole value, marks the slot dirty.
        if (fieldId != BR._all) {
            return false;
        }
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for isShare and 1
        // for isLogin, each raising its own bit.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared in one locked step; a change arriving during the pass
            // lands in the cleared value and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingVM viewModel = mViewModel;
        ReplyCommand<Integer> viewModelOnClick = null;
        boolean viewModelIsShareGet = false;
        int viewModelIsLoginVisibility = View.GONE;
        // 0xc is the view model bit 0x4 plus the full-rebind bit 0x8, so a change to either
        // boolean alone leaves the click commands as they are.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // read viewModel.onClick
            viewModelOnClick = viewModel.onClick;
        }
        // 0xd adds isShare's 0x1. updateRegistration moves slot 0's listener to the current
        // ObservableBoolean, or drops it when there is none, and the box then reads false.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableBoolean viewModelIsShare = viewModel != null ? viewModel.isShare : null;
            updateRegistration(0, viewModelIsShare);
            if (viewModelIsShare != null) {
                viewModelIsShareGet = viewModelIsShare.get();
            }
        }
        // 0xe adds isLogin's 0x2. Example: isLogin becoming true raises 0x2; 0x2 & 0xc and 0x2 &
        // 0xd are 0 while 0x2 & 0xe is 2, so only the fourth row's visibility is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean viewModelIsLogin = viewModel != null ? viewModel.isLogin : null;
            updateRegistration(1, viewModelIsLogin);
            if (viewModelIsLogin != null && viewModelIsLogin.get()) {
                viewModelIsLoginVisibility = View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The same command goes to every row; only the argument, 0 to 3, tells onClick which
            // row was tapped.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick, 1);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelOnClick, 2);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick, 3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The platform adapter applies the value read above to the checkbox.
            CompoundButtonBindingAdapter.setChecked(this.cbLocation, viewModelIsShareGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Stays GONE unless isLogin exists and holds true.
            this.mboundView4.setVisibility(viewModelIsLoginVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShare
        flag 1 (0x2L): viewModel.isLogin
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_setting into root and returns the binding built for
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then lets bind check the root's tag.
        return bind(inflater.inflate(R.layout.fragment_setting, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not inflated from fragment_setting, or with a null tag, throws here.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }
}
