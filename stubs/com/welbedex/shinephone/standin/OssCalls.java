// Stand-in for the app's web server: the installer (OSS) calls (the installer's users, plants and devices, work orders).
package com.welbedex.shinephone.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OssCalls {
    private final AppServer server;
    /** Work orders: id, title, customerName, contact, status (1 to assign ... 5 done), lastUpdateTime, creator, receivers ("id_" joined). */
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
        s.route("/api/v3/ticket/workOrder/add", call -> c.addOrder(call, "workerPd"));
        s.route("/api/v3/customer/ticket/add", call -> c.addOrder(call, "id"));
        s.route("/api/v3/customer/engineerList", c::engineers);
        s.route("/api/v3/customer/ticket/list", c::orderList);
        s.route("/api/v3/customer/ticket/detail", c::orderDetail);
        s.route("/api/v3/customer/ticket/installReport", c::installReport);
        s.route("/api/v3/user/detail", c::userDetail);
        s.route("/api/v3/user/editPage", c::userEditPage);
        s.route("/api/v3/user/edit", c::userEdit);
        s.route("/api/v3/user/editAlias", c::userEdit);
        s.route("/api/v3/user/resetPassword", c::resetPassword);
        s.route("/api/v3/plant/detail", c::plantDetail);
        s.route("/api/v3/plant/edit", c::plantEdit);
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

    /** A device's status in words, as the server names it. */
    private static String statusText(String status) {
        return "1".equals(status) || "5".equals(status) ? "Online" : "3".equals(status) ? "Fault" : "Offline";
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
                if (!mine(call.user, o)) continue;
                n[Math.max(0, Math.min(5, o.optInt("status")))]++;
                latest = o;
            }
        }
        return result(1, "").put("obj", new JSONObject().put("toBeAllocated", n[1]).put("toBeReceived", n[2])
                .put("inService", n[3]).put("waitForVisit", n[4]).put("completed", n[5]).putOpt("workOrder", latest));
    }

    /** An order is the installer's when it made it or is one of its receivers. */
    private static boolean mine(AppServer.User u, JSONObject order) {
        return u.id.equals(order.optString("creator")) || ("_" + order.optString("receivers")).contains("_" + u.id + "_");
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /**
     * A new work order (type 2); receivers are the engineers' ids joined "id_" (sent under receiverKey),
     * or none with isWelbedex 1: then it waits to be assigned (status 1), else to be received (2).
     */
    private JSONObject addOrder(AppServer.Call call, String receiverKey) throws JSONException {
        if (installer(call) == null) return noSession();
        String title = PlantCalls.str(call.get("title")), contact = PlantCalls.str(call.get("contact")),
                receivers = PlantCalls.str(call.get(receiverKey));
        boolean welbedex = "1".equals(call.get("isWelbedex"));
        if (title.isEmpty() || contact.isEmpty() || PlantCalls.str(call.get("doorTime")).isEmpty())
            return result(0, "Title, contact and arrival time are required");
        if (!welbedex) {
            for (String id : receivers.split("_")) {
                AppServer.User e = null;
                for (AppServer.User u : server.users.values()) if (u.id.equals(id) && u.oss != null) e = u;
                if (e == null) return result(0, "No such receiver");
            }
        }
        JSONObject o = new JSONObject().put("type", 2).put("title", title).put("contact", contact)
                .put("serviceType", (int) PlantCalls.num(call.get("serviceType"))).put("groupId", PlantCalls.str(call.get("groupId")))
                .put("customerName", PlantCalls.str(call.get("customerName"))).put("deviceModel", PlantCalls.str(call.get("deviseModello")))
                .put("applicationTime", PlantCalls.str(call.get("applicationTime"))).put("doorTime", PlantCalls.str(call.get("doorTime")))
                .put("address", PlantCalls.str(call.get("addressNo"))).put("remarks", PlantCalls.str(call.get("remarks")))
                .put("creator", call.user.id).put("receivers", welbedex ? "" : receivers).put("status", welbedex ? 1 : 2)
                .put("lastUpdateTime", now());
        synchronized (orders) {
            o.put("id", String.valueOf(orders.size() + 1));
            orders.add(o);
        }
        return result(1, "Added");
    }

    /** The installer accounts of the role: they receive work orders. */
    private JSONObject engineers(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        JSONArray list = new JSONArray();
        for (AppServer.User u : server.users.values()) {
            if (u.oss == null || !PlantCalls.str(call.get("role")).equals(u.oss.getJSONObject("user").optString("role"))) continue;
            list.put(new JSONObject().put("id", Integer.parseInt(u.id)).put("name", u.accountName).put("jobId", u.id)
                    .put("engineerType", 1).put("companyName", u.company));
        }
        return result(1, "").put("obj", new JSONObject().put("userList", list));
    }

    /** The installer's orders, newest first, of the status (10: all). */
    private JSONObject orderList(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String status = PlantCalls.str(call.get("status"));
        JSONArray datas = new JSONArray();
        synchronized (orders) {
            for (int i = orders.size() - 1; i >= 0; i--) {
                JSONObject o = orders.get(i);
                if (mine(call.user, o) && ("10".equals(status) || status.equals(o.optString("status")))) datas.put(o);
            }
        }
        return result(1, "").put("obj", new JSONObject().put("datas", datas));
    }

    private JSONObject order(AppServer.Call call) {
        synchronized (orders) {
            for (JSONObject o : orders) if (o.optString("id").equals(call.get("id")) && mine(call.user, o)) return o;
        }
        return null;
    }

    private JSONObject orderDetail(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        JSONObject o = order(call);
        return o == null ? result(0, "No such work order") : result(1, "").put("obj", o);
    }

    /** An installation order's acceptance report: kept with the order, which is then done (status 5). */
    private JSONObject installReport(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        JSONObject o = order(call);
        if (o == null) return result(0, "No such work order");
        if (o.optInt("serviceType") != 2 || o.optInt("status") == 5) return result(0, "The order takes no installation report");
        JSONObject report = new JSONObject();
        for (String k : new String[]{"companyName", "sn", "contractId", "reason", "contact", "phone", "name", "num", "type", "version"})
            report.put(k, PlantCalls.str(call.get(k)));
        o.put("report", report).put("status", 5).put("lastUpdateTime", now());
        return result(1, "Saved");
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
        JSONArray errors = new JSONArray();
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
                    for (JSONObject e : d.events) errors.put(OverviewCalls.event(p, d, e));
                }
            }
        }
        return result(1, "").put("obj", new JSONObject()
                .put("plantTotalNum", String.valueOf(server.plants.plants.size())).put("deviceNum", String.valueOf(devices))
                .put("userNum", String.valueOf(owners().size())).put("eToday", PlantCalls.fmt(eToday))
                .put("eTotal", PlantCalls.fmt(eTotal)).put("mTotal", PlantCalls.fmt(money)).put("mUnit", unit)
                .put("nominalPower_p", PlantCalls.fmt(power)).put("plantOnlineNum", String.valueOf(plantOn))
                .put("plantFaultNum", String.valueOf(plantFault)).put("plantLostNum", String.valueOf(plantOff))
                .put("onlineNum", String.valueOf(online)).put("faultNumToday", String.valueOf(fault)).put("errorList", errors));
    }

    /** Status code of a device: 1 online, 3 fault, -1 offline. */
    private static String status(PlantCalls.Device d) {
        return !d.events.isEmpty() ? "3" : d.online ? "1" : "-1";
    }

    /**
     * The devices matching the filter: serial and plant name contain the text, the user name is in the owner's or
     * the plant's name, the plant's city contains the filter's, status, kind (1 inverter, 2 storage, 3 mix or SPA;
     * none or 0 any) and the owner's agent code (when given) equal.
     */
    private JSONObject deviceList(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String sn = PlantCalls.str(call.get("deviceSn")), userName = PlantCalls.str(call.get("userName")),
                plantName = PlantCalls.str(call.get("plantName")), st = PlantCalls.str(call.get("deviceStatus")),
                kind = PlantCalls.str(call.get("deviceType")), city = PlantCalls.str(call.get("city")),
                code = PlantCalls.str(call.get("iCode"));
        JSONArray datas = new JSONArray();
        int online = 0, lost = 0, fault = 0;
        synchronized (server.plants.plants) {
            for (PlantCalls.Plant p : server.plants.plants) {
                String owner = "", agent = "";
                for (AppServer.User u : server.users.values()) if (u.id.equals(p.userId)) { owner = u.accountName; agent = u.agentCode; }
                if (!p.city.contains(city) || (!code.isEmpty() && !code.equals(agent))) continue;
                String datalog = "";
                for (PlantCalls.Device o : p.devices) if ("datalog".equals(o.deviceType)) datalog = o.sn;
                for (PlantCalls.Device d : p.devices) {
                    String k = "storage".equals(d.deviceType) ? "2" : "mix".equals(d.deviceType) || "spa".equals(d.deviceType) ? "3" : "1";
                    // a mix online is 5 in the mix codes that the list reads
                    String s = status(d);
                    if ("3".equals(k) && "1".equals(s)) s = "5";
                    if ("datalog".equals(d.deviceType) || !d.sn.contains(sn) || !(owner.contains(userName) || p.plantName.contains(userName))
                            || !p.plantName.contains(plantName) || (!st.isEmpty() && !st.equals(s))
                            || (!kind.isEmpty() && !"0".equals(kind) && !kind.equals(k))) continue;
                    if ("3".equals(s)) fault++; else if ("-1".equals(s)) lost++; else online++;
                    datas.put(new JSONObject().put("deviceSn", d.sn).put("deviceType", k).put("status", s)
                            .put("statusText", statusText(s)).put("plantName", p.plantName).put("accountName", owner).put("pac", PlantCalls.fmt(d.pac))
                            .put("etoday", PlantCalls.fmt(d.eToday)).put("etotal", PlantCalls.fmt(d.eTotal))
                            .put("alias", d.alias).put("remark", remarks.getOrDefault(d.sn, "")).put("datalog_sn", datalog)
                            .put("cityText", p.city));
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

    /** The owners whose name contains userName (and of the agent code, when given). */
    private JSONObject userList(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String name = PlantCalls.str(call.get("userName")), code = PlantCalls.str(call.get("iCode"));
        JSONArray datas = new JSONArray();
        for (AppServer.User u : owners()) {
            if (!u.accountName.contains(name) || (!code.isEmpty() && !code.equals(u.agentCode))) continue;
            datas.put(userRow(u));
        }
        return result(1, "").put("obj", new JSONObject().put("datas", datas));
    }

    /**
     * The plants whose owner, name and city contain the filter's (and of the status state, the owner's agent code and
     * the design power, when given).
     */
    private JSONObject plantList(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String owner = PlantCalls.str(call.get("accountName")), name = PlantCalls.str(call.get("plantName")),
                city = PlantCalls.str(call.get("city")), state = PlantCalls.str(call.get("state")),
                code = PlantCalls.str(call.get("iCode")), power = PlantCalls.str(call.get("designPower"));
        JSONArray datas = new JSONArray();
        synchronized (server.plants.plants) {
            for (PlantCalls.Plant p : server.plants.plants) {
                if (!ownerName(p).contains(owner) || !p.plantName.contains(name) || !p.city.contains(city)) continue;
                JSONObject row = plantRow(p);
                if (!state.isEmpty() && !state.equals(row.getString("status"))) continue;
                AppServer.User u = server.users.get(ownerName(p));
                if (!code.isEmpty() && (u == null || !code.equals(u.agentCode))) continue;
                if (!power.isEmpty() && PlantCalls.num(power) != p.nominalPower) continue;
                datas.put(row);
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
        u.company = PlantCalls.str(call.get("company"));
        u.agentCode = PlantCalls.str(call.get("iCode"));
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
        p.city = PlantCalls.str(call.get("city"));
        p.address = PlantCalls.str(call.get("address"));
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
                    .put("statusText", statusText(status(d)))
                    .put("pac", PlantCalls.fmt(d.pac)).put("deviceTypeZone", OverviewCalls.zone(d)));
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
                            .put("statusText", d.online ? "Online" : "Offline").put("deviceTypeZone", OverviewCalls.zone(d)));
                }
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) list.put(rows.get(i));
        return result(1, "").put("obj", new JSONObject().put("deviceDataList", list)
                .put("pageSizeCount", Math.max(1, (rows.size() + 9) / 10)));
    }

    /** What the installer keeps about a user or plant beyond the account and plant themselves (alias, name, lang...). */
    private final java.util.Map<String, JSONObject> extras = new java.util.concurrent.ConcurrentHashMap<>();

    private JSONObject extra(String key) {
        return extras.computeIfAbsent(key, k -> new JSONObject());
    }

    private JSONObject userRow(AppServer.User u) throws JSONException {
        int devices = 0;
        synchronized (server.plants.plants) {
            for (PlantCalls.Plant p : server.plants.plants)
                if (p.userId.equals(u.id)) for (PlantCalls.Device d : p.devices) if (!"datalog".equals(d.deviceType)) devices++;
        }
        JSONObject x = extra("user" + u.id);
        return new JSONObject().put("id", u.id).put("uId", u.id).put("accountName", u.accountName).put("email", u.email)
                .put("phone", u.phoneNum).put("phoneNum", u.phoneNum).put("company", u.company).put("iCode", u.agentCode)
                .put("alias", x.optString("alias")).put("activeName", x.optString("name")).put("creatDate", x.optString("creatDate"))
                .put("deviceCount", String.valueOf(devices)).put("serverId", "1");
    }

    private JSONObject plantRow(PlantCalls.Plant p) throws JSONException {
        int st = p.status(), devices = 0;
        for (PlantCalls.Device d : p.devices) if (!"datalog".equals(d.deviceType)) devices++;
        JSONObject x = extra("plant" + p.id);
        return new JSONObject().put("id", p.id).put("pId", p.id).put("plantName", p.plantName).put("accountName", ownerName(p))
                .put("city", p.city).put("cityText", p.city).put("designPower", PlantCalls.fmt(p.nominalPower))
                .put("nominal_power", PlantCalls.fmt(p.nominalPower)).put("timezone", p.timezone).put("creatDate", p.createDate)
                .put("deviceCount", String.valueOf(devices)).put("etoday", PlantCalls.fmt(p.eToday()))
                .put("etotal", PlantCalls.fmt(p.eTotal())).put("formula_money", PlantCalls.fmt(p.formulaMoney))
                .put("moneyUnit", p.moneyUnit).put("country", p.country).put("address", p.address).put("lat", p.lat)
                .put("lng", p.lng).put("installDate", p.installDate).put("plantType", p.plantType)
                .put("status", st == 2 ? "1" : st == 1 ? "3" : "-1").put("alias", x.optString("alias"))
                .put("coal", x.optString("coal")).put("co2", x.optString("co2")).put("so2", x.optString("so2"));
    }

    /** A one-row page with the server it is on. */
    private JSONObject page(JSONObject row) throws JSONException {
        return result(1, "").put("obj", new JSONObject().put("serverId", 1).put("serverUrl", server.url())
                .put("datas", new JSONArray().put(row)));
    }

    private AppServer.User owner(String id) {
        for (AppServer.User u : owners()) if (u.id.equals(id) || u.accountName.equals(id)) return u;
        return null;
    }

    private JSONObject userDetail(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        AppServer.User u = owner(PlantCalls.str(call.get("userName")));
        return u == null ? result(0, "No such user") : page(userRow(u));
    }

    private JSONObject userEditPage(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        AppServer.User u = owner(PlantCalls.str(call.get("userId")));
        if (u == null) return result(0, "No such user");
        JSONObject x = extra("user" + u.id);
        return result(1, "").put("obj", new JSONObject().put("userName", u.accountName).put("alias", x.optString("alias"))
                .put("email", u.email).put("timezone", x.optString("timezone", "8")).put("name", x.optString("name"))
                .put("company", u.company).put("phone", u.phoneNum).put("lang", x.optString("lang", "en")));
    }

    /** Saves the fields sent (uid or uId): alias, name, email, company, phone, timezone, lang. */
    private JSONObject userEdit(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        String id = call.get("uid") != null ? call.get("uid") : call.get("uId");
        AppServer.User u = owner(PlantCalls.str(id));
        if (u == null) return result(0, "No such user");
        JSONObject x = extra("user" + u.id);
        for (String k : new String[]{"alias", "name", "timezone", "lang"}) if (call.get(k) != null) x.put(k, call.get(k));
        if (call.get("email") != null) u.email = call.get("email");
        if (call.get("company") != null) u.company = call.get("company");
        if (call.get("phone") != null) u.phoneNum = call.get("phone");
        if ("1".equals(call.get("isResetPwd"))) resetPassword(u);
        return result(1, "Saved");
    }

    /** The owner (uId) gets a new password, which the answer tells. */
    private JSONObject resetPassword(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        AppServer.User u = owner(PlantCalls.str(call.get("uId")));
        return u == null ? result(0, "No such user") : result(1, "The new password is " + resetPassword(u));
    }

    private static String resetPassword(AppServer.User u) {
        u.password = String.format(java.util.Locale.US, "%06d", new java.util.Random().nextInt(1000000));
        return u.password;
    }

    private JSONObject plantDetail(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        PlantCalls.Plant p = server.plants.plant(PlantCalls.str(call.get("plantId")));
        return p == null ? result(0, "No such plant") : page(plantRow(p));
    }

    /** Saves the plant's fields sent; the name may not be empty. */
    private JSONObject plantEdit(AppServer.Call call) throws JSONException {
        if (installer(call) == null) return noSession();
        PlantCalls.Plant p = server.plants.plant(PlantCalls.str(call.get("plantId")));
        if (p == null) return result(0, "No such plant");
        if (PlantCalls.str(call.get("plantName")).isEmpty()) return result(0, "The plant name is required");
        p.plantName = call.get("plantName");
        if (call.get("nominalPower") != null) p.nominalPower = PlantCalls.num(call.get("nominalPower"));
        if (call.get("formulaMoney") != null) p.formulaMoney = PlantCalls.num(call.get("formulaMoney"));
        if (call.get("moneyUnit") != null) p.moneyUnit = call.get("moneyUnit");
        if (call.get("country") != null) p.country = call.get("country");
        if (call.get("city") != null) p.city = call.get("city");
        if (call.get("address") != null) p.address = call.get("address");
        if (call.get("timezone") != null) p.timezone = call.get("timezone");
        if (call.get("installDate") != null) p.installDate = call.get("installDate");
        if (call.get("plantType") != null) p.plantType = call.get("plantType");
        if (call.get("lat") != null) p.lat = call.get("lat");
        if (call.get("lng") != null) p.lng = call.get("lng");
        JSONObject x = extra("plant" + p.id);
        for (String k : new String[]{"alias", "coal", "co2", "so2"}) if (call.get(k) != null) x.put(k, call.get(k));
        return result(1, "Saved");
    }
}
