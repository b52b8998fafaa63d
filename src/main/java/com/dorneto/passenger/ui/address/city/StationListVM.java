/*
 * Holds one picker page's items and handles taps. On the last page, the tapped item is posted as
 * the final result and the picker closes. On earlier pages, the item becomes the only selection
 * and is posted so that the activity moves on to the next page.
 */
package com.dorneto.passenger.ui.address.city;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.AreaTypeInfo;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyItemCommand;

public class StationListVM {
    public ObservableList<AreaTypeInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.cityInfo, R.layout.item_city);
    /**
     * Page index of this list; 2 is the area page.
     */
    private int selectPosition;
    private StationListFragment mFragment;
    private int type;
    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((index, view) -> {
        /**
         *   0：选省； 1：选市； 2：选区
         */
        if (selectPosition == 2) {
            // The key is "address_select" + type, for example "address_select1" for type 1; it
            // carries the final area back before the picker closes.
            RxBus.getDefault().post(new DataUpdateEvent("address_select" + type, items.get(index)));
            mFragment.mActivity.finish();
        } else {
            // Example: with B selected in [A, B, C], tapping C sets C at i=0, clears B at i=1 and
            // sets C again at i=2, which leaves only C selected.
            if (!items.get(index).isSelect.get()) {
                for (int i = 0; i < items.size(); i++) {
                    if (i != index && items.get(i).isSelect.get()) { /* 判断是否已经有选中的了 */
                        items.get(i).isSelect.set(false);
                    } else {
                        items.get(index).isSelect.set(true);
                    }
                }
            }
            RxBus.getDefault().post(new DataUpdateEvent("select_station" + selectPosition, items.get(index)));
        }
    });

    public StationListVM(StationListFragment mFragment, int selectPosition, int type) {
        this.selectPosition = selectPosition;
        this.mFragment = mFragment;
        this.type = type;
    }
}
