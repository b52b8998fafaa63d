/*
 * Opens the bus line search screen. The text from the "searchContent" extra becomes the first
 * query of PublicBusLineVM, which loads as soon as it is created.
 */
package com.dorneto.passenger.ui.car.publicbus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.ActivityPublicBusLineBinding;
import com.dorneto.passenger.support.base.BaseActivity;

public class PublicBusLineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPublicBusLineBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_public_bus_line);
        PublicBusLineVM vm=new PublicBusLineVM(this,binding,getIntent().getStringExtra("searchContent"));
        binding.setViewModel(vm);

    }
}
