/*
 * Holds the route recommendation screen's state and loads routes between two points. initData
 * converts the start and end coordinates with LocationUtil.gaodeToGPS, asks CommonRepo for bus
 * lines between them, and copies the answer into items while pageStatus goes through loading,
 * error, empty or content. The constructor runs it once and the empty-page retry runs it again.
 * Picking a row opens PublicBusResultActivity with that route.
 */
package com.dorneto.passenger.ui.car.publicbus;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.PublicCarStationInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class PublicBusSearchVM {
    private PublicBusSearchActivity activity;
    private CommonRepo commonRepo;
    public ObservableList<PublicCarStationInfo> items = new ObservableArrayList<>();
    /**
     * Each PublicCarStationInfo is bound to the stationInfo variable of the row layout.
     */
    public ItemView itemView = ItemView.of(BR.stationInfo, R.layout.item_public_bus_search);
    public ObservableInt pageStatus = new ObservableInt();
    public ObservableField<String> startAddressStr=new ObservableField<>();
    public ObservableField<String> endAddrStr=new ObservableField<>();
    /**
     * These are kept so that a retry can rebuild the query from the original points.
     */
    private PoiItem startAddr,endAddr;
    //空页面点击重试按钮
    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> {
        initData();
    });


    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, view) -> {
        Intent intent = new Intent(activity, PublicBusResultActivity.class);
        // The key must match what PublicBusResultActivity reads with getSerializableExtra.
        intent.putExtra("publicCarStationInfo", items.get(position));
        activity.startActivity(intent);
    });

    public PublicBusSearchVM(PublicBusSearchActivity activity, PoiItem start, PoiItem end) {
        this.activity = activity;
        commonRepo = Injection.provideRepo();
        startAddr=start;endAddr=end;
        // Both points must be non-null, and their titles fill the two address fields.
        startAddressStr.set(start.getTitle());
        endAddrStr.set(end.getTitle());
        initData();
    }

    private void initData() {
        // The conversion runs on every load, so a retry starts again from the stored PoiItems.
        LatLonPoint start=LocationUtil.gaodeToGPS(startAddr.getLatLonPoint().getLatitude(),startAddr.getLatLonPoint().getLongitude());
        LatLonPoint end=LocationUtil.gaodeToGPS(endAddr.getLatLonPoint().getLatitude(),endAddr.getLatLonPoint().getLongitude());
        // The arguments are the start longitude and latitude, then the end longitude and latitude,
        // in that order.
        commonRepo.findPublicCarLines(start.getLongitude(),start.getLatitude(),end.getLongitude(),end.getLatitude())
                .compose(activity.bindToLifecycle())
                .doOnSubscribe(() -> pageStatus.set(LoadingConstant.LOADING))
                .subscribe(new Subscriber<List<PublicCarStationInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error, the earlier rows stay in place.
                        pageStatus.set(LoadingConstant.ERROR);
                    }

                    @Override
                    public void onNext(List<PublicCarStationInfo> cardInfos) {
                        // An empty answer sets EMPTY and clears the old rows; otherwise the new
                        // list replaces them.
                        pageStatus.set(cardInfos.size() == 0 ? LoadingConstant.EMPTY : LoadingConstant.CONTENT);
                        items.clear();
                        items.addAll(cardInfos);
                    }
                });

    }
}
