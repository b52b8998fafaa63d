/*
 * Lists cities sorted by pinyin and shows a letter header above the first city of each initial.
 * setData copies the given list and sorts it. getPositionForSection finds the first city whose
 * pinyin starts with a letter, and getView uses it to decide whether a row carries the header.
 */
package com.dorneto.passenger.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.ui.address.city.AddressListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市列表,按拼音排序,每个首字母的第一项显示字母标题
 */
public class SortAdapter extends BaseAdapter {

    private final AddressListActivity activity;
    private final List<CityInfo> list = new ArrayList<>();

    public SortAdapter(AddressListActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置数据并按拼音排序
     */
    public void setData(List<CityInfo> data) {
        list.clear();
        list.addAll(data);
        // Sorting ignores case so that all cities with one initial sit together. The header test
        // in getView relies on that ordering.
        Collections.sort(list, (a, b) -> a.getPinyin().compareToIgnoreCase(b.getPinyin()));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CityInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 拼音以该字母开头的第一个位置,没有时返回-1
     */
    public int getPositionForSection(char section) {
        // A linear scan from the top that ignores case on both sides. With pinyin beijing,
        // changsha, chengdu, searching for 'c' gives 1. An empty pinyin never matches.
        for (int i = 0; i < list.size(); i++) {
            String pinyin = list.get(i).getPinyin();
            if (pinyin.length() > 0 && Character.toUpperCase(pinyin.charAt(0)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_sort_city, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_sort_letter);
        TextView tvName = convertView.findViewById(R.id.tv_sort_name);
        CityInfo cityInfo = list.get(position);
        String pinyin = cityInfo.getPinyin();
        // A row shows its upper-cased initial only when it is the first row with that initial. For
        // chengdu at position 2, the search for 'c' returns 1, so the header stays hidden. Rows
        // are recycled, so both branches set the visibility. Each call rescans the list.
        if (pinyin.length() > 0 && getPositionForSection(pinyin.charAt(0)) == position) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(pinyin.substring(0, 1).toUpperCase());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvName.setText(cityInfo.getName());
        return convertView;
    }
}
