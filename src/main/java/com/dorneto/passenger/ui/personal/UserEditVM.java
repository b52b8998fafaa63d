/*
 * Holds the editable profile fields for the edit page. The constructor fills them from the locally
 * cached user and listens on the RxBus for "user_industry" events to update the trade field. Click
 * indexes open the avatar picker, the sex dialog or the industry list. commit checks the nickname,
 * sends all fields to the repository under a progress dialog, and on success posts
 * "update_userinfo" so the profile page reloads, then closes this fragment.
 */
package com.dorneto.passenger.ui.personal;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.passenger.data.bean.UserInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.databinding.FragmentUserEditBinding;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.common.ListFragment;
import com.dorneto.passenger.ui.common.SelectImageActivity;
import com.dorneto.passenger.ui.common.dialog.SelectSexDialog;
import com.kelin.mvvmlight.command.ReplyCommand;

public class UserEditVM {
    private UserEditFragment mFragment;
    private FragmentUserEditBinding mBinding;

    public ObservableField<String> headPortrait = new ObservableField<>("");
    public ObservableField<String> nickname = new ObservableField<>("");
    public ObservableField<String> sex = new ObservableField<>("");
    public ObservableField<String> age = new ObservableField<>("");
    public ObservableField<String> trade = new ObservableField<>("");
    public ObservableField<String> company = new ObservableField<>("");
    public ObservableField<String> occupation = new ObservableField<>("");
    public ObservableField<String> sign = new ObservableField<>("");

    /**
     * Indexes without a case, such as 2, do nothing here. Index 3 opens ListFragment, and trade
     * only changes through the constructor's "user_industry" subscription.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(position -> {
        switch (position) {
            case 0:
                //上传头像
                picAvitar();
                break;
            case 1:
                //修改性别
                showSexDialog();
                break;
            case 3:
                //跳转行业页
                mFragment.addFragment(new ListFragment());
                break;
        }
    });


    private CommonRepo commonRepo;

    public UserEditVM(UserEditFragment fragment, FragmentUserEditBinding mBinding) {
        this.mFragment = fragment;
        this.mBinding = mBinding;
        commonRepo = Injection.provideRepo();
        // Reads the cached user rather than the server, so edits start from whatever the
        // repository last stored.
        initData(commonRepo.getUserInfo());
        //更新行业信息
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .filter(e -> e.getKey().equals("user_industry"))
                .compose(fragment.<DataUpdateEvent>bindToLifecycle())
                .subscribe(event -> trade.set((String) event.getValue()));
    }

    private void initData(UserInfo userInfo) {
        headPortrait.set(userInfo.getHeadPortrait());
        nickname.set(userInfo.getNickname());
        sex.set(userInfo.getSexText());
        age.set(userInfo.getAge());
        trade.set(userInfo.getTrade());
        company.set(userInfo.getCompany());
        occupation.set(userInfo.getOccupation());
        sign.set(userInfo.getPersonalSignature());
    }


    private void showSexDialog() {
        // The dialog callback passes the choice as an Object; it is cast to String because commit
        // compares sex against a literal.
        SelectSexDialog mDialog = new SelectSexDialog(mFragment.mActivity, gender -> sex.set((String) gender));
        mDialog.show();
    }


    /**
     * 更改头像
     */
    private void picAvitar() {
        Intent intent = new Intent(mFragment.mActivity, SelectImageActivity.class);
        intent.putExtra("enable_clipper_img", true);
        intent.putExtra("max_selected_img", 1);
        // Request code 100 is the one UserEditFragment.onActivityResult checks before passing the
        // image to setAvatar.
        mFragment.startActivityForResult(intent, 100);
    }

    /**
     * 设置头像
     */
    public void setAvatar(String avatar) {
        // Only updates the local field; the new avatar reaches the server when commit runs.
        headPortrait.set(avatar);
    }

    /**
     * 保存资料
     */
    public void commit() {
        if (TextUtils.isEmpty(nickname.get())) {
            ToastUtil.INSTANCE.toast("昵称不能为空");
            return;
        }
        // An empty age is sent as "0" rather than an empty string, and the field itself is
        // changed, so the screen also shows 0.
        if (TextUtils.isEmpty(age.get())) age.set("0");
        // Sex is encoded as 1 only for the literal shown. Any other text, including an empty one,
        // is sent as 2.
        commonRepo.modifyUserInfo(headPortrait.get(), nickname.get(), sex.get().equals("男") ? 1 : 2,
                age.get(), trade.get(), company.get(), occupation.get(), sign.get())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber((result, dialog) -> {
                    ToastUtil.INSTANCE.toast("操作成功");
                    // This is the same string PersonalFragment filters for, so the profile page
                    // reloads before this fragment is removed.
                    RxBus.getDefault().post("update_userinfo");
                    mFragment.removeFragment();
                }, mFragment.mActivity, "正在修改..."));
    }
}
