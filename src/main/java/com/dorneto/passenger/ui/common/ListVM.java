/*
 * Loads the dictionary entries for the industry key into an observable list and tracks the page
 * state through loading, error, empty and content. On an item click it posts the chosen entry's
 * description on the bus and closes the fragment. The constructor starts the first load, and the
 * retry command repeats the same load.
 */
package com.dorneto.passenger.ui.common;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DictInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentListBinding;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class ListVM {
    public ObservableList<DictInfo> items = new ObservableArrayList<>();
    /**
     * Each row inflates item_text and receives its DictInfo through the dictInfo binding variable.
     */
    public ItemView itemView = ItemView.of(BR.dictInfo, R.layout.item_text);
    public ObservableInt pageStatus = new ObservableInt();
    private FragmentListBinding mBinding;
    private ListFragment mFragment;
    private CommonRepo commonRepo;

    public ListVM(FragmentListBinding binding,ListFragment fragment) {
        mBinding=binding;
        mFragment=fragment;
        commonRepo= Injection.provideRepo();
        initData();
    }

    private void initData() {
        // The lifecycle transformer ends the subscription with the fragment's lifecycle, so a late
        // result cannot reach a finished fragment; LOADING is set at subscribe time, so it is set
        // on every retry too.
        commonRepo.getDictList("industry")
                .compose(mFragment.bindToLifecycle())
                .doOnSubscribe(() -> pageStatus.set(LoadingConstant.LOADING))
                .subscribe(new Subscriber<List<DictInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pageStatus.set(LoadingConstant.ERROR);
                    }

                    @Override
                    public void onNext(List<DictInfo> list) {
                        // For example, zero entries give EMPTY and three give CONTENT; the list is
                        // then cleared before refilling, so a retry never duplicates rows.
                        pageStatus.set(list.size()==0?LoadingConstant.EMPTY:LoadingConstant.CONTENT);
                        items.clear();
                        items.addAll(list);
                    }
                });
    }

    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand<>(this::initData);

    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position,view)->{
        // The position indexes the items as last loaded; bus listeners receive the key
        // user_industry together with that entry's description.
        RxBus.getDefault().post(new DataUpdateEvent("user_industry",items.get(position).getDescr()));
        mFragment.removeFragment();
    });


}
