// Stand-in for the app's web server: the charger calls (the OCPP charger server of SmartHomeUrlUtil).
package com.welbedex.shinephone.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Chargers that reached the server, the users who added or may use them, each gun's state, preset
 * and timed charging, and start/stop. Answers {"code": 0 or 1, "data": ...}.
 */
public class ChargerCalls {

    public static final class Gun {
        public String status = "Available";
        /** {"type": amount / electric / time, "value"}, or null. */
        public JSONObject preset;
        /** {"reserveId", "start", "end", "loopType"}, or null. */
        public JSONObject reserve;

        /** Starts charging, or stops it. */
        void charge(boolean start) {
            status = start ? "Charging" : "Available";
        }
    }

    public static final class Charger {
        public final String id;
        public final String owner;
        public String name;
        public double rate;
        public final Set<String> users = new LinkedHashSet<>();
        public final Map<Integer, Gun> guns = new LinkedHashMap<>();

        public Charger(String id, String owner, int connectors) {
            this.id = id;
            this.owner = owner;
            this.name = id;
            for (int i = 1; i <= connectors; i++) guns.put(i, new Gun());
        }
    }

    /** The prefix the server puts before an app account's name to make its charger account. */
    public String prefix = "SHINE";
    /** Chargers that have connected to the server (serial number: number of guns), added or not. */
    public final Map<String, Integer> online = new LinkedHashMap<>();
    public final Map<String, Charger> chargers = new LinkedHashMap<>();
    private final AppServer server;
    private int nextReserve = 1;

    private ChargerCalls(AppServer server) {
        this.server = server;
    }

    static ChargerCalls register(AppServer s) {
        ChargerCalls c = new ChargerCalls(s);
        s.route("/ocpp/api/add", c::add);
        s.route("/ocpp/api/list", c::list);
        s.route("/ocpp/api/info", c::info);
        s.route("/ocpp/api/config", c::config);
        s.route("/ocpp/api/author", c::author);
        s.route("/ocpp/api/ReserveNow", c::reserve);
        s.route("/ocpp/api/updateReserve", c::cancelReserve);
        s.route("/ocpp/cmd/?cmd=preset", c::preset);
        s.route("/ocpp/cmd/?cmd=remoteStartTransaction", call -> c.startStop(call, true));
        s.route("/ocpp/cmd/?cmd=remoteStopTransaction", call -> c.startStop(call, false));
        s.route("/ocpp/charge/info", c::gunStatus);
        return c;
    }

    private static JSONObject code(int code, Object data) throws JSONException {
        return new JSONObject().put("code", code).put("data", data);
    }

    /** The charger named by the call when the calling account may use it, or null. */
    private Charger mine(AppServer.Call call) {
        Charger c = chargers.get(String.valueOf(call.get("chargeId")));
        String user = call.get("userId");
        return c != null && (c.owner.equals(user) || c.users.contains(user)) ? c : null;
    }

    private Gun gun(AppServer.Call call) {
        Charger c = mine(call);
        return c == null ? null : c.guns.get(Integer.parseInt(String.valueOf(call.get("connectorId"))));
    }

    /** Adds a connected charger to the caller's chargers, and as a smart-home device of the app account. */
    private JSONObject add(AppServer.Call call) throws JSONException {
        String id = call.get("chargeId");
        String user = call.get("userId");
        if (id == null || id.trim().isEmpty() || user == null) return code(1, "serial number is empty");
        if (!online.containsKey(id)) return code(1, "charger " + id + " has not connected to the server");
        if (chargers.containsKey(id)) return code(1, "charger " + id + " is already added");
        chargers.put(id, new Charger(id, user, online.get(id)));
        if (user.startsWith(prefix)) {
            SmartHomeCalls.Device d = new SmartHomeCalls.Device(id, user.substring(prefix.length()));
            d.devType = "charger";
            d.name = id;
            d.ways = online.get(id);
            String room = call.get("roomId");
            if (room != null && server.smartHome.rooms.containsKey(Integer.parseInt(room))) d.roomId = Integer.parseInt(room);
            server.smartHome.devices.put(id, d);
        }
        return code(0, "OK");
    }

    /** The caller's chargers (only the one of "chargeId" when it is given). */
    private JSONObject list(AppServer.Call call) throws JSONException {
        String user = call.get("userId");
        String only = call.get("chargeId");
        JSONArray a = new JSONArray();
        for (Charger c : chargers.values()) {
            if (!c.owner.equals(user) && !c.users.contains(user)) continue;
            if (only != null && !only.equals(c.id)) continue;
            a.put(new JSONObject().put("chargeId", c.id).put("name", c.name).put("devType", "charger")
                    .put("connectors", c.guns.size()));
        }
        return code(0, a);
    }

    private JSONObject info(AppServer.Call call) throws JSONException {
        Gun g = gun(call);
        if (g == null) return code(1, "no such charger or gun");
        return code(0, new JSONObject().put("status", g.status).putOpt("preset", g.preset).putOpt("reserve", g.reserve)
                .put("rate", mine(call).rate));
    }

    /** A gun's status by the charger's serial (sn), as the home page's charger row asks it. */
    private JSONObject gunStatus(AppServer.Call call) throws JSONException {
        Charger c = chargers.get(String.valueOf(call.get("sn")));
        Gun g = c == null ? null : c.guns.get(Integer.parseInt(String.valueOf(call.get("connectorId"))));
        return g == null ? code(1, "no such charger or gun") : code(0, new JSONObject().put("status", g.status));
    }

    /** Sets the charger's name and/or electricity rate. */
    private JSONObject config(AppServer.Call call) throws JSONException {
        Charger c = mine(call);
        if (c == null) return code(1, "no such charger");
        String name = call.get("name");
        String rate = call.get("rate");
        if (name == null && rate == null) return code(1, "nothing to set");
        if (name != null && name.trim().isEmpty()) return code(1, "name is empty");
        Double r = null;
        if (rate != null) {
            r = number(rate);
            if (r == null || r <= 0 || r > 100) return code(1, "rate out of range");
        }
        if (name != null) c.name = name.trim();
        if (r != null) c.rate = r;
        return code(0, "OK");
    }

    private static Double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** The owner registers a new account and lets it use the charger. */
    private JSONObject author(AppServer.Call call) throws JSONException {
        Charger c = chargers.get(String.valueOf(call.get("chargeId")));
        if (c == null || !c.owner.equals(call.get("userId"))) return code(1, "only the owner may authorise");
        String name = call.get("userName");
        String password = call.get("password");
        if (name == null || name.trim().isEmpty() || password == null || password.isEmpty()) return code(1, "user name or password is empty");
        if (server.users.containsKey(name.trim())) return code(1, "user " + name.trim() + " already exists");
        server.addUser(name.trim(), password).email = String.valueOf(call.get("email"));
        c.users.add(prefix + name.trim());
        return code(0, "OK");
    }

    /** A gun's preset: charge until an amount (0-9999], an energy (0-999] kWh, or for a time "HH:mm" above 0. */
    private JSONObject preset(AppServer.Call call) throws JSONException {
        Gun g = gun(call);
        if (g == null) return code(1, "no such charger or gun");
        String type = String.valueOf(call.get("presetType"));
        String value = call.get("presetValue");
        boolean ok;
        if ("time".equals(type)) {
            ok = value != null && value.matches("([01]\\d|2[0-3]):[0-5]\\d") && !"00:00".equals(value);
        } else {
            Double v = number(value);
            double max = "amount".equals(type) ? 9999 : "electric".equals(type) ? 999 : -1;
            ok = v != null && v > 0 && v <= max;
        }
        if (!ok) return code(1, "preset out of range");
        g.preset = new JSONObject().put("type", type).put("value", value);
        return code(0, "OK");
    }

    private JSONObject reserve(AppServer.Call call) throws JSONException {
        Gun g = gun(call);
        if (g == null) return code(1, "no such charger or gun");
        String start = call.get("start");
        String end = call.get("end");
        String hm = "([01]\\d|2[0-3]):[0-5]\\d";
        if (start == null || end == null || !start.matches(hm) || !end.matches(hm) || start.equals(end)) return code(1, "times out of range");
        g.reserve = new JSONObject().put("reserveId", String.valueOf(nextReserve++)).put("start", start).put("end", end)
                .put("loopType", "0".equals(call.get("loopType")) ? 0 : -1);
        return code(0, "OK");
    }

    private JSONObject cancelReserve(AppServer.Call call) throws JSONException {
        Gun g = gun(call);
        if (g == null || g.reserve == null || !g.reserve.getString("reserveId").equals(call.get("reserveId"))) return code(1, "no such reservation");
        g.reserve = null;
        return code(0, "OK");
    }

    /** Starts a gun that is not charging, or stops one that is. */
    private JSONObject startStop(AppServer.Call call, boolean start) throws JSONException {
        Gun g = gun(call);
        if (g == null) return code(1, "no such charger or gun");
        if (start == "Charging".equals(g.status)) return code(1, start ? "already charging" : "not charging");
        g.charge(start);
        return code(0, "OK");
    }
}
