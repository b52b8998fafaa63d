/*
 * Backs a paged coupon list with pull-to-refresh. The constructor and the refresh, load-more and
 * empty-retry commands each set pageNo and call initData. A single subscriber then updates the
 * shared items list, the two loading flags and pageStatus. A first-page response replaces the
 * items and later pages append to them. Each request is bound to the fragment's lifecycle.
 */
package com.dorneto.passenger.ui.user.coupon;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CouponInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentCouponListBinding;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class CouponListVM {
    public ObservableList<CouponInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.couponInfo, R.layout.item_coupon);
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
    public ObservableInt pageStatus = new ObservableInt();
    private FragmentCouponListBinding mBinding;

    /**
     * This is a one-based page counter shared by every command and the subscriber. The subscriber
     * reads it when a response arrives to decide whether to replace or append.
     */
    private int pageNo = 1;
    private CouponListFragment mFragment;
    private CommonRepo commonRepo;

    public CouponListVM(CouponListFragment mFragment, FragmentCouponListBinding mBinding, int position,int type) {
        this.mBinding = mBinding;
        this.mFragment = mFragment;
        commonRepo = Injection.provideRepo();
        initData();
    }

    private void initData() {
        // The repository takes a zero-based page, so pageNo 1 requests page 0 and pageNo 3
        // requests page 2. pageStatus becomes LOADING once the request is subscribed.
        commonRepo.getEffectiveCoupon(pageNo - 1).doOnSubscribe(() -> pageStatus.set(LoadingConstant.LOADING)).compose(mFragment.bindToLifecycle()).subscribe(new Subscriber<List<CouponInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure after page 1 keeps the loaded items visible, and the page is asked for
                // again on the next load-more. Only a first-page failure shows the error state.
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
            public void onNext(List<CouponInfo> list) {
                pageStatus.set(list.size() == 0 && pageNo == 1 ? LoadingConstant.EMPTY : LoadingConstant.CONTENT);
                // On page 1, fewer than 10 items ends load-more: 7 items disables it, while 10
                // leaves it on. On later pages only an empty response ends it, so a page of 4
                // still allows another load.
                mBinding.refreshLayout.setLoadmoreFinished(pageNo == 1 ? list.size() <10 : list.size() == 0);
                isRefreshing.set(false);
                isLoadingmore.set(false);
                // Clearing only after a successful page-1 response keeps the old items visible
                // while a refresh is in flight.
                if (pageNo == 1) items.clear();
                items.addAll(list);
            }
        });
    }

    public final ReplyCommand onRefreshCommand = new ReplyCommand(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });

    public final ReplyCommand onLoadMoreCommand = new ReplyCommand(() -> {
        // pageNo is raised before the request so that the subscriber sees the page it asked for.
        pageNo++;
        isLoadingmore.set(true);
        initData();
    });

    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> {
        pageNo = 1;
        initData();
    });

    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>(((integer, view) -> {

    }));


}
