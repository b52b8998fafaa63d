/*
 * Loads bus departure times for one route and day, and exposes them to data binding as an
 * observable list plus a page status. The constructor turns the tab's date label and the time into
 * one date-time string, then starts the first load. The empty-state retry command repeats the same
 * request with the same stored parameters.
 */
package com.dorneto.passenger.ui.car.bus;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.BusTimeInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Calendar;
import java.util.List;

import rx.Subscriber;

public class BusResultListVM {

    public ObservableList<BusTimeInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.busInfo, R.layout.item_bus_result);
    public ObservableInt pageStatus = new ObservableInt();

    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(()->{
        initData();
    });

    private BusResultListFragment mFragment;
    private CommonRepo commonRepo;
    private String startAddr;
    private String endAddr;
    private String date;

    public BusResultListVM(BusResultListFragment fragment, String startAddr, String endAddr, String date, String time) {
        mFragment = fragment;
        commonRepo = Injection.provideRepo();
        this.startAddr = startAddr;
        this.endAddr = endAddr;
        Calendar instance = Calendar.getInstance();
        // Turns a tab label in "MM月dd日" form into "yyyy-MM-dd HH:mm" form. A month before the
        // current one is in the next year. The date must be in that form.
        int month = Integer.parseInt(date.substring(0, date.indexOf("月")));
        // Calendar.MONTH is zero-based, hence the +1. Example: label month 3 while the current
        // month is 5 gives 3 < 5, so the next year is used; label month 5 in month 5 keeps the
        // current year. A label without 月 gives indexOf -1, and substring then throws.
        int year = instance.get(Calendar.YEAR) + (month < instance.get(Calendar.MONTH) + 1 ? 1 : 0);
        this.date = year + "-" + date.replace("月","-").replace("日","") + " " + time;

        initData();
    }

    /**
     * The request is bound to the fragment's lifecycle and sets LOADING when subscribed. Each
     * result replaces the whole list, with EMPTY for zero rows and CONTENT otherwise. An error
     * only sets ERROR and leaves earlier rows in the list.
     */
    private void initData() {
        commonRepo.findBusTimes(startAddr, endAddr, date)
                .compose(mFragment.<List<BusTimeInfo>>bindToLifecycle())
                .doOnSubscribe(()->pageStatus.set(LoadingConstant.LOADING))
                .subscribe(new Subscriber<List<BusTimeInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pageStatus.set(LoadingConstant.ERROR);
                    }

                    @Override
                    public void onNext(List<BusTimeInfo> busTimeInfos) {
                        pageStatus.set(busTimeInfos.size() == 0 ?LoadingConstant.EMPTY:LoadingConstant.CONTENT);
                        items.clear();
                        items.addAll(busTimeInfos);
                    }
                });
    }


}
