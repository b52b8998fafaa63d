/*
 * Paged list of past complaints. The refresh, load-more and retry commands all change pageNo and
 * then call initData, which fetches that page. Page 1 replaces the list and later pages are
 * appended. pageStatus, the refreshing and loading flags, and the refresh layout's "no more" state
 * are all set from each page's result.
 */
package com.dorneto.passenger.ui.system;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.ComplaintInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentSuggestionListBinding;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class SuggestionListVM {

    public ObservableList<ComplaintInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.suggestionInfo, R.layout.item_suggestion);
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
    public ObservableInt pageStatus = new ObservableInt(); //列表的四个状态

    /**
     * Page numbers start at 1, and page 1 is the one that replaces items.
     */
    private int pageNo = 1;

    private SuggestionListFragmnent mFragmnent;
    private FragmentSuggestionListBinding mBinding;
    private CommonRepo commonRepo;


    public final ReplyCommand onRefreshCommand = new ReplyCommand(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });

    /**
     * pageNo goes up before the request; onError steps it back, so a failed page is requested
     * again on the next try.
     */
    public final ReplyCommand onLoadMoreCommand = new ReplyCommand(() -> {
        pageNo++;
        isLoadingmore.set(true);
        initData();
    });

    /**
     * Retry restarts from page 1 without setting the refreshing flag.
     */
    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> {
        pageNo = 1;
        initData();
    });

    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, view) -> {
    });

    public SuggestionListVM(SuggestionListFragmnent fragmnent, FragmentSuggestionListBinding binding) {
        mFragmnent = fragmnent;
        mBinding = binding;
        commonRepo = Injection.provideRepo();
        // The first page is requested while the fragment is still creating its view.
        initData();
    }

    private void initData() {
      // doOnSubscribe sets LOADING at the start of every request, refreshes and load-more
      // included.
      commonRepo.getComplaintList(pageNo).doOnSubscribe(() -> {
        pageStatus.set(LoadingConstant.LOADING);
      }).compose(mFragmnent.bindToLifecycle()).subscribe(new Subscriber<List<ComplaintInfo>>() {
        @Override public void onCompleted() {

        }

          @Override
          public void onError(Throwable e) {
            // A failed later page keeps the current items on screen and is asked for again on the
            // next load-more.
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
          public void onNext(List<ComplaintInfo> complaintInfos) {
            // EMPTY only for an empty first page; an empty later page leaves the status at
            // CONTENT, so the items already loaded stay on screen.
            pageStatus.set(complaintInfos.size() == 0 && pageNo == 1 ? LoadingConstant.EMPTY : LoadingConstant.CONTENT);
            // Page 1 ends paging when it holds fewer than 10 items, e.g. 7; later pages end it
            // only when empty, so page 2 with 7 items still allows page 3.
            mBinding.refreshLayout.setLoadmoreFinished(pageNo == 1 ? complaintInfos.size() < 10 : complaintInfos.size() == 0);
            isRefreshing.set(false);
            isLoadingmore.set(false);
            // Clearing happens only after a successful page 1, so a failed refresh keeps the old
            // list.
            if (pageNo == 1) {
              items.clear();
            }
            items.addAll(complaintInfos);
          }
        });
    }
}
