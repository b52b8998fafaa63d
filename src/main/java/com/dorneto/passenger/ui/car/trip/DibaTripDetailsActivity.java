/*
 * Hosts the Diba trip detail screen, building its fragment from the intent's type extra (0 if
 * absent) and its id extra.
 */
package com.dorneto.passenger.ui.car.trip;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;
import com.dorneto.passenger.ui.car.diba.DibaTripFragment;

public class DibaTripDetailsActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return DibaTripFragment.newInstance(getIntent().getIntExtra("type",0),getIntent().getStringExtra("id"));
    }
}
