/*
 * Single repository that the passenger features call for their data. Most methods forward to
 * RemoteDataSource and return its RxJava Observable unchanged, a few read or write
 * LocalDataSource, and HawkDataSource holds the token, password, user ID and current city. Methods
 * acting for the signed-in user take the ID from getUserId, so they depend on an ID having been
 * stored, typically by a login. Login and profile methods attach side effects with doOnNext, so
 * token, password and user info are saved before the caller receives the result. Injection obtains
 * the instance through getInstance.
 */
package com.dorneto.passenger.data.repo;

import android.support.annotation.NonNull;

import com.dorneto.passenger.data.bean.AdInfo;
import com.dorneto.passenger.data.bean.AreaTypeInfo;
import com.dorneto.passenger.data.bean.BusTimeInfo;
import com.dorneto.passenger.data.bean.CarHireInfo;
import com.dorneto.passenger.data.bean.CarStoreInfo;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.bean.ComplaintInfo;
import com.dorneto.passenger.data.bean.CouponInfo;
import com.dorneto.passenger.data.bean.DibaTripAndCarInfo;
import com.dorneto.passenger.data.bean.DictInfo;
import com.dorneto.passenger.data.bean.DriverLocationInfo;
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
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.data.source.local.LocalDataSource;
import com.dorneto.passenger.data.source.remote.RemoteDataSource;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.Abs;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import rx.Observable;

public class CommonRepo {


    /**
     * Lazily created single instance; it stays null until the first getInstance call.
     */
    private static CommonRepo INSTANCE;
    /**
     * These two are static although the constructor sets them, so every method reads the data
     * sources passed to the first getInstance call.
     */
    private static LocalDataSource mLocalDataSource;
    private static RemoteDataSource mRemoteDataSource;
    /**
     * Taken from HawkDataSource.getInstance at construction; most methods read this field directly
     * rather than going through getHawkDataSource.
     */
    private HawkDataSource hawkDataSource;


    /**
     * Private so that creation goes through getInstance; it stores both data sources and looks up
     * the Hawk store once.
     */
    private CommonRepo( @NonNull RemoteDataSource remoteDataSource, @NonNull LocalDataSource localDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
        hawkDataSource = HawkDataSource.getInstance();
    }

    /**
     * Builds the repository only on the first call; later calls return the existing instance and
     * ignore their arguments, so the data sources cannot be replaced afterwards.
     */
    public static CommonRepo getInstance(RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new CommonRepo( remoteDataSource,  localDataSource);
        }
        return INSTANCE;
    }

    public void logout(){
        // Only LocalDataSource.logout is called here; no remote request is made.
        mLocalDataSource.logout();
    }

    public HawkDataSource getHawkDataSource() {
        // When the field is null, this returns a fresh HawkDataSource.getInstance lookup without
        // caching it back into the field.
        if(hawkDataSource==null){
            return HawkDataSource.getInstance();
        }
        return hawkDataSource;
    }

    public Observable<String> getSmsCode(String phone,String flag){
        return mRemoteDataSource.getSmsCode(phone,flag);
    }

    public Observable<UserInfo> loginByPwd(String account, String password, String clientId){
        // The remote result passes through doOnNext first, which saves the password, the token and
        // the user DTO and records the Umeng analytics profile sign-in under its registerUserId.
        // map then hands the caller only the UserInfo. If the remote call errors, doOnNext never
        // runs and nothing is saved.
        return mRemoteDataSource.loginByPwd(account,password,clientId)
                .doOnNext(loginInfo -> {
                    hawkDataSource.savePassword(password);
                    hawkDataSource.saveUserToken(loginInfo.getToken());
                    mLocalDataSource.saveUserInfo(loginInfo.getRegisterUserDTO());
                    MobclickAgent.onProfileSignIn(loginInfo.getRegisterUserDTO().getRegisterUserId());
                })
                .map(loginInfo -> loginInfo.getRegisterUserDTO());
    }

    public Observable<UserInfo> loginByCode(String mobile, String sms, String clientId){
        // Same chain as loginByPwd, except that no password is saved, since this path receives an
        // SMS code instead of a password.
        return mRemoteDataSource.loginByCode(mobile, sms, clientId)
                .doOnNext(loginInfo -> {
                    hawkDataSource.saveUserToken(loginInfo.getToken());
                    mLocalDataSource.saveUserInfo(loginInfo.getRegisterUserDTO());
                    MobclickAgent.onProfileSignIn(loginInfo.getRegisterUserDTO().getRegisterUserId());
                })
                .map(loginInfo -> loginInfo.getRegisterUserDTO());
    }

    public Observable<Abs> setPwd(String mobile, String newPassword,String smsCode){
        // The new password is saved locally only once the remote call emits a result; an error
        // leaves the stored password unchanged.
        return mRemoteDataSource.setPwd(mobile,newPassword,smsCode)
                .doOnNext(abs -> hawkDataSource.savePassword(newPassword));
    }

    public String getUserId(){
        // Source of the user ID for every remote call in this class that acts on the signed-in
        // user.
        return hawkDataSource.getUserId();
    }

    public UserInfo getUserInfo(){
        // Synchronous read of the locally cached profile; getUserInfoByRomote refreshes that cache
        // from the server.
        return mLocalDataSource.getUserInfo();
    }

    public void saveAreaTypeList(List<AreaTypeInfo> areaTypeInfos){
        mLocalDataSource.saveAreaTypeList(areaTypeInfos);
    }

    public Observable<List<AreaTypeInfo>> getAreaTypeList(String areaCode){
        // Served from LocalDataSource only, with no remote request, although the result is still
        // an Observable.
        return mLocalDataSource.getAreaTypeList(areaCode);
    }
    /*班车查询接口**/
    public Observable<List<BusTimeInfo>> findBusTimes(String startSite, String endSite, String busTime){
        return mRemoteDataSource.findBusTimes(startSite,endSite,busTime);
    }

    /*获取可用优惠券列表*/
    public Observable<List<CouponInfo>> getEffectiveCoupon(int page){
        // The page number becomes the two paging values the remote call takes: page times 10 and a
        // fixed 10. So page 0 sends 0 and 10, and page 2 sends 20 and 10. getNearDibaList,
        // findTruckTrips and the wallet, complaint and message lists pass page through unchanged
        // instead.
        return mRemoteDataSource.getEffectiveCoupon(getUserId(),page*10,10);
    }
    /**查询顺风车行程接口**/
    public Observable<List<DibaTripAndCarInfo>> getNearDibaList(String startAddr, String endAddr, int page){
        return mRemoteDataSource.getNearDibaList(startAddr,endAddr,page);
    }
    /**查询顺风车行程详情接口**/
    public Observable<DibaTripAndCarInfo> getDibaTripInfo(String tripId){
        return mRemoteDataSource.getDibaTripInfo(tripId);
    }
    /**乘客添加顺风车订阅接口**/
    public Observable<DibaTripAndCarInfo> addSubscrebeDiba(String lineTripId,String count){
        // The stored user ID is inserted between lineTripId and count in the remote call.
        return mRemoteDataSource.addSubscrebeDiba(lineTripId,getUserId(),count);
    }

    /**开始前往**/
    public Observable<DibaTripAndCarInfo> setDibaBegin(String tripId){
        return mRemoteDataSource.setDibaBegin(tripId);
    }
    /**取消顺风车行程**/
    public Observable<DibaTripAndCarInfo> cancelDiba(String tripId){
        return mRemoteDataSource.cancelDiba(tripId);
    }
    /**按名称查询公交线路**/
    public Observable<List<PublicCarInfo>> getPublicCarByName(String name){
        // 没有保存的城市时不限城市
        return mRemoteDataSource.getPublicCarByName(name,hawkDataSource.getCurrentCity() == null ? "" : hawkDataSource.getCurrentCity().getAdCode());
    }

    public Observable<List<PublicCarStationInfo>> findPublicCarLines(double fromLng, double fromLat, double toLng, double toLat){
        return mRemoteDataSource.findPublicCarLines(fromLng,fromLat,toLng,toLat);
    }

    public Observable<PublicCarStationInfo> getPublicCarStations(String lineId){
        return mRemoteDataSource.getPublicCarStations(lineId);
    }

    public Observable<UserInfo> getUserInfoByRomote(){
        // Fetches the profile for the stored user ID and writes it to the local cache in doOnNext,
        // before the caller sees it.
        return mRemoteDataSource.getUserInfo(getUserId())
                .doOnNext(userInfo -> mLocalDataSource.saveUserInfo(userInfo));
    }

    public Observable<UserInfo> modifyUserInfo(String headPortrait, String nickname, int sex,String age,String trade,String company ,String occupation,String personalSignature){
        // A headPortrait that names an existing regular file is uploaded first, and the string the
        // upload emits becomes the avatar value. Any other string is passed on unchanged through
        // Observable.just. flatMap then sends the profile update, and the UserInfo it returns
        // replaces the local copy. headPortrait must not be null, because the File constructor
        // throws NullPointerException on null.
        return (new File(headPortrait).isFile() ? mRemoteDataSource.uploadFile(headPortrait) : Observable.just(headPortrait))
                .flatMap(avatorUrl -> mRemoteDataSource.modifyUserInfo(getUserId(),avatorUrl,nickname,sex,age,trade,company,occupation,personalSignature))
                .doOnNext(userInfo -> mLocalDataSource.saveUserInfo(userInfo));
    }
    /**
     * 根据订乘车号查询校车信息
     */
    public Observable<SchoolCarInfo> findSchoolCarByNumber(String id,String carNumber){
        return mRemoteDataSource.findSchoolCarByNumber(id, carNumber);
    }
    /**
     * 查询所有专车合作院校, 支持模糊查询
     */
    public Observable<List<SchoolInfo>> getSchoolsByName(String name){
        return mRemoteDataSource.getSchoolsByName(name);
    }
    /**
     * 查询行程详情
     */
    public Observable<DibaTripAndCarInfo> getTaxiTripDetails(String id){
        return mRemoteDataSource.getTaxiTripDetails(id);
    }

    public Observable<DriverLocationInfo> getDriverLocation(String driverId){
        return mRemoteDataSource.getDriverLocation(driverId);
    }

    public Observable<List<NearTaxiInfo>> getNearTaxiList(double longitude, double latitude, int cityType){
        return mRemoteDataSource.getNearTaxiList(longitude, latitude, cityType);
    }

    public Observable<DibaTripAndCarInfo> beginTaxiTrip(String carId){
        return mRemoteDataSource.beginTaxiTrip(carId);
    }

    public Observable<List<DibaTripAndCarInfo>> getTaxiTripList(int page){
        // Uses the same paging as getEffectiveCoupon, so page 3 sends 30 and 10.
        return mRemoteDataSource.getTaxiTripList(getUserId(),page*10,10);
    }

    public Observable<Abs> uploadLocation(double longitude, double latitude, int cityType,String address){
        // The user ID comes from the store, so callers supply only the position, the city type and
        // the address.
        return mRemoteDataSource.uploadLocation(longitude, latitude, getUserId(), cityType, address);
    }

    public Observable<TaxiSubInfo> addSubscrebeTaxi(String startPosition, String endPosition, double longitude, double latitude, double endLongitude, double endLatitude,String cityType){
        // The stored user ID is prepended to the start and end positions, both coordinate pairs
        // and the city type.
        return mRemoteDataSource.addSubscrebeTaxi(getUserId(),startPosition, endPosition, longitude, latitude,endLongitude,endLatitude, cityType);
    }

    public Observable<Abs> cancelTaxiSub(String subId){
        return mRemoteDataSource.cancelTaxiSub(subId);
    }

    public Observable<DibaTripAndCarInfo> cancelTaxiTrip(String tripId){
        return mRemoteDataSource.cancelTaxiTrip(tripId);
    }

    public Observable<TaxiTripPollingInfo> getTripByPolling(String tripId){
        return mRemoteDataSource.getTripByPolling(tripId);
    }

    public Observable<List<TruckInfo>> findTruckTrips(String vehicleDepartureAlias, String vehicleDestinationAlias, String date, int page){
        return mRemoteDataSource.findTruckTrips(vehicleDepartureAlias, vehicleDestinationAlias, date, page);
    }


    public Observable<WalletInfo> getWalletInfo(){
        // Takes no arguments because the wallet is looked up by the stored user ID.
        return mRemoteDataSource.getWalletInfo(getUserId());
    }

    public Observable<List<WalletInfo>> getWalletRecordList(String purseId, String endTime, int page){
        // Unlike the coupon and taxi trip lists, page is passed through unchanged, together with
        // the user ID, purseId and endTime.
        return mRemoteDataSource.getWalletRecordList(getUserId(), purseId, endTime, page);
    }
    public Observable<List<DictInfo>> getDictList(String dictKey){
        return mRemoteDataSource.getDictList(dictKey);
    }

    public Observable<List<CarStoreInfo>> findNearByCarStores(double lon, double lat){
        return mRemoteDataSource.findNearByCarStores(lon, lat);
    }

    public Observable<List<CarHireInfo>> findNeaHireCars(double lon, double lat){
        return mRemoteDataSource.findNeaHireCars(lon, lat);
    }

    public Observable<Abs> addComplaint(String content){
        return mRemoteDataSource.addComplaint(getUserId(), content);
    }

    public Observable<List<ComplaintInfo>> getComplaintList(int page){
        // Page is passed unchanged, and the user ID comes from getUserId.
        return mRemoteDataSource.getComplaintList(getUserId(), page);
    }
    public Observable<List<MessageInfo>> getMessageList(int page){
        return mRemoteDataSource.getMessageList(getUserId(), page);
    }

    public Observable<Abs> setMessageRead(String messageId){
        // The stored user ID goes with the message ID, so only the current user's message is
        // addressed.
        return mRemoteDataSource.setMessageRead(getUserId(),messageId);
    }

    public Observable<Abs<PushInfo>> pollingGetMessage(){
        // Keeps the Abs wrapper around PushInfo instead of unwrapping it, as getPhoneByArea does
        // for its String.
        return mRemoteDataSource.pollingGetMessage(getUserId());
    }

    public Observable<List<AdInfo>> getAdInfo(){
        return mRemoteDataSource.getAdInfo();
    }
    public Observable<Abs<String>> getPhoneByArea(String area){
        return mRemoteDataSource.getPhoneByArea(area);
    }

    public void saveCities(List<CityInfo> cities){
        // Cities are stored and read through LocalDataSource only; getCites still returns an
        // Observable even though no remote request is made.
        mLocalDataSource.saveCities(cities);
    }

    public Observable<List<CityInfo>> getCites(){
        return mLocalDataSource.getCites();
    }
}
