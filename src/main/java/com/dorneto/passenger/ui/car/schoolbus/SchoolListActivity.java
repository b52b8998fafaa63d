/*
 * Hosts the school search screen: it inflates the layout through data binding and attaches a
 * SchoolListVM, which holds the search, list and selection logic.
 */
package com.dorneto.passenger.ui.car.schoolbus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.ActivitySchoolListBinding;
import com.dorneto.passenger.support.base.BaseActivity;

public class SchoolListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySchoolListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_school_list);
        SchoolListVM vm = new SchoolListVM(this, binding);
        binding.setViewModel(vm);
    }
}
