/*
 * Hosts TruckResultFragment as its root, copying the startAddr, endAddr and date extras that
 * TruckVM.queryTrucks sets into the fragment's arguments.
 */
package com.dorneto.passenger.ui.car.truck;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

public class TruckResultActivity extends BaseFragmentActivity {


    @Override
    protected BaseFragment getRootFragment() {
        return TruckResultFragment.newInstance(getIntent().getStringExtra("startAddr"), getIntent().getStringExtra("endAddr"), getIntent().getStringExtra("date"));
    }

}
