package stubs.group;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the group-riding server that the group SDK (com.mideto.group) talks to. One HTTP
 * server on 127.0.0.1 holds users, rooms and members in memory and answers the SDK's HTTP routes as
 * {"code", "message", "context"}; under /socket.io/ it speaks socket.io (engine.io 4, long polling,
 * no upgrade): a member joins its room with its token, and each member's location report is
 * broadcast to the other members of the room. Room changes (name, destination, password, location
 * sharing) are broadcast the same way.
 */
public class GroupServerStandIn implements AutoCloseable {

    public static final int NOT_FOUND = 2001;
    public static final int NOT_MEMBER = 2002;
    public static final int WRONG_PASSWORD = 2003;
    private static final int LOGIN_EXPIRED = 1015;
    private static final char SEPARATOR = '\u001e';

    private static class User {
        long userId;
        String nickName;
        String avatar;
        String location = "";
    }

    private static class Room {
        long roomId;
        String name;
        String joinType;
        String joinPasswd;
        String dest = "";
        final Set<Long> members = new CopyOnWriteArraySet<>();
    }

    private static class Session {
        final String sid = UUID.randomUUID().toString();
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();
        User user;
        long roomId;
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "group-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, Long> userIds = new ConcurrentHashMap<>();
    private final Map<Long, Room> rooms = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final AtomicLong nextUserId = new AtomicLong(1001);
    private final AtomicLong nextRoomId = new AtomicLong(880001);

    public GroupServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/socket.io/", this::socketIo);
        server.createContext("/", this::http);
        server.setExecutor(executor);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        sessions.values().forEach(s -> s.out.offer("1"));
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- HTTP routes ----

    private void http(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        String[] parts = path.split("/");
        JsonObject answer;
        if (path.equals("user/login")) {
            answer = login(body);
        } else {
            User user = usersByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            answer = user == null ? error(LOGIN_EXPIRED, "login expired") : route(user, parts, body);
        }
        send(exchange, 200, answer.toString());
    }

    private JsonObject login(JsonObject body) {
        User user = new User();
        String name = body.get("userId").getAsString();
        user.userId = userIds.computeIfAbsent(name, n -> nextUserId.getAndIncrement());
        user.nickName = body.has("nickName") ? body.get("nickName").getAsString() : "";
        user.avatar = body.has("avatar") ? body.get("avatar").getAsString() : "";
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JsonObject context = new JsonObject();
        context.addProperty("token", token);
        context.addProperty("userId", user.userId);
        return ok(context);
    }

    private JsonObject route(User user, String[] parts, JsonObject body) {
        String path = String.join("/", parts);
        if (path.equals("user/logout")) {
            usersByToken.values().remove(user);
            return ok(new JsonObject());
        }
        if (path.equals("room/list")) {
            JsonArray list = new JsonArray();
            rooms.values().stream().filter(r -> r.members.contains(user.userId)).forEach(r -> list.add(group(r)));
            JsonObject context = new JsonObject();
            context.add("list", list);
            return ok(context);
        }
        if (path.equals("room/create")) {
            Room room = new Room();
            room.roomId = nextRoomId.getAndIncrement();
            room.name = body.get("name").getAsString();
            room.joinType = body.get("joinType").getAsString();
            room.joinPasswd = body.get("joinPasswd").getAsString();
            room.dest = body.get("dest").getAsString();
            room.members.add(user.userId);
            rooms.put(room.roomId, room);
            return withGroup(room);
        }
        if (path.equals("user/locationSharing")) {
            Room room = rooms.get(body.get("roomId").getAsLong());
            if (room == null || !room.members.contains(user.userId)) {
                return error(NOT_MEMBER, "not a member");
            }
            JsonObject bcst = new JsonObject();
            bcst.add("user", member(user));
            bcst.addProperty("locationSharing", body.get("locationSharing").getAsLong());
            broadcast(room.roomId, user, "memberLocationSharing", bcst);
            return ok(new JsonObject());
        }
        if (parts.length < 2 || !parts[0].equals("room")) {
            return error(NOT_FOUND, "no route " + path);
        }
        Room room = rooms.get(Long.parseLong(parts[1]));
        if (room == null) {
            return error(NOT_FOUND, "no such room");
        }
        String action = parts.length > 2 ? parts[2] : "";
        if (action.equals("join")) {
            String passwd = body.has("joinPasswd") ? body.get("joinPasswd").getAsString() : "";
            if (room.joinType.equals("PASSWORD") && !room.joinPasswd.equals(passwd)) {
                return error(WRONG_PASSWORD, "wrong room password");
            }
            room.members.add(user.userId);
            return withGroup(room);
        }
        if (!room.members.contains(user.userId)) {
            return error(NOT_MEMBER, "not a member");
        }
        JsonObject bcst = new JsonObject();
        bcst.addProperty("roomId", room.roomId);
        bcst.addProperty("userId", user.userId);
        switch (action) {
            case "":
                return withGroup(room);
            case "ws":
                JsonObject ws = new JsonObject();
                JsonArray servers = new JsonArray();
                servers.add(baseUrl());
                ws.add("wsServers", servers);
                ws.addProperty("token", tokenOf(user));
                return ok(ws);
            case "users":
                JsonArray users = new JsonArray();
                for (long id : room.members) {
                    usersByToken.values().stream().filter(u -> u.userId == id).findFirst().ifPresent(u -> users.add(member(u)));
                }
                JsonObject context = new JsonObject();
                context.add("users", users);
                return ok(context);
            case "leave":
                room.members.remove(user.userId);
                return ok(new JsonObject());
            case "name":
                room.name = body.get("name").getAsString();
                bcst.addProperty("name", room.name);
                broadcast(room.roomId, user, "groupNameChanged", bcst);
                return ok(new JsonObject());
            case "destination":
                String before = room.dest;
                room.dest = body.get("dest").getAsString();
                bcst.addProperty("type", room.dest.isEmpty() ? "DELETE" : before.isEmpty() ? "ADD" : "EDIT");
                bcst.addProperty("dest", room.dest);
                broadcast(room.roomId, user, "groupDestinationChanged", bcst);
                return ok(new JsonObject());
            case "password":
                room.joinType = body.get("joinType").getAsString();
                room.joinPasswd = body.has("joinPasswd") ? body.get("joinPasswd").getAsString() : "";
                bcst.addProperty("joinType", room.joinType);
                bcst.addProperty("joinPasswd", room.joinPasswd);
                broadcast(room.roomId, user, "groupPasswordChanged", bcst);
                return ok(new JsonObject());
            default:
                return error(NOT_FOUND, "no route " + path);
        }
    }

    private String tokenOf(User user) {
        return usersByToken.entrySet().stream().filter(e -> e.getValue() == user).map(Map.Entry::getKey).findFirst().orElse("");
    }

    private JsonObject group(Room room) {
        JsonObject group = new JsonObject();
        group.addProperty("roomId", room.roomId);
        group.addProperty("name", room.name);
        group.addProperty("joinType", room.joinType);
        group.addProperty("joinPasswd", room.joinPasswd);
        group.addProperty("dest", room.dest);
        return group;
    }

    private JsonObject withGroup(Room room) {
        JsonObject context = new JsonObject();
        context.add("group", group(room));
        return ok(context);
    }

    private static JsonObject member(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", user.userId);
        json.addProperty("nickName", user.nickName);
        json.addProperty("avatar", user.avatar);
        return json;
    }

    private static JsonObject ok(JsonObject context) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "");
        answer.add("context", context);
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    // ---- socket.io over engine.io long polling ----

    private void socketIo(HttpExchange exchange) throws IOException {
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        String sid = null;
        long roomId = 0;
        for (String pair : query.split("&")) {
            if (pair.startsWith("sid=")) {
                sid = pair.substring(4);
            } else if (pair.startsWith("roomId=")) {
                roomId = Long.parseLong(pair.substring(7));
            }
        }
        if (sid == null) {
            Session session = new Session();
            session.roomId = roomId;
            sessions.put(session.sid, session);
            send(exchange, 200, "0{\"sid\":\"" + session.sid + "\",\"upgrades\":[],\"pingInterval\":25000,"
                    + "\"pingTimeout\":20000,\"maxPayload\":1000000}");
            return;
        }
        Session session = sessions.get(sid);
        if (session == null) {
            send(exchange, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        if (exchange.getRequestMethod().equals("POST")) {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String packet : text.split(String.valueOf(SEPARATOR))) {
                receive(session, packet);
            }
            send(exchange, 200, "ok");
            return;
        }
        try {
            String first = session.out.poll(20, TimeUnit.SECONDS);
            List<String> packets = new ArrayList<>();
            packets.add(first == null ? "2" : first);
            session.out.drainTo(packets);
            send(exchange, 200, String.join(String.valueOf(SEPARATOR), packets));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void receive(Session session, String packet) {
        if (packet.startsWith("40")) {
            session.out.offer("40{\"sid\":\"" + session.sid + "\"}");
        } else if (packet.startsWith("42")) {
            JsonArray event = JsonParser.parseString(packet.substring(2)).getAsJsonArray();
            JsonObject data = event.size() > 1 && event.get(1).isJsonObject() ? event.get(1).getAsJsonObject() : new JsonObject();
            event(session, event.get(0).getAsString(), data);
        } else if (packet.startsWith("41") || packet.equals("1")) {
            sessions.remove(session.sid);
        }
    }

    private void event(Session session, String name, JsonObject data) {
        if (name.equals("join")) {
            User user = usersByToken.get(data.has("token") ? data.get("token").getAsString() : "");
            Room room = rooms.values().stream().filter(r -> user != null && r.members.contains(user.userId))
                    .filter(r -> session.roomId == 0 || r.roomId == session.roomId).findFirst().orElse(null);
            if (user == null || room == null) {
                emit(session, "joinResp", error(user == null ? LOGIN_EXPIRED : NOT_MEMBER, "join refused"));
                return;
            }
            session.user = user;
            session.roomId = room.roomId;
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.addProperty("dest", room.dest);
            emit(session, "joinResp", answer);
            JsonObject status = new JsonObject();
            status.add("user", member(user));
            status.addProperty("roomId", room.roomId);
            broadcast(room.roomId, user, "memberStatus", status);
        } else if (session.user == null) {
            return;
        } else if (name.equals("location")) {
            session.user.location = data.toString();
            JsonObject bcst = new JsonObject();
            bcst.addProperty("userId", session.user.userId);
            bcst.addProperty("location", session.user.location);
            broadcast(session.roomId, session.user, "memberReportLocation", bcst);
        } else if (name.equals("getOnlineMembers")) {
            JsonArray online = new JsonArray();
            for (Session other : sessions.values()) {
                if (other.user != null && other.roomId == session.roomId) {
                    JsonObject member = member(other.user);
                    member.addProperty("location", other.user.location);
                    online.add(member);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.add("onlineList", online);
            emit(session, "getOnlineMembersResp", answer);
        }
    }

    private void broadcast(long roomId, User from, String name, JsonElement data) {
        for (Session other : sessions.values()) {
            if (other.user != null && other.user.userId != from.userId && other.roomId == roomId) {
                emit(other, name, data);
            }
        }
    }

    private void emit(Session session, String name, JsonElement data) {
        JsonArray event = new JsonArray();
        event.add(name);
        event.add(data);
        session.out.offer("42" + gson.toJson(event));
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
