/*
 * Keeps the ten views of the fragment_user_edit layout in step with a UserEditVM. Eight
 * ObservableField<String> members of the view model fill an image, five edit boxes and two text
 * views, and text typed into the five edit boxes is written back into the matching fields. Every
 * change is recorded as a bit in mDirtyFlags under the object lock, by setViewModel, invalidateAll
 * or a per-field change callback, and each one requests a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose bits are set. The constructor calls
 * invalidateAll, so the first pass attaches the text watchers and fills every view.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.ui.personal.UserEditVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragmentUserEditBinding extends ViewDataBinding {
    /**
     * Both are null: the layout has no included layouts and no views looked up by id alone, so
     * mapBindings reaches all ten views through their binding indices.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Views at binding indices 0 to 9. Indices 1, 4 and 6 receive the view model's click command,
     * and 2 shows the head portrait. Indices 3, 5, 7, 8 and 9 are two-way edit boxes, and 4 and 6
     * show sex and trade one way only.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final EditText mboundView7;
    @NonNull
    private final EditText mboundView8;
    @NonNull
    private final EditText mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings attaches to mboundView3 when bit 0x200
        // is set, and copies the box's current text into viewModel.nickname.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.get()
            //         is viewModel.nickname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // The view model is read at the moment of the edit. Text typed while no view model is
            // set, or while its nickname field is null, is dropped rather than stored.
            UserEditVM viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelNickname = viewModel.nickname;
                boolean viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {
                    // If the field is registered and notifies, onFieldChange marks bit 0x8 and a
                    // rebind writes the nickname back to mboundView3.
                    viewModelNickname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the nickname listener, for mboundView5 and viewModel.age. The age is stored
     * as the raw text string, with no numeric parsing.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.age.get()
            //         is viewModel.age.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            UserEditVM viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelAge = viewModel.age;
                boolean viewModelAgeJavaLangObjectNull = (viewModelAge) != (null);
                if (viewModelAgeJavaLangObjectNull) {
                    viewModelAge.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView7's text into viewModel.company, whose change notification marks bit 0x2.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.company.get()
            //         is viewModel.company.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            UserEditVM viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelCompany = viewModel.company;
                boolean viewModelCompanyJavaLangObjectNull = (viewModelCompany) != (null);
                if (viewModelCompanyJavaLangObjectNull) {
                    viewModelCompany.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView8's text into viewModel.occupation, whose change notification marks bit
     * 0x10.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.occupation.get()
            //         is viewModel.occupation.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            UserEditVM viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelOccupation = viewModel.occupation;
                boolean viewModelOccupationJavaLangObjectNull = (viewModelOccupation) != (null);
                if (viewModelOccupationJavaLangObjectNull) {
                    viewModelOccupation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView9's text into viewModel.sign, whose change notification marks bit 0x1.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sign.get()
            //         is viewModel.sign.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            UserEditVM viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelSign = viewModel.sign;
                boolean viewModelSignJavaLangObjectNull = (viewModelSign) != (null);
                if (viewModelSignJavaLangObjectNull) {
                    viewModelSign.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Written outside the lock. setViewModel stores it before raising bit 0x100, and
     * executeBindings copies it once into a local.
     */
    @Nullable
    private UserEditVM mViewModel;
    /**
     * One bit per source, as in the flag mapping at the end of the class: 0x1 to 0x80 for the
     * eight fields, 0x100 for the view model and 0x200 for a full invalidation. Starting at -1
     * marks everything pending, but the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable listener slots the base class keeps, matching local
        // field ids 0 to 7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // Gathers the ten tagged views of the inflated tree into an array ordered by binding
        // index. Each cast below must match the layout's view type at that index, or a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once that view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Queues the first full pass. Bit 0x200 is what attaches the text watchers, and within
        // this class only invalidateAll sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x200, so this
                // one bit refreshes every view and also reattaches the text watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a field, the view model or a full invalidation, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel, even when the value is null. Any other id leaves the
        // binding unchanged and returns false, and a value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorneto.passenger.ui.personal.UserEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserEditVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is in every field mask. The next pass therefore rereads all eight fields
            // from the new view model, moves each listener registration to it and reassigns the
            // click command.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public UserEditVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the slot numbers used by updateRegistration in executeBindings, not the
        // view order: 0 sign, 1 company, 2 age, 3 nickname, 4 occupation, 5 trade, 6 sex, 7
        // headPortrait. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSign((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCompany((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAge((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOccupation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTrade((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHeadPortrait((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSign(android.databinding.ObservableField<java.lang.String> ViewModelSign, int fieldId) {
        // Only a BR._all notification marks the field dirty. Any other property id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 selects only the sign block and mboundView9 in the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(android.databinding.ObservableField<java.lang.String> ViewModelCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAge(android.databinding.ObservableField<java.lang.String> ViewModelAge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 refreshes only mboundView5 from age in the next pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(android.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOccupation(android.databinding.ObservableField<java.lang.String> ViewModelOccupation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrade(android.databinding.ObservableField<java.lang.String> ViewModelTrade, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 refreshes only mboundView6 from trade.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSex(android.databinding.ObservableField<java.lang.String> ViewModelSex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 refreshes mboundView4. Sex has no inverse listener, so this
                    // callback is the only way that view follows the field.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadPortrait(android.databinding.ObservableField<java.lang.String> ViewModelHeadPortrait, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 makes the next pass reload the image in mboundView2.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A change that arrives during this
            // pass sets its bit again and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadPortraitGet = null;
        java.lang.String viewModelSignGet = null;
        java.lang.String viewModelSexGet = null;
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        com.dorneto.passenger.ui.personal.UserEditVM viewModel = mViewModel;
        java.lang.String viewModelAgeGet = null;
        ReplyCommand<java.lang.Integer> viewModelOnClick = null;
        java.lang.String viewModelCompanyGet = null;
        java.lang.String viewModelNicknameGet = null;
        java.lang.String viewModelOccupationGet = null;
        java.lang.String viewModelTradeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSign = null;
        android.databinding.ObservableField<java.lang.String> viewModelHeadPortrait = null;
        android.databinding.ObservableField<java.lang.String> viewModelCompany = null;
        android.databinding.ObservableField<java.lang.String> viewModelAge = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        android.databinding.ObservableField<java.lang.String> viewModelOccupation = null;
        android.databinding.ObservableField<java.lang.String> viewModelTrade = null;
        android.databinding.ObservableField<java.lang.String> viewModelSex = null;

        // 0x3ff covers all ten bits, so when no bit is set nothing is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block runs when its own field bit, the view model bit 0x100 or the invalidate
            // bit 0x200 is set. For example, after only sign changes, dirtyFlags is 0x1: 0x1 &
            // 0x301 is nonzero, so this block runs, while 0x1 & 0x302 is zero, so company is
            // skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sign
                        viewModelSign = viewModel.sign;
                    }
                    // Points listener slot 0 at the current sign field, replacing any earlier
                    // registration. With no view model it receives null and the slot stops
                    // listening. Later changes arrive through onFieldChange with id 0.
                    updateRegistration(0, viewModelSign);


                    // A null field leaves viewModelSignGet null, so mboundView9 is given null
                    // text.
                    if (viewModelSign != null) {
                        // read viewModel.sign.get()
                        viewModelSignGet = viewModelSign.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.company
                        viewModelCompany = viewModel.company;
                    }
                    updateRegistration(1, viewModelCompany);


                    if (viewModelCompany != null) {
                        // read viewModel.company.get()
                        viewModelCompanyGet = viewModelCompany.get();
                    }
            }
            // onClick is not observable, so it is reread only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.age
                        viewModelAge = viewModel.age;
                    }
                    updateRegistration(2, viewModelAge);


                    if (viewModelAge != null) {
                        // read viewModel.age.get()
                        viewModelAgeGet = viewModelAge.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    // Slot 3 must match case 3 in onFieldChange, which routes to the nickname
                    // handler and bit 0x8.
                    updateRegistration(3, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.occupation
                        viewModelOccupation = viewModel.occupation;
                    }
                    updateRegistration(4, viewModelOccupation);


                    if (viewModelOccupation != null) {
                        // read viewModel.occupation.get()
                        viewModelOccupationGet = viewModelOccupation.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trade
                        viewModelTrade = viewModel.trade;
                    }
                    updateRegistration(5, viewModelTrade);


                    if (viewModelTrade != null) {
                        // read viewModel.trade.get()
                        viewModelTradeGet = viewModelTrade.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSex = viewModel.sex;
                    }
                    updateRegistration(6, viewModelSex);


                    if (viewModelSex != null) {
                        // read viewModel.sex.get()
                        viewModelSexGet = viewModelSex.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headPortrait
                        viewModelHeadPortrait = viewModel.headPortrait;
                    }
                    // Slot 7 pairs with case 7 in onFieldChange and bit 0x80 for the portrait.
                    updateRegistration(7, viewModelHeadPortrait);


                    if (viewModelHeadPortrait != null) {
                        // read viewModel.headPortrait.get()
                        viewModelHeadPortraitGet = viewModelHeadPortrait.get();
                    }
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The same command goes to three views with arguments 0, 1 and 3. With no view model,
            // null is passed as the command.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick, 1);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelOnClick, 3);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Passes the portrait URL string, possibly null, to the library's circle-image adapter
            // together with the ic_userphoto mipmap and true.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setCircleImageUrlWithHolders(this.mboundView2, viewModelHeadPortraitGet, com.dorneto.passenger.R.mipmap.ic_userphoto, true);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelNicknameGet);
            // The nickname goes both to the box's text and to the library's setSection adapter for
            // the same box.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.setSection(this.mboundView3, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Watchers are attached only when 0x200 is set, not on every field change. Each one
            // reports edits through the matching inverse listener declared above.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // mboundView4 and mboundView6 get text but no watcher, so sex and trade change only
            // from the view model side.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSexGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelAgeGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelTradeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelCompanyGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelOccupationGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Runs for a sign change, a new view model or a full invalidation, matching the 0x301
            // mask used when sign was read.
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSignGet);
        }
    }

    /**
     * Inflates the view.
     * @param inflater a non-null LayoutInflater
     * @return a non-null ViewDataBinding object.
     */
    @NonNull    public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component is set on DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view.
     * @param inflater a non-null LayoutInflater
     * @param bindingComponent a DataBindingComponent instance.
     * @return a non-null ViewDataBinding object.
     */
    @NonNull    public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind, which checks
        // its layout tag.
        return bind(inflater.inflate(com.dorneto.passenger.R.layout.fragment_user_edit, null, false), bindingComponent);
    }

    /**
     * Inflates the view.
     * @param inflater a non-null LayoutInflater
     * @param parent a parent viewgroup which is used to inflate the view.
     * @param attachToParent a flag to determine whether attach the inflated view to the parent.
     * @return a non-null ViewDataBinding object.
     */
    @NonNull    public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument overload, using DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view.
     * @param inflater a non-null LayoutInflater
     * @param parent a parent viewgroup which is used to inflate the view.
     * @param attachToParent a flag to determine whether attach the inflated view to the parent.
     * @param component a DataBindingComponent instance.
     * @return a non-null ViewDataBinding object.
     */
    @NonNull    public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        // Lets DataBindingUtil inflate the layout, attached to parent if requested, and return it
        // as this binding type.
        return DataBindingUtil.<FragmentUserEditBinding>inflate(inflater, com.dorneto.passenger.R.layout.fragment_user_edit, parent, attachToParent, component);
    }
    /**
     * Bind the view and return the ViewDataBinding object.
     * @param view a non-null view tagged with this layout; any other tag causes a RuntimeException.
     * @return a non-null ViewDataBinding object.
     */
    @NonNull
    public static FragmentUserEditBinding bind(@NonNull View view) {
        // Delegates with the default component, so the tag check below still applies.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind the view and return the ViewDataBinding object.
     * @param view a non-null view tagged with this layout; any other tag causes a RuntimeException.
     * @param bindingComponent a DataBindingComponent instance.
     * @return a non-null ViewDataBinding object.
     */
    @NonNull
    public static FragmentUserEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view is rejected here, before the
        // constructor's casts could fail on a mismatched tree.
        if (!"layout/fragment_user_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.sign
        flag 1 (0x2L): viewModel.company
        flag 2 (0x4L): viewModel.age
        flag 3 (0x8L): viewModel.nickname
        flag 4 (0x10L): viewModel.occupation
        flag 5 (0x20L): viewModel.trade
        flag 6 (0x40L): viewModel.sex
        flag 7 (0x80L): viewModel.headPortrait
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
