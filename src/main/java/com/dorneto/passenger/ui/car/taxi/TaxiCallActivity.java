/*
 * Confirms and runs a taxi call. The start and end PoiItems come from the launching intent and are
 * shown as map markers framed by the camera. One button starts a call when idle and cancels it
 * while isCalling is true, sending logged-out users to LoginActivity first. Starting a call posts
 * the request to the server, stores the returned id, and starts the call animations, a one-second
 * wait timer and a self-repeating poll. The screen moves to TaxiTripDetailsActivity with type 1
 * when a poll reports the trip taken, or when a "trip_begin" event carries the stored id.
 */
package com.dorneto.passenger.ui.car.taxi;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.TaxiTripPollingInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.databinding.FragmentTaxiCallBinding;
import com.dorneto.passenger.support.base.BaseActivity;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.car.trip.TaxiTripDetailsActivity;
import com.dorneto.passenger.ui.user.LoginActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaxiCallActivity extends BaseActivity {
    /**
     * Read from the "endAddr" intent extra; callCar needs it non-null with a non-empty title.
     */
    private PoiItem endAddr;
    private PoiItem startAddr;
    private CommonRepo commonRepo;
    /**
     * 是否正在等待中
     */
    private boolean isCalling;
    /**
     * The current polling request; replaced on every poll round and cancelled by cancelCall and
     * unsubscribe.
     */
    private Subscription subscription;
    /**
     * Server id of the active call, set only when addSubscrebeTaxi succeeds; cancelCall and the
     * trip_begin filter depend on it.
     */
    private String subscribeId;
    private MapView mMapView;
    private AMap aMap;
    /**
     * The wait timer, created in setWaitTime once a call starts.
     */
    private Subscription timeSubscription;
    private FragmentTaxiCallBinding mBinding;
    private AnimationDrawable animationCallDrawable;
    private AnimationDrawable animationCarDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_taxi_call);
        mMapView = mBinding.mapViewTaxi;
        mMapView.onCreate(savedInstanceState);
        initToolbar("\u786e\u8ba4\u547c\u53eb");

        // The event value must be a non-empty String equal to subscribeId; before a call succeeds
        // subscribeId is null, so no event passes.
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .filter(event -> event.getKey().equals("trip_begin"))
                .filter(event -> !TextUtils.isEmpty((String) event.getValue()) && ((String) event.getValue()).equals(subscribeId))
                .compose(bindToLifecycle())
                .subscribe(event -> {
                    Intent intent = new Intent(this, TaxiTripDetailsActivity.class);
                    intent.putExtra("id", subscribeId);
                    //呼叫出租车设置为1
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                });
        initData();
        initView();
    }

    /**
     * Cancels only when a call id exists; otherwise a toast is shown and nothing is sent.
     */
    private void cancelCall() {
        if (!TextUtils.isEmpty(subscribeId)) {
            commonRepo.cancelTaxiSub(subscribeId)
                    .compose(bindToLifecycle())
                    .subscribe(new ProgressSubscriber<>((data, dialog) -> {
                        // On success the call state, animations, timer text and button are reset,
                        // the timer and poll are stopped, and the activity finishes; on failure
                        // the server message is shown and the call stays active.
                        if (data.isSuccess()) {
                            isCalling = false;
                            animationCallDrawable.stop();
                            animationCarDrawable.stop();
                            mBinding.tvTime.setText("00:00");
                            mBinding.btnCall.setText("\u5f00\u59cb\u547c\u53eb");
                            mBinding.btnCall.setBackgroundResource(R.color.btn_blue);
                            timeSubscription.unsubscribe();
                            subscription.unsubscribe();
                            finish();
                        } else
                            ToastUtil.INSTANCE.toast(data.getResultMessage());
                    }, this, "\u6b63\u5728\u53d6\u6d88..."));
        } else
            ToastUtil.INSTANCE.toast("\u6570\u636e\u83b7\u53d6\u5931\u8d25");
    }

    /**
     * An address missing or without a title shows the same toast and calls removeFragment instead
     * of posting the call.
     */
    private void callCar() {
        if (startAddr == null || TextUtils.isEmpty(startAddr.getTitle())) {
            ToastUtil.INSTANCE.toast("\u5730\u5740\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u9009\u53d6");
            removeFragment();
            return;
        }

        if (endAddr == null || TextUtils.isEmpty(endAddr.getTitle())) {
            ToastUtil.INSTANCE.toast("\u5730\u5740\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u9009\u53d6");
            removeFragment();
            return;
        }
        // Sends titles, then longitude before latitude for each point, taken from the raw PoiItem
        // coordinates rather than the converted marker positions, plus the optional "time" extra.
        commonRepo.addSubscrebeTaxi(startAddr.getTitle(), endAddr.getTitle(),
                    startAddr.getLatLonPoint().getLongitude(), startAddr.getLatLonPoint().getLatitude(), endAddr.getLatLonPoint().getLongitude(), endAddr.getLatLonPoint().getLatitude(),
                    getIntent().getStringExtra("time"))
                .compose(bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((data, dialog) -> {
                    // The returned id is stored first, because the timer, the poll and any later
                    // cancel all rely on it.
                    subscribeId = data.getId();
                    isCalling = true;
                    mBinding.ivCallIng.setVisibility(View.VISIBLE);
                    mBinding.llCall.setVisibility(View.VISIBLE);
                    animationCallDrawable.start();
                    animationCarDrawable.start();
                    mBinding.btnCall.setText("\u53d6\u6d88\u547c\u53eb");
                    mBinding.btnCall.setBackgroundResource(R.color.btn_blue_light);
                    setWaitTime();
                    //开始轮询
                    getTripByPolling();
                }, this, "\u6b63\u5728\u547c\u53eb..."));
    }

    /**
     * 设置等待时间
     */
    private void setWaitTime(){
        // Ticks every second from 0 on the main thread as minutes and seconds:
        // seconds=7 gives "00:07", seconds=75 gives "01:15".
        timeSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(seconds -> mBinding.tvTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)));
    }

    /**
     * Each round cancels the previous request before subscribing again, so at most one poll
     * request runs at a time.
     */
    private void getTripByPolling() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = commonRepo.getTripByPolling(subscribeId)
                .subscribe(new Subscriber<TaxiTripPollingInfo>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request immediately starts a new round, so errors do not end
                        // the polling.
                        getTripByPolling();
                    }

                    @Override
                    public void onNext(TaxiTripPollingInfo data) {
                        // The next round starts before this result is handled; onCompleted does
                        // nothing, so only a round that never emits stops the loop on its own.
                        getTripByPolling();
                        // Shows the notification count reported by this poll.
                        mBinding.tvCarNum.setText(data.getNotificationCount() + "");
                        if (data.isTaxiTakeTrip()) {
                            //开始行程
                            Intent intent = new Intent(TaxiCallActivity.this, TaxiTripDetailsActivity.class);
                            // This path passes the trip id from the poll result, while the
                            // trip_begin path passes subscribeId.
                            intent.putExtra("id", data.getTripAndCarInfoDTO().getTripDTO().getTripId());
                            //呼叫出租车设置为1
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * 取消订阅
     */
    public void unsubscribe(){
        if (subscription != null){
            subscription.unsubscribe();
        }
        if (timeSubscription != null){
            timeSubscription.unsubscribe();
        }
    }

    private void initData(){
        commonRepo = Injection.provideRepo();
        endAddr = getIntent().getParcelableExtra("endAddr");
        startAddr = getIntent().getParcelableExtra("startAddr");

    }

    /**
     * Markers are added before the camera animates, so the bounds include every address that has
     * coordinates, framed with a padding of 19.
     */
    private void initView() {
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        addMaker(startAddr, builder, R.mipmap.ic_position);
        addMaker(endAddr, builder, R.mipmap.ic_destination);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 19));
        addInfoWindow();

        // The animations come from the ImageView drawables and are cast to AnimationDrawable;
        // callCar starts them and cancelCall stops them.
        animationCallDrawable = (AnimationDrawable) mBinding.ivCallIng.getDrawable();
        animationCarDrawable = (AnimationDrawable) mBinding.ivCar.getDrawable();
        // The login check runs before the toggle, so a logged-out tap neither calls nor cancels.
        mBinding.btnCall.setOnClickListener(click -> {
            //判断登录
            if (!commonRepo.getHawkDataSource().getLoginState()){
                AppUtil.jumpActivity(this, LoginActivity.class);
                return;
            }
            if (!isCalling)
                callCar();
            else
                cancelCall();
        });

    }

    /**
     * One inflated view is reused for every marker and only its texts are reset on each call.
     */
    private void addInfoWindow() {
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            View infoWindow = null;

            @Override
            public View getInfoWindow(Marker marker) {
                if (infoWindow == null) {
                    infoWindow = LayoutInflater.from(TaxiCallActivity.this).inflate(R.layout.popupwindow_map_addr, null);
                }
                TextView tvLoc = (TextView) infoWindow.findViewById(R.id.tv_loc);
                TextView tvAddr = (TextView) infoWindow.findViewById(R.id.tv_addr);
                tvAddr.setText(marker.getTitle());
                // A marker is labeled as the start only when its title equals startAddr's title;
                // if the start and end titles match, both markers get the start label.
                if (TextUtils.equals(marker.getTitle(), startAddr.getTitle())) {
                    tvLoc.setText("\u8d77");
                    tvLoc.setTextColor(getResources().getColor(R.color.btn_blue));
                } else {
                    tvLoc.setText("\u7ec8");
                    tvLoc.setTextColor(getResources().getColor(R.color.bg_green));
                }
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    /**
     * Addresses that are null or have no point are skipped and do not join the camera bounds.
     */
    private void addMaker(PoiItem poiItem, LatLngBounds.Builder builder, int id) {
        if (poiItem == null) {
            return;
        }
        if (poiItem.getLatLonPoint() == null){
            return;
        }
        MarkerOptions option = new MarkerOptions();
        // The PoiItem point is converted with LocationUtil.gpsToGaode, and the converted point is
        // used both for the marker and for the bounds.
        LatLng latLng = LocationUtil.gpsToGaode(this, poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        option.position(latLng);
        option.title(poiItem.getTitle()).snippet(poiItem.getAdName());
        option.draggable(false);
        option.icon(BitmapDescriptorFactory.fromResource(id));
        aMap.addMarker(option);
        builder.include(latLng);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Stops the poll loop and the wait timer, which would otherwise keep running after the
        // screen closes.
        unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
