/*
 * Drives the school search list. A search key press on the input field fetches schools by name
 * into an observable list that the bound layout renders with item_school. Tapping an item posts it
 * as a "select_school" DataUpdateEvent, which SchoolBusFragment receives, and closes the activity.
 * The back command only finishes the activity.
 */
package com.dorneto.passenger.ui.car.schoolbus;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.SchoolInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.databinding.ActivitySchoolListBinding;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.ToastUtil;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

public class SchoolListVM {
    private SchoolListActivity mActivity;
    private CommonRepo commonRepo;
    /**
     * Rendered by the binding through itemView; each search result replaces the whole content.
     */
    public ObservableList<SchoolInfo> items = new ObservableArrayList<>();
    /**
     * Binds each SchoolInfo to the schoolInfo variable of the item_school layout.
     */
    public ItemView itemView = ItemView.of(BR.schoolInfo, R.layout.item_school);

    public SchoolListVM(SchoolListActivity activity, ActivitySchoolListBinding binding){
        this.mActivity = activity;
        commonRepo = Injection.provideRepo();
        // Only the IME search action triggers a query; the listener always returns false, so the
        // key event is not consumed.
        binding.etSchool.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = binding.etSchool.getText().toString();
                // An empty query shows a toast and sends no request.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.INSTANCE.toast("\u8bf7\u8f93\u5165\u5b66\u6821\u540d\u79f0");
                    return false;
                }
                mActivity.hideKeyboard();
                searchSchool(content);
            }
            return false;
        });
    }

    private void searchSchool(String content) {
        commonRepo.getSchoolsByName(content)
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((data, dialog) -> {
                    // Clearing before addAll means the list shows only the latest result set,
                    // which is empty when the server returns no schools.
                    items.clear();
                    items.addAll(data);
                }, mActivity, "\u6b63\u5728\u641c\u7d22..."));
    }

    public ReplyCommand onClick = new ReplyCommand(() -> mActivity.finish());
    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((index, view) -> {
        // The index comes from the tapped row, so items.get(index) is the SchoolInfo shown there
        // at tap time.
        RxBus.getDefault().post(new DataUpdateEvent("select_school", items.get(index)));
        mActivity.finish();
    });
}
