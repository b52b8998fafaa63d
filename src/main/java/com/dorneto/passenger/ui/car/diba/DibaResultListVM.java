/*
 * Pages through Diba trips near a start and end place, keeping every loaded page in one observable
 * list. Refresh and empty-state retry reset pageNo to 1, load-more raises it, and all three run
 * initData. initData fetches that page and replaces the list for page 1 or appends to it for later
 * pages. The results also drive the page status, the refresh and load-more flags, and the refresh
 * layout's no-more-data flag through the binding. Tapping a row opens its details, or the login
 * screen first when no one is logged in.
 */
package com.dorneto.passenger.ui.car.diba;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.google.gson.Gson;
import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DibaTripAndCarInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentDibaResultListBinding;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.dorneto.passenger.ui.car.trip.DibaTripDetailsActivity;
import com.dorneto.passenger.ui.user.LoginActivity;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

/**
 * 顺风查询结果列表
 */
public class DibaResultListVM {

    public ObservableList<DibaTripAndCarInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.dibaTripInfo,R.layout.item_diba_result);

    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
    public ObservableInt pageStatus = new ObservableInt();
    /**
     * The page about to be requested or last received; counting starts at 1, and it is stepped
     * back when a later page fails.
     */
    private int pageNo = 1;

    public final ReplyCommand onRefreshCommand = new ReplyCommand(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });

    /**
     * pageNo is raised before the request, so onNext and onError see the page just asked for.
     */
    public final ReplyCommand onLoadMoreCommand = new ReplyCommand(()->{
        pageNo++;
        isLoadingmore.set(true);
        initData();
    });

    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(()->{
        pageNo = 1;
        initData();
    });

    public final ReplyItemCommand<Integer,View> onItemClickCommand = new ReplyItemCommand<>((integer, view) -> {

        // Without a login the tap only opens LoginActivity.
        if (!this.commonRepo.getHawkDataSource().getLoginState()){
            AppUtil.jumpActivity(this.mFragment.mActivity, LoginActivity.class);
            return;
        }

        DibaTripAndCarInfo item = items.get(integer);
        Intent intent = new Intent(this.mFragment.mActivity, DibaTripDetailsActivity.class);
        // The "id" extra carries the whole item as JSON, not an id, with type 3 alongside.
        intent.putExtra("id", new Gson().toJson(item));
        intent.putExtra("type", 3);
        this.mFragment.startActivity(intent);
    });

    private DibaResultListFragment mFragment;
    private FragmentDibaResultListBinding mBinding;
    private String startAddr;
    private String endAddr;
    private CommonRepo commonRepo;

    public DibaResultListVM(DibaResultListFragment mFragment, FragmentDibaResultListBinding bding, String startAddr, String endAddr) {
        this.mFragment = mFragment;
        mBinding = bding;
        this.startAddr = startAddr;
        this.endAddr = endAddr;
        commonRepo = Injection.provideRepo();
        initData();
    }

    private void initData() {
        // While rows are already shown, status stays CONTENT during refresh or load-more so the
        // loading view does not replace the list; only an empty list shows LOADING.
        commonRepo.getNearDibaList(startAddr, endAddr, pageNo)
                .compose(mFragment.<List<DibaTripAndCarInfo>>bindToLifecycle())
                .doOnSubscribe(()->pageStatus.set(items.size() > 0? LoadingConstant.CONTENT:LoadingConstant.LOADING))
                .subscribe(new Subscriber<List<DibaTripAndCarInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a first-page failure shows the error state (-1). A failed load-more
                        // keeps the rows already shown and is asked for again on the next one.
                        if (pageNo == 1)
                            pageStatus.set(LoadingConstant.ERROR);
                        else
                            pageNo--;

                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                    }

                    @Override
                    public void onNext(List<DibaTripAndCarInfo> list) {
                        pageStatus.set(list.size() == 0 && pageNo == 1?LoadingConstant.EMPTY:LoadingConstant.CONTENT);
                        // A first page under 10 rows means there is nothing more, while a later
                        // page counts as the end only when it is empty. Example: page 1 with 7
                        // rows stops load-more, but page 3 with 4 rows still allows a request for
                        // page 4.
                        mBinding.refreshLayout.setLoadmoreFinished(pageNo ==1 ?list.size() < 10:list.size() == 0);
                        isRefreshing.set(false);
                        isLoadingmore.set(false);

                        // Page 1 replaces the list, so a refresh drops the earlier rows; later
                        // pages append.
                        if (pageNo == 1)
                            items.clear();
                        items.addAll(list);
                    }
                });
    }


}
