/*
 * Shows the nearby repair store list by binding its layout to a CarRepairListVM built from the
 * LatLng carried in the launching intent.
 */
package com.dorneto.passenger.ui.car.insurance;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.amap.api.maps2d.model.LatLng;
import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.ActivityCarRepairListBinding;
import com.dorneto.passenger.support.base.BaseActivity;

public class CarRepairListActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ActivityCarRepairListBinding binding =DataBindingUtil.setContentView(this,R.layout.activity_car_repair_list);

        // The extra key must match the one InsuranceFragment writes, and the view model starts
        // loading in its constructor.
        binding.setViewModel(new CarRepairListVM(this,binding,(LatLng) getIntent().getParcelableExtra("latLonPoint")));
        initToolbar("汽修店");

    }

}
