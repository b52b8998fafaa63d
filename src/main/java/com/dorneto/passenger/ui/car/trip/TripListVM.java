/*
 * Pages the user's trips into items, which the binding renders row by row with item_trip. Refresh,
 * load-more and retry each set pageNo and call initData. Its subscriber sets pageStatus, the
 * refresh and load-more flags, and whether more pages remain. Tapping a row opens the taxi or Diba
 * details according to the trip's type.
 */
package com.dorneto.passenger.ui.car.trip;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DibaTripAndCarInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentTripListBinding;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class TripListVM {
    public ObservableList<DibaTripAndCarInfo> items = new ObservableArrayList<>();
    /**
     * Each row binds its DibaTripAndCarInfo to the tripInfo variable of item_trip.
     */
    public ItemView itemView = ItemView.of(BR.tripInfo, R.layout.item_trip);
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
    //0 空页面 1 进度条页面 2 成功页面 -1 错误页面
    public ObservableInt pageStatus=new ObservableInt();
    /**
     * One-based here; the repository is asked for pageNo - 1, so page 1 requests page 0.
     */
    private int pageNo=1;
    private TripListFragment mFragment;
    private CommonRepo commonRepo;
    private FragmentTripListBinding mBinding;

    public TripListVM(TripListFragment mFragment, FragmentTripListBinding mBinding) {
        this.mFragment = mFragment;
        this.mBinding = mBinding;
        commonRepo= Injection.provideRepo();
        initData();
    }

    private void initData() {
        commonRepo.getTaxiTripList(pageNo-1)
                .doOnSubscribe(()->pageStatus.set(items.size()>0?LoadingConstant.CONTENT:LoadingConstant.LOADING))
                .compose(mFragment.bindToLifecycle())
                .subscribe(new Subscriber<List<DibaTripAndCarInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page keeps the current rows and is asked for again on
                        // the next load-more. Only a failed first page shows the error page.
                        if (pageNo==1)
                            pageStatus.set(LoadingConstant.ERROR);
                        else
                            pageNo--;
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                    }

                    @Override
                    public void onNext(List<DibaTripAndCarInfo> tripAndCarInfos) {
                        // An empty first page shows the empty state. Load-more ends when the first
                        // page has fewer than 10 rows, or when a later page comes back empty; a
                        // first page of 7 rows ends paging, while one of 10 leaves it open.
                        pageStatus.set(tripAndCarInfos.size()==0&& pageNo==1?LoadingConstant.EMPTY:LoadingConstant.CONTENT);
                        mBinding.refreshLayout.setLoadmoreFinished(pageNo ==1? tripAndCarInfos.size()<10:tripAndCarInfos.size()==0);
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                        // Clearing only on page 1 lets a refresh replace the list while later
                        // pages append.
                        if (pageNo==1)
                            items.clear();
                        items.addAll(tripAndCarInfos);
                    }
                });
    }

    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });

    public final ReplyCommand onLoadMoreCommand = new ReplyCommand<>(() -> {
        // pageNo is raised before the request goes out.
        pageNo++;
        isLoadingmore.set(true);
        initData();

    });

    /**
     * Resets to the first page like refresh but leaves isRefreshing unset, for use from the empty
     * and error pages.
     */
    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> {
        pageNo = 1;
        initData();
    });

    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, view) -> {
        DibaTripAndCarInfo tripAndCarInfo = items.get(position);
        // Type 1 opens taxi details and any other number opens Diba details, with the tripId and
        // parsed type as extras. An empty type only shows an error toast.
        if (!TextUtils.isEmpty(tripAndCarInfo.getTripDTO().getType())) {
            int type=(Integer.parseInt(tripAndCarInfo.getTripDTO().getType()));
            Intent intent=new Intent(mFragment.mActivity,type==1?TaxiTripDetailsActivity.class:DibaTripDetailsActivity.class);
            intent.putExtra("id",tripAndCarInfo.getTripDTO().getTripId());
            intent.putExtra("type",type);
            mFragment.startActivity(intent);
        }else{
            ToastUtil.INSTANCE.toast("数据错误");
        }
    });
}
