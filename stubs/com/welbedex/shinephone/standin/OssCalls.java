// Stand-in for the app's web server: the installer (OSS) calls (the installer's users, plants and devices, work orders).
package com.welbedex.shinephone.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OssCalls {
    private final AppServer server;
    /** Work orders: id, title, customerName, contact, status (1 to assign ... 5 done), lastUpdateTime. */
    public final List<JSONObject> orders = new ArrayList<>();

    private OssCalls(AppServer server) {
        this.server = server;
    }

    static OssCalls register(AppServer s) {
        OssCalls c = new OssCalls(s);
        s.route("/api/v3/customer/ticket/overview", c::orderOverview);
        s.route("/api/v3/customer/dataNew", c::totals);
        s.route("/api/v3/customer/getShowCol", call -> c.installer(call) == null ? c.noSession()
                : result(1, "").put("obj", new JSONObject()));
        s.route("/api/v3/device/deviceManageList", c::deviceList);
        s.route("/api/v3/customer/agentList", c::agents);
        s.route("/api/v3/customer/groupAndInstaller", call -> c.installer(call) == null ? c.noSession()
                : result(1, "").put("obj", new JSONArray()));
        s.route("/api/v3/customer/enableParameter", call -> result(1, "").put("obj", new JSONObject()
                .put("phoneEnable", "0").put("emailEnable", "1").put("agentCodeEnable", "0").put("ossUrl", s.url()).put("phone", "")));
        s.route("/newCountryCityAPI.do?op=getTimeZoneList", call -> result(1, "").put("obj", new JSONObject().put("timeZone", timeZones())));
        s.route("/api/v3/user/list", c::userList);
        s.route("/api/v3/plant/list", c::plantList);
        s.route("/api/v3/user/add", c::addUser);
        s.route("/api/v3/plant/add", c::addPlant);
        s.route("/api/v3/device/add", c::addDevice);
        s.route("/api/v3/device/detail", c::deviceDetail);
        s.route("/api/v3/device/edit", c::deviceEdit);
        s.route("/api/v3/device/typeMap", c::deviceTypeMap);
        s.route("/api/v3/device/infoList", c::deviceInfoList);
        return c;
    }

    /** Makes an installer account of the role, granted the device, plant, user and order screens. */
    public static AppServer.User addInstaller(AppServer s, String name, String password, int role) throws JSONException {
        AppServer.User u = s.addUser(name, password);
        u.oss = new JSONObject().put("user", new JSONObject().put("role", role).put("company", u.company))
                .put("showOrderList", true).put("showJKGuestUser", true).put("showJKGuestPlant", true)
                .put("showJKGuestDevice", true).put("serverList", new JSONArray().put(new JSONObject().put("id", 1)
                        .put("cnName", "本服务器").put("enName", "This server").put("url", s.url())));
        return u;
    }

    static JSONObject result(int result, String msg) throws JSONException {
        return new JSONObject().put("result", result).put("msg", msg);
    }

    private AppServer.User installer(AppServer.Call call) {
        return call.user != null && call.user.oss != null ? call.user : null;
    }

    private JSONObject noSession() throws JSONException {
        return result(0, "Not signed in as an installer");
    }

    private JSONObject orderOverview(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        int[] n = new int[6];
        JSONObject latest = null;
        synchronized (orders) {
            for (JSONObject o : orders) {
                n[Math.max(0, Math.min(5, o.optInt("status")))]++;
                latest = o;
            }
        }
        return result(1, "").put("obj", new JSONObject().put("toBeAllocated", n[1]).put("toBeReceived", n[2])
                .put("inService", n[3]).put("waitForVisit", n[4]).put("completed", n[5]).putOpt("workOrder", latest));
    }

    /** Owners: every account that is not an installer's. */
    private List<AppServer.User> owners() {
        List<AppServer.User> list = new ArrayList<>();
        for (AppServer.User u : server.users.values()) if (u.oss == null && !AppServer.DEMO_ACCOUNT.equals(u.accountName)) list.add(u);
        return list;
    }

    private JSONObject totals(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        int devices = 0, online = 0, fault = 0, plantOn = 0, plantFault = 0, plantOff = 0;
        double eToday = 0, eTotal = 0, power = 0, money = 0;
        String unit = "";
        synchronized (server.plants.plants) {
            for (PlantCalls.Plant p : server.plants.plants) {
                int st = p.status();
                if (st == 2) plantOn++; else if (st == 1) plantFault++; else plantOff++;
                eToday += p.eToday();
                eTotal += p.eTotal();
                power += p.nominalPower;
                money += p.eTotal() * p.formulaMoney;
                if (!p.moneyUnit.isEmpty()) unit = p.moneyUnit;
                for (PlantCalls.Device d : p.devices) {
                    if ("datalog".equals(d.deviceType)) continue;
                    devices++;
                    if (!d.events.isEmpty()) fault++; else if (d.online) online++;
                }
            }
        }
        return result(1, "").put("obj", new JSONObject()
                .put("plantTotalNum", String.valueOf(server.plants.plants.size())).put("deviceNum", String.valueOf(devices))
                .put("userNum", String.valueOf(owners().size())).put("eToday", PlantCalls.fmt(eToday))
                .put("eTotal", PlantCalls.fmt(eTotal)).put("mTotal", PlantCalls.fmt(money)).put("mUnit", unit)
                .put("nominalPower_p", PlantCalls.fmt(power)).put("plantOnlineNum", String.valueOf(plantOn))
                .put("plantFaultNum", String.valueOf(plantFault)).put("plantLostNum", String.valueOf(plantOff))
                .put("onlineNum", String.valueOf(online)).put("faultNumToday", String.valueOf(fault)));
    }

    /** Status code of a device: 1 online, 3 fault, -1 offline. */
    private static String status(PlantCalls.Device d) {
        return !d.events.isEmpty() ? "3" : d.online ? "1" : "-1";
    }

    /** The inverters matching the filter (serial, owner, plant name contain the text; status equals). */
    private JSONObject deviceList(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String sn = PlantCalls.str(call.get("deviceSn")), userName = PlantCalls.str(call.get("userName")),
                plantName = PlantCalls.str(call.get("plantName")), st = PlantCalls.str(call.get("deviceStatus"));
        JSONArray datas = new JSONArray();
        int online = 0, lost = 0, fault = 0;
        synchronized (server.plants.plants) {
            for (PlantCalls.Plant p : server.plants.plants) {
                String owner = "";
                for (AppServer.User u : server.users.values()) if (u.id.equals(p.userId)) owner = u.accountName;
                for (PlantCalls.Device d : p.devices) {
                    if ("datalog".equals(d.deviceType) || !d.sn.contains(sn) || !owner.contains(userName)
                            || !p.plantName.contains(plantName) || (!st.isEmpty() && !st.equals(status(d)))) continue;
                    String s = status(d);
                    if ("1".equals(s)) online++; else if ("3".equals(s)) fault++; else lost++;
                    datas.put(new JSONObject().put("deviceSn", d.sn).put("deviceType", "1").put("status", s)
                            .put("plantName", p.plantName).put("accountName", owner).put("pac", PlantCalls.fmt(d.pac))
                            .put("etoday", PlantCalls.fmt(d.eToday)).put("etotal", PlantCalls.fmt(d.eTotal)));
                }
            }
        }
        JSONObject nums = new JSONObject().put("totalNum", datas.length()).put("onlineNum", online)
                .put("lostNum", lost).put("faultNum", fault);
        JSONObject pager = new JSONObject().put("serverId", 1).put("serverUrl", server.url()).put("datas", datas).put("nums", nums);
        return result(1, "").put("obj", new JSONObject().put("pagers", new JSONArray().put(pager)));
    }

    private static JSONArray timeZones() {
        JSONArray a = new JSONArray();
        for (int i = -12; i <= 14; i++) a.put("GMT" + (i >= 0 ? "+" : "") + i);
        return a;
    }

    /** Agents: the installer accounts (company, code = account name). */
    private JSONObject agents(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        JSONArray a = new JSONArray();
        for (AppServer.User u : server.users.values())
            if (u.oss != null) a.put(new JSONObject().put("company", u.company.isEmpty() ? u.accountName : u.company).put("code", u.accountName));
        return result(1, "").put("obj", a);
    }

    private String ownerName(PlantCalls.Plant p) {
        for (AppServer.User u : server.users.values()) if (u.id.equals(p.userId)) return u.accountName;
        return "";
    }

    /** The owners whose name contains userName. */
    private JSONObject userList(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String name = PlantCalls.str(call.get("userName"));
        JSONArray datas = new JSONArray();
        for (AppServer.User u : owners()) {
            if (!u.accountName.contains(name)) continue;
            datas.put(new JSONObject().put("id", u.id).put("accountName", u.accountName).put("email", u.email)
                    .put("phone", u.phoneNum).put("serverId", "1"));
        }
        return result(1, "").put("obj", new JSONObject().put("datas", datas));
    }

    /** The plants whose owner, name and city contain the filter's. */
    private JSONObject plantList(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String owner = PlantCalls.str(call.get("accountName")), name = PlantCalls.str(call.get("plantName")),
                city = PlantCalls.str(call.get("city"));
        JSONArray datas = new JSONArray();
        synchronized (server.plants.plants) {
            for (PlantCalls.Plant p : server.plants.plants) {
                if (!ownerName(p).contains(owner) || !p.plantName.contains(name) || !p.city.contains(city)) continue;
                datas.put(new JSONObject().put("id", p.id).put("plantName", p.plantName).put("accountName", ownerName(p))
                        .put("city", p.city).put("designPower", PlantCalls.fmt(p.nominalPower)));
            }
        }
        return result(1, "").put("obj", new JSONObject().put("datas", datas));
    }

    /** Adds an owner account; the name must be new and both passwords the same. */
    private JSONObject addUser(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String name = PlantCalls.str(call.get("userName")), pwd = PlantCalls.str(call.get("password"));
        if (name.isEmpty() || pwd.isEmpty()) return result(0, "User name and password are required");
        if (!pwd.equals(PlantCalls.str(call.get("passwordtwo")))) return result(0, "The passwords differ");
        if (server.users.containsKey(name)) return result(0, "The user name is taken");
        AppServer.User u = server.addUser(name, pwd);
        u.email = PlantCalls.str(call.get("email"));
        u.phoneNum = PlantCalls.str(call.get("phone"));
        return result(1, "Added").put("obj", new JSONObject().put("userName", u.accountName));
    }

    /** Adds a plant to the owner userName. */
    private JSONObject addPlant(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        AppServer.User owner = server.users.get(PlantCalls.str(call.get("userName")));
        String name = PlantCalls.str(call.get("plantName"));
        if (owner == null || owner.oss != null) return result(0, "No such user");
        if (name.isEmpty()) return result(0, "The plant name is required");
        PlantCalls.Plant p = server.plants.addPlant(owner, name);
        p.timezone = PlantCalls.str(call.get("timezone"));
        p.country = PlantCalls.str(call.get("country"));
        p.installDate = PlantCalls.str(call.get("addDate"));
        p.nominalPower = PlantCalls.num(call.get("designPower"));
        p.plantType = PlantCalls.str(call.get("plantType"));
        p.lat = PlantCalls.str(call.get("wd"));
        p.lng = PlantCalls.str(call.get("jd"));
        return result(1, "Added").put("obj", new JSONObject().put("userName", owner.accountName)
                .put("plantName", p.plantName).put("plantId", Integer.parseInt(p.id)));
    }

    /** Adds a datalogger (serial, check code) to the plant pId. */
    private JSONObject addDevice(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        PlantCalls.Plant p = server.plants.plant(PlantCalls.str(call.get("pId")));
        String sn = PlantCalls.str(call.get("datalog"));
        if (p == null) return result(0, "No such plant");
        if (sn.isEmpty() || PlantCalls.str(call.get("validCode")).isEmpty()) return result(0, "Serial number and check code are required");
        if (server.plants.device(sn) != null) return result(0, "The device is already added");
        PlantCalls.Device d = new PlantCalls.Device(sn);
        d.deviceType = "datalog";
        synchronized (server.plants.plants) {
            p.devices.add(d);
        }
        return result(1, "Added");
    }

    /** A device's remark (the alias is the plant's device's own). */
    private final java.util.Map<String, String> remarks = new java.util.concurrent.ConcurrentHashMap<>();

    /** The plant holding the inverter deviceSn, or null. */
    private PlantCalls.Plant plantOf(String sn) {
        for (PlantCalls.Plant p : server.plants.plants) for (PlantCalls.Device d : p.devices) if (d.sn.equals(sn)) return p;
        return null;
    }

    /** An inverter with its plant, owner, datalogger and readings; its settings zone by its type. */
    private JSONObject deviceDetail(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String sn = PlantCalls.str(call.get("deviceSn"));
        synchronized (server.plants.plants) {
            PlantCalls.Plant p = plantOf(sn);
            PlantCalls.Device d = p == null ? null : server.plants.device(sn);
            if (d == null || "datalog".equals(d.deviceType)) return result(0, "No such device");
            String datalog = "";
            for (PlantCalls.Device o : p.devices) if ("datalog".equals(o.deviceType)) datalog = o.sn;
            server.devices.device(sn);
            return result(1, "").put("obj", new JSONObject().put("deviceSn", d.sn).put("alias", d.alias)
                    .put("remark", remarks.getOrDefault(sn, "")).put("model", d.model).put("datalogSn", datalog)
                    .put("plantName", p.plantName).put("accountName", ownerName(p)).put("status", status(d))
                    .put("statusText", status(d).equals("1") ? "Online" : status(d).equals("3") ? "Fault" : "Offline")
                    .put("pac", PlantCalls.fmt(d.pac)).put("deviceTypeZone", OverviewCalls.zone(d.deviceType)));
        }
    }

    /** updateType 0 sets the alias, 3 the remark (content required); 2 deletes the device from its plant. */
    private JSONObject deviceEdit(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String sn = PlantCalls.str(call.get("deviceSn")), type = PlantCalls.str(call.get("updateType")),
                content = PlantCalls.str(call.get("content"));
        synchronized (server.plants.plants) {
            PlantCalls.Plant p = plantOf(sn);
            if (p == null) return result(0, "No such device");
            if ("2".equals(type)) {
                p.devices.remove(server.plants.device(sn));
                return result(1, "Deleted");
            }
            if (content.isEmpty()) return result(0, "The value is required");
            if ("3".equals(type)) remarks.put(sn, content);
            else server.plants.device(sn).alias = content;
            return result(1, "Saved");
        }
    }

    private static final String[] KINDS = {"Datalogger", "Inverter", "Storage"};

    /** A device's kind in the older device list: 0 datalogger, 1 inverter, 2 storage (storage, mix, spa). */
    private static int kind(PlantCalls.Device d) {
        return "datalog".equals(d.deviceType) ? 0 : d.deviceType.matches("storage|mix|spa") ? 2 : 1;
    }

    /** The kinds the installer's devices come in. */
    private JSONObject deviceTypeMap(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        java.util.TreeSet<Integer> kinds = new java.util.TreeSet<>();
        synchronized (server.plants.plants) {
            for (PlantCalls.Plant p : server.plants.plants) for (PlantCalls.Device d : p.devices) kinds.add(kind(d));
        }
        JSONArray a = new JSONArray();
        for (int k : kinds) a.put(new JSONObject().put("deviceType", k).put("deviceName", KINDS[k]));
        return result(1, "").put("obj", a);
    }

    /** Page pageSize (10 a page) of the devices of kind deviceType whose serial contains deviceSn (in plant plantId when given). */
    private JSONObject deviceInfoList(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String sn = PlantCalls.str(call.get("deviceSn")), plantId = PlantCalls.str(call.get("plantId")),
                type = PlantCalls.str(call.get("deviceType"));
        int page = Math.max(1, (int) PlantCalls.num(call.get("pageSize")));
        List<JSONObject> rows = new ArrayList<>();
        synchronized (server.plants.plants) {
            for (PlantCalls.Plant p : server.plants.plants) {
                if (!plantId.isEmpty() && !plantId.equals(p.id)) continue;
                String datalog = "";
                for (PlantCalls.Device o : p.devices) if ("datalog".equals(o.deviceType)) datalog = o.sn;
                for (PlantCalls.Device d : p.devices) {
                    if (!d.sn.contains(sn) || !String.valueOf(kind(d)).equals(type)) continue;
                    rows.add(new JSONObject().put("deviceType", kind(d)).put("serialNum", d.sn).put("alias", d.alias)
                            .put("userName", ownerName(p)).put("dataLogSn", datalog).put("modelText", d.model)
                            .put("datalogTypeText", kind(d) == 0 ? d.deviceType : "").put("status", status(d))
                            .put("statusText", d.online ? "Online" : "Offline").put("deviceTypeZone", OverviewCalls.zone(d.deviceType)));
                }
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) list.put(rows.get(i));
        return result(1, "").put("obj", new JSONObject().put("deviceDataList", list)
                .put("pageSizeCount", Math.max(1, (rows.size() + 9) / 10)));
    }
}
