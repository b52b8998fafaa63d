/*
 * View model for the settings screen. It reflects the stored login state and the location-sharing
 * preference, and it saves changes to the checkbox straight back to storage. One click command
 * dispatches on an integer code to change password, complaints, about us or logout. Logout and
 * switching sharing off are announced to other components as string events on RxBus.
 */
package com.dorneto.passenger.ui.system;

import android.databinding.ObservableBoolean;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentSettingBinding;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.ui.common.dialog.CustomConfirmDialog;
import com.dorneto.passenger.ui.user.FindPwdFragment;
import com.dorneto.passenger.ui.user.LoginActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SettingVM {

  public ObservableBoolean isShare = new ObservableBoolean();
  public ObservableBoolean isLogin = new ObservableBoolean();

  private SettingFragment mFragment;
  private CommonRepo commonRepo;
  private boolean loginState;

  public SettingVM(SettingFragment fragment, FragmentSettingBinding binding) {
    mFragment = fragment;
    commonRepo = Injection.provideRepo();
    // Login state is read once here for isLogin; the click handler reads it again, so a login made
    // after this screen opened still counts.
    loginState = commonRepo.getHawkDataSource().getLoginState();
    isLogin.set(loginState);

    isShare.set(commonRepo.getHawkDataSource().isShareLocation());
    // Each change to the checkbox is saved at once, so the stored preference always matches what
    // the box shows.
    binding.cbLocation.setOnCheckedChangeListener((buttonView, isChecked) -> {
      isShare.set(isChecked);
      commonRepo.getHawkDataSource().setShareLocation(isChecked);
      if (!isChecked) {
        // Only switching sharing off sends an event; switching it on sends none.
        RxBus.getDefault().post("cancel_upload_location");
      }
    });
  }

  public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
    loginState = commonRepo.getHawkDataSource().getLoginState();
    // Codes come from the layout: 0 change password, 1 complaint, 2 about us, 3 logout; any other
    // value does nothing.
    switch (integer) {
      case 0:
        if (loginState) {
          mFragment.addFragment(new FindPwdFragment());
        } else {
          ToastUtil.INSTANCE.toast(mFragment.getResources().getString(R.string.user_no_login));
          AppUtil.jumpActivity(mFragment.mActivity, LoginActivity.class);
        }
        break;
      case 1:
        if(loginState) {
          mFragment.addFragment(new SuggestionFragmnent());
        } else {
          ToastUtil.INSTANCE.toast(mFragment.getResources().getString(R.string.user_no_login));
          AppUtil.jumpActivity(mFragment.mActivity, LoginActivity.class);
        }
        break;
      case 2:
        mFragment.addFragment(new AboutUsFragment());
        break;
      case 3:
        logout();
        break;
    }
  });

  private void logout() {
    // The logout only runs once the dialog is confirmed; closing it any other way leaves the user
    // logged in.
    new CustomConfirmDialog(mFragment.mActivity, "是否退出登录?", (item, index) -> {
      commonRepo.logout();
      // The settings fragment is removed before the "user_logout" event is posted.
      mFragment.removeFragment();
      RxBus.getDefault().post("user_logout");
    }).show();
  }
}
