/*
 * Backs the password login form: onClick sends 0 to login and 1 to the agreement page, and other
 * values do nothing. Login validates phone and password, toasting only the first failure. It then
 * sends them with a device id and, on success, posts a login event and finishes the hosting
 * activity.
 */
package com.dorneto.passenger.ui.user;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.UserInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.util.DeviceUtils;
import com.dorneto.passenger.support.util.RegularUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.system.WebViewFragment;
import com.kelin.mvvmlight.base.ViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

public class LoginVM implements ViewModel {
    private LoginFragment mFragment;
    private CommonRepo mCommonRepo;
    public ObservableField<String> accountStr=new ObservableField<>();
    public ObservableField<String> psdStr=new ObservableField<>();

    public LoginVM(LoginFragment fragment) {
        this.mFragment = fragment;
        mCommonRepo = Injection.provideRepo();
    }

    public ReplyCommand<Integer> onClick=new ReplyCommand<>(clickType -> {
        switch (clickType){
            case 0:   //登录
                toLogin();
                break;
            case 1:    //客户协议
                mFragment.addFragment(WebViewFragment.newInstance("http://api.ridehail.example:7070/common/clause/index", 2));
                break;
        }
    });

    private void toLogin() {
        // The checks run as empty phone, bad phone format, empty password, then bad password
        // format, and each returns right after its toast.
        if(TextUtils.isEmpty(accountStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.hint_input_account);
            return;
        }if(!RegularUtil.isMobile(accountStr.get())){
            ToastUtil.INSTANCE.toast(R.string.tips_input_correct_account);
            return;
        }
        if(TextUtils.isEmpty(psdStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.tips_input_psd);
            return;
        } if(!(RegularUtil.isPassword(psdStr.get()))){
            ToastUtil.INSTANCE.toast(R.string.input_correct_psd);
            return;
        }
        // The keyboard is hidden before the request starts and ProgressSubscriber shows its
        // dialog.
        mFragment.hideKeyboard();
        mCommonRepo.loginByPwd(accountStr.get(), psdStr.get(), DeviceUtils.getUniqueId(mFragment.mActivity))
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<UserInfo>((info, dialog) -> enterActivity(),mFragment.mActivity,"正在登录..."));
    }
    /**
     * The success callback ignores the returned UserInfo; it only notifies listeners and closes
     * the activity.
     */
    private void enterActivity() {
        RxBus.getDefault().post("loginSuccess");
        mFragment.mActivity.finish();
    }
}
