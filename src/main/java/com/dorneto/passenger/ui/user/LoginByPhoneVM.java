/*
 * Backs the SMS-code login screen. One onClick command dispatches on an integer from the layout: 0
 * requests a code, 1 logs in, 2 opens the agreement page. A code request checks the phone number,
 * then starts a 60-second countdown that disables the code button and relabels it through the
 * fragment. Login sends phone, code and a device id, and on success posts a login event and closes
 * the hosting activity.
 */
package com.dorneto.passenger.ui.user;

import android.databinding.ObservableBoolean;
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
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginByPhoneVM implements ViewModel {
    private LoginByPhoneFragment mFragment;
    private CommonRepo mCommonRepo;
    public ObservableField<String> accountStr=new ObservableField<>();
    public ObservableField<String> codeStr=new ObservableField<>();
    /**
     * Bound to the code button's enabled state; false while the countdown runs.
     */
    public ObservableBoolean isCodeEnable=new ObservableBoolean(true);

    public LoginByPhoneVM(LoginByPhoneFragment fragment) {
        this.mFragment = fragment;
        mCommonRepo = Injection.provideRepo();
    }

    /**
     * Values other than 0, 1 and 2 are ignored.
     */
    public ReplyCommand<Integer> onClick=new ReplyCommand<>(clickType -> {
        switch (clickType){
            case 0:  //获取验证码
                getCode();
                break;
            case 1:   //登录
                toLogin();
                break;
            case 2:    //客户协议
                mFragment.addFragment(WebViewFragment.newInstance("http://api.ridehail.example:7070/common/clause/index", 2));
                break;
        }
    });

    private void getCode() {
        // verPhone returns true when the number is missing or invalid, so true here means stop; it
        // has already shown the toast.
        if(verPhone()) return;
        mCommonRepo.getSmsCode(accountStr.get(),"Login")
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<String>((s, dialog) -> {
                    countDown();
                    codeStr.set(TextUtils.isEmpty(s)?"":s);
                },mFragment.mActivity,"正在发送..."));
    }

    private void countDown() {
        // Ticks 0 to 59 become labels 60 down to 1, one per second, and completion restores the
        // button and its plain label.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> 60-aLong)
                .compose(mFragment.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .doOnSubscribe(() -> isCodeEnable.set(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
                isCodeEnable.set(true);
                mFragment.setCodeState("再次发送");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                mFragment.setCodeState("再次发送("+aLong+")");
            }
        });
    }

    /**
     * Empty input is toasted before the format check, so at most one message shows.
     */
    private boolean verPhone() {
        if(TextUtils.isEmpty(accountStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.hint_input_account);
            return true;
        }if(!RegularUtil.isMobile(accountStr.get())){
            ToastUtil.INSTANCE.toast(R.string.tips_input_correct_account);
            return true;
        }
        return false;
    }

    private void toLogin() {
        // Unlike getCode, login checks only that both fields are non-empty, not the phone format.
        if(TextUtils.isEmpty(accountStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.hint_input_account);
            return;
        }
        if(TextUtils.isEmpty(codeStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.hint_input_code);
            return;
        }
        mFragment.hideKeyboard();
        // A device id from DeviceUtils is sent with the login, and the request is tied to the
        // fragment lifecycle.
        mCommonRepo.loginByCode(accountStr.get(), codeStr.get(), DeviceUtils.getUniqueId(mFragment.mActivity))
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<UserInfo>((info, dialog) -> enterActivity(),mFragment.mActivity,"正在登录..."));
    }
    private void enterActivity() {
        // Posts the event for other screens, then finishes the whole hosting activity rather than
        // just removing this fragment.
        RxBus.getDefault().post("loginSuccess");
        mFragment.mActivity.finish();
    }
}
