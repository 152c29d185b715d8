/*
 * Stand-in for the ThinkRide backend (the Retrofit services unnamed.AppApiService, SdkValidateApi,
 * WallpaperApi, the TBox ITBoxApi and the flexible-screen IFlexApi, which share its base URL, and the TBox
 * gateway's TBoxPioneerApi): an HTTP server on 127.0.0.1 that keeps its state in memory and
 * answers from what it holds or was sent before. Replies have the backend's envelope:
 * {"status_code":200,"code":200,"message":...,"data":...,"server_time":...}; a refusal carries
 * one of the SDK's error codes (com.pelnorex.thinkride.http.ErrorCode) in both code fields.
 * The licence call sdk/validate always refuses; paid themes and wallpapers, navigation time and
 * orders answer unpaid. Point the SDK at it with the system properties thinkride.baseUrl and
 * thinkride.gatewayUrl set to baseUrl(); thinkride.uploadUrl set to it too makes it the log upload server.
 */
package stubs.thinkride;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class ThinkRideBackend implements AutoCloseable {

    private static final int OK = 200;
    private static final int MOBILE_REQUIRED = 30001;
    private static final int MOBILE_EXIST = 30002;
    private static final int MOBILE_NO_REG = 30004;
    private static final int FREQUENT_REQUEST_SERVER = 30005;
    private static final int PW_SAME = 30014;
    private static final int TOKEN_ERROR = 20011;
    private static final int PWD_ERROR = 30104;
    private static final int PWS_REQUIRED = 30101;
    private static final int PWD_MIN_6 = 30102;
    private static final int PWD_RESET_FAIL = 30106;
    private static final int REG_FAIL = 20002;
    private static final int SMS_TYPE_REQUIRED = 30301;
    private static final int SMS_TYPE_ERROR = 30302;
    private static final int VERIFY_ERROR = 30401;
    private static final int VERIFY_REQUIRED = 30402;
    private static final int CAR_UUID_REQUIRED = 30501;
    private static final int CAR_HAS_BOND = 30504;
    private static final int UNBIND_FAIL = 20005;
    private static final int NO_CONTROL = 30519;
    private static final int NOT_BOUGHT_OR_SUPPORT_THEME = 64014;
    private static final int BAD_PARAM = 400;
    private static final int UNPAID = 402;
    private static final int SDK_REFUSED = 403;
    private static final int NOT_FOUND = 404;
    private static final int NOT_CERTIFIED = 501;

    private static final List<String> ALARM_KEYS = List.of("knock_alarm", "low_power_alarm", "no_power_alarm");

    private static final List<String> SMS_TYPES = List.of("register", "forget", "cancel", "update", "change");
    private static final long SMS_INTERVAL_MS = 60_000L;

    /** One request's parameters, from its query, form, multipart or JSON body, and its files. */
    private static final class Req {
        final Map<String, String> params;
        final Map<String, byte[]> files;

        Req(Map<String, String> params, Map<String, byte[]> files) {
            this.params = params;
            this.files = files;
        }

        String p(String name) {
            return params.get(name);
        }

        int i(String name, int def) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final class User {
        int uid;
        String mobile;
        String password;
        String nickname;
        String token;
        int weight;
        int height;
        String birthday = "";
        String gender = "";
        int voiceRemind = 1;
        /** screenType -> the map settings saved for that screen */
        final Map<String, Map<String, Object>> screenConfigs = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> tireSettings = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> tireSensors = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> tireAlerts = new LinkedHashMap<>();
        final List<Integer> installedThemes = new ArrayList<>();
        final List<String> installedWallpapers = new ArrayList<>();
    }

    private static final class SentCode {
        final String code;
        final long sentAt;
        boolean verified;

        SentCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private static final class OtaPackage {
        String deviceVersion;
        int type;
        String component;
        String endVersion;
        long fileSize;
        String message;
        String fileUrl;
        String md5;
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Function<Req, Map<String, Object>>> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new LinkedHashMap<>();
    private final Map<String, SentCode> sentCodes = new LinkedHashMap<>();
    /** device uuid -> uid of the user it is bound to */
    private final Map<String, Integer> bindings = new LinkedHashMap<>();
    private final List<OtaPackage> otaPackages = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> themes = new LinkedHashMap<>();
    private final Map<Integer, String> themeVersions = new LinkedHashMap<>();
    private final Map<Integer, String> themeFiles = new LinkedHashMap<>();
    /** wallpaper code -> the wallpaper as the store lists it, with the device version it fits */
    private final Map<String, Map<String, Object>> wallpapers = new LinkedHashMap<>();
    /** upgrade task id -> the wallpaper task handed out */
    private final Map<Integer, Map<String, Object>> wallpaperTasks = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> rides = new LinkedHashMap<>();
    /** "device code|yyyy-MM" -> ADAS warnings the device reported that month, by direction key */
    private final Map<String, Map<String, Integer>> adasWarnings = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> routesSaved = new LinkedHashMap<>();
    /** uploaded files, served back under files/ */
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> competitions = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> screensavers = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> tboxProducts = new LinkedHashMap<>();
    /** "product code" or "vendor code|model" -> the product record */
    private final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    /** device uuid -> its security alarm switches */
    private final Map<String, Map<String, Object>> alarmSwitches = new LinkedHashMap<>();
    /** "path of the info call|uuid" -> the settings last saved for that device */
    private final Map<String, Map<String, Object>> deviceConfigs = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> authorizedUsers = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> scenes = new LinkedHashMap<>();
    /** sn -> the gateway's alarm settings of that TBox */
    private final Map<String, Map<String, Object>> pioneerAlarmConfigs = new LinkedHashMap<>();
    private final List<Map<String, Object>> navGoods = new ArrayList<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    /** log texts and log files received by the upload server (thinkride.uploadUrl) */
    private final List<String> uploadedLogs = new ArrayList<>();
    private int nextId = 1;

    /**
     * Listens on 127.0.0.1; a port of 0 takes a free one.
     */
    public ThinkRideBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        addAccountRoutes();
        addDeviceRoutes();
        addOtaRoutes();
        addTireRoutes();
        addRideRoutes();
        addAdasRoutes();
        addThemeRoutes();
        addWallpaperRoutes();
        addPayRoutes();
        addTBoxRoutes();
        addFlexRoutes();
        addFeedbackRoutes();
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ---- what the backend already holds, and what reaches the phone ----

    /**
     * The code last sent to this phone for this SMS type, as the SMS would carry it; null when
     * none was sent.
     */
    public synchronized String sentCode(String mobile, String type) {
        SentCode sent = sentCodes.get(mobile + "|" + type);
        return sent == null ? null : sent.code;
    }

    /**
     * An upgrade package for devices reporting this version. component names the request field
     * holding the version it replaces: sysversion, mcuversion, appversion, btversion or
     * insidenaviversion.
     */
    public synchronized void putOtaPackage(String deviceVersion, int type, String component, String endVersion,
                                           long fileSize, String message, String fileUrl, String md5) {
        OtaPackage p = new OtaPackage();
        p.deviceVersion = deviceVersion;
        p.type = type;
        p.component = component;
        p.endVersion = endVersion;
        p.fileSize = fileSize;
        p.message = message;
        p.fileUrl = fileUrl;
        p.md5 = md5;
        otaPackages.add(p);
    }

    /**
     * A dashboard theme for devices of this version; a price of "0" is free.
     */
    public synchronized void putTheme(int themeId, String deviceVersion, String name, String price,
                                      String themeVersion, String fileUrl, long fileSize) {
        Map<String, Object> theme = new LinkedHashMap<>();
        theme.put("theme_id", themeId);
        theme.put("theme_name", name);
        theme.put("theme_code", "theme_" + themeId);
        theme.put("price", price);
        theme.put("original_price", price);
        theme.put("file_size", fileSize);
        theme.put("theme_version", themeVersion);
        theme.put("supported", 1);
        theme.put("type", isFree(price) ? 0 : 1);
        themes.put(themeId, theme);
        themeVersions.put(themeId, deviceVersion);
        themeFiles.put(themeId, fileUrl);
    }

    /**
     * A wallpaper of this type for devices of this version, belonging to the theme of
     * themeVersion; a price of "0" is free. Its ini and package files are fetched from the two
     * addresses, and keep the names the addresses end in.
     */
    public synchronized void putWallpaper(String code, String type, String deviceVersion, String themeVersion, String name,
                                          String price, String iniUrl, String packageUrl, long fileSize) {
        Map<String, Object> wallpaper = new LinkedHashMap<>();
        wallpaper.put("wallpaper_code", code);
        wallpaper.put("name", name);
        wallpaper.put("image", "");
        wallpaper.put("sample_image", "");
        wallpaper.put("price", price);
        wallpaper.put("buy_status", isFree(price) ? "purchased" : "notPurchased");
        wallpaper.put("tip_message", "");
        wallpaper.put("describe", "");
        wallpaper.put("theme_id", 0);
        wallpaper.put("type", type);
        wallpaper.put("version", deviceVersion);
        wallpaper.put("theme_version", themeVersion);
        wallpaper.put("ini_file", iniUrl);
        wallpaper.put("package_file", packageUrl);
        wallpaper.put("file_size", fileSize);
        wallpapers.put(code, wallpaper);
    }

    /**
     * A ride that the device with this uuid uploaded; returns its id.
     */
    public synchronized String putRide(String uuid, long startTime, long endTime, double totalMile,
                                       double maxSpeed, double avgSpeed) {
        String id = String.valueOf(nextId++);
        Map<String, Object> ride = new LinkedHashMap<>();
        ride.put("id", id);
        ride.put("uuid", uuid);
        ride.put("start_time", startTime);
        ride.put("end_time", endTime);
        ride.put("ride_time", endTime - startTime);
        ride.put("max_speed", maxSpeed);
        ride.put("avg_speed", avgSpeed);
        ride.put("total_mile", totalMile);
        ride.put("ride_month", new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(startTime * 1000L)));
        ride.put("is_merge", 0);
        rides.put(id, ride);
        return id;
    }

    /**
     * An ADAS warning the device with this code reported in this month (yyyy-MM); direction is
     * front, back, leftrear or rightrear.
     */
    public synchronized void putAdasWarning(String code, String month, String direction) {
        adasWarnings.computeIfAbsent(code + "|" + month, k -> new LinkedHashMap<>()).merge("all_" + direction, 1, Integer::sum);
    }

    /**
     * A motorbike-navigation package on sale; time is its length in days.
     */
    public synchronized void putNavGoods(int type, String title, String skuName, int time, float price, int goodsType, int cate) {
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("type", type);
        goods.put("title", title);
        goods.put("sku_name", skuName);
        goods.put("time", time);
        goods.put("price", price);
        goods.put("original_price", price);
        goods.put("product_id", "nav_" + type);
        goods.put("goods_type", goodsType);
        goods.put("cate", cate);
        navGoods.add(goods);
    }

    /**
     * A certified product, found by its product code or by its vendor code and model; function
     * is the JSON text of the functions it supports, typeId the backend's device type id.
     */
    public synchronized void putProduct(String productCode, String vendorCode, String model, String name, String nameEn,
                                        int typeId, int pType, String function) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("vendor", vendorCode);
        product.put("model", model);
        product.put("name", name);
        product.put("name_en", nameEn);
        product.put("type_id", typeId);
        product.put("p_type", pType);
        product.put("function", function);
        products.put(productCode, product);
        products.put(vendorCode + "|" + model, product);
    }

    /**
     * The product record of a TBox, as the factory registered it; code is its product code and
     * function the JSON text of the functions it supports.
     */
    public synchronized void putTBoxProduct(String imei, String formCode, String bluetoothMac, String nameEn) {
        putTBoxProduct(imei, formCode, bluetoothMac, nameEn, null, null, null, "{}");
    }

    public synchronized void putTBoxProduct(String imei, String formCode, String bluetoothMac, String nameEn,
                                            String code, String name, String version, String function) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("code", code);
        product.put("name", name);
        product.put("version", version);
        product.put("function", function);
        product.put("name_en", nameEn);
        product.put("form_code", formCode);
        product.put("bluetooth_mac", bluetoothMac);
        tboxProducts.put(imei, product);
    }

    // ---- replies ----

    private Map<String, Object> reply(int statusCode, int code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status_code", statusCode);
        reply.put("code", code);
        reply.put("message", message);
        if (data != null) {
            reply.put("data", data);
        }
        reply.put("server_time", System.currentTimeMillis() / 1000L);
        return reply;
    }

    private Map<String, Object> ok(Object data) {
        return reply(OK, OK, "success", data);
    }

    private Map<String, Object> fail(int code, String message) {
        return reply(code, code, message, null);
    }

    private Map<String, Object> page(List<? extends Object> all, int page, int size) {
        int from = size <= 0 ? 0 : Math.min(all.size(), Math.max(0, page - 1) * size);
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("list", new ArrayList<>(all.subList(from, to)));
        return data;
    }

    private void route(String path, Function<Req, Map<String, Object>> handler) {
        routes.put(path.replaceFirst("^/+", ""), handler);
    }

    /**
     * A route that needs a signed-in user: an unknown token is refused with TOKEN_ERROR.
     */
    private void userRoute(String path, java.util.function.BiFunction<Req, User, Map<String, Object>> handler) {
        route(path, r -> {
            User user = usersByToken.get(String.valueOf(r.p("token")));
            return user == null ? fail(TOKEN_ERROR, "用户授权信息无效") : handler.apply(r, user);
        });
    }

    // ---- account ----

    private Map<String, Object> userData(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", user.uid);
        data.put("token", user.token);
        data.put("mobile", user.mobile);
        data.put("nickname", user.nickname);
        data.put("avatar", "");
        data.put("gender", user.gender);
        data.put("weight", user.weight);
        data.put("height", user.height);
        data.put("birthday", user.birthday);
        data.put("is_bind_wx", 0);
        data.put("identification_code", user.mobile);
        data.put("voice_remind", user.voiceRemind);
        return data;
    }

    private User newUser(String mobile, String nickname) {
        User user = new User();
        user.uid = 10000 + usersByMobile.size() + 1;
        user.mobile = mobile;
        user.nickname = nickname == null || nickname.isEmpty() ? mobile : nickname;
        usersByMobile.put(mobile, user);
        return user;
    }

    private void issueToken(User user) {
        if (user.token != null) {
            usersByToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
    }

    /**
     * True once api/sms/check accepted the code sent for this mobile and type; a verified code is
     * used up.
     */
    private boolean takeVerified(String mobile, String type) {
        SentCode sent = sentCodes.get(mobile + "|" + type);
        if (sent == null || !sent.verified) {
            return false;
        }
        sentCodes.remove(mobile + "|" + type);
        return true;
    }

    private Map<String, Object> checkPasswords(String password, String rePassword) {
        if (password == null || password.isEmpty()) {
            return fail(PWS_REQUIRED, "密码不能为空");
        }
        if (password.length() < 6) {
            return fail(PWD_MIN_6, "密码不能少于六位数,请重新输入");
        }
        if (!password.equals(rePassword)) {
            return fail(PWD_RESET_FAIL, "两次输入的密码不一致");
        }
        return null;
    }

    private void addAccountRoutes() {
        route("api/send/sms", r -> {
            String mobile = r.p("mobile");
            String type = r.p("type");
            if (mobile == null || mobile.isEmpty()) {
                return fail(MOBILE_REQUIRED, "手机号码必填");
            }
            if (type == null || type.isEmpty()) {
                return fail(SMS_TYPE_REQUIRED, "短信类型必填");
            }
            if (!SMS_TYPES.contains(type)) {
                return fail(SMS_TYPE_ERROR, "短信类型错误");
            }
            boolean registered = usersByMobile.containsKey(mobile);
            if (("register".equals(type) || "update".equals(type)) && registered) {
                return fail(MOBILE_EXIST, "手机号已存在");
            }
            if (("forget".equals(type) || "cancel".equals(type)) && !registered) {
                return fail(MOBILE_NO_REG, "该手机号未注册");
            }
            long now = System.currentTimeMillis();
            SentCode last = sentCodes.get(mobile + "|" + type);
            if (last != null && now - last.sentAt < SMS_INTERVAL_MS) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("count_down", (int) ((SMS_INTERVAL_MS - (now - last.sentAt) + 999) / 1000));
                return reply(FREQUENT_REQUEST_SERVER, FREQUENT_REQUEST_SERVER, "请勿频繁请求", data);
            }
            sentCodes.put(mobile + "|" + type, new SentCode(String.format("%06d", random.nextInt(1000000)), now));
            return reply(OK, OK, "验证码已发送", null);
        });
        route("api/sms/check", r -> {
            SentCode sent = sentCodes.get(r.p("mobile") + "|" + r.p("type"));
            if (sent == null) {
                return fail(VERIFY_REQUIRED, "请先获取验证码");
            }
            if (!sent.code.equals(r.p("verify"))) {
                return fail(VERIFY_ERROR, "验证码错误");
            }
            sent.verified = true;
            return ok(null);
        });
        route("api/register", r -> {
            String mobile = r.p("mobile");
            if (usersByMobile.containsKey(mobile)) {
                return fail(MOBILE_EXIST, "手机号已存在");
            }
            Map<String, Object> bad = checkPasswords(r.p("password"), r.p("repassword"));
            if (bad != null) {
                return bad;
            }
            if (!takeVerified(mobile, "register")) {
                return fail(REG_FAIL, "注册失败，请先验证手机号");
            }
            User user = newUser(mobile, null);
            user.password = r.p("password");
            issueToken(user);
            return ok(userData(user));
        });
        route("api/forget", r -> {
            User user = usersByMobile.get(String.valueOf(r.p("mobile")));
            if (user == null) {
                return fail(MOBILE_NO_REG, "该手机号未注册");
            }
            Map<String, Object> bad = checkPasswords(r.p("password"), r.p("repassword"));
            if (bad != null) {
                return bad;
            }
            if (!takeVerified(user.mobile, "forget")) {
                return fail(PWD_RESET_FAIL, "重置密码失败，请先验证手机号");
            }
            user.password = r.p("password");
            return ok(null);
        });
        route("api/login", r -> {
            User user = usersByMobile.get(String.valueOf(r.p("mobile")));
            if (user == null || user.password == null) {
                return fail(MOBILE_NO_REG, "该手机号未注册");
            }
            if (!user.password.equals(r.p("password"))) {
                return fail(PWD_ERROR, "密码验证失败");
            }
            issueToken(user);
            return ok(userData(user));
        });
        route("api/login/mobile", r -> {
            String mobile = r.p("mobile");
            if (mobile == null || mobile.isEmpty()) {
                return fail(MOBILE_REQUIRED, "手机号码必填");
            }
            User user = usersByMobile.get(mobile);
            if (user == null) {
                user = newUser(mobile, r.p("nickname"));
            }
            issueToken(user);
            return ok(userData(user));
        });
        userRoute("api/refreshToken", (r, user) -> {
            issueToken(user);
            return ok(userData(user));
        });
        userRoute("api/my/info", (r, user) -> ok(userData(user)));
        userRoute("api/my/info/modify", (r, user) -> {
            user.weight = r.i("weight", user.weight);
            user.height = r.i("height", user.height);
            user.birthday = r.p("birthday") == null ? user.birthday : r.p("birthday");
            user.gender = r.p("gender") == null ? user.gender : r.p("gender");
            return ok(userData(user));
        });
        userRoute("api/user/set/saveinfo", (r, user) -> {
            user.voiceRemind = r.i("voice_remind", user.voiceRemind);
            return ok(null);
        });
        userRoute("api/user/set/info", (r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("voice_remind", user.voiceRemind);
            return ok(data);
        });
        userRoute("api/screen_config/save", (r, user) -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("screenType", r.p("screenType"));
            config.put("mapLevel", r.p("mapLevel"));
            config.put("mapStyle", r.p("mapStyle"));
            user.screenConfigs.put(String.valueOf(r.p("screenType")), config);
            return ok(config);
        });
        userRoute("api/screen_config/info", (r, user) -> ok(new ArrayList<>(user.screenConfigs.values())));
        userRoute("api/my/changepwd", (r, user) -> {
            if (user.password == null || !user.password.equals(r.p("original_password"))) {
                return fail(PWD_ERROR, "密码验证失败");
            }
            String newPass = r.p("new_password");
            if (user.password.equals(newPass)) {
                return fail(PW_SAME, "新密码与原密码相同");
            }
            Map<String, Object> bad = checkPasswords(newPass, newPass);
            if (bad != null) {
                return bad;
            }
            user.password = newPass;
            return ok(null);
        });
        route("api/user/mobileUpdate", r -> {
            User user = usersByMobile.get(String.valueOf(r.p("old_mobile")));
            String newMobile = r.p("new_mobile");
            if (user == null) {
                return fail(MOBILE_NO_REG, "该手机号未注册");
            }
            if (usersByMobile.containsKey(newMobile)) {
                return fail(MOBILE_EXIST, "手机号已存在");
            }
            SentCode sent = sentCodes.get(newMobile + "|update");
            if (sent == null || !sent.code.equals(r.p("code"))) {
                return fail(VERIFY_ERROR, "验证码错误");
            }
            sentCodes.remove(newMobile + "|update");
            usersByMobile.remove(user.mobile);
            user.mobile = newMobile;
            usersByMobile.put(newMobile, user);
            return ok(userData(user));
        });
        userRoute("api/my/cancel", (r, user) -> {
            if (!takeVerified(user.mobile, "cancel")) {
                return fail(VERIFY_REQUIRED, "请先验证手机号");
            }
            usersByMobile.remove(user.mobile);
            usersByToken.remove(user.token);
            bindings.values().removeIf(uid -> uid == user.uid);
            return ok(null);
        });
        route("sdk/validate", r -> fail(SDK_REFUSED, "SDK授权校验失败"));
    }

    // ---- devices ----

    private Map<String, Object> relation(String uuid, User user) {
        Integer owner = bindings.get(uuid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uuid", uuid);
        data.put("has_bind", owner == null ? 0 : 1);
        data.put("bind_state", owner != null && owner == user.uid ? 1 : 0);
        data.put("relation", owner != null && owner == user.uid ? 1 : 0);
        return data;
    }

    private boolean owns(User user, String uuid) {
        Integer owner = bindings.get(uuid);
        return owner != null && owner == user.uid;
    }

    private List<String> devicesOf(User user) {
        List<String> uuids = new ArrayList<>();
        for (Map.Entry<String, Integer> e : bindings.entrySet()) {
            if (e.getValue() == user.uid) {
                uuids.add(e.getKey());
            }
        }
        return uuids;
    }

    /** A device's alarm switches; all are on until the user turns one off. */
    private Map<String, Object> switchesOf(String uuid) {
        return alarmSwitches.computeIfAbsent(uuid, k -> {
            Map<String, Object> all = new LinkedHashMap<>();
            ALARM_KEYS.forEach(key -> all.put(key, 1));
            return all;
        });
    }

    private void addDeviceRoutes() {
        userRoute("v3/car/bind", (r, user) -> {
            String uuid = r.p("uuid");
            if (uuid == null || uuid.isEmpty()) {
                return fail(CAR_UUID_REQUIRED, "该车辆uuid不能为空");
            }
            Integer owner = bindings.get(uuid);
            if (r.i("status", 1) == 1) {
                if (owner != null && owner != user.uid) {
                    return fail(CAR_HAS_BOND, "该车辆已被绑定");
                }
                bindings.put(uuid, user.uid);
            } else {
                if (owner == null || owner != user.uid) {
                    return fail(UNBIND_FAIL, "解绑失败");
                }
                bindings.remove(uuid);
            }
            return ok(relation(uuid, user));
        });
        userRoute("v2/car/relation", (r, user) -> ok(relation(String.valueOf(r.p("uuid")), user)));
        userRoute("api/bind/phone", (r, user) -> {
            String uuid = String.valueOf(r.p("only_code"));
            if (!owns(user, uuid)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            return ok(relation(uuid, user));
        });
        userRoute("api/car/authorize/imei", (r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("imeis", devicesOf(user));
            return ok(data);
        });
        userRoute("api/car/authorize/check", (r, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String uuid : String.valueOf(r.p("uuids")).split(",")) {
                if (!uuid.isEmpty()) {
                    list.add(relation(uuid, user));
                }
            }
            return ok(list);
        });
        userRoute("/api/user/removeCarBinding", (r, user) -> {
            String uuid = r.p("version");
            if (!owns(user, uuid)) {
                return fail(UNBIND_FAIL, "解绑失败");
            }
            bindings.remove(uuid);
            return ok(null);
        });
        userRoute("api/car/active", (r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", r.p("version"));
            data.put("status", 1);
            return ok(data);
        });
        userRoute("v4/product/info", (r, user) -> {
            Map<String, Object> product = r.p("product_code") != null
                    ? products.get(r.p("product_code")) : products.get(r.p("vendor_code") + "|" + r.p("model"));
            return product == null ? fail(NOT_CERTIFIED, "产品未认证") : ok(product);
        });
        userRoute("v1/alarm/switchstatus", (r, user) -> {
            String uuid = String.valueOf(r.p("code"));
            if (!owns(user, uuid)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            return ok(new LinkedHashMap<>(switchesOf(uuid)));
        });
        userRoute("v1/alarm/switch", (r, user) -> {
            String uuid = String.valueOf(r.p("code"));
            int type = r.i("type", 0);
            if (!owns(user, uuid)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            if (type < 1 || type > ALARM_KEYS.size()) {
                return fail(BAD_PARAM, "报警类型错误");
            }
            Map<String, Object> all = switchesOf(uuid);
            all.put(ALARM_KEYS.get(type - 1), r.i("switch", 0) == 1 ? 1 : 0);
            return ok(new LinkedHashMap<>(all));
        });
        userRoute("api/car/unique", (r, user) -> {
            String version = r.p("version");
            String uuid = devicesOf(user).stream().filter(u -> u.equals(version)).findFirst().orElse(null);
            if (uuid == null) {
                return fail(NOT_FOUND, "未绑定该车辆");
            }
            Map<String, Object> data = relation(uuid, user);
            data.put("tuc", uuid);
            return ok(data);
        });
    }

    // ---- device OTA ----

    /** Compares dotted versions part by part, numerically where both parts are numbers. */
    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("[._-]");
        String[] y = String.valueOf(b).split("[._-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            if (p.matches("\\d+") && q.matches("\\d+")) {
                c = new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q));
            } else {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * The newest package for the device's version and one of the given components that is newer
     * than the version the device reports for it; null when there is none.
     */
    private OtaPackage select(Req r, List<String> components) {
        OtaPackage best = null;
        for (OtaPackage p : otaPackages) {
            if (!p.deviceVersion.equals(r.p("version")) || !components.contains(p.component)) {
                continue;
            }
            String current = r.p(p.component);
            if (current != null && !current.isEmpty() && compareVersions(p.endVersion, current) <= 0) {
                continue;
            }
            if (best == null || compareVersions(p.endVersion, best.endVersion) > 0) {
                best = p;
            }
        }
        return best;
    }

    private List<String> requestedComponents(Req r) {
        List<String> components = new ArrayList<>();
        if (r.i("is_system_ota", 1) == 1) {
            components.add("sysversion");
        }
        if (r.i("is_firmware_ota", 1) == 1) {
            components.add("mcuversion");
        }
        if (r.i("is_apk_ota", 1) == 1) {
            components.add("appversion");
        }
        if (r.i("is_btooth_ota", 1) == 1) {
            components.add("btversion");
        }
        components.add("insidenaviversion");
        return components;
    }

    private Map<String, Object> upgradeInfo(OtaPackage p) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("has_update", p == null ? 0 : 1);
        if (p != null) {
            data.put("type", p.type);
            data.put("message", p.message);
            data.put("update_msg", p.message);
            data.put("end_version", p.endVersion);
            data.put("end_version_file_size", p.fileSize);
            data.put("warn", "");
            data.put("timeout", "");
        }
        return data;
    }

    private void addOtaRoutes() {
        userRoute("v5/ota/device/has", (r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_system_ota", select(r, List.of("sysversion")) == null ? 0 : 1);
            data.put("is_firmware_ota", select(r, List.of("mcuversion")) == null ? 0 : 1);
            data.put("is_apk_ota", select(r, List.of("appversion")) == null ? 0 : 1);
            data.put("is_btooth_ota", select(r, List.of("btversion")) == null ? 0 : 1);
            data.put("is_rtk_ota", 0);
            boolean any = otaPackages.stream().anyMatch(p -> p.deviceVersion.equals(r.p("version")));
            data.put("is_ota", any ? 1 : 0);
            return ok(data);
        });
        userRoute("v5/ota/device/upgrade", (r, user) -> ok(upgradeInfo(select(r, requestedComponents(r)))));
        userRoute("api/ota/upgrade_zip/status", (r, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            OtaPackage p = select(r, List.of("sysversion", "appversion"));
            list.add(upgradeInfo(p));
            return ok(list);
        });
        userRoute("api/ota/upgrade_zip/has", (r, user) -> ok(upgradeInfo(select(r, List.of("sysversion")))));
        Function<Req, Map<String, Object>> createTask = r -> {
            User user = usersByToken.get(String.valueOf(r.p("token")));
            if (user == null) {
                return fail(TOKEN_ERROR, "用户授权信息无效");
            }
            List<String> components = requestedComponents(r);
            OtaPackage p = null;
            for (OtaPackage candidate : otaPackages) {
                if (candidate.type == r.i("type", -1) && candidate.deviceVersion.equals(r.p("version"))) {
                    p = select(r, List.of(candidate.component));
                    break;
                }
            }
            if (p == null && r.p("type") == null) {
                p = select(r, components);
            }
            if (p == null) {
                return reply(OK, 0, "没有可用的升级包", null);
            }
            String task = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("task", task);
            data.put("td_file", p.fileUrl);
            data.put("td_file_name", p.fileUrl.substring(p.fileUrl.lastIndexOf('/') + 1));
            data.put("td_filesize", p.fileSize);
            data.put("td_md5", p.md5);
            return reply(OK, 1, "success", data);
        };
        route("v5/ota/upgrade/task", createTask);
        route("api/ota/upgrade_zip/task", createTask);
        Function<Req, Map<String, Object>> report = r -> {
            if (!usersByToken.containsKey(String.valueOf(r.p("token")))) {
                return fail(TOKEN_ERROR, "用户授权信息无效");
            }
            return ok(null);
        };
        route("v3/ota/upgrade/report", report);
        route("api/ota/record/recycle", report);
    }

    // ---- tyre pressure ----

    private void addTireRoutes() {
        userRoute("/v4/tire/pressure/saveset", (r, user) -> {
            Map<String, Object> set = new LinkedHashMap<>();
            set.put("type", r.i("type", 0));
            set.put("unit", r.i("unit", 0));
            for (String key : List.of("psi_pressure_upper", "bar_pressure_upper", "psi_pressure_lower", "bar_pressure_lower")) {
                set.put(key, Float.parseFloat(r.p(key) == null ? "0" : r.p(key)));
            }
            set.put("temperature", r.i("temperature", 0));
            user.tireSettings.put(String.valueOf(set.get("type")), set);
            return ok(set);
        });
        // Each of the three setting groups (0 whole car, 1 front, 2 rear) starts at the factory
        // thresholds until the user saves it.
        userRoute("/v4/tire/pressure/set", (r, user) -> {
            List<Map<String, Object>> sets = new ArrayList<>();
            for (int type = 0; type <= 2; type++) {
                Map<String, Object> set = user.tireSettings.get(String.valueOf(type));
                if (set == null) {
                    set = new LinkedHashMap<>();
                    set.put("type", type);
                    set.put("unit", 1);
                    set.put("psi_pressure_upper", 55f);
                    set.put("bar_pressure_upper", 3.8f);
                    set.put("psi_pressure_lower", 33f);
                    set.put("bar_pressure_lower", 2.3f);
                    set.put("temperature", 75);
                }
                sets.add(set);
            }
            return ok(sets);
        });
        userRoute("/v1/tire/pressure/saveinfo", (r, user) -> {
            String mac = r.p("mac_addr");
            if (mac == null || mac.isEmpty()) {
                return fail(BAD_PARAM, "传感器地址不能为空");
            }
            Map<String, Object> sensor = new LinkedHashMap<>();
            sensor.put("type", r.i("type", 1));
            sensor.put("mac_addr", mac);
            sensor.put("uuid", r.p("uuid"));
            user.tireSensors.put(mac, sensor);
            return ok(sensor);
        });
        userRoute("/v1/tire/pressure/info", (r, user) -> ok(new ArrayList<>(user.tireSensors.values())));
        userRoute("v1/tire/pressure/carTire", (r, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sensor : user.tireSensors.values()) {
                if (String.valueOf(r.p("uuid")).equals(String.valueOf(sensor.get("uuid"))) && Integer.valueOf(1).equals(sensor.get("type"))) {
                    list.add(sensor);
                }
            }
            return ok(list);
        });
        userRoute("/v3/tire/pressure/alert", (r, user) -> {
            Map<String, Object> alert = new LinkedHashMap<>(r.params);
            alert.remove("token");
            alert.put("create_time", System.currentTimeMillis() / 1000L);
            user.tireAlerts.computeIfAbsent(String.valueOf(r.p("mac_addr")), k -> new ArrayList<>()).add(alert);
            return ok(null);
        });
        userRoute("/v2/tire/pressure/alertlist", (r, user) ->
                ok(new ArrayList<>(user.tireAlerts.getOrDefault(String.valueOf(r.p("mac_addr")), Collections.emptyList()))));
        userRoute("/v2/tire/pressure/alertclear", (r, user) -> {
            user.tireAlerts.remove(String.valueOf(r.p("mac_addr")));
            return ok(null);
        });
    }

    // ---- rides ----

    private List<Map<String, Object>> ridesOf(String uuid, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        long from = parseLong(r.p("start_time"), Long.MIN_VALUE);
        long to = parseLong(r.p("end_time"), Long.MAX_VALUE);
        for (Map<String, Object> ride : rides.values()) {
            long start = (Long) ride.get("start_time");
            if (uuid.equals(ride.get("uuid")) && start >= from && start <= to) {
                list.add(ride);
            }
        }
        list.sort((a, b) -> Long.compare((Long) b.get("start_time"), (Long) a.get("start_time")));
        return list;
    }

    private static long parseLong(String v, long def) {
        try {
            return v == null || v.isEmpty() ? def : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void addRideRoutes() {
        userRoute("api/ride_route/save", (r, user) -> {
            Map<String, Object> route = new LinkedHashMap<>();
            int id = nextId++;
            route.put("id", id);
            route.put("owner", user.uid);
            for (String key : List.of("start_lat", "start_lon", "start_address", "end_lat", "end_lon", "end_address", "ride_id")) {
                route.put(key, r.p(key));
            }
            route.put("name", r.p("start_address") + " - " + r.p("end_address"));
            route.put("is_collect", r.i("is_collect", 0));
            if (!r.files.isEmpty()) {
                String name = id + "-" + r.files.keySet().iterator().next();
                uploads.put(name, r.files.values().iterator().next());
                route.put("file", baseUrl() + "files/" + name);
            }
            routesSaved.put(id, route);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", id);
            return ok(data);
        });
        userRoute("api/ride_route/lists", (r, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> route : routesSaved.values()) {
                if (Integer.valueOf(user.uid).equals(route.get("owner")) && Integer.valueOf(1).equals(route.get("is_collect"))) {
                    list.add(route);
                }
            }
            Collections.reverse(list);
            return ok(page(list, r.i("page", 1), r.i("size", 10)));
        });
        route("api/ride_route/detail", r -> {
            Map<String, Object> route = routesSaved.get(r.i("id", -1));
            return route == null ? fail(NOT_FOUND, "路线不存在") : ok(route);
        });
        userRoute("api/ride_route/rename", (r, user) -> {
            Map<String, Object> route = routesSaved.get(r.i("id", -1));
            if (route == null || !Integer.valueOf(user.uid).equals(route.get("owner"))) {
                return fail(NOT_FOUND, "路线不存在");
            }
            route.put("name", r.p("name"));
            return ok(null);
        });
        userRoute("api/ride_route/delete", (r, user) -> {
            Map<String, Object> route = routesSaved.get(r.i("id", -1));
            if (route == null || !Integer.valueOf(user.uid).equals(route.get("owner"))) {
                return fail(NOT_FOUND, "路线不存在");
            }
            routesSaved.remove(r.i("id", -1));
            return ok(null);
        });
        java.util.function.BiFunction<Req, User, Map<String, Object>> list = (r, user) -> {
            String uuid = String.valueOf(r.p("code"));
            if (!owns(user, uuid)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            return ok(page(ridesOf(uuid, r), r.i("page", 1), r.i("all", 0) == 1 ? 0 : r.i("limit", 20)));
        };
        userRoute("v1/ride/list", list);
        userRoute("v2/ride/list", list);
        userRoute("v1/ride/month", (r, user) -> {
            String uuid = String.valueOf(r.p("code"));
            if (!owns(user, uuid)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            Map<String, Map<String, Object>> months = new LinkedHashMap<>();
            for (Map<String, Object> ride : ridesOf(uuid, r)) {
                Map<String, Object> month = months.computeIfAbsent((String) ride.get("ride_month"), m -> {
                    Map<String, Object> x = new LinkedHashMap<>();
                    x.put("ride_month", m);
                    x.put("month_ride_count", 0);
                    x.put("month_ride_time", 0L);
                    x.put("month_total_mile", 0.0);
                    return x;
                });
                month.put("month_ride_count", (Integer) month.get("month_ride_count") + 1);
                month.put("month_ride_time", (Long) month.get("month_ride_time") + (Long) ride.get("ride_time"));
                month.put("month_total_mile", (Double) month.get("month_total_mile") + (Double) ride.get("total_mile"));
            }
            return ok(new ArrayList<>(months.values()));
        });
        userRoute("v1/ride/delete", (r, user) -> {
            String uuid = String.valueOf(r.p("code"));
            if (!owns(user, uuid)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            for (String id : String.valueOf(r.p("ids")).split(",")) {
                Map<String, Object> ride = rides.get(id);
                if (ride != null && uuid.equals(ride.get("uuid"))) {
                    rides.remove(id);
                }
            }
            return ok(null);
        });
        userRoute("api/car/mergeRide", (r, user) -> {
            String uuid = String.valueOf(r.p("code"));
            if (!owns(user, uuid)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            List<Map<String, Object>> parts = new ArrayList<>();
            for (String id : String.valueOf(r.p("ids")).split(",")) {
                Map<String, Object> ride = rides.get(id);
                if (ride != null && uuid.equals(ride.get("uuid"))) {
                    parts.add(ride);
                }
            }
            if (parts.size() < 2) {
                return fail(BAD_PARAM, "至少选择两条骑行记录");
            }
            parts.sort((a, b) -> Long.compare((Long) a.get("start_time"), (Long) b.get("start_time")));
            long start = (Long) parts.get(0).get("start_time");
            long end = start;
            long rideTime = 0;
            double mile = 0;
            double maxSpeed = 0;
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> part : parts) {
                end = Math.max(end, (Long) part.get("end_time"));
                rideTime += (Long) part.get("ride_time");
                mile += (Double) part.get("total_mile");
                maxSpeed = Math.max(maxSpeed, (Double) part.get("max_speed"));
                ids.add((String) part.get("id"));
                rides.remove(part.get("id"));
            }
            String id = putRide(uuid, start, end, mile, maxSpeed, rideTime == 0 ? 0 : mile / (rideTime / 3600.0));
            Map<String, Object> merged = rides.get(id);
            merged.put("ride_time", rideTime);
            merged.put("merge_data", String.join(",", ids));
            merged.put("is_merge", 1);
            return ok(merged);
        });
        userRoute("api/competition/save", (r, user) -> {
            JsonElement data;
            try {
                data = JsonParser.parseString(String.valueOf(r.p("data")));
            } catch (RuntimeException e) {
                return fail(BAD_PARAM, "数据格式错误");
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", nextId++);
            record.put("code", r.p("code"));
            record.put("data", gson.fromJson(data, Object.class));
            record.put("create_time", System.currentTimeMillis() / 1000L);
            competitions.computeIfAbsent(user.uid + "|" + r.p("code"), k -> new ArrayList<>()).add(record);
            return ok(record);
        });
        // The uploads' data are lists of runs; the list answers the runs of the asked type
        // (1 low speed, 2 high speed) under data.list.
        userRoute("api/competition/list", (r, user) -> {
            List<Object> runs = new ArrayList<>();
            for (Map<String, Object> record : competitions.getOrDefault(user.uid + "|" + r.p("code"), Collections.emptyList())) {
                if (record.get("data") instanceof List) {
                    for (Object run : (List<?>) record.get("data")) {
                        if (run instanceof Map && ((Number) ((Map<?, ?>) run).get("type")).intValue() == r.i("type", 1)) {
                            runs.add(run);
                        }
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", runs);
            return ok(data);
        });
    }

    // ---- ADAS ----

    private void addAdasRoutes() {
        userRoute("v1/adas/month", (r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : List.of("all_front", "all_back", "all_leftrear", "all_rightrear")) {
                data.put(key, adasWarnings.getOrDefault(r.p("code") + "|" + r.p("query"), Collections.emptyMap()).getOrDefault(key, 0));
            }
            return ok(data);
        });
    }

    // ---- themes and screensavers ----

    private static boolean isFree(String price) {
        try {
            return price == null || Double.parseDouble(price) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private Map<String, Object> themeFor(int themeId, User user) {
        Map<String, Object> theme = new LinkedHashMap<>(themes.get(themeId));
        boolean free = isFree((String) theme.get("price"));
        // Paid themes are never bought here: purchases answer unpaid.
        theme.put("bought", free ? 1 : 0);
        theme.put("cant_buy", free ? 1 : 0);
        theme.put("installed", user.installedThemes.contains(themeId) ? 1 : 0);
        theme.put("caninstall", free ? 1 : 0);
        theme.put("canupgrade", 0);
        return theme;
    }

    private List<Map<String, Object>> themesFor(String version, User user, boolean installedOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : themes.keySet()) {
            if ((version == null || version.isEmpty() || version.equals(themeVersions.get(id)))
                    && (!installedOnly || user.installedThemes.contains(id))) {
                list.add(themeFor(id, user));
            }
        }
        return list;
    }

    private static String fileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private static final List<String> WALLPAPER_STORE_ONLY = List.of("type", "version", "theme_version", "ini_file",
            "package_file", "file_size");

    private Map<String, Object> wallpaperFor(Map<String, Object> stored) {
        Map<String, Object> wallpaper = new LinkedHashMap<>(stored);
        wallpaper.keySet().removeAll(WALLPAPER_STORE_ONLY);
        return wallpaper;
    }

    /**
     * The wallpapers for devices of this version, of this type ("all" for any), and for "mine"
     * only those this user had a task made for.
     */
    private List<Map<String, Object>> wallpapersFor(String version, String type, User user, boolean mine) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> w : wallpapers.values()) {
            if ((version == null || version.isEmpty() || version.equals(w.get("version")))
                    && (type == null || "all".equals(type) || type.equals(w.get("type")))
                    && (!mine || user.installedWallpapers.contains(w.get("wallpaper_code")))) {
                list.add(wallpaperFor(w));
            }
        }
        return list;
    }

    private void addWallpaperRoutes() {
        userRoute("/api/wallpaper/getWallpaperList", (r, user) ->
                ok(page(wallpapersFor(r.p("version"), r.p("type"), user, false), r.i("page", 1), r.i("pageSize", 20))));
        userRoute("/api/wallpaper/setting/myWallpaper", (r, user) ->
                ok(page(wallpapersFor(r.p("version"), "all", user, true), r.i("page", 1), r.i("pageSize", 20))));
        userRoute("/api/wallpaper/getWallpaperInfo", (r, user) -> {
            Map<String, Object> w = wallpapers.get(String.valueOf(r.p("wallpaper_code")));
            return w == null ? fail(NOT_FOUND, "壁纸不存在") : ok(wallpaperFor(w));
        });
        userRoute("/api/wallpaper/getCategory", (r, user) -> {
            Map<String, Object> w = wallpapers.get(String.valueOf(r.p("wallpaper_code")));
            if (w == null) {
                return fail(NOT_FOUND, "壁纸不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("category_code", w.get("type"));
            return ok(data);
        });
        userRoute("/api/wallpaper/createUpgradeTask", (r, user) -> {
            Map<String, Object> w = wallpapers.get(String.valueOf(r.p("wallpaper_code")));
            if (w == null || !String.valueOf(r.p("version")).equals(w.get("version"))
                    || !isFree((String) w.get("price"))) {
                return fail(NOT_BOUGHT_OR_SUPPORT_THEME, "该壁纸未购买或不支持该壁纸，请先购买");
            }
            if (r.i("diskspace", 0) < (long) w.get("file_size")) {
                return fail(BAD_PARAM, "设备空间不足");
            }
            int id = nextId++;
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("id", id);
            task.put("task", UUID.randomUUID().toString().replace("-", ""));
            task.put("version", w.get("theme_version"));
            task.put("ini_file_name", fileName((String) w.get("ini_file")));
            task.put("package_file_name", fileName((String) w.get("package_file")));
            task.put("ini_file", w.get("ini_file"));
            task.put("package_file", w.get("package_file"));
            wallpaperTasks.put(id, task);
            if (!user.installedWallpapers.contains(w.get("wallpaper_code"))) {
                user.installedWallpapers.add((String) w.get("wallpaper_code"));
            }
            return ok(task);
        });
        userRoute("/api/resource/download/report", (r, user) ->
                wallpaperTasks.containsKey(r.i("id", -1)) ? ok(null) : fail(NOT_FOUND, "任务不存在"));
    }

    private void addThemeRoutes() {
        userRoute("/api/theme/product/getThemeList", (r, user) ->
                ok(page(themesFor(r.p("version"), user, false), r.i("page", 1), r.i("pageSize", 20))));
        userRoute("/api/theme/product/getRecommendThemeList", (r, user) ->
                ok(page(themesFor(r.p("version"), user, false), 1, 0)));
        userRoute("/api/theme/getThemeRecommend", (r, user) -> {
            List<Map<String, Object>> list = themesFor(themeVersions.get(r.i("theme_id", -1)), user, false);
            list.removeIf(t -> t.get("theme_id").equals(r.i("theme_id", -1)));
            return ok(page(list, r.i("page", 1), r.i("pageSize", 20)));
        });
        userRoute("/api/theme/getThemeInfo", (r, user) -> {
            int id = r.i("theme_id", -1);
            return themes.containsKey(id) ? ok(themeFor(id, user)) : fail(NOT_FOUND, "主题不存在");
        });
        userRoute("/api/theme/version/getThemeVersion", (r, user) -> {
            int id = r.i("theme_id", -1);
            if (!themes.containsKey(id)) {
                return fail(NOT_FOUND, "主题不存在");
            }
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("theme_id", id);
            device.put("version", themeVersions.get(id));
            return ok(List.of(device));
        });
        userRoute("/api/theme/setting/myTheme", (r, user) ->
                ok(page(themesFor(r.p("version"), user, true), r.i("page", 1), r.i("pageSize", 20))));
        userRoute("/api/theme/cars/myAllTheme", (r, user) -> ok(themesFor(r.p("version"), user, true)));
        userRoute("/api/theme/createUpgradeTask", (r, user) -> {
            int id = r.i("theme_id", -1);
            if (!themes.containsKey(id) || !String.valueOf(r.p("version")).equals(themeVersions.get(id))
                    || !isFree((String) themes.get(id).get("price"))) {
                return fail(NOT_BOUGHT_OR_SUPPORT_THEME, "该主题未购买或不支持该主题，请先购买");
            }
            String task = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("task", task);
            data.put("file", themeFiles.get(id));
            data.put("file_url", themeFiles.get(id));
            data.put("theme_id", id);
            data.put("theme_version", themes.get(id).get("theme_version"));
            if (!user.installedThemes.contains(id)) {
                user.installedThemes.add(id);
            }
            return ok(data);
        });
        userRoute("/api/theme/notifyUpgradeStatus", (r, user) -> ok(null));
        userRoute("api/screensaver/add", (r, user) -> {
            String tuc = String.valueOf(r.p("tuc"));
            if (!owns(user, tuc)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            Map<String, Object> saver = new LinkedHashMap<>();
            saver.put("id", nextId++);
            saver.put("image", r.p("image"));
            saver.put("status", 0);
            screensavers.computeIfAbsent(tuc, k -> new ArrayList<>()).add(saver);
            return ok(saver);
        });
        userRoute("api/screensaver/list", (r, user) ->
                ok(new ArrayList<>(screensavers.getOrDefault(String.valueOf(r.p("tuc")), Collections.emptyList()))));
        userRoute("api/screensaver/setting", (r, user) -> {
            int id = r.i("id", -1);
            for (Map.Entry<String, List<Map<String, Object>>> e : screensavers.entrySet()) {
                if (owns(user, e.getKey()) && e.getValue().stream().anyMatch(s -> s.get("id").equals(id))) {
                    e.getValue().forEach(s -> s.put("status", s.get("id").equals(id) ? 1 : 0));
                    return ok(null);
                }
            }
            return fail(NOT_FOUND, "屏保不存在");
        });
    }

    // ---- paid services: always unpaid ----

    private void addPayRoutes() {
        userRoute("/pay/v3/navigate/info", (r, user) -> ok(new ArrayList<>(navGoods)));
        userRoute("/api/goods_parts/order/pay", (r, user) -> {
            String orderNo = r.p("order_no");
            if (orderNo == null || orderNo.isEmpty()) {
                return fail(BAD_PARAM, "订单号必填");
            }
            // No payment channel answers here: the order gets no payment info and stays unpaid.
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_no", orderNo);
            data.put("resp_info", "");
            return ok(data);
        });
        userRoute("/pay/v2/navigate/time", (r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_expire", 1);
            data.put("user_expire_time", 0);
            data.put("car_expire_time", 0);
            data.put("terminal_id", r.p("code"));
            data.put("device_id", r.p("map_device_id"));
            return ok(data);
        });
        userRoute("/pay/v1/navigate/trial", (r, user) -> fail(UNPAID, "未购买导航服务"));
        userRoute("/pay/v1/order/hasbuy", (r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("has_buy", 0);
            data.put("order_no", r.p("order_no"));
            data.put("order_status", 0);
            // The navigation page reads pay_status 0 as "may still be bought" and trial_status 1 as on trial.
            data.put("pay_status", 0);
            data.put("trial_status", 0);
            return ok(data);
        });
    }

    // ---- feedback, and the log upload server (thinkride.uploadUrl may point at this one) ----

    /** The feedback received so far: type, content, time and image as sent, with the sender's mobile. */
    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** The log texts received, and the names of the log files received, in arrival order. */
    public synchronized List<String> uploadedLogs() {
        return new ArrayList<>(uploadedLogs);
    }

    private void addFeedbackRoutes() {
        userRoute("v2/feedback", (r, user) -> {
            String content = r.p("content");
            if (r.p("type") == null || r.p("type").isEmpty() || content == null || content.trim().isEmpty()) {
                return fail(BAD_PARAM, "反馈类型和内容必填");
            }
            Map<String, String> feedback = new LinkedHashMap<>();
            feedback.put("mobile", user.mobile);
            for (String key : List.of("type", "content", "time", "image")) {
                feedback.put(key, r.p(key));
            }
            feedbacks.add(feedback);
            return ok(null);
        });
        route("api/log/upload", r -> {
            String log = r.p("log");
            if (log == null || log.isEmpty()) {
                return fail(BAD_PARAM, "日志内容为空");
            }
            uploadedLogs.add(log);
            return ok(null);
        });
        route("api/log/upload/file", r -> {
            if (r.files.isEmpty()) {
                return fail(BAD_PARAM, "日志文件为空");
            }
            for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
                uploads.put("log/" + file.getKey(), file.getValue());
                uploadedLogs.add(file.getKey());
            }
            return ok(null);
        });
    }

    // ---- TBox (ITBoxApi, and TBoxPioneerApi on the gateway URL) ----

    /**
     * Settings saved through saveKey are read back through infoKey, for a device the user owns.
     */
    private void deviceConfig(String infoPath, String savePath) {
        userRoute(infoPath, (r, user) -> {
            String uuid = String.valueOf(r.p("uuid"));
            if (!owns(user, uuid)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            return ok(new LinkedHashMap<>(deviceConfigs.getOrDefault(infoPath + "|" + uuid, Collections.emptyMap())));
        });
        userRoute(savePath, (r, user) -> {
            String uuid = String.valueOf(r.p("uuid"));
            if (!owns(user, uuid)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            Map<String, Object> config = deviceConfigs.computeIfAbsent(infoPath + "|" + uuid, k -> new LinkedHashMap<>());
            r.params.forEach((k, v) -> {
                if (!"token".equals(k) && !"uuid".equals(k)) {
                    config.put(k, v);
                }
            });
            return ok(new LinkedHashMap<>(config));
        });
    }

    private void addTBoxRoutes() {
        userRoute("api/car/tbox/getNoBluetoothProductInfo", (r, user) -> {
            Map<String, Object> product = tboxProducts.get(String.valueOf(r.p("imei")));
            return product == null ? fail(NOT_FOUND, "设备不存在") : ok(product);
        });
        userRoute("api/car/tbox/isActive", (r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", bindings.containsKey(String.valueOf(r.p("imei"))) ? 1 : 0);
            data.put("uuid", r.p("imei"));
            return ok(data);
        });
        userRoute("api/car/tbox/noBluetoothActive", (r, user) -> {
            String imei = String.valueOf(r.p("imei"));
            if (!tboxProducts.containsKey(imei)) {
                return fail(NOT_FOUND, "设备不存在");
            }
            Integer owner = bindings.get(imei);
            if (owner != null && owner != user.uid) {
                return fail(CAR_HAS_BOND, "该车辆已被绑定");
            }
            bindings.put(imei, user.uid);
            return ok(relation(imei, user));
        });
        deviceConfig("api/car/fenceConfigInfo", "api/car/fenceConfigSave");
        deviceConfig("api/car/alarmConfigInfo", "api/car/alarmConfigSave");
        deviceConfig("api/car/voice/configInfo", "api/car/voice/configSave");
        deviceConfig("api/car/bluetoothunlock/info", "api/car/bluetoothunlock/handle");
        userRoute("api/car/authorize/save", (r, user) -> {
            String uuid = String.valueOf(r.p("uuid"));
            if (!owns(user, uuid)) {
                return fail(NO_CONTROL, "您当前不是主用户");
            }
            int id = r.p("id") == null || r.p("id").isEmpty() ? nextId++ : r.i("id", -1);
            if (r.p("id") != null && !r.p("id").isEmpty() && !authorizedUsers.containsKey(id)) {
                return fail(NOT_FOUND, "授权用户不存在");
            }
            Map<String, Object> shared = new LinkedHashMap<>(r.params);
            shared.remove("token");
            shared.put("id", id);
            shared.put("owner", user.uid);
            authorizedUsers.put(id, shared);
            return ok(shared);
        });
        userRoute("api/car/authorize/lists", (r, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> shared : authorizedUsers.values()) {
                if (String.valueOf(r.p("uuid")).equals(shared.get("uuid")) && Integer.valueOf(user.uid).equals(shared.get("owner"))) {
                    list.add(shared);
                }
            }
            return ok(list);
        });
        userRoute("api/car/authorize/detail", (r, user) -> {
            Map<String, Object> shared = authorizedUsers.get(r.i("id", -1));
            return shared == null || !Integer.valueOf(user.uid).equals(shared.get("owner"))
                    ? fail(NOT_FOUND, "授权用户不存在") : ok(shared);
        });
        userRoute("api/car/authorize/delete", (r, user) -> {
            if (r.p("imei") != null) {
                String imei = r.p("imei");
                if (!owns(user, imei)) {
                    return fail(UNBIND_FAIL, "解绑失败");
                }
                bindings.remove(imei);
                return ok(null);
            }
            Map<String, Object> shared = authorizedUsers.get(r.i("id", -1));
            if (shared == null || !Integer.valueOf(user.uid).equals(shared.get("owner"))) {
                return fail(NOT_FOUND, "授权用户不存在");
            }
            authorizedUsers.remove(r.i("id", -1));
            return ok(null);
        });
        route("alarm/config", r ->
                ok(new LinkedHashMap<>(pioneerAlarmConfigs.getOrDefault(String.valueOf(r.p("sn")), Collections.emptyMap()))));
        route("alarm/configset", r -> {
            Map<String, Object> config = pioneerAlarmConfigs.computeIfAbsent(String.valueOf(r.p("sn")), k -> new LinkedHashMap<>());
            config.putAll(r.params);
            return ok(new LinkedHashMap<>(config));
        });
    }

    // ---- flexible screen scenes (IFlexApi) ----

    private void addFlexRoutes() {
        userRoute("api/amoled/scene/save", (r, user) -> {
            int id = r.p("id") == null ? nextId++ : r.i("id", -1);
            Map<String, Object> old = scenes.get(id);
            if (r.p("id") != null && (old == null || !Integer.valueOf(user.uid).equals(old.get("owner")))) {
                return fail(NOT_FOUND, "场景不存在");
            }
            Map<String, Object> scene = old == null ? new LinkedHashMap<>() : old;
            scene.put("id", id);
            scene.put("owner", user.uid);
            scene.put("title", r.p("title"));
            scene.put("describe", r.p("describe"));
            scene.put("num", r.i("num", 0));
            scene.put("prior", r.i("prior", 0));
            scene.put("type", 1);
            scene.put("device_type", r.i("device_type", 0));
            scene.put("keypad", r.p("keypad"));
            scene.putIfAbsent("active", 0);
            scene.putIfAbsent("create_time", System.currentTimeMillis() / 1000L);
            scenes.put(id, scene);
            return ok(scene);
        });
        userRoute("api/amoled/scene/lists", (r, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> scene : scenes.values()) {
                if (Integer.valueOf(user.uid).equals(scene.get("owner")) && Integer.valueOf(r.i("device_type", 0)).equals(scene.get("device_type"))) {
                    list.add(scene);
                }
            }
            return ok(list);
        });
        java.util.function.BiFunction<Req, User, Map<String, Object>> ownScene = (r, user) -> {
            Map<String, Object> scene = scenes.get(r.i("id", -1));
            return scene != null && Integer.valueOf(user.uid).equals(scene.get("owner")) ? scene : null;
        };
        userRoute("api/amoled/scene/details", (r, user) -> {
            Map<String, Object> scene = ownScene.apply(r, user);
            return scene == null ? fail(NOT_FOUND, "场景不存在") : ok(scene);
        });
        userRoute("api/amoled/scene/delete", (r, user) -> {
            Map<String, Object> scene = ownScene.apply(r, user);
            if (scene == null) {
                return fail(NOT_FOUND, "场景不存在");
            }
            scenes.remove(r.i("id", -1));
            return ok(null);
        });
        userRoute("api/amoled/scene/setting", (r, user) -> {
            Map<String, Object> scene = ownScene.apply(r, user);
            if (scene == null) {
                return fail(NOT_FOUND, "场景不存在");
            }
            scene.put("play", r.i("play", 0));
            scene.put("sound_status", r.i("sound_status", 0));
            if (r.p("keypad") != null) {
                scene.put("keypad", r.p("keypad"));
            }
            return ok(scene);
        });
        userRoute("api/amoled/scene/current", (r, user) -> {
            Map<String, Object> scene = ownScene.apply(r, user);
            if (scene == null) {
                return fail(NOT_FOUND, "场景不存在");
            }
            for (Map<String, Object> other : scenes.values()) {
                if (other.get("owner").equals(scene.get("owner")) && other.get("device_type").equals(scene.get("device_type"))) {
                    other.put("active", other == scene ? 1 : 0);
                }
            }
            return ok(scene);
        });
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (rawPath.startsWith("files/")) {
                byte[] file;
                synchronized (this) {
                    file = uploads.get(rawPath.substring("files/".length()));
                }
                sendBytes(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            Map<String, byte[]> files = new LinkedHashMap<>();
            byte[] bytes = readAll(exchange.getRequestBody());
            String body = new String(bytes, StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                parseMultipart(bytes, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""), params, files);
            } else if (type.startsWith("application/json") && !body.isEmpty()) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e ->
                            params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(body));
            }
            Function<Req, Map<String, Object>> handler = routes.get(rawPath);
            if (handler == null) {
                send(exchange, 404, gson.toJson(fail(NOT_FOUND, "not found: " + rawPath)));
                return;
            }
            Map<String, Object> reply;
            synchronized (this) {
                reply = handler.apply(new Req(params, files));
            }
            send(exchange, 200, gson.toJson(reply));
        } catch (RuntimeException e) {
            send(exchange, 500, gson.toJson(fail(500, String.valueOf(e))));
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return form;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * Text parts go to params, parts with a file name to files, keyed by that file name.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] raw = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName.find()) {
                files.put(fileName.group(1), raw);
            } else if (name.find()) {
                params.put(name.group(1), new String(raw, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        sendBytes(exchange, status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void sendBytes(HttpExchange exchange, int status, byte[] bytes, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
