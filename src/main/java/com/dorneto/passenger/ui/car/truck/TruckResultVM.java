/*
 * Loads paged truck trips for one route and date and exposes them to a bound list with
 * pull-to-refresh and load-more. Every load goes through initData, which requests the page in
 * pageNo and, on success, replaces the list for page 1 or appends later pages. The refresh,
 * load-more and retry commands only adjust pageNo and the spinner flags before calling initData,
 * and a row click opens TruckLineDetailsFragment for that item.
 */
package com.dorneto.passenger.ui.car.truck;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.TruckInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentTruckResultBinding;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class TruckResultVM {


    public ObservableList<TruckInfo> items = new ObservableArrayList<>();
    /**
     * Each row binds its TruckInfo to the tripInfo variable of item_truck_result.
     */
    public ItemView itemView = ItemView.of(BR.tripInfo, R.layout.item_truck_result);
    //是否正在刷新
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    //是否正在加载更多
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
    public ObservableInt pageStatus = new ObservableInt();
    //加载的页码
    private int pageNo = 1;
    private TruckResultFragment mFragment;
    private FragmentTruckResultBinding mBinding;
    private final CommonRepo commonRepo;
    private String startAddr;
    private String endAddr;
    private String date;

    //下拉刷新
    public final ReplyCommand onRefreshCommand = new ReplyCommand(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });

    //加载更多
    public final ReplyCommand onLoadMoreCommand = new ReplyCommand(() -> {
        // The page number rises before the request; if that page fails, onError steps it back.
        pageNo++;
        isLoadingmore.set(true);
        initData();
    });

    //空布局重试
    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> {
        // Unlike refresh, retry does not set isRefreshing, so only pageStatus signals the reload.
        pageNo = 1;
        initData();
    });

    //条目点击事件
    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, v) -> {
        // The position indexes items directly, so it must match the list as currently shown.
        mFragment.addFragment(TruckLineDetailsFragment.newInstance(items.get(position)));
    });

    public TruckResultVM(TruckResultFragment fragment, FragmentTruckResultBinding binding, String startAddr, String endAddr, String date) {
        mFragment = fragment;
        mBinding = binding;
        commonRepo = Injection.provideRepo();

        this.startAddr = startAddr;
        this.endAddr = endAddr;
        this.date = date;

        initData();
    }


    private void initData() {
        // bindToLifecycle ends the subscription with the fragment, so callbacks stop touching the
        // binding after it is gone. doOnSubscribe sets the loading state on every request,
        // including load-more.
        commonRepo.findTruckTrips(startAddr, endAddr, date, pageNo)
                .compose(mFragment.bindToLifecycle())
                .doOnSubscribe(() -> pageStatus.set(LoadingConstant.LOADING))
                .subscribe(new Subscriber<List<TruckInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a page 1 failure switches to the error layout; a failed load-more
                        // keeps the list already shown and is asked for again on the next one.
                        if (pageNo == 1) {
                            pageStatus.set(LoadingConstant.ERROR);
                        } else {
                            pageNo--;
                            pageStatus.set(LoadingConstant.CONTENT);
                        }
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                    }

                    @Override
                    public void onNext(List<TruckInfo> goodsInfos) {

                        //当前条数为0 且 为第一页时显示空布局
                        pageStatus.set(goodsInfos.size() == 0 && pageNo == 1 ? LoadingConstant.EMPTY : LoadingConstant.CONTENT);

                        //第一页不足10条或后续页无数据时不再加载更多
                        mBinding.refreshLayout.setLoadmoreFinished(pageNo == 1 ? goodsInfos.size() < 10 : goodsInfos.size() == 0);

                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                        // Page 1 replaces the list so a refresh or retry does not duplicate rows.
                        // For example, a first page of 7 items turns load-more off at once, while
                        // a second page of 0 items ends paging.
                        if (pageNo == 1) {
                            items.clear();
                        }
                        items.addAll(goodsInfos);
                    }
                });
    }
}
