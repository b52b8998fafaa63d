/*
 * Backs the bus search form. Observable fields hold the start and end place names, a display date
 * and a time, and two plain strings hold the matching place uids. One click command dispatches by
 * position to the date and time pickers, place selection, swapping and submission. Place picks
 * come back as RxBus events whose key carries the type number that selectAddress sent. submit
 * checks the names and then sends the uids, date and time to BusTimeActivity.
 */
package com.dorneto.passenger.ui.car.bus;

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
import com.dorneto.passenger.support.widget.dialog.SelectDateDialog;
import com.dorneto.passenger.ui.address.city.SelectStationActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 大巴
 */
public class BusVM {

    public ObservableField<String> startAddr = new ObservableField<>("");
    public ObservableField<String> endAddr = new ObservableField<>("");
    public ObservableField<String> dateStr = new ObservableField<>("");
    public ObservableField<String> timeStr = new ObservableField<>("");
    /**
     * Set only together with the matching name field, by a pick event or a swap.
     */
    public String startUid = "";
    public String endUid = "";

    /**
     * Positions come from the layout: 0 date, 1 time, 2 submit, 3 start, 4 destination, 5 swap the
     * two places.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(position-> {

        switch (position) {
            case 0: //选择日期

                showDateDialog();

                break;
            case 1: //选择时间

                showTimeDialog();

                break;
            case 2: //提交

                submit();

                break;
            case 3: //选择出发地

                selectAddress(2);

                break;
            case 4: //选择目的地

                selectAddress(3);

                break;
            // Names and uids are swapped as pairs, so each name keeps its own uid.
            case 5:{

                String start = startAddr.get();
                String end = endAddr.get();

                startAddr.set(end);
                endAddr.set(start);
                String startId = startUid;
                startUid = endUid;
                endUid = startId;
            }
            break;
        }
    });

    private BusFragment mFragment;

    public BusVM(BusFragment fragment) {
        mFragment = fragment;

        //获取地址选择结果
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .compose(fragment.<DataUpdateEvent>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(event -> event.getKey().equals("address_select2") || event.getKey().equals("address_select3"))
                .subscribe(new Action1<DataUpdateEvent>() {
                    @Override
                    public void call(DataUpdateEvent event) {

                        // The value is cast to AreaTypeInfo, so any event with these keys must
                        // carry one. "address_select2" answers selectAddress(2) and sets the
                        // start; the filter lets only "address_select3" through besides, so the
                        // else branch sets the destination.
                        AreaTypeInfo info = (AreaTypeInfo) event.getValue();

                        if (event.getKey().equals("address_select2")){
                            startAddr.set(info.getName());
                            startUid = info.getUid();
                        }else {
                            endAddr.set(info.getName());
                            endUid = info.getUid();
                        }
                    }
                });

        // The "yyyy-MM-dd HH:mm" stamp splits at its one space into date and time. The date is
        // wrapped in 今天(...), which submit and showDateDialog strip off again.
        String[] time = TimeUtil.parseDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm").split(" ");
        dateStr.set("今天("+time[0]+")");
        timeStr.set(time[1]);

    }

    /**
     * 提交查询
     */
    private void submit() {

        // Only the names are checked; the uids sent below are whatever the last pick or swap left,
        // and they start out empty.
        if (TextUtils.isEmpty(startAddr.get())){
            ToastUtil.INSTANCE.toast("出发地不能为空");
            return;
        }
        if (TextUtils.isEmpty(endAddr.get())){
            ToastUtil.INSTANCE.toast("目的地不能为空");
            return;
        }

        Intent intent = new Intent(mFragment.mActivity, BusTimeActivity.class);

        // The uids, not the names, go under the "startAddr" and "endAddrStr" keys. After a date
        // pick dateStr has no 今天 prefix, so the replacements leave it unchanged.
        intent.putExtra("startAddr", startUid);
        intent.putExtra("endAddrStr", endUid);
        intent.putExtra("date", dateStr.get().replace("今天(","").replace(")",""));
        intent.putExtra("time", timeStr.get());

        mFragment.startActivity(intent);
    }


    /**
     * 显示时间选择器
     */
    private void showTimeDialog() {
        SelectDateDialog dialog = new SelectDateDialog(mFragment.mActivity, timeStr.get(), 2,
                strings -> timeStr.set(strings[0]+":"+strings[1]));
        dialog.show();
    }

    /**
     * 显示日期选择器
     */
    private void showDateDialog() {
        // Stripping the wrapper leaves "yyyy-MM-dd", or "y-M-d" after an earlier pick; both split
        // into three numbers. DatePickerDialog months are zero-based, so 03 becomes 2 here and the
        // listener adds 1 back to store month 3.
        String[] dateParts = dateStr.get().replace("今天(","").replace(")","").split("-");
        DatePickerDialog dialog = new DatePickerDialog(mFragment.mActivity, AlertDialog.THEME_HOLO_LIGHT,
                (datePicker, year, month, dayOfMonth) -> dateStr.set(year+"-"+(month+1)+"-"+dayOfMonth),
                Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1])-1, Integer.parseInt(dateParts[2]));
        dialog.show();
    }

    private void selectAddress(int type) {
        Intent intent = new Intent(mFragment.mActivity, SelectStationActivity.class);

        intent.putExtra("type", type);
        mFragment.startActivity(intent);
    }
}
