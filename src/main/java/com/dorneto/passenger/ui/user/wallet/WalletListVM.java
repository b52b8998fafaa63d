/*
 * Backs a paged list of wallet records, with pull-to-refresh, for the purse id given at
 * construction. The constructor and the three commands set pageNo and call initData. A single
 * subscriber then updates items, the two flags and pageStatus. A first-page response replaces the
 * items and later pages append to them.
 */
package com.dorneto.passenger.ui.user.wallet;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.WalletInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentWalletListBinding;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class WalletListVM {
    public ObservableList<WalletInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.moneyInfo, R.layout.item_wallet);
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
    public ObservableInt pageStatus = new ObservableInt();
    private WalletListFragment mFragment;
    private FragmentWalletListBinding mBinding;
    private String id;
    private CommonRepo commonRepo;
    /**
     * This is one-based and sent to the repository unchanged, so the first request asks for page
     * 1. onNext and onError read it when the response arrives.
     */
    private int pageNo = 1;

    public WalletListVM(WalletListFragment mFragment, FragmentWalletListBinding mBinding, String id) {
        this.mFragment = mFragment;
        this.mBinding = mBinding;
        this.id = id;
        commonRepo = Injection.provideRepo();
        initData();
    }

    private void initData() {
        // Each request carries the purse id and the current pageNo, and pageStatus becomes LOADING
        // once it is subscribed.
        commonRepo.getWalletRecordList(id,"",pageNo).compose(mFragment.bindToLifecycle()).doOnSubscribe(() -> pageStatus.set(LoadingConstant.LOADING)).subscribe(new Subscriber<List<WalletInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Later-page errors keep the existing items on screen, and the page is asked for
                // again on the next load-more.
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
            public void onNext(List<WalletInfo> list) {
                // EMPTY is shown only for an empty first page. An empty later page leaves the
                // existing rows shown as CONTENT.
                pageStatus.set(list.size() == 0 && pageNo == 1 ? LoadingConstant.EMPTY : LoadingConstant.CONTENT);
                // On page 1, fewer than 10 rows ends load-more, as with 6 rows. On later pages
                // only an empty response ends it, so a page of 3 still lets the user load again.
                mBinding.refreshLayout.setLoadmoreFinished(pageNo == 1 ? list.size() <10 : list.size() == 0);
                isRefreshing.set(false);
                isLoadingmore.set(false);
                // Clearing here rather than in onRefreshCommand keeps the old rows visible until
                // the refreshed first page arrives.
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
        // This is raised before the request so that the subscriber reads the page it asked for.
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
