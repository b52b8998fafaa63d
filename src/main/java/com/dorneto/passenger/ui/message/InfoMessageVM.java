/*
 * Backs the paged message list. Every load goes through initData, which asks the repository for
 * page pageNo and either replaces the list (page 1) or appends to it. Refresh, retry and marking a
 * message read reset pageNo to 1 first, while load-more advances it. pageStatus drives the
 * loading, empty, error and content states, and the two flags tell the refresh layout when its
 * spinners can stop. Requests are tied to the fragment's lifecycle through bindToLifecycle.
 */
package com.dorneto.passenger.ui.message;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.MessageInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.passenger.databinding.FragmentInfoMessageBinding;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.base.ViewModel;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class InfoMessageVM implements ViewModel {
    private InfoMessageFragment mFragment;
    private FragmentInfoMessageBinding mBinding;

    public ObservableList<MessageInfo> items = new ObservableArrayList<>();

    /**
     * the {@link ItemView} of  the {@link com.dorneto.passenger.data.bean.MessageInfo}.
     */
    public ItemView itemView = ItemView.of(BR.message, R.layout.item_info_message);

    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);
    public final ObservableBoolean isLoadingmore = new ObservableBoolean(false);
    /**
     * Holds the default int value until the first request's doOnSubscribe sets it to LOADING.
     */
    public ObservableInt pageStatus = new ObservableInt();

    /**
     * 1-based page index shared by all commands. onError steps it back after a failed later page,
     * so the next load-more asks for the same page.
     */
    private int pageNo = 1;

    private CommonRepo commonRepo;

    public InfoMessageVM(InfoMessageFragment fragment, final FragmentInfoMessageBinding binding) {
        this.mFragment = fragment;
        commonRepo = Injection.provideRepo();
        this.mBinding = binding;
        initData();
    }


    /**
     * Load more command.
     */
    public final ReplyCommand onLoadMoreCommand = new ReplyCommand(() -> {
        // Advanced before the call because initData reads pageNo. With pageNo above 1 the result
        // is appended rather than replacing the list.
        pageNo++;
        isLoadingmore.set(true);
        initData();
    });

    /**
     * Refresh command.
     */
    public final ReplyCommand onRefreshCommand = new ReplyCommand(() -> {
        isRefreshing.set(true);
        // Resetting to page 1 makes onNext clear the list before adding, so a refresh replaces the
        // contents.
        pageNo = 1;
        initData();
    });

    /**
     * Retry view by click.
     */
    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> {
        // Unlike refresh, no spinner flag is set; pageStatus switches to LOADING from
        // doOnSubscribe instead.
        pageNo = 1;
        initData();
    });

    /**
     * Item click.
     */
    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, view) -> {
        // Opens the detail page and marks the message read at the same time. When marking
        // succeeds, the first page is requested again. Errors are ignored.
        mFragment.addFragment(InfoMessageDetailsFragment.newInstance(items.get(position)));
        //已读消息
        commonRepo.setMessageRead(items.get(position).getId())
                .compose(mFragment.<Abs>bindToLifecycle())
                .subscribe(new Subscriber<Abs>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Abs s) {
                        if (s.isSuccess()) { pageNo = 1; initData(); }
                    }
                });

    });

    /**
     * Reads pageNo when it is called, so every caller must set the page before calling it.
     */
    private void initData() {
        commonRepo.getMessageList(pageNo)
                .compose(mFragment.<List<MessageInfo>>bindToLifecycle())
                .doOnSubscribe(() -> pageStatus.set(LoadingConstant.LOADING))
                .subscribe(new Subscriber<List<MessageInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page keeps the list on screen and is asked for again on
                        // the next load-more. Only a failed first page switches to the error state.
                        if (pageNo == 1) pageStatus.set(LoadingConstant.ERROR);
                        else { pageNo--; pageStatus.set(LoadingConstant.CONTENT); }
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                    }

                    @Override
                    public void onNext(List<MessageInfo> messageInfos) {
                        // EMPTY is chosen only when page 1 comes back empty. An empty later page
                        // keeps CONTENT, so the existing items stay visible.
                        pageStatus.set(messageInfos.size() == 0 && pageNo == 1 ? LoadingConstant.EMPTY : LoadingConstant.CONTENT);
                        // On page 1, load-more stops when fewer than 10 items arrive; for example,
                        // 7 items ends paging. On later pages only an empty result ends it, so a
                        // short page 3 of 4 items still allows one more request.
                        mBinding.refreshLayout.setLoadmoreFinished(pageNo == 1 ? messageInfos.size() < 10 : messageInfos.size() == 0);
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                        // Clearing here rather than before the request keeps the old list visible
                        // until the new data arrives.
                        if (pageNo == 1) items.clear();
                        items.addAll(messageInfos);
                    }
                });
    }

}
