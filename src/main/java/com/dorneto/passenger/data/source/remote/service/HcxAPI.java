/*
 * Retrofit interface for the server endpoints: each method is a POST whose path is resolved
 * against the base URL and returns an Observable of an Abs wrapper, which AbsFunc unwraps into the
 * data or an ApiException. Most methods send a Map as form fields, each value sent in its string
 * form. Three methods send a RequestBody the caller builds, and one sends a multipart part. Paged
 * results come back inside ListPage.
 */
package com.dorneto.passenger.data.source.remote.service;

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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface HcxAPI {
    /**
     * Scheme, host and port only; HcxService uses it unless the hcx.base.url system property is
     * set, and relative paths such as common/file/upload are appended after the port.
     */
    String BASE_URL = "https://api.ride-service.example:7070";

    @FormUrlEncoded
    @POST("common/verifyCode/sendVerifyCode")
    Observable<Abs<String>> getSmsCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/register/user/passwordLogin")
    Observable<Abs<LoginInfo>> loginByPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/register/user/validateCodeLogin")
    Observable<Abs<LoginInfo>> loginByCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/register/user/setPassword")
    Observable<Abs> setPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/register/user/findRegisterUser")
    Observable<Abs<UserInfo>> getUserInfo(@FieldMap Map<String, Object> map);

    @Multipart
    @POST("common/file/upload")
    Observable<Abs<String>> upload(@Part MultipartBody.Part photo);

    @FormUrlEncoded
    @POST("passenger/publicCar/getStations")
    Observable<Abs<PublicCarStationInfo>> getPublicCarStations(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/school/findSchoolsByName")
    Observable<Abs<List<SchoolInfo>>> getSchoolsByName(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/school/findSchoolCarByCarNumber")
    Observable<Abs<SchoolCarInfo>> findSchoolCarByNumber(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/truck/findTruckLineTripsByPage")
    Observable<Abs<ListPage<TruckInfo>>> findTruckTrips(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/bus/findBusTimes")
    Observable<Abs<List<BusTimeInfo>>> findBusTimes(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/publicCar/findByStationLocation")
    Observable<Abs<List<PublicCarStationInfo>>> findPublicCarLines(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/publicCar/findByName")
    Observable<Abs<List<PublicCarInfo>>> getPublicCarByName(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/hireCar/findNearbyHireCars")
    Observable<Abs<List<CarHireInfo>>> findNeaHireCars(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/carStore/findNearbyCarStores")
    Observable<Abs<List<CarStoreInfo>>> findNearByCarStores(@FieldMap Map<String, Object> map);

    /**
     * The body is sent as given, with the caller's content type; no form encoding.
     */
    @POST("passenger/taxi/uploadLocation")
    Observable<Abs> uploadLocation(@Body RequestBody body);

    @FormUrlEncoded
    @POST("passenger/taxi/findByLocationNear")
    Observable<Abs<List<NearTaxiInfo>>> getNearTaxiList(@FieldMap Map<String, Object> map);

    /**
     * Also a raw body; the reply is typed as TaxiSubInfo.
     */
    @POST("passenger/taxi/callTaxi")
    Observable<Abs<TaxiSubInfo>> addSubscrebeTaxi(@Body RequestBody body);

    @FormUrlEncoded
    @POST("passenger/taxi/getDriverLocation")
    Observable<Abs<DriverLocationInfo>> getDriverLocation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/taxi/getTripInfo")
    Observable<Abs<DibaTripAndCarInfo>> getTaxiTripDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/taxi/cancelSubscribe")
    Observable<Abs> cancelTaxiSub(@FieldMap Map<String, Object> map);

    /**
     * Cancelling a trip returns trip info, while cancelTaxiSub returns a raw Abs.
     */
    @FormUrlEncoded
    @POST("passenger/taxi/cancelTrip")
    Observable<Abs<DibaTripAndCarInfo>> cancelTaxiTrip(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/myInfo/getMyTrips")
    Observable<Abs<ListPage<DibaTripAndCarInfo>>> getTaxiTripList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/taxi/aboard")
    Observable<Abs<DibaTripAndCarInfo>> beginTaxiTrip(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/deba/findDebaTrips")
    Observable<Abs<List<DibaTripAndCarInfo>>> getNearDibaList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/deba/subscribe")
    Observable<Abs<DibaTripAndCarInfo>> addSubscrebeDiba(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/deba/getTripInfo")
    Observable<Abs<DibaTripAndCarInfo>> getDibaTripInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/deba/cancelTrip")
    Observable<Abs<DibaTripAndCarInfo>> cancelDiba(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/deba/aboard")
    Observable<Abs<DibaTripAndCarInfo>> setDibaBegin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("common/complaint/getComplaintPage")
    Observable<Abs<ListPage<ComplaintInfo>>> getComplaintList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("common/complaint/addComplaint")
    Observable<Abs> addComplaint(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("common/purse/getMyPurse")
    Observable<Abs<WalletInfo>> getWalletInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("common/purse/getPurseDetail")
    Observable<Abs<ListPage<WalletInfo>>> getWalletRecordList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("common/myMessage/getMyMessage")
    Observable<Abs<ListPage<MessageInfo>>> getMessageList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("common/myMessage/setMessageRead")
    Observable<Abs> setMessageRead(@FieldMap Map<String, Object> map);

    /**
     * Raw body like uploadLocation; the reply is typed as UserInfo.
     */
    @POST("passenger/register/user/modifyUserInfo")
    Observable<Abs<UserInfo>> modifyUserInfo(@Body RequestBody body);

    @FormUrlEncoded
    @POST("common/dict/getDictByType")
    Observable<Abs<List<DictInfo>>> getDictList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/taxi/getTripByPolling")
    Observable<Abs<TaxiTripPollingInfo>> getTripByPolling(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("common/area/getPhoneByArea")
    Observable<Abs<String>> getPhoneByArea(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("common/ad/findByClassify")
    Observable<Abs<List<AdInfo>>> getAdInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("passenger/coupon/effective")
    Observable<Abs<ListPage<CouponInfo>>> getEffectiveCoupon(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("common/pollingGetMessage")
    Observable<Abs<PushInfo>> pollingGetMessage(@FieldMap Map<String, Object> map);
}
