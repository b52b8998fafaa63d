/*
 * Opens the route recommendation screen. The start and end PoiItems from the "startAddr" and
 * "endAddrStr" extras go to PublicBusSearchVM, which shows their titles and fetches routes at
 * once, so both extras must be present.
 */
package com.dorneto.passenger.ui.car.publicbus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.ActivityPublicBusSearchBinding;
import com.dorneto.passenger.support.base.BaseActivity;

public class PublicBusSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPublicBusSearchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_public_bus_search);
        PublicBusSearchVM vm=new PublicBusSearchVM(this,
                (PoiItem) getIntent().getParcelableExtra("startAddr"),
                (PoiItem) getIntent().getParcelableExtra("endAddrStr")
        );
        binding.setViewModel(vm);
        initToolbar("推荐路线");
    }
}
