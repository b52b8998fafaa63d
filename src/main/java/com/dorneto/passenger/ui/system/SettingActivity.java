/*
 * Hosts SettingFragment as this activity's root fragment.
 */
package com.dorneto.passenger.ui.system;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

public class SettingActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return new SettingFragment();
    }
}
