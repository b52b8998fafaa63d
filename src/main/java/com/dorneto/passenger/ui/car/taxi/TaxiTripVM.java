/*
 * Drives the taxi trip detail screen by loading the trip for the id it was built with and pushing
 * each reply into the binding, allStatus and the fragment's menu and markers. Load, boarding and
 * cancel replies all pass through setStatus, which also decides whether driver tracking starts or
 * stops. While tracking, uploadLocation chains a passenger position upload with a driver position
 * fetch, keeping only the latest chain in driverLocation. A trip_begin bus event carrying this
 * same id reloads the trip.
 */
package com.dorneto.passenger.ui.car.taxi;

import android.databinding.ObservableField;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DibaTripAndCarInfo;
import com.dorneto.passenger.data.bean.DibaTripInfo;
import com.dorneto.passenger.data.bean.DriverLocationInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.databinding.FragmentTaxiTripBinding;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.common.dialog.CustomConfirmDialog;
import com.dorneto.passenger.ui.pay.PayFragment;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.Subscriber;
import rx.Subscription;

public class TaxiTripVM {
    private TaxiTripFragment mFragnment;
    private String id;
    private String tripId;
    private CommonRepo commonRepo;
    private FragmentTaxiTripBinding mBinding;
    /**
     * Holds the latest chain from uploadLocation so it can be cancelled before a new one starts or
     * when the trip ends.
     */
    private Subscription driverLocation;
    /**
     * Last reply handed to setStatus; it stays null until a request succeeds, which the name click
     * checks before asking for permissions.
     */
    public DibaTripAndCarInfo tripInfo;
    /**
     * Screen state from 1 to 5, derived in setStatus from passengerStatus, payStatus and status.
     */
    public ObservableField<Integer> allStatus=new ObservableField<>();

    public TaxiTripVM(TaxiTripFragment mFragnment, FragmentTaxiTripBinding mBinding, String id) {
        this.mFragnment = mFragnment;
        this.mBinding = mBinding;
        this.id=id;
        commonRepo=Injection.provideRepo();
        // Reloads only when a trip_begin event's value equals this screen's id; bindToLifecycle
        // ends the subscription with the fragment.
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .filter(event -> event.getKey().equals("trip_begin"))
                .filter(event->event.getValue().equals(id))
                .compose(mFragnment.bindToLifecycle())
                .subscribe(event -> {
                    initData();
                });
        initData();
        initView();
    }

    private void initView() {
        mBinding.tvName.setOnClickListener(view -> {
            if (tripInfo==null){
                ToastUtil.INSTANCE.toast("数据获取失败");
                return;
            }
                TaxiTripFragmentPermissionsDispatcher.showPermissionWithPermissionCheck(mFragnment);

        });
        mBinding.btnAlreadyCar.setOnClickListener(view -> {
            // A tap on a trip with status "4" is ignored, and only passengerStatus "1" sends the
            // boarding request, whose reply goes through setStatus like a reload.
            if (tripInfo.getTripDTO().getStatus().equals("4")){
                return;
            }

            if (tripInfo.getTripDTO().getPassengerStatus().equals("1")){
                commonRepo.beginTaxiTrip(tripInfo.getRegisterCarDTO().getCarId())
                        .compose(mFragnment.bindToLifecycle())
                        .subscribe(new ProgressSubscriber<DibaTripAndCarInfo>((info, dialog) -> {
                            setStatus(info);
                        }, mFragnment.mActivity, "正在提交..."));
            }
        });
        mBinding.btnPay.setOnClickListener(view -> mFragnment.addFragment(PayFragment.newInstance(tripId)));
    }

    void initData(){
        commonRepo.getTaxiTripDetails(id)
                .compose(mFragnment.<DibaTripAndCarInfo>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ProgressSubscriber<DibaTripAndCarInfo>((info,dialog) -> {
                    // Keep the server trip id for the pay page. The constructor id is what the
                    // other calls use.
                    tripId = info.getTripDTO().getTripId();
                    setStatus(info);
                    mFragnment.setMaker(info.getTripDTO());
        },mFragnment.mActivity,"正在获取..."));
    }

    /**
     * Works in two passes. First, passengerStatus "3" hides the menu and sets 2 when payStatus is
     * "1", else 3; "1" sets 1; anything else sets 5. Then status "4" or "3" overrides to 4, hides
     * the menu and stops polling, while "1" or "2" shows the menu and requests location
     * permission. Example: passengerStatus "3", payStatus "1", status "3" gives 2, then 4. Any
     * other status keeps the first-pass value.
     */
    private void setStatus(DibaTripAndCarInfo info){
        tripInfo= info;
        mBinding.setTripInfo(info);
        DibaTripInfo tripDTO = info.getTripDTO();
        String passengerStatus = tripDTO.getPassengerStatus();
        if (passengerStatus.equals("3")){
            mFragnment.setMenu(false);
            if (tripDTO.getPayStatus().equals("1")){
                allStatus.set(2);
            }else
                allStatus.set(3);
        }else{
            mFragnment.setMenu(true);
            if (passengerStatus.equals("1")){
                allStatus.set(1);
            }else{
                allStatus.set(5);
            }
        }
        if (!tripDTO.getStatus().equals("1") && !tripDTO.getStatus().equals("2")){ //未进行
            if (tripDTO.getStatus().equals("4")){//取消
                mFragnment.setMenu(false);
                mBinding.btnAlreadyCar.setText("已取消");
                allStatus.set(4);
                // Only this branch also stops the fragment's own location updates; status "3" only
                // cancels the driver polling.
                mFragnment.stopLocation();
                unsubscribe();
            }else if (tripDTO.getStatus().equals("3")){//已完成
                mFragnment.setMenu(false);
                allStatus.set(4);
                mBinding.btnAlreadyCar.setText("已完成");
                unsubscribe();
            }
        }else{//进行中
            mFragnment.setMenu(true);
           TaxiTripFragmentPermissionsDispatcher.showLocationWithPermissionCheck(mFragnment);
        }
    }
    /**
     * Cancels the previous chain, uploads this position for the trip id with longitude passed
     * first, then fetches the driver's position by the registered user id in tripInfo and draws
     * the taxi marker. tripInfo must already be set. A null result draws nothing.
     */
    void uploadLocation(double lat,double lng){
        unsubscribe();
        driverLocation=commonRepo.uploadLocation(lng, lat, 0, id)
                .flatMap(location->commonRepo.getDriverLocation(tripInfo.getRegisterUserDTO().getRegisterUserId()))
                .subscribe(new Subscriber<DriverLocationInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(DriverLocationInfo info) {
                if (info!=null) {
                    mFragnment.setDriverMarker(info.getLatitude(), info.getLongitude(), R.mipmap.ic_taxi2);
                }

            }
        });
    }
    void unsubscribe(){
        if (driverLocation!=null)
            driverLocation.unsubscribe();
    }

    /**
     * The cancel request is sent only after the user confirms the dialog; setStatus stops tracking
     * if the returned status is "4".
     */
    public void cancelTrip() {
        new CustomConfirmDialog(mFragnment.mActivity, (item, index) -> {
            commonRepo.cancelTaxiTrip(id)
                    .compose(mFragnment.bindToLifecycle())
                    .subscribe(new ProgressSubscriber<DibaTripAndCarInfo>((result,dialog) -> {
                        setStatus(result);

                    },mFragnment.mActivity,"正在取消...")
                    );

        }).show();

    }
}
