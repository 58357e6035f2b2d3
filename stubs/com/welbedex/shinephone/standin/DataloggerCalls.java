// Stand-in for the app's web server: the datalogger calls.
package com.welbedex.shinephone.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The dataloggers of the caller's plants (kept as the plants' devices of type "datalog"): list,
 * delete, and the third-party dataloggers (Yibang 1, Yingzhen 2) added by serial number or, for
 * old Yibang users, by their Yibang account.
 */
public class DataloggerCalls {
    /** Old Yibang users: name to {password, serial numbers...}. */
    public final Map<String, String[]> thirdUsers = new ConcurrentHashMap<>();
    /** Third-party datalogger type (1 Yibang, 2 Yingzhen) by serial number. */
    public final Map<String, String> thirdTypes = new ConcurrentHashMap<>();
    private final PlantCalls plants;

    private DataloggerCalls(PlantCalls plants) {
        this.plants = plants;
    }

    static DataloggerCalls register(AppServer s) {
        DataloggerCalls c = new DataloggerCalls(s.plants);
        s.route("/newTwoDatalogAPI.do?op=getDatalogList", c::list);
        s.route("/newTwoDatalogAPI.do?op=deleteDatalog", c::delete);
        s.route("/newTwoDatalogAPI.do?op=addThirdDatalog", c::addThird);
        s.route("/newTwoDatalogAPI.do?op=addThirdDatalogCheckUser", c::addThirdByUser);
        return c;
    }

    /** The plant named by plantId: the caller's own, or any while nobody is signed in (a datalogger added right after registering), else null. */
    private PlantCalls.Plant plant(AppServer.Call call) {
        PlantCalls.Plant p = plants.plant(String.valueOf(call.get("plantId")));
        return p != null && (call.user == null || p.userId.equals(call.user.id)) ? p : null;
    }

    private JSONObject list(AppServer.Call call) throws JSONException {
        PlantCalls.Plant p = plant(call);
        if (p == null) return AppServer.fail("501");
        JSONArray datas = new JSONArray();
        synchronized (plants.plants) {
            for (PlantCalls.Device d : p.devices) {
                if (!"datalog".equals(d.deviceType)) continue;
                datas.put(new JSONObject().put("datalogSn", d.sn).put("plantId", p.id).put("lost", !d.online)
                        .put("datalogType", thirdTypes.getOrDefault(d.sn, "0")));
            }
        }
        return AppServer.ok().put("datas", datas);
    }

    private JSONObject delete(AppServer.Call call) throws JSONException {
        String sn = String.valueOf(call.get("datalogSn"));
        synchronized (plants.plants) {
            for (PlantCalls.Plant p : plants.plants) {
                if (call.user == null || !p.userId.equals(call.user.id)) continue;
                if (p.devices.removeIf(d -> d.sn.equals(sn) && "datalog".equals(d.deviceType))) {
                    thirdTypes.remove(sn);
                    return AppServer.ok();
                }
            }
        }
        return AppServer.fail("no such datalogger");
    }

    /** A serial number is 10 letters or digits. */
    private JSONObject addThird(AppServer.Call call) throws JSONException {
        PlantCalls.Plant p = plant(call);
        if (p == null) return AppServer.fail("no plant");
        String sn = call.get("datalogSn") == null ? "" : call.get("datalogSn");
        String type = String.valueOf(call.get("datalogType"));
        if (!sn.matches("[A-Za-z0-9]{10}")) return AppServer.fail("wrong serial number");
        if (!type.equals("1") && !type.equals("2")) return AppServer.fail("wrong datalogger type");
        if (plants.device(sn) != null) return AppServer.fail("already added");
        add(p, sn, type);
        return AppServer.ok();
    }

    private JSONObject addThirdByUser(AppServer.Call call) throws JSONException {
        PlantCalls.Plant p = plant(call);
        if (p == null) return AppServer.fail("no plant");
        String[] account = thirdUsers.get(String.valueOf(call.get("userName")));
        if (account == null || !account[0].equals(call.get("password"))) return AppServer.fail("wrong user name or password");
        for (int i = 1; i < account.length; i++) {
            if (plants.device(account[i]) == null) add(p, account[i], "1");
        }
        return AppServer.ok();
    }

    private void add(PlantCalls.Plant p, String sn, String type) {
        PlantCalls.Device d = new PlantCalls.Device(sn);
        d.deviceType = "datalog";
        synchronized (plants.plants) {
            p.devices.add(d);
        }
        thirdTypes.put(sn, type);
    }
}
