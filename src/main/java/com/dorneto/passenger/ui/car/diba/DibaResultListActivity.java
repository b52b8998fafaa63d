/*
 * Hosts the Diba result list as its root fragment, passing the "startAddr" and "endAddr" intent
 * extras on as its arguments.
 */
package com.dorneto.passenger.ui.car.diba;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

public class DibaResultListActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return DibaResultListFragment.newInstance(
                getIntent().getStringExtra("startAddr"),
                getIntent().getStringExtra("endAddr"));
    }
}
