/*
 * Key names under which Hawk stores login state, current city, location sharing, password, push
 * device token, current location, user id, first-launch flag, unread-message flag, user token and
 * phone number; changing a key's string leaves data saved under the old string unreachable.
 */
package com.dorneto.passenger.app.constant;

public class HawkConstants {
    public final static String HAWK_LOGIN_STATE = "login_state";//保存是否登录
    public final static String HAWK_CURRENT_CITY = "current_city";//保存当前城市
    public final static String HAWK_SHARE_LOCATION = "share_location";//是否分享位置
    public final static String HAWK_HAWK_PASSWORD = "user_password";//用户登录密码
    public final static String HAWK_DEVICE_TOKEN = "device_token";//友盟推送devicetoken
    public final static String HAWK_MY_LATLNG = "my_latlng";//当前定位信息
    public final static String HAWK_USER_ID = "user_id";//用户id
    public final static String HAWK_HAWK_IS_FIRST_LANUNCHER = "is_frist_lanuncher";//是否第一次启动
    public final static String HAWK_NEW_MESSAHE = "is_new_message";//是否有未读消息
    public final static String HAWK_USER_TOKEN = "user_token";//用户token
    public final static String HAWK_USER_PHONE = "user_phone";//用户手机号
}
