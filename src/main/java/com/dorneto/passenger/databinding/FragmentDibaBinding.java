/*
 * Keeps a DibaVM's startAddr and endAddr string fields in step with two EditTexts in both
 * directions, and hands its onClick command to the confirm button. In the forward direction, field
 * or view-model changes set dirty bits and executeBindings pushes the text. In the reverse
 * direction, text watchers call listeners that read an EditText and set the matching field. That
 * set notifies the field, which marks its bit, so the next pass calls setText with the text
 * already shown. TextViewBindingAdapter.setText leaves a view alone when its text is unchanged,
 * which ends the cycle.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.ui.car.diba.DibaVM;

public class FragmentDibaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No id table: all four views are found by their binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText startAddrEdit;
    @NonNull
    private final android.widget.EditText endAddrEdit;
    @NonNull
    private final android.widget.Button confirmButton;

    // variables
    @Nullable
    private DibaVM mViewModel;


    /**
     * All bits set, so the first pass reads everything and installs the watchers.
     */
    private long mDirtyFlags = -1L;

    public FragmentDibaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two listener slots: 0 for endAddr and 1 for startAddr.
        super(bindingComponent, root, 2);

        // By the casts below, slot 0 is the root, 1 the start field, 2 the end field and 3 the
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startAddrEdit = (android.widget.EditText) bindings[1];
        this.startAddrEdit.setTag(null);
        this.endAddrEdit = (android.widget.EditText) bindings[2];
        this.endAddrEdit.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask in executeBindings (0xf, 0xc, 0xd, 0xe and 0x8), so it triggers
            // every read and apply, including the watcher setup.
            mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((DibaVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DibaVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xc, 0xd and 0xe but not in 0x8, so a new view model refreshes text and
            // the click command without reinstalling watchers. The watchers read mViewModel on
            // each call, so they follow the new model anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DibaVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is endAddr and 1 is startAddr.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStartAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndAddr(android.databinding.ObservableField<java.lang.String> ViewModelEndAddr, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartAddr(android.databinding.ObservableField<java.lang.String> ViewModelStartAddr, int fieldId) {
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
            // Snapshot and clear under one lock, so a field set during this pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the view model or a field is absent, so the views get null text and
        // a null command.
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        java.lang.String viewModelEndAddrGet = null;
        java.lang.String viewModelStartAddrGet = null;
        com.dorneto.passenger.ui.car.diba.DibaVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddr = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddr = null;

        if ((dirtyFlags & 0xfL) != 0) {



            // 0xc is the view-model bit plus full invalidation. The click command is only a
            // reference, so no field bit is needed.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.onClick;
                }
            }
            // 0xd is the endAddr bit 0x1, the view model 0x4 and full invalidation 0x8.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.endAddr
                        viewModelEndAddr = viewModel.endAddr;
                    }
                    // Moves slot 0 to the current endAddr field. A null field just drops the old
                    // listener.
                    updateRegistration(0, viewModelEndAddr);


                    if (viewModelEndAddr != null) {
                        // read viewModel.endAddr.get()
                        viewModelEndAddrGet = viewModelEndAddr.get();
                    }
            }
            // Example: typing in the start field sets startAddr, which marks 0x2. 0x2 matches 0xe
            // but not 0xd, so only the start text is read and pushed back.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.startAddr
                        viewModelStartAddr = viewModel.startAddr;
                    }
                    // Keeps slot 1 on the startAddr field of the current view model.
                    updateRegistration(1, viewModelStartAddr);


                    if (viewModelStartAddr != null) {
                        // read viewModel.startAddr.get()
                        viewModelStartAddrGet = viewModelStartAddr.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Pushes the value read under 0xe. When it equals the text being edited, the view is
            // left alone.
            TextViewBindingAdapter.setText(this.startAddrEdit, viewModelStartAddrGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are installed only on full invalidation. Only the inverse-binding listener
            // is supplied, and the three text-callback slots are null.
            TextViewBindingAdapter.setTextWatcher(this.startAddrEdit, null, null, null, startAddrTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.endAddrEdit, null, null, null, endAddrTextChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushes the end text read under 0xd.
            TextViewBindingAdapter.setText(this.endAddrEdit, viewModelEndAddrGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Gets the command read under 0xc, null if there is no view model.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.confirmButton, viewModelOnClick, 0);
        }
    }
    /**
     * Reverse path for the start field: reads the current text and stores it in
     * viewModel.startAddr. The set notifies BR._all, which marks 0x2 and schedules a rebind.
     */
    private InverseBindingListener startAddrTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startAddr.get()
            //         is viewModel.startAddr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(startAddrEdit);
            // localize variables for thread safety
            // viewModel
            com.dorneto.passenger.ui.car.diba.DibaVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startAddr
            android.databinding.ObservableField<java.lang.String> viewModelStartAddr = null;
            // viewModel.startAddr != null
            boolean viewModelStartAddrJavaLangObjectNull = false;



            // Text typed while there is no view model is dropped, not kept.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartAddr = viewModel.startAddr;

                viewModelStartAddrJavaLangObjectNull = (viewModelStartAddr) != (null);
                // A view model with no startAddr field also drops the text.
                if (viewModelStartAddrJavaLangObjectNull) {




                    viewModelStartAddr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same reverse path as startAddrTextChanged, but for the end field and viewModel.endAddr,
     * whose change marks bit 0x1.
     */
    private InverseBindingListener endAddrTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endAddr.get()
            //         is viewModel.endAddr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(endAddrEdit);
            // localize variables for thread safety
            // viewModel
            com.dorneto.passenger.ui.car.diba.DibaVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.endAddr != null
            boolean viewModelEndAddrJavaLangObjectNull = false;
            // viewModel.endAddr
            android.databinding.ObservableField<java.lang.String> viewModelEndAddr = null;



            // Reads mViewModel into a local once, so the null check and the write below use the
            // same view model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndAddr = viewModel.endAddr;

                viewModelEndAddrJavaLangObjectNull = (viewModelEndAddr) != (null);
                if (viewModelEndAddrJavaLangObjectNull) {




                    // The set notifies the field's listeners, which schedules the forward pass
                    // under mask 0xd.
                    viewModelEndAddr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public static FragmentDibaBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDibaBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent only supplies layout params unless attachToRoot is true.
        return DataBindingUtil.<FragmentDibaBinding>inflate(inflater, com.dorneto.passenger.R.layout.fragment_diba, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDibaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDibaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag in bind.
        return bind(inflater.inflate(com.dorneto.passenger.R.layout.fragment_diba, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDibaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDibaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_diba_0" is accepted. Anything else throws with the
        // tag it found.
        if (!"layout/fragment_diba_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDibaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.endAddr
        flag 1 (0x2L): viewModel.startAddr
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
