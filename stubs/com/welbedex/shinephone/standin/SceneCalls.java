// Stand-in for the app's web server: the smart-home scene and linkage calls.
package com.welbedex.shinephone.standin;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scenes and PV linkages (SmartHomeUrlUtil.postGetDevTimingTask, by cmd). A scene's tasks (conf) and a
 * linkage's tasks go to the devices: DPs of the Tuya cloud (1 on/off, 2 temperature, a switch's ways
 * 1..n). A scene with conditions runs when a device's state meets them; a linkage runs its tasks when
 * its meter's grid power passes their limits.
 */
public class SceneCalls {
    /** Scenes and linkages by cid, as the app sent them (with cid and userId). */
    public final Map<String, JSONObject> scenes = new LinkedHashMap<>();
    public final Map<String, JSONObject> linkages = new LinkedHashMap<>();
    private final SmartHomeCalls smartHome;
    private final ChargerCalls chargers;
    private final Map<String, Boolean> stateOfDevices = new HashMap<>();
    /** The load types each device type drives (deviceName, devicePower, loadType), as a host or test names them. */
    public final Map<String, JSONArray> loads = new HashMap<>();
    /** The load power set for each device type; the device type of each user's load screen. */
    public final Map<String, String> loadPowers = new HashMap<>();
    private final Map<String, String> loadScreens = new HashMap<>();
    private int nextCid = 1;

    private SceneCalls(SmartHomeCalls smartHome, ChargerCalls chargers) {
        this.smartHome = smartHome;
        this.chargers = chargers;
    }

    static SceneCalls register(AppServer s) {
        SceneCalls c = new SceneCalls(s.smartHome, s.chargers);
        s.route("/smartHome/?cmd=selectScene", call -> c.list(c.scenes, call, null));
        s.route("/smartHome/?cmd=selectSceneByDevId", call -> c.list(c.scenes, call, call.get("devId")));
        s.route("/smartHome/?cmd=updateScene", c::updateScene);
        s.route("/smartHome/?cmd=deleteScene", call -> c.delete(c.scenes, call));
        s.route("/smartHome/?cmd=fireScene", call -> c.fire(call.get("sceneId")) ? answer(0, "success") : answer(1, "no such scene"));
        s.route("/smartHome/?cmd=selectLinkages", call -> c.list(c.linkages, call, null));
        s.route("/smartHome/?cmd=updateLinkage", c::updateLinkage);
        s.route("/smartHome/?cmd=deleteLinkage", call -> c.delete(c.linkages, call));
        s.route("/smartHome/?cmd=getStrategyByDeviceType", c::strategy);
        s.route("/smartHome/?cmd=deviceLoadList", c::deviceLoads);
        s.route("/smartHome/?cmd=loadTypeList", c::loadTypes);
        s.route("/smartHome/?cmd=setLoadPower", c::setLoadPower);
        return c;
    }

    /** Whether the device type drives a load (it has load types), and the load power set for it. */
    private JSONObject deviceLoads(AppServer.Call call) throws JSONException {
        String type = String.valueOf(call.get("deviceType"));
        return answer(0, new JSONArray().put(new JSONObject().put("isHaveLoad", loads.containsKey(type) ? 1 : 0)
                .put("loadPower", loadPowers.getOrDefault(type, ""))));
    }

    /** The device type's load types; the user's load screen is then that type's. */
    private JSONObject loadTypes(AppServer.Call call) throws JSONException {
        String type = String.valueOf(call.get("deviceType"));
        loadScreens.put(String.valueOf(call.get("uid")), type);
        return answer(0, loads.getOrDefault(type, new JSONArray()));
    }

    /** Sets the load power of the device type on the user's load screen. */
    private JSONObject setLoadPower(AppServer.Call call) throws JSONException {
        String type = loadScreens.get(String.valueOf(call.get("uid"))), power = call.get("loadPower");
        if (type == null || power == null || power.trim().isEmpty()) return answer(1, "no load type or power");
        loadPowers.put(type, power.trim());
        return answer(0, "success");
    }

    private static JSONObject answer(int code, Object data) throws JSONException {
        return new JSONObject().put("code", code).put("data", data);
    }

    private JSONObject list(Map<String, JSONObject> all, AppServer.Call call, String devId) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject o : all.values()) {
            if (!o.optString("userId").equals(call.get("userId"))) continue;
            if (devId == null || o.optJSONArray("conf") != null && o.getJSONArray("conf").toString().contains("\"" + devId + "\"")) a.put(o);
        }
        return answer(0, a);
    }

    private JSONObject delete(Map<String, JSONObject> all, AppServer.Call call) throws JSONException {
        return all.remove(String.valueOf(call.get("cid"))) == null ? answer(1, "no such cid") : answer(0, "success");
    }

    /** Keeps the request as the scene (a new one without a cid); its conditions are listed as "condition". */
    private JSONObject updateScene(AppServer.Call call) throws JSONException {
        JSONObject scene = new JSONObject(call.json.toString());
        if (scene.optString("name").trim().isEmpty()) return answer(1, "name is empty");
        JSONArray conf = scene.optJSONArray("conf");
        if (conf == null || conf.length() == 0) return answer(1, "no task");
        return save(scenes, scene, call);
    }

    private JSONObject updateLinkage(AppServer.Call call) throws JSONException {
        JSONObject linkage = new JSONObject(call.json.toString());
        if (linkage.optString("name").trim().isEmpty() || linkage.optString("mainId").isEmpty()) return answer(1, "name or meter is empty");
        JSONArray conf = linkage.optJSONArray("conf");
        if (conf == null || conf.length() == 0 || conf.getJSONObject(0).optJSONArray("condition") == null) return answer(1, "no task");
        linkage.put("itemType", 0).put("runStatus", "0");
        return save(linkages, linkage, call);
    }

    /** A new one (no cid) is kept as sent; an update changes the fields it sends and keeps the others. */
    private JSONObject save(Map<String, JSONObject> all, JSONObject o, AppServer.Call call) throws JSONException {
        String cid = o.optString("cid");
        if (cid.isEmpty() || "-1".equals(cid)) {
            do cid = String.valueOf(nextCid++); while (scenes.containsKey(cid) || linkages.containsKey(cid));
        }
        else if (!all.containsKey(cid)) return answer(1, "no such cid");
        else {
            JSONObject kept = new JSONObject(all.get(cid).toString());
            for (java.util.Iterator<String> k = o.keys(); k.hasNext(); ) {
                String key = k.next();
                kept.put(key, o.get(key));
            }
            o = kept;
        }
        o.remove("cmd");
        o.remove("lan");
        o.put("cid", cid).put("userId", call.get("userId"));
        if (o.has("conditionconf")) o.put("condition", o.remove("conditionconf"));
        all.put(cid, o);
        return answer(0, "success");
    }

    /** The server's proposal for a device type: the user's first meter, all day, on above 100 W fed in and off below. */
    private JSONObject strategy(AppServer.Call call) throws JSONException {
        String meter = "";
        for (SmartHomeCalls.Device d : smartHome.devicesOf(String.valueOf(call.get("uid")))) {
            if (meter.isEmpty() && "ameter".equals(d.devType)) meter = d.devId;
        }
        JSONArray tasks = new JSONArray()
                .put(new JSONObject().put("flag", "1").put("type", "greater").put("power", "100").put("onoff", "1").put("road", "1").put("setType", "2"))
                .put(new JSONObject().put("flag", "1").put("type", "less").put("power", "50").put("onoff", "0").put("road", "1").put("setType", "2"));
        return answer(0, new JSONObject().put("linkageName", call.get("deviceType") + " PV").put("mainId", meter).put("linkageType", "1")
                .put("startTime", "00:00").put("endTime", "23:59").put("loopType", "0").put("loopValue", "1111111")
                .put("startMin", "0").put("startMax", "0").put("conf", tasks));
    }

    /** Runs a scene's tasks on its devices. */
    public boolean fire(String cid) throws JSONException {
        JSONObject scene = scenes.get(cid);
        if (scene == null) return false;
        JSONArray conf = scene.getJSONArray("conf");
        for (int i = 0; i < conf.length(); i++) {
            JSONObject t = conf.getJSONObject(i);
            String type = t.optString("devType");
            if ("switch".equals(type)) {
                setWays(t.optString("devId"), t.optString("road"));
            } else if ("charger".equals(type)) {
                chargeGuns(t.optString("devId"), t.optString("connectorId"));
            } else if (!t.optString("linkType").isEmpty()) {
                act(t.optString("devId"), type, "1", t.optString("linkType"), t.optDouble("linkValue"));
            }
        }
        return true;
    }

    /**
     * A task's action (open, shut, or set a temperature) on its device: a switch's way is its DP, another device's
     * power DP 1 and set point DP 2; a thermostat's power is DP 101 and its set point DP 102, in tenths of a degree.
     */
    void act(String devId, String type, String way, String action, double value) throws JSONException {
        if ("thermostat".equals(type)) {
            Map<String, Object> dps = dps("101", !"shut".equals(action));
            if ("set".equals(action)) dps.put("102", (int) Math.round(value * 10));
            setDps(devId, dps);
            // the server's copy keeps the set point in degrees, as the panel sends it
            SmartHomeCalls.Device d = smartHome.devices.get(devId);
            if (d != null && "set".equals(action)) d.dps.put("102", String.valueOf(value));
        } else if ("set".equals(action)) {
            setDps(devId, dps("2", value));
        } else {
            setDps(devId, dps("switch".equals(type) ? way : "1", "open".equals(action)));
        }
    }

    /** A device reports it is on or off: every enabled scene whose conditions are then met runs (satisfy 0 any, else all). */
    public void deviceSwitched(String devId, boolean on) throws JSONException {
        Boolean before = stateOfDevices.put(devId, on);
        if (before != null && before == on) return;
        for (JSONObject scene : new ArrayList<>(scenes.values())) {
            JSONArray cond = scene.optJSONArray("condition");
            if (cond == null || cond.length() == 0 || scene.optInt("status") != 0) continue;
            boolean any = "0".equals(scene.optString("satisfy", "0")), anyMet = false, allMet = true, concerns = false;
            for (int i = 0; i < cond.length(); i++) {
                JSONObject c = cond.getJSONObject(i);
                Boolean state = stateOfDevices.get(c.optString("devId"));
                boolean met = state != null && state == "open".equals(c.optString("linkType"));
                concerns |= devId.equals(c.optString("devId"));
                anyMet |= met;
                allMet &= met;
            }
            if (concerns && (any ? anyMet : allMet)) fire(scene.getString("cid"));
        }
    }

    /** The meter reports its grid power (positive fed in, negative drawn): the enabled linkages on it run the tasks whose limit is passed. */
    public void meterPower(String meterId, double fedIn) throws JSONException {
        for (JSONObject linkage : linkages.values()) {
            if (!meterId.equals(linkage.optString("mainId")) || linkage.optInt("status") != 0) continue;
            JSONObject dev = linkage.getJSONArray("conf").getJSONObject(0);
            JSONArray tasks = dev.getJSONArray("condition");
            for (int i = 0; i < tasks.length(); i++) {
                JSONObject t = tasks.getJSONObject(i);
                double power = "1".equals(t.optString("flag")) ? fedIn : -fedIn;
                double limit = t.optDouble("power", 0);
                String type = t.optString("type");
                boolean passed = "greater".equals(type) ? power > limit : "less".equals(type) ? power < limit : power == limit;
                if (!passed) continue;
                String devId = dev.optString("devId");
                if ("thermostat".equals(dev.optString("devType"))) {
                    // as a scene's thermostat task: power DP 101, set point DP 102 in tenths (a set temperature turns it on)
                    boolean set = "1".equals(t.optString("setType"));
                    Map<String, Object> m = dps("101", set || "1".equals(t.optString("onoff")));
                    if (set) m.put("102", (int) Math.round(t.optDouble("setTemp") * 10));
                    setDps(devId, m);
                } else if ("1".equals(t.optString("setType"))) {
                    setDps(devId, dps("2", t.optDouble("setTemp")));
                } else if ("charger".equals(dev.optString("devType"))) {
                    chargeGuns(devId, t.optString("connectorId"));
                } else if ("switch".equals(dev.optString("devType"))) {
                    setDps(devId, dps(t.optString("road", "1"), "1".equals(t.optString("onoff"))));
                } else {
                    setDps(devId, dps("1", "1".equals(t.optString("onoff"))));
                }
            }
        }
    }

    private static Map<String, Object> dps(String dp, Object value) {
        Map<String, Object> m = new HashMap<>();
        m.put(dp, value);
        return m;
    }

    /** A charger's guns: one character a gun, '1' starts it, '0' stops it, '2' leaves it as it is. */
    private void chargeGuns(String devId, String guns) {
        ChargerCalls.Charger charger = chargers.chargers.get(devId);
        for (int i = 0; charger != null && i < guns.length(); i++) {
            ChargerCalls.Gun gun = charger.guns.get(i + 1);
            if (gun != null && guns.charAt(i) != '2') gun.charge(guns.charAt(i) == '1');
        }
    }

    /** A switch's ways: one character a way, '1' on, '0' off. */
    private void setWays(String devId, String road) throws JSONException {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < road.length(); i++) m.put(String.valueOf(i + 1), road.charAt(i) == '1');
        setDps(devId, m);
    }

    /** A removed device leaves the scenes (its tasks and conditions), and the linkages it runs go. */
    void deviceRemoved(String devId) throws JSONException {
        for (JSONObject scene : scenes.values()) {
            for (String key : new String[]{"conf", "condition"}) {
                JSONArray list = scene.optJSONArray(key);
                JSONArray kept = new JSONArray();
                for (int i = 0; list != null && i < list.length(); i++) {
                    if (!devId.equals(list.getJSONObject(i).optString("devId"))) kept.put(list.get(i));
                }
                if (list != null) scene.put(key, kept);
            }
        }
        linkages.values().removeIf(l -> {
            JSONArray conf = l.optJSONArray("conf");
            return conf != null && conf.length() > 0 && devId.equals(conf.optJSONObject(0).optString("devId"));
        });
    }

    /**
     * The device takes the DPs; the server's copy of it keeps the switched ones (as 1 or 0) and its power (DP 1 or
     * 101; a switch panel's is on while any way is).
     */
    private void setDps(String devId, Map<String, Object> dps) throws JSONException {
        TuyaHomeSdk.getDataInstance().reportDps(devId, dps);
        SmartHomeCalls.Device d = smartHome.devices.get(devId);
        if (d != null) {
            for (Map.Entry<String, Object> e : dps.entrySet()) {
                if (e.getValue() instanceof Boolean) d.dps.put(e.getKey(), (Boolean) e.getValue() ? 1 : 0);
            }
            Object power = dps.containsKey("1") ? dps.get("1") : dps.get("101");
            if ("switch".equals(d.devType)) {
                d.onoff = 0;
                for (int i = 1; i <= d.ways; i++) d.onoff |= d.dps.optInt(String.valueOf(i));
            } else if (power instanceof Boolean) {
                d.onoff = (Boolean) power ? 1 : 0;
            }
        }
        if (dps.get("1") instanceof Boolean) deviceSwitched(devId, (Boolean) dps.get("1"));
    }
}
