/*
 * Backs the taxi booking screen by holding the pickup and destination, the now-or-later choice and
 * the area phone number as bindable fields. Taps reach onClick by index, address choices come back
 * over RxBus from the address search screen, and choosing a destination at once opens
 * TaxiCallActivity with both places and the current time. The phone number is fetched for the
 * current city at start, and again from toCall while none is known.
 */
package com.dorneto.passenger.ui.car.taxi;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.TimeUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.address.AddressSearchActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.Subscriber;

public class TaxiVM {

    private TaxiFragment mFragment;
    /**
     * True for an immediate ride; onClick cases 2 and 3 set it.
     */
    public ObservableBoolean isNow=new ObservableBoolean(true);
    public ObservableField<String> startAddr=new ObservableField<>();
    public ObservableField<String> endAddr=new ObservableField<>();
    /**
     * The area phone number. "暂无号码" is the placeholder that toCall treats as no number.
     */
    public ObservableField<String> phoneStr=new ObservableField<>("暂无号码");
    private CommonRepo commonRepo;
    private String phone;
    private PoiItem startPoi;
    private PoiItem endPoi;
    public int position;
    /**
     * Index dispatch from the layout: 0 picks the pickup, 1 the destination but only once a pickup
     * exists, 2 and 3 set isNow true or false, 4 runs the permission check, 5 posts to_location on
     * the bus. Other values do nothing.
     */
    public ReplyCommand<Integer> onClick=new ReplyCommand<>(viewId -> {
        switch (viewId){
            case 0:
                entryAddressActivity(0);
                break;
            case 1:
                if (!TextUtils.isEmpty(startAddr.get()))
                    entryAddressActivity(1);
                else
                    ToastUtil.INSTANCE.toast("请选择上车点");
                break;
            case 2:
                if (!isNow.get())
                isNow.set(true);
                break;
            case 3:
                if (isNow.get())
                isNow.set(false);
                break;
            case 4:
                TaxiFragmentPermissionsDispatcher.showPermissionWithPermissionCheck(mFragment);
                break;
            case 5:
                RxBus.getDefault().post("to_location");
                break;
        }
    });

    public TaxiVM(TaxiFragment mFragment,int position) {
        this.mFragment = mFragment;
        this.position=position;
        commonRepo= Injection.provideRepo();
        // A key of exactly taxi_address_search0 is the pickup and recentres the map on it; any
        // other key containing taxi_address_search is taken as the destination and starts the
        // booking straight away with whatever pickup is held.
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .compose(mFragment.bindToLifecycle())
                .filter(event->event.getKey().contains("taxi_address_search"))
                .subscribe(event -> {
                    if (event.getKey().equals("taxi_address_search0")) {
                        setStartData((PoiItem) event.getValue());
                        mFragment.type=3;
                        mFragment.setMapCenter(new LatLng(startPoi.getLatLonPoint().getLatitude(),startPoi.getLatLonPoint().getLongitude()));
                    }else{
                        endPoi = (PoiItem) event.getValue();
                        endAddr.set(endPoi.getTitle());
                        callCar();
                    }
                });
        initData();
    }

    /**
     * Looks up the number by the cached current city's adCode; with no city or an empty adCode
     * nothing is requested. A successful reply with empty data shows the placeholder; any other
     * reply leaves phoneStr as it was.
     */
    void initData(){
        CityInfo currentCity = commonRepo.getHawkDataSource().getCurrentCity();
        if (currentCity!=null &&!TextUtils.isEmpty(currentCity.getAdCode())) {
            commonRepo.getPhoneByArea(currentCity.getAdCode())
                    .compose(mFragment.bindToLifecycle())
                    .subscribe(new Subscriber<Abs<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Abs<String> abs) {
                            if (abs.isSuccess()) {
                               String phoneNumber = String.valueOf(abs.getData());
                               phoneStr.set(TextUtils.isEmpty(phoneNumber)?"暂无号码":phoneNumber);
                            }
                        }
                    });
        }
    }

    public void callCar(){
      Bundle bundle=new Bundle();
      bundle.putParcelable("startAddr",startPoi);
      bundle.putParcelable("endAddr",endPoi);
        // The booking time is the moment of the call, formatted as yyyy-MM-dd HH:mm:ss.
        bundle.putString("time", TimeUtil.parseDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
      Intent intent=new Intent(mFragment.mActivity,TaxiCallActivity.class);
      intent.putExtras(bundle);
      mFragment.startActivity(intent);
    }

    public void setStartData(PoiItem startPoi) {
        this.startPoi=startPoi;
        startAddr.set(this.startPoi.getTitle());
    }

    /**
     * With no known number it retries the lookup instead of dialling, so a second tap may be
     * needed. ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    void toCall(){
        if (TextUtils.isEmpty(phoneStr.get()) || phoneStr.get().equals("暂无号码")) {
            initData();
            return;
        }
        Intent intent=new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phoneStr.get()));
        mFragment.startActivity(intent);
    }

    /**
     * The parameter shadows the position field; 0 asks for the pickup, 1 for the destination.
     */
    private void entryAddressActivity(int position) {Intent intent=new Intent(mFragment.mActivity, AddressSearchActivity.class);
        intent.putExtra("position",position);
        mFragment.startActivity(intent);
    }
}
