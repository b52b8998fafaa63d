/*
 * Wraps Hawk key-value storage for the passenger app's small settings: the login flag, user id,
 * phone, password, token, share-location flag, first-launch flag, the located city and a list of
 * searched places. Each getter reads one key and mostly passes a default for when that key is
 * absent. LocalDataSource writes the login flag, id and phone here on login, and calls
 * removeUserData on logout.
 */
package com.dorneto.passenger.data.source.local;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.data.bean.CityInfo;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HawkDataSource {
    /**
     * The getter defaults to true and removeUserData deletes this key, so after logout sharing
     * reads as enabled again.
     */
    private static final String SHARE_LOCATION_KEY="share_location";//分享本人位置
    private static final String USER_ID_KEY="user_id";
    private static final String USER_PHONE="user_phone";

    private static final String USER_PASSWORD = "user_password";
    /**
     * Existing installs store values under this exact string, so changing it makes saved values
     * unreadable.
     */
    private static final String IS_FRIST_LANUNCHER = "is_frist_lanuncher";
    private static final String IS_LOGIN="login_state";//是否登录
    private static final String CURRENT_CITY = "current_city";//定位当前城市
    private static final String USER_TOKEN = "user_token";//用户token
    private static final String SEARCH_CITY = "search_history";//搜索历史
    public static HawkDataSource INSTANCE;

    public static HawkDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HawkDataSource();
        }
        return INSTANCE;
    }

    /**
     * 是否分享位置
     */
    public boolean isShareLocation(){
        // A fresh install, or a cleared key, means sharing is on.
        return Hawk.get(SHARE_LOCATION_KEY,true);
    }

    /**
     * 设置分享位置状态
     * @param isShareLocation
     */
    public void setShareLocation(boolean isShareLocation){
        Hawk.put(SHARE_LOCATION_KEY,isShareLocation);
    }

    /**
     * 获取登录状态
     */
    public boolean getLoginState(){
        return Hawk.get(IS_LOGIN,false);
    }

    /**
     * 保存用户登录状态
     * @param isLogin
     */
    public void setLoginState(boolean isLogin){
        Hawk.put(IS_LOGIN,isLogin);
    }
    //保存登录用户手机号
    public void savePhone(String phone){
        Hawk.put(USER_PHONE,phone);
    }
    //获取登录用户手机号
    public String getPhone(){
        // Gives an empty string rather than null when nothing is saved. removeUserData leaves this
        // key in place, so the phone stays after logout.
        return Hawk.get(USER_PHONE,"");
    }
    /**
     *保存登录用户id
     * @param id
     */
    public void saveUserId(String id){
        Hawk.put(USER_ID_KEY,id);
    }
    public String getUserId(){
        return Hawk.get(USER_ID_KEY,"");
    }
    /**
     *第一次加载app
     */
    public boolean isFirstLanuncher(){
        return Hawk.get(IS_FRIST_LANUNCHER, true);
    }
    public void setFirstLanuncher(boolean isFrist){
        Hawk.put(IS_FRIST_LANUNCHER,isFrist);
    }

    /**
     * 用户密码
     */
    public String getPassword(){
        // No default is passed, so this gives null when nothing is saved or after removeUserData.
        return Hawk.get(USER_PASSWORD);
    }
    public void savePassword(String password){
        Hawk.put(USER_PASSWORD, password);
    }


    /**
     * 存储入定位城市
     *
     * @param cityInfo
     */
    public void saveCurrentCity(CityInfo cityInfo) {
        // Skips the save only when both names are empty, so either name alone is enough. A null
        // cityInfo throws a NullPointerException here.
        if (TextUtils.isEmpty(cityInfo.getName()) && TextUtils.isEmpty(cityInfo.getShort_name())) {
            return;
        }
        Hawk.put(CURRENT_CITY, cityInfo);
        // Reads the city back through getCurrentCity, which logs it too, so the same object is
        // logged twice.
        Logger.object(getCurrentCity());
    }

    /**
     * 移除当前城市
     */
    public void removeCurrentCity(){
        Hawk.delete(CURRENT_CITY);
    }

    /**
     * 获取定位成功的城市
     */
    public CityInfo getCurrentCity() {
        // Gives null when no city was stored or after removeCurrentCity.
        CityInfo cityInfo = Hawk.get(CURRENT_CITY, null);
        Logger.object(cityInfo);
        return cityInfo;
    }

    /**
     * 退出登陆，清除数据
     */
    public void removeUserData(){
        // The login flag is cleared separately, by LocalDataSource.logout. The phone, first-launch
        // flag, city and search list are kept.
        Hawk.delete(USER_ID_KEY);
        Hawk.delete(USER_PASSWORD);
        Hawk.delete(SHARE_LOCATION_KEY);
        Hawk.delete(USER_TOKEN);
    }
    /**
     * 保存用户token
     *
     * @param token
     */
    public void saveUserToken(String token) {
        Hawk.put(USER_TOKEN, token);
    }

    /**
     * 获取用户token
     */
    public String getUserToken() {
        return Hawk.get(USER_TOKEN, "");
    }

    public void saveSearchCity(PoiItem cityInfo) {
        // Reads the whole list, appends one item and writes the whole list back, so the oldest
        // entry stays first. Duplicates are found with PoiItem.equals, and a match leaves storage
        // untouched.
        List<PoiItem> searchCitys = getSearchCities();
        if(searchCitys.contains(cityInfo)){
            return;
        }
        searchCitys.add(cityInfo);
        Hawk.put(SEARCH_CITY, searchCitys);
    }

    public List<PoiItem> getSearchCities() {
        // A new empty ArrayList is the default, so saveSearchCity can add to it on the first
        // search.
        return Hawk.get(SEARCH_CITY, new ArrayList<>());
    }
}
