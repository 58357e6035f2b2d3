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
        public double eleDay;

        Device(String devId, String user) {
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

    /** Today's and this month's energy of the user's devices, by type; whether the user has a Tuya account. */
    private JSONObject totalList(AppServer.Call call) throws JSONException {
        String user = call.get("userId");
        double day = 0;
        Map<String, JSONObject> byType = new LinkedHashMap<>();
        for (Device d : devicesOf(user)) {
            day += d.eleDay;
            String type = "thermostat".equals(d.devType) || "socket".equals(d.devType) ? d.devType : "switch".equals(d.devType) ? "switch" : d.devType;
            JSONObject t = byType.get(type);
            if (t == null) byType.put(type, t = new JSONObject().put("devType", type).put("ele", 0.0).put("status", false));
            t.put("ele", t.getDouble("ele") + d.eleDay).put("status", t.getBoolean("status") || d.onoff == 1);
        }
        return new JSONObject().put("eleDay", day).put("eleMon", day).put("costDay", 0).put("costMon", 0)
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
        if (d.name == null) d.name = type;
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

    private JSONObject deviceJson(Device d) throws JSONException {
        Room r = rooms.get(d.roomId);
        return new JSONObject().put("devId", d.devId).put("sn", d.devId).put("devType", d.devType).put("name", d.name)
                .put("used", d.used).put("onoff", d.onoff).put("dayEle", String.valueOf(d.eleDay))
                .put("roomId", d.roomId).put("roomName", r == null ? "" : r.name);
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
                        online++;
                    }
                }
                return code(0, new JSONObject().put("online", online).put("temp", "-1").put("humidity", "-1").put("dList", a));
            }
            case "roomEle":
                return code(0, new JSONObject().put("ele", new JSONObject()));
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
                d.used = Integer.parseInt(String.valueOf(call.get("used"))) == 1 ? 1 : 0;
                return code(0, "success");
            }
            default:
                return code(1, "unknown cmd " + cmd);
        }
    }
}
