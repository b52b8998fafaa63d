/*
 * Binds the fragment_taxi layout to a TaxiVM. The constructor maps the views into fields and
 * schedules a first pass. After that, setViewModel or a change to an observed field sets bits in
 * mDirtyFlags and requests a rebind, and executeBindings reads those bits to refresh only the
 * views they cover. Four view-model fields (phoneStr, endAddr, startAddr, isNow) are registered
 * under local ids 0–3 so that onFieldChange can route their notifications to the matching bit.
 * isNow decides the look of tvNow and textView2 and which of llView4 or tvReserve is shown, the
 * addresses fill textView6 and tvAddrStart, and one click command is wired to six views.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;

public class FragmentTaxiBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: map, ivTips, tvDesc and llAddr land in
     * slots 8–11 through these entries, while slots 0–7 are filled without one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 8);
        sViewsWithIds.put(R.id.iv_tips, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.ll_addr, 11);
    }
    @NonNull
    public final android.widget.ImageView ivTips;
    @NonNull
    public final android.widget.LinearLayout llAddr;
    @NonNull
    public final com.amap.api.maps2d.MapView map;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView2;
    @NonNull
    private final android.widget.LinearLayout llView4;
    @NonNull
    private final android.widget.TextView textView6;
    @NonNull
    private final android.widget.ImageView imageView7;
    @NonNull
    public final android.widget.TextView tvAddrStart;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvNow;
    @NonNull
    public final android.widget.TextView tvReserve;
    /**
     * Null until setViewModel runs; executeBindings then leaves every derived value at its default
     * (null text, isNow treated as false).
     */
    @Nullable
    private com.dorneto.passenger.ui.car.taxi.TaxiVM mViewModel;

    public FragmentTaxiBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable fields this binding listens to: phoneStr, endAddr,
        // startAddr and isNow, local ids 0–3.
        super(bindingComponent, root, 4);
        // 12 slots: 0 is the root, 1–7 are the views written by executeBindings, and 8–11 come
        // from sViewsWithIds. Each cast below must match the view type in the layout, or
        // construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivTips = (android.widget.ImageView) bindings[9];
        this.llAddr = (android.widget.LinearLayout) bindings[11];
        this.map = (com.amap.api.maps2d.MapView) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags on the mapped root and bound views are reset to null once they have been read into
        // fields.
        this.rootLayout.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.llView4 = (android.widget.LinearLayout) bindings[4];
        this.llView4.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.imageView7 = (android.widget.ImageView) bindings[7];
        this.imageView7.setTag(null);
        this.tvAddrStart = (android.widget.TextView) bindings[5];
        this.tvAddrStart.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[10];
        this.tvNow = (android.widget.TextView) bindings[1];
        this.tvNow.setTag(null);
        this.tvReserve = (android.widget.TextView) bindings[3];
        this.tvReserve.setTag(null);
        // Ties the root view to this binding so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // Runs last because the pass it schedules reads every field assigned above; it also
        // replaces the all-ones initial value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every block mask in executeBindings contains 0x20,
                // so the next pass refreshes all views whatever bits were set before.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x20 from invalidateAll; only
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than viewModel, telling the caller this layout has no such
     * variable; the value is then ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24: binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            // A non-TaxiVM object passed under this id fails the cast with ClassCastException.
            setViewModel((com.dorneto.passenger.ui.car.taxi.TaxiVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorneto.passenger.ui.car.taxi.TaxiVM ViewModel) {
        // Null is accepted and makes the next pass clear the text and show the isNow-false state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every block mask, so swapping the view model re-reads all four fields and
            // onClick, and moves the listeners onto the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.passenger.ui.car.taxi.TaxiVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, so 0–3 here
        // must stay in step with those calls. Returning true requests a rebind; an unknown id
        // returns false and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneStr((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndAddr((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelStartAddr((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNow((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneStr(android.databinding.ObservableField<String> ViewModelPhoneStr, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableField.set sends) marks
        // phoneStr dirty; any other field id returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndAddr(android.databinding.ObservableField<String> ViewModelEndAddr, int fieldId) {
        // Same rule as phoneStr; bit 0x2 is picked up by the 0x32 masks that refresh textView6.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartAddr(android.databinding.ObservableField<String> ViewModelStartAddr, int fieldId) {
        // Same rule; bit 0x4 is picked up by the 0x34 masks that refresh tvAddrStart.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNow(android.databinding.ObservableBoolean ViewModelIsNow, int fieldId) {
        // Same rule; bit 0x8 is picked up by the 0x38 masks that restyle the mode views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving during this pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever viewModel or one of its fields is null: strings null,
        // isNow false, onClick null.
        java.lang.String viewModelStartAddrGet = null;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnClick = null;
        java.lang.String viewModelPhoneStrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneStr = null;
        com.dorneto.passenger.ui.car.taxi.TaxiVM viewModel = mViewModel;
        java.lang.String viewModelEndAddrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddr = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddr = null;
        boolean viewModelIsNowGet = false;
        android.graphics.drawable.Drawable viewModelIsNowGetTextView2AndroidDrawableShapeRectWhiteViewModelIsNowGetTextView2AndroidDrawableShapeRectCor15Blue = null;
        android.databinding.ObservableBoolean viewModelIsNow = null;
        int viewModelIsNowGetViewVISIBLEViewModelIsNowGetViewGONE = 0;
        int viewModelIsNowGetViewGONEViewModelIsNowGetViewVISIBLE = 0;
        int viewModelIsNowGetTextViewAndroidColorTcGrayViewModelIsNowGetTextViewAndroidColorWhite = 0;
        android.graphics.drawable.Drawable viewModelIsNowGetTextViewAndroidDrawableShapeRectCor15BlueViewModelIsNowGetTextViewAndroidDrawableShapeRectWhite = null;
        int viewModelIsNowGetTextViewAndroidColorWhiteViewModelIsNowGetTextViewAndroidColorTcGray = 0;

        // 0x3f covers flags 0–5. Each block below re-reads its value when its own field changed,
        // when viewModel was replaced (0x10) or after invalidateAll (0x20). For example, 0x31 is
        // phoneStr, viewModel and invalidate together.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneStr
                        viewModelPhoneStr = viewModel.phoneStr;
                    }
                    // This runs even when viewModelPhoneStr is null, which drops the listener on
                    // the previous field. Index 0 must match case 0 in onFieldChange and stay
                    // below the count of 4 passed to super.
                    updateRegistration(0, viewModelPhoneStr);


                    if (viewModelPhoneStr != null) {
                        // read viewModel.phoneStr.get()
                        viewModelPhoneStrGet = viewModelPhoneStr.get();
                    }
            }
            // onClick is read directly and not observed, so it is re-read only when the view model
            // is replaced (0x10) or after invalidateAll (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endAddr
                        viewModelEndAddr = viewModel.endAddr;
                    }
                    // Index 1 must match case 1 in onFieldChange.
                    updateRegistration(1, viewModelEndAddr);


                    if (viewModelEndAddr != null) {
                        // read viewModel.endAddr.get()
                        viewModelEndAddrGet = viewModelEndAddr.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startAddr
                        viewModelStartAddr = viewModel.startAddr;
                    }
                    // Index 2 must match case 2 in onFieldChange.
                    updateRegistration(2, viewModelStartAddr);


                    if (viewModelStartAddr != null) {
                        // read viewModel.startAddr.get()
                        viewModelStartAddrGet = viewModelStartAddr.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNow
                        viewModelIsNow = viewModel.isNow;
                    }
                    // Index 3 must match case 3 in onFieldChange.
                    updateRegistration(3, viewModelIsNow);


                    if (viewModelIsNow != null) {
                        // read viewModel.isNow.get()
                        viewModelIsNowGet = viewModelIsNow.get();
                    }
                // Repeats the enclosing test, so it holds here. It records the isNow branch taken
                // in bits 6–17 of the local copy only: true sets 0x80, 0x200, 0x800, 0x2000,
                // 0x8000 and 0x20000, and false sets the six bits just below each of those.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsNowGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.isNow.get() ? @color/white : @color/tc_gray
                    viewModelIsNowGetTextViewAndroidColorWhiteViewModelIsNowGetTextViewAndroidColorTcGray = ((viewModelIsNowGet) ? (getColorFromResource(tvNow, R.color.white)) : (getColorFromResource(tvNow, R.color.tc_gray)));
                    // read viewModel.isNow.get() ? @drawable/shape_rect_white : @drawable/shape_rect_cor15_blue
                    viewModelIsNowGetTextView2AndroidDrawableShapeRectWhiteViewModelIsNowGetTextView2AndroidDrawableShapeRectCor15Blue = ((viewModelIsNowGet) ? (getDrawableFromResource(textView2, R.drawable.shape_rect_white)) : (getDrawableFromResource(textView2, R.drawable.shape_rect_cor15_blue)));
                    // read viewModel.isNow.get() ? View.VISIBLE : View.GONE
                    viewModelIsNowGetViewVISIBLEViewModelIsNowGetViewGONE = ((viewModelIsNowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isNow.get() ? @color/tc_gray : @color/white
                    viewModelIsNowGetTextViewAndroidColorTcGrayViewModelIsNowGetTextViewAndroidColorWhite = ((viewModelIsNowGet) ? (getColorFromResource(textView2, R.color.tc_gray)) : (getColorFromResource(textView2, R.color.white)));
                    // read viewModel.isNow.get() ? View.GONE : View.VISIBLE
                    viewModelIsNowGetViewGONEViewModelIsNowGetViewVISIBLE = ((viewModelIsNowGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isNow.get() ? @drawable/shape_rect_cor15_blue : @drawable/shape_rect_white
                    viewModelIsNowGetTextViewAndroidDrawableShapeRectCor15BlueViewModelIsNowGetTextViewAndroidDrawableShapeRectWhite = ((viewModelIsNowGet) ? (getDrawableFromResource(tvNow, R.drawable.shape_rect_cor15_blue)) : (getDrawableFromResource(tvNow, R.drawable.shape_rect_white)));
            }
        }
        // Applies the six values derived from isNow. With isNow true, tvNow gets
        // shape_rect_cor15_blue with white text, textView2 gets shape_rect_white with tc_gray
        // text, llView4 is VISIBLE and tvReserve GONE. isNow false, or no view model, swaps every
        // pair.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView2, viewModelIsNowGetTextView2AndroidDrawableShapeRectWhiteViewModelIsNowGetTextView2AndroidDrawableShapeRectCor15Blue);
            this.textView2.setTextColor(viewModelIsNowGetTextViewAndroidColorTcGrayViewModelIsNowGetTextViewAndroidColorWhite);
            this.llView4.setVisibility(viewModelIsNowGetViewVISIBLEViewModelIsNowGetViewGONE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNow, viewModelIsNowGetTextViewAndroidDrawableShapeRectCor15BlueViewModelIsNowGetTextViewAndroidDrawableShapeRectWhite);
            this.tvNow.setTextColor(viewModelIsNowGetTextViewAndroidColorWhiteViewModelIsNowGetTextViewAndroidColorTcGray);
            this.tvReserve.setVisibility(viewModelIsNowGetViewGONEViewModelIsNowGetViewVISIBLE);
        }
        // All six views share viewModelOnClick, each paired with a distinct integer from 0 to 5;
        // with no view model, null is passed for each.
        if ((dirtyFlags & 0x30L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.textView2, viewModelOnClick, 3);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.textView6, viewModelOnClick, 1);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.imageView7, viewModelOnClick, 5);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvAddrStart, viewModelOnClick, 0);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvNow, viewModelOnClick, 2);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvReserve, viewModelOnClick, 4);
        }
        // Writes endAddr into textView6; a null field or view model clears the text.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, viewModelEndAddrGet);
        }
        // Writes startAddr into tvAddrStart, with the same null handling.
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddrStart, viewModelStartAddrGet);
        }
        // tvReserve shows phoneStr, while its visibility is driven by isNow in the block above.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReserve, viewModelPhoneStrGet);
        }
    }

    @NonNull
    public static FragmentTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and returns its binding in one step.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_taxi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTaxiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_taxi, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTaxiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaxiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of fragment_taxi carries this tag. A view from any other layout fails the check
        // with a RuntimeException naming the tag it found.
        if (!"layout/fragment_taxi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTaxiBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneStr
        flag 1 (0x2L): viewModel.endAddr
        flag 2 (0x4L): viewModel.startAddr
        flag 3 (0x8L): viewModel.isNow
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flags 6-17 (0x40L-0x20000L): branches of viewModel.isNow.get()
    flag mapping end*/
}
