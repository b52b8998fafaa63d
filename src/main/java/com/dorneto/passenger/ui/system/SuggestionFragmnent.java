/*
 * Complaint form. When the confirm button is pressed, it sends the typed text to the repository
 * and shows a progress dialog while the request runs. On success it closes itself and shows the
 * server's result message.
 */
package com.dorneto.passenger.ui.system;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.databinding.FragmentSuggestionBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.util.ToastUtil;

public class SuggestionFragmnent extends BaseFragment {

    private FragmentSuggestionBinding mBinding;
    private CommonRepo commonRepo;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initToolbar("投诉");

        commonRepo = Injection.provideRepo();

        mBinding.btnConfirm.setOnClickListener(v -> {
          String content = mBinding.etContent.getText().toString();
          // Empty input is rejected with a toast before any request is made; text of only spaces
          // still passes.
          if (TextUtils.isEmpty(content)) {
            ToastUtil.INSTANCE.toast("请输入你遇到的问题");
            return;
          }
          // bindToLifecycle ties the request to this fragment's lifecycle.
          commonRepo.addComplaint(content)
              .compose(bindToLifecycle())
              .subscribe(new ProgressSubscriber<>((abs, dialog) -> {
                // The success callback closes the form first and then toasts the message from the
                // server reply.
                removeFragment();
                ToastUtil.INSTANCE.toast(abs.getResultMessage());
              }, mActivity, "正在提交..."));
        });
    }
}
