/*
 * Opens the user's profile by returning PersonalFragment as the root fragment of the base
 * activity.
 */
package com.dorneto.passenger.ui.personal;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

/**
 * 功能描述：个人主页
 */
public class UserActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return new PersonalFragment();
    }
}
