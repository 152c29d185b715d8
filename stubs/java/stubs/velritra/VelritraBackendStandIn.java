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
 * Platform sign-in (auth/login) swaps a signed-in user's app token (appToken()) for a platform
 * token that lives expire_in seconds (platformTokenLife()); the platform's calls
 * (social/app/userMessage/latestUnread) take it as "Authorization: Bearer" with its clientid, and
 * an unknown or expired token is answered with code 401.
 * The home screen's start calls: a car shared with the signed-in user (app/car/findSharedInfo, from
 * shareCar(); code 100 without a message when there is none) and the cities with service stores
 * (app/stores/cityAll, from putStoreCity()).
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
         * @return the whole reply object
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
        addControlRoutes();
        addVehicleSettingRoutes();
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
        route("app/centralControl/delNetLink", r -> {
            Map<String, Object> status = boundCarByImei(r.param("imeiBt"));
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
            keyParts.remove(r.param("imei"));
            status.put("isBindingCar", false);
            return okNoData("删除成功");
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

    private static void fillEvaluation(Map<String, Object> row, Request r) {
        row.put("comprehensiveScore", r.param("comprehensiveScore"));
        row.put("evaluateTags", r.body.get("evaluateTags"));
        row.put("evaluateContent", r.param("evaluateContent"));
        row.put("anonymitySubmit", r.param("anonymitySubmit"));
        row.put("evaluateOssIds", r.param("evaluateImg"));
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

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x & 0xFF));
        }
        return hex.toString();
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
        route("app/msg/delAlias", r -> user(r) == null ? fail("401", "登录已失效，请重新登录") : okNoData("操作成功"));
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
            if (!text.isEmpty() && !String.valueOf(headers.get("Content-type")).startsWith("multipart/")) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            Request request = new Request(exchange.getRequestMethod(), path, query, headers, body);
            request.raw = raw;
            lastRequests.put(path, request);
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, gson.toJson(fail("404", "not found: " + path)));
                return;
            }
            send(exchange, 200, gson.toJson(route.handle(request)));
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

    @Override
    public void close() {
        server.stop(0);
    }
}
