/*
 * Hosts the bus timetable pager as the root fragment, passing on the four intent extras under the
 * keys that BusVM.submit writes.
 */
package com.dorneto.passenger.ui.car.bus;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

public class BusTimeActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return BusTimePagerFragment.newInstance(getIntent().getStringExtra("startAddr"),
                getIntent().getStringExtra("endAddrStr"),
                getIntent().getStringExtra("date"),
                getIntent().getStringExtra("time"));
    }
}
