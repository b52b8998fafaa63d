/*
 * Runs a two-step password reset bound to the fragment's layout. The masked phone on screen comes
 * from local storage. The confirm command first only checks that a code was typed and clears
 * isStepOne. On the second press it validates the new password pair and sends phone, password and
 * code to the repository. A successful reset logs the user out, swaps this screen for the password
 * login fragment and broadcasts a logout event, while requesting a code starts a 60-second
 * countdown that disables the code button.
 */
package com.dorneto.passenger.ui.user;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.databinding.FragmentFindPwdBinding;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.util.RegularUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPwdVM  {

    private CommonRepo commonRepo;
    private FragmentFindPwdBinding mBinding;
    public ObservableBoolean isStepOne=new ObservableBoolean(true);
    public ObservableField<String> code=new ObservableField<>();
    public ObservableField<String> phone=new ObservableField<>();
    public ObservableBoolean isCodeEnable=new ObservableBoolean(true);
    public ObservableField<String> pwd=new ObservableField<>();
    public ObservableField<String> pwdConfirm=new ObservableField<>();
    /**
     * Full unmasked number: the masked copy goes into phone for display, while this one is sent
     * with the reset request.
     */
    private String phoneNum;

    private FindPwdFragment mFragment;

    public FindPwdVM(FindPwdFragment fragment, FragmentFindPwdBinding binding) {
        this.mFragment = fragment;
        this.mBinding = binding;
        commonRepo = Injection.provideRepo();

        phoneNum = commonRepo.getHawkDataSource().getPhone();
        // Keeps the first three and last three characters, so 12345678901 shows as 123*****901;
        // the stored number must have at least three characters.
        if(!TextUtils.isEmpty(phoneNum))
            phone.set(phoneNum.substring(0,3)+"*****"+phoneNum.substring(phoneNum.length()-3, phoneNum.length()));
    }


    public ReplyCommand onCodeClick=new ReplyCommand(() -> {
        getCode();
    });
    public ReplyCommand onConfirmClick=new ReplyCommand(() -> {
        // Step one does not verify the code with the server; the code is only sent along with the
        // reset request in step two.
        if(isStepOne.get()){
            if(TextUtils.isEmpty(code.get())){
                ToastUtil.INSTANCE.toast("请输入验证码");
                return;
            }
            isStepOne.set(false);
            mBinding.btnCommit.setText("确认修改");

        }else{    //修改密码
            if(TextUtils.isEmpty(pwd.get())){
                ToastUtil.INSTANCE.toast("请输入新密码");
                return;
            }
            if(!RegularUtil.isPassword(pwd.get())){
                ToastUtil.INSTANCE.toast(R.string.input_correct_psd);
                return;
            }
            if(TextUtils.isEmpty(pwdConfirm.get())){
                ToastUtil.INSTANCE.toast("请输入确认新密码");
                return;
            }

            if(!(pwd.get().equals(pwdConfirm.get()))){
                ToastUtil.INSTANCE.toast("请输入一致的新密码");
                return;
            }

            // The checks above run in order so only the first problem is toasted. The request is
            // bound to the fragment lifecycle.
            commonRepo.setPwd(phoneNum,pwd.get(),code.get())
                    .compose(mFragment.bindToLifecycle())
                    .subscribe(new ProgressSubscriber<>((abs, dialog) -> {
                        // The local session is cleared before the login screen is added and the
                        // logout event is posted for other listeners.
                        mFragment.removeFragment();
                        commonRepo.logout();
                        mFragment.addFragment(new LoginFragment());
                        RxBus.getDefault().post("user_logout");
                    },mFragment.mActivity,"正在修改..."));
        }

    });



    private void getCode() {
        commonRepo.getSmsCode(commonRepo.getUserInfo().getPhone(),"ChanagePassworld")
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<String>((s, dialog) -> {
                    countDown();
                    // A non-empty reply from the code request is prefilled into the code field; an
                    // empty or null reply leaves it blank.
                    code.set(TextUtils.isEmpty(s)?"":s);
                },mFragment.mActivity,"正在发送..."));
    }

    private void countDown() {
        // interval emits 0 to 59 one second apart, and 60 minus each gives labels 60, 59 down to
        // 1. The first label appears after one second, and after the sixtieth tick onCompleted
        // re-enables the button.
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
                mBinding.btnGetCode.setText("再次发送");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                mBinding.btnGetCode.setText("再次发送("+aLong+")");

            }
        });
    }
}
