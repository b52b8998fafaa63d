/*
 * View model for a public-transit screen. It keeps the chosen start and end places as PoiItem
 * objects, with their titles in bindable fields, and reacts to two kinds of input. Address picks
 * arrive as DataUpdateEvent posts on RxBus: key "2" stores the start, and key "3" stores the end
 * and at once opens PublicBusSearchActivity with both points. Clicks routed through onClick switch
 * the checked tab, ask for relocation, or open AddressSearchActivity. A keyboard search on the
 * line field opens PublicBusLineActivity with the typed text.
 */
package com.dorneto.passenger.ui.car.publicbus;

import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.databinding.FragmentPublicBusBinding;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.address.AddressSearchActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

public class PublicBusVM {

    private PublicBusFragment mFragment;

    /**
     * Checked tab index, set only to 0 or 1 by onClick.
     */
    public ObservableInt checkPos = new ObservableInt(0);
    public ObservableField<String> startAddr = new ObservableField<>(); // 起点地址
    public ObservableField<String> endAddr = new ObservableField<>(); // 终点地址
    public ObservableField<String> transitLine = new ObservableField<>(); // 公交线路

    private PoiItem startPoint; // 起点
    private PoiItem endPoint; // 终点


    public PublicBusVM(PublicBusFragment mFragment, FragmentPublicBusBinding binding) {
        this.mFragment = mFragment;

        // bindToLifecycle ties the subscription to the fragment's lifecycle, so events stop
        // arriving once that lifecycle ends; only keys "2" and "3" reach getData.
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .compose(mFragment.bindToLifecycle())
                .filter(event -> event.getKey().equals("2") || event.getKey().equals("3"))
                .subscribe(event -> getData(mFragment, event));

        // 软键盘搜索事件监听
        binding.etTransitLine.setOnEditorActionListener((v, actionId, event) -> {
            // Every path returns false, so the action is never reported as consumed and the
            // keyboard's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(transitLine.get())) {
                    ToastUtil.INSTANCE.toast("请输入公交路线");
                    return false;
                } else {
                    mFragment.hideKeyboard();
                    Intent intent = new Intent(mFragment.mActivity, PublicBusLineActivity.class);
                    intent.putExtra("searchContent", transitLine.get());
                    mFragment.startActivity(intent);
                }
            }
            return false;
        });
    }

    private void getData(PublicBusFragment fragment, DataUpdateEvent event) {

        // The event value is cast to PoiItem without a check, so any other type posted under these
        // keys throws ClassCastException.
        PoiItem poiItem = (PoiItem) event.getValue();
        if (event.getKey().equals("2")) {
            startPoint = poiItem;
            startAddr.set(poiItem.getTitle());
        } else {
            // Choosing an end point launches the route search straight away, passing the stored
            // start and end PoiItems under the extras startAddr and endAddrStr.
            endAddr.set(poiItem.getTitle());
            endPoint = poiItem;
            Intent intent = new Intent(fragment.mActivity, PublicBusSearchActivity.class);
            intent.putExtra("startAddr", startPoint);
            intent.putExtra("endAddrStr", endPoint);
            fragment.startActivity(intent);
        }
    }

    /**
     * Sets the start point without going through RxBus; the title also fills startAddr, so the
     * start check in onClick passes afterwards.
     */
    public void setStartPoint(PoiItem startPoint) {
        this.startPoint = startPoint;
        startAddr.set(startPoint.getTitle());
    }

    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        if (integer == 0) {
            checkPos.set(0);
        } else if (integer == 1) {
            checkPos.set(1);
        } else if (integer == 4) {
            RxBus.getDefault().post("to_location");
        } else {
            // Position 3 opens the address search only once a start point exists with a non-empty
            // title; any other position not handled above opens it unconditionally, carrying the
            // position as an extra.
            if (integer == 3 && (startPoint == null || TextUtils.isEmpty(startAddr.get()))) {
                ToastUtil.INSTANCE.toast("请选择出发地");
                return;
            }

            Intent intent = new Intent(mFragment.mActivity, AddressSearchActivity.class);
            intent.putExtra("position", integer);
            mFragment.startActivity(intent);
        }
    });

}
