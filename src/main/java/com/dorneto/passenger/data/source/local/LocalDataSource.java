/*
 * Keeps the logged-in user, area types and cities in a Realm database named ppgclient.realm, and
 * copies login identity into HawkDataSource. Every method reaches Realm through getRealm, which
 * sets the default configuration before it opens the default instance. getUserInfo finds the user
 * by the id that saveUserInfo stored in Hawk, so it only finds a row after a save. List reads copy
 * results out of Realm and wrap them in Observable.just.
 */
package com.dorneto.passenger.data.source.local;

import com.dorneto.passenger.app.RealmVersionUpgradeSetting;
import com.dorneto.passenger.data.bean.AreaTypeInfo;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.bean.UserInfo;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;

public class LocalDataSource {
    private RealmConfiguration mConfig;
    private Realm mRealm;
    private HawkDataSource hawkDataSource;
    private static LocalDataSource INSTANCE;

    /**
     * 构造方法
     */
    private LocalDataSource() {
        hawkDataSource = HawkDataSource.getInstance();
    }

    /**
     * Setting the configuration first makes getDefaultInstance open this file and not Realm's own
     * default. Each call replaces mRealm.
     */
    private Realm getRealm() {
        getRealmConfig();
        mRealm = Realm.getDefaultInstance();
        return mRealm;
    }

    /**
     * 单例模式
     */
    public static LocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LocalDataSource();
        }
        return INSTANCE;
    }

    /**
     * 数据库配置,需要迁移时删除旧数据
     */
    public RealmConfiguration getRealmConfig() {
        if (mConfig == null) {
            mConfig = new RealmConfiguration.Builder()
                    .name("ppgclient.realm")
                    .schemaVersion(RealmVersionUpgradeSetting.version)
                    .deleteRealmIfMigrationNeeded()
                    .build();
            Realm.setDefaultConfiguration(mConfig);
        }
        return mConfig;
    }


    /**
     * 保存用户信息到数据库中
     *
     * @param userInfo
     */
    public void saveUserInfo(UserInfo userInfo) {
        // With mConfig cleared, the next getRealm builds the configuration again and sets it as
        // the default.
        mConfig = null;
        hawkDataSource.setLoginState(true);
        hawkDataSource.saveUserId(userInfo.getRegisterUserId());
        hawkDataSource.savePhone(userInfo.getPhone());
        getRealm().beginTransaction();
        // Deleting every UserInfo first keeps at most one stored user. copyToRealmOrUpdate
        // requires UserInfo to declare a primary key.
        getRealm().delete(UserInfo.class);
        getRealm().copyToRealmOrUpdate(userInfo);
        getRealm().commitTransaction();
        Logger.object(getRealm().where(UserInfo.class).equalTo("registerUserId", userInfo.getRegisterUserId()).findFirst());
    }

    /**
     * 退出登录,清除数据
     */
    public void logout() {
        // Ends the analytics account profile before local data is cleared.
        MobclickAgent.onProfileSignOff();
        hawkDataSource.setLoginState(false);
        getRealm().beginTransaction();
        getRealm().delete(UserInfo.class);
        getRealm().commitTransaction();
        // Runs after the Realm delete. The login flag is already false by this point.
        hawkDataSource.removeUserData();
    }

    /**
     * 获取用户数据
     */
    public UserInfo getUserInfo() {
        final String registerUserId = hawkDataSource.getUserId();
        // Gives null when no row matches, for example after logout, when Hawk returns an empty id.
        // The result is a live Realm object, not a detached copy.
        return getRealm().where(UserInfo.class).equalTo("registerUserId", registerUserId).findFirst();
    }

    /**
     * 保存查询的所有订单类型
     *
     * @param areaTypeInfoList
     */
    public void saveAreaTypeList(List<AreaTypeInfo> areaTypeInfoList) {
        getRealm().beginTransaction();
        // Replaces the table whole, so the list passed in must be the complete set. An empty list
        // leaves the table empty.
        getRealm().delete(AreaTypeInfo.class);
        getRealm().copyToRealmOrUpdate(areaTypeInfoList);
        getRealm().commitTransaction();
    }


    /**
     * 获取订单类型
     */
    public Observable<List<AreaTypeInfo>> getAreaTypeList(String parentId) {
        RealmResults<AreaTypeInfo> areaTypeInfoRealmResults = getRealm().where(AreaTypeInfo.class).equalTo("parent_id", parentId).findAll();
        // The query and copy run now, when this is called, not at subscription. The detached
        // copies do not change when Realm does.
        List<AreaTypeInfo> areaTypeInfoList = getRealm().copyFromRealm(areaTypeInfoRealmResults);
        return Observable.just(areaTypeInfoList);
    }

    /**
     * 保存查询的所有城市信息
     *
     * @param cityInfoList
     */
    public void saveCities(List<CityInfo> cityInfoList) {
        getRealm().beginTransaction();
        // Replaces the table whole, the same way saveAreaTypeList does.
        getRealm().delete(CityInfo.class);
        getRealm().copyToRealmOrUpdate(cityInfoList);
        getRealm().commitTransaction();
    }

    /**
     * 获取城市
     */
    public Observable<List<CityInfo>> getCites() {
        RealmResults<CityInfo> cityInfoRealmResults = getRealm().where(CityInfo.class).findAll();
        List<CityInfo> cityInfoList = getRealm().copyFromRealm(cityInfoRealmResults);
        return Observable.just(cityInfoList);
    }


}
