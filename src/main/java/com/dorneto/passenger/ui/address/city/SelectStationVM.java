/*
 * Holds the three tab labels and the selected page of the station picker. A tab tap sets the page
 * index and moves the pager; the pager's listener in SelectStationActivity then updates the labels
 * and loads the data.
 */
package com.dorneto.passenger.ui.address.city;

import android.databinding.ObservableField;

import com.dorneto.passenger.databinding.ActivitySelectStationBinding;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SelectStationVM {

    /**
     * 请选择标识
     */
    public ObservableField<String> proStr = new ObservableField<>("请选择");
    public ObservableField<String> cityStr = new ObservableField<>("选择市");
    public ObservableField<String> areaStr = new ObservableField<>("选择区");
    /**
     * Stays null until a page is selected or a tab is tapped.
     */
    public ObservableField<Integer> position = new ObservableField<>();
    private ActivitySelectStationBinding mBinding;

    public ReplyCommand<Integer> onClick = new ReplyCommand<>(index -> {
        position.set(index);
        mBinding.viewPager.setCurrentItem(index);
    });

    public SelectStationVM(SelectStationActivity selectStationActivity, ActivitySelectStationBinding mBinding) {
        this.mBinding = mBinding;

    }

}
