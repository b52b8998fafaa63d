/*
 * Backs the city list header: it shows the stored current city, or a failure text when none is
 * stored, and handles the header's two buttons.
 */
package com.dorneto.passenger.ui.address.city;

import android.databinding.ObservableField;

import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.kelin.mvvmlight.command.ReplyCommand;

public class AddressListVM {
    /**
     * 当前定位的城市
     */
    public ObservableField<String> locationCity = new ObservableField<>();
    private AddressListActivity mActivity;

    public AddressListVM(AddressListActivity activity) {
        this.mActivity = activity;
        commonRepo = Injection.provideRepo();
        currentCity = commonRepo.getHawkDataSource().getCurrentCity();
        if (currentCity != null) {
            locationCity.set("当前定位城市：" + currentCity.getName());
        } else {
            locationCity.set("当前定位城市：定位失败");
        }
    }

    private CommonRepo commonRepo;

    /**
     * 当前定位的城市
     */
    private CityInfo currentCity;


    /**
     * 点击选择事件
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(index -> {
        // Index 0 just closes the screen. Index 1 posts the stored city on RxBus as if it had been
        // picked from the list, then closes. Other indices do nothing.
        switch (index) {
            case 0:
                mActivity.finish();
                break;
            case 1:
                RxBus.getDefault().post(currentCity);
                mActivity.finish();
                break;
        }
    });
}
