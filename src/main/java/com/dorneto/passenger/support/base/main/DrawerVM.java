/*
 * Backs the drawer header. Observable fields for the login flag, avatar, phone and nickname feed
 * the NavHeaderBinding, and onAvatarClick routes header taps. initData either resets the fields to
 * a logged-out state or, when logged in, fills them first from the stored user info and then from
 * the remote fetch. It runs at construction, each time DrawerActivity opens the drawer, and on
 * every login-success or logout bus event. Every subscription here ends with the activity's
 * lifecycle.
 */
package com.dorneto.passenger.support.base.main;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.dorneto.passenger.app.services.PollingService;
import com.dorneto.passenger.data.bean.UserInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.NavHeaderBinding;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.RxBusFlag;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.ui.personal.UserActivity;
import com.dorneto.passenger.ui.user.LoginActivity;
import com.kelin.mvvmlight.base.ViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 侧滑菜单ViewModel
 */
public class DrawerVM extends BaseObservable implements ViewModel {

    public final ObservableField<Boolean> isLogin = new ObservableField<>();
    public final ObservableField<String> avatar = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    /**
     * Starts with the logged-out label, so the header reads correctly before initData runs.
     */
    public final ObservableField<String> nickName = new ObservableField<>("未登录");

    public ReplyCommand onAvatarClick = new ReplyCommand(() -> {
        // The drawer closes before navigating in both branches; logged-in users go to UserActivity
        // and others to LoginActivity.
        this.mContext.mDrawerLayout.closeDrawers();
        // 头像点击
        if (this.commonRepo.getHawkDataSource().getLoginState()) {
            this.mContext.startActivity(new Intent(this.mContext, UserActivity.class));
        } else {
            AppUtil.jumpActivity(this.mContext, LoginActivity.class);
        }
    });

    private NavHeaderBinding binding;
    private DrawerActivity mContext;
    private CommonRepo commonRepo;
    private UserInfo mUserInfo;


    /**
     * Must receive the activity that owns the drawer, because onAvatarClick closes its
     * mDrawerLayout and all subscriptions are bound to its lifecycle.
     */
    public DrawerVM(DrawerActivity context, NavHeaderBinding binding) {
        this.mContext = context;
        this.binding = binding;
        commonRepo = Injection.provideRepo();

        // Only login success and logout events pass. They are handled on the main thread because
        // the handler updates bound fields and starts a service, until the activity is destroyed.
        RxBus.getDefault().toObserverable(String.class)
                .filter(eventMessage -> eventMessage.equals(RxBusFlag.LOGIN_SUCCESS)
                        || eventMessage.equals(RxBusFlag.USER_LOGOUT))
                .compose(context.<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventMessage -> {
                    // Only a login also starts PollingService; both events then refresh the
                    // header, so a logout clears it.
                    if (eventMessage.equals(RxBusFlag.LOGIN_SUCCESS)) {
                        context.startService(new Intent(context, PollingService.class));
                    }
                    initData();
                });
        // Initial fill, so the header has content before the drawer is first opened.
        initData();
    }

    void initData() {
        // When logged out, every field is reset and no request is made, so user data from an
        // earlier session does not stay on screen.
        if (!commonRepo.getHawkDataSource().getLoginState()) {
            isLogin.set(false);
            nickName.set("未登录");
            avatar.set("");
            phone.set("");
            Logger.e("用户未登录");
            return;
        }

        isLogin.set(true);

        commonRepo.getUserInfoByRomote()
                .compose(mContext.bindToLifecycle())
                .doOnSubscribe(() -> {
                    mUserInfo = commonRepo.getUserInfo();
                    // 初始化用户信息
                    nickName.set(mUserInfo.getNickname());
                    phone.set(mUserInfo.getPhone());
                    avatar.set(mUserInfo.getHeadPortrait());
                }).subscribe(new Subscriber<UserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(UserInfo userInfo) {
                nickName.set(userInfo.getNickname());
                phone.set(userInfo.getPhone());
                avatar.set(userInfo.getHeadPortrait());
            }
        });
    }
}
