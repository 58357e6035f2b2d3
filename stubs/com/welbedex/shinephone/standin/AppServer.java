// Stand-in for the app's web server (a server that commands inverters): a small in-memory HTTP server on 127.0.0.1 that answers the app's calls from its own state.
package com.welbedex.shinephone.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {

    /** A call's form fields, query fields and JSON body, with the caller's session. */
    public static final class Call {
        public final Map<String, String> params = new HashMap<>();
        public JSONObject json;
        public User user;

        public String get(String name) {
            String v = params.get(name);
            return v != null ? v : json != null ? json.optString(name, null) : null;
        }
    }

    public interface Handler {
        /** The answer: a JSONObject, or a JSONArray for the calls the app reads as a bare list. */
        Object handle(Call call) throws JSONException;
    }

    public static final class User {
        public final String id;
        public final String accountName;
        public String password;
        public String email = "";
        public String phoneNum = "";
        public String company = "";
        public String agentCode = "";
        /** An installer (OSS) account's role and grants; null for a plant owner. */
        public JSONObject oss;

        User(String id, String accountName, String password) {
            this.id = id;
            this.accountName = accountName;
            this.password = password;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("id", id).put("accountName", accountName).put("email", email)
                    .put("phoneNum", phoneNum).put("company", company).put("agentCode", agentCode).putOpt("oss", oss);
        }
    }

    public static final String DEMO_ACCOUNT = "demo";

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final PlantCalls plants;
    public final MeCalls me;
    public final DeviceCalls devices;
    public final DataloggerCalls dataloggers;
    public final SmartHomeCalls smartHome;
    public final OverviewCalls overview;
    public final SmartHomeTaskCalls tasks;
    public final ChargerCalls chargers;
    public final WukongCalls wukong;
    public final SceneCalls scenes;
    public final EnergyCalls energy;
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private int nextId = 1;

    public AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        addUser(DEMO_ACCOUNT, UUID.randomUUID().toString());
        route("/newTwoLoginAPI.do", this::login);
        route("/newTwoLoginAPI.do?op=demo", call -> signIn(users.get(DEMO_ACCOUNT), call));
        plants = PlantCalls.register(this);
        OssCalls.register(this);
        me = MeCalls.register(this);
        devices = DeviceCalls.register(this);
        dataloggers = DataloggerCalls.register(this);
        smartHome = SmartHomeCalls.register(this);
        overview = OverviewCalls.register(this);
        tasks = SmartHomeTaskCalls.register(this);
        chargers = ChargerCalls.register(this);
        wukong = WukongCalls.register(this);
        scenes = SceneCalls.register(this);
        energy = EnergyCalls.register(this);
        // a charger removed from the smart-home devices is no longer on the charger server either, and a removed
        // device leaves the scenes and linkages
        Handler remove = routes.get("/tuya/removeDevice");
        route("/tuya/removeDevice", call -> {
            chargers.chargers.remove(String.valueOf(call.get("devId")));
            scenes.deviceRemoved(String.valueOf(call.get("devId")));
            return remove.handle(call);
        });
        // a panel's confirmed change is the user's operation in the history
        for (String op : new String[]{"/tuya/setting", "/tuya/onoffSwitch", "/energy/onoffWukong"}) {
            Handler h = routes.get(op);
            route(op, call -> {
                Object answer = h.handle(call);
                SmartHomeCalls.Device d = smartHome.devices.get(String.valueOf(call.get("devId")));
                if (d != null && ((JSONObject) answer).optInt("code", 1) == 0) {
                    String way = call.get("switchId");
                    String action = way != null ? "way " + way + (d.dps.optInt(way) == 1 ? " on" : " off")
                            : call.get("dps") != null ? "set " + call.get("dps") : d.onoff == 1 ? "switched on" : "switched off";
                    tasks.operated(d, action);
                }
                return answer;
            });
        }
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Answers a path, or a path with its op ("/x.do?op=y") or its JSON body's cmd ("/smartHome/?cmd=y"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public synchronized User addUser(String name, String password) {
        User user = new User(String.valueOf(nextId++), name, password);
        users.put(name, user);
        return user;
    }

    private JSONObject login(Call call) throws JSONException {
        User user = users.get(String.valueOf(call.get("userName")));
        if (user == null) return fail("User does not exist");
        if (!user.password.equals(call.get("password"))) return fail("Password error");
        return signIn(user, call);
    }

    private JSONObject signIn(User user, Call call) throws JSONException {
        call.user = user;
        boolean smartFamily = smartHome.devices.values().stream().anyMatch(d -> d.user.equals(user.accountName));
        return ok().put("user", user.toJson().put("isOpenSmartFamily", smartFamily ? 1 : 0));
    }

    public static JSONObject ok() throws JSONException {
        return new JSONObject().put("success", true).put("msg", "200");
    }

    public static JSONObject fail(String msg) throws JSONException {
        return new JSONObject().put("success", false).put("msg", msg);
    }

    private void serve(HttpExchange ex) throws IOException {
        Call call = new Call();
        String query = ex.getRequestURI().getRawQuery();
        parseForm(query, call.params);
        String body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        try {
            if (type.startsWith("application/json") && !body.isEmpty()) {
                call.json = new JSONObject(body);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call.params);
            } else {
                parseForm(body, call.params);
            }
        } catch (JSONException e) {
            call.json = null;
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String session = cookie != null && cookie.contains("SESSION=") ? cookie.replaceAll(".*SESSION=([^;]*).*", "$1") : null;
        call.user = session == null ? null : sessions.get(session);
        String path = ex.getRequestURI().getPath();
        String op = call.params.get("op");
        String cmd = call.json != null ? call.json.optString("cmd", null) : null;
        Handler handler = cmd != null && routes.containsKey(path + "?cmd=" + cmd) ? routes.get(path + "?cmd=" + cmd)
                : op != null && routes.containsKey(path + "?op=" + op) ? routes.get(path + "?op=" + op) : routes.get(path);
        int status = 200;
        String answer;
        try {
            User before = call.user;
            answer = handler == null ? fail("No such call: " + path).toString() : handler.handle(call).toString();
            if (handler == null) status = 404;
            if (call.user != null && call.user != before) {
                String id = UUID.randomUUID().toString();
                sessions.put(id, call.user);
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + id + "; Path=/");
            }
        } catch (JSONException | RuntimeException e) {
            status = 500;
            answer = String.valueOf(e);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The fields of a form with files; a file field's value is its file name. */
    private static void parseMultipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + boundary)) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.contains("name=\"")) continue;
            String head = part.substring(0, end);
            String name = head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
            String value = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                    : part.substring(end + 4).replaceAll("\r\n$", "");
            into.put(name, value);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toString("UTF-8");
    }
}
