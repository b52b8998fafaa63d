/*
 * Connects the phone-login layout to a LoginByPhoneVM: accountEdit and codeEdit show and write
 * back the view model's accountStr and codeStr strings, tvCode is enabled and colored from its
 * isCodeEnable flag, and tvCode, the login button and the register text all fire the view model's
 * onClick command. Pending work is kept as bits in mDirtyFlags, set by setViewModel, invalidateAll
 * and the observable callbacks that reach onFieldChange. executeBindings swaps the bits for zero
 * and refreshes only the views whose bits are set. User edits flow back through the two inverse
 * listeners into the current view model, and the static inflate and bind methods all end in the
 * constructor, which starts a full refresh.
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
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;

/**
 * Keeps the six layout views and the current view model; tvCode is the only public view, while the
 * others are changed only inside executeBindings.
 */
public class FragmentLoginByPhoneBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings looks for no included layouts and no views picked out by id
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText accountEdit;
    @NonNull
    private final android.widget.EditText codeEdit;
    @NonNull
    private final android.widget.Button loginButton;
    @NonNull
    private final android.widget.TextView registerText;
    @NonNull
    public final TextView tvCode;
    // variables
    @Nullable
    private com.dorneto.passenger.ui.user.LoginByPhoneVM mViewModel;
    // listeners
    private android.databinding.InverseBindingListener accountTextListener = new android.databinding.InverseBindingListener() {
        // Runs when the user edits accountEdit: copies its text into viewModel.accountStr, using a
        // local copy of mViewModel for the null check and the write. With no view model or no
        // accountStr field, the typed text is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.accountStr.get()
            //         is viewModel.accountStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            // localize variables for thread safety
            // viewModel.accountStr != null
            boolean viewModelAccountStrJavaLangObjectNull = false;
            // viewModel.accountStr
            android.databinding.ObservableField<java.lang.String> viewModelAccountStr = null;
            // viewModel
            com.dorneto.passenger.ui.user.LoginByPhoneVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelAccountStr = viewModel.accountStr;

                viewModelAccountStrJavaLangObjectNull = (viewModelAccountStr) != (null);
                if (viewModelAccountStrJavaLangObjectNull) {




                    // Setting the field notifies this binding through slot 1, which marks flag 0x2
                    // so the next pass writes the text back into accountEdit.
                    viewModelAccountStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as accountTextListener, but for codeEdit and viewModel.codeStr, which is watched
     * in slot 2 and marks flag 0x4 when set.
     */
    private android.databinding.InverseBindingListener codeTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeStr.get()
            //         is viewModel.codeStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel.codeStr != null
            boolean viewModelCodeStrJavaLangObjectNull = false;
            // viewModel.codeStr
            android.databinding.ObservableField<java.lang.String> viewModelCodeStr = null;
            // viewModel
            com.dorneto.passenger.ui.user.LoginByPhoneVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCodeStr = viewModel.codeStr;

                viewModelCodeStrJavaLangObjectNull = (viewModelCodeStr) != (null);
                if (viewModelCodeStrJavaLangObjectNull) {




                    viewModelCodeStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The 3 passed to super is the count of observable slots: 0 for isCodeEnable, 1 for
     * accountStr, 2 for codeStr. mapBindings gathers 6 tagged views, and the tag order puts tvCode
     * at index 3, between codeEdit and loginButton, so the indices below do not follow field
     * order.
     */
    public FragmentLoginByPhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.accountEdit = ((android.widget.EditText) bindings[1]);
        this.accountEdit.setTag(null);
        this.codeEdit = ((android.widget.EditText) bindings[2]);
        this.codeEdit.setTag(null);
        this.loginButton = ((android.widget.Button) bindings[4]);
        this.loginButton.setTag(null);
        this.registerText = ((android.widget.TextView) bindings[5]);
        this.registerText.setTag(null);
        this.tvCode = ((android.widget.TextView) bindings[3]);
        this.tvCode.setTag(null);
        setRootTag(root);
        // Stores this binding on the root view and schedules the first full bind, which also
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is the full-refresh bit: it replaces any pending bits and matches masks 0x19, 0x1a,
        // 0x1c and 0x18 as well as the watcher test in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means work is pending; the read is locked because field callbacks also
        // change the flags.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dorneto.passenger.ui.user.LoginByPhoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass gives both edits null text and the three click views a null
     * command, and leaves tvCode disabled and gray because the enable value stays false. Flag 0x8
     * belongs to every refresh mask, so all four view-model reads run again.
     */
    public void setViewModel(@Nullable com.dorneto.passenger.ui.user.LoginByPhoneVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.passenger.ui.user.LoginByPhoneVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCodeEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAccountStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCodeEnable(android.databinding.ObservableBoolean ViewModelIsCodeEnable, int fieldId) {
        // Only BR._all marks the field dirty; ObservableBoolean and ObservableField report set
        // that way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountStr(android.databinding.ObservableField<java.lang.String> ViewModelAccountStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeStr(android.databinding.ObservableField<java.lang.String> ViewModelCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsCodeEnableGet = false;
        com.dorneto.passenger.ui.user.LoginByPhoneVM viewModel = mViewModel;
        java.lang.String viewModelCodeStr = null;
        java.lang.String viewModelAccountStr = null;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnClick = null;
        int tvCodeTextColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel.isCodeEnable != null
                    boolean viewModelIsCodeEnableJavaLangObjectNull = false;
                    // read viewModel.isCodeEnable
                    android.databinding.ObservableBoolean viewModelIsCodeEnable = null;
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsCodeEnable = viewModel.isCodeEnable;

                        viewModelIsCodeEnableJavaLangObjectNull = (viewModelIsCodeEnable) != (null);
                    }


                    // Points slot 0 at the current isCodeEnable object, or clears it when there is
                    // none, so a replaced view model's flag no longer triggers rebinds.
                    updateRegistration(0, viewModelIsCodeEnable);


                    if (viewModelIsCodeEnableJavaLangObjectNull) {

                            // read viewModel.isCodeEnable.get()
                            viewModelIsCodeEnableGet = viewModelIsCodeEnable.get();
                    }


                    // Marks which color branch was taken in this pass's local flags, 0x40 when
                    // enabled and 0x20 when not; the color itself is picked just below from the
                    // same boolean.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsCodeEnableGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.isCodeEnable.get() ? @color/btn_blue : @color/tc_gray
                    tvCodeTextColor = ((viewModelIsCodeEnableGet) ? (getColorFromResource(tvCode, R.color.btn_blue)) : (getColorFromResource(tvCode, R.color.tc_gray)));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel.accountStr != null
                    boolean viewModelAccountStrJavaLangObjectNull = false;
                    // read viewModel.accountStr
                    android.databinding.ObservableField<java.lang.String> viewModelAccountStrField = null;
                    if (viewModelJavaLangObjectNull) {


                        viewModelAccountStrField = viewModel.accountStr;

                        viewModelAccountStrJavaLangObjectNull = (viewModelAccountStrField) != (null);
                    }


                    updateRegistration(1, viewModelAccountStrField);


                    if (viewModelAccountStrJavaLangObjectNull) {

                            // read viewModel.accountStr.get()
                            viewModelAccountStr = viewModelAccountStrField.get();
                    }
            }
            // onClick is read only when the view model changed or everything was invalidated,
            // because this binding registers no listener on that field.
            if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                // read viewModel.onClick
                viewModelOnClick = viewModel.onClick;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel.codeStr != null
                    boolean viewModelCodeStrJavaLangObjectNull = false;
                    // read viewModel.codeStr
                    android.databinding.ObservableField<java.lang.String> viewModelCodeStrField = null;
                    if (viewModelJavaLangObjectNull) {


                        viewModelCodeStrField = viewModel.codeStr;

                        viewModelCodeStrJavaLangObjectNull = (viewModelCodeStrField) != (null);
                    }


                    updateRegistration(2, viewModelCodeStrField);


                    if (viewModelCodeStrJavaLangObjectNull) {

                            // read viewModel.codeStr.get()
                            viewModelCodeStr = viewModelCodeStrField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, viewModelAccountStr);
        }
        // The watchers are attached only on a full refresh; they read mViewModel when fired, so
        // they keep up with later setViewModel calls.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeStr);
        }
        // Three views share one command and are told apart by the integer argument: 0 for tvCode,
        // 1 for loginButton, 2 for registerText.
        if ((dirtyFlags & 0x18L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.loginButton, viewModelOnClick, 1);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.registerText, viewModelOnClick, 2);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvCode, viewModelOnClick, 0);
        }
        // The enabled state and the color come from the same boolean, so tvCode is blue exactly
        // when it is enabled and gray when it is disabled.
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvCode.setEnabled(viewModelIsCodeEnableGet);
            this.tvCode.setTextColor(tvCodeTextColor);
        }
    }

    @NonNull
    public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login_by_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_login_by_phone, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginByPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginByPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/fragment_login_by_phone_0 is accepted; any other tag, or none,
        // throws RuntimeException before a binding is built.
        if (!"layout/fragment_login_by_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginByPhoneBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCodeEnable
        flag 1 (0x2L): viewModel.accountStr
        flag 2 (0x4L): viewModel.codeStr
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isCodeEnable.get() ? @color/btn_blue : @color/tc_gray
        flag 6 (0x40L): viewModel.isCodeEnable.get() ? @color/btn_blue : @color/tc_gray
    flag mapping end*/
}
