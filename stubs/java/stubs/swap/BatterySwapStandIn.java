/*
 * Stand-in for the battery-swap service (the host of model.change.net.HttpApi): an HTTP server on
 * 127.0.0.1 that keeps its state in memory and answers from what it was given or sent before.
 * Replies have the service's shape: {"code":1,"local":...,"data":...}; a refusal carries code 0 and
 * its reason in "local". Point the app at it with the system property velritra.swapHost set to
 * baseUrl(). The rider is told apart by the AUTH_TOKEN header.
 *
 * Cabinets (putCabinet()) hold charged batteries: scanning one takes a battery
 * (scan/cabinetTakeBattery; one a rider) or swaps the rider's battery for a charged one
 * (swap/onlineSwapScan), which is recorded as a finished swap with an order to pay at the
 * cabinet's price, or paid from a bought plan that still has swaps left. Plans for sale
 * (putCombo()) are listed (swapCombo/list); buying one (swapCombo/walletPaySwapCombo) and paying an
 * order (swap/walletPaySwap) are paid from the rider's wallet, which pays nothing unless a test
 * calls setWalletPays(true). The rider's batteries (customer/bindBattery), plans
 * (swapCombo/customerCombo), orders (swap/customerSwapOrderPage) and swaps
 * (swapRecord/customerSwapRecordPage) are listed a page at a time, by status when one is asked.
 */
package stubs.swap;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class BatterySwapStandIn implements AutoCloseable {

    private static final String PREFIX = "app/business/";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, BiFunction<Rider, Map<String, String>, Map<String, Object>>> routes = new LinkedHashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, Object>> cabinets = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> combos = new LinkedHashMap<>();
    private final Map<String, Rider> riders = new LinkedHashMap<>();
    private int nextId = 1;
    private boolean walletPays;

    /** What the service keeps for one rider. */
    private static class Rider {
        final List<Map<String, Object>> batteries = new ArrayList<>();
        final List<Map<String, Object>> combos = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> swaps = new ArrayList<>();
    }

    /**
     * Listens on 127.0.0.1; a port of 0 takes a free one.
     */
    public BatterySwapStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        addRoutes();
        server.start();
    }

    /** The address HttpApi's paths follow, without a closing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** "path params" of each request, in order, as it arrived. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** A cabinet known by the number its code carries, at this station, holding charged batteries. */
    public synchronized void putCabinet(String number, String stationName, int batteries, double swapPrice) {
        Map<String, Object> cabinet = new LinkedHashMap<>();
        cabinet.put("number", number);
        cabinet.put("stationName", stationName);
        cabinet.put("batteries", batteries);
        cabinet.put("price", swapPrice);
        cabinets.put(number, cabinet);
    }

    /** The charged batteries the cabinet holds now; -1 for an unknown cabinet. */
    public synchronized int batteriesIn(String number) {
        Map<String, Object> cabinet = cabinets.get(number);
        return cabinet == null ? -1 : (int) cabinet.get("batteries");
    }

    /** A plan for sale: its swaps, price and days of validity. */
    public synchronized void putCombo(String comboId, String name, double price, int totalBatteries, int effectDay) {
        Map<String, Object> combo = new LinkedHashMap<>();
        combo.put("comboId", comboId);
        combo.put("swapComboName", name);
        combo.put("price", price);
        combo.put("totalBatteries", totalBatteries);
        combo.put("effectDay", effectDay);
        combo.put("batteryModelId", "1552477432822464514");
        combo.put("batteryModelName", "48V20Ah");
        combos.put(comboId, combo);
    }

    /** Whether the riders' wallets pay; they don't until a test says so. */
    public synchronized void setWalletPays(boolean pays) {
        walletPays = pays;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 1);
        reply.put("local", "操作成功");
        reply.put("message", "success");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(String local) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("local", local);
        reply.put("message", local);
        return reply;
    }

    private static Map<String, String> status(String key, String value) {
        Map<String, String> status = new LinkedHashMap<>();
        status.put("key", key);
        status.put("value", value);
        return status;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page of the rows, those whose status value is the one asked for when one is. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> p, String statusKey) {
        String wanted = p.get("status");
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            @SuppressWarnings("unchecked")
            Map<String, String> status = (Map<String, String>) row.get(statusKey);
            if (wanted == null || wanted.isEmpty() || wanted.equals(status.get("value"))) {
                matching.add(row);
            }
        }
        int size = Math.max(1, parse(p.get("size"), 10));
        int current = Math.max(1, parse(p.get("current"), 1));
        int from = Math.min(matching.size(), (current - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current", current);
        page.put("size", size);
        page.put("total", matching.size());
        page.put("pages", (matching.size() + size - 1) / size);
        page.put("records", new ArrayList<>(matching.subList(from, Math.min(matching.size(), from + size))));
        return page;
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private void addRoutes() {
        routes.put("scan/cabinetTakeBattery", (rider, p) -> {
            Map<String, Object> cabinet = cabinets.get(p.get("number"));
            if (cabinet == null) {
                return fail("未找到该换电柜");
            }
            if (!rider.batteries.isEmpty()) {
                return fail("您已领取电池");
            }
            if ((int) cabinet.get("batteries") == 0) {
                return fail("换电柜暂无可用电池");
            }
            cabinet.put("batteries", (int) cabinet.get("batteries") - 1);
            Map<String, Object> battery = new LinkedHashMap<>();
            battery.put("batteryNumber", "BT" + nextId++);
            battery.put("batteryModelId", p.get("batteryModelId"));
            rider.batteries.add(battery);
            return ok(battery);
        });
        routes.put("swap/onlineSwapScan", (rider, p) -> {
            Map<String, Object> cabinet = cabinets.get(p.get("number"));
            if (cabinet == null) {
                return fail("未找到该换电柜");
            }
            if (rider.batteries.isEmpty()) {
                return fail("请先领取电池");
            }
            if ((int) cabinet.get("batteries") == 0) {
                return fail("换电柜暂无可用电池");
            }
            String time = now();
            Map<String, Object> swap = new LinkedHashMap<>();
            swap.put("swapRecordId", "SR" + nextId++);
            swap.put("cabinetNumber", cabinet.get("number"));
            swap.put("swapStationName", cabinet.get("stationName"));
            swap.put("swapNum", parse(p.get("swapNum"), 1));
            swap.put("createTime", time);
            swap.put("finishTime", time);
            swap.put("status", status("换电成功", "SWAP_FINISH"));
            rider.swaps.add(0, swap);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", String.valueOf(nextId));
            order.put("orderNo", "SO" + nextId++);
            order.put("swapStationName", cabinet.get("stationName"));
            order.put("cabinetNumber", cabinet.get("number"));
            order.put("batteryModelName", "48V20Ah");
            order.put("swapNum", swap.get("swapNum"));
            order.put("createTime", time);
            order.put("price", cabinet.get("price"));
            Map<String, Object> plan = planWithSwapsLeft(rider);
            if (plan == null) {
                order.put("payAmount", 0);
                order.put("status", status("待支付", "WAIT_PAY"));
            } else {
                plan.put("surplusBatteries", (int) plan.get("surplusBatteries") - 1);
                plan.put("consumeBatteries", (int) plan.get("consumeBatteries") + 1);
                order.put("payAmount", 0);
                order.put("payType", "COMBO");
                order.put("payTime", time);
                order.put("status", status("已支付", "FINISH"));
            }
            rider.orders.add(0, order);
            return ok(swap);
        });
        routes.put("customer/bindBattery", (rider, p) -> ok(rider.batteries));
        routes.put("swapCombo/list", (rider, p) -> ok(new ArrayList<>(combos.values())));
        routes.put("swapCombo/customerCombo", (rider, p) -> ok(page(rider.combos, p, "swapComboStatus")));
        routes.put("swap/customerSwapOrderPage", (rider, p) -> ok(page(rider.orders, p, "status")));
        routes.put("swapRecord/customerSwapRecordPage", (rider, p) -> ok(page(rider.swaps, p, "status")));
        routes.put("swapCombo/walletPaySwapCombo", (rider, p) -> {
            Map<String, Object> combo = combos.get(p.get("priceId"));
            if (combo == null) {
                return fail("套餐不存在");
            }
            if (!walletPays) {
                return fail("钱包余额不足，支付失败");
            }
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("id", String.valueOf(nextId));
            plan.put("swapComboOrderNo", "CO" + nextId++);
            plan.put("swapComboName", combo.get("swapComboName"));
            plan.put("batteryModelId", combo.get("batteryModelId"));
            plan.put("batteryModelName", combo.get("batteryModelName"));
            plan.put("totalBatteries", combo.get("totalBatteries"));
            plan.put("surplusBatteries", combo.get("totalBatteries"));
            plan.put("consumeBatteries", 0);
            plan.put("effectTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            plan.put("expireTime", new SimpleDateFormat("yyyy-MM-dd").format(
                    new Date(System.currentTimeMillis() + 86_400_000L * (int) combo.get("effectDay"))));
            plan.put("swapComboStatus", status("使用中", "COMBO_USING"));
            rider.combos.add(0, plan);
            return ok(plan);
        });
        routes.put("swap/walletPaySwap", (rider, p) -> {
            for (Map<String, Object> order : rider.orders) {
                if (order.get("orderNo").equals(p.get("orderNo"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, String> status = (Map<String, String>) order.get("status");
                    if (!"WAIT_PAY".equals(status.get("value"))) {
                        return fail("订单已支付");
                    }
                    if (!walletPays) {
                        return fail("钱包余额不足，支付失败");
                    }
                    order.put("payAmount", order.get("price"));
                    order.put("payType", "WALLET");
                    order.put("payTime", now());
                    order.put("status", status("已支付", "FINISH"));
                    return ok(null);
                }
            }
            return fail("订单不存在");
        });
    }

    private static Map<String, Object> planWithSwapsLeft(Rider rider) {
        for (Map<String, Object> plan : rider.combos) {
            if ((int) plan.get("surplusBatteries") > 0) {
                return plan;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!body.isEmpty()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
                }
            }
        }
        received.add(path + " " + params);
        String token = String.valueOf(exchange.getRequestHeaders().getFirst("AUTH_TOKEN"));
        BiFunction<Rider, Map<String, String>, Map<String, Object>> route =
                path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
        Map<String, Object> reply;
        synchronized (this) {
            reply = route == null ? fail("接口不存在: " + path) : route.apply(riders.computeIfAbsent(token, t -> new Rider()), params);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(route == null ? 404 : 200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
