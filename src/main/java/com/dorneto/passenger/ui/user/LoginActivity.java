/*
 * Single-fragment activity whose first screen is the phone-and-code login.
 */
package com.dorneto.passenger.ui.user;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

public class LoginActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return new LoginByPhoneFragment();
    }
}
