/*
 * Binds the views of the fragment_public_bus layout to a PublicBusVM. The static inflate and bind
 * methods build the binding, and the constructor takes views from the mapped bindings array and
 * schedules a first full bind. Setting the view model, or a change in one of its four observable
 * fields, sets a bit in mDirtyFlags, which every method here shares under synchronized(this).
 * executeBindings takes and clears those bits, re-reads only the affected fields, moves its change
 * listeners to them and pushes text, colours, backgrounds, visibility and click commands onto the
 * views. Text typed into etTransitLine goes the other way, back into viewModel.transitLine through
 * the inverse listener.
 */
package com.dorneto.passenger.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.car.publicbus.PublicBusVM;

public class FragmentPublicBusBinding extends ViewDataBinding {

    /**
     * No layouts are included here, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are reachable only by id to their slots 8 to 11 in the bindings
     * array; slots 0 to 7 are the views that take binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view_transit, 8);
        sViewsWithIds.put(R.id.iv_tips, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.ll_public_addr, 11);
    }

    // views
    @NonNull
    public final android.widget.EditText etTransitLine;
    @NonNull
    public final android.widget.ImageView ivTips;
    @NonNull
    public final android.widget.LinearLayout llPublicAddr;
    @NonNull
    public final com.amap.api.maps2d.MapView mapViewTransit;
    /**
     * The mboundView fields hold views without ids, reachable only through their binding slot, so
     * they stay private.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.TextView tvAddrStart;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvNow;
    // variables
    @Nullable
    private PublicBusVM mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etTransitLineandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the edit text's current string into viewModel.transitLine; if the view model or
        // that field is null, the typed text is dropped. Setting the field fires
        // onChangeViewModelTransitLine, which sets bit 0x2 and schedules a pass that writes the
        // same text back through setText.
        @Override
        public void onChange() {
            // Inverse of viewModel.transitLine.get()
            //         is viewModel.transitLine.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etTransitLine);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorneto.passenger.ui.car.publicbus.PublicBusVM viewModel = mViewModel;
            // viewModel.transitLine
            android.databinding.ObservableField<java.lang.String> viewModelTransitLine = null;

            // Reads mViewModel when the text changes, not when the listener was installed, so the
            // listener follows a view model swapped in later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransitLine = viewModel.transitLine;

                if (viewModelTransitLine != null) {
                    viewModelTransitLine.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Properties
    private long mDirtyFlags = -1L;

    public FragmentPublicBusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable fields tracked through local ids 0 to 3, which must
        // match the ids used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // Walks the view tree under root and fills 12 slots, using the view tags for bound views
        // and sViewsWithIds for views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etTransitLine = (android.widget.EditText) bindings[3];
        // Clears the tag that was used only to locate this view while mapping.
        this.etTransitLine.setTag(null);
        this.ivTips = (android.widget.ImageView) bindings[9];
        this.llPublicAddr = (android.widget.LinearLayout) bindings[11];
        this.mapViewTransit = (com.amap.api.maps2d.MapView) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAddrStart = (android.widget.TextView) bindings[5];
        this.tvAddrStart.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[10];
        this.tvNow = (android.widget.TextView) bindings[1];
        this.tvNow.setTag(null);
        setRootTag(root);
        // Sets flag 0x20 so the first pass runs every branch, including installing the text
        // watcher.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x20 instead of OR-ing them in; that is enough because each mask
     * tested in executeBindings (0x31, 0x30, 0x32, 0x34, 0x38, 0x20) contains 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set, that is, between a change and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id. A value of another type makes
     * the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorneto.passenger.ui.car.publicbus.PublicBusVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in every mask except the 0x20-only one, so the next pass re-reads and
     * re-registers all four fields and the click command, but it does not reinstall the text
     * watcher.
     */
    public void setViewModel(@Nullable com.dorneto.passenger.ui.car.publicbus.PublicBusVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.dorneto.passenger.ui.car.publicbus.PublicBusVM getViewModel() {
        return mViewModel;
    }

    /**
     * The local ids 0 to 3 are the ones passed to updateRegistration in executeBindings. A true
     * result marks the change as relevant so a rebind follows; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEndAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelTransitLine((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelCheckPos((android.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelStartAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEndAddr(android.databinding.ObservableField<java.lang.String> ViewModelEndAddr, int fieldId) {
        // Only a whole-object change counts; a notification carrying any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTransitLine(android.databinding.ObservableField<java.lang.String> ViewModelTransitLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCheckPos(android.databinding.ObservableInt ViewModelCheckPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartAddr(android.databinding.ObservableField<java.lang.String> ViewModelStartAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEndAddrGet = null;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnClick = null;
        java.lang.String viewModelTransitLineGet = null;
        boolean viewModelCheckPosInt0 = false;
        android.databinding.ObservableInt viewModelCheckPos = null;
        int viewModelCheckPosGet = 0;
        boolean viewModelCheckPosInt1 = false;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddr = null;
        java.lang.String viewModelStartAddrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTransitLine = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddr = null;
        android.graphics.drawable.Drawable mboundView2Background = null;
        android.graphics.drawable.Drawable tvNowBackground = null;
        int mboundView2TextColor = 0;
        int tvNowTextColor = 0;
        int mboundView4Visibility = 0;
        int etTransitLineVisibility = 0;
        com.dorneto.passenger.ui.car.publicbus.PublicBusVM viewModel = mViewModel;

        // 0x3f covers the six flags in the mapping below; the higher bits are only ever set in the
        // local copy.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when endAddr changed (0x1), the view model was replaced (0x10) or everything
            // was invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null ? viewModel.endAddr : null
                    viewModelEndAddr = null;
                    // read viewModel.endAddr
                if (viewModel != null) {
                    viewModelEndAddr = viewModel.endAddr;
                }
                // Moves the listener for id 0 onto the current field; with a null field the old
                // registration is dropped, and the text becomes null.
                updateRegistration(0, viewModelEndAddr);


                if (viewModelEndAddr != null) {
                    // read viewModel.endAddr.get()
                    viewModelEndAddrGet = viewModelEndAddr.get();
                }
            }
            // onClick is a plain field with no listener, so it is re-read only when the view model
            // changes or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read viewModel != null ? viewModel.onClick : null
                    viewModelOnClick = null;
                    // read viewModel.onClick
                if (viewModel != null) {
                    viewModelOnClick = viewModel.onClick;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null ? viewModel.transitLine : null
                    viewModelTransitLine = null;
                    // read viewModel.transitLine
                if (viewModel != null) {
                    viewModelTransitLine = viewModel.transitLine;
                }
                // With no view model, transitLine is unregistered and the edit text is set to
                // null.
                updateRegistration(1, viewModelTransitLine);


                if (viewModelTransitLine != null) {
                    // read viewModel.transitLine.get()
                    viewModelTransitLineGet = viewModelTransitLine.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null ? viewModel.checkPos : null
                    viewModelCheckPos = null;
                    // read viewModel.checkPos
                if (viewModel != null) {
                    viewModelCheckPos = viewModel.checkPos;
                }
                updateRegistration(2, viewModelCheckPos);


                if (viewModelCheckPos != null) {
                    // read viewModel.checkPos.get()
                    viewModelCheckPosGet = viewModelCheckPos.get();
                }


                // read viewModel.checkPos.get() == 0
                viewModelCheckPosInt0 = viewModelCheckPosGet == 0;
                // read viewModel.checkPos.get() == 1
                viewModelCheckPosInt1 = viewModelCheckPosGet == 1;

                // These bits record which branch of the checkPos == 0 choice was taken; they live
                // only in the local dirtyFlags and are discarded with it.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelCheckPosInt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }

                // The same for the checkPos == 1 choice.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelCheckPosInt1) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.checkPos.get() == 0 ? @drawable/shape_rect_cor15_blue : @drawable/shape_rect_white
                tvNowBackground = (viewModelCheckPosInt0) ? getDrawableFromResource(tvNow, R.drawable.shape_rect_cor15_blue) : getDrawableFromResource(tvNow, R.drawable.shape_rect_white);
                // read viewModel.checkPos.get() == 0 ? @color/white : @color/tc_gray
                tvNowTextColor = (viewModelCheckPosInt0) ? getColorFromResource(tvNow, R.color.white) : getColorFromResource(tvNow, R.color.tc_gray);
                // read viewModel.checkPos.get() == 0 ? View.VISIBLE : View.GONE
                mboundView4Visibility = (viewModelCheckPosInt0) ? View.VISIBLE : View.GONE;
                // read viewModel.checkPos.get() == 0 ? View.GONE : View.VISIBLE
                etTransitLineVisibility = (viewModelCheckPosInt0) ? View.GONE : View.VISIBLE;
                // read viewModel.checkPos.get() == 1 ? @color/white : @color/tc_gray
                mboundView2TextColor = (viewModelCheckPosInt1) ? getColorFromResource(mboundView2, R.color.white) : getColorFromResource(mboundView2, R.color.tc_gray);
                // read viewModel.checkPos.get() == 1 ? @drawable/shape_rect_cor15_blue : @drawable/shape_rect_white
                mboundView2Background = (viewModelCheckPosInt1) ? getDrawableFromResource(mboundView2, R.drawable.shape_rect_cor15_blue) : getDrawableFromResource(mboundView2, R.drawable.shape_rect_white);
            }
            // Runs on a startAddr change (0x8), a new view model or a full invalidate.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null ? viewModel.startAddr : null
                    viewModelStartAddr = null;
                    // read viewModel.startAddr
                if (viewModel != null) {
                    viewModelStartAddr = viewModel.startAddr;
                }
                // Local id 3 must match case 3 in onFieldChange.
                updateRegistration(3, viewModelStartAddr);


                if (viewModelStartAddr != null) {
                    // read viewModel.startAddr.get()
                    viewModelStartAddrGet = viewModelStartAddr.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Writes the model's transitLine into the edit text; together with the inverse
            // listener this keeps the two in step in both directions.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etTransitLine, viewModelTransitLineGet);
        }
        // All six appearance values are set together, since they all come from the one checkPos
        // read.
        if ((dirtyFlags & 0x34L) != 0) {

            this.etTransitLine.setVisibility(etTransitLineVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView4.setVisibility(mboundView4Visibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNow, tvNowBackground);
            this.tvNow.setTextColor(tvNowTextColor);
        }
        // The watcher is installed only on a full invalidate (0x20); it holds no view model of its
        // own and reads mViewModel on each change.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransitLine, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etTransitLineandroidTextAttrChanged);
        }
        // Every view gets the same onClick command together with its own integer from 0 to 4
        // (tvNow 0, mboundView2 1, tvAddrStart 2, mboundView6 3, mboundView7 4); a null view model
        // passes a null command.
        if ((dirtyFlags & 0x30L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick, 1);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelOnClick, 3);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelOnClick, 4);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvAddrStart, viewModelOnClick, 2);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvNow, viewModelOnClick, 0);
        }
        // The end address shows in mboundView6 and the start address in tvAddrStart.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEndAddrGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddrStart, viewModelStartAddrGet);
        }
    }
    // util methods
    @NonNull
    public static FragmentPublicBusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the other overloads follow the same pattern.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPublicBusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns a binding of this
        // type.
        return android.databinding.DataBindingUtil.<FragmentPublicBusBinding>inflate(inflater, com.dorneto.passenger.R.layout.fragment_public_bus, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPublicBusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPublicBusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then checks the result through bind.
        return bind(inflater.inflate(com.dorneto.passenger.R.layout.fragment_public_bus, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPublicBusBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Refuses any view whose root tag is not this layout's tag and throws a RuntimeException that
     * names the tag it found, so a view from another layout cannot be bound here.
     */
    @NonNull
    public static FragmentPublicBusBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_public_bus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPublicBusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.endAddr
        flag 1 (0x2L): viewModel.transitLine
        flag 2 (0x4L): viewModel.checkPos
        flag 3 (0x8L): viewModel.startAddr
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
