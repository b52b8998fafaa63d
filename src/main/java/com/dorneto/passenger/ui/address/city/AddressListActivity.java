/*
 * Lets the user pick a city from a list loaded through CommonRepo. A letter side bar jumps through
 * the list, and a search box filters it by name or pinyin. A tapped city is saved as the current
 * city, posted on RxBus as a CityInfo, and the screen closes; the address search fragment listens
 * for that event. The header, which shows the located city and its buttons, comes from
 * AddressListVM.
 */
package com.dorneto.passenger.ui.address.city;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.ActivityAddressListBinding;
import com.dorneto.passenger.support.base.BaseActivity;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.view.SideBar;
import com.dorneto.passenger.ui.adapter.SortAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListActivity extends BaseActivity {
    private ActivityAddressListBinding mBinding;

    private SideBar sideBar;
    private TextView mTvDialog;
    private SortAdapter adapter;
    private ListView sortListView;
    /**
     * Holds the full list as last loaded; searchDateList holds the filtered subset that the
     * adapter shows after a search.
     */
    private List<CityInfo> sourceDateList = new ArrayList<>();
    private List<CityInfo> searchDateList = new ArrayList<>();

    private CommonRepo commonRepo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_list);
        final AddressListVM cityPickerVm = new AddressListVM(this);
        mBinding.setViewModel(cityPickerVm);
        // initView runs before initData. This works because the side-bar listener reads adapter
        // and sortListView only when touched, and by then initData has set both.
        initView();

        commonRepo = Injection.provideRepo();
        mBinding.etCity.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String s = mBinding.etCity.getText().toString();
                // An empty query restores the full list instead of filtering it.
                if (TextUtils.isEmpty(s)) {
                    adapter.setData(sourceDateList);
                    return false;
                }
                hideKeyboard();
                searchDateList.clear();
                for (CityInfo cityInfo : sourceDateList) {
                    // The name match is case-sensitive and the pinyin match ignores case, so a
                    // query of "BEI" matches a city whose pinyin is "Beijing".
                    if (cityInfo.getName().contains(s) || cityInfo.getPinyin().toLowerCase().contains(s.toLowerCase())) {
                        searchDateList.add(cityInfo);
                    }
                    adapter.setData(searchDateList);
                }
            }
            return false;
        });

        if (sourceDateList.size() == 0) {
            initData();
        }
    }

    private void initView() {
        sideBar = mBinding.sidrbar;
        mTvDialog = mBinding.dialog;
        sideBar.setTextView(mTvDialog);

        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            // A result of -1 means no city starts with that letter, so the list stays where it is.
            if (position != -1) {
                sortListView.setSelection(position);
            }
        });
        sortListView = mBinding.countryLvcountry;
    }

    private void initData() {
        adapter = new SortAdapter(this);
        sortListView.setAdapter(adapter);
        readData();
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            // The city is saved before it is posted, so subscribers that read the stored current
            // city see the new one.
            commonRepo.getHawkDataSource().saveCurrentCity(adapter.getItem(position));
            RxBus.getDefault().post(adapter.getItem(position));
            finish();
        });
    }

    private void readData() {
        // The list loads on an IO thread and arrives on the main thread, where the adapter may be
        // changed; errors are ignored.
        commonRepo.getCites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CityInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<CityInfo> cityInfos) {
                        setData(cityInfos);
                    }
                });
    }

    private void setData(List<CityInfo> cityInfos) {
        // An empty result is ignored, so the list already shown stays.
        if (cityInfos.size() > 0) {
            sourceDateList.clear();
            sourceDateList.addAll(cityInfos);
            adapter.setData(sourceDateList);
        }
    }
}
