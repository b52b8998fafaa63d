/*
 * Holds the address search state: the text in the search box, the result list bound to the item
 * layout, and the command run when a result is tapped. The list starts with the saved search
 * history. Keyword searches against the AMap POI service replace it. A tap stores the pick in the
 * history, posts it on RxBus under a key chosen by position, and closes the screen. The fragment
 * is needed because its activity hosts the loading dialog and the search.
 */
package com.dorneto.passenger.ui.address;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentAddressSearchBinding;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.support.widget.loading.LoadingProgressDialog;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.orhanobut.logger.Logger;

public class AddressSearchVM {
    /**
     * 内容
     */
    public ObservableField<String> content = new ObservableField<>();
    public ObservableList<PoiItem> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.addressInfo, R.layout.item_address_search);
    public PoiSearch poiSearch;
    private CommonRepo commonRepo;
    private LoadingProgressDialog loadingProgressDialog;
    private AddressSearchFragment mFragment;
    /**
     * Page index of the current query; it is reset to 0 on each search.
     */
    private int currentPage;
    /**
     * Identifies which caller opened the screen; it chooses the RxBus key that a tapped result is
     * posted under.
     */
    private int position;
    /**
     * Keys by position: 0 posts "taxi_address_search0", 3 posts "3", and any value outside 0 to 3
     * posts "insurance_address_search".
     */
    public ReplyCommand<Integer> onItemClick = new ReplyCommand<>(index -> {
        commonRepo.getHawkDataSource().saveSearchCity(items.get(index));
        if (position == 0 || position == 1) {
            RxBus.getDefault().post(new DataUpdateEvent("taxi_address_search" + position, items.get(index)));
        } else if (position == 2 || position == 3) {
            RxBus.getDefault().post(new DataUpdateEvent(position + "", items.get(index)));
        } else {
            RxBus.getDefault().post(new DataUpdateEvent("insurance_address_search", items.get(index)));
        }
        mFragment.mActivity.finish();
    });

    public AddressSearchVM(AddressSearchFragment fragment, FragmentAddressSearchBinding binding, int position) {
        mFragment = fragment;
        this.position = position;
        commonRepo = Injection.provideRepo();
        // The list first shows the saved history; a successful search later replaces it.
        items.addAll(commonRepo.getHawkDataSource().getSearchCities());
        // Every branch returns false, so the editor's default handling of the action stays in
        // place. An empty box only shows a toast and starts no search.
        binding.etAddrSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(content.get())) {
                    ToastUtil.INSTANCE.toast("请输入内容");
                    return false;
                }
                mFragment.hideKeyboard();
                searchPoi(content.get());
            }
            return false;
        });
    }

    /**
     * 按关键字搜索POI
     */
    public void searchPoi(String content) {
        // A single dialog is created on first use and reused by later searches.
        if (loadingProgressDialog == null) {
            loadingProgressDialog = new LoadingProgressDialog(mFragment.mActivity);
        }
        loadingProgressDialog.show("正在搜索...");
        currentPage = 0;
        PoiSearch.Query query;
        // With a stored current city, the query is limited to that city's name; otherwise no city
        // is given.
        if (commonRepo.getHawkDataSource().getCurrentCity() != null) {
            query = new PoiSearch.Query(content, "", commonRepo.getHawkDataSource().getCurrentCity().getName());
        } else {
            query = new PoiSearch.Query(content, "");
        }
        query.setPageSize(40);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        // Each call creates a new PoiSearch. Results arrive through the listener, and both
        // callbacks dismiss the dialog whatever the result code.
        poiSearch = new PoiSearch(mFragment.mActivity, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                loadingProgressDialog.dismiss();
                Logger.e(rCode + " pio检索错误码");
                // Only code 1000 counts as success; any other code leaves the current list,
                // history or older results, as it is.
                if (rCode == 1000) {
                    items.clear();
                    items.addAll(poiResult.getPois());
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                loadingProgressDialog.dismiss();
                Logger.object(poiItem);
            }
        });
        poiSearch.searchPOIAsyn();
    }
}
