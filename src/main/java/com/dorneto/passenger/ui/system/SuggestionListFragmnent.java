/*
 * Complaint history screen; it inflates a data-bound list layout and gives it a SuggestionListVM,
 * which loads the first page as soon as it is built.
 */
package com.dorneto.passenger.ui.system;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentSuggestionListBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class SuggestionListFragmnent extends BaseFragment {

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentSuggestionListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion_list, container, false);

        binding.setViewModel(new SuggestionListVM(this, binding));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The VM has already started loading during initBinding, before the toolbar is set here.
        initToolbar("历史投诉");
    }
}
