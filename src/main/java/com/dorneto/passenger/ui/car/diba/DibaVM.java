/*
 * Holds the start and end addresses bound to the Diba search form and acts on its button commands.
 * A command value of 0 checks that both addresses are filled and opens DibaResultListActivity with
 * them. toCall looks up a phone number for the current city's adCode and opens the dialer with it.
 */
package com.dorneto.passenger.ui.car.diba;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;

import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.support.widget.loading.LoadingProgressDialog;
import com.kelin.mvvmlight.command.ReplyCommand;

public class DibaVM {
    public ObservableField<String> startAddr = new ObservableField<>();
    public ObservableField<String> endAddr = new ObservableField<>();
    private DibaFragment mFragment;
    private CommonRepo commonRepo;
    /**
     * Only the value 0 does anything; other values are ignored.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        if (integer == 0)
            commit();
    });

    public DibaVM(DibaFragment mFragment) {
        this.mFragment = mFragment;
        this.commonRepo = Injection.provideRepo();
    }

    /**
     * Needs a stored current city with a non-empty adCode before it asks the server.
     */
    void toCall() {
        CityInfo currentCityInfo = commonRepo.getHawkDataSource().getCurrentCity();
        if (currentCityInfo == null || TextUtils.isEmpty(currentCityInfo.getAdCode()))
            ToastUtil.INSTANCE.toast("未获取到区域信息，请重新定位");
        else {
            commonRepo.getPhoneByArea(currentCityInfo.getAdCode()).compose(mFragment.bindToLifecycle()).subscribe(new ProgressSubscriber<>((Abs<String> abs, LoadingProgressDialog dialog) -> {
                if (abs.isSuccess()) {
                    // An empty number in a successful reply means the area has nobody to call.
                    if (abs.getData().equals("")) {
                        ToastUtil.INSTANCE.toast("您所在区域暂无管理员");

                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + abs.getData());
                        intent.setData(data);
                        mFragment.startActivity(intent);
                    }
                } else {
                    // On a failed reply, the server's message is shown.
                    ToastUtil.INSTANCE.toast(abs.getResultMessage());
                }

            }, mFragment.mActivity, "正在查询电话号码..."));

        }


    }

    /**
     * The start address is checked before the end address, so only the first missing one is
     * reported.
     */
    private void commit() {
        if (TextUtils.isEmpty(startAddr.get())) {
            ToastUtil.INSTANCE.toast("请输入出发地");
            return;
        } else if (TextUtils.isEmpty(endAddr.get())) {
            ToastUtil.INSTANCE.toast("请输入目的地");
            return;
        }
        // Passes the two addresses under the keys "startAddr" and "endAddr".
        Intent intent = new Intent(mFragment.mActivity, DibaResultListActivity.class);
        intent.putExtra("startAddr", startAddr.get());
        intent.putExtra("endAddr", endAddr.get());
        mFragment.startActivity(intent);
    }
}
