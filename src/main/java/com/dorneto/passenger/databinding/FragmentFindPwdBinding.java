/*
 * Connects a `FindPwdVM` to the `fragment_find_pwd` layout, a two-step form driven by `isStepOne`.
 * Observable fields on the view model and `invalidateAll`/`setViewModel` set bits in `mDirtyFlags`
 * and request a rebind. `executeBindings` then takes those bits, reads the needed view-model
 * values and updates only the affected views. The three `EditText`s are two-way: their inverse
 * listeners write typed text back into `code`, `pwd` and `pwdConfirm`, and those writes flow back
 * through the same dirty-bit path. The static `inflate`/`bind` methods are the entry points that
 * build an instance.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.user.FindPwdVM;

public class FragmentFindPwdBinding extends ViewDataBinding {

    /**
     * Null because the layout has no `<include>` layouts, so `mapBindings` has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so only the tagged views collected by `mapBindings` are available; no id-only views
     * are looked up.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The two buttons are public so callers can reach them directly; their click handling is still
     * set here through `clickCommand`.
     */
    @NonNull
    public final Button btnCommit;

    @NonNull
    public final Button btnGetCode;

    /**
     * Root `LinearLayout` of the layout. It is bound only so its tag can be cleared; no expression
     * writes to it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final LinearLayout mboundView3;

    @NonNull
    private final EditText mboundView4;

    @NonNull
    private final LinearLayout mboundView6;

    @NonNull
    private final EditText mboundView7;

    @NonNull
    private final LinearLayout mboundView8;

    @NonNull
    private final EditText mboundView9;
    /**
     * Runs when the `EditText` holding the verification code changes text and copies that text
     * into `viewModel.code`. If no view model is set, or its `code` field is null, the typed text
     * is dropped and the view model never sees it.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorneto.passenger.ui.user.FindPwdVM viewModel = mViewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.code
            android.databinding.ObservableField<java.lang.String> viewModelCode = null;



            // The view model is read once into a local, so a `setViewModel` call on another thread
            // cannot swap it between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // Setting the field notifies its listeners, which marks bit 0x4 dirty and
                    // schedules a rebind that pushes the same text back.
                    // `TextViewBindingAdapter.setText` skips the write when the text already
                    // matches, so the round trip does not loop.
                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way write-back as the code listener, from the password `EditText` into
     * `viewModel.pwd`. Nothing is written when the view model or `pwd` is null.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pwd
            android.databinding.ObservableField<java.lang.String> viewModelPwd = null;
            // viewModel
            com.dorneto.passenger.ui.user.FindPwdVM viewModel = mViewModel;
            // viewModel.pwd != null
            boolean viewModelPwdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwd = viewModel.pwd;

                viewModelPwdJavaLangObjectNull = (viewModelPwd) != (null);
                if (viewModelPwdJavaLangObjectNull) {




                    viewModelPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from the confirmation `EditText` into `viewModel.pwdConfirm`, guarded the
     * same way against a null view model or field.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwdConfirm
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pwdConfirm != null
            boolean viewModelPwdConfirmJavaLangObjectNull = false;
            // viewModel.pwdConfirm
            android.databinding.ObservableField<java.lang.String> viewModelPwdConfirm = null;
            // viewModel
            com.dorneto.passenger.ui.user.FindPwdVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwdConfirm = viewModel.pwdConfirm;

                viewModelPwdConfirmJavaLangObjectNull = (viewModelPwdConfirm) != (null);
                if (viewModelPwdConfirmJavaLangObjectNull) {




                    viewModelPwdConfirm.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit map of pending work: 0x1 `isStepOne`, 0x2 `isCodeEnable`, 0x4 `code`, 0x8 `phone`, 0x10
     * `pwdConfirm` and 0x20 `pwd` (local field ids 0–5), 0x40 the view-model variable, and 0x80 a
     * full rebind. It starts as -1 so a fresh instance reports pending bindings. Guard every
     * access with `synchronized(this)`.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null. Every read path checks for null and falls back to defaults: empty texts,
     * step-two visibility and a disabled code button.
     */
    @Nullable
    private FindPwdVM mViewModel;

    public FragmentFindPwdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 tells the base class how many observable local fields to track, matching the ids
        // 0–5 used by `updateRegistration` and `onFieldChange`.
        super(bindingComponent, root, 6);
        // Walks the view tree and collects the 11 tagged views by index. The indices below must
        // match the binding tags in the layout, or the casts will fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCommit = (Button)bindings[10];
        // The binding tags are cleared once mapped, so later tag lookups on these views do not see
        // layout markers.
        this.btnCommit.setTag(null);
        this.btnGetCode = (Button)bindings[5];
        this.btnGetCode.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout)bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (EditText)bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so `DataBindingUtil` can later find it from the
        // view.
        setRootTag(root);
        // Forces the first bind, which also installs the text watchers, because that step runs
        // only when bit 0x80 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but nothing is lost: every section mask in
                // `executeBindings` includes 0x80, so all views are refreshed anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set. The lock pairs with the read-and-clear in
     * `executeBindings`.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by `DataBindingUtil`. It returns false for any id other than
     * `viewModel`, so callers can tell that a variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24: id of the viewModel variable
        if (BR.viewModel == variableId) {
            // Throws `ClassCastException` if a non-null value of another type is passed under the
            // `viewModel` id.
            setViewModel((FindPwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the whole view model. The field is assigned before the flag is set, so the next
     * `executeBindings` reads the new object.
     */
    public void setViewModel(@Nullable FindPwdVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every section mask except the text-watcher one (0x80). A new view
            // model re-reads all fields and re-registers their listeners, but the existing
            // watchers stay as they are.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its `viewModel` property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public FindPwdVM getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable fires. `localFieldId` is the index passed to
     * `updateRegistration`, so the switch order must match those calls. The return value reports
     * whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStepOne((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsCodeEnable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPwdConfirm((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPwd((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Observable fields report changes with `BR._all`, so only that id marks the bit. Any other
     * property id is ignored and returns false. The other handlers below follow the same pattern,
     * each for its own bit.
     */
    private boolean onChangeViewModelIsStepOne(ObservableBoolean ViewModelIsStepOne, int fieldId) {
        // 0: any property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCodeEnable(ObservableBoolean ViewModelIsCodeEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwdConfirm(ObservableField<String> ViewModelPwdConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwd(ObservableField<String> ViewModelPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread after a rebind request. Each view update is guarded by a mask of the
     * bits it depends on, plus 0x40 and 0x80. Example: a change to `phone` sets 0x8, which matches
     * only the 0xc8 mask and rewrites only the phone `TextView`.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so any change arriving during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsStepOneViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsCodeEnableBooleanTrueBooleanFalse = false;
        int viewModelIsCodeEnableBtnGetCodeAndroidColorBtnBlueBtnGetCodeAndroidColorTcGray = 0;
        java.lang.String viewModelCodeGet = null;
        int viewModelIsStepOneViewVISIBLEViewGONE = 0;
    // localize variables for thread safety
    // viewModel
    com.dorneto.passenger.ui.user.FindPwdVM viewModel = mViewModel;
    // viewModel.isStepOne
    android.databinding.ObservableBoolean viewModelIsStepOne = null;
    // viewModel.pwdConfirm
    android.databinding.ObservableField<java.lang.String> viewModelPwdConfirm = null;
    // viewModel.phone.get()
    java.lang.String viewModelPhoneGet = null;
    // viewModel.pwd.get()
    java.lang.String viewModelPwdGet = null;
    // viewModel.pwdConfirm.get()
    java.lang.String viewModelPwdConfirmGet = null;
    // viewModel.code
    android.databinding.ObservableField<java.lang.String> viewModelCode = null;
    // viewModel.isStepOne.get()
    boolean viewModelIsStepOneGet = false;
    // viewModel.onConfirmClick
    com.kelin.mvvmlight.command.ReplyCommand viewModelOnConfirmClick = null;
    // viewModel.isCodeEnable.get()
    boolean viewModelIsCodeEnableGet = false;
    // viewModel.phone
    android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
    // viewModel.onCodeClick
    com.kelin.mvvmlight.command.ReplyCommand viewModelOnCodeClick = null;
    // viewModel.pwd
    android.databinding.ObservableField<java.lang.String> viewModelPwd = null;
    // viewModel.isCodeEnable
    android.databinding.ObservableBoolean viewModelIsCodeEnable = null;



        // 0xff covers every bit that can be pending, so this read phase is skipped entirely when
        // nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 is `isStepOne`, the view model, or a full rebind.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isStepOne
                            viewModelIsStepOne = viewModel.isStepOne;
                        }
                        // Ties local field 0 to whatever `isStepOne` object the current view model
                        // holds. A null value leaves nothing registered for that slot.
                        updateRegistration(0, viewModelIsStepOne);


                        if (viewModelIsStepOne != null) {
                            // read viewModel.isStepOne.get()
                            viewModelIsStepOneGet = viewModelIsStepOne.get();
                        }
                        // The high bits set here (0x100 through 0x2000) record which branch was
                        // taken. They live only in the local copy and are not read by any later
                        // check in this method.
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(viewModelIsStepOneGet) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read viewModel.isStepOne ? View.GONE : View.VISIBLE
                        viewModelIsStepOneViewGONEViewVISIBLE = ((viewModelIsStepOneGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isStepOne ? View.VISIBLE : View.GONE
                    viewModelIsStepOneViewVISIBLEViewGONE = ((viewModelIsStepOneGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same read-and-register step for `isCodeEnable` on local field 1. It also derives
                // both the enabled flag and the text colour for the code button.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isCodeEnable
                            viewModelIsCodeEnable = viewModel.isCodeEnable;
                        }
                        updateRegistration(1, viewModelIsCodeEnable);


                        if (viewModelIsCodeEnable != null) {
                            // read viewModel.isCodeEnable.get()
                            viewModelIsCodeEnableGet = viewModelIsCodeEnable.get();
                        }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelIsCodeEnableGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.isCodeEnable ? true : false
                        viewModelIsCodeEnableBooleanTrueBooleanFalse = ((viewModelIsCodeEnableGet) ? (true) : (false));
                    // read viewModel.isCodeEnable ? R.color.btn_blue : R.color.tc_gray
                    viewModelIsCodeEnableBtnGetCodeAndroidColorBtnBlueBtnGetCodeAndroidColorTcGray = ((viewModelIsCodeEnableGet) ? (getColorFromResource(btnGetCode, R.color.btn_blue)) : (getColorFromResource(btnGetCode, R.color.tc_gray)));
                }
                // Click commands are not observable. They are re-read only when the view model
                // itself changes or on a full rebind.
                if ((dirtyFlags & 0xc0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.onConfirmClick
                            viewModelOnConfirmClick = viewModel.onConfirmClick;
                            // read viewModel.onCodeClick
                            viewModelOnCodeClick = viewModel.onCodeClick;
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.code;
                        }
                        // Registers local field 2 for the code text, so edits made from the view
                        // model reach the `EditText`.
                        updateRegistration(2, viewModelCode);


                        if (viewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = viewModelCode.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        // Registers local field 3. `phone` is shown read-only in a `TextView`; it
                        // has no inverse listener.
                        updateRegistration(3, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.pwdConfirm
                            viewModelPwdConfirm = viewModel.pwdConfirm;
                        }
                        // Registers local field 4 for the confirmation text.
                        updateRegistration(4, viewModelPwdConfirm);


                        if (viewModelPwdConfirm != null) {
                            // read viewModel.pwdConfirm.get()
                            viewModelPwdConfirmGet = viewModelPwdConfirm.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.pwd
                            viewModelPwd = viewModel.pwd;
                        }
                        // Registers local field 5 for the password text.
                        updateRegistration(5, viewModelPwd);


                        if (viewModelPwd != null) {
                            // read viewModel.pwd.get()
                            viewModelPwdGet = viewModelPwd.get();
                        }
                }
        }
        // With a null view model, both commands are null and are passed to `clickCommand` as null.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnCommit, viewModelOnConfirmClick);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnGetCode, viewModelOnCodeClick);
        }
        // The code button is enabled and coloured from the same `isCodeEnable` value, so the two
        // cannot disagree.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.btnGetCode.setEnabled(viewModelIsCodeEnableBooleanTrueBooleanFalse);
                this.btnGetCode.setTextColor(viewModelIsCodeEnableBtnGetCodeAndroidColorBtnBlueBtnGetCodeAndroidColorTcGray);
        }
        // Views 1–3 and views 6, 8 always take opposite visibility values.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView1.setVisibility(viewModelIsStepOneViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelIsStepOneViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsStepOneViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelIsStepOneViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(viewModelIsStepOneViewGONEViewVISIBLE);
        }
        // Only `phone` feeds the `TextView` bound to it, so only its bit (or the view model or a
        // full rebind) rewrites it.
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCodeGet);
        }
        // Text watchers are attached only on a full rebind (0x80), not when the view model
        // changes. The inverse listeners read `mViewModel` on each change, so they follow a
        // replaced view model without being reattached.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        // 0xe0 is `pwd`, the view model, or a full rebind.
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPwdGet);
        }
        // 0xd0 is `pwdConfirm`, the view model, or a full rebind.
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelPwdConfirmGet);
        }
    }

    /**
     * Uses the default binding component. The overloads below all end in either
     * `DataBindingUtil.inflate` or `bind`.
     */
    @NonNull
    public static FragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * `DataBindingUtil` inflates the layout under `root` and attaches it only when `attachToRoot`
     * is true.
     */
    @NonNull
    public static FragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_find_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so layout params from a parent are not
     * applied, then binds the resulting view.
     */
    @NonNull
    public static FragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_find_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFindPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view. It fails fast when the root tag does not mark it as this
     * layout, including when the view has no tag at all.
     */
    @NonNull
    public static FragmentFindPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check comes first so a view from another layout is rejected before any casts in
        // the constructor can fail.
        if (!"layout/fragment_find_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFindPwdBinding(bindingComponent, view);
    }
}
