/*
 * Runs a three-page picker for province, city and area in a ViewPager, with a StationListFragment
 * on each page. On start, page 0 is filled with the list for code "100000". Picking an item on
 * page n posts a "select_station" + n event. This activity turns that event into a move to page n
 * + 1, and the page change loads the children of the pick into the new page. The picks are kept in
 * selectProvince and selectCity for the tab labels and the next load.
 */
package com.dorneto.passenger.ui.address.city;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.AreaTypeInfo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.ActivitySelectStationBinding;
import com.dorneto.passenger.support.base.BaseActivity;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.ui.adapter.StationPagerAdapter;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectStationActivity extends BaseActivity {
    private ActivitySelectStationBinding mBinding;
    private SelectStationVM viewModel;
    /**
     * Holds the last item picked on any page; selectProvince is set only from picks on page 0.
     */
    private AreaTypeInfo selectCity;
    private AreaTypeInfo selectProvince;

    private StationPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_station);
        viewModel = new SelectStationVM(this, mBinding);
        mBinding.setViewModel(viewModel);
        /* 点击空白处退出 */
        setFinishOnTouchOutside(true);
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .filter(dataUpdateEvent -> dataUpdateEvent.getKey().contains("select_station"))
                .compose(bindToLifecycle())
                .subscribe(dataUpdateEvent -> {
                    selectCity = (AreaTypeInfo) dataUpdateEvent.getValue();
                    String key = dataUpdateEvent.getKey();
                    // The page comes from the key's last character: "select_station0" gives page
                    // 1, and "select_station1" gives page 2.
                    int page = Integer.parseInt(key.substring(key.length() - 1, key.length())) + 1;
                    // A pick on page 0 is a province, so it is also kept as selectProvince, which
                    // page 1 reloads from later.
                    if (page == 1) {
                        selectProvince = selectCity;
                    }
                    // Changing the page fires onPageSelected, which starts the load for the new
                    // page.
                    mBinding.viewPager.setCurrentItem(page);
                });
        mBinding.viewNull.setOnClickListener(view -> finish());
        initAdapter();
        readDataByType("100000");
    }

    private void initAdapter() {
        if (adapter == null) {
            // The adapter is created once, with the intent's "type" extra, or 0 when it is absent.
            adapter = new StationPagerAdapter(this, getSupportFragmentManager(), getIntent().getIntExtra("type", 0));
        }
        mBinding.viewPager.setAdapter(adapter);
        // The picks are not kept when the screen is re-created, so neither is the page: it starts
        // again on the provinces.
        mBinding.viewPager.setSaveEnabled(false);
        mBinding.viewPager.setCurrentItem(0);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewModel.position.set(position);
                // Moving to page 0 or 1 resets the labels below the province, because the earlier
                // city and area picks no longer apply.
                if (position == 0 || position == 1) {
                    viewModel.proStr.set(selectProvince.getName());
                    viewModel.cityStr.set("选择市");
                    viewModel.areaStr.set("选择区");
                } else if (position == 2) {
                    viewModel.areaStr.set("选择区");
                    viewModel.cityStr.set(selectCity.getName());
                }
                // Page 0 keeps the list it already loaded. Page 1 reloads the cities of the picked
                // province, page 2 the children of the item just picked.
                if (position != 0) {
                    readDataByType(position == 1 ? selectProvince.getId() : selectCity.getId());
                }
            }

        });
    }

    /**
     * Fetches the children of the given code. The result goes to the fragment on the page that is
     * current when it arrives, not the page that was current when the call was made.
     */
    private void readDataByType(String cityCode) {
        Injection.provideRepo().getAreaTypeList(cityCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<AreaTypeInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<AreaTypeInfo> areaTypeInfos) {
                        StationListFragment fragment = (StationListFragment) adapter.getItem(mBinding.viewPager.getCurrentItem());
                        fragment.setDataList(areaTypeInfos);
                    }
                });
    }
}
