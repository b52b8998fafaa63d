/*
 * Shows a selectable list screen: it inflates the list layout, binds a ListVM that loads and
 * handles the items, and sets the toolbar title once the view exists.
 */
package com.dorneto.passenger.ui.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentListBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class ListFragment extends BaseFragment {

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned root is left for the caller of initBinding to
        // attach.
        FragmentListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
        binding.setViewModel(new ListVM(binding, this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("请选择");
    }
}
