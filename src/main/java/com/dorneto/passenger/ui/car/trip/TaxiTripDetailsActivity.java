/*
 * Hosts the taxi trip detail screen, passing the intent's id extra to its fragment; no other extra
 * is read.
 */
package com.dorneto.passenger.ui.car.trip;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;
import com.dorneto.passenger.ui.car.taxi.TaxiTripFragment;

public class TaxiTripDetailsActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return TaxiTripFragment.newInstance(getIntent().getStringExtra("id"));
    }
}
