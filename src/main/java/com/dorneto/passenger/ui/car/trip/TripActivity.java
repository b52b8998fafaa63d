/*
 * Hosts the trip list by returning a new TripListFragment as the root fragment.
 */
package com.dorneto.passenger.ui.car.trip;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

public class TripActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return new TripListFragment();
    }
}
