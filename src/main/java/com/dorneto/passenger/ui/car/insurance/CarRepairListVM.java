/*
 * Loads repair stores near a map point into a bound list, then lets the user pick a navigation app
 * for a tapped store. The constructor keeps the activity, binding and point, then calls initData.
 * initData converts the point to GPS coordinates, queries CommonRepo, and drives pageStatus and
 * items from the result. The empty-state retry command reruns that query. Tapping a row opens a
 * bottom popup whose buttons pass the store's coordinates to the AMap SDK navigator or to an
 * external map app by URI.
 */
package com.dorneto.passenger.ui.car.insurance;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.NaviPara;
import com.amap.api.services.core.LatLonPoint;
import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CarStoreInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.ActivityCarRepairListBinding;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;

public class CarRepairListVM{

    private CarRepairListActivity mActivity;

    private ActivityCarRepairListBinding mBinding;

    private CommonRepo commonRepo;

    /**
     * Backs the bound list: itemView binds each row's CarStoreInfo into item_car_repair, and the
     * positions onItemClickCommand receives index into this list.
     */
    public ObservableList<CarStoreInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.carStoreInfo, R.layout.item_car_repair);
    /**
     * Holds the ObservableInt default of 0 until initData sets LOADING on subscribe.
     */
    public ObservableInt pageStatus = new ObservableInt();

    /**
     * The map-coordinate point the search is centred on; initData dereferences it on every load.
     */
    private LatLng latLonPoint;


    public CarRepairListVM(CarRepairListActivity ac, ActivityCarRepairListBinding mBinding,LatLng latLonPoint) {
        this.mBinding = mBinding;
        commonRepo = Injection.provideRepo();
        mActivity = ac;
        this.latLonPoint = latLonPoint;
        initData();
    }


    private void initData() {

        // The store query takes GPS coordinates, so the map point is converted first; the repo
        // takes longitude before latitude.
        LatLonPoint gpsPoint = LocationUtil.gaodeToGPS(latLonPoint.latitude, latLonPoint.longitude);

        // page status: 1 loading, -1 failed, 0 empty, 2 succeeded
        commonRepo.findNearByCarStores(gpsPoint.getLongitude(), gpsPoint.getLatitude())
                .compose(mActivity.bindToLifecycle())
                .doOnSubscribe(()->pageStatus.set(LoadingConstant.LOADING))
                .subscribe(new Subscriber<List<CarStoreInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pageStatus.set(LoadingConstant.ERROR);
                    }

                    @Override
                    public void onNext(List<CarStoreInfo> infos) {
                        // Status is set before the list is swapped, and an empty result shows the
                        // empty state while also clearing stores left from a previous load.
                        pageStatus.set(infos.size() == 0 ? LoadingConstant.EMPTY : LoadingConstant.CONTENT);
                        items.clear();
                        items.addAll(infos);
                    }
                });

    }


    /**
     * Reruns the whole query, which sets LOADING again on subscribe.
     */
    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> initData());


    public final ReplyItemCommand<Integer, View> onItemClickCommand =
            new ReplyItemCommand<>((position, view) -> {
                View v = LayoutInflater.from(this.mActivity).inflate(R.layout.popupwindow_trip_map, null);
                final PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Setting a background drawable together with outside-touchable lets a tap outside
                // the popup dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                Button btn_gd = (Button) v.findViewById(R.id.btn_gd);
                Button btn_bd = (Button) v.findViewById(R.id.btn_bd);
                Button btn_tx = (Button) v.findViewById(R.id.btn_tx);

                // Captured once per click, so all three buttons act on the store at the tapped
                // position.
                CarStoreInfo item = items.get(position);

                btn_gd.setOnClickListener(v1 -> {
                    toGdMap(item);
                    popupWindow.dismiss();
                });
                // toBdMap and toTxMap return true when the target app is not installed, so the
                // popup stays open after the toast and closes only once the app is launched.
                btn_bd.setOnClickListener(v1 -> {if (toBdMap(item)) return;;popupWindow.dismiss();});
                btn_tx.setOnClickListener(v1 -> {if (toTxMap(item)) return;;popupWindow.dismiss();});

                popupWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
            });


    /**
     * Opens AMap navigation, using the store's latitude and longitude strings parsed to doubles
     * directly as the target point. The caller dismisses the popup whether or not AMapException is
     * thrown.
     */
    private void toGdMap(CarStoreInfo repair) {
        NaviPara naviPara = new NaviPara();
        naviPara.setNaviStyle(0);
        naviPara.setTargetPoint(new LatLng(Double.parseDouble(repair.getLatitude()), Double.parseDouble(repair.getLongitude())));
        try {
            AMapUtils.openAMapNavi(naviPara, this.mActivity);
        } catch (AMapException e) {
            e.printStackTrace();
            Logger.e(e.getErrorMessage());
        }
    }


    private boolean toBdMap(CarStoreInfo repair) {
        if (!AppUtil.isInstalled(this.mActivity, "com.baidu.BaiduMap")) {
            ToastUtil.INSTANCE.toast("您的手机未安装百度地图");
            return true;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/navi?location=" + repair.getLatitude() + "," + repair.getLongitude()));
        mActivity.startActivity(intent);
        return false;
    }


    private boolean toTxMap(CarStoreInfo repair) {
        if (!AppUtil.isInstalled(this.mActivity, "com.tencent.map")) {
            ToastUtil.INSTANCE.toast("您的手机未安装腾讯地图");
            return true;
        }
        PackageInfo packageInfo = AppUtil.getPackageInfo(this.mActivity);
        StringBuilder builder = new StringBuilder();
        builder.append("qqmap://map/routeplan?type=drive&to=");
        builder.append(repair.getAddress());
        builder.append("&tocoord=");
        builder.append(repair.getLatitude());
        builder.append(",");
        builder.append(repair.getLongitude());
        builder.append("&referer=");
        builder.append(packageInfo.packageName);
        String uri = builder.toString();
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        mActivity.startActivity(intent);
        return false;
    }

}
