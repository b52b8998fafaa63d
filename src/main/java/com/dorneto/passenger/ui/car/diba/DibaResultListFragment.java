/*
 * Builds the Diba search result page. newInstance stores start and end in the argument bundle,
 * initBinding reads them back into a DibaResultListVM, and onViewCreated sets the toolbar title
 * once the view exists.
 */
package com.dorneto.passenger.ui.car.diba;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentDibaResultListBinding;
import com.dorneto.passenger.support.base.BaseFragment;

public class DibaResultListFragment extends BaseFragment {

    public static DibaResultListFragment newInstance(String startAddr, String endAddr) {
        Bundle bundle = new Bundle();
        bundle.putString("startAddr", startAddr);
        bundle.putString("endAddr", endAddr);
        DibaResultListFragment fragment = new DibaResultListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDibaResultListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diba_result_list, container, false);
        // The binding goes to the view model too, because its results set the refresh layout's
        // load-more state directly. The view model starts loading in its constructor.
        binding.setViewModel(new DibaResultListVM(this,binding,
                getArguments().getString("startAddr"),
                getArguments().getString("endAddr")));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initToolbar("顺风查询");
    }
}
