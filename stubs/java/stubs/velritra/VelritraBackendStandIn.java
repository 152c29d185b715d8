/*
 * Stand-in for the app's backend (the Retrofit service net.VelritraService): an HTTP server on
 * 127.0.0.1 that keeps its state in memory and answers from what it was given or sent before.
 * Replies have the backend's shape: {"code":"200","msg":...,"data":...}; a refusal carries another
 * code and a message. Point the app at it with the system property velritra.host set to
 * baseUrl(). Endpoints are routes keyed by path; route() adds one.
 *
 * Core routes: dictionaries (app/dict/getDict, app/dict/getMultipleDict, app/dict/channel), the
 * home config (smart/app/config/get), the app version (app/version/getVersion), the privacy
 * protocol version and texts (app/version/protocol, app/version/updProtocol, app/protocol), regions
 * (app/region), the SMS code login (app/getCode, then app/login with that code, which hands back
 * the user's app token), the app secret
 * (app/getSecret) and the bound car's status (app/centralControl/carStatus; with no car bound it
 * answers code 100 "没有发现车辆"); the user's garage (app/userCarPage) lists that car on page 1.
 *
 * Sign-in routes: the slider check (app/sliderVerify) accepts a ticket the slider page handed out
 * (passSlider()) and gives a one-use pass token; app/loginCode sends a code for that token, which
 * app/login then takes; app/oneclick signs in with a carrier token (carrierToken()).
 * Store ratings (smart/app/evaluate/*): the self-rating form (setSelfEvaluate()), ratings submitted
 * against it, listed per store, updated and removed by their author (the Authorization header).
 * Also the permission-usage report (app/permission/collectReport), the bike's purchase price
 * (app/ext/preferencesPrice) and the instrument firmware a dashboard lacks
 * (app/firmVersionInfo/getInstrumentOta, from putInstrumentFirmware()).
 * Theme and wallpaper orders (app/appPay/buyPeel, app/appPay/getPeelPayStauts) stay unpaid.
 * The car's records: trips (recordTrip(); app/centralControl/deviceTravel, deviceTravelDetail,
 * deleteDeviceTravel), riding statistics (app/appRiding/getRidingDetail), the last BLE position
 * (app/car/extend/report, getByCarId) and the fence (fence(); app/device/getFenceData,
 * updFenceData). The car's plans: SIM cards and data packages (putSimCard(), putSimPackage();
 * app/sim/*), their orders and the Alipay and WeChat Pay order strings (app/appPay/*), unpaid
 * until markPaid(); and policies (putSurance(); app/carSurance).
 * Platform sign-in (auth/login) swaps a signed-in user's app token (appToken()) for a platform
 * token that lives expire_in seconds (platformTokenLife()); the platform's calls
 * (social/app/userMessage/latestUnread) take it as "Authorization: Bearer" with its clientid, and
 * an unknown or expired token is answered with code 401.
 * The home screen's start calls: a car shared with the signed-in user (app/car/findSharedInfo, from
 * shareCar(); code 100 without a message when there is none) and the cities with service stores
 * (app/stores/cityAll, from putStoreCity()).
 * Files (putFile()) are served under files/, whole or by the byte range a request asks for.
 * The garage, in one place that every route about cars reads: the vehicles it knows (putVehicle(),
 * by code or IMEI; vehicle(), garage()), the rider each is bound to and the car each rider uses
 * (which app/centralControl/carStatus and app/userCarPage answer for a signed-in rider who has
 * cars), code lookup and binding (app/car/getCarInfo, app/car/bikeBind, refused with "-1" for
 * another rider's car and "-2" for one's own), GPS units (putGpsUnit(); fitted at binding or by
 * app/centralControl/changeCenterControl), stores (putStore(); app/car/getStoreInfo,
 * app/ext/saveStoreInfo), units registered to a phone (putExternalUnit(); app/userCarExternal/list
 * and bindCar), the car list, switch, rename and unbind, shares (app/getShareUser, app/shareAdd,
 * shareListPage, shareStop, shareDelete, shareAgain; a shared car is in the other rider's garage
 * and home dialog), owner transfer with a code sent to the buyer's phone (app/carTransfer/*),
 * control watches (putWatch(); app/loginByWatch).
 * Account routes (addAccountRoutes()): WeChat and Alipay sign-in and binding with the codes
 * socialCode() hands out, the profile and its avatar (kept as an object served under obs/), phone
 * change, log out and cancellation.
 * Vehicle control: remote commands to the bound car by its imei (app/device/cmd/start, stop, lock,
 * unlock, search; refused while the car is offline) carried out on the car's status, proximity
 * unlock on and off (app/web/hid/on|off) and the car's function settings
 * (app/car/getCarSysSettings, app/car/carSysSettings), the operator of a shared car
 * (app/car/setCarOperator, operator()) and the phone's GPS reports (app/gpsProducer/reportGps,
 * gpsReports()).
 */
package stubs.velritra;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class VelritraBackendStandIn implements AutoCloseable {

    /**
     * One request: path without the leading slash, query parameters, headers and the JSON body
     * (an empty object when there is none).
     */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final JsonObject body;
        /**
         * The body as it arrived (a multipart upload is not JSON)
         */
        byte[] raw = new byte[0];

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, JsonObject body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    public interface Route {
        /**
         * @return the whole reply object, or a byte[] sent as it is
         */
        Object handle(Request request);
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Request> lastRequests = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, List<Map<String, String>>> dicts = new ConcurrentHashMap<>();
    private final Map<String, Object> config = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> versions = new ConcurrentHashMap<>();
    private final Map<String, String> protocols = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> regions = new ConcurrentHashMap<>();
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private volatile int protocolVersion;
    private volatile String protocolContent = "";
    private volatile Integer agreedProtocolVersion;
    private volatile Map<String, Object> carStatus;
    private final String secret;
    private final Map<String, String> sliderTickets = new ConcurrentHashMap<>();
    private final Set<String> captchaPassTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> carrierTokens = new ConcurrentHashMap<>();
    private volatile Map<String, Object> selfEvaluate;
    private final List<Map<String, Object>> evaluations = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> awarded = ConcurrentHashMap.newKeySet();
    private final AtomicInteger evaluationIds = new AtomicInteger();
    private final Map<String, List<String>> permissionReports = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> purchasePrices = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> instrumentFirmware = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> peelOrders = new ConcurrentHashMap<>();
    private final AtomicInteger peelOrderIds = new AtomicInteger();
    private final Map<String, String> appTokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> sharedCars = new ConcurrentHashMap<>();
    private final List<Map<String, String>> storeCities = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Object[]> platformTokens = new ConcurrentHashMap<>();
    private final Map<String, List<String>> circleMessages = new ConcurrentHashMap<>();
    private volatile int platformExpireIn = 7200;
    private volatile int platformRefreshExpireIn = 604800;

    /**
     * Listens on 127.0.0.1; a port of 0 takes a free one.
     */
    public VelritraBackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        byte[] secretBytes = new byte[16];
        random.nextBytes(secretBytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : secretBytes) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        secret = hex.toString();
        addBatteryAndFirmwareRoutes();
        server.createContext("/", this::serve);
        addCoreRoutes();
        addGarageRoutes();
        addAccountRoutes();
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * "METHOD path" of each request, in order
     */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /**
     * The last request to this path, as it arrived (header names as the server spells them:
     * "Authorization", "Clientid", "Forward-service-ip"); null when none came
     */
    public Request lastRequest(String path) {
        return lastRequests.get(path);
    }

    // ---- state a test or run sets up ----

    public void putDictItem(String dictName, String label, String value) {
        Map<String, String> item = new LinkedHashMap<>();
        List<Map<String, String>> items = dicts.computeIfAbsent(dictName, k -> Collections.synchronizedList(new ArrayList<>()));
        item.put("id", dictName + "_" + (items.size() + 1));
        item.put("label", label);
        item.put("value", value);
        items.add(item);
    }

    public void putConfig(String key, Object value) {
        config.put(key, value);
    }

    public void setVersion(String platform, String versionCode, String versionName, String content, String downloadUrl) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("versionCode", versionCode);
        version.put("versionName", versionName);
        version.put("content", content);
        version.put("downloadUrl", downloadUrl);
        versions.put(platform, version);
    }

    public void setProtocol(int version, String content) {
        protocolVersion = version;
        protocolContent = content;
    }

    public void putProtocolText(String title, String text) {
        protocols.put(title, text);
    }

    public void putRegion(String parentId, String id, String name) {
        Map<String, String> region = new LinkedHashMap<>();
        region.put("id", id);
        region.put("name", name);
        regions.computeIfAbsent(parentId, k -> Collections.synchronizedList(new ArrayList<>())).add(region);
    }

    /**
     * The code last sent to this phone, as the SMS would carry it; null when none was sent
     */
    public String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    /**
     * The status of the bound car as the app reads it; null means no car is bound
     */
    public void setCarStatus(Map<String, Object> status) {
        carStatus = status == null ? null : new LinkedHashMap<>(status);
    }

    /**
     * A slider solved on the captcha page: the ticket and randstr that page hands the app
     */
    public String[] passSlider() {
        String ticket = randomHex(8);
        String randstr = randomHex(4);
        sliderTickets.put(ticket, randstr);
        return new String[]{ticket, randstr};
    }

    /**
     * The token the carrier's one-tap sign-in gives for this phone
     */
    public String carrierToken(String phone) {
        String token = randomHex(16);
        carrierTokens.put(token, phone);
        return token;
    }

    /**
     * The self-rating form the stores offer; awardNum empty means no points for it
     */
    public void setSelfEvaluate(String evaluateId, String title, String awardNum, String... tagNames) {
        Map<String, Object> form = new LinkedHashMap<>();
        List<Map<String, String>> tags = new ArrayList<>();
        for (String name : tagNames) {
            Map<String, String> tag = new LinkedHashMap<>();
            tag.put("tagName", name);
            tag.put("tagScore", "0");
            tags.add(tag);
        }
        form.put("evaluateId", evaluateId);
        form.put("evaluateTitle", title);
        form.put("evaluateTags", tags);
        form.put("awardNum", awardNum);
        selfEvaluate = form;
    }

    /**
     * Scenario codes reported for this uid, in order
     */
    public List<String> permissionReports(String uid) {
        List<String> codes = permissionReports.get(uid);
        return codes == null ? new ArrayList<>() : new ArrayList<>(codes);
    }

    public Map<String, String> purchasePrice(String frame) {
        return purchasePrices.get(frame);
    }

    /**
     * A firmware package for instruments of this model; type -1 rootfs, -2 kernel, -3 ui, -4 mcu
     */
    public void putInstrumentFirmware(String model, int type, String versionName, String downloadUrl, String fileHash, boolean force) {
        List<Map<String, Object>> items = instrumentFirmware.computeIfAbsent(model, k -> Collections.synchronizedList(new ArrayList<>()));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", items.size() + 1);
        item.put("model", model);
        item.put("type", type);
        item.put("versionName", versionName);
        item.put("versionFullName", versionName);
        item.put("fileName", downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1));
        item.put("isUpdate", 1);
        item.put("isForceUpdate", force ? 1 : 0);
        item.put("downloadUrl", downloadUrl);
        item.put("fileHash", fileHash);
        items.add(item);
    }

    /**
     * The app token of a user signed in with this phone; one is issued when there is none
     */
    public String appToken(String phone) {
        String uid = users.computeIfAbsent(phone, p -> String.valueOf(100000 + users.size() + 1));
        for (Map.Entry<String, String> e : appTokens.entrySet()) {
            if (e.getValue().equals(uid)) {
                return e.getKey();
            }
        }
        String token = randomHex(16);
        appTokens.put(token, uid);
        return token;
    }

    /**
     * Seconds that platform tokens issued from now on live (expire_in, refresh_expire_in)
     */
    public void platformTokenLife(int expireIn, int refreshExpireIn) {
        platformExpireIn = expireIn;
        platformRefreshExpireIn = refreshExpireIn;
    }

    /**
     * An unread circle message for this user
     */
    public void addCircleMessage(String phone, String title) {
        String uid = users.computeIfAbsent(phone, p -> String.valueOf(100000 + users.size() + 1));
        circleMessages.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>())).add(title);
    }

    /**
     * A car another owner shares with the user of this phone, waiting for the home screen to show it
     */
    public void shareCar(String phone, String carId, String carName) {
        String uid = users.computeIfAbsent(phone, p -> String.valueOf(100000 + users.size() + 1));
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("carId", carId);
        car.put("carName", carName);
        sharedCars.put(uid, car);
    }

    /**
     * A city that has service stores
     */
    public void putStoreCity(String id, String name, String pinyin) {
        Map<String, String> city = new LinkedHashMap<>();
        city.put("id", id);
        city.put("name", name);
        city.put("cityPinyin", pinyin);
        storeCities.add(city);
    }

    public String secret() {
        return secret;
    }

    public Integer agreedProtocolVersion() {
        return agreedProtocolVersion;
    }

    // ---- replies ----

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "200");
        reply.put("msg", "操作成功");
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> okNoData(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "200");
        reply.put("msg", msg);
        return reply;
    }

    public static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private void addCoreRoutes() {
        route("app/dict/getDict", r -> {
            List<Map<String, String>> items = dicts.get(String.valueOf(r.param("dictName")));
            return ok(items == null ? new ArrayList<>() : items);
        });
        route("app/dict/getMultipleDict", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            JsonElement names = r.body.get("dictNameList");
            if (names != null && names.isJsonArray()) {
                for (JsonElement name : names.getAsJsonArray()) {
                    List<Map<String, String>> items = dicts.get(name.getAsString());
                    data.put(name.getAsString(), items == null ? new ArrayList<>() : items);
                }
            }
            return ok(data);
        });
        route("app/dict/channel", r -> {
            List<Map<String, String>> channels = new ArrayList<>();
            List<Map<String, String>> items = dicts.get("channel");
            if (items != null) {
                synchronized (items) {
                    for (Map<String, String> item : items) {
                        Map<String, String> channel = new LinkedHashMap<>();
                        channel.put("id", item.get("value"));
                        channel.put("name", item.get("label"));
                        channels.add(channel);
                    }
                }
            }
            return ok(channels);
        });
        route("smart/app/config/get", r -> ok(new LinkedHashMap<>(config)));
        route("app/version/getVersion", r -> {
            Map<String, Object> version = versions.get(String.valueOf(r.param("platform")));
            return version == null ? fail("100", "版本信息不存在") : ok(version);
        });
        route("app/version/protocol", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("protocolVersion", protocolVersion);
            data.put("protocolContent", protocolContent);
            return ok(data);
        });
        route("app/version/updProtocol", r -> {
            String version = r.param("protocolVersion");
            if (version == null) {
                return fail("100", "协议版本不能为空");
            }
            agreedProtocolVersion = Integer.valueOf(version);
            return okNoData("操作成功");
        });
        route("app/protocol", r -> {
            String text = protocols.get(String.valueOf(r.param("title")));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", text == null ? "100" : "200");
            reply.put("data", text);
            return reply;
        });
        route("app/region", r -> {
            List<Map<String, String>> items = regions.get(String.valueOf(r.param("pid")));
            return ok(items == null ? new ArrayList<>() : items);
        });
        route("app/getSecret", r -> ok(secret));
        route("app/centralControl/carStatus", r -> {
            Map<String, Object> status = user(r) == null || usingCar(user(r)) == null ? carStatus : usingCar(user(r));
            return status == null ? fail("100", "没有发现车辆") : ok(status);
        });
        route("app/userCarPage", r -> {
            Map<String, Object> status = carStatus;
            List<Map<String, Object>> cars = new ArrayList<>();
            String pageIndex = r.param("nowPageIndex");
            if (user(r) != null && !garageOf(user(r)).isEmpty()) {
                return garagePage(garageOf(user(r)), r);
            }
            if (status != null && "1".equals(pageIndex)) {
                cars.add(status);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", status == null ? 0 : 1);
            page.put("pages", 1);
            page.put("nowPageIndex", Integer.valueOf(pageIndex));
            page.put("hasNext", false);
            page.put("pageData", cars);
            return ok(page);
        });
        route("app/getCode", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail("100", "手机号格式错误");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            sentCodes.put(phone, code);
            return okNoData("验证码已发送");
        });
        route("app/login", r -> {
            String phone = r.param("phone");
            String smsCode = r.param("smsCode");
            String sent = phone == null ? null : sentCodes.get(phone);
            if (sent == null) {
                return fail("100", "请先获取验证码");
            }
            if (!sent.equals(smsCode)) {
                return fail("100", "验证码错误");
            }
            sentCodes.remove(phone);
            return ok(signIn(phone));
        });
        route("app/sliderVerify", r -> {
            String ticket = r.param("ticket");
            String randstr = ticket == null ? null : sliderTickets.get(ticket);
            if (randstr == null || !randstr.equals(r.param("randstr"))) {
                return fail("100", "滑块验证失败");
            }
            sliderTickets.remove(ticket);
            String token = randomHex(16);
            captchaPassTokens.add(token);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("captchaCode", "1");
            data.put("captchaMsg", "验证通过");
            data.put("captchaPassToken", token);
            data.put("captchaPassTokenExpireIn", 300);
            data.put("passed", true);
            return ok(data);
        });
        route("app/loginCode", r -> {
            String token = r.param("captchaPassToken");
            if (token == null || !captchaPassTokens.remove(token)) {
                return fail("100", "请先完成滑块验证");
            }
            return routes.get("app/getCode").handle(r);
        });
        route("app/oneclick", r -> {
            String token = r.param("token");
            String phone = token == null ? null : carrierTokens.remove(token);
            return phone == null ? fail("100", "一键登录token无效") : ok(signIn(phone));
        });
        addEvaluateRoutes();
        addPeelRoutes();
        addPlatformRoutes();
        addServiceRoutes();
        addControlRoutes();
        addCarRecordRoutes();
        addPlanRoutes();
        addVehicleSettingRoutes();
        addNfcCardRoutes();
        addNetworkingRoutes();
        route("app/car/findSharedInfo", r -> {
            String uid = appTokens.get(author(r));
            Map<String, Object> car = uid == null ? null : sharedCars.get(uid);
            return car == null ? fail("100", null) : ok(car);
        });
        route("app/stores/cityAll", r -> ok(new ArrayList<>(storeCities)));
        route("app/permission/collectReport", r -> {
            String uid = r.param("uid");
            JsonElement codes = r.body.get("scenarioCodeList");
            if (uid == null || uid.isEmpty()) {
                return fail("100", "用户id不能为空");
            }
            if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) {
                return fail("100", "场景编码不能为空");
            }
            List<String> list = permissionReports.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>()));
            for (JsonElement code : codes.getAsJsonArray()) {
                list.add(code.getAsString());
            }
            return okNoData("操作成功");
        });
        route("app/ext/preferencesPrice", r -> {
            for (String key : new String[]{"frame", "carType", "coding", "price", "storeCode", "typeId", "specCode"}) {
                String value = r.param(key);
                if (value == null || value.isEmpty()) {
                    return fail("100", key + "不能为空");
                }
            }
            if (!r.param("price").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(r.param("price")) <= 0) {
                return fail("100", "购买价格格式错误");
            }
            Map<String, String> record = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                record.put(e.getKey(), e.getValue().getAsString());
            }
            purchasePrices.put(r.param("frame"), record);
            return okNoData("提交成功");
        });
        route("app/firmVersionInfo/getInstrumentOta", r -> {
            String[][] installed = {{"-1", "tftRootfsVersion"}, {"-2", "tftKernelVersion"}, {"-3", "tftUiVersion"}, {"-4", "tftMcuVersion"}};
            List<Map<String, Object>> updates = new ArrayList<>();
            List<Map<String, Object>> items = instrumentFirmware.get(String.valueOf(r.param("tftModel")));
            if (items != null) {
                synchronized (items) {
                    for (Map<String, Object> item : items) {
                        for (String[] part : installed) {
                            if (part[0].equals(String.valueOf(item.get("type"))) && !item.get("versionName").equals(r.param(part[1]))) {
                                updates.add(item);
                            }
                        }
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isFirmUpdate", !updates.isEmpty());
            data.put("updateList", updates);
            return ok(data);
        });
    }

    // ---- vehicle control ----

    private final Map<String, Map<String, String>> carSysSettings = new ConcurrentHashMap<>();
    private final List<Map<String, String>> gpsReports = Collections.synchronizedList(new ArrayList<>());
    private volatile String operator;

    /**
     * The operator flag last reported for the bound car ("1" riding, "0" not); null when none came
     */
    public String operator() {
        return operator;
    }

    /**
     * The phone's GPS reports, in order, as they arrived
     */
    public List<Map<String, String>> gpsReports() {
        synchronized (gpsReports) {
            return new ArrayList<>(gpsReports);
        }
    }

    private void addControlRoutes() {
        for (String command : new String[]{"start", "stop", "lock", "unlock", "search"}) {
            route("app/device/cmd/" + command, r -> {
                Map<String, Object> status = boundCarByImei(r.param("imei"));
                if (status == null) {
                    return fail("100", "设备不存在");
                }
                if (!"true".equals(String.valueOf(status.get("online")))) {
                    return fail("100", "车辆不在线");
                }
                switch (command) {
                    case "start":
                        status.put("acc", "1");
                        status.put("defenceStatus", "0");
                        break;
                    case "stop":
                        status.put("acc", "0");
                        break;
                    case "lock":
                        status.put("defenceStatus", "1");
                        status.put("acc", "0");
                        break;
                    case "unlock":
                        status.put("defenceStatus", "0");
                        break;
                    default:
                        break;
                }
                return okNoData("指令已下发");
            });
        }
        for (String[] hid : new String[][]{{"on", "1"}, {"off", "0"}}) {
            route("app/web/hid/" + hid[0], r -> {
                Map<String, Object> status = boundCarByImei(r.param("imei"));
                if (status == null) {
                    return fail("100", "设备不存在");
                }
                settingsOf(String.valueOf(status.get("carId"))).put("inductiveUnlocking", hid[1]);
                return okNoData("操作成功");
            });
        }
        route("app/car/getCarSysSettings", r -> {
            Map<String, Object> status = carStatus;
            if (status == null || !String.valueOf(status.get("carId")).equals(r.param("carId"))) {
                return fail("100", "车辆不存在");
            }
            return ok(new LinkedHashMap<>(settingsOf(r.param("carId"))));
        });
        route("app/car/carSysSettings", r -> {
            Map<String, Object> status = carStatus;
            if (status == null || !String.valueOf(status.get("carId")).equals(r.param("carId"))) {
                return fail("100", "车辆不存在");
            }
            String[][] allowed = {{"location", "[01]"}, {"trajectory", "[01]"}, {"inductiveUnlocking", "[01]"}, {"sensitiveness", "[0-5]"}};
            for (String[] key : allowed) {
                String value = r.param(key[0]);
                if (value == null || !value.matches(key[1])) {
                    return fail("100", key[0] + "参数错误");
                }
            }
            Map<String, String> settings = settingsOf(r.param("carId"));
            for (String[] key : allowed) {
                settings.put(key[0], r.param(key[0]));
            }
            return okNoData("设置成功");
        });
        route("app/car/setCarOperator", r -> {
            Map<String, Object> status = carStatus;
            if (status == null || !String.valueOf(status.get("carId")).equals(r.param("carId"))) {
                return fail("100", "车辆不存在");
            }
            operator = r.param("operatorFlag");
            return okNoData("操作成功");
        });
        route("app/gpsProducer/reportGps", r -> {
            if (boundCarByImei(r.param("imei")) == null) {
                return fail("100", "设备不存在");
            }
            Map<String, String> report = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                report.put(e.getKey(), e.getValue().getAsString());
            }
            gpsReports.add(report);
            return okNoData("上报成功");
        });
    }

    /**
     * The bound car's status when this is its imei or its GPS imei; null otherwise
     */
    private Map<String, Object> boundCarByImei(String imei) {
        Map<String, Object> status = carStatus;
        if (status == null || imei == null) {
            return null;
        }
        return imei.equals(status.get("imei")) || imei.equals(status.get("imeiGps")) ? status : null;
    }

    /**
     * A car's function settings; a car never set has location, trajectory and sensitivity 2 on,
     * proximity unlock off
     */
    private Map<String, String> settingsOf(String carId) {
        return carSysSettings.computeIfAbsent(carId, k -> {
            Map<String, String> settings = new ConcurrentHashMap<>();
            settings.put("location", "1");
            settings.put("trajectory", "1");
            settings.put("inductiveUnlocking", "0");
            settings.put("sensitiveness", "2");
            return settings;
        });
    }

    // ---- vehicle settings per controller model ----

    private final Map<String, Map<String, Object>> abilities = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> keyParts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> ecus = new ConcurrentHashMap<>();
    private final Map<String, String> unlockPasswords = new ConcurrentHashMap<>();
    private final Map<String, String> keyCodes = new ConcurrentHashMap<>();

    /**
     * A key fob's QR code as its maker issued it, with its kind ("0" or "1", the pairing command
     * the app sends for it)
     */
    public void putKeyCode(String code, String type) {
        keyCodes.put(code, type);
    }

    /**
     * The limit record of the controller on the car with this frame number: num controller
     * changes made out of 2, and activateAgain (0 while it may be activated again)
     */
    public void putEcu(String vin, int num, int activateAgain) {
        Map<String, Object> ecu = new ConcurrentHashMap<>();
        ecu.put("num", num);
        ecu.put("isActivate", 0);
        ecu.put("activateAgain", activateAgain);
        ecus.put(vin, ecu);
    }

    /**
     * The unlock password last saved for this imei; null when none was
     */
    public String unlockPassword(String imei) {
        return unlockPasswords.get(imei);
    }

    private void addVehicleSettingRoutes() {
        route("app/car/getAbility", r -> {
            Map<String, Object> ability = r.param("imei") == null ? null : abilities.get(r.param("imei"));
            if (ability == null && boundCarByImei(r.param("imei")) != null) {
                return ok(Collections.singletonMap("imei", r.param("imei")));
            }
            return ability == null ? fail("100", "未查询到车辆能力") : ok(new LinkedHashMap<>(ability));
        });
        route("app/car/setAbility", r -> {
            if (boundCarByImei(r.param("imei")) == null) {
                return fail("100", "设备不存在");
            }
            Map<String, Object> ability = abilities.computeIfAbsent(r.param("imei"), k -> new ConcurrentHashMap<>());
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !"imei".equals(e.getKey())) {
                    ability.put(e.getKey(), e.getValue().getAsJsonPrimitive().isNumber() ? e.getValue().getAsInt() : e.getValue().getAsString());
                }
            }
            return ok(new LinkedHashMap<>(ability));
        });
        route("app/ext/ecu/get", r -> {
            Map<String, Object> ecu = r.param("vin") == null ? null : ecus.get(r.param("vin"));
            return ecu == null ? fail("100", "未查询到控制器") : ok(new LinkedHashMap<>(ecu));
        });
        route("app/ext/ecu/save", r -> {
            Map<String, Object> ecu = r.param("vin") == null ? null : ecus.get(r.param("vin"));
            if (ecu == null) {
                return fail("100", "未查询到控制器");
            }
            if (r.param("num") != null) {
                int num = Integer.parseInt(r.param("num"));
                if (num > 2 || num != (Integer) ecu.get("num") + 1) {
                    return fail("100", "更换控制器次数已用完");
                }
                ecu.put("num", num);
            }
            if (r.param("isActivate") != null) {
                ecu.put("isActivate", Integer.parseInt(r.param("isActivate")));
            }
            if (r.param("activateAgain") != null) {
                ecu.put("activateAgain", Integer.parseInt(r.param("activateAgain")));
            }
            return okNoData("保存成功");
        });
        route("app/centralControl/listParts", r -> ok(partsOf(r.param("imei"))));
        route("app/centralControl/saveParts", r -> {
            String imei = r.param("imei");
            String code = r.param("code");
            if (boundCarByImei(imei) == null) {
                return fail("100", "设备不存在");
            }
            if (code == null || code.isEmpty() || r.param("id") == null) {
                return fail("100", "钥匙信息不能为空");
            }
            List<Map<String, Object>> parts = keyParts.computeIfAbsent(imei, k -> Collections.synchronizedList(new ArrayList<>()));
            synchronized (parts) {
                if (parts.stream().anyMatch(p -> code.equalsIgnoreCase(String.valueOf(p.get("code"))))) {
                    return fail("100", "该钥匙已添加");
                }
                if (parts.size() >= 4) {
                    return fail("100", "钥匙数量已满");
                }
                Map<String, Object> part = new LinkedHashMap<>();
                part.put("id", r.param("id"));
                part.put("imei", imei);
                part.put("code", code);
                part.put("prop", r.param("prop") == null ? null : Integer.valueOf(r.param("prop")));
                part.put("keyIndex", r.param("keyIndex") == null ? null : Integer.valueOf(r.param("keyIndex")));
                part.put("keyCount", r.param("keyCount") == null ? null : Integer.valueOf(r.param("keyCount")));
                part.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                parts.add(part);
            }
            return okNoData("添加成功");
        });
        route("app/centralControl/checkParts", r -> {
            String code = r.param("code");
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("key", code);
            boolean used = keyParts.values().stream().anyMatch(parts -> new ArrayList<>(parts).stream().anyMatch(p -> p.get("code").equals(code)));
            check.put("type", code == null || !keyCodes.containsKey(code) ? "-1" : used ? "-2" : keyCodes.get(code));
            return ok(check);
        });
        route("app/centralControl/deleteParts", r -> {
            List<Map<String, Object>> parts = keyParts.get(String.valueOf(r.param("imei")));
            boolean removed = parts != null && parts.removeIf(p -> p.get("id").equals(r.param("id")));
            return removed ? okNoData("删除成功") : fail("100", "钥匙不存在");
        });
        route("app/centralControl/savePasswordUnlock", r -> {
            if (boundCarByImei(r.param("imei")) == null) {
                return fail("100", "设备不存在");
            }
            String password = r.param("password");
            if (password == null || !password.matches("\\d{4,8}")) {
                return fail("100", "密码格式错误");
            }
            unlockPasswords.put(r.param("imei"), password);
            return okNoData("保存成功");
        });
        route("app/car/bikeBindAgain", r -> {
            Map<String, Object> record = ownCar(r, r.param("carId"));
            if (record == null) {
                return fail("100", "无权修改该车辆");
            }
            if (r.param("mac") == null || r.param("mac").isEmpty()) {
                return fail("100", "中控信息不能为空");
            }
            record.put("mac", r.param("mac"));
            record.put("btname", String.valueOf(r.param("bltName")));
            Map<String, Object> bound = new LinkedHashMap<>();
            bound.put("carId", record.get("carId"));
            bound.put("mac", record.get("mac"));
            bound.put("btname", record.get("btname"));
            return ok(bound);
        });
        route("app/car/bindAgain", r -> {
            Map<String, Object> record = ownCar(r, r.param("carId"));
            if (record == null) {
                return fail("100", "无权修改该车辆");
            }
            if (r.param("mac") == null || r.param("mac").isEmpty() || r.param("imei") == null) {
                return fail("100", "中控信息不能为空");
            }
            record.put("mac", r.param("mac"));
            record.put("btname", String.valueOf(r.param("bltName")));
            record.put("imei", r.param("imei"));
            Map<String, Object> bound = new LinkedHashMap<>();
            bound.put("carId", record.get("carId"));
            bound.put("mac", record.get("mac"));
            bound.put("btname", record.get("btname"));
            return ok(bound);
        });
        route("app/centralControl/syncMacByQgj", r -> {
            // the rider's car with this IMEI takes the controller's MAC
            String uid = user(r);
            Map<String, Object> record = vehicles.values().stream().filter(v -> uid != null && uid.equals(v.get("userId"))
                    && r.param("imei") != null && r.param("imei").equals(v.get("imei"))).findFirst().orElse(null);
            if (record == null || r.param("mac") == null || r.param("mac").isEmpty()) {
                return fail("100", "车辆不存在");
            }
            record.put("mac", r.param("mac"));
            return okNoData("同步成功");
        });
        route("app/centralControl/delNetLink", r -> {
            Map<String, Object> status = boundCarByImei(r.param("imeiBt"));
            if (r.param("imeiBt") == null && r.param("imeiGps") != null) {
                // by the module alone: it leaves the car it is networked with, unless that is another rider's;
                // a module linked to no car has none to drop
                status = carOfModule(r.param("imeiGps"));
                if (status == null) {
                    return okNoData("解除组网成功");
                }
                if (status.get("userId") != null && !status.get("userId").equals(user(r))) {
                    status = null;
                }
            }
            if (status == null || r.param("imeiGps") == null || !r.param("imeiGps").equals(status.get("imeiGps"))) {
                return fail("100", "组网关系不存在");
            }
            status.remove("imeiGps");
            status.put("isGps", 0);
            return okNoData("解除组网成功");
        });
        route("app/centralControl/delByImei", r -> {
            Map<String, Object> status = boundCarByImei(r.param("imei"));
            if (status == null) {
                return fail("100", "设备不存在");
            }
            // the unlock password's record, deleted after the car dropped its copy
            unlockPasswords.remove(r.param("imei"));
            return okNoData("删除成功");
        });
        // the unlock password as the QGJ settings page reads it back
        route("app/centralControl/getPasswordByImei", r -> {
            if (boundCarByImei(r.param("imei")) == null) {
                return fail("100", "设备不存在");
            }
            String password = unlockPasswords.get(r.param("imei"));
            Map<String, Object> unlock = new LinkedHashMap<>();
            unlock.put("isUse", password == null ? 0 : 1);
            unlock.put("password", password);
            return ok(unlock);
        });
    }

    private List<Map<String, Object>> partsOf(String imei) {
        List<Map<String, Object>> parts = imei == null ? null : keyParts.get(imei);
        if (parts == null) {
            return new ArrayList<>();
        }
        synchronized (parts) {
            return new ArrayList<>(parts);
        }
    }

    private void addPlatformRoutes() {
        route("auth/login", r -> {
            String token = r.param("token");
            String uid = token == null ? null : appTokens.get(token);
            if (uid == null || !token.equals(r.headers.get("Authorization"))) {
                return fail("401", "登录已失效，请重新登录");
            }
            long now = System.currentTimeMillis();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("scope", "app");
            data.put("openid", uid);
            data.put("access_token", randomHex(16));
            data.put("refresh_token", randomHex(16));
            data.put("expire_in", String.valueOf(platformExpireIn));
            data.put("refresh_expire_in", String.valueOf(platformRefreshExpireIn));
            data.put("client_id", "velritra-app");
            platformTokens.put((String) data.get("access_token"), new Object[]{uid, now + platformExpireIn * 1000L, data.get("client_id")});
            return ok(data);
        });
        route("social/app/userMessage/latestUnread", r -> {
            String uid = platformUser(r);
            if (uid == null) {
                return fail("401", "令牌已过期");
            }
            List<String> messages = circleMessages.get(uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", messages == null || messages.isEmpty() ? "" : messages.get(messages.size() - 1));
            data.put("unreadCount", String.valueOf(messages == null ? 0 : messages.size()));
            return ok(data);
        });
    }

    /**
     * The user of a live platform token sent as "Bearer" with its client id; null otherwise
     */
    private String platformUser(Request r) {
        String auth = r.headers.get("Authorization");
        Object[] token = auth == null || !auth.startsWith("Bearer ") ? null : platformTokens.get(auth.substring(7));
        if (token == null || System.currentTimeMillis() >= (Long) token[1] || !token[2].equals(r.headers.get("Clientid"))) {
            return null;
        }
        return (String) token[0];
    }

    // ---- NFC cards of a car's controller: its reader's factory and added cards ----

    /** the most added cards one reader takes */
    private static final int NFC_USER_CARDS = 5;
    private final Map<String, JsonObject> nfcCards = new ConcurrentHashMap<>();

    /**
     * The cards kept for the reader nfcSn on the bound car of this imei: a reader never saved has
     * none
     */
    private JsonObject nfcCardsOf(String imei, String nfcSn) {
        JsonObject kept = nfcCards.get(imei + "/" + nfcSn);
        if (kept != null) {
            return kept.deepCopy();
        }
        JsonObject cards = new JsonObject();
        cards.addProperty("imei", imei);
        cards.addProperty("nfcSn", nfcSn);
        cards.addProperty("maxNumber", NFC_USER_CARDS);
        JsonObject content = new JsonObject();
        content.add("preKeys", new com.google.gson.JsonArray());
        content.add("userKeys", new com.google.gson.JsonArray());
        cards.add("content", content);
        return cards;
    }

    private void addNfcCardRoutes() {
        route("app/centralControl/getNFCByQgj", r -> {
            if (boundCarByImei(r.param("imei")) == null) {
                return fail("100", "设备不存在");
            }
            if (r.param("nfcSn") == null || r.param("nfcSn").isEmpty()) {
                return fail("100", "NFC模块编号不能为空");
            }
            return ok(nfcCardsOf(r.param("imei"), r.param("nfcSn")));
        });
        route("app/centralControl/setNFCByQgj", r -> {
            String imei = r.param("imei");
            String nfcSn = r.param("nfcSn");
            if (boundCarByImei(imei) == null) {
                return fail("100", "设备不存在");
            }
            if (nfcSn == null || nfcSn.isEmpty()) {
                return fail("100", "NFC模块编号不能为空");
            }
            JsonObject cards = nfcCardsOf(imei, nfcSn);
            JsonElement content = r.body.get("content");
            if (content != null && content.isJsonObject()) {
                JsonObject kept = cards.getAsJsonObject("content");
                for (String[] list : new String[][]{{"preKeys", "isUsed"}, {"userKeys", "name"}}) {
                    JsonElement given = content.getAsJsonObject().get(list[0]);
                    if (given != null && given.isJsonArray()) {
                        com.google.gson.JsonArray keptCards = new com.google.gson.JsonArray();
                        for (JsonElement card : given.getAsJsonArray()) {
                            JsonObject keptCard = new JsonObject();
                            keptCard.add("slot", card.getAsJsonObject().get("slot"));
                            keptCard.add(list[1], card.getAsJsonObject().get(list[1]));
                            keptCards.add(keptCard);
                        }
                        kept.add(list[0], keptCards);
                    }
                }
            }
            nfcCards.put(imei + "/" + nfcSn, cards);
            return ok(cards.deepCopy());
        });
    }

    // ---- the garage: the vehicles the backend knows, who bound them, shares, transfers, watches ----

    /** Each vehicle by carId: what putVehicle() gave, with its rider (userId) and name once bound. */
    private final Map<String, Map<String, Object>> vehicles = new ConcurrentHashMap<>();
    /** The car each rider (uid) uses. */
    private final Map<String, String> usingCars = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> shares = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> watches = new ConcurrentHashMap<>();
    private final Set<String> gpsUnits = ConcurrentHashMap.newKeySet();
    private final Map<String, Map<String, String>> stores = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> externalUnits = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger carIds = new AtomicInteger(1000);

    /**
     * A vehicle the backend knows by its code (frame) or IMEI, e.g. frame, carName, modelType,
     * isTelligence, isBluetooth, imei, mac, btname; the carId it gets is returned
     */
    public String putVehicle(Map<String, Object> vehicle) {
        Map<String, Object> record = new ConcurrentHashMap<>(vehicle);
        String carId = String.valueOf(record.computeIfAbsent("carId", k -> String.valueOf(carIds.incrementAndGet())));
        vehicles.put(carId, record);
        return carId;
    }

    /** The vehicle as the backend holds it now (its rider is userId); null when unknown */
    public Map<String, Object> vehicle(String carId) {
        Map<String, Object> record = vehicles.get(carId);
        return record == null ? null : new LinkedHashMap<>(record);
    }

    /** The uid of the user of this phone; one is made for a phone not seen before */
    public String uid(String phone) {
        return users.computeIfAbsent(phone, p -> String.valueOf(100000 + users.size() + 1));
    }

    /** The cars in the garage of this phone's user: own cars, then cars shared with them */
    public List<Map<String, Object>> garage(String phone) {
        return garageOf(uid(phone));
    }

    /** A GPS unit (its IMEI) the backend knows, to be fitted to a car */
    public void putGpsUnit(String imei) {
        gpsUnits.add(imei);
    }

    /** Why a unit can't go on a car: unknown, or on another one; null when it can */
    private String unitRefusal(String imei) {
        if (imei == null || !gpsUnits.contains(imei)) {
            return "设备IMEI不存在";
        }
        for (Map<String, Object> record : vehicles.values()) {
            if (imei.equals(record.get("imei"))) {
                return "该设备已绑定其他车辆";
            }
        }
        return null;
    }

    /** A store riders buy from, found by its code */
    public void putStore(String storeCode, String storeId, String storeName) {
        Map<String, String> store = new LinkedHashMap<>();
        store.put("storeCode", storeCode);
        store.put("storeId", storeId);
        store.put("storeName", storeName);
        stores.put(storeCode, store);
    }

    /**
     * A control unit an outside channel registered to a rider's phone, waiting to be fitted to a
     * car (app/userCarExternal/list, then bindCar); its id is returned
     */
    public int putExternalUnit(String phone, String imei) {
        Map<String, Object> unit = new LinkedHashMap<>();
        unit.put("id", carIds.incrementAndGet());
        unit.put("phone", phone);
        unit.put("imei", imei);
        unit.put("notify", 3);
        unit.put("isBind", 0);
        externalUnits.add(unit);
        return (Integer) unit.get("id");
    }

    /** A control watch the backend knows; nobody has logged in with it */
    public void putWatch(String watchId) {
        watches.put(watchId, "");
    }

    /** The uid of the user logged in with this watch; "" before that, null for an unknown watch */
    public String watchUser(String watchId) {
        return watches.get(watchId);
    }

    private List<Map<String, Object>> garageOf(String uid) {
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Map<String, Object> record : vehicles.values()) {
            if (uid.equals(record.get("userId"))) {
                cars.add(garageRow(record, uid, false));
            }
        }
        cars.sort((a, b) -> String.valueOf(a.get("carId")).compareTo(String.valueOf(b.get("carId"))));
        synchronized (shares) {
            for (Map<String, Object> share : shares) {
                Map<String, Object> record = vehicles.get(String.valueOf(share.get("carId")));
                if (uid.equals(share.get("shareUserId")) && shareActive(share) && record != null) {
                    cars.add(garageRow(record, uid, true));
                }
            }
        }
        return cars;
    }

    private Map<String, Object> garageRow(Map<String, Object> record, String uid, boolean shared) {
        Map<String, Object> row = new LinkedHashMap<>(record);
        row.put("shareCarFlag", shared);
        row.put("isUsing", String.valueOf(record.get("carId")).equals(usingCars.get(uid)));
        row.put("isBindingCar", true);
        int count = 0;
        synchronized (shares) {
            for (Map<String, Object> share : shares) {
                count += share.get("carId").equals(record.get("carId")) && shareActive(share) ? 1 : 0;
            }
        }
        row.put("shareCount", count);
        return row;
    }

    /** The car the user uses: the one chosen, else the first in the garage; null with none */
    private Map<String, Object> usingCar(String uid) {
        List<Map<String, Object>> cars = garageOf(uid);
        for (Map<String, Object> car : cars) {
            if (Boolean.TRUE.equals(car.get("isUsing"))) {
                return car;
            }
        }
        return cars.isEmpty() ? null : cars.get(0);
    }

    /** The signed-in user of a request (its app token); null when none */
    private String user(Request r) {
        return appTokens.get(author(r));
    }

    private Map<String, Object> ownCar(Request r, String carId) {
        Map<String, Object> record = carId == null ? null : vehicles.get(carId);
        String uid = user(r);
        return record != null && uid != null && uid.equals(record.get("userId")) ? record : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean shareActive(Map<String, Object> share) {
        return "0".equals(shareStatus(share));
    }

    /** 0 sharing, 1 stopped, 2 expired */
    private static String shareStatus(Map<String, Object> share) {
        if (!"0".equals(share.get("status"))) {
            return String.valueOf(share.get("status"));
        }
        return String.valueOf(share.get("invalidTime")).compareTo(now()) > 0 ? "0" : "2";
    }

    private Map<String, Object> shareRow(Map<String, Object> share) {
        Map<String, Object> row = new LinkedHashMap<>(share);
        String status = shareStatus(share);
        row.put("status", status);
        row.put("statusNm", "0".equals(status) ? "分享中" : "1".equals(status) ? "已停止" : "已过期");
        Map<String, Object> record = vehicles.get(String.valueOf(share.get("carId")));
        row.put("carNickName", record == null ? null : record.get("carNickName"));
        for (Map.Entry<String, String> u : users.entrySet()) {
            if (u.getValue().equals(share.get("shareUserId"))) {
                row.put("phone", u.getKey());
                row.put("nickName", u.getKey());
            }
        }
        return row;
    }

    private Map<String, Object> ownShare(Request r) {
        String uid = user(r);
        synchronized (shares) {
            for (Map<String, Object> share : shares) {
                if (share.get("userCarShareId").equals(r.param("userCarShareId")) && share.get("userId").equals(uid)) {
                    return share;
                }
            }
        }
        return null;
    }

    /** A page of the garage (app/userCarPage), narrowed to a frame or to the cars shared with a phone */
    private Map<String, Object> garagePage(List<Map<String, Object>> cars, Request r) {
        String frame = r.param("frame");
        String sharedWith = r.param("shareUserPhone") == null ? null : users.get(r.param("shareUserPhone"));
        cars.removeIf(car -> frame != null && !String.valueOf(car.get("frame")).contains(frame));
        if (r.param("shareUserPhone") != null) {
            cars.removeIf(car -> {
                synchronized (shares) {
                    for (Map<String, Object> s : shares) {
                        if (s.get("carId").equals(car.get("carId")) && s.get("shareUserId").equals(sharedWith) && shareActive(s)) {
                            return false;
                        }
                    }
                }
                return true;
            });
        }
        int index = Integer.parseInt(String.valueOf(r.param("nowPageIndex")));
        int size = r.param("pageSize") == null ? 5 : Integer.parseInt(r.param("pageSize"));
        int from = Math.max(0, (index - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", cars.size());
        page.put("pages", (cars.size() + size - 1) / size);
        page.put("nowPageIndex", index);
        page.put("pageSize", size);
        page.put("hasNext", from + size < cars.size());
        page.put("pageData", from >= cars.size() ? new ArrayList<>() : cars.subList(from, Math.min(cars.size(), from + size)));
        return ok(page);
    }

    private void addGarageRoutes() {
        route("app/car/getCarInfo", r -> {
            String code = r.param("barCode");
            for (Map<String, Object> record : vehicles.values()) {
                if (code != null && !code.isEmpty() && (code.equals(record.get("frame")) || code.equals(record.get("imei")))) {
                    return ok(new LinkedHashMap<>(record));
                }
            }
            return fail("100", "未查询到该车辆信息");
        });
        route("app/car/bikeBind", r -> {
            String uid = user(r);
            Map<String, Object> record = r.param("carId") == null ? null : vehicles.get(r.param("carId"));
            for (Map<String, Object> v : vehicles.values()) {
                if (record == null && r.param("frame") != null && r.param("frame").equals(v.get("frame"))) {
                    record = v;
                }
            }
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            if (record == null) {
                return fail("100", "车辆不存在");
            }
            synchronized (record) {
                if (uid.equals(record.get("userId"))) {
                    return fail("100", "-2");
                }
                if (record.containsKey("userId")) {
                    return fail("100", "-1");
                }
                String imei = r.param("imei");
                if (imei != null && !imei.isEmpty() && !imei.equals(record.get("imei"))) {
                    String refusal = unitRefusal(imei);
                    if (refusal != null) {
                        return fail("100", refusal);
                    }
                    record.put("imei", imei);
                }
                record.put("userId", uid);
                record.put("carNickName", String.valueOf(record.getOrDefault("carName", "")));
                Map<String, Object> passwords = new LinkedHashMap<>();
                passwords.put("main", String.format("%06d", random.nextInt(1000000)));
                passwords.put("children", List.of(String.format("%06d", random.nextInt(1000000)), String.format("%06d", random.nextInt(1000000))));
                record.put("passwordInfo", passwords);
            }
            usingCars.put(uid, String.valueOf(record.get("carId")));
            return ok(new LinkedHashMap<>(record));
        });
        route("app/car/getStoreInfo", r -> {
            Map<String, String> store = r.param("storeCode") == null ? null : stores.get(r.param("storeCode"));
            if (store == null) {
                store = new LinkedHashMap<>();
                store.put("storeCode", "");
                store.put("storeId", "");
                store.put("storeName", "");
            }
            return ok(store);
        });
        route("app/ext/saveStoreInfo", r -> {
            Map<String, String> store = r.param("storeCode") == null ? null : stores.get(r.param("storeCode"));
            Map<String, Object> record = null;
            for (Map<String, Object> v : vehicles.values()) {
                if (String.valueOf(v.get("frame")).equals(r.param("vin")) && user(r) != null && user(r).equals(v.get("userId"))) {
                    record = v;
                }
            }
            if (store == null || !store.get("storeId").equals(r.param("storeId"))) {
                return fail("100", "门店不存在");
            }
            if (record == null) {
                return fail("100", "车辆不存在");
            }
            record.put("storeCode", store.get("storeCode"));
            record.put("storeName", store.get("storeName"));
            Map<String, Object> data = new LinkedHashMap<>(store);
            data.put("vin", r.param("vin"));
            data.put("uid", user(r));
            for (Map.Entry<String, String> u : users.entrySet()) {
                if (u.getValue().equals(user(r))) {
                    data.put("uphone", u.getKey());
                    data.put("username", u.getKey());
                }
            }
            return ok(data);
        });
        route("app/userCarExternal/list", r -> {
            List<Map<String, Object>> units = new ArrayList<>();
            synchronized (externalUnits) {
                for (Map<String, Object> unit : externalUnits) {
                    if (unit.get("phone").equals(r.param("phone")) && String.valueOf(unit.get("isBind")).equals(r.param("isbind"))) {
                        units.add(new LinkedHashMap<>(unit));
                    }
                }
            }
            return ok(units);
        });
        route("app/userCarExternal/bindCar", r -> {
            String uid = user(r);
            Map<String, Object> unit = null;
            synchronized (externalUnits) {
                for (Map<String, Object> u : externalUnits) {
                    if (String.valueOf(u.get("id")).equals(r.param("id")) && uid != null && uid.equals(users.get(u.get("phone")))) {
                        unit = u;
                    }
                }
            }
            Map<String, Object> record = null;
            for (Map<String, Object> v : vehicles.values()) {
                if (r.param("frame") != null && r.param("frame").equals(v.get("frame"))) {
                    record = v;
                }
            }
            if (unit == null || !"0".equals(String.valueOf(unit.get("isBind")))) {
                return fail("100", "设备不存在或已绑定");
            }
            if (record == null) {
                return fail("100", "车辆不存在");
            }
            if (record.containsKey("userId")) {
                return fail("100", "该车辆已被其他用户绑定");
            }
            record.put("imei", unit.get("imei"));
            record.put("userId", uid);
            record.put("carNickName", String.valueOf(record.getOrDefault("carName", "")));
            unit.put("isBind", 1);
            usingCars.put(uid, String.valueOf(record.get("carId")));
            return okNoData("绑定成功");
        });
        route("app/userCarList", r -> {
            String uid = user(r);
            List<Map<String, Object>> cars = uid == null ? new ArrayList<>() : garageOf(uid);
            if (!"true".equals(r.param("containShare"))) {
                cars.removeIf(car -> Boolean.TRUE.equals(car.get("shareCarFlag")));
            }
            return ok(cars);
        });
        route("app/centralControl/changeUsingCar", r -> {
            String uid = user(r);
            for (Map<String, Object> car : uid == null ? new ArrayList<Map<String, Object>>() : garageOf(uid)) {
                if (car.get("carId").equals(r.param("carId"))) {
                    usingCars.put(uid, r.param("carId"));
                    return okNoData("切换成功");
                }
            }
            return fail("100", "车辆不在车库中");
        });
        route("app/centralControl/changeCenterControl", r -> {
            Map<String, Object> record = ownCar(r, r.param("carId"));
            if (record == null) {
                return fail("100", "无权更换该车辆的中控");
            }
            String refusal = unitRefusal(r.param("imei"));
            if (refusal != null) {
                return fail("100", refusal);
            }
            record.put("imei", r.param("imei"));
            return okNoData("更换成功");
        });
        route("app/car/updateCarInfo", r -> {
            Map<String, Object> record = ownCar(r, r.param("carId"));
            if (record == null) {
                return fail("100", "无权修改该车辆");
            }
            String name = r.param("carNickName");
            if (name == null && r.param("perfectStatus") != null) {
                record.put("perfectStatus", r.param("perfectStatus"));
                return ok(new LinkedHashMap<>(record));
            }
            if (name == null || name.trim().isEmpty()) {
                return fail("100", "车辆名称不能为空");
            }
            record.put("carNickName", name);
            return okNoData("修改成功");
        });
        route("app/car/bikeUnbind", r -> {
            String uid = user(r);
            String carId = r.param("carId");
            if ("2".equals(r.param("unbindType"))) {
                boolean removed = shares.removeIf(s -> s.get("carId").equals(carId) && s.get("shareUserId").equals(uid));
                return removed ? okNoData("解绑成功") : fail("100", "未找到分享车辆");
            }
            Map<String, Object> record = ownCar(r, carId);
            if (record == null) {
                return fail("100", "无权解绑该车辆");
            }
            record.remove("userId");
            record.remove("passwordInfo");
            shares.removeIf(s -> s.get("carId").equals(carId));
            usingCars.remove(uid, carId);
            return okNoData("解绑成功");
        });
        route("app/getShareUser", r -> {
            String phone = r.param("phone");
            String uid = phone == null ? null : users.get(phone);
            if (uid == null) {
                return fail("100", "该手机号未注册");
            }
            if (uid.equals(user(r))) {
                return fail("100", "不能分享给自己");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shareUserId", uid);
            data.put("shareNickName", phone);
            data.put("phone", phone);
            return ok(data);
        });
        route("app/shareAdd", r -> {
            Map<String, Object> record = ownCar(r, r.param("carId"));
            String shareUid = r.param("shareUserId");
            if (record == null) {
                return fail("100", "只有车主可以分享车辆");
            }
            if (shareUid == null || !users.containsValue(shareUid) || shareUid.equals(record.get("userId"))) {
                return fail("100", "分享用户不存在");
            }
            synchronized (shares) {
                for (Map<String, Object> share : shares) {
                    if (share.get("carId").equals(record.get("carId")) && share.get("shareUserId").equals(shareUid) && shareActive(share)) {
                        return fail("100", "该车辆已分享给此用户");
                    }
                }
                Map<String, Object> share = new LinkedHashMap<>();
                share.put("userCarShareId", String.valueOf(carIds.incrementAndGet()));
                share.put("carId", record.get("carId"));
                share.put("userId", record.get("userId"));
                share.put("shareUserId", shareUid);
                share.put("shareRequestTime", now());
                share.put("invalidTime", r.param("invalidTime"));
                share.put("status", "0");
                share.put("isDel", "0");
                shares.add(share);
            }
            Map<String, Object> shown = new LinkedHashMap<>();
            shown.put("carId", record.get("carId"));
            shown.put("carName", record.get("carNickName"));
            sharedCars.put(shareUid, shown);
            return okNoData("分享成功");
        });
        route("app/shareListPage", r -> {
            String uid = user(r);
            int index = Integer.parseInt(String.valueOf(r.param("nowPageIndex")));
            int size = Integer.parseInt(String.valueOf(r.param("pageSize")));
            List<Map<String, Object>> rows = new ArrayList<>();
            int accepted = 0;
            synchronized (shares) {
                for (Map<String, Object> share : shares) {
                    if (share.get("userId").equals(uid)) {
                        rows.add(shareRow(share));
                        accepted += shareActive(share) ? 1 : 0;
                    }
                }
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("nowPageIndex", String.valueOf(index));
            list.put("pageSize", String.valueOf(size));
            list.put("total", String.valueOf(rows.size()));
            list.put("pageData", index * size >= rows.size() ? new ArrayList<>() : rows.subList(index * size, Math.min(rows.size(), (index + 1) * size)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("total", String.valueOf(rows.size()));
            data.put("accept", String.valueOf(accepted));
            return ok(data);
        });
        route("app/shareStop", r -> {
            Map<String, Object> share = ownShare(r);
            if (share == null || !shareActive(share)) {
                return fail("100", "分享不存在或已结束");
            }
            share.put("status", "1");
            return ok(shareRow(share));
        });
        route("app/shareDelete", r -> {
            Map<String, Object> share = ownShare(r);
            if (share == null) {
                return fail("100", "分享不存在");
            }
            shares.remove(share);
            share.put("isDel", "1");
            return ok(shareRow(share));
        });
        route("app/shareAgain", r -> {
            Map<String, Object> share = ownShare(r);
            String invalidTime = r.param("invalidTime");
            if (share == null || shareActive(share)) {
                return fail("100", "分享不存在或仍在分享中");
            }
            if (invalidTime == null || invalidTime.compareTo(now()) <= 0) {
                return fail("100", "分享有效期须晚于当前时间");
            }
            share.put("status", "0");
            share.put("shareRequestTime", now());
            share.put("invalidTime", invalidTime);
            return ok(shareRow(share));
        });
        route("app/carTransfer/sendVerCode", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail("100", "手机号格式错误");
            }
            sentCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return okNoData("验证码已发送");
        });
        route("app/carTransfer/transfer", r -> {
            String phone = r.param("phone");
            String sent = phone == null ? null : sentCodes.get(phone);
            Map<String, Object> record = ownCar(r, r.param("carId"));
            if (sent == null || !sent.equals(r.param("code"))) {
                return fail("100", "验证码错误");
            }
            if (record == null) {
                return fail("100", "只有车主可以过户车辆");
            }
            String newOwner = uid(phone);
            if (newOwner.equals(record.get("userId"))) {
                return fail("100", "不能过户给自己");
            }
            sentCodes.remove(phone);
            usingCars.remove(String.valueOf(record.get("userId")), String.valueOf(record.get("carId")));
            shares.removeIf(s -> s.get("carId").equals(record.get("carId")));
            record.put("userId", newOwner);
            return okNoData("过户成功");
        });
        route("app/loginByWatch", r -> {
            String watchId = r.param("watchId");
            String uid = user(r);
            if (watchId == null || !watches.containsKey(watchId)) {
                return fail("100", "未识别的手表");
            }
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            watches.put(watchId, uid);
            return okNoData("手表登录成功");
        });
    }

    private Map<String, Object> signIn(String phone) {
        boolean known = users.containsKey(phone);
        String uid = users.computeIfAbsent(phone, p -> String.valueOf(100000 + users.size() + 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", uid);
        data.put("phoneBanded", true);
        data.put("userName", phone);
        data.put("uphone", phone);
        data.put("infoPerfected", known);
        data.put("token", appToken(phone));
        return data;
    }

    /**
     * A rating's author is the Authorization header of the request that submitted it.
     */
    /**
     * Theme and wallpaper ("peel") orders: app/appPay/buyPeel opens an order for the product and
     * hands back the payment parameters of its channel; app/appPay/getPeelPayStauts answers the
     * order's state. There is no payment service here, so an order stays unpaid (payState 0).
     */
    private void addPeelRoutes() {
        route("app/appPay/buyPeel", r -> {
            for (String key : new String[]{"carid", "uid", "payType", "ordeType"}) {
                String value = r.param(key);
                if (value == null || value.isEmpty()) {
                    return fail("100", key + "不能为空");
                }
            }
            String no = "P" + System.currentTimeMillis() + peelOrderIds.incrementAndGet();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("no", no);
            order.put("addTime", now);
            order.put("updateTime", now);
            order.put("payment", r.param("uid"));
            order.put("category", r.param("ordeType"));
            order.put("statements", r.param("payType"));
            order.put("state", 0);
            order.put("payState", 0);
            order.put("quantity", 1);
            peelOrders.put(no, order);
            String nonce = Integer.toHexString(random.nextInt());
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, Object> payRes = new LinkedHashMap<>();
            payRes.put("body", "out_trade_no=" + no + "&subject=" + r.param("payType") + "&channel=" + r.param("uid"));
            payRes.put("packageValue", "Sign=WXPay");
            payRes.put("partnerId", r.param("sku") == null ? "" : r.param("sku"));
            payRes.put("prepayId", no);
            payRes.put("nonceStr", nonce);
            payRes.put("timeStamp", timeStamp);
            payRes.put("sign", Integer.toHexString((no + nonce + timeStamp + secret).hashCode()));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("payRes", payRes);
            detail.put("orderDetail", order);
            return ok(detail);
        });
        route("app/appPay/getPeelPayStauts", r -> {
            Map<String, Object> order = peelOrders.get(String.valueOf(r.param("orderNo")));
            return order == null ? fail("100", "订单不存在") : ok(order);
        });
    }

    private void addEvaluateRoutes() {
        route("smart/app/evaluate/getSelfEvaluateInfo", r -> {
            Map<String, Object> form = selfEvaluate;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("selfEvaluateStatus", form != null);
            if (form != null) {
                data.put("evaluateId", form.get("evaluateId"));
                data.put("evaluateTitle", form.get("evaluateTitle"));
                data.put("evaluateTags", form.get("evaluateTags"));
                data.put("existAward", !"".equals(form.get("awardNum"))
                        && !awarded.contains(author(r) + "|" + form.get("evaluateId")));
            }
            return ok(data);
        });
        route("smart/app/evaluate/submitSelfEvaluateInfo", r -> {
            Map<String, Object> form = selfEvaluate;
            if (form == null || !form.get("evaluateId").equals(r.param("evaluateId"))) {
                return fail("100", "评价不存在");
            }
            String store = r.param("storeCode");
            if (store == null || store.isEmpty()) {
                return fail("100", "门店不能为空");
            }
            String refusal = checkScore(r);
            if (refusal != null) {
                return fail("100", refusal);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(evaluationIds.incrementAndGet()));
            row.put("storeCode", store);
            row.put("author", author(r));
            row.put("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            fillEvaluation(row, r);
            evaluations.add(row);
            boolean award = !"".equals(form.get("awardNum")) && awarded.add(author(r) + "|" + form.get("evaluateId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("awardNum", award ? form.get("awardNum") : "");
            data.put("awardStatus", award);
            return ok(data);
        });
        route("smart/app/evaluate/pageStoreEvaluateInfo", r -> {
            int pageNum;
            int pageSize;
            try {
                pageNum = Integer.parseInt(String.valueOf(r.param("pageNum")));
                pageSize = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
            } catch (NumberFormatException e) {
                return fail("100", "分页参数错误");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (evaluations) {
                for (Map<String, Object> e : evaluations) {
                    if (e.get("storeCode").equals(r.param("storeCode"))) {
                        Map<String, Object> row = new LinkedHashMap<>(e);
                        boolean own = row.remove("author").equals(author(r));
                        row.remove("storeCode");
                        row.put("editStatus", own);
                        row.put("deleteStatus", own);
                        rows.add(row);
                    }
                }
            }
            if ("1".equals(r.param("evaluateSort"))) {
                Collections.reverse(rows);
            }
            int from = Math.max(0, (pageNum - 1) * pageSize);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + pageSize)));
            data.put("total", rows.size());
            return ok(data);
        });
        route("smart/app/evaluate/updateEvaluateInfo", r -> {
            Map<String, Object> row = ownEvaluation(r);
            if (row == null) {
                return fail("100", "评价不存在或无权修改");
            }
            String refusal = checkScore(r);
            if (refusal != null) {
                return fail("100", refusal);
            }
            fillEvaluation(row, r);
            return ok(row.get("id"));
        });
        route("smart/app/evaluate/removeEvaluateInfo", r -> {
            Map<String, Object> row = ownEvaluation(r);
            if (row == null) {
                return fail("100", "评价不存在或无权删除");
            }
            evaluations.remove(row);
            return ok(true);
        });
    }

    private static String author(Request r) {
        return String.valueOf(r.headers.get("Authorization"));
    }

    private static String checkScore(Request r) {
        String score = r.param("comprehensiveScore");
        if (score == null || !score.matches("[1-5]")) {
            return "请为门店星级打分";
        }
        JsonElement tags = r.body.get("evaluateTags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement tag : tags.getAsJsonArray()) {
                JsonElement tagScore = tag.getAsJsonObject().get("tagScore");
                if (tagScore == null || !tagScore.getAsString().matches("[1-5]")) {
                    return "请评价" + tag.getAsJsonObject().get("tagName").getAsString();
                }
            }
        }
        return null;
    }

    private void fillEvaluation(Map<String, Object> row, Request r) {
        row.put("comprehensiveScore", r.param("comprehensiveScore"));
        row.put("evaluateTags", r.body.get("evaluateTags"));
        row.put("evaluateContent", r.param("evaluateContent"));
        row.put("anonymitySubmit", r.param("anonymitySubmit"));
        row.put("evaluateOssIds", r.param("evaluateImg"));
        row.put("evaluateImgs", r.param("evaluateImg") == null ? null : ossUrls.get(r.param("evaluateImg")));
    }

    private Map<String, Object> ownEvaluation(Request r) {
        synchronized (evaluations) {
            for (Map<String, Object> row : evaluations) {
                if (row.get("id").equals(r.param("id")) && row.get("author").equals(author(r))) {
                    return row;
                }
            }
        }
        return null;
    }

    // ---- the car's records: trips and riding statistics ----

    private final Map<String, Map<String, Object>> trips = new ConcurrentHashMap<>();
    private final AtomicInteger tripIds = new AtomicInteger();
    private final List<String[]> pageStays = Collections.synchronizedList(new ArrayList<>());

    /**
     * A trip the car's GPS reported: one point every intervalSeconds from startTime
     * ("yyyy-MM-dd HH:mm:ss"), each {latitude, longitude, speed km/h}; its id
     */
    public String recordTrip(String frame, String startTime, int intervalSeconds, double[]... points) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start;
        try {
            start = format.parse(startTime).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(startTime);
        }
        List<Map<String, String>> reports = new ArrayList<>();
        double metres = 0;
        double maxSpeed = 0;
        for (int i = 0; i < points.length; i++) {
            Map<String, String> report = new LinkedHashMap<>();
            report.put("heading", "0");
            report.put("lat", String.valueOf(points[i][0]));
            report.put("lng", String.valueOf(points[i][1]));
            report.put("reportTime", format.format(new Date(start + i * intervalSeconds * 1000L)));
            report.put("speed", String.valueOf(points[i][2]));
            report.put("starsNum", "12");
            reports.add(report);
            maxSpeed = Math.max(maxSpeed, points[i][2]);
            if (i > 0) {
                metres += distance(points[i - 1][0], points[i - 1][1], points[i][0], points[i][1]);
            }
        }
        int seconds = (points.length - 1) * intervalSeconds;
        String id = String.valueOf(tripIds.incrementAndGet());
        Map<String, Object> trip = new LinkedHashMap<>();
        trip.put("frame", frame);
        trip.put("deviceTravelId", id);
        trip.put("startTime", startTime);
        trip.put("endTime", format.format(new Date(start + seconds * 1000L)));
        trip.put("mileage", String.valueOf(Math.round(metres)));
        trip.put("averageSpeed", String.format(java.util.Locale.ROOT, "%.1f", seconds == 0 ? 0 : metres / seconds * 3.6));
        trip.put("maxSpeed", String.valueOf(maxSpeed));
        trip.put("hours", String.valueOf(seconds / 3600));
        trip.put("min", String.valueOf(seconds / 60 % 60));
        trip.put("sec", String.valueOf(seconds % 60));
        trip.put("seconds", seconds);
        trip.put("points", reports);
        trips.put(id, trip);
        return id;
    }

    public boolean hasTrip(String id) {
        return trips.containsKey(id);
    }

    /**
     * Pages the app reported having shown: {page name, seconds}
     */
    public List<String[]> pageStays() {
        synchronized (pageStays) {
            return new ArrayList<>(pageStays);
        }
    }

    /**
     * Metres between two WGS-84 points on a sphere of the earth's mean radius
     */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private List<Map<String, Object>> tripsOf(String frame) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> trip : trips.values()) {
            if (trip.get("frame").equals(frame)) {
                list.add(trip);
            }
        }
        list.sort((a, b) -> ((String) b.get("startTime")).compareTo((String) a.get("startTime")));
        return list;
    }

    private static Map<String, Object> tripRow(Map<String, Object> trip) {
        Map<String, Object> row = new LinkedHashMap<>(trip);
        row.remove("frame");
        row.remove("seconds");
        row.remove("points");
        return row;
    }

    private final Map<String, Map<String, String>> bleReports = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> fences = new ConcurrentHashMap<>();

    /**
     * The fence of this car as the backend keeps it: switch, radius (hundreds of metres),
     * bounds (metres) and the daily window
     */
    public Map<String, String> fence(String carId) {
        return fences.computeIfAbsent(carId, id -> {
            Map<String, String> fence = new LinkedHashMap<>();
            fence.put("fenceSwitch", "0");
            fence.put("fenceRadius", "5");
            fence.put("fenceRadiusMin", "100");
            fence.put("fenceRadiusMax", "1000");
            fence.put("fenceTimeFr", "00:00");
            fence.put("fenceTimeTo", "23:59");
            return fence;
        });
    }

    /**
     * null unless the request names the bound car
     */
    private String boundCarId(Request r) {
        Map<String, Object> status = carStatus;
        String carId = r.param("carId");
        return status != null && carId != null && carId.equals(String.valueOf(status.get("carId"))) ? carId : null;
    }

    /**
     * The period key of a trip's start as the app writes it: yyyyMMdd for days, yyyyMM and the
     * week of the year (weeks from Monday, the first one whole) for weeks, yyyyMM for months
     */
    private static String periodKey(String startTime, String model) {
        String day = startTime.substring(0, 4) + startTime.substring(5, 7) + startTime.substring(8, 10);
        if ("days".equals(model)) {
            return day;
        }
        if ("months".equals(model)) {
            return day.substring(0, 6);
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.clear();
        calendar.set(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(4, 6)) - 1, Integer.parseInt(day.substring(6)));
        return day.substring(0, 6) + String.format("%02d", calendar.get(java.util.Calendar.WEEK_OF_YEAR));
    }

    /**
     * Riding statistics of a period; a trip under 50 metres is not counted. Carbon saved is
     * 0.171 kg a kilometre, and a tree takes up 5.023 kg a day.
     */
    private static Map<String, Object> ridingDetail(List<Map<String, Object>> trips, String model, String key) {
        long total = 0;
        long metres = 0;
        long seconds = 0;
        int count = 0;
        double maxSpeed = 0;
        for (Map<String, Object> trip : trips) {
            long mileage = Long.parseLong((String) trip.get("mileage"));
            if (mileage < 50) {
                continue;
            }
            total += mileage;
            String start = (String) trip.get("startTime");
            boolean inPeriod = "weeks".equals(model)
                    ? periodKey(start, model).substring(0, 4).equals(key.substring(0, 4)) && periodKey(start, model).substring(6).equals(key.substring(6))
                    : periodKey(start, model).equals(key);
            if (inPeriod) {
                metres += mileage;
                seconds += (Integer) trip.get("seconds");
                count++;
                maxSpeed = Math.max(maxSpeed, Double.parseDouble((String) trip.get("maxSpeed")));
            }
        }
        double carbon = metres / 1000.0 * 0.171;
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("totalMileage", String.valueOf(total));
        detail.put("days".equals(model) ? "dayMileage" : "weeks".equals(model) ? "weekMileage" : "monthsMileage", String.valueOf(metres));
        detail.put("ridingCount", String.valueOf(count));
        detail.put("ridingTime", String.valueOf(seconds / 60));
        detail.put("avgSpeed", String.format(java.util.Locale.ROOT, "%.1f", seconds == 0 ? 0 : metres / (double) seconds * 3.6));
        detail.put("maxSpeed", String.valueOf(maxSpeed));
        detail.put("carbonSaving", String.format(java.util.Locale.ROOT, "%.2f", carbon));
        detail.put("carbonAbsorption", String.format(java.util.Locale.ROOT, "%.2f", carbon / 5.023));
        return detail;
    }

    // ---- the car's plans: SIM data packages and their orders, smart service, bike details ----

    private final Map<String, Map<String, String>> simCards = new ConcurrentHashMap<>();
    private final List<Map<String, String>> simPackages = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, String>> simOrders = new ConcurrentHashMap<>();
    private final AtomicInteger simOrderIds = new AtomicInteger();
    private final List<Map<String, String>> suranceRows = Collections.synchronizedList(new ArrayList<>());

    /**
     * A SIM card the carrier reports: flows in MB, times "yyyy-MM-dd"
     */
    public void putSimCard(String iccId, String simNo, String simType, String simBusiness, String packageName,
                           int totalFlow, int usedFlow, String activeTime, String expiredTime) {
        Map<String, String> card = new LinkedHashMap<>();
        card.put("iccId", iccId);
        card.put("simNo", simNo);
        card.put("simType", simType);
        card.put("simBusiness", simBusiness);
        card.put("currentPackage", packageName);
        card.put("totalFlow", String.valueOf(totalFlow));
        card.put("usedFlow", String.valueOf(usedFlow));
        card.put("leftFlow", String.valueOf(totalFlow - usedFlow));
        card.put("activeTime", activeTime);
        card.put("effectiveTime", activeTime);
        card.put("expiredTime", expiredTime);
        card.put("status", "正常");
        card.put("statusCode", "2");
        simCards.put(iccId, card);
    }

    /**
     * A data package on sale for cards of this type and business; type "basic" (a year) or
     * "refueling" (a month), amounts in yuan, flow in MB
     */
    public void putSimPackage(String simType, String simBusiness, String id, String name, String type,
                              String amount, String originalAmount, int totalFlow) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("simType", simType);
        item.put("simBusiness", simBusiness);
        item.put("simFlowPackageId", id);
        item.put("packageName", name);
        item.put("packageType", type);
        item.put("packageTypeNm", "basic".equals(type) ? "基础包" : "加油包");
        item.put("amount", amount);
        item.put("originalAmount", originalAmount);
        item.put("totalFlow", String.valueOf(totalFlow));
        item.put("durationNm", "basic".equals(type) ? "12个月" : "当月有效");
        item.put("recommend", "0");
        simPackages.add(item);
    }

    public Map<String, String> simOrder(String orderId) {
        return simOrders.get(orderId);
    }

    /**
     * The payment channel's notice that this order was paid; nothing else pays one
     */
    public void markPaid(String orderId) {
        Map<String, String> order = simOrders.get(orderId);
        order.put("orderStatus", "20");
        order.put("orderStatusNm", "已支付");
        order.put("rechargeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /**
     * A policy of the car: kind "LX" or "SS", times "yyyy-MM-dd"
     */
    public void putSurance(String carId, String kind, String suranceNo, String typeCn, String effectiveTime, String endTime) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("carId", carId);
        row.put("kind", kind);
        row.put("suranceNo", suranceNo);
        row.put("type", kind);
        row.put("typeCN", typeCn);
        row.put("effectiveTime", effectiveTime);
        row.put("endTime", endTime);
        boolean valid = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).compareTo(endTime) <= 0;
        row.put("status", valid ? "1" : "2");
        row.put("statusCn", valid ? "保障中" : "已过期");
        suranceRows.add(row);
    }


    private Map<String, String> simCardOf(Request r) {
        String iccId = r.param("iccId");
        return iccId == null ? null : simCards.get(iccId);
    }

    private Map<String, Object> newSimOrder(Request r) {
        String carId = boundCarId(r);
        if (carId == null) {
            return fail("100", "车辆不存在");
        }
        Map<String, String> item = null;
        synchronized (simPackages) {
            for (Map<String, String> p : simPackages) {
                if (p.get("simFlowPackageId").equals(r.param("simFlowPackageId"))) {
                    item = p;
                }
            }
        }
        if (item == null) {
            return fail("100", "套餐不存在");
        }
        String orderId = "S" + System.currentTimeMillis() + simOrderIds.incrementAndGet();
        Map<String, String> order = new LinkedHashMap<>();
        order.put("orderId", orderId);
        order.put("userPayRecordId", orderId);
        order.put("carId", carId);
        order.put("carName", String.valueOf(carStatus.get("carNickName")));
        order.put("simNo", String.valueOf(carStatus.get("simNo")));
        order.put("imeiGps", r.param("imeiGps"));
        order.put("amount", item.get("amount"));
        order.put("packageName", item.get("packageName"));
        order.put("packageType", item.get("packageType"));
        order.put("packageTypeNm", item.get("packageTypeNm"));
        order.put("packageDescription", item.get("totalFlow") + "MB/" + item.get("durationNm"));
        order.put("effectiveType", r.param("effectiveType"));
        order.put("orderStatus", "10");
        order.put("orderStatusNm", "待支付");
        simOrders.put(orderId, order);
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("orderId", orderId);
        return ok(reply);
    }

    private List<Map<String, String>> paidSimOrders() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> order : simOrders.values()) {
            if ("20".equals(order.get("orderStatus"))) {
                rows.add(order);
            }
        }
        rows.sort((a, b) -> b.get("rechargeTime").compareTo(a.get("rechargeTime")));
        return rows;
    }

    private static String sum(List<Map<String, String>> orders) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (Map<String, String> order : orders) {
            total = total.add(new java.math.BigDecimal(order.get("amount")));
        }
        return total.toPlainString();
    }

    // ---- networking: GPS/4G modules paired with a car's controller ----

    private final Map<String, Map<String, String>> gpsModules = new ConcurrentHashMap<>();

    /**
     * A GPS/4G module as it left the factory: its Bluetooth MAC (no colons), the check code it
     * advertises after its first four bytes of maker data, its IMEI, and the frame of the car it
     * was fitted to (null when sold on its own). It comes online once a network key is set.
     */
    public void putGpsModule(String macGps, String code, String imeiGps, String frame) {
        Map<String, String> module = new ConcurrentHashMap<>();
        module.put("macGps", macGps);
        module.put("code", code);
        module.put("imeiGps", imeiGps);
        if (frame != null) {
            module.put("frame", frame);
        }
        module.put("netStatus", "1");
        gpsModules.put(imeiGps, module);
    }

    /** The network key set for this module; null before setNetKey */
    public String netKey(String imeiGps) {
        Map<String, String> module = gpsModules.get(imeiGps);
        return module == null ? null : module.get("netPwd");
    }

    /** The car whose controller this module is networked with; null when none is */
    private Map<String, Object> carOfModule(String imeiGps) {
        Map<String, Object> status = carStatus;
        if (status != null && imeiGps.equals(status.get("imeiGps"))) {
            return status;
        }
        return vehicles.values().stream().filter(v -> imeiGps.equals(v.get("imeiGps"))).findFirst().orElse(null);
    }

    private void addNetworkingRoutes() {
        Route check = r -> {
            Map<String, String> module = gpsModules.values().stream()
                    .filter(m -> m.get("macGps").equalsIgnoreCase(String.valueOf(r.param("macGps"))) || m.get("imeiGps").equals(r.param("imeiGps")))
                    .findFirst().orElse(null);
            Map<String, Object> result = new LinkedHashMap<>();
            if (module == null || (r.param("code") != null && !r.param("code").equalsIgnoreCase(module.get("code")))) {
                result.put("netStatus", "90003");
                result.put("netMsg", "未查询到该GPS设备");
                return ok(result);
            }
            result.put("imeiGps", module.get("imeiGps"));
            result.put("macGps", module.get("macGps"));
            Map<String, Object> car = carOfModule(module.get("imeiGps"));
            Map<String, Object> own = carStatus;
            if (car != null && (own == null || !String.valueOf(own.get("imei")).equals(car.get("imei")))) {
                result.put("netStatus", "90004");
                result.put("netMsg", "该GPS已绑定其他车辆");
            }
            return ok(result);
        };
        route("app/centralControl/checkSimDevice", check);
        route("app/centralControl/checkGpsDevice", check);
        route("app/centralControl/setNetKey", r -> {
            Map<String, String> module = r.param("imeiGps") == null ? null : gpsModules.get(r.param("imeiGps"));
            if (module == null) {
                return fail("100", "GPS设备不存在");
            }
            module.put("netPwd", String.format("%08d", random.nextInt(100000000)));
            module.put("netStatus", "2");
            return okNoData("设置成功");
        });
        route("app/centralControl/getNetStatus", r -> {
            Map<String, String> module = r.param("imeiGps") == null ? null : gpsModules.get(r.param("imeiGps"));
            if (module == null) {
                return fail("100", "GPS设备不存在");
            }
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("imeiGps", module.get("imeiGps"));
            status.put("netStatus", module.get("netStatus"));
            status.put("netPwd", module.get("netPwd"));
            return ok(status);
        });
        route("app/centralControl/updateNetLink", r -> {
            Map<String, Object> status = boundCarByImei(r.param("imeiBt"));
            Map<String, String> module = r.param("imeiGps") == null ? null : gpsModules.get(r.param("imeiGps"));
            if (status == null || module == null) {
                return fail("100", "设备不存在");
            }
            if (!"2".equals(module.get("netStatus"))) {
                return fail("100", "GPS设备未联网");
            }
            status.put("imeiGps", module.get("imeiGps"));
            status.put("isGps", 1);
            return okNoData("组网成功");
        });
        route("app/centralControl/checkHasGpsAndNotNet", r -> ok(gpsModules.values().stream()
                .anyMatch(m -> m.get("frame") != null && m.get("frame").equals(r.param("frame")) && carOfModule(m.get("imeiGps")) == null)));
    }

    private void addPlanRoutes() {
        route("app/sim/getFlowInfo", r -> {
            Map<String, String> card = simCardOf(r);
            return card == null ? fail("100", "未查询到SIM卡信息") : ok(card);
        });
        route("app/sim/queryDetail", r -> {
            Map<String, String> card = simCardOf(r);
            return card == null ? fail("100", "未查询到SIM卡信息") : ok(card);
        });
        route("app/sim/simUpdateReport", r -> {
            Map<String, Object> status = carStatus;
            if (status == null || !String.valueOf(status.get("imei")).equals(r.param("imei"))) {
                return fail("100", "设备不存在");
            }
            if ("1".equals(r.param("simUpdateType"))) {
                Map<String, String> card = simCardOf(r);
                if (card == null) {
                    return fail("100", "SIM卡号不存在");
                }
                status.put("iccId", card.get("iccId"));
                status.put("simNo", card.get("simNo"));
            }
            return okNoData("操作成功");
        });
        route("app/sim/queryAllPackage", r -> {
            List<Map<String, String>> basic = new ArrayList<>();
            List<Map<String, String>> refueling = new ArrayList<>();
            synchronized (simPackages) {
                for (Map<String, String> p : simPackages) {
                    if (p.get("simType").equals(r.param("simType")) && p.get("simBusiness").equals(r.param("simBusiness"))) {
                        ("basic".equals(p.get("packageType")) ? basic : refueling).add(p);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("basic", basic);
            data.put("refueling", refueling);
            return ok(data);
        });
        route("app/sim/buyPackage", this::newSimOrder);
        route("app/sim/buyPackageByGpsImei", r -> r.param("imeiGps") == null || r.param("imeiGps").isEmpty()
                ? fail("100", "GPS设备号不能为空") : newSimOrder(r));
        route("app/appPay/getZfbPayOrder", r -> {
            Map<String, String> order = simOrders.get(String.valueOf(r.param("orderId")));
            if (order == null) {
                return fail("100", "订单不存在");
            }
            order.put("paymentPlatform", "ZFB");
            return ok("out_trade_no=" + order.get("orderId")
                    + "&total_amount=" + order.get("amount") + "&subject=" + order.get("packageName"));
        });
        route("app/appPay/getWeChatPayOrder", r -> {
            Map<String, String> order = simOrders.get(String.valueOf(r.param("orderId")));
            if (order == null) {
                return fail("100", "订单不存在");
            }
            order.put("paymentPlatform", "WeChat");
            String nonce = Integer.toHexString(random.nextInt());
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, String> pay = new LinkedHashMap<>();
            pay.put("orderId", order.get("orderId"));
            pay.put("payState", order.get("orderStatus"));
            pay.put("partnerId", "velritra");
            pay.put("prepayId", order.get("orderId"));
            pay.put("packageValue", "Sign=WXPay");
            pay.put("nonceStr", nonce);
            pay.put("timeStamp", timeStamp);
            pay.put("sign", Integer.toHexString((order.get("orderId") + nonce + timeStamp + secret).hashCode()));
            return ok(pay);
        });
        route("app/appPay/getPayStauts", r -> {
            Map<String, String> order = simOrders.get(String.valueOf(r.param("orderId")));
            return order == null ? fail("100", "订单不存在") : ok(order.get("orderStatus"));
        });
        route("app/sim/getSimPayRecordPage", r -> {
            List<Map<String, String>> rows = paidSimOrders();
            int size = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
            int index = r.param("nowPageIndex") == null ? 0 : Integer.parseInt(r.param("nowPageIndex"));
            int from = Math.min(rows.size(), Math.max(0, index) * size);
            int to = Math.min(rows.size(), from + size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", String.valueOf(rows.size()));
            page.put("pages", String.valueOf((rows.size() + size - 1) / size));
            page.put("nowPageIndex", String.valueOf(index));
            page.put("pageSize", String.valueOf(size));
            page.put("hasNext", String.valueOf(to < rows.size()));
            page.put("pageData", new ArrayList<>(rows.subList(from, to)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("allAmount", sum(rows));
            data.put("simPackageBuyRecordDtoPage", page);
            return ok(data);
        });
        route("app/sim/getSimPayRecord", r -> {
            List<Map<String, String>> rows = paidSimOrders();
            List<Map<String, String>> month = new ArrayList<>();
            for (Map<String, String> row : rows) {
                if (r.param("queryDate") != null && row.get("rechargeTime").startsWith(r.param("queryDate"))) {
                    month.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("allAmount", sum(rows));
            data.put("monthAmount", sum(month));
            data.put("simPackageBuyRecordDtoList", month);
            return ok(data);
        });
        route("app/carSurance", r -> {
            String carId = boundCarId(r);
            if (carId == null) {
                return fail("100", "车辆不存在");
            }
            List<Map<String, String>> lx = new ArrayList<>();
            List<Map<String, String>> ss = new ArrayList<>();
            synchronized (suranceRows) {
                for (Map<String, String> row : suranceRows) {
                    if (row.get("carId").equals(carId)) {
                        ("LX".equals(row.get("kind")) ? lx : ss).add(row);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("authStatus", lx.isEmpty() && ss.isEmpty() ? "0" : "1");
            data.put("suranceDtoLXList", lx);
            data.put("suranceDtoSSList", ss);
            return ok(data);
        });
        route("app/getBikeInfo", r -> boundCarId(r) == null ? fail("100", "车辆不存在") : ok(carStatus));
    }

    private void addCarRecordRoutes() {
        route("app/centralControl/deviceTravel", r -> {
            String frame = r.param("frame");
            String month = r.param("queryMonth");
            if (frame == null || frame.isEmpty()) {
                return fail("100", "车架号不能为空");
            }
            if (month == null || !month.matches("\\d{4}-\\d{2}")) {
                return fail("100", "查询月份格式错误");
            }
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> trip : tripsOf(frame)) {
                String start = (String) trip.get("startTime");
                if (!start.startsWith(month)) {
                    continue;
                }
                Map<String, Object> day = days.computeIfAbsent(start.substring(0, 10), d -> {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("travelDate", d);
                    group.put("totalMileage", "0");
                    group.put("totalTime", "0");
                    group.put("deviceTravelDtoList", new ArrayList<Map<String, Object>>());
                    return group;
                });
                day.put("totalMileage", String.valueOf(Long.parseLong((String) day.get("totalMileage")) + Long.parseLong((String) trip.get("mileage"))));
                day.put("totalTime", String.valueOf(Long.parseLong((String) day.get("totalTime")) + (Integer) trip.get("seconds")));
                ((List<Map<String, Object>>) day.get("deviceTravelDtoList")).add(tripRow(trip));
            }
            return ok(new ArrayList<>(days.values()));
        });
        route("app/centralControl/deviceTravelDetail", r -> {
            Map<String, Object> trip = trips.get(String.valueOf(r.param("deviceTravelId")));
            return trip == null ? fail("100", "行程不存在") : ok(trip.get("points"));
        });
        route("app/centralControl/deleteDeviceTravel", r -> trips.remove(String.valueOf(r.param("travelId"))) == null
                ? fail("100", "行程不存在") : okNoData("删除成功"));
        route("app/reportpageStayInformation/insert", r -> {
            pageStays.add(new String[]{r.param("pageName"), r.param("pageStayTime")});
            return okNoData("操作成功");
        });
        route("app/appRiding/getRidingDetail", r -> {
            String model = r.param("model");
            String key = r.param("key");
            String frame = r.param("carFrame");
            if (frame == null || frame.isEmpty()) {
                return fail("100", "车架号不能为空");
            }
            if (key == null || !("days".equals(model) && key.matches("\\d{8}") || "weeks".equals(model) && key.matches("\\d{8}")
                    || "months".equals(model) && key.matches("\\d{6}"))) {
                return fail("100", "统计周期错误");
            }
            return ok(ridingDetail(tripsOf(frame), model, key));
        });
        route("app/car/extend/report", r -> {
            String carId = r.param("bindLat") != null && ownCar(r, r.param("carId")) != null ? r.param("carId") : boundCarId(r);
            if (carId == null) {
                return fail("100", "车辆不存在");
            }
            // where the phone was at its last Bluetooth connection, or when it bound the car (bind keys)
            String kind = r.param("bindLat") != null ? "bind" : "bleConnect";
            if (r.param(kind + "Lat") == null || r.param(kind + "Lng") == null) {
                return fail("100", "位置不能为空");
            }
            Map<String, String> report = bleReports.computeIfAbsent(carId, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
            report.put("extendId", carId);
            report.put("carId", carId);
            for (String key : new String[]{"Time", "Lat", "Lng", "Address"}) {
                report.put(kind + key, r.param(kind + key));
            }
            return ok("上报成功");
        });
        route("app/car/extend/getByCarId", r -> {
            String carId = boundCarId(r);
            if (carId == null) {
                return fail("100", "车辆不存在");
            }
            Map<String, String> report = bleReports.get(carId);
            return ok(report != null ? report : Collections.singletonMap("carId", carId));
        });
        route("app/device/getFenceData", r -> {
            String carId = boundCarId(r);
            return carId == null ? fail("100", "车辆不存在") : ok(fence(carId));
        });
        route("app/device/updFenceData", r -> {
            String carId = boundCarId(r);
            if (carId == null) {
                return fail("100", "车辆不存在");
            }
            Map<String, String> fence = fence(carId);
            String radius = r.param("fenceRadius");
            if (radius == null || !radius.matches("\\d{1,4}")) {
                return fail("100", "围栏半径格式错误");
            }
            int metres = Integer.parseInt(radius) * 100;
            if (metres < Integer.parseInt(fence.get("fenceRadiusMin")) || metres > Integer.parseInt(fence.get("fenceRadiusMax"))) {
                return fail("100", "围栏半径超出范围");
            }
            String from = r.param("fenceTimeFr");
            String to = r.param("fenceTimeTo");
            if (from == null || to == null || !from.matches("([01]\\d|2[0-3]):[0-5]\\d") || !to.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                return fail("100", "生效时间格式错误");
            }
            fence.put("fenceSwitch", "1".equals(r.param("fenceSwitch")) ? "1" : "0");
            fence.put("fenceRadius", radius);
            fence.put("fenceTimeFr", from);
            fence.put("fenceTimeTo", to);
            fence.put("lat", r.param("lat"));
            fence.put("lng", r.param("lng"));
            return okNoData("设置成功");
        });
    }

    // ---- Service tab: service stores, feedback and complaints, file uploads ----

    private final Map<String, String> carStores = new ConcurrentHashMap<>();
    private final List<String> carNames = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, Object>> feedbacks = new ConcurrentHashMap<>();
    private final AtomicInteger feedbackIds = new AtomicInteger();
    private final AtomicInteger objectIds = new AtomicInteger();
    private final Map<String, String> ossUrls = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> carMessages = new ConcurrentHashMap<>();
    private final List<Map<String, String>> sysMessages = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, String>> messageSwitches = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> pushConfigs = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> socialCounts = new ConcurrentHashMap<>();

    /**
     * A service store in a city (one putStoreCity named), at GCJ-02 coordinates
     */
    public void putStore(String cityId, String storeCode, String name, String address, String phone, double latitude, double longitude) {
        Map<String, String> store = new LinkedHashMap<>();
        store.put("id", storeCode);
        store.put("storeId", storeCode);
        store.put("storeCode", storeCode);
        store.put("storeName", name);
        store.put("storeAddress", address);
        store.put("phone", phone);
        store.put("storeLatitude", String.valueOf(latitude));
        store.put("storeLongitude", String.valueOf(longitude));
        store.put("cityId", cityId);
        stores.put(storeCode, store);
    }

    /**
     * The store that sold the car with this frame number
     */
    public void sellCar(String frame, String storeCode) {
        carStores.put(frame, storeCode);
    }

    public void putCarName(String name) {
        carNames.add(name);
    }

    /**
     * A message about the user's car; a fault (any code but CAR_WARNING) has its detail
     */
    public String sendCarMessage(String phone, String code, String title, String content, String problemName, String solution) {
        String uid = users.computeIfAbsent(phone, p -> String.valueOf(100000 + users.size() + 1));
        Map<String, String> message = new LinkedHashMap<>();
        message.put("carProblemMessageRecordId", String.valueOf(objectIds.incrementAndGet()));
        message.put("messageCode", code);
        message.put("title", title);
        message.put("content", content);
        message.put("sendTime", now());
        message.put("problemName", problemName);
        message.put("solution", solution);
        carMessages.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>())).add(0, message);
        return message.get("carProblemMessageRecordId");
    }

    /**
     * A message to every user; url is the page it opens (empty for none)
     */
    public String sendSysMessage(String code, String title, String url) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("sysMessageRecordId", String.valueOf(objectIds.incrementAndGet()));
        message.put("messageCode", code);
        message.put("title", title);
        message.put("url", url);
        message.put("sendTime", now());
        sysMessages.add(0, message);
        return message.get("sysMessageRecordId");
    }

    /**
     * Where pushes for this user go: the channel type, push id and alias as the app last set them;
     * null when it set none
     */
    public Map<String, String> pushConfig(String phone) {
        return pushConfigs.get(String.valueOf(users.get(phone)));
    }

    public void setSocialCounts(String phone, int trends, int follows, int fans) {
        String uid = users.computeIfAbsent(phone, p -> String.valueOf(100000 + users.size() + 1));
        socialCounts.put(uid, socialCounts(uid, trends, follows, fans));
    }

    private static Map<String, String> socialCounts(String uid, int trends, int follows, int fans) {
        Map<String, String> counts = new LinkedHashMap<>();
        counts.put("id", uid);
        counts.put("userId", uid);
        counts.put("trendNum", String.valueOf(trends));
        counts.put("followUserNum", String.valueOf(follows));
        counts.put("fansUserNum", String.valueOf(fans));
        counts.put("followStatus", "0");
        return counts;
    }

    /**
     * Customer service answers a feedback: the reply goes under its latest message and the
     * feedback counts as answered (status 2)
     */
    public void replyFeedback(String feedbackId, String text) {
        Map<String, Object> feedback = feedbacks.get(feedbackId);
        List<Map<String, Object>> details = details(feedback);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("velritraUserFeedbackCustomerServiceId", randomHex(4));
        reply.put("velritraUserFeedbackDetailId", details.get(details.size() - 1).get("velritraUserFeedbackDetailId"));
        reply.put("replyTime", now());
        reply.put("replyContent", text);
        replies(details.get(details.size() - 1)).add(reply);
        feedback.put("feedbackStatus", "2");
        feedback.put("replyContent", text);
        feedback.put("replyTime", reply.get("replyTime"));
    }

    /**
     * The feedbacks a user sent, oldest first, as the backend keeps them
     */
    public List<Map<String, Object>> feedbacks(String phone) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> feedback : new ArrayList<>(feedbacks.values())) {
            if (feedback.get("userId").equals(users.get(phone))) {
                list.add(feedback);
            }
        }
        list.sort((a, b) -> Integer.compare(Integer.parseInt((String) a.get("velritraUserFeedbackId")), Integer.parseInt((String) b.get("velritraUserFeedbackId"))));
        return list;
    }

    /**
     * The bytes of an uploaded file or object; null when none came under that key
     */
    public byte[] object(String key) {
        return objects.get(key);
    }

    private Map<String, String> switches(String uid) {
        return messageSwitches.computeIfAbsent(uid, k -> {
            Map<String, String> switches = new ConcurrentHashMap<>();
            switches.put("carMsgSwitch", "1");
            switches.put("sysMsgSwitch", "1");
            return switches;
        });
    }

    /** The page of rows that nowPageIndex (counted from first) and pageSize name, with the total */
    private static Map<String, Object> page(List<?> rows, Request r, int first) {
        int pageSize = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
        int pageIndex = r.param("nowPageIndex") == null ? first : Integer.parseInt(r.param("nowPageIndex"));
        int from = Math.min(rows.size(), Math.max(0, pageIndex - first) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", rows.size());
        page.put("records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        return page;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> details(Map<String, Object> feedback) {
        return (List<Map<String, Object>>) feedback.get("details");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> detail) {
        return (List<Map<String, Object>>) detail.get("userFeedbackReplyDoList");
    }

    /** The signed-in user's feedback with the id the request names; null for another's or none */
    private Map<String, Object> ownFeedback(Request r) {
        Map<String, Object> feedback = feedbacks.get(String.valueOf(r.param("velritraUserFeedbackId")));
        return feedback != null && feedback.get("userId").equals(appTokens.get(author(r))) ? feedback : null;
    }

    /** Great-circle metres between two points */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The store with its distance from the request's latitude and longitude, when it sent them */
    private static Map<String, String> withDistance(Map<String, String> store, Request r) {
        Map<String, String> row = new LinkedHashMap<>(store);
        try {
            row.put("juli", String.valueOf(Math.round(metres(Double.parseDouble(r.param("latitude")), Double.parseDouble(r.param("longitude")),
                    Double.parseDouble(store.get("storeLatitude")), Double.parseDouble(store.get("storeLongitude"))))));
        } catch (NullPointerException | NumberFormatException e) {
            row.put("juli", "");
        }
        return row;
    }

    private Map<String, Object> feedbackDetail(Map<String, Object> feedback, Map<String, Object> detail) {
        Map<String, Object> row = new LinkedHashMap<>(detail);
        for (String key : new String[]{"velritraUserFeedbackId", "feedbackStatus", "feedbackType", "carType", "storeName", "oldAddr"}) {
            row.put(key, feedback.get(key));
        }
        row.put("feedbackStatusName", statusName((String) feedback.get("feedbackStatus")));
        row.put("feedbackTypeName", typeName((String) feedback.get("feedbackType")));
        List<Map<String, String>> files = new ArrayList<>();
        String fileId = (String) detail.get("fileId");
        if (fileId != null && !fileId.isEmpty()) {
            for (String id : fileId.split(",")) {
                files.add(photo(id));
            }
        }
        row.put("fileList", files);
        return row;
    }

    private static String statusName(String status) {
        return "1".equals(status) ? "待回复" : "2".equals(status) ? "已回复" : "已解决";
    }

    private String typeName(String type) {
        List<Map<String, String>> items = dicts.get("feedbackType");
        if (items != null) {
            synchronized (items) {
                for (Map<String, String> item : items) {
                    if (item.get("value").equals(type)) {
                        return item.get("label");
                    }
                }
            }
        }
        return type;
    }

    /** A picture that app/avatarUpload kept, by the avatar id it answered */
    private Map<String, String> photo(String avatarId) {
        String url = String.valueOf(avatars.get(avatarId));
        Map<String, String> photo = new LinkedHashMap<>();
        photo.put("avatarId", avatarId);
        photo.put("bucket", "avatar");
        photo.put("objectKey", url.replace(baseUrl() + "obs/", ""));
        photo.put("endPoint", baseUrl() + "obs/");
        photo.put("objectUrl", url);
        return photo;
    }

    /** The user's feedbacks without their threads, newest first */
    private List<Map<String, Object>> feedbackRows(String uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> feedback : new ArrayList<>(feedbacks.values())) {
            if (feedback.get("userId").equals(uid)) {
                Map<String, Object> row = new LinkedHashMap<>(feedback);
                row.remove("details");
                row.put("feedbackStatusName", statusName((String) feedback.get("feedbackStatus")));
                row.put("feedbackTypeName", typeName((String) feedback.get("feedbackType")));
                row.put("feedBackTimes", String.valueOf(details(feedback).size()));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Integer.compare(Integer.parseInt((String) b.get("velritraUserFeedbackId")), Integer.parseInt((String) a.get("velritraUserFeedbackId"))));
        return rows;
    }

    private void addServiceRoutes() {
        route("app/service/stores/page", r -> {
            String cityId = r.param("cityId");
            String cityName = r.param("cityName");
            String keyword = r.param("storeNameOrAddr");
            List<Map<String, String>> rows = new ArrayList<>();
            synchronized (stores) {
                for (Map<String, String> store : stores.values()) {
                    String storeCity = store.get("cityId");
                    boolean inCity = cityId != null && !cityId.isEmpty() ? cityId.equals(storeCity)
                            : cityName == null || cityName.isEmpty() || storeCities.stream().anyMatch(c -> c.get("id").equals(storeCity) && cityName.equals(c.get("name")));
                    if (inCity && (keyword == null || keyword.isEmpty()
                            || store.get("storeName").contains(keyword) || store.get("storeAddress").contains(keyword))) {
                        rows.add(withDistance(store, r));
                    }
                }
            }
            rows.sort((a, b) -> a.get("juli").isEmpty() || b.get("juli").isEmpty() ? 0
                    : Long.compare(Long.parseLong(a.get("juli")), Long.parseLong(b.get("juli"))));
            int pageSize = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
            int pageIndex = r.param("nowPageIndex") == null ? 0 : Integer.parseInt(r.param("nowPageIndex"));
            int from = Math.min(rows.size(), pageIndex * pageSize);
            int to = Math.min(rows.size(), from + pageSize);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", String.valueOf(rows.size()));
            page.put("pages", String.valueOf((rows.size() + pageSize - 1) / pageSize));
            page.put("nowPageIndex", String.valueOf(pageIndex));
            page.put("pageSize", String.valueOf(pageSize));
            page.put("hasNext", String.valueOf(to < rows.size()));
            page.put("pageData", new ArrayList<>(rows.subList(from, to)));
            return ok(page);
        });
        route("app/store/detail", r -> {
            String code = carStores.get(String.valueOf(r.param("frame")));
            synchronized (stores) {
                for (Map<String, String> store : stores.values()) {
                    if (store.get("storeCode").equals(code)) {
                        return ok(withDistance(store, r));
                    }
                }
            }
            return fail("100", "未查询到购车门店");
        });
        route("app/getCarNameList", r -> ok(new ArrayList<>(carNames)));
        // object storage: a signed address per file name, the object put there, then registered
        route("social/app/trends/temporarySignature", r -> {
            if (platformUser(r) == null) {
                return fail("401", "令牌已过期");
            }
            List<Map<String, Object>> signatures = new ArrayList<>();
            JsonElement names = r.body.get("fileNames");
            if (names != null && names.isJsonArray()) {
                for (JsonElement name : names.getAsJsonArray()) {
                    String fileName = name.getAsString();
                    String key = "social/" + randomHex(8) + "_" + fileName;
                    Map<String, String> headers = new LinkedHashMap<>();
                    headers.put("Host", baseUrl().replaceAll("^http://|/$", ""));
                    headers.put("Content-Type", "image/jpeg");
                    Map<String, Object> signature = new LinkedHashMap<>();
                    signature.put("signedUrl", baseUrl() + "obs?key=" + key);
                    signature.put("actualSignedRequestHeaders", headers);
                    signature.put("objectKey", key);
                    signature.put("fileName", fileName);
                    signature.put("fileSuffix", fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                    signatures.add(signature);
                }
            }
            return signatures.isEmpty() ? fail("100", "文件名不能为空") : ok(signatures);
        });
        route("obs", r -> {
            if ("PUT".equals(r.method)) {
                objects.put(r.param("key"), r.raw);
                return okNoData("200");
            }
            byte[] object = objects.get(String.valueOf(r.param("key")));
            return object == null ? fail("404", "NoSuchKey") : object;
        });
        route("social/app/trends/addOss", r -> {
            if (platformUser(r) == null) {
                return fail("401", "令牌已过期");
            }
            List<Map<String, String>> saved = new ArrayList<>();
            JsonElement list = r.body.get("listOss");
            for (JsonElement item : list == null || !list.isJsonArray() ? new com.google.gson.JsonArray() : list.getAsJsonArray()) {
                String key = item.getAsJsonObject().get("objectKey").getAsString();
                if (!objects.containsKey(key)) {
                    return fail("100", "文件未上传: " + key);
                }
                Map<String, String> oss = new LinkedHashMap<>();
                oss.put("ossId", String.valueOf(objectIds.incrementAndGet()));
                oss.put("fileName", item.getAsJsonObject().get("fileName").getAsString());
                oss.put("url", baseUrl() + "obs?key=" + key);
                oss.put("originalName", oss.get("fileName"));
                oss.put("fileSuffix", item.getAsJsonObject().get("fileSuffix").getAsString());
                oss.put("service", "obs");
                oss.put("obsBucket", "velritra");
                oss.put("obsObjectKey", key);
                ossUrls.put(oss.get("ossId"), oss.get("url"));
                saved.add(oss);
            }
            return ok(saved);
        });
        // messages, their switches and where pushes go
        route("app/msg/pageOfCarMsg", r -> {
            String uid = appTokens.get(author(r));
            List<Map<String, String>> all = uid == null ? null : carMessages.get(uid);
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> message : all == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(all)) {
                Map<String, String> row = new LinkedHashMap<>(message);
                row.remove("problemName");
                row.remove("solution");
                rows.add(row);
            }
            return ok(page(rows, r, 1));
        });
        route("app/msg/pageOfSysMsg", r -> ok(page(new ArrayList<>(sysMessages), r, 1)));
        route("app/msg/getCarProblemDetail", r -> {
            String uid = appTokens.get(author(r));
            for (Map<String, String> message : uid == null || carMessages.get(uid) == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(carMessages.get(uid))) {
                if (message.get("carProblemMessageRecordId").equals(r.param("recordId"))) {
                    Map<String, String> detail = new LinkedHashMap<>();
                    detail.put("problemName", message.get("problemName"));
                    detail.put("problemContent", message.get("content"));
                    detail.put("solution", message.get("solution"));
                    return ok(detail);
                }
            }
            return fail("100", "消息不存在");
        });
        route("app/msg/getMessageControl", r -> {
            String uid = appTokens.get(author(r));
            return uid == null ? fail("401", "登录已失效，请重新登录") : ok(switches(uid));
        });
        route("app/msg/messageControl", r -> {
            String uid = appTokens.get(author(r));
            String key = "01".equals(r.param("type")) ? "carMsgSwitch" : "02".equals(r.param("type")) ? "sysMsgSwitch" : null;
            if (uid == null || key == null || !String.valueOf(r.param("switchFlag")).matches("[01]")) {
                return fail("100", "参数错误");
            }
            switches(uid).put(key, r.param("switchFlag"));
            return okNoData("设置成功");
        });
        route("app/msg/delMsg", r -> {
            String uid = appTokens.get(author(r));
            if (uid != null) {
                carMessages.remove(uid);
            }
            return okNoData("清除成功");
        });
        route("app/msg/setMessagePushConfig", r -> {
            String uid = appTokens.get(author(r));
            if (uid == null || !uid.equals(r.param("userId"))) {
                return fail("100", "用户不存在");
            }
            Map<String, String> config = pushConfigs.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
            config.put("userId", uid);
            config.put("type", String.valueOf(r.param("type")));
            config.put("regId", String.valueOf(r.param("regId")));
            config.put("alias", uid);
            return ok(new LinkedHashMap<>(config));
        });
        route("social/app/follow/getUserSocialStatistics", r -> {
            String uid = platformUser(r);
            if (uid == null) {
                return fail("401", "令牌已过期");
            }
            Map<String, String> counts = socialCounts.get(uid);
            return ok(counts == null ? socialCounts(uid, 0, 0, 0) : counts);
        });
        route("app/feedback/insFeedback", r -> {
            String uid = appTokens.get(author(r));
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            if (r.param("feedbackType") == null || r.param("feedbackType").isEmpty()) {
                return fail("100", "请选择反馈类型");
            }
            if (r.param("replyContent") == null || r.param("replyContent").trim().isEmpty()) {
                return fail("100", "反馈内容不能为空");
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("velritraUserFeedbackId", String.valueOf(feedbackIds.incrementAndGet()));
            feedback.put("userId", uid);
            for (String key : new String[]{"feedbackType", "carType", "replyContent", "storeName", "oldAddr", "newAddr", "fileId"}) {
                feedback.put(key, r.param(key));
            }
            feedback.put("feedbackStatus", "1");
            feedback.put("createTime", now());
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("velritraUserFeedbackDetailId", randomHex(4));
            detail.put("headFlag", "1");
            detail.put("replyContent", r.param("replyContent"));
            detail.put("newAddr", r.param("newAddr"));
            detail.put("fileId", r.param("fileId"));
            detail.put("createTime", feedback.get("createTime"));
            detail.put("userFeedbackReplyDoList", new ArrayList<Map<String, Object>>());
            feedback.put("details", Collections.synchronizedList(new ArrayList<>(List.of(detail))));
            feedbacks.put((String) feedback.get("velritraUserFeedbackId"), feedback);
            Map<String, Object> data = new LinkedHashMap<>(feedback);
            data.remove("details");
            return ok(data);
        });
        route("app/feedback/insFeedbackDetail", r -> {
            Map<String, Object> feedback = ownFeedback(r);
            if (feedback == null) {
                return fail("100", "反馈不存在");
            }
            if ("3".equals(feedback.get("feedbackStatus"))) {
                return fail("100", "该反馈已解决");
            }
            String content = r.param("replyContent");
            String fileId = r.param("fileId");
            String newAddr = r.param("newAddr");
            if ((content == null || content.trim().isEmpty()) && (fileId == null || fileId.isEmpty()) && (newAddr == null || newAddr.isEmpty())) {
                return fail("100", "反馈内容不能为空");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("velritraUserFeedbackDetailId", randomHex(4));
            detail.put("headFlag", "2");
            detail.put("replyContent", content);
            detail.put("newAddr", newAddr);
            detail.put("fileId", fileId);
            detail.put("createTime", now());
            detail.put("userFeedbackReplyDoList", new ArrayList<Map<String, Object>>());
            details(feedback).add(detail);
            feedback.put("feedbackStatus", "1");
            return ok(feedbackDetail(feedback, detail));
        });
        route("app/feedback/getFeedbackDetail", r -> {
            Map<String, Object> feedback = ownFeedback(r);
            if (feedback == null) {
                return fail("100", "反馈不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> detail : new ArrayList<>(details(feedback))) {
                rows.add(feedbackDetail(feedback, detail));
            }
            return ok(rows);
        });
        route("app/feedback/getFeedbackList", r -> ok(feedbackRows(appTokens.get(author(r)))));
        route("app/feedback/getFeedbackListPage", r -> {
            List<Map<String, Object>> rows = feedbackRows(appTokens.get(author(r)));
            int pageSize = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
            int pageIndex = r.param("nowPageIndex") == null ? 0 : Integer.parseInt(r.param("nowPageIndex"));
            int from = Math.min(rows.size(), pageIndex * pageSize);
            int to = Math.min(rows.size(), from + pageSize);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", String.valueOf(rows.size()));
            page.put("nowPageIndex", String.valueOf(pageIndex));
            page.put("pageSize", String.valueOf(pageSize));
            page.put("hasNext", String.valueOf(to < rows.size()));
            page.put("pageData", new ArrayList<>(rows.subList(from, to)));
            return ok(page);
        });
        route("app/feedback/perfectSolving", r -> {
            Map<String, Object> feedback = ownFeedback(r);
            if (feedback == null) {
                return fail("100", "反馈不存在");
            }
            feedback.put("feedbackStatus", "3");
            return okNoData("操作成功");
        });
        route("app/feedback/insUserFeedbackEvaluation", r -> {
            Map<String, Object> feedback = ownFeedback(r);
            if (feedback == null) {
                return fail("100", "反馈不存在");
            }
            if (!"3".equals(feedback.get("feedbackStatus"))) {
                return fail("100", "问题解决后才能评价");
            }
            for (String level : new String[]{"recoveryLevel", "solvingLevel"}) {
                if (r.param(level) == null || !r.param(level).matches("[1-5](\\.0)?")) {
                    return fail("100", "请为服务打分");
                }
            }
            Map<String, Object> evaluation = new LinkedHashMap<>();
            evaluation.put("velritraUserFeedbackEvaluationId", randomHex(4));
            evaluation.put("velritraUserFeedbackId", feedback.get("velritraUserFeedbackId"));
            evaluation.put("evaluationContent", r.param("evaluationContent"));
            evaluation.put("recoveryLevel", r.param("recoveryLevel"));
            evaluation.put("solvingLevel", r.param("solvingLevel"));
            evaluation.put("evaluationTime", now());
            feedback.put("evaluation", evaluation);
            return ok(evaluation);
        });
        route("app/feedback/getUserFeedbackEvaluation", r -> {
            Map<String, Object> feedback = ownFeedback(r);
            return feedback == null ? fail("100", "反馈不存在") : ok(feedback.get("evaluation"));
        });
    }


    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x & 0xFF));
        }
        return hex.toString();
    }

    // ---- battery, diagnostics, firmware and the weather beside them ----

    private final Map<String, Object> batteryInfo = new ConcurrentHashMap<>();
    private final Map<String, String> batteryTypes = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Map<String, String>> batterySpecs = new ConcurrentHashMap<>();
    private final Map<String, String[]> weather = new ConcurrentHashMap<>();

    /**
     * What the bound car's battery reports (app/mine/batteryInfo): dumpEnergyPercent,
     * remainingMileage, loopCount, batteryScore, temperature, ...
     */
    public void putBatteryInfo(String key, String value) {
        batteryInfo.put(key, value);
    }

    /**
     * A battery type the backend offers, and a spec of it (code, label such as "48V20AH")
     */
    public void putBatterySpec(String typeId, String typeName, String code, String spec) {
        batteryTypes.put(typeId, typeName);
        batterySpecs.computeIfAbsent(typeId, k -> Collections.synchronizedMap(new LinkedHashMap<>())).put(code, spec);
    }

    private final Map<String, List<Map<String, String>>> bmsBatteries = new ConcurrentHashMap<>();
    private final Map<String, String[]> batteryFirmware = new ConcurrentHashMap<>();
    private final List<String[]> upgradeOrders = Collections.synchronizedList(new ArrayList<>());

    /**
     * One battery of the pack the BMS of the car with this imei reports (app/mine/bmsBatteryInfo)
     */
    public void putBmsBattery(String imei, String sn, String soc, String version) {
        Map<String, String> battery = new LinkedHashMap<>();
        battery.put("sn", sn);
        battery.put("soc", soc);
        battery.put("batteryVersion", version);
        bmsBatteries.computeIfAbsent(imei, k -> Collections.synchronizedList(new ArrayList<>())).add(battery);
    }

    /**
     * The firmware the backend offers the pack's batteries; a battery on an older version is
     * offered it with an upgrade id
     */
    public void putBatteryFirmware(String id, String version) {
        batteryFirmware.put(id, new String[]{version});
    }

    /**
     * Upgrades ordered through app/firmVersionInfo/upGradation, which the backend passes on to the
     * vehicle: {id, imeiGps}, in order
     */
    public List<String[]> upgradeOrders() {
        synchronized (upgradeOrders) {
            return new ArrayList<>(upgradeOrders);
        }
    }

    /**
     * Whether version a is newer than b, part by dotted part (letters before the first digit
     * aside)
     */
    static boolean newer(String a, String b) {
        String[] x = a.replaceAll("^[^0-9]*", "").split("\\.");
        String[] y = b == null ? new String[0] : b.replaceAll("^[^0-9]*", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private final List<Map<String, String>> tlvBatteries = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Object[]> temperatures = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Map<String, String>> selfChecks = new ConcurrentHashMap<>();

    /**
     * A battery of the bound car's TLV pack as its BMS reports it (app/mine/bmsTlvBatteryInfo), at
     * this slot: soc, currentBatteryVoltage, batteryCyclesNum, batteryTemperature, batteryType,
     * batteryChargeStatus, ...
     */
    public void putTlvBattery(int slot, Map<String, String> battery) {
        synchronized (tlvBatteries) {
            if (slot < tlvBatteries.size()) {
                tlvBatteries.set(slot, new LinkedHashMap<>(battery));
            } else {
                tlvBatteries.add(new LinkedHashMap<>(battery));
            }
        }
    }

    /**
     * A part of the bound car reports its temperature (app/mine/temperatureInfo), e.g. part
     * "motor" gives motorTemp and motorTempStatus; a status other than 0 is out of range
     */
    public void putTemperature(String part, String reading, int status) {
        temperatures.put(part, new Object[]{reading, status});
    }

    /**
     * What the self-check of the vehicle with this imei finds (app/device/cmd/status): electric,
     * brake, adjust, control, charge, each "true" when that system is faulty
     */
    public void putSelfCheck(String imei, Map<String, String> faults) {
        selfChecks.put(imei, new LinkedHashMap<>(faults));
    }

    private Map<String, Object> carOfImei(String imei) {
        Map<String, Object> status = carStatus;
        return status != null && imei != null && imei.equals(status.get("imei")) ? status : null;
    }

    private final Map<String, Map<String, Object>> firmware = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Map<String, String>> installedFirmware = new ConcurrentHashMap<>();
    private static final Map<String, String> FIRMWARE_KEYS = Map.of("0", "version", "1", "bleVersion", "2", "firmVersion", "6", "fxVersion");

    /**
     * A firmware package the backend offers cars, of a type ("0" the 4G controller, "1" the
     * Bluetooth controller, "2" the alarm, "6" the fx module), to be fetched from downloadUrl
     */
    public void putFirmware(String id, String type, String versionFullName, String downloadUrl, String fileHash) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("type", type);
        item.put("versionName", versionFullName);
        item.put("versionFullName", versionFullName);
        item.put("fileName", downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1));
        item.put("downloadUrl", downloadUrl);
        item.put("fileHash", fileHash);
        item.put("isUpdate", "1");
        item.put("isForceUpdate", "0");
        firmware.put(id, item);
    }

    /**
     * The firmware the vehicle with this imei runs, as last reported (app/firmVersionInfo/updateFirmVersion
     * keys: version, bleVersion, firmVersion, fxVersion)
     */
    public Map<String, String> installedFirmware(String imei) {
        return installedFirmware.computeIfAbsent(imei, k -> new ConcurrentHashMap<>());
    }

    /**
     * Whether the app release for this platform must be installed before the app is used again
     */
    public void setForcedUpdate(String platform, boolean forced) {
        versions.get(platform).put("isForcedUpdate", forced);
    }

    private boolean firmwareOffered(String id) {
        return firmware.containsKey(id);
    }

    /**
     * Today's weather of a city as the weather service tells it
     */
    public void putWeather(String city, String temperature, String info) {
        weather.put(city, new String[]{temperature, info});
    }

    private void addBatteryAndFirmwareRoutes() {
        route("app/mine/batteryInfo", r -> carStatus == null ? fail("100", "没有发现车辆") : ok(new LinkedHashMap<>(batteryInfo)));
        route("app/centralControl/batteryType", r -> {
            List<Map<String, String>> types = new ArrayList<>();
            synchronized (batteryTypes) {
                batteryTypes.forEach((id, name) -> {
                    Map<String, String> type = new LinkedHashMap<>();
                    type.put("type", id);
                    type.put("name", name);
                    types.add(type);
                });
            }
            return ok(types);
        });
        route("app/centralControl/batterySpecByType", r -> {
            List<Map<String, String>> specs = new ArrayList<>();
            Map<String, String> ofType = batterySpecs.getOrDefault(String.valueOf(r.param("typeId")), Collections.emptyMap());
            synchronized (ofType) {
                ofType.forEach((code, spec) -> {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("code", code);
                    item.put("spec", spec);
                    specs.add(item);
                });
            }
            return ok(specs);
        });
        route("app/centralControl/batterySetUp", r -> {
            Map<String, Object> status = carStatus;
            if (status == null || !String.valueOf(status.get("carId")).equals(r.param("carId"))) {
                return fail("100", "车辆不存在");
            }
            String code = r.param("batteryCode");
            for (Map.Entry<String, Map<String, String>> type : batterySpecs.entrySet()) {
                String spec = code == null ? null : type.getValue().get(code);
                if (spec != null) {
                    status.put("batteryTypeId", type.getKey());
                    status.put("batteryTypeLabel", batteryTypes.get(type.getKey()));
                    status.put("batterySpecCode", code);
                    status.put("batterySpecLabel", spec);
                    status.put("batteryBindDate", r.param("bindDate"));
                    return okNoData("设置成功");
                }
            }
            return fail("100", "电池规格不存在");
        });
        route("app/mine/bmsBatteryInfo", r -> {
            List<Map<String, String>> pack = bmsBatteries.get(String.valueOf(r.param("imei")));
            if (pack == null) {
                return fail("100", "暂无电池信息");
            }
            List<Map<String, String>> details = new ArrayList<>();
            int soc = 0;
            synchronized (pack) {
                for (Map<String, String> battery : pack) {
                    Map<String, String> detail = new LinkedHashMap<>(battery);
                    detail.put("upGradationId", "");
                    batteryFirmware.forEach((id, version) -> {
                        if (newer(version[0], battery.get("batteryVersion"))) {
                            detail.put("upGradationId", id);
                        }
                    });
                    soc += Integer.parseInt(battery.get("soc"));
                    details.add(detail);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("imei", r.param("imei"));
            data.put("num", String.valueOf(details.size()));
            data.put("soc", String.valueOf(soc / details.size()));
            data.put("batterySpec", carStatus == null ? null : carStatus.get("batterySpecLabel"));
            data.put("details", details);
            return ok(data);
        });
        route("app/firmVersionInfo/upGradation", r -> {
            String id = r.param("id");
            if (id == null || !batteryFirmware.containsKey(id) && !firmwareOffered(id)) {
                return fail("100", "升级包不存在");
            }
            String[] order = {id, r.param("imeiGps")};
            upgradeOrders.add(order);
            // a Bluetooth upgrade is handed the package's address, which the app sends on itself
            return ok(firmwareOffered(id) ? firmware.get(id).get("downloadUrl") : "升级指令已下发");
        });
        route("app/mine/bmsTlvBatteryInfo", r -> {
            Map<String, Object> status = carStatus;
            if (status == null) {
                return fail("100", "没有发现车辆");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("imei", status.get("imei"));
            data.put("batterySpec", status.get("batterySpecLabel"));
            data.put("batteryCapacitance", status.get("bmsTlvBatteryCapacity"));
            synchronized (tlvBatteries) {
                data.put("details", new ArrayList<>(tlvBatteries));
            }
            return ok(data);
        });
        route("app/car/bmsTlvExt/report", r -> {
            Map<String, Object> status = carStatus;
            if (status == null || !String.valueOf(status.get("carId")).equals(r.param("carId"))) {
                return fail("100", "车辆不存在");
            }
            status.put("bmsTlvType", r.param("bmsTlvType"));
            return ok("上报成功");
        });
        route("app/centralControl/bmsTlvBatterySetUp", r -> {
            Map<String, Object> status = carStatus;
            if (status == null || !String.valueOf(status.get("carId")).equals(r.param("carId"))) {
                return fail("100", "车辆不存在");
            }
            for (String key : new String[]{"bmsTlvBatteryType", "bmsTlvBatteryVoltage", "bmsTlvBatteryCapacity"}) {
                status.put(key, r.param(key));
            }
            return ok("设置成功");
        });
        route("app/mine/temperatureInfo", r -> {
            if (carStatus == null || temperatures.isEmpty()) {
                return fail("100", "暂无温度数据");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            boolean abnormal = false;
            synchronized (temperatures) {
                for (Map.Entry<String, Object[]> part : temperatures.entrySet()) {
                    data.put(part.getKey() + "Temp", part.getValue()[0]);
                    data.put(part.getKey() + "TempStatus", part.getValue()[1]);
                    abnormal |= (Integer) part.getValue()[1] != 0;
                }
            }
            data.put("isAbnormal", abnormal);
            return ok(data);
        });
        route("app/device/cmd/status", r -> {
            Map<String, Object> status = carOfImei(r.param("imei"));
            if (status == null) {
                return fail("100", "设备不存在");
            }
            if (!"true".equals(String.valueOf(status.get("online")))) {
                return fail("100", "车辆不在线");
            }
            Map<String, String> found = new LinkedHashMap<>();
            boolean faulty = false;
            for (String system : new String[]{"electric", "brake", "adjust", "control", "charge"}) {
                String fault = selfChecks.getOrDefault(r.param("imei"), Collections.emptyMap()).getOrDefault(system, "false");
                found.put(system, fault);
                faulty |= "true".equals(fault);
            }
            found.put("normal", String.valueOf(faulty));
            return ok(found);
        });
        route("app/firmVersionInfo/getAllFirmVersion", r -> {
            if (carOfImei(r.param("imei")) == null) {
                return fail("100", "设备不存在");
            }
            Map<String, String> installed = installedFirmware(r.param("imei"));
            List<Map<String, Object>> updates = new ArrayList<>();
            synchronized (firmware) {
                for (Map<String, Object> item : firmware.values()) {
                    String key = FIRMWARE_KEYS.get(String.valueOf(item.get("type")));
                    if (key != null && newer((String) item.get("versionFullName"), installed.get(key))) {
                        updates.add(item);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("firmUpdate", !updates.isEmpty());
            data.put("updateList", updates);
            return ok(data);
        });
        route("app/firmVersionInfo/updateFirmVersion", r -> {
            if (carOfImei(r.param("imei")) == null) {
                return fail("100", "设备不存在");
            }
            for (String key : FIRMWARE_KEYS.values()) {
                if (r.param(key) != null) {
                    installedFirmware(r.param("imei")).put(key, r.param(key));
                }
            }
            return okNoData("保存成功");
        });
        route("app/car/firmVersion", r -> {
            Map<String, String> installed = installedFirmware(String.valueOf(r.param("imei")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("alarmVersion", installed.get("firmVersion"));
            data.put("centralVersion", installed.get("version"));
            data.put("bleVersion", installed.get("bleVersion"));
            data.put("fxVersion", installed.get("fxVersion"));
            return ok(data);
        });
        // the weather service (simpleWeather/query), served here for velritra.weatherHost
        route("simpleWeather/query", r -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            String[] today = weather.get(String.valueOf(r.param("city")));
            if (r.param("key") == null || r.param("key").isEmpty()) {
                reply.put("reason", "错误的请求KEY");
                reply.put("error_code", 10001);
            } else if (today == null) {
                reply.put("reason", "暂不支持该城市");
                reply.put("error_code", 207301);
            } else {
                Map<String, Object> realtime = new LinkedHashMap<>();
                realtime.put("temperature", today[0]);
                realtime.put("info", today[1]);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("city", r.param("city"));
                result.put("realtime", realtime);
                reply.put("reason", "查询成功!");
                reply.put("result", result);
                reply.put("error_code", 0);
            }
            return reply;
        });
    }

    // ---- account: third-party sign-in, profile and avatar, phone change, log out, cancellation ----

    private final Map<String, String[]> socialCodes = new ConcurrentHashMap<>();
    private final Set<String> socialAccounts = ConcurrentHashMap.newKeySet();
    private final Map<String, String> socialBindings = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> profiles = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> avatars = new ConcurrentHashMap<>();
    private final Set<String> phoneChangeChecked = ConcurrentHashMap.newKeySet();
    private final Set<String> cancelledPhones = ConcurrentHashMap.newKeySet();

    /**
     * The authorization code a sign-in service hands the app for one of its accounts (platform
     * "wx" WeChat, "zfb" Alipay); it is exchanged once
     */
    public String socialCode(String platform, String openId) {
        String code = randomHex(12);
        socialCodes.put(code, new String[]{platform, openId});
        return code;
    }

    /**
     * Third-party sign-in and binding (app/third/wx|zfb/login, app/third/wx|zfb/bind, app/phoneBand,
     * app/social/accountManagementData, app/social/socialUnbound); the signed-in user's profile
     * (app/infoPerfect, app/getUserProfile, app/getUserDetailInfo, app/updateUserProfile) and
     * avatar upload (app/avatarUpload: the file is kept as an object served under obs/); phone
     * change (app/phoneChange: a code to the old phone, then one to the new); log out
     * (app/msg/delAlias) and cancellation (app/cancel: the account's tokens are refused from then
     * on, and its phone can't sign in again). Calls that need a user take the app token as
     * "Authorization" and answer 401 without a live one.
     */
    private void addAccountRoutes() {
        server.createContext("/obs/", this::serveObject);
        route("app/third/wx/login", r -> socialLogin("wx", r.param("code")));
        route("app/third/zfb/login", r -> socialLogin("zfb", r.param("authCode")));
        route("app/third/wx/bind", r -> socialBind(r, "wx", r.param("code")));
        route("app/third/zfb/bind", r -> socialBind(r, "zfb", r.param("authCode")));
        route("app/phoneBand", r -> {
            String phone = r.param("phone");
            String account = r.param("platform") + "|" + r.param("openId");
            if (!socialAccounts.contains(account)) {
                return fail("100", "第三方账号未授权");
            }
            if (socialBindings.containsKey(account)) {
                return fail("100", "该账号已绑定手机号");
            }
            String sent = phone == null ? null : sentCodes.get(phone);
            if (sent == null || !sent.equals(r.param("smsCode"))) {
                return fail("100", sent == null ? "请先获取验证码" : "验证码错误");
            }
            if (cancelledPhones.contains(phone)) {
                return fail("100", "该账号已注销");
            }
            sentCodes.remove(phone);
            Map<String, Object> data = signIn(phone);
            socialBindings.put(account, (String) data.get("uid"));
            return ok(data);
        });
        route("app/social/accountManagementData", r -> {
            String uid = user(r);
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phone", phoneOf(uid));
            data.put("wx", socialOf(uid, "wx") != null);
            data.put("zfb", socialOf(uid, "zfb") != null);
            return ok(data);
        });
        route("app/social/socialUnbound", r -> {
            String uid = user(r);
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            String account = socialOf(uid, String.valueOf(r.param("platform")));
            if (account == null) {
                return fail("100", "未绑定该账号");
            }
            socialBindings.remove(account);
            return okNoData("解绑成功");
        });
        route("app/phoneChange", r -> {
            String uid = user(r);
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            String phone = r.param("phone");
            boolean second = Boolean.parseBoolean(r.param("changeFlg"));
            String own = phoneOf(uid);
            if (second ? !own.equals(r.param("oldPhone")) || !phoneChangeChecked.contains(uid) : !own.equals(phone)) {
                return fail("100", second ? "请先验证原手机号" : "手机号与账号不符");
            }
            if (second && (phone == null || !phone.matches("1\\d{10}") || users.containsKey(phone) || cancelledPhones.contains(phone))) {
                return fail("100", "该手机号不可绑定");
            }
            String sent = phone == null ? null : sentCodes.get(phone);
            if (sent == null || !sent.equals(r.param("code"))) {
                return fail("100", sent == null ? "请先获取验证码" : "验证码错误");
            }
            sentCodes.remove(phone);
            if (second) {
                phoneChangeChecked.remove(uid);
                users.remove(own);
                users.put(phone, uid);
                return okNoData("更换成功");
            }
            phoneChangeChecked.add(uid);
            return okNoData("验证成功");
        });
        route("app/msg/delAlias", r -> {
            String uid = user(r);
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            Map<String, String> config = pushConfigs.get(uid);
            if (config != null) {
                config.remove("alias");
            }
            return okNoData("操作成功");
        });
        route("app/cancel", r -> {
            String uid = user(r);
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            String phone = phoneOf(uid);
            users.remove(phone);
            cancelledPhones.add(phone);
            appTokens.values().removeIf(uid::equals);
            platformTokens.values().removeIf(t -> uid.equals(t[0]));
            socialBindings.values().removeIf(uid::equals);
            profiles.remove(uid);
            return okNoData("注销成功");
        });
        route("app/infoPerfect", r -> {
            String uid = user(r);
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            String nickName = r.param("nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                return fail("100", "昵称不能为空");
            }
            Map<String, Object> profile = profileOf(uid);
            profile.put("nickName", nickName);
            profile.put("obsAvatarId", r.param("obsAvatarId"));
            profile.put("birthday", r.param("birthDay"));
            profile.put("gender", r.param("gender"));
            for (String key : new String[]{"province", "city", "area", "useFor", "focusPoint", "channel"}) {
                profile.put(key, r.param(key));
            }
            profile.put("infoPerfected", true);
            return okNoData("操作成功");
        });
        route("app/avatarUpload", r -> {
            String uid = user(r);
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            List<Map<String, String>> photos = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : multipartFiles(r).entrySet()) {
                String avatarId = randomHex(8);
                String objectKey = "avatar/" + uid + "/" + avatarId + "-" + file.getKey();
                objects.put(objectKey, file.getValue());
                Map<String, String> photo = new LinkedHashMap<>();
                photo.put("avatarId", avatarId);
                photo.put("bucket", "avatar");
                photo.put("objectKey", objectKey);
                photo.put("endPoint", baseUrl() + "obs/");
                photo.put("objectUrl", baseUrl() + "obs/" + objectKey);
                avatars.put(avatarId, photo.get("objectUrl"));
                photos.add(photo);
            }
            return photos.isEmpty() ? fail("100", "请选择图片") : ok(photos);
        });
        route("app/getUserProfile", r -> {
            String uid = user(r);
            return uid == null ? fail("401", "登录已失效，请重新登录") : ok(userInfo(uid));
        });
        route("app/getUserDetailInfo", r -> {
            String uid = user(r);
            return uid == null ? fail("401", "登录已失效，请重新登录") : ok(userInfo(uid));
        });
        route("app/updateUserProfile", r -> {
            String uid = user(r);
            if (uid == null) {
                return fail("401", "登录已失效，请重新登录");
            }
            String nickName = r.param("nickName");
            if (nickName == null || nickName.trim().isEmpty() || nickName.length() > 12) {
                return fail("100", "昵称须为1-12个字");
            }
            Map<String, Object> profile = profileOf(uid);
            String birthday = r.param("birthDay");
            if (birthday != null && !birthday.equals(profile.get("birthday"))) {
                if ((Integer) profile.get("birthdayRemainingCount") <= 0) {
                    return fail("100", "已达到修改上限");
                }
                profile.put("birthdayRemainingCount", (Integer) profile.get("birthdayRemainingCount") - 1);
            }
            profile.put("birthday", birthday);
            for (String key : new String[]{"nickName", "obsAvatarId", "gender", "province", "city", "area", "address", "signature"}) {
                profile.put(key, r.param(key));
            }
            return okNoData("修改成功");
        });
        Route login = routes.get("app/login");
        route("app/login", r -> cancelledPhones.contains(r.param("phone")) ? fail("100", "该账号已注销") : login.handle(r));
        Route oneclick = routes.get("app/oneclick");
        route("app/oneclick", r -> cancelledPhones.contains(String.valueOf(carrierTokens.get(String.valueOf(r.param("token")))))
                ? fail("100", "该账号已注销") : oneclick.handle(r));
    }

    private Map<String, Object> socialLogin(String platform, String code) {
        String[] account = code == null ? null : socialCodes.remove(code);
        if (account == null || !account[0].equals(platform)) {
            return fail("100", "授权失败，请重试");
        }
        socialAccounts.add(platform + "|" + account[1]);
        String uid = socialBindings.get(platform + "|" + account[1]);
        Map<String, Object> data = socialAccount(platform, account[1]);
        data.put("phoneBanded", uid != null);
        data.put("infoPerfected", uid != null && Boolean.TRUE.equals(profileOf(uid).get("infoPerfected")));
        return ok(data);
    }

    private Map<String, Object> socialBind(Request r, String platform, String code) {
        String uid = user(r);
        if (uid == null) {
            return fail("401", "登录已失效，请重新登录");
        }
        String[] account = code == null ? null : socialCodes.remove(code);
        if (account == null || !account[0].equals(platform)) {
            return fail("100", "授权失败，请重试");
        }
        String key = platform + "|" + account[1];
        if (socialBindings.containsKey(key) && !uid.equals(socialBindings.get(key)) || socialOf(uid, platform) != null) {
            return fail("100", "该账号已绑定其他用户");
        }
        socialAccounts.add(key);
        socialBindings.put(key, uid);
        Map<String, Object> data = socialAccount(platform, account[1]);
        data.put("phoneBanded", true);
        return ok(data);
    }

    private static Map<String, Object> socialAccount(String platform, String openId) {
        Map<String, Object> social = new LinkedHashMap<>();
        social.put("openId", openId);
        social.put("platform", platform);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("openId", openId);
        data.put("isLockCount", 0);
        data.put("userSocialDto", social);
        return data;
    }

    /**
     * The user of the app token in "Authorization"; null when there is none or it was refused
     */
    private String phoneOf(String uid) {
        for (Map.Entry<String, String> e : users.entrySet()) {
            if (e.getValue().equals(uid)) {
                return e.getKey();
            }
        }
        return null;
    }

    private String socialOf(String uid, String platform) {
        for (Map.Entry<String, String> e : socialBindings.entrySet()) {
            if (e.getValue().equals(uid) && e.getKey().startsWith(platform + "|")) {
                return e.getKey();
            }
        }
        return null;
    }

    private Map<String, Object> profileOf(String uid) {
        return profiles.computeIfAbsent(uid, u -> {
            Map<String, Object> profile = Collections.synchronizedMap(new LinkedHashMap<>());
            String phone = phoneOf(u);
            profile.put("nickName", "用户" + phone.substring(phone.length() - 4));
            profile.put("birthdayRemainingCount", 1);
            return profile;
        });
    }

    private Map<String, Object> userInfo(String uid) {
        Map<String, Object> profile = profileOf(uid);
        Map<String, Object> info;
        synchronized (profile) {
            info = new LinkedHashMap<>(profile);
        }
        info.remove("infoPerfected");
        info.put("id", uid);
        info.put("name", phoneOf(uid));
        info.put("avatar_path", avatars.get(String.valueOf(profile.get("obsAvatarId"))));
        info.put("genderCN", dictLabel("gender", profile.get("gender")));
        info.put("provinceCN", regionName(profile.get("province")));
        info.put("cityCN", regionName(profile.get("city")));
        info.put("areaCN", regionName(profile.get("area")));
        return info;
    }

    private String dictLabel(String dictName, Object value) {
        List<Map<String, String>> items = dicts.get(dictName);
        if (items != null) {
            synchronized (items) {
                for (Map<String, String> item : items) {
                    if (item.get("value").equals(String.valueOf(value))) {
                        return item.get("label");
                    }
                }
            }
        }
        return null;
    }

    private String regionName(Object id) {
        for (List<Map<String, String>> items : regions.values()) {
            synchronized (items) {
                for (Map<String, String> region : items) {
                    if (region.get("id").equals(String.valueOf(id))) {
                        return region.get("name");
                    }
                }
            }
        }
        return null;
    }

    /**
     * The file parts of a multipart/form-data body, by file name
     */
    private static Map<String, byte[]> multipartFiles(Request r) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        String type = String.valueOf(r.headers.get("Content-type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return files;
        }
        String mark = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(mark))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("filename=\"");
            if (headerEnd < 0 || name < 0 || name > headerEnd) {
                continue;
            }
            String fileName = part.substring(name + 10, part.indexOf('"', name + 10));
            String content = part.substring(headerEnd + 4, part.length() - 2);
            files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return files;
    }

    private void serveObject(HttpExchange exchange) throws IOException {
        byte[] object = objects.get(exchange.getRequestURI().getPath().substring("/obs/".length()));
        if (object == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, object.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(object);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            received.add(exchange.getRequestMethod() + " " + path);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonObject body = new JsonObject();
            if (!text.isEmpty() && text.trim().startsWith("{")) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            Request request = new Request(exchange.getRequestMethod(), path, query, headers, body);
            request.raw = raw;
            lastRequests.put(path, request);
            byte[] file = path.startsWith("files/") ? files.get(path.substring("files/".length())) : null;
            if (file != null) {
                sendFile(exchange, file);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, gson.toJson(fail("404", "not found: " + path)));
                return;
            }
            Object reply = route.handle(request);
            if (reply instanceof byte[]) {
                exchange.sendResponseHeaders(200, ((byte[]) reply).length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write((byte[]) reply);
                }
                return;
            }
            send(exchange, 200, gson.toJson(reply));
        } catch (RuntimeException e) {
            send(exchange, 500, gson.toJson(fail("500", String.valueOf(e))));
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- files served under files/, whole or by byte range ----

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /**
     * Serves these bytes at baseUrl() + "files/" + name; a "Range: bytes=a-b" or "bytes=a-" request
     * is answered 206 with that part, one past the end with 416 (an app or firmware package, a file
     * for a resumed download); returns its address
     */
    public String putFile(String name, byte[] content) {
        files.put(name, content);
        return baseUrl() + "files/" + name;
    }

    private static void sendFile(HttpExchange exchange, byte[] file) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = file.length - 1;
        int status = 200;
        if (range != null && range.startsWith("bytes=")) {
            String[] ends = range.substring("bytes=".length()).split("-", -1);
            from = Integer.parseInt(ends[0].trim());
            if (!ends[1].trim().isEmpty()) {
                to = Math.min(to, Integer.parseInt(ends[1].trim()));
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(status, to - from + 1);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(file, from, to - from + 1);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
