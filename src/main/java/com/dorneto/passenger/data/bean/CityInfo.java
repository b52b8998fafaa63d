/*
 * Realm object keyed by id for a city, holding its names, pinyin, coordinates and area code.
 * Unlike the region type, it has setters, so code can fill one in and store it. Coordinates are
 * kept as strings and turned into doubles only when read.
 */
package com.dorneto.passenger.data.bean;

import android.databinding.ObservableField;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 城市(assets/area.json),也用来保存定位到的当前城市
 */
public class CityInfo extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    private String short_name;
    private String pinyin;
    private String lat;
    private String lng;
    private String adCode;
    public ObservableField<Boolean> isSelect = new ObservableField<>(false);

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Example: lat "31.23" gives 31.23. A null lat gives 0, and text that is not a number throws
     * NumberFormatException.
     */
    public double getLat() {
        return parse(lat);
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Parsed the same way as getLat, so an unset longitude also reads as 0.
     */
    public double getLng() {
        return parse(lng);
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /**
     * Null maps to 0 instead of throwing, so a record without coordinates still reads.
     */
    private static double parse(String value) {
        return value == null ? 0 : Double.parseDouble(value);
    }
}
