/*
 * Holds the line search screen's state and runs the search. initData asks CommonRepo for lines
 * matching lineStr and copies the answer into items, while pageStatus moves through loading,
 * error, empty or content for the layout. The constructor searches once with the passed text.
 * Later searches come from the keyboard's search action or the empty-page retry, and picking a row
 * opens PublicBusLineResultActivity.
 */
package com.dorneto.passenger.ui.car.publicbus;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.PublicCarInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.ActivityPublicBusLineBinding;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.support.widget.loading.LoadingConstant;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class PublicBusLineVM {
    private PublicBusLineActivity activity;
    private CommonRepo commonRepo;
    public ObservableList<PublicCarInfo> items = new ObservableArrayList<>();
    /**
     * Each PublicCarInfo is bound to the carInfo variable of the row layout.
     */
    public ItemView itemView = ItemView.of(BR.carInfo, R.layout.item_public_bus_line);
    public ObservableInt pageStatus = new ObservableInt();
    /**
     * It is read when each query starts, so a search uses whatever text it holds at that moment.
     */
    public ObservableField<String> lineStr=new ObservableField<>();

    public ReplyCommand onClick=new ReplyCommand(()->{
        activity.finish();
    });
    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, view) -> {
        Intent intent = new Intent(activity, PublicBusLineResultActivity.class);
        // The key must match what PublicBusLineResultActivity reads with getSerializableExtra.
        intent.putExtra("publicCarInfo", items.get(position));
        activity.startActivity(intent);
    });


    //空页面点击重试按钮
    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> {
        initData();
    });

    public PublicBusLineVM(PublicBusLineActivity activity, ActivityPublicBusLineBinding binding,String data) {
        this.activity = activity;
        commonRepo = Injection.provideRepo();
        lineStr.set(data);
        // Only the search action runs a query, and empty text shows a toast instead. Every path
        // returns false, so the action is never marked as consumed.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(lineStr.get())) {
                    ToastUtil.INSTANCE.toast("请输入搜索内容");
                    return false;
                }
                activity.hideKeyboard();
                initData();
                return false;
            }
            return false;
        });
        initData();
    }

    private void  initData(){
        commonRepo.getPublicCarByName(lineStr.get())
                .compose(activity.bindToLifecycle())
                .doOnSubscribe(() -> pageStatus.set(LoadingConstant.LOADING))
                .subscribe(new Subscriber<List<PublicCarInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, items keeps the rows from the previous search.
                        pageStatus.set(LoadingConstant.ERROR);
                    }

                    @Override
                    public void onNext(List<PublicCarInfo> cardInfos) {
                        // An empty answer sets EMPTY and clears the old rows; otherwise the new
                        // list replaces them.
                        pageStatus.set(cardInfos.size() == 0 ? LoadingConstant.EMPTY : LoadingConstant.CONTENT);
                        items.clear();
                        items.addAll(cardInfos);
                    }
                });
    }
}
