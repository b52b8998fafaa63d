/*
 * Backs the truck search form: start and end addresses, a travel date and the buttons that edit or
 * submit them. Addresses are picked in SelectStationActivity and come back as DataUpdateEvent
 * messages on RxBus; the constructor's subscription, bound to the fragment's lifecycle, copies
 * them into the fields. The date starts as today's date inside a label and is edited through a
 * DatePickerDialog. Submitting checks both addresses and opens TruckResultActivity with the values
 * as extras.
 */
package com.dorneto.passenger.ui.car.truck;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.passenger.data.bean.AreaTypeInfo;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.TimeUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.address.city.SelectStationActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.android.schedulers.AndroidSchedulers;

public class TruckVM {
    public ObservableField<String> startAddr = new ObservableField<String>();
    public ObservableField<String> endAddr = new ObservableField<String>();
    public ObservableField<String> selDate = new ObservableField<String>();

    /**
     * These are set from the picked AreaTypeInfo together with the address name, but queryTrucks
     * sends only the names.
     */
    public String startUid="";
    public String endUid ="";


    /**
     * Any index outside 0 to 3 does nothing. The types 4 and 5 passed to the picker match the key
     * suffixes that the RxBus subscription uses for start and end.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<Integer>(integer -> {
        switch (integer) {
            case 0:
                showDateDialog();
                break;
            case 1:
                queryTrucks();
                break;
            case 2:
                selectAddress(4);
                break;
            case 3:
                selectAddress(5);
                break;
        }

    });

    private TruckFragment mFragment;


    public TruckVM(TruckFragment fragment) {
        mFragment = fragment;

        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(dataUpdateEvent -> dataUpdateEvent.getKey().contains("address_select"))
                .subscribe(dataUpdateEvent -> {
                    AreaTypeInfo areaTypeInfo = (AreaTypeInfo) dataUpdateEvent.getValue();
                    if (dataUpdateEvent.getKey().equals("address_select4")) {
                        startUid = areaTypeInfo.getUid();
                        startAddr.set(areaTypeInfo.getMerger_name());
                    } else if (dataUpdateEvent.getKey().equals("address_select5")) {
                        endUid = areaTypeInfo.getUid();
                        endAddr.set(areaTypeInfo.getMerger_name());
                    }
                });
        selDate.set("今天("+TimeUtil.parseDate(System.currentTimeMillis(), "yyyy-MM-dd")+")");
    }

    private void selectAddress(int selectType) {
        Intent intent = new Intent(mFragment.mActivity, SelectStationActivity.class);
        intent.putExtra("type", selectType);
        mFragment.startActivity(intent);
    }


    private void showDateDialog() {
        // Removing the label and brackets leaves year-month-day, which split turns into three
        // numbers. Months are 1-based here but 0-based in DatePickerDialog, hence the minus one,
        // and the listener adds one back.
        String date = selDate.get().replace("今天","").replace("(","").replace(")","");
        String[] strings = date.split("-");

        new DatePickerDialog(mFragment.mActivity, AlertDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
            selDate.set(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
        }
        , Integer.parseInt(strings[0]), Integer.parseInt(strings[1])-1, Integer.parseInt(strings[2])).show();

    }

    private void queryTrucks() {
        if(TextUtils.isEmpty(startAddr.get())){
            ToastUtil.INSTANCE.toast("出发地不能为空");
            return;
        }

        if(TextUtils.isEmpty(endAddr.get())){
            ToastUtil.INSTANCE.toast("目的地不能为空");
            return;
        }

        Intent intent = new Intent(mFragment.mActivity, TruckResultActivity.class);
        intent.putExtra("startAddr", startAddr.get());
        intent.putExtra("endAddr", endAddr.get());
        // The same label stripping as in showDateDialog, so the result screen receives only the
        // year-month-day part.
        intent.putExtra("date", selDate.get().replace("今天","").replace("(","").replace(")",""));
        mFragment.startActivity(intent);

    }


}
