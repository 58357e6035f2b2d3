// Stand-in for the app's web server: the smart-home timer and operation-history calls.
package com.welbedex.shinephone.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Device timers (SmartHomeUrlUtil.postGetDevTimingTask, by cmd) and the operation history
 * (postSmartHomeRoomAllInfo, cmd actionRecord / emptyRecord). A timer that comes due runs its
 * action on the device's state kept here, and every change is written to the history.
 */
public class SmartHomeTaskCalls {
    /** Timers by cid. */
    public final Map<String, JSONObject> timers = new LinkedHashMap<>();
    /** Operations, newest first. */
    public final List<JSONObject> history = new ArrayList<>();
    private int nextCid = 1;
    private long lastRun = System.currentTimeMillis();
    /** The user's devices, whose names the history shows. */
    private SmartHomeCalls smartHome;
    /** Its scenes run a timer's action on the device as they run a task's. */
    private AppServer server;

    static SmartHomeTaskCalls register(AppServer s) {
        SmartHomeTaskCalls c = new SmartHomeTaskCalls();
        c.smartHome = s.smartHome;
        c.server = s;
        s.route("/smartHome/?cmd=addTimingTask", c::add);
        s.route("/smartHome/?cmd=searchTimingTask", c::search);
        s.route("/smartHome/?cmd=updateSmartTask", c::update);
        s.route("/smartHome/?cmd=deleteSmartTask", c::delete);
        s.route("/room/?cmd=actionRecord", c::actionRecord);
        s.route("/room/?cmd=emptyRecord", call -> {
            c.history.clear();
            return answer(0, "OK");
        });
        return c;
    }

    static JSONObject answer(int code, Object data) throws JSONException {
        return new JSONObject().put("code", code).put("data", data);
    }

    /** Why the timer's fields are refused, or null. */
    private static String check(JSONObject t) {
        if (!t.optString("timeValue").matches("([01]\\d|2[0-3]):[0-5]\\d")) return "timeValue must be HH:mm";
        if (!t.optString("loopType").matches("-1|0|1")) return "loopType must be -1, 0 or 1";
        if (!t.optString("loopValue").matches("[01]{7}")) return "loopValue must be seven 0/1";
        String key = t.optString("cKey");
        if (!key.matches("open|shut|set")) return "cKey must be open, shut or set";
        if ("set".equals(key)) {
            double v;
            try {
                v = Double.parseDouble(t.optString("cValue"));
            } catch (NumberFormatException e) {
                return "cValue is empty";
            }
            if (v < 5 || v > 104) return "cValue out of range";
        }
        return null;
    }

    /** An operation on the device from its panel, newest first in the history. */
    void operated(SmartHomeCalls.Device d, String action) throws JSONException {
        history.add(0, new JSONObject().put("ctime", System.currentTimeMillis()).put("name", d.name).put("devType", d.devType).put("action", action));
    }

    private void record(JSONObject timer, String action) throws JSONException {
        SmartHomeCalls.Device d = smartHome.devices.get(timer.optString("devId"));
        history.add(0, new JSONObject().put("ctime", System.currentTimeMillis()).put("name", d == null ? timer.optString("devId") : d.name)
                .put("devType", timer.optString("devType")).put("action", action));
    }

    private JSONObject add(AppServer.Call call) throws JSONException {
        runDue();
        JSONObject t = new JSONObject(call.json.toString());
        if (t.optString("devId").isEmpty()) return answer(1, "devId is empty");
        String why = check(t);
        if (why != null) return answer(1, why);
        t.remove("cmd");
        // a panel's timer names its ways (conf); another device's has none
        if (!t.has("conf")) t.put("conf", new JSONArray());
        t.put("cid", String.valueOf(nextCid++));
        t.put("status", t.optInt("status", 0));
        timers.put(t.getString("cid"), t);
        record(t, "timer added " + t.getString("timeValue") + " " + t.getString("cKey"));
        return answer(0, "OK");
    }

    private JSONObject search(AppServer.Call call) throws JSONException {
        runDue();
        String devId = call.get("devId");
        JSONArray list = new JSONArray();
        for (JSONObject t : timers.values()) {
            if (t.optString("devId").equals(devId)) list.put(t);
        }
        return answer(0, list);
    }

    private JSONObject update(AppServer.Call call) throws JSONException {
        runDue();
        JSONObject t = timers.get(call.get("cid"));
        if (t == null) return answer(1, "no such timer");
        JSONObject merged = new JSONObject(t.toString());
        for (String k : new String[]{"status", "loopType", "loopValue", "cKey", "cValue", "timeValue", "conf"}) {
            if (call.json.has(k)) merged.put(k, call.json.get(k));
        }
        String why = check(merged);
        if (why != null) return answer(1, why);
        if (!"set".equals(merged.optString("cKey"))) merged.remove("cValue");
        timers.put(t.getString("cid"), merged);
        record(merged, "timer changed " + merged.getString("timeValue") + (merged.optInt("status") == 0 ? " on" : " off"));
        return answer(0, "OK");
    }

    private JSONObject delete(AppServer.Call call) throws JSONException {
        runDue();
        JSONObject t = timers.remove(call.get("taskId"));
        if (t == null) return answer(1, "no such timer");
        record(t, "timer deleted");
        return answer(0, "OK");
    }

    private JSONObject actionRecord(AppServer.Call call) throws JSONException {
        runDue();
        int psize = call.json.optInt("psize", 30);
        int page = Math.max(1, call.json.optInt("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * psize; i < history.size() && i < page * psize; i++) list.put(history.get(i));
        return answer(0, list);
    }

    /** Runs the enabled timers whose time passed since the last run, on the days their repeat allows. */
    synchronized void runDue() throws JSONException {
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        for (long m = (lastRun / 60000 + 1) * 60000; m <= now; m += 60000) {
            c.setTimeInMillis(m);
            String hm = String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            int day = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday 0
            for (JSONObject t : new ArrayList<>(timers.values())) {
                if (t.optInt("status") != 0) continue;
                JSONArray roads = t.optJSONArray("conf");
                // a switch panel's timer runs each road at the road's own time
                for (int i = 0; roads != null && i < roads.length(); i++) {
                    if (due(roads.getJSONObject(i), hm, day)) runRoad(t, roads.getJSONObject(i));
                }
                if ((roads != null && roads.length() > 0) || !due(t, hm, day)) continue;
                run(t);
                if ("-1".equals(t.optString("loopType"))) t.put("status", 1);
            }
        }
        lastRun = now;
    }

    private static boolean due(JSONObject t, String hm, int day) {
        if (!hm.equals(t.optString("timeValue"))) return false;
        return !"1".equals(t.optString("loopType")) || t.optString("loopValue").charAt(day) == '1';
    }

    /** A road's action (open or shut) on its switch panel's way. */
    public void runRoad(JSONObject t, JSONObject road) throws JSONException {
        String key = road.optString("cKey");
        server.scenes.act(t.optString("devId"), "switch", road.optString("road"), "shut".equals(key) ? "shut" : "open", 0);
        record(t, "timer ran: " + road.optString("name") + " " + key);
    }

    /** A timer's action on its device: open, shut, or set a temperature (which also turns it on). */
    public void run(JSONObject t) throws JSONException {
        String key = t.optString("cKey");
        server.scenes.act(t.optString("devId"), t.optString("devType"), "1", key, t.optDouble("cValue", 0));
        record(t, "timer ran: " + key + ("set".equals(key) ? " " + t.optString("cValue") : ""));
    }
}
