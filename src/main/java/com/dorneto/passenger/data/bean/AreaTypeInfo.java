/*
 * Realm object keyed by id for one region entry, with parent_id placing it under its parent in the
 * province, city and district tree. It exposes only getters, so nothing in this class changes the
 * stored values.
 */
package com.dorneto.passenger.data.bean;

import android.databinding.ObservableField;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 省市区(assets/areatype.json),按parent_id分级
 */
public class AreaTypeInfo extends RealmObject {
    @PrimaryKey
    private String id;
    private String uid;
    private String parent_id;
    private String name;
    private String merger_name;
    /**
     * Starts false for every instance; bound views observe it so a selection change redraws the
     * row.
     */
    public ObservableField<Boolean> isSelect = new ObservableField<>(false);

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getMerger_name() {
        return merger_name;
    }
}
