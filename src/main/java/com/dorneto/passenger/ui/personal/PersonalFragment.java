/*
 * Shows the user's profile page. On view creation it subscribes to the string "update_userinfo" on
 * the RxBus and then loads once. Each load first shows the locally cached user from the
 * repository, then replaces it with the remote copy. The edit menu item opens UserEditFragment,
 * whose save posts that same string, so this page reloads after editing.
 */
package com.dorneto.passenger.ui.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.UserInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentUserPageBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.util.ToastUtil;

import rx.Subscriber;

/**
 * 功能描述：个人主页
 */
public class PersonalFragment extends BaseFragment {

    private FragmentUserPageBinding mBinding;

    private CommonRepo commonRepo;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_page, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("我的主页");
        // Must be set before the bus subscription below can call initData, and before the first
        // initData call.
        commonRepo = Injection.provideRepo();
        //更新用户信息
        RxBus.getDefault().toObserverable(String.class)
                .filter(e -> e.equals("update_userinfo"))
                .compose(this.<String>bindToLifecycle())
                .subscribe(e -> initData());
        // Runs after the subscription is set up, so an update posted while this first load is in
        // flight still triggers a second load.
        initData();
    }

    private void initData() {
        commonRepo.getUserInfoByRomote()
                .compose(bindToLifecycle())
                .doOnSubscribe(()->mBinding.setUserInfo(commonRepo.getUserInfo()))
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the cached data stays bound, and only a toast with the error
                        // message is shown.
                        ToastUtil.INSTANCE.toast(e.getMessage());
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mBinding.setUserInfo(userInfo);
                    }
                });
    }


    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_edit);
        toolbar.setOnMenuItemClickListener(item -> {
            addFragment(new UserEditFragment());
            // Returning false reports the click as not consumed; the edit fragment has already
            // been added.
            return false;
        });
    }
}
