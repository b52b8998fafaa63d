/*
 * Hosts the address search screen and passes the caller's "position" intent extra, or 0 when it is
 * absent, to the root fragment.
 */
package com.dorneto.passenger.ui.address;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

public class AddressSearchActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return AddressSearchFragment.newInstance(getIntent().getIntExtra("position",0));
    }
}
