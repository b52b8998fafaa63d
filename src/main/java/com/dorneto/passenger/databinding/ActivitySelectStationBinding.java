/*
 * Binds the station-picker screen to a SelectStationVM. Three text views show the view model's
 * proStr, cityStr and areaStr and share one onClick command with the values 0, 1 and 2. The
 * integer position decides which of mboundView2, mboundView5 and mboundView8 gets the btn_blue
 * background and whether the containers mboundView3 and mboundView6 are shown. Four observable
 * fields are watched through slots 0 to 3, each with its own dirty bit, while setViewModel and
 * invalidateAll set bits 16 and 32. executeBindings takes and clears the bits, reads only the
 * fields whose bits are set and updates only the views that depend on them.
 */
package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.support.view.NoScrollViewPaper;
import com.dorneto.passenger.ui.address.city.SelectStationVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivitySelectStationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final View viewNull;
    @NonNull
    public final NoScrollViewPaper viewPager;
    private SelectStationVM mViewModel;
    /**
     * Bit 1 is position, 2 areaStr, 4 cityStr, 8 proStr, 16 a new view model and 32 a full
     * invalidation. Each field's mask adds 48, so replacing the model or invalidating refreshes
     * every field.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectStationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observed-field slots, ids 0 to 3, matching the cases in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4);
        // Eleven views in all: indexes 0 to 8 come from tags, and 9 and 10 come from ids.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.viewNull = (View) bindings[9];
        this.viewPager = (NoScrollViewPaper) bindings[10];
        this.setRootTag(root);
        // Sets bit 32. On a first pass with no model, position unboxes to 0, so mboundView2 is
        // blue, mboundView5 and mboundView8 are white, mboundView3 and mboundView6 are gone, and
        // the texts get null values.
        this.invalidateAll();
    }

    @NonNull
    public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_select_station, null, false), component);
    }

    @NonNull
    public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivitySelectStationBinding>inflate(inflater, R.layout.activity_select_station, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectStationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/activity_select_station_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySelectStationBinding(component, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but the 63 mask and every field mask include it, so all views
            // are rebound.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((SelectStationVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable SelectStationVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 forces every field block to re-read from the new model and re-point its
            // listener slot.
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SelectStationVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must stay in step with the slot numbers passed to updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPosition((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelAreaStr((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelCityStr((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelProStr((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPosition(ObservableField<Integer> ViewModelPosition, int fieldId) {
        // Only BR._all counts; the three handlers below follow the same rule, each setting its own
        // bit (2, 4 or 8).
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAreaStr(ObservableField<String> ViewModelAreaStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCityStr(ObservableField<String> ViewModelCityStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelProStr(ObservableField<String> ViewModelProStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        int viewModelPositionInt0MboundView2AndroidColorBtnBlueMboundView2AndroidColorWhite = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a change made during this pass set
            // a fresh bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SelectStationVM viewModel = this.mViewModel;
        int viewModelPositionInt2MboundView8AndroidColorBtnBlueMboundView8AndroidColorWhite = 0;
        boolean viewModelPositionInt1 = false;
        String viewModelAreaStrGet = null;
        ReplyCommand viewModelOnClick = null;
        int viewModelPositionInt2MboundView6AndroidVisibilityVISIBLEMboundView6AndroidVisibilityGONE = 0;
        String viewModelProStrGet = null;
        String viewModelCityStrGet = null;
        boolean viewModelPositionInt2 = false;
        int viewModelPositionInt1MboundView5AndroidColorBtnBlueMboundView5AndroidColorWhite = 0;
        boolean viewModelPositionInt3 = false;
        int viewModelPositionInt3MboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE = 0;
        boolean viewModelPositionInt0 = false;
        ObservableField<String> viewModelAreaStr = null;
        ObservableField<String> viewModelCityStr = null;
        ObservableField<String> viewModelProStr = null;
        ObservableField<Integer> viewModelPosition = null;
        // 63 covers all six bits, and each inner block reads only what its bits require. For
        // example, flags 4 (cityStr changed) give 4 & 52 nonzero while 4 & 48, 4 & 49, 4 & 50 and
        // 4 & 56 are 0, so only mboundView4's text is set below.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 48L) != 0L) {
                if (viewModel != null) {
                    viewModelOnClick = viewModel.onClick;
                }
            }
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    viewModelPosition = viewModel.position;
                }
                // Moves slot 0's listener to the current position field, or drops it when there is
                // none, so an old model's field no longer triggers rebinds.
                this.updateRegistration(0, viewModelPosition);
                // safeUnbox turns a null field or null value into 0, so a missing position is
                // treated as position 0.
                int viewModelPositionInt = ViewDataBinding.safeUnbox(viewModelPosition != null ? viewModelPosition.get() : null);
                viewModelPositionInt0 = (viewModelPositionInt == 0);
                viewModelPositionInt2 = (viewModelPositionInt == 2);
                // Uses >= 1 rather than an equality test, so mboundView3 is shown for 1, 2 and any
                // higher position and hidden for 0 or a negative one.
                viewModelPositionInt3 = (viewModelPositionInt >= 1);
                viewModelPositionInt1 = (viewModelPositionInt == 1);
                if ((dirtyFlags & 49L) != 0L) {
                    // Bits 64 to 32768 record which side of each position test was taken; they go
                    // only into this local copy and are not written back to mDirtyFlags.
                    if (viewModelPositionInt0) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
                if ((dirtyFlags & 49L) != 0L) {
                    if (viewModelPositionInt2) {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 256L;
                        dirtyFlags |= 4096L;
                    }
                }
                if ((dirtyFlags & 49L) != 0L) {
                    if (viewModelPositionInt3) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                if ((dirtyFlags & 49L) != 0L) {
                    if (viewModelPositionInt1) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // Each color is resolved against its own view. Position 2, for example, gives
                // mboundView2 and mboundView5 white, mboundView8 btn_blue, and both mboundView3
                // and mboundView6 visible.
                viewModelPositionInt0MboundView2AndroidColorBtnBlueMboundView2AndroidColorWhite = viewModelPositionInt0 ? this.getColorFromResource(this.mboundView2, R.color.btn_blue) : this.getColorFromResource(this.mboundView2, R.color.white);
                viewModelPositionInt2MboundView8AndroidColorBtnBlueMboundView8AndroidColorWhite = viewModelPositionInt2 ? this.getColorFromResource(this.mboundView8, R.color.btn_blue) : this.getColorFromResource(this.mboundView8, R.color.white);
                // mboundView6 is visible only at exactly 2, whereas mboundView3 opens from 1
                // upward.
                viewModelPositionInt2MboundView6AndroidVisibilityVISIBLEMboundView6AndroidVisibilityGONE = viewModelPositionInt2 ? View.VISIBLE : View.GONE;
                viewModelPositionInt3MboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE = viewModelPositionInt3 ? View.VISIBLE : View.GONE;
                viewModelPositionInt1MboundView5AndroidColorBtnBlueMboundView5AndroidColorWhite = viewModelPositionInt1 ? this.getColorFromResource(this.mboundView5, R.color.btn_blue) : this.getColorFromResource(this.mboundView5, R.color.white);
            }
            if ((dirtyFlags & 50L) != 0L) {
                if (viewModel != null) {
                    viewModelAreaStr = viewModel.areaStr;
                }
                // Slots 1, 2 and 3 are handled in the same way for areaStr, cityStr and proStr:
                // the listener is re-pointed first, then the current string is read, and a null
                // field leaves the text null.
                this.updateRegistration(1, viewModelAreaStr);
                if (viewModelAreaStr != null) {
                    viewModelAreaStrGet = viewModelAreaStr.get();
                }
            }
            if ((dirtyFlags & 52L) != 0L) {
                if (viewModel != null) {
                    viewModelCityStr = viewModel.cityStr;
                }
                this.updateRegistration(2, viewModelCityStr);
                if (viewModelCityStr != null) {
                    viewModelCityStrGet = viewModelCityStr.get();
                }
            }
            if ((dirtyFlags & 56L) != 0L) {
                if (viewModel != null) {
                    viewModelProStr = viewModel.proStr;
                }
                this.updateRegistration(3, viewModelProStr);
                if (viewModelProStr != null) {
                    viewModelProStrGet = viewModelProStr.get();
                }
            }
        }
        if ((dirtyFlags & 56L) != 0L) {
            // mboundView1 both shows proStr and carries click value 0, so it is updated under two
            // different masks.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelProStrGet);
        }
        if ((dirtyFlags & 48L) != 0L) {
            // Runs only for bit 16 or 32. The three views share one command and differ only in the
            // integer 0, 1 or 2 handed alongside it.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick, 1);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelOnClick, 2);
        }
        if ((dirtyFlags & 49L) != 0L) {
            // convertColorToDrawable wraps each resolved color int in a drawable, so on every
            // position change the whole background is replaced, not just tinted.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(viewModelPositionInt0MboundView2AndroidColorBtnBlueMboundView2AndroidColorWhite));
            this.mboundView3.setVisibility(viewModelPositionInt3MboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(viewModelPositionInt1MboundView5AndroidColorBtnBlueMboundView5AndroidColorWhite));
            this.mboundView6.setVisibility(viewModelPositionInt2MboundView6AndroidVisibilityVISIBLEMboundView6AndroidVisibilityGONE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(viewModelPositionInt2MboundView8AndroidColorBtnBlueMboundView8AndroidColorWhite));
        }
        // Only a cityStr change, a new model or a full invalidation reaches this text.
        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCityStrGet);
        }
        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelAreaStrGet);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // view_null and viewPager are found by id rather than by tag, giving them indexes 9 and 10
        // in the array built by mapBindings.
        sViewsWithIds.put(R.id.view_null, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }
}
