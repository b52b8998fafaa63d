package com.dorneto.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.dorneto.passenger.data.bean.UserInfo;
import com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter;

public class FragmentUserPageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    @Nullable
    private UserInfo mUserInfo;
    /**
     * Starts with every bit set, so pending bindings are reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserPageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: UserInfo is read through plain getters, so edits made inside it
        // are not seen until setUserInfo or invalidateAll runs again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 stands for a full refresh and bit 0 for a new UserInfo. Both fall inside
                // the 0x3 mask, so either one rewrites every view.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the userInfo variable and matches the id sent by notifyPropertyChanged.
        // Any other id returns false.
        if (BR.userInfo == variableId) {
            setUserInfo((com.dorneto.passenger.data.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for change events.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoAge = null;
        java.lang.String userInfoNickname = null;
        com.dorneto.passenger.data.bean.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoHeadPortrait = null;
        java.lang.String userInfoCompany = null;
        java.lang.String userInfoOccupation = null;
        java.lang.String userInfoTrade = null;
        java.lang.String userInfoPersonalSignature = null;
        java.lang.String userInfoSexText = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null UserInfo all nine strings stay null, so the texts are cleared and the
            // image gets its holder.
            if (userInfo != null) {
                // read userInfo.age
                userInfoAge = userInfo.getAge();
                // read userInfo.nickname
                userInfoNickname = userInfo.getNickname();
                // read userInfo.headPortrait
                userInfoHeadPortrait = userInfo.getHeadPortrait();
                // read userInfo.company
                userInfoCompany = userInfo.getCompany();
                // read userInfo.occupation
                userInfoOccupation = userInfo.getOccupation();
                // read userInfo.trade
                userInfoTrade = userInfo.getTrade();
                // read userInfo.personalSignature
                userInfoPersonalSignature = userInfo.getPersonalSignature();
                // read userInfo.sexText
                userInfoSexText = userInfo.getSexText();
            }
        }
        // There is a single dirty group, so every view is rewritten together; no view can be
        // refreshed on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setCircleImageUrlWithHolders(this.mboundView1, userInfoHeadPortrait, com.dorneto.passenger.R.mipmap.ic_userphoto, true);
            TextViewBindingAdapter.setText(this.mboundView2, userInfoNickname);
            // The nickname is shown in two views and both must receive it.
            TextViewBindingAdapter.setText(this.mboundView3, userInfoNickname);
            TextViewBindingAdapter.setText(this.mboundView4, userInfoSexText);
            TextViewBindingAdapter.setText(this.mboundView5, userInfoAge);
            TextViewBindingAdapter.setText(this.mboundView6, userInfoTrade);
            TextViewBindingAdapter.setText(this.mboundView7, userInfoCompany);
            TextViewBindingAdapter.setText(this.mboundView8, userInfoOccupation);
            TextViewBindingAdapter.setText(this.mboundView9, userInfoPersonalSignature);
        }
    }

    /**
     * Inflates the view.
     * @param inflater a non-null LayoutInflater
     * @return a non-null ViewDataBinding object.
     */
    @NonNull    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view.
     * @param inflater a non-null LayoutInflater
     * @param bindingComponent a DataBindingComponent instance.
     * @return a non-null ViewDataBinding object.
     */
    @NonNull    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorneto.passenger.R.layout.fragment_user_page, null, false), bindingComponent);
    }

    /**
     * Inflates the view.
     * @param inflater a non-null LayoutInflater
     * @param parent a parent viewgroup which is used to inflate the view.
     * @param attachToParent a flag to determine whether attach the inflated view to the parent.
     * @return a non-null ViewDataBinding object.
     */
    @NonNull    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
    @NonNull    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentUserPageBinding>inflate(inflater, com.dorneto.passenger.R.layout.fragment_user_page, parent, attachToParent, component);
    }
    /**
     * Bind the view and return the ViewDataBinding object.
     * @param view a non-null view tagged with this layout; any other tag causes a RuntimeException.
     * @return a non-null ViewDataBinding object.
     */
    @NonNull
    public static FragmentUserPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind the view and return the ViewDataBinding object.
     * @param view a non-null view tagged with this layout; any other tag causes a RuntimeException.
     * @param bindingComponent a DataBindingComponent instance.
     * @return a non-null ViewDataBinding object.
     */
    @NonNull
    public static FragmentUserPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here instead of being cast to the wrong view types.
        if (!"layout/fragment_user_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserPageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
