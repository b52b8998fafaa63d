/*
 * Connects the login layout to a LoginVM: the two edit fields show and write back the view model's
 * accountStr and psdStr observable strings, and the login button and register text both fire the
 * view model's onClick command. Pending work is kept as bits in mDirtyFlags, set by setViewModel,
 * by the observable callbacks that reach onFieldChange, or by invalidateAll. requestRebind then
 * leads to executeBindings, which swaps the flags for zero and refreshes only the views whose bits
 * are set. User edits travel the other way through the two inverse listeners, which copy the edit
 * text into the current view model's fields. Instances come from the static inflate and bind
 * methods, which all end in the constructor.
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

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;

/**
 * Holds direct references to the five layout views and the current view model; the setters only
 * record flags, and every view update happens in executeBindings.
 */
public class FragmentLoginBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings in the constructor looks for no included layouts and no views
     * picked out by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText accountEdit;
    @NonNull
    private final android.widget.EditText psdEdit;
    @NonNull
    private final android.widget.Button loginButton;
    @NonNull
    private final android.widget.TextView registerText;
    // variables
    @Nullable
    private com.dorneto.passenger.ui.user.LoginVM mViewModel;
    // listeners
    private android.databinding.InverseBindingListener accountTextListener = new android.databinding.InverseBindingListener() {
        // Runs when the user edits accountEdit: reads its current text and stores it in
        // viewModel.accountStr. mViewModel is copied to a local first so it cannot change between
        // the null check and the use; if the view model or its field is null, the typed text is
        // not stored anywhere.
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
            com.dorneto.passenger.ui.user.LoginVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelAccountStr = viewModel.accountStr;

                viewModelAccountStrJavaLangObjectNull = (viewModelAccountStr) != (null);
                if (viewModelAccountStrJavaLangObjectNull) {




                    // Setting the field notifies its observers, which include this binding through
                    // slot 0 once a bind has run, so onFieldChange marks flag 0x1 and the next
                    // pass writes the text back into accountEdit.
                    viewModelAccountStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as accountTextListener, but for psdEdit and viewModel.psdStr, which is watched in
     * slot 1 and marks flag 0x2 when set.
     */
    private android.databinding.InverseBindingListener psdTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.psdStr.get()
            //         is viewModel.psdStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(psdEdit);
            // localize variables for thread safety
            // viewModel.psdStr != null
            boolean viewModelPsdStrJavaLangObjectNull = false;
            // viewModel.psdStr
            android.databinding.ObservableField<java.lang.String> viewModelPsdStr = null;
            // viewModel
            com.dorneto.passenger.ui.user.LoginVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPsdStr = viewModel.psdStr;

                viewModelPsdStrJavaLangObjectNull = (viewModelPsdStr) != (null);
                if (viewModelPsdStrJavaLangObjectNull) {




                    viewModelPsdStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Builds the binding over an already inflated root. The 2 passed to super is the number of
     * observable slots this class registers (0 for accountStr, 1 for psdStr); the 5 given to
     * mapBindings is the number of tagged views, returned in bindings by tag index 0 to 4.
     */
    public FragmentLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Each view's tag is reset to null once the view has been picked out of bindings.
        this.rootLayout.setTag(null);
        this.accountEdit = ((android.widget.EditText) bindings[1]);
        this.accountEdit.setTag(null);
        this.psdEdit = ((android.widget.EditText) bindings[2]);
        this.psdEdit.setTag(null);
        this.loginButton = ((android.widget.Button) bindings[3]);
        this.loginButton.setTag(null);
        this.registerText = ((android.widget.TextView) bindings[4]);
        this.registerText.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind, which is also the pass that attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is the full-refresh bit: it replaces any pending bits, and in executeBindings it
        // matches every mask (0xd, 0xe, 0xc) as well as the test that attaches the text watchers.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work; the read is locked because field
        // callbacks also change the flags.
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
            setViewModel((com.dorneto.passenger.ui.user.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass then gives both edits null text and both click views a null
     * command, and the watchers store nothing. Flag 0x4 is part of masks 0xd, 0xe and 0xc, so all
     * three view-model reads run again.
     */
    public void setViewModel(@Nullable com.dorneto.passenger.ui.user.LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.passenger.ui.user.LoginVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPsdStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccountStr(android.databinding.ObservableField<java.lang.String> ViewModelAccountStr, int fieldId) {
        // Only a whole-object change, BR._all, marks the field dirty; ObservableField.set reports
        // its changes that way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPsdStr(android.databinding.ObservableField<java.lang.String> ViewModelPsdStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelAccountStr = null;
        com.dorneto.passenger.ui.user.LoginVM viewModel = mViewModel;
        java.lang.String viewModelPsdStr = null;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnClick = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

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


                    // Points slot 0 at the current accountStr object, or clears it when there is
                    // none, so a field belonging to a replaced view model no longer marks this
                    // binding dirty.
                    updateRegistration(0, viewModelAccountStrField);


                    if (viewModelAccountStrJavaLangObjectNull) {

                            // read viewModel.accountStr.get()
                            viewModelAccountStr = viewModelAccountStrField.get();
                    }
            }
            // onClick is read only when the view model itself changed or everything was
            // invalidated, because this binding registers no listener on that field.
            if (((dirtyFlags & 0xcL) != 0) && (viewModel != null)) {
                // read viewModel.onClick
                viewModelOnClick = viewModel.onClick;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel.psdStr != null
                    boolean viewModelPsdStrJavaLangObjectNull = false;
                    // read viewModel.psdStr
                    android.databinding.ObservableField<java.lang.String> viewModelPsdStrField = null;
                    if (viewModelJavaLangObjectNull) {


                        viewModelPsdStrField = viewModel.psdStr;

                        viewModelPsdStrJavaLangObjectNull = (viewModelPsdStrField) != (null);
                    }


                    updateRegistration(1, viewModelPsdStrField);


                    if (viewModelPsdStrJavaLangObjectNull) {

                            // read viewModel.psdStr.get()
                            viewModelPsdStr = viewModelPsdStrField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, viewModelAccountStr);
        }
        // The watchers are attached only on a full refresh, not on each view-model change; they
        // look up mViewModel when they fire, so they follow whatever view model is set later.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.psdEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, psdTextListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.psdEdit, viewModelPsdStr);
        }
        // Both views get the same command and are told apart by the integer argument: 0 for
        // loginButton, 1 for registerText.
        if ((dirtyFlags & 0xcL) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.loginButton, viewModelOnClick, 0);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.registerText, viewModelOnClick, 1);
        }
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check there applies.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/fragment_login_0 is accepted; any other tag, or none, throws
        // RuntimeException instead of building a binding over the wrong layout.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountStr
        flag 1 (0x2L): viewModel.psdStr
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
