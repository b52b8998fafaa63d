/*
 * Holds the string keys sent as String events on the RxBus. Subscribers such as DrawerVM match
 * them with equals on the value, so each constant must keep a distinct string or two events become
 * indistinguishable.
 */
package com.dorneto.passenger.support.rxbus;

/**
 * Desp: RxBus flag constant
 */

final public class RxBusFlag {

    final public static String USER_INDUSTRY = "user_industry";
    /**
     * DrawerVM reloads the header on this event, which resets it when the stored login flag is
     * false.
     */
    final public static String USER_LOGOUT = "user_logout";
    /**
     * On this event DrawerVM starts PollingService and then reloads the header.
     */
    final public static String LOGIN_SUCCESS = "loginSuccess";
    /**
     * 取消上传位置信息
     */
    final public static String CANCEL_UPLOAD_LOCATION = "cancel_upload_location";

    /**
     * 位置服务定位上传
     */
    final public static String UPLOAD_LOCATION = "upload_location";

    final public static String TRIP_BEGIN = "trip_begin";
    final public static String UPDATE_USER_INFO = "update_userinfo";

    final public static String TO_LOCATION = "to_location";
    final public static String MAX_SELECTED_IMG = "max_selected_img";
    final public static String ENABLE_CLIPPER_IMG = "enable_clipper_img";
    final public static String SELECT_IMGS = "select_img_from_glance";
    final public static String SELECT_SCHOOL = "select_school";
    final public static String SELECT_STATION = "select_station";
    final public static String INSURANCE_ADDRESS_SEARCH = "insurance_address_search";
    final public static String TAXI_ADDRESS_SEARCH = "taxi_address_search";
    final public static String ADDRESS_SELECT = "address_select";
    final public static String SEARCH_HISTORY = "search_history";
}
