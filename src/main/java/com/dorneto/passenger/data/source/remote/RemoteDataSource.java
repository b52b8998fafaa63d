/*
 * Turns each backend call into an RxJava Observable. Arguments are passed as key/value pairs and
 * sent either as a form map through MapSort or as a JSON body, then issued through HcxService's
 * HcxAPI and delivered on the main thread. Replies come wrapped in Abs: data unwraps the payload
 * with AbsFunc, page also takes ListPage's list, checked runs AbsFunc but passes the Abs on, and
 * io leaves the envelope untouched. Each public method composes these helpers in one line, so a
 * new endpoint only picks its body style and its unwrapping helper.
 */
package com.dorneto.passenger.data.source.remote;

import com.dorneto.passenger.data.bean.AdInfo;
import com.dorneto.passenger.data.bean.BusTimeInfo;
import com.dorneto.passenger.data.bean.CarHireInfo;
import com.dorneto.passenger.data.bean.CarStoreInfo;
import com.dorneto.passenger.data.bean.ComplaintInfo;
import com.dorneto.passenger.data.bean.CouponInfo;
import com.dorneto.passenger.data.bean.DibaTripAndCarInfo;
import com.dorneto.passenger.data.bean.DictInfo;
import com.dorneto.passenger.data.bean.DriverLocationInfo;
import com.dorneto.passenger.data.bean.LoginInfo;
import com.dorneto.passenger.data.bean.MessageInfo;
import com.dorneto.passenger.data.bean.NearTaxiInfo;
import com.dorneto.passenger.data.bean.PublicCarInfo;
import com.dorneto.passenger.data.bean.PublicCarStationInfo;
import com.dorneto.passenger.data.bean.PushInfo;
import com.dorneto.passenger.data.bean.SchoolCarInfo;
import com.dorneto.passenger.data.bean.SchoolInfo;
import com.dorneto.passenger.data.bean.TaxiSubInfo;
import com.dorneto.passenger.data.bean.TaxiTripPollingInfo;
import com.dorneto.passenger.data.bean.TruckInfo;
import com.dorneto.passenger.data.bean.UserInfo;
import com.dorneto.passenger.data.bean.WalletInfo;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ListPage;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.MapSort;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.func.AbsFunc;
import com.dorneto.passenger.data.source.remote.service.HcxAPI;
import com.dorneto.passenger.data.source.remote.service.HcxService;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 远程数据:表单参数名与CommonRepo的参数名一致,用户id为userId,
 * 按条分页时为start(起始条数)、limit(条数),按页分页时为page
 */
public class RemoteDataSource {

    /**
     * Created on the first getInstance call and reused after that. The class holds no other state.
     */
    private static RemoteDataSource INSTANCE;

    public static RemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource();
        }
        return INSTANCE;
    }

    private HcxAPI api() {
        // Fetched on every call rather than cached, so each request uses whatever getApi returns
        // at that moment.
        return HcxService.INSTANCE.getApi();
    }

    /**
     * 表单参数,成对传入 key,value;经MapSort加上token
     */
    private static Map<String, Object> form(Object... keyValues) {
        // Pairs are collected by map first, then passed to MapSort. getAdInfo calls this with no
        // pairs, so MapSort receives an empty map.
        return MapSort.getMD5Result(map(keyValues));
    }

    /**
     * JSON请求体,成对传入 key,value
     */
    private static RequestBody json(Object... keyValues) {
        // Gson writes the pair map as a JSON object: boxed int and double values become JSON
        // numbers, and Strings become JSON strings. Example: json("userId", "7", "cityType", 2)
        // gives an object with "userId":"7" and "cityType":2, in no fixed key order.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map(keyValues)));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Takes two slots per step, so even slots must hold String keys or a ClassCastException is
        // thrown. An odd number of arguments fails with ArrayIndexOutOfBoundsException on the last
        // key, and a repeated key keeps the later value.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static <T> Observable<T> io(Observable<T> observable) {
        // Subscription, and with it the HTTP call, runs on the IO scheduler. Everything after
        // observeOn runs on the main thread, including the maps added by data, checked and page.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * AbsFunc 在主线程拆包:失败时它提示用户(Toast)并可能跳转登录
     */
    private static <T> Observable<T> data(Observable<Abs<T>> observable) {
        return io(observable).map(new AbsFunc<>());
    }

    /**
     * 不带数据的回复同样经AbsFunc检查,成功时原样交回
     */
    private static Observable<Abs> checked(Observable<Abs> observable) {
        // The result of call is ignored; call runs only for AbsFunc's handling of a failed reply,
        // and the untouched Abs then goes downstream.
        return io(observable).map(abs -> {
            new AbsFunc<>().call(abs);
            return abs;
        });
    }

    private static <T> Observable<List<T>> page(Observable<Abs<ListPage<T>>> observable) {
        // The second map keeps only the item list, so callers never see ListPage's other contents.
        return io(observable).map(new AbsFunc<>()).map(ListPage::getList);
    }

    public Observable<String> getSmsCode(String phone, String flag) {
        return data(api().getSmsCode(form("phone", phone, "flag", flag)));
    }

    public Observable<LoginInfo> loginByPwd(String account, String password, String clientId) {
        return data(api().loginByPwd(form("account", account, "password", password, "clientId", clientId)));
    }

    public Observable<LoginInfo> loginByCode(String mobile, String sms, String clientId) {
        return data(api().loginByCode(form("mobile", mobile, "sms", sms, "clientId", clientId)));
    }

    public Observable<Abs> setPwd(String mobile, String newPassword, String smsCode) {
        return checked(api().setPwd(form("mobile", mobile, "newPassword", newPassword, "smsCode", smsCode)));
    }

    public Observable<UserInfo> getUserInfo(String userId) {
        return data(api().getUserInfo(form("userId", userId)));
    }

    /**
     * 上传文件,返回文件地址
     */
    public Observable<String> uploadFile(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sent as one multipart part named file under the file's own name. OkHttp reads the file
        // only when the body is written, so a missing path fails when the request runs, not here.
        return data(api().upload(MultipartBody.Part.createFormData("file", file.getName(), body)));
    }

    public Observable<UserInfo> modifyUserInfo(String userId, String headPortrait, String nickname, int sex, String age,
                                               String trade, String company, String occupation, String personalSignature) {
        // Sent as JSON, so MapSort is not applied; sex goes out as a JSON number.
        return data(api().modifyUserInfo(json("userId", userId, "headPortrait", headPortrait, "nickname", nickname, "sex", sex,
                "age", age, "trade", trade, "company", company, "occupation", occupation, "personalSignature", personalSignature)));
    }

    public Observable<List<BusTimeInfo>> findBusTimes(String startSite, String endSite, String busTime) {
        return data(api().findBusTimes(form("startSite", startSite, "endSite", endSite, "busTime", busTime)));
    }

    public Observable<List<CouponInfo>> getEffectiveCoupon(String userId, int start, int limit) {
        // start is a row offset, not a page number: with limit 10, the third screen asks for start
        // 20.
        return page(api().getEffectiveCoupon(form("userId", userId, "start", start, "limit", limit)));
    }

    public Observable<List<DibaTripAndCarInfo>> getNearDibaList(String startAddr, String endAddr, int page) {
        // Takes a page number but the reply is a bare list, so data is used instead of page.
        return data(api().getNearDibaList(form("startAddr", startAddr, "endAddr", endAddr, "page", page)));
    }

    public Observable<DibaTripAndCarInfo> getDibaTripInfo(String tripId) {
        return data(api().getDibaTripInfo(form("tripId", tripId)));
    }

    public Observable<DibaTripAndCarInfo> addSubscrebeDiba(String lineTripId, String userId, String count) {
        return data(api().addSubscrebeDiba(form("lineTripId", lineTripId, "userId", userId, "count", count)));
    }

    public Observable<DibaTripAndCarInfo> setDibaBegin(String tripId) {
        return data(api().setDibaBegin(form("tripId", tripId)));
    }

    public Observable<DibaTripAndCarInfo> cancelDiba(String tripId) {
        return data(api().cancelDiba(form("tripId", tripId)));
    }

    public Observable<List<PublicCarInfo>> getPublicCarByName(String name, String adCode) {
        return data(api().getPublicCarByName(form("name", name, "adCode", adCode)));
    }

    public Observable<List<PublicCarStationInfo>> findPublicCarLines(double fromLng, double fromLat, double toLng, double toLat) {
        // Both points are passed longitude first, then latitude, under separate keys.
        return data(api().findPublicCarLines(form("fromLng", fromLng, "fromLat", fromLat, "toLng", toLng, "toLat", toLat)));
    }

    public Observable<PublicCarStationInfo> getPublicCarStations(String lineId) {
        return data(api().getPublicCarStations(form("lineId", lineId)));
    }

    public Observable<SchoolCarInfo> findSchoolCarByNumber(String id, String carNumber) {
        return data(api().findSchoolCarByNumber(form("id", id, "carNumber", carNumber)));
    }

    public Observable<List<SchoolInfo>> getSchoolsByName(String name) {
        return data(api().getSchoolsByName(form("name", name)));
    }

    public Observable<DibaTripAndCarInfo> getTaxiTripDetails(String id) {
        return data(api().getTaxiTripDetails(form("id", id)));
    }

    public Observable<DriverLocationInfo> getDriverLocation(String driverId) {
        return data(api().getDriverLocation(form("driverId", driverId)));
    }

    public Observable<List<NearTaxiInfo>> getNearTaxiList(double longitude, double latitude, int cityType) {
        // The coordinates and cityType go into the form map as boxed numbers.
        return data(api().getNearTaxiList(form("longitude", longitude, "latitude", latitude, "cityType", cityType)));
    }

    public Observable<DibaTripAndCarInfo> beginTaxiTrip(String carId) {
        return data(api().beginTaxiTrip(form("carId", carId)));
    }

    public Observable<List<DibaTripAndCarInfo>> getTaxiTripList(String userId, int start, int limit) {
        // Offset paging like getEffectiveCoupon; the trip records come back as a plain list.
        return page(api().getTaxiTripList(form("userId", userId, "start", start, "limit", limit)));
    }

    public Observable<Abs> uploadLocation(double longitude, double latitude, String userId, int cityType, String address) {
        // JSON body like modifyUserInfo, so MapSort is not applied; cityType is an int here and is
        // written as a JSON number.
        return checked(api().uploadLocation(json("longitude", longitude, "latitude", latitude, "userId", userId,
                "cityType", cityType, "address", address)));
    }

    public Observable<TaxiSubInfo> addSubscrebeTaxi(String userId, String startPosition, String endPosition, double longitude,
                                                    double latitude, double endLongitude, double endLatitude, String cityType) {
        // cityType is a String here, so Gson writes it as a JSON string, while the coordinates are
        // written as numbers.
        return data(api().addSubscrebeTaxi(json("userId", userId, "startPosition", startPosition, "endPosition", endPosition,
                "longitude", longitude, "latitude", latitude, "endLongitude", endLongitude, "endLatitude", endLatitude,
                "cityType", cityType)));
    }

    public Observable<Abs> cancelTaxiSub(String subId) {
        // Takes the id returned by addSubscrebeTaxi in TaxiSubInfo.
        return checked(api().cancelTaxiSub(form("subId", subId)));
    }

    public Observable<DibaTripAndCarInfo> cancelTaxiTrip(String tripId) {
        return data(api().cancelTaxiTrip(form("tripId", tripId)));
    }

    public Observable<TaxiTripPollingInfo> getTripByPolling(String tripId) {
        // Each call makes one request; repeating it at an interval is up to the caller.
        return data(api().getTripByPolling(form("tripId", tripId)));
    }

    public Observable<List<TruckInfo>> findTruckTrips(String vehicleDepartureAlias, String vehicleDestinationAlias, String date, int page) {
        // Page-number paging, unlike the start and limit pairs above; only the list reaches the
        // caller.
        return page(api().findTruckTrips(form("vehicleDepartureAlias", vehicleDepartureAlias,
                "vehicleDestinationAlias", vehicleDestinationAlias, "date", date, "page", page)));
    }

    public Observable<WalletInfo> getWalletInfo(String userId) {
        return data(api().getWalletInfo(form("userId", userId)));
    }

    public Observable<List<WalletInfo>> getWalletRecordList(String userId, String purseId, String endTime, int page) {
        // purseId comes from the purse returned by getWalletInfo; endTime is forwarded as given.
        return page(api().getWalletRecordList(form("userId", userId, "purseId", purseId, "endTime", endTime, "page", page)));
    }

    public Observable<List<DictInfo>> getDictList(String dictKey) {
        return data(api().getDictList(form("dictKey", dictKey)));
    }

    public Observable<List<CarStoreInfo>> findNearByCarStores(double lon, double lat) {
        return data(api().findNearByCarStores(form("lon", lon, "lat", lat)));
    }

    public Observable<List<CarHireInfo>> findNeaHireCars(double lon, double lat) {
        return data(api().findNeaHireCars(form("lon", lon, "lat", lat)));
    }

    public Observable<Abs> addComplaint(String userId, String content) {
        return checked(api().addComplaint(form("userId", userId, "content", content)));
    }

    public Observable<List<ComplaintInfo>> getComplaintList(String userId, int page) {
        // Page-number paging; only the complaint list reaches the caller.
        return page(api().getComplaintList(form("userId", userId, "page", page)));
    }

    public Observable<List<MessageInfo>> getMessageList(String userId, int page) {
        // Same paging as getComplaintList.
        return page(api().getMessageList(form("userId", userId, "page", page)));
    }

    public Observable<Abs> setMessageRead(String userId, String messageId) {
        // Checked like the other data-less calls, so the caller receives the Abs itself.
        return checked(api().setMessageRead(form("userId", userId, "messageId", messageId)));
    }

    public Observable<Abs<PushInfo>> pollingGetMessage(String userId) {
        // Only scheduled, not unwrapped: the caller receives the raw Abs<PushInfo> and must check
        // it itself. AbsFunc never runs, so a failed poll shows no Toast and does not redirect to
        // login.
        return io(api().pollingGetMessage(form("userId", userId)));
    }

    public Observable<List<AdInfo>> getAdInfo() {
        // Sends no pairs; whatever MapSort adds is the whole form.
        return data(api().getAdInfo(form()));
    }

    public Observable<Abs<String>> getPhoneByArea(String area) {
        // Like pollingGetMessage, it returns the raw envelope, so the caller handles failures
        // itself.
        return io(api().getPhoneByArea(form("area", area)));
    }
}
