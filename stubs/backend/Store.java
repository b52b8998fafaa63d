/*
 * Part of the stand-in for the app's HTTP backend (see BackendServer): the data, seeded from
 * backend/seed.json, and the work of each HcxAPI endpoint. Keys starting with "_" are the
 * server's own and never leave it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * 后端替身的数据与各接口的处理
 */
class Store {
    static final String FILES = "common/file/";
    /** 长轮询(common/pollingGetMessage)最多挂起的时间 */
    private static final long POLL_MS = 20000;
    /** 找出租车的半径(公里) */
    private static final double TAXI_KM = 5;
    /** 附近租车店、汽修店的半径(公里) */
    private static final double STORE_KM = 50;

    private final JsonObject seed;
    private JsonObject db;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> events = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    /** 拒绝:resultCode 非 200,附带给用户看的提示 */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getClassLoader().getResourceAsStream("backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        reset();
    }

    /** 换掉一张表(测试用来造数据,如 put("ads", "[]")) */
    synchronized void put(String table, String json) {
        db.add(table, JsonParser.parseString(json));
    }

    synchronized void reset() {
        db = seed.deepCopy();
        codes.clear();
        tokens.clear();
        events.clear();
        files.clear();
        seq = 1000;
        for (Map.Entry<String, JsonElement> f : db.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        // 顺风车出发时间、优惠券到期时间按今天算
        for (JsonObject line : list("debaLines")) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_YEAR, line.get("_inDays").getAsInt());
            line.getAsJsonObject("debaLineTripDTO").addProperty("actionTime", format("yyyy-MM-dd", day.getTime()) + " " + str(line, "_at"));
        }
        for (JsonObject coupon : list("coupons")) {
            coupon.addProperty("endTime", System.currentTimeMillis() + coupon.get("_days").getAsLong() * 86400000L);
        }
        notifyAll();
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** 一个接口的处理:返回 data(Gson 可序列化),或抛 Refusal */
    synchronized Object call(String path, BackendServer.Req r) {
        Object data = route(path, r);
        return data instanceof JsonElement ? clean((JsonElement) data) : data;
    }

    private Object route(String path, BackendServer.Req r) {
        switch (path) {
            // ---- 登录、用户 ----
            case "common/verifyCode/sendVerifyCode": {
                String phone = r.s("phone");
                if (!phone.matches("1[3-9]\\d{9}")) {
                    throw new Refusal(400, "请输入正确的手机号");
                }
                if (!"Login".equals(r.s("flag")) && byPhone(phone) == null) {
                    throw new Refusal(400, "该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + code + " (" + r.s("flag") + ")");
                r.msg = "验证码已发送";
                return code;
            }
            case "passenger/register/user/passwordLogin": {
                JsonObject user = byPhone(r.s("account"));
                if (user == null) {
                    throw new Refusal(400, "该手机号未注册");
                }
                if (str(user, "_password").isEmpty() || !str(user, "_password").equals(r.s("password"))) {
                    throw new Refusal(400, "账号或密码错误");
                }
                return login(user, r);
            }
            case "passenger/register/user/validateCodeLogin": {
                String phone = r.s("mobile");
                checkCode(phone, r.s("sms"));
                JsonObject user = byPhone(phone);
                if (user == null) {
                    user = register(phone);
                }
                return login(user, r);
            }
            case "passenger/register/user/setPassword": {
                String phone = r.s("mobile");
                checkCode(phone, r.s("smsCode"));
                JsonObject user = byPhone(phone);
                if (user == null) {
                    throw new Refusal(400, "该手机号未注册");
                }
                if (!r.s("newPassword").matches("[A-Za-z0-9]{6,16}")) {
                    throw new Refusal(400, "密码须为6-16位字母或数字");
                }
                user.addProperty("_password", r.s("newPassword"));
                r.msg = "密码设置成功";
                return null;
            }
            case "passenger/register/user/findRegisterUser":
                return user(r);
            case "common/file/upload": {
                user(r);
                if (r.file == null) {
                    throw new Refusal(400, "未收到文件");
                }
                String name = r.fileName == null ? "" : r.fileName;
                name = "f" + (++seq) + (name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "");
                files.put(name, r.file);
                return r.base + FILES + name;
            }
            case "passenger/register/user/modifyUserInfo": {
                JsonObject user = user(r);
                if (r.s("nickname").isEmpty()) {
                    throw new Refusal(400, "昵称不能为空");
                }
                for (String key : new String[]{"headPortrait", "nickname", "age", "trade", "company", "occupation", "personalSignature"}) {
                    user.addProperty(key, r.s(key));
                }
                user.addProperty("sex", r.i("sex", 0));
                r.msg = "修改成功";
                return user;
            }
            // ---- 公交、校车、物流、班车 ----
            case "passenger/publicCar/getStations": {
                JsonObject line = first("publicCars", l -> str(l.getAsJsonObject("publicCar"), "publicCarId").equals(r.s("lineId")));
                if (line == null) {
                    throw new Refusal(404, "线路不存在");
                }
                return line;
            }
            case "passenger/publicCar/findByName": {
                JsonArray out = new JsonArray();
                for (JsonObject line : list("publicCars")) {
                    if (sameCity(str(line, "_city"), r.s("adCode")) && str(line.getAsJsonObject("publicCar"), "name").contains(r.s("name"))) {
                        out.add(line.get("publicCar"));
                    }
                }
                return out;
            }
            case "passenger/publicCar/findByStationLocation":
                return busRoutes(r.d("fromLat"), r.d("fromLng"), r.d("toLat"), r.d("toLng"));
            case "passenger/school/findSchoolsByName":
                return array(filter("schools", s -> str(s, "name").contains(r.s("name"))));
            case "passenger/school/findSchoolCarByCarNumber": {
                JsonObject school = first("schools", s -> str(s, "id").equals(r.s("id")));
                if (school == null) {
                    throw new Refusal(400, "请选择学校");
                }
                for (JsonElement car : school.getAsJsonArray("_cars")) {
                    if (str(car.getAsJsonObject(), "number").equals(r.s("carNumber"))) {
                        JsonObject out = new JsonObject();
                        out.add("locations", car.getAsJsonObject().get("locations"));
                        return out;
                    }
                }
                throw new Refusal(404, "未找到该校车,请核对乘车号");
            }
            case "passenger/truck/findTruckLineTripsByPage": {
                // 出发地、目的地为地区全称(如 "北京市,北京城区,朝阳区");给了 date(yyyy-MM-dd)时只要当天发车的
                String day = r.s("date").isEmpty() ? "" : format("yyyy-MM-dd", parse("yyyy-MM-dd", r.s("date")));
                return page(filter("truckTrips", t -> str(t.getAsJsonObject("truckLineTripDTO"), "vehicleDepartureAlias").equals(r.s("vehicleDepartureAlias"))
                        && str(t.getAsJsonObject("truckLineTripDTO"), "vehicleDestinationAlias").equals(r.s("vehicleDestinationAlias"))
                        && (day.isEmpty() || day.equals(inDays(t.get("_inDays").getAsInt())))), (r.i("page", 1) - 1) * 10, 10);
            }
            case "passenger/bus/findBusTimes": {
                // busTime: "yyyy-MM-dd HH:mm",给出当天该时刻以后的班次
                String when = r.s("busTime");
                String date = when.contains(" ") ? when.substring(0, when.lastIndexOf(' ')) : when;
                String time = when.contains(" ") ? when.substring(when.lastIndexOf(' ') + 1) : "";
                List<JsonObject> found = filter("busTimes", b -> sameCity(str(b, "_from"), r.s("startSite"))
                        && sameCity(str(b, "_to"), r.s("endSite")) && str(b, "_at").compareTo(time) >= 0);
                found.sort(Comparator.comparing(b -> str(b, "_at")));
                JsonArray out = new JsonArray();
                for (JsonObject b : found) {
                    JsonObject o = b.deepCopy();
                    o.addProperty("startTime", date + " " + str(b, "_at"));
                    out.add(o);
                }
                return out;
            }
            // ---- 附近的租车店、汽修店 ----
            case "passenger/hireCar/findNearbyHireCars":
                return array(near(list("hireStores"), r.d("lat"), r.d("lon"), STORE_KM, s -> s.getAsJsonObject("hireCarCompany")));
            case "passenger/carStore/findNearbyCarStores":
                return array(near(list("carStores"), r.d("lat"), r.d("lon"), STORE_KM, s -> s));
            // ---- 出租车 ----
            case "passenger/taxi/findByLocationNear": {
                JsonArray out = new JsonArray();
                for (JsonObject taxi : near(freeTaxis(), r.d("latitude"), r.d("longitude"), TAXI_KM, t -> t)) {
                    JsonObject location = new JsonObject();
                    location.addProperty("x", taxi.get("lng").getAsDouble());
                    location.addProperty("y", taxi.get("lat").getAsDouble());
                    JsonObject o = new JsonObject();
                    o.add("location", location);
                    out.add(o);
                }
                return out;
            }
            case "passenger/taxi/uploadLocation": {
                JsonObject user = user(r);
                user.addProperty("_lat", r.d("latitude"));
                user.addProperty("_lng", r.d("longitude"));
                user.addProperty("_address", r.s("address"));
                return null;
            }
            case "passenger/taxi/callTaxi": {
                JsonObject user = user(r);
                if (first("trips", t -> own(t, user) && "1".equals(str(t, "type")) && str(t, "status").matches("[012]") && !"3".equals(str(t, "passengerStatus"))) != null) {
                    throw new Refusal(409, "您有进行中的行程,请先完成或取消");
                }
                if (Double.isNaN(r.d("latitude")) || Double.isNaN(r.d("longitude")) || r.s("startPosition").isEmpty() || r.s("endPosition").isEmpty()) {
                    throw new Refusal(400, "地址错误,请重新选取");
                }
                JsonObject trip = newTrip(user, "1", r.s("startPosition"), r.s("endPosition"));
                trip.addProperty("status", "0");
                trip.addProperty("count", "1");
                trip.addProperty("startLatitude", r.s("latitude"));
                trip.addProperty("startLongitude", r.s("longitude"));
                trip.addProperty("endLatitude", r.s("endLatitude"));
                trip.addProperty("endLongitude", r.s("endLongitude"));
                trip.addProperty("_polls", 0);
                assign(trip);
                r.msg = "呼叫成功,正在通知附近的司机";
                JsonObject sub = new JsonObject();
                sub.addProperty("id", str(trip, "tripId"));
                return sub;
            }
            case "passenger/taxi/getTripByPolling": {
                JsonObject trip = trip(r.s("tripId"), user(r));
                if ("0".equals(str(trip, "status"))) {
                    assign(trip);
                    int polls = trip.get("_polls").getAsInt() + 1;
                    trip.addProperty("_polls", polls);
                    if (trip.has("_taxiId") && polls >= 2) {
                        // 司机接单
                        trip.addProperty("status", "1");
                        trip.addProperty("_accepted", true);
                        push(trip, "taxi_take", "司机已接单,正在赶来接您");
                    }
                }
                if (!trip.has("_accepted")) {
                    pause(1000);
                }
                JsonObject out = new JsonObject();
                out.addProperty("notificationCount", trip.has("_notified") ? trip.get("_notified").getAsInt() : 0);
                out.addProperty("taxiTakeTrip", trip.has("_accepted"));
                out.add("tripAndCarInfoDTO", info(trip));
                return out;
            }
            case "passenger/taxi/getDriverLocation": {
                JsonObject user = user(r);
                JsonObject taxi = first("taxis", t -> str(t.getAsJsonObject("driver"), "registerUserId").equals(r.s("driverId")));
                if (taxi == null) {
                    throw new Refusal(404, "司机不存在");
                }
                // 司机正在接送本用户时,每问一次车就开近一些
                JsonObject trip = first("trips", t -> own(t, user) && str(t, "tripId").equals(str(taxi, "trip")));
                if (trip != null) {
                    drive(trip, taxi);
                }
                JsonObject out = new JsonObject();
                out.addProperty("latitude", taxi.get("lat").getAsString());
                out.addProperty("longitude", taxi.get("lng").getAsString());
                return out;
            }
            case "passenger/taxi/getTripInfo":
                return info(trip(r.s("id"), user(r)));
            case "passenger/taxi/cancelSubscribe":
                cancel(trip(r.s("subId"), user(r)));
                r.msg = "已取消呼叫";
                return null;
            case "passenger/taxi/cancelTrip":
            case "passenger/deba/cancelTrip":
                return info(cancel(trip(r.s("tripId"), user(r))));
            case "passenger/taxi/aboard": {
                JsonObject user = user(r);
                JsonObject taxi = first("taxis", t -> str(t.getAsJsonObject("car"), "carId").equals(r.s("carId")));
                JsonObject trip = taxi == null ? null : first("trips", t -> own(t, user) && str(t, "tripId").equals(str(taxi, "trip")));
                if (trip == null) {
                    throw new Refusal(404, "没有该车的行程");
                }
                if (!"1".equals(str(trip, "status"))) {
                    throw new Refusal(400, "0".equals(str(trip, "status")) ? "司机尚未接单" : "当前行程状态不能上车");
                }
                // 乘客上车:司机就在乘客身边
                double[] at = pickup(trip);
                taxi.addProperty("lat", at[0]);
                taxi.addProperty("lng", at[1]);
                trip.addProperty("status", "2");
                trip.addProperty("passengerStatus", "2");
                return info(trip);
            }
            case "passenger/myInfo/getMyTrips": {
                JsonObject user = user(r);
                List<JsonObject> mine = filter("trips", t -> own(t, user) && t.has("_accepted"));
                Collections.reverse(mine);
                List<JsonObject> infos = new ArrayList<>();
                for (JsonObject t : mine) {
                    infos.add(info(t));
                }
                return page(infos, r.i("start", 0), r.i("limit", 10));
            }
            // ---- 顺风车 ----
            case "passenger/deba/findDebaTrips": {
                List<JsonObject> found = filter("debaLines", l -> l.get("seats").getAsInt() > 0
                        && place(r.s("startAddr"), l, "startAddress", "_from") && place(r.s("endAddr"), l, "endAddress", "_to"));
                found.sort(Comparator.comparing(l -> str(l.getAsJsonObject("debaLineTripDTO"), "actionTime")));
                JsonArray out = new JsonArray();
                for (JsonObject l : slice(found, (r.i("page", 1) - 1) * 10, 10)) {
                    out.add(lineInfo(l));
                }
                return out;
            }
            case "passenger/deba/subscribe": {
                JsonObject user = user(r);
                JsonObject line = first("debaLines", l -> str(l.getAsJsonObject("debaLineTripDTO"), "lineTripId").equals(r.s("lineTripId")));
                if (line == null) {
                    throw new Refusal(404, "该顺风车行程不存在");
                }
                int count = r.i("count", 0);
                int seats = line.get("seats").getAsInt();
                if (count <= 0) {
                    throw new Refusal(400, "请输入乘车人数");
                }
                if (count > seats) {
                    throw new Refusal(400, "余座不足,仅剩" + seats + "座");
                }
                line.addProperty("seats", seats - count);
                JsonObject dto = line.getAsJsonObject("debaLineTripDTO");
                JsonObject trip = newTrip(user, "2", str(dto, "startAddress"), str(dto, "endAddress"));
                trip.addProperty("status", "2");
                trip.addProperty("count", String.valueOf(count));
                trip.addProperty("amount", String.format("%.2f", Double.parseDouble(str(dto, "price")) * count));
                trip.addProperty("_lineTripId", str(dto, "lineTripId"));
                trip.addProperty("_accepted", true);
                r.msg = "预约成功";
                return info(trip);
            }
            case "passenger/deba/getTripInfo":
                return info(trip(r.s("tripId"), user(r)));
            case "passenger/deba/aboard": {
                JsonObject trip = trip(r.s("tripId"), user(r));
                if (!"2".equals(str(trip, "status")) || !"1".equals(str(trip, "passengerStatus"))) {
                    throw new Refusal(400, "当前行程状态不能上车");
                }
                trip.addProperty("passengerStatus", "2");
                return info(trip);
            }
            // ---- 投诉、钱包、消息、字典、区域电话、广告、优惠券 ----
            case "common/complaint/getComplaintPage": {
                JsonObject user = user(r);
                List<JsonObject> mine = filter("complaints", c -> own(c, user));
                Collections.reverse(mine);
                return page(mine, (r.i("page", 1) - 1) * 10, 10);
            }
            case "common/complaint/addComplaint": {
                JsonObject user = user(r);
                if (r.s("content").isEmpty()) {
                    throw new Refusal(400, "请输入你遇到的问题");
                }
                JsonObject c = new JsonObject();
                c.addProperty("_userId", str(user, "registerUserId"));
                c.addProperty("content", r.s("content"));
                c.addProperty("createTime", format("yyyy-MM-dd HH:mm:ss", new Date()));
                db.getAsJsonArray("complaints").add(c);
                r.msg = "提交成功,感谢您的反馈";
                return null;
            }
            case "common/purse/getMyPurse": {
                JsonObject out = new JsonObject();
                out.add("purseDTO", purse(user(r)));
                return out;
            }
            case "common/purse/getPurseDetail": {
                JsonObject user = user(r);
                if (first("purses", p -> own(p, user) && str(p, "purseId").equals(r.s("purseId"))) == null) {
                    throw new Refusal(404, "钱包不存在");
                }
                // endTime 按时间筛选,空为不限
                String to = r.s("endTime").isEmpty() ? "\uffff" : r.s("endTime");
                List<JsonObject> mine = filter("walletRecords", w -> str(w, "_purseId").equals(r.s("purseId"))
                        && str(w, "createTime").compareTo(to) <= 0);
                Collections.reverse(mine);
                return page(mine, (r.i("page", 1) - 1) * 10, 10);
            }
            case "common/myMessage/getMyMessage": {
                JsonObject user = user(r);
                List<JsonObject> mine = filter("messages", m -> own(m, user));
                Collections.reverse(mine);
                return page(mine, (r.i("page", 1) - 1) * 10, 10);
            }
            case "common/myMessage/setMessageRead": {
                JsonObject user = user(r);
                JsonObject m = first("messages", x -> own(x, user) && str(x, "id").equals(r.s("messageId")));
                if (m == null) {
                    throw new Refusal(404, "消息不存在");
                }
                m.addProperty("read", true);
                return null;
            }
            case "common/dict/getDictByType":
                return array(filter("dicts", d -> str(d, "_type").equals(r.s("dictKey"))));
            case "common/area/getPhoneByArea": {
                // 区县编码找不到时按所在城市找;没有号码时 data 为空串
                JsonObject phones = db.getAsJsonObject("areaPhones");
                String area = r.s("area");
                String city = area.length() >= 4 ? area.substring(0, 4) + "00" : area;
                return phones.has(area) ? str(phones, area) : phones.has(city) ? str(phones, city) : "";
            }
            case "common/ad/findByClassify": {
                JsonArray out = new JsonArray();
                for (JsonObject ad : list("ads")) {
                    JsonObject o = ad.deepCopy();
                    if (!str(ad, "url").contains("://")) {
                        o.addProperty("url", r.base + str(ad, "url"));
                    }
                    out.add(o);
                }
                return out;
            }
            case "passenger/coupon/effective": {
                JsonObject user = user(r);
                List<JsonObject> mine = filter("coupons", c -> own(c, user) && c.get("status").getAsInt() == 1
                        && c.get("endTime").getAsLong() > System.currentTimeMillis());
                mine.sort(Comparator.comparingLong(c -> c.get("endTime").getAsLong()));
                return page(mine, r.i("start", 0), r.i("limit", 10));
            }
            case "common/pollingGetMessage":
                return poll(r);
            default:
                throw new Refusal(404, "接口不存在:" + path);
        }
    }

    // ---------------------------------------------------------------- 用户

    private JsonObject user(BackendServer.Req r) {
        JsonObject user = byId("users", "registerUserId", tokens.get(r.token));
        if (user == null) {
            throw new Refusal(401, "登录已失效,请重新登录");
        }
        return user;
    }

    private JsonObject byPhone(String phone) {
        return byId("users", "phone", phone);
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Refusal(400, "验证码错误");
        }
        codes.remove(phone);
    }

    private JsonObject login(JsonObject user, BackendServer.Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "registerUserId"));
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.add("registerUserDTO", user);
        r.msg = "登录成功";
        return out;
    }

    /** 验证码登录的新手机号:注册用户,开钱包,发一条欢迎消息 */
    private JsonObject register(String phone) {
        JsonObject user = new JsonObject();
        String id = "u" + (++seq);
        user.addProperty("registerUserId", id);
        user.addProperty("phone", phone);
        user.addProperty("nickname", "用户" + phone.substring(7));
        user.addProperty("headPortrait", "");
        user.addProperty("sex", 0);
        for (String key : new String[]{"age", "trade", "company", "occupation", "personalSignature"}) {
            user.addProperty(key, "");
        }
        db.getAsJsonArray("users").add(user);
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + (++seq));
        m.addProperty("_userId", id);
        m.addProperty("title", "欢迎使用");
        m.addProperty("content", "注册成功,祝您出行愉快。");
        m.addProperty("read", false);
        db.getAsJsonArray("messages").add(m);
        return user;
    }

    private JsonObject purse(JsonObject user) {
        JsonObject purse = first("purses", p -> own(p, user));
        if (purse == null) {
            purse = new JsonObject();
            purse.addProperty("_userId", str(user, "registerUserId"));
            purse.addProperty("purseId", "w" + (++seq));
            purse.addProperty("accountBalance", "0.00");
            db.getAsJsonArray("purses").add(purse);
        }
        return purse;
    }

    // ---------------------------------------------------------------- 行程

    private JsonObject newTrip(JsonObject user, String type, String start, String end) {
        JsonObject trip = new JsonObject();
        trip.addProperty("tripId", "T" + (++seq));
        trip.addProperty("type", type);
        trip.addProperty("passengerStatus", "1");
        trip.addProperty("payStatus", "1");
        trip.addProperty("amount", "");
        trip.addProperty("startAddress", start);
        trip.addProperty("endAddress", end);
        trip.addProperty("subscribeDate", format("yyyy-MM-dd HH:mm:ss", new Date()));
        trip.addProperty("_userId", str(user, "registerUserId"));
        db.getAsJsonArray("trips").add(trip);
        return trip;
    }

    private JsonObject trip(String id, JsonObject user) {
        JsonObject trip = first("trips", t -> own(t, user) && str(t, "tripId").equals(id));
        if (trip == null) {
            throw new Refusal(404, "行程不存在");
        }
        return trip;
    }

    /** 行程回复:DibaTripAndCarInfo 的样子(行程、司机、车、顺风车线路、剩余座位) */
    private JsonObject info(JsonObject trip) {
        JsonObject out = new JsonObject();
        out.add("tripDTO", trip);
        JsonObject taxi = byId("taxis", "id", str(trip, "_taxiId"));
        if (taxi != null && trip.has("_accepted")) {
            out.add("registerUserDTO", taxi.get("driver"));
            out.add("registerCarDTO", taxi.get("car"));
        }
        JsonObject line = first("debaLines", l -> str(l.getAsJsonObject("debaLineTripDTO"), "lineTripId").equals(str(trip, "_lineTripId")));
        if (line != null) {
            JsonObject lineInfo = lineInfo(line);
            lineInfo.add("tripDTO", trip);
            return lineInfo;
        }
        return out;
    }

    private JsonObject lineInfo(JsonObject line) {
        JsonObject out = new JsonObject();
        out.addProperty("count", line.get("seats").getAsString());
        out.add("debaLineTripDTO", line.get("debaLineTripDTO"));
        out.add("registerUserDTO", line.get("registerUserDTO"));
        out.add("registerCarDTO", line.get("registerCarDTO"));
        return out;
    }

    private JsonObject cancel(JsonObject trip) {
        String status = str(trip, "status");
        if ("3".equals(status) || "4".equals(status)) {
            throw new Refusal(400, "3".equals(status) ? "行程已完成,不能取消" : "行程已取消");
        }
        if (str(trip, "passengerStatus").matches("[23]")) {
            throw new Refusal(400, "您已上车,不能取消行程");
        }
        trip.addProperty("status", "4");
        JsonObject taxi = byId("taxis", "id", str(trip, "_taxiId"));
        if (taxi != null) {
            taxi.remove("trip");
        }
        JsonObject line = first("debaLines", l -> str(l.getAsJsonObject("debaLineTripDTO"), "lineTripId").equals(str(trip, "_lineTripId")));
        if (line != null) {
            line.addProperty("seats", line.get("seats").getAsInt() + Integer.parseInt(str(trip, "count")));
        }
        return trip;
    }

    private List<JsonObject> freeTaxis() {
        return filter("taxis", t -> !t.has("trip"));
    }

    /** 给呼叫中的行程派最近的空车;记下通知到的司机数 */
    private void assign(JsonObject trip) {
        if (trip.has("_taxiId")) {
            return;
        }
        List<JsonObject> near = near(freeTaxis(), num(trip, "startLatitude"), num(trip, "startLongitude"), TAXI_KM, t -> t);
        trip.addProperty("_notified", near.size());
        if (!near.isEmpty()) {
            near.get(0).addProperty("trip", str(trip, "tripId"));
            trip.addProperty("_taxiId", str(near.get(0), "id"));
        }
    }

    /** 接人时乘客的位置:乘客最近上传的位置,否则上车点 */
    private double[] pickup(JsonObject trip) {
        JsonObject user = byId("users", "registerUserId", str(trip, "_userId"));
        if (user != null && user.has("_lat")) {
            return new double[]{num(user, "_lat"), num(user, "_lng")};
        }
        return new double[]{num(trip, "startLatitude"), num(trip, "startLongitude")};
    }

    /** 每问一次司机位置,车就朝乘客(接人时)或终点(行程中)开近一半;到终点乘客下车,车费待支付 */
    private void drive(JsonObject trip, JsonObject taxi) {
        if ("1".equals(str(trip, "status"))) {
            double[] at = pickup(trip);
            if (move(taxi, at[0], at[1]) && !trip.has("_arrived")) {
                trip.addProperty("_arrived", true);
                push(trip, "taxi_arrive", "司机已到达上车点,请尽快上车");
            }
        } else if ("2".equals(str(trip, "status"))
                && move(taxi, num(trip, "endLatitude"), num(trip, "endLongitude"))) {
            double km = dist(num(trip, "startLatitude"), num(trip, "startLongitude"), num(trip, "endLatitude"), num(trip, "endLongitude")) / 1000;
            String amount = String.format("%.2f", 13 + Math.max(0, km - 3) * 2.3);
            trip.addProperty("passengerStatus", "3");
            trip.addProperty("amount", amount);
            taxi.remove("trip");
            push(trip, "taxi_complete", "行程已结束,车费" + amount + "元");
        }
    }

    private static boolean move(JsonObject taxi, double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return true;
        }
        double fromLat = taxi.get("lat").getAsDouble();
        double fromLng = taxi.get("lng").getAsDouble();
        boolean there = dist(fromLat, fromLng, lat, lng) < 300;
        taxi.addProperty("lat", there ? lat : Math.round((fromLat + lat) * 500000) / 1e6);
        taxi.addProperty("lng", there ? lng : Math.round((fromLng + lng) * 500000) / 1e6);
        return there;
    }

    // ---------------------------------------------------------------- 通知(长轮询)

    private void push(JsonObject trip, String type, String content) {
        JsonObject event = new JsonObject();
        event.addProperty("activityType", 1);
        event.addProperty("type", type);
        event.addProperty("message", str(trip, "tripId"));
        event.addProperty("content", content);
        events.computeIfAbsent(str(trip, "_userId"), k -> new ArrayList<>()).add(event);
        notifyAll();
    }

    /** 有该用户的通知就立即给出,否则最多等 POLL_MS,仍没有则 data 为 null */
    private Object poll(BackendServer.Req r) {
        long end = System.currentTimeMillis() + POLL_MS;
        while (true) {
            String userId = tokens.get(r.token);
            List<JsonObject> queue = userId == null ? null : events.get(userId);
            if (queue != null && !queue.isEmpty()) {
                return queue.remove(0);
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                user(r);
                return null;
            }
            pause(left);
        }
    }

    private void pause(long ms) {
        try {
            wait(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- 公交换乘

    /** 上车站、下车站都在 2 公里内的线路,按步行距离之和排序;站点为乘坐的一段 */
    private JsonArray busRoutes(double fromLat, double fromLng, double toLat, double toLng) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject line : list("publicCars")) {
            JsonArray stations = line.getAsJsonArray("stations");
            int on = nearestStation(stations, fromLat, fromLng);
            int off = nearestStation(stations, toLat, toLng);
            double walk = dist(fromLat, fromLng, num(stations.get(on).getAsJsonObject(), "latitude"), num(stations.get(on).getAsJsonObject(), "longitude"))
                    + dist(toLat, toLng, num(stations.get(off).getAsJsonObject(), "latitude"), num(stations.get(off).getAsJsonObject(), "longitude"));
            if (on == off || !(walk <= 4000)) {
                continue;
            }
            JsonArray ride = new JsonArray();
            for (int i = on; i != off + Integer.signum(off - on); i += Integer.signum(off - on)) {
                ride.add(stations.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("publicCar", line.get("publicCar"));
            o.add("stations", ride);
            o.addProperty("_walk", walk);
            found.add(o);
        }
        found.sort(Comparator.comparingDouble(o -> o.get("_walk").getAsDouble()));
        return array(found);
    }

    private static int nearestStation(JsonArray stations, double lat, double lng) {
        int best = 0;
        for (int i = 1; i < stations.size(); i++) {
            JsonObject s = stations.get(i).getAsJsonObject();
            JsonObject b = stations.get(best).getAsJsonObject();
            if (dist(lat, lng, num(s, "latitude"), num(s, "longitude")) < dist(lat, lng, num(b, "latitude"), num(b, "longitude"))) {
                best = i;
            }
        }
        return best;
    }

    // ---------------------------------------------------------------- 工具

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> filter(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = list(name);
        out.removeIf(test.negate());
        return out;
    }

    private JsonObject first(String name, Predicate<JsonObject> test) {
        List<JsonObject> found = filter(name, test);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject byId(String name, String key, String value) {
        return value == null || value.isEmpty() ? null : first(name, o -> str(o, key).equals(value));
    }

    private static boolean own(JsonObject o, JsonObject user) {
        return str(o, "_userId").equals(str(user, "registerUserId"));
    }

    /** 同一城市(区划编码前4位);查询未给区域时不限 */
    private static boolean sameCity(String code, String asked) {
        return asked.isEmpty() || code.length() >= 4 && asked.length() >= 4 && code.substring(0, 4).equals(asked.substring(0, 4));
    }

    /** 顺风车地点文字:地址含所填文字,或所填文字含线路城市名 */
    private static boolean place(String text, JsonObject line, String field, String city) {
        return str(line.getAsJsonObject("debaLineTripDTO"), field).contains(text) || text.contains(str(line, city));
    }

    /** 半径 km 内的,按离 (lat,lng) 由近到远;pos 给出带 latitude/longitude(或 lat/lng)的对象 */
    private static List<JsonObject> near(List<JsonObject> items, double lat, double lng, double km,
                                         java.util.function.Function<JsonObject, JsonObject> pos) {
        Map<JsonObject, Double> d = new IdentityHashMap<>();
        for (JsonObject o : items) {
            JsonObject p = pos.apply(o);
            double m = p.has("lat") ? dist(lat, lng, num(p, "lat"), num(p, "lng")) : dist(lat, lng, num(p, "latitude"), num(p, "longitude"));
            if (m <= km * 1000) {
                d.put(o, m);
            }
        }
        List<JsonObject> out = new ArrayList<>(d.keySet());
        out.sort(Comparator.comparingDouble(d::get));
        return out;
    }

    private static double dist(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static JsonObject page(List<JsonObject> all, int start, int limit) {
        JsonObject out = new JsonObject();
        out.add("list", array(slice(all, start, limit)));
        out.addProperty("total", all.size());
        return out;
    }

    /** 从第 start 条起最多 limit 条 */
    private static List<JsonObject> slice(List<JsonObject> all, int start, int limit) {
        return all.subList(Math.min(Math.max(start, 0), all.size()), Math.min(Math.max(start, 0) + limit, all.size()));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            out.add(o);
        }
        return out;
    }

    /** 回复前的深拷贝,去掉 "_" 开头的键 */
    private static JsonElement clean(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(clean(x));
            }
            return out;
        }
        if (!e.isJsonObject()) {
            return e;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (!x.getKey().startsWith("_")) {
                out.add(x.getKey(), clean(x.getValue()));
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (java.text.ParseException e) {
            throw new Refusal(400, "日期格式错误");
        }
    }

    /** 今天起第 days 天的日期(yyyy-MM-dd) */
    private static String inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return format("yyyy-MM-dd", day.getTime());
    }
}
