/*
 * Holds the tab data for the main screen. A fixed list of five category entries is built once in
 * the constructor and exposed through items and itemView for a data-bound list. A tap on an entry
 * moves the fragment's view pager to that entry's index.
 */
package com.dorneto.passenger.ui.main;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.widget.PopupWindow;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CateInfo;
import com.dorneto.passenger.databinding.FragmentMainBinding;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;

public class MainVM {
    private MainFragment mFragment;
    private FragmentMainBinding mBinding;
    private PopupWindow popupWindow;

    /**
     * The tapped position is used directly as the pager page, so the order of entries in items
     * must match the pager's page order. The popup is dismissed only when the three-argument
     * constructor supplied one; otherwise popupWindow stays null and the check skips it.
     */
    public ReplyCommand<Integer> onItemClick = new ReplyCommand<>(position -> {
        mBinding.viewPager.setCurrentItem(position);
        if (popupWindow != null) popupWindow.dismiss();
    });

    public ItemView itemView = ItemView.of(BR.cateTab, R.layout.item_home_text);

    public ObservableList<CateInfo> items = new ObservableArrayList<>();

    public MainVM(MainFragment mFragment, FragmentMainBinding mBinding) {
        this.mFragment = mFragment;
        this.mBinding = mBinding;
        initData();
    }

    public MainVM(MainFragment mFragment, FragmentMainBinding mBinding, PopupWindow mPopupWindow) {
        this.mFragment = mFragment;
        this.mBinding = mBinding;
        this.popupWindow = mPopupWindow;
        initData();
    }

    private void initData() {
        items.add(new CateInfo(R.mipmap.ic_car, "顺风", 0));
        items.add(new CateInfo(R.mipmap.ic_taxi, "出租", 1));
        items.add(new CateInfo(R.mipmap.ic_rent, "租车", 2));
        items.add(new CateInfo(R.mipmap.ic_truck, "物流", 3));
        items.add(new CateInfo(R.mipmap.ic_publicbus, "公交", 4));
    }
}
