// Stand-in for the app's web server: the smart-home calls (SmartHomeUrlUtil: overview, Tuya account, rooms, devices).
package com.welbedex.shinephone.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Each user's rooms and smart devices, keyed by the user name the smart-home calls send. */
public class SmartHomeCalls {

    public static final class Room {
        public final int id;
        public String name;
        public final String user;

        Room(int id, String name, String user) {
            this.id = id;
            this.name = name;
            this.user = user;
        }
    }

    public static final class Device {
        public final String devId;
        public final String user;
        public String devType;
        public String name;
        public String pid;
        public int roomId = -1;
        public int used;
        public int onoff;
        /** 1 while the device reaches the server (a meter's or boost's row shows its readings), 0 when lost. */
        public int online = 1;
        /** The DPs the panels last confirmed (/tuya/setting, /tuya/onoffSwitch), by DP id. */
        public final JSONObject dps = new JSONObject();
        /** The device's logged samples by time "yyyy-MM-dd HH:mm:ss": "ele" (kWh in the period), "tmp"/"tmp1" (room/set temperature). */
        public final Map<String, JSONObject> samples = new TreeMap<>();
        /** A switch panel's number of ways (a charger's: its guns) and the names given to them. */
        public int ways = 3;
        public final Map<Integer, String> wayNames = new LinkedHashMap<>();
        /** The DP ids of a switch whose model does not use the ids 1 to 5, or null. */
        public JSONObject dpd;

        public Device(String devId, String user) {
            this.devId = devId;
            this.user = user;
        }
    }

    public final Set<String> tuyaUsers = new HashSet<>();
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    private int nextRoomId = 1;

    static SmartHomeCalls register(AppServer s) {
        SmartHomeCalls c = new SmartHomeCalls();
        s.route("/tuya/totalList", c::totalList);
        s.route("/tuya/regist", c::regist);
        s.route("/tuya/addDevice", c::addDevice);
        s.route("/tuya/removeDevice", c::removeDevice);
        s.route("/room/addRoom", c::addRoom);
        s.route("/room/", c::room);
        s.route("/tuya/devList", c::devList);
        s.route("/tuya/socketInfo", c::socketInfo);
        s.route("/tuya/thermostatInfo", c::thermostatInfo);
        s.route("/tuya/setting", c::setting);
        s.route("/tuya/switchInfo", c::switchInfo);
        s.route("/tuya/onoffSwitch", c::onoffSwitch);
        s.route("/tuya/updateOnoffName", c::wayName);
        s.route("/tuya/editDevName", c::rename);
        s.route("/tuya/updateSwitchName", c::rename);
        s.route("/energy/updateDeviceName", c::rename);
        s.route("/energy/onoffWukong", c::onoffWukong);
        s.route("/wukonginfo/?cmd=tempday", c::tempDay);
        s.route("/wukonginfo/?cmd=ele", c::wukongEle);
        return c;
    }

    private static JSONObject code(int code, Object data) throws JSONException {
        return new JSONObject().put("code", code).put("data", data);
    }

    public List<Device> devicesOf(String user) {
        List<Device> l = new ArrayList<>();
        for (Device d : devices.values()) if (d.user.equals(user)) l.add(d);
        return l;
    }

    /** Each device type the smart-home tab has a tile for, and the name the totals give it. */
    private static final String[][] TILES = {{"thermostat", "thermostat"}, {"socket", "socket"}, {"shineBoot", "shineBoost"},
            {"charger", "chargingPile"}, {"wukong", "airCondition"}};

    /** Today's and this month's energy of all the user's devices, and of each tile's type (whether one is on); whether the user has a Tuya account. */
    private JSONObject totalList(AppServer.Call call) throws JSONException {
        String user = call.get("userId");
        double day = 0, month = 0;
        Map<String, JSONObject> byType = new LinkedHashMap<>();
        for (String[] tile : TILES) byType.put(tile[0], new JSONObject().put("devType", tile[1]).put("ele", 0.0).put("status", false));
        for (Device d : devicesOf(user)) {
            double dayEle = sum(d, today("yyyy-MM-dd"));
            day += dayEle;
            month += sum(d, today("yyyy-MM"));
            JSONObject t = byType.get(d.devType);
            if (t != null) t.put("ele", t.getDouble("ele") + dayEle).put("status", t.getBoolean("status") || d.onoff == 1);
        }
        return new JSONObject().put("eleDay", day).put("eleMon", month).put("costDay", 0).put("costMon", 0)
                .put("isTuya", tuyaUsers.contains(user)).put("dData", new JSONArray(byType.values()));
    }

    private JSONObject regist(AppServer.Call call) throws JSONException {
        String user = call.get("uid");
        if (user == null || call.get("tuyaId") == null) return code(1, "missing account");
        tuyaUsers.add(user);
        return code(0, "success");
    }

    /** A device activated in the Tuya cloud joins the user's devices, and its room when one is named. */
    private JSONObject addDevice(AppServer.Call call) throws JSONException {
        String user = call.get("uid");
        String devId = call.get("devId");
        String type = call.get("devType");
        if (user == null || devId == null || devId.isEmpty() || type == null) return code(1, "missing device");
        String room = call.get("roomId");
        if (room != null && !rooms.containsKey(Integer.parseInt(room))) return code(1, "no such room");
        Device d = devices.get(devId);
        if (d == null) devices.put(devId, d = new Device(devId, user));
        d.devType = type;
        d.pid = call.get("pid");
        if (d.name == null) {
            // named as the device cloud names that id, else by its type
            com.tuya.smart.sdk.bean.DeviceBean cloud = com.tuya.smart.home.sdk.TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            d.name = cloud != null && cloud.getName() != null ? cloud.getName() : type;
        }
        d.roomId = room == null ? -1 : Integer.parseInt(room);
        return code(0, "success");
    }

    private JSONObject removeDevice(AppServer.Call call) throws JSONException {
        return code(devices.remove(String.valueOf(call.get("devId"))) == null ? 1 : 0, "");
    }

    private JSONObject addRoom(AppServer.Call call) throws JSONException {
        String name = call.get("roomName");
        String user = call.get("userId");
        if (name == null || name.trim().isEmpty() || user == null) return code(1, "empty room name");
        if (call.get("imagefile") == null) return code(1, "no cover image");
        Room r = new Room(nextRoomId++, name.trim(), user);
        rooms.put(r.id, r);
        return code(0, r.id);
    }

    /** A device as the lists give it; a switch panel also gives its number of ways (road) and names them ("codeN", "nameN"), as its own info does; a charger its guns (road). */
    private JSONObject deviceJson(Device d) throws JSONException {
        Room r = rooms.get(d.roomId);
        JSONObject o = new JSONObject().put("devId", d.devId).put("sn", d.devId).put("devType", d.devType).put("name", d.name)
                .put("used", d.used).put("onoff", d.onoff).put("online", d.online).put("dayEle", String.valueOf(sum(d, today("yyyy-MM-dd"))))
                .put("roomId", d.roomId).put("roomName", r == null ? "" : r.name)
                .put("roomTemp", latest(d, "tmp")).put("setTemp", latest(d, "tmp1"));
        if ("switch".equals(d.devType) || "charger".equals(d.devType)) o.put("road", d.ways);
        // a charger's row asks its status from the charger server
        if ("charger".equals(d.devType)) o.put("host", com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil.getChagerServer());
        for (int i = 1; "switch".equals(d.devType) && i <= d.ways; i++) {
            String name = d.wayNames.getOrDefault(i, "switch_" + i);
            o.put("code" + i, name).put("name" + i, name);
        }
        return o;
    }

    /** The value last logged under key in the device's samples; "0" while none is logged. */
    private static String latest(Device d, String key) {
        String value = "0";
        for (JSONObject sample : d.samples.values()) value = sample.optString(key, value);
        return value;
    }

    private Device device(AppServer.Call call) {
        return devices.get(String.valueOf(call.get("devId")));
    }

    /** The ele of the devices' samples whose time starts with prefix, summed by the part of the time from..to. */
    private static JSONObject energy(List<Device> of, String prefix, int from, int to) throws JSONException {
        JSONObject ele = new JSONObject();
        for (Device d : of) {
            for (Map.Entry<String, JSONObject> e : d.samples.entrySet()) {
                if (!e.getKey().startsWith(prefix) || !e.getValue().has("ele")) continue;
                String key = String.valueOf(Integer.parseInt(e.getKey().substring(from, to)));
                ele.put(key, ele.optDouble(key, 0) + e.getValue().getDouble("ele"));
            }
        }
        return ele;
    }

    private static String today(String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date());
    }

    private static double sum(Device d, String prefix) throws JSONException {
        List<Device> one = new ArrayList<>();
        one.add(d);
        double total = 0;
        JSONObject ele = energy(one, prefix, 0, 4);
        for (java.util.Iterator<String> k = ele.keys(); k.hasNext(); ) total += ele.getDouble(k.next());
        return total;
    }

    /** The user's devices of one type. */
    private JSONObject devList(AppServer.Call call) throws JSONException {
        JSONArray a = new JSONArray();
        for (Device d : devicesOf(String.valueOf(call.get("uid")))) {
            if (!d.devType.equals(call.get("devType"))) continue;
            Room r = rooms.get(d.roomId);
            a.put(new JSONObject().put("devId", d.devId).put("devType", d.devType).put("name", d.name).put("customName", d.name)
                    .put("onOff", d.onoff).put("dayEle", String.valueOf(sum(d, today("yyyy-MM-dd"))))
                    .put("monthEle", String.valueOf(sum(d, today("yyyy-MM")))).put("roomName", r == null ? "" : r.name));
        }
        return code(0, a);
    }

    /** A socket's state as last confirmed, its energy today and this month, and the DP ids of its model. */
    private JSONObject socketInfo(AppServer.Call call) throws JSONException {
        Device d = device(call);
        if (d == null) return code(1, "no such device");
        return code(0, new JSONObject().put("name", d.name).put("onoff", d.onoff).put("voltage", d.dps.optString("6"))
                .put("power", d.dps.optString("5")).put("dayEle", String.valueOf(sum(d, today("yyyy-MM-dd"))))
                .put("monthEle", String.valueOf(sum(d, today("yyyy-MM"))))
                .put("dpd", new JSONObject().put("onoff", "1").put("current", "4").put("power", "5").put("voltage", "6")
                        .put("current_scale", "0").put("power_scale", "1").put("voltage_scale", "1")));
    }

    /** A thermostat's state as last confirmed (DPs 101 power, 102 set temperature, 103 mode, 108 lock) and its model's DP ids. */
    private JSONObject thermostatInfo(AppServer.Call call) throws JSONException {
        Device d = device(call);
        if (d == null) return code(1, "no such device");
        return code(0, new JSONObject().put("name", d.name).put("onOff", d.onoff).put("isLock", d.dps.optInt("108"))
                .put("mode", d.dps.optString("103", "smart")).put("setTemp", d.dps.optString("102")).put("roomTemp", "")
                .put("totalEle", String.valueOf(sum(d, ""))).put("tempUnit", "℃")
                .put("dpd", new JSONObject().put("power1", "101").put("settemp", "102").put("controlmode", "103")
                        .put("roomtemper", "105").put("temperunitchange", "107").put("lock", "108").put("timeholiday", "109")
                        .put("temperdiff", "114").put("powerset", "116").put("settemp_scale", "1").put("roomtemper_scale", "1")
                        .put("powerset_scale", "1")));
    }

    /** A panel confirms the DPs its device took; the switch DP (1 for a socket, 101 for a thermostat) is its on/off. */
    private JSONObject setting(AppServer.Call call) throws JSONException {
        Device d = device(call);
        JSONObject dps = call.json == null ? null : call.json.optJSONObject("dps");
        if (d == null || dps == null) return code(1, "no such device");
        for (java.util.Iterator<String> k = dps.keys(); k.hasNext(); ) {
            String dp = k.next();
            d.dps.put(dp, dps.get(dp));
            if (dp.equals("thermostat".equals(d.devType) ? "101" : "1")) d.onoff = dps.optInt(dp);
        }
        return code(0, "success");
    }

    /** A switch panel: its ways ("codeN" the label the lists show, "nameN" the name the panel edits, both the way's name) and their states. */
    private JSONObject switchInfo(AppServer.Call call) throws JSONException {
        Device d = device(call);
        if (d == null) return code(1, "no such device");
        JSONObject data = new JSONObject().put("devId", d.devId).put("name", d.name).put("onoff", d.onoff).put("online", 1);
        for (int i = 1; i <= d.ways; i++) {
            String name = d.wayNames.getOrDefault(i, "switch_" + i);
            data.put("code" + i, name).put("name" + i, name).put("onoff" + i, d.dps.optInt(String.valueOf(i)));
        }
        if (d.dpd != null) data.put("dpd", d.dpd);
        return code(0, data);
    }

    private JSONObject onoffSwitch(AppServer.Call call) throws JSONException {
        Device d = device(call);
        int way = Integer.parseInt(String.valueOf(call.get("switchId")));
        if (d == null || way < 1 || way > d.ways) return code(1, "no such switch");
        d.dps.put(String.valueOf(way), Integer.parseInt(String.valueOf(call.get("value"))));
        d.onoff = 0;
        for (int i = 1; i <= d.ways; i++) d.onoff |= d.dps.optInt(String.valueOf(i));
        return code(0, "success");
    }

    private JSONObject wayName(AppServer.Call call) throws JSONException {
        Device d = device(call);
        String name = call.get("name");
        int way = Integer.parseInt(String.valueOf(call.get("switchId")));
        if (d == null || way < 1 || way > d.ways) return code(1, "no such switch");
        if (name == null || name.trim().isEmpty()) return code(1, "empty name");
        d.wayNames.put(way, name.trim());
        return code(0, "success");
    }

    /** Renames a device (a socket, thermostat, panel or air conditioner); an empty name is refused. */
    private JSONObject rename(AppServer.Call call) throws JSONException {
        Device d = device(call);
        String name = call.get("name");
        if (d == null) return code(1, "no such device");
        if (name == null || name.trim().isEmpty()) return code(1, "empty name");
        d.name = name.trim();
        return code(0, "success");
    }

    private JSONObject onoffWukong(AppServer.Call call) throws JSONException {
        Device d = device(call);
        if (d == null) return code(1, "no such device");
        d.onoff = Integer.parseInt(String.valueOf(call.get("onoff"))) == 1 ? 1 : 0;
        return code(0, "success");
    }

    /** An air conditioner's room and set temperatures logged on the day given. */
    private JSONObject tempDay(AppServer.Call call) throws JSONException {
        Device d = device(call);
        if (d == null) return code(1, "no such device");
        JSONObject data = new JSONObject();
        for (Map.Entry<String, JSONObject> e : d.samples.entrySet()) {
            if (e.getKey().startsWith(String.valueOf(call.get("date"))) && e.getValue().has("tmp")) data.put(e.getKey(), e.getValue());
        }
        return code(0, data);
    }

    /** An air conditioner's energy: type 0 per hour of the date's day, 1 per day of its month, 2 per month of its year, 3 per year. */
    private JSONObject wukongEle(AppServer.Call call) throws JSONException {
        Device d = device(call);
        if (d == null) return code(1, "no such device");
        List<Device> one = new ArrayList<>();
        one.add(d);
        String date = String.valueOf(call.get("date"));
        switch (String.valueOf(call.get("type"))) {
            case "0": return code(0, energy(one, date.substring(0, 10), 11, 13));
            case "1": return code(0, energy(one, date.substring(0, 7), 8, 10));
            case "2": return code(0, energy(one, date.substring(0, 4), 5, 7));
            default: return code(0, energy(one, "", 0, 4));
        }
    }

    /** The room API: the "cmd" of the JSON body picks the call. */
    private JSONObject room(AppServer.Call call) throws JSONException {
        String cmd = String.valueOf(call.get("cmd"));
        switch (cmd) {
            case "roomList": {
                JSONArray a = new JSONArray();
                for (Room r : rooms.values()) {
                    if (r.user.equals(call.get("userId"))) a.put(new JSONObject().put("id", r.id).put("name", r.name).put("cdn", ""));
                }
                return code(0, a);
            }
            case "roomInfo": {
                int id = Integer.parseInt(String.valueOf(call.get("roomId")));
                if (!rooms.containsKey(id)) return code(1, "no such room");
                JSONArray a = new JSONArray();
                int online = 0;
                for (Device d : devices.values()) {
                    if (d.roomId == id) {
                        a.put(deviceJson(d));
                        if (d.online == 1) online++;
                    }
                }
                return code(0, new JSONObject().put("online", online).put("temp", "-1").put("humidity", "-1").put("dList", a));
            }
            case "roomEle": {
                // The energy of the device named, else of the room's devices: "day" per day of the month ctime,
                // "month" per month of the year ctime, "year" per year.
                String devId = call.get("devId");
                String room = call.get("roomId");
                List<Device> of = new ArrayList<>();
                for (Device d : devices.values()) {
                    if (devId != null ? d.devId.equals(devId) : room != null && String.valueOf(d.roomId).equals(room)) of.add(d);
                }
                String ctype = String.valueOf(call.get("ctype"));
                String ctime = String.valueOf(call.get("ctime"));
                return code(0, new JSONObject().put("ele", "year".equals(ctype) ? energy(of, "", 0, 4)
                        : "month".equals(ctype) ? energy(of, ctime.substring(0, 4), 5, 7) : energy(of, ctime.substring(0, 7), 8, 10)));
            }
            case "updateRoom": {
                Room r = rooms.get(Integer.parseInt(String.valueOf(call.get("roomId"))));
                String name = call.get("roomName");
                if (r == null) return code(1, "no such room");
                if (name == null || name.trim().isEmpty()) return code(1, "empty room name");
                r.name = name.trim();
                return code(0, "success");
            }
            case "devList": {
                JSONArray a = new JSONArray();
                for (Device d : devicesOf(String.valueOf(call.get("userId")))) a.put(deviceJson(d));
                return code(0, a);
            }
            case "updateDevice": {
                Device d = devices.get(String.valueOf(call.get("devId")));
                if (d == null) return code(1, "no such device");
                String room = call.get("roomId");
                if (room != null) {
                    // a move to another room (HomeRoomTransferActivity)
                    if (!rooms.containsKey(Integer.parseInt(room))) return code(1, "no such room");
                    d.roomId = Integer.parseInt(room);
                    return code(0, "success");
                }
                d.used = Integer.parseInt(String.valueOf(call.get("used"))) == 1 ? 1 : 0;
                return code(0, "success");
            }
            default:
                return code(1, "unknown cmd " + cmd);
        }
    }
}
