// Stand-in for the app's web server: the plant calls (register, plants, their devices and energy, weather, events).
package com.welbedex.shinephone.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class PlantCalls {

    /** A plant of a user; its power and energy are the sums of its devices'. */
    public static final class Plant {
        public final String id;
        public final String userId;
        public String plantName = "";
        public double nominalPower;
        public String country = "";
        public String city = "";
        public String address = "";
        public String timezone = "";
        public String lat = "";
        public String lng = "";
        public String installDate = "";
        public String plantType = "0";
        public double formulaMoney;
        public String moneyUnit = "";
        public final String createDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        public final List<Device> devices = new ArrayList<>();

        Plant(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }

        double pac() {
            double p = 0;
            for (Device d : devices) p += d.online ? d.pac : 0;
            return p;
        }

        double eToday() {
            double e = 0;
            for (Device d : devices) e += d.eToday;
            return e;
        }

        double eTotal() {
            double e = 0;
            for (Device d : devices) e += d.eTotal;
            return e;
        }

        int alarms() {
            int n = 0;
            for (Device d : devices) n += d.events.size();
            return n;
        }

        /** 2 online, 1 fault, 0 offline (the app's plantStatus numbering). */
        int status() {
            if (alarms() > 0) return 1;
            for (Device d : devices) if (d.online) return 2;
            return 0;
        }
    }

    /** A device (datalogger or inverter) of a plant, with its alarms. */
    public static final class Device {
        public final String sn;
        public String deviceType = "inv";
        public boolean online = true;
        public double pac;
        public double eToday;
        public double eTotal;
        public String alias = "";
        public String model = "";
        /** The row type of the plant's device list (0 inverter, 9 a device under a datalogger...), the inverter family, and for a device under a datalogger, the datalogger and its address. */
        public int itemType;
        public String invType = "0", datalogSn = "", address = "";
        /** The battery: state of charge (%) and power (W, above 0 discharging, below 0 charging); the home's power (W). */
        public double soc, pBat, pLoad;
        /** A TLX-H's second battery (BDC2): state of charge (%); the first is soc. */
        public double soc2;
        /** Today's energy (kWh) charged into and discharged from the battery, and used by the home. */
        public double eChargeToday, eDischargeToday, eLoadToday;
        /** Past days (yyyy-MM-dd) to their energy (kWh): {produced, charged, discharged, used by the home}. */
        public final Map<String, double[]> days = new TreeMap<>();
        /** Alarms: eventCode, description, event, solution, occurTime (yyyy-MM-dd HH:mm:ss), type. */
        public final List<JSONObject> events = new ArrayList<>();

        public Device(String sn) {
            this.sn = sn;
        }
    }

    public final List<Plant> plants = new ArrayList<>();
    private final AppServer server;
    private int nextPlant = 1;

    private PlantCalls(AppServer server) {
        this.server = server;
    }

    static PlantCalls register(AppServer s) {
        PlantCalls c = new PlantCalls(s);
        s.route("/newTwoRegisterAPI.do?op=creatAccount", c::register);
        s.route("/newTwoPlantAPI.do?op=addPlant", c::addPlant);
        s.route("/newTwoPlantAPI.do?op=updatePlant", c::updatePlant);
        s.route("/newTwoDeviceAPI.do?op=updateDeviceAlias", c::renameDevice);
        s.route("/newTwoDeviceAPI.do?op=deleteDevice", c::deleteDevice);
        s.route("/newTwoPlantAPI.do?op=getPlant", c::getPlant);
        s.route("/newTwoPlantAPI.do?op=getAllPlantListTwo", c::plantList);
        s.route("/newTwoDatalogAPI.do?op=addDatalogByPlant", call -> c.addDatalog(call, "dataLogSN", "checkCode"));
        s.route("/newTwoDatalogAPI.do?op=addDatalog", call -> c.addDatalog(call, "datalogSN", "validCode"));
        s.route("/newTwoDatalogAPI.do?op=getDatalogInfoNew", c::datalogInfo);
        return c;
    }

    /**
     * Adds a datalogger to the plant (plantId) of the caller; "503" without a serial number or check code, "506" for a
     * serial no datalogger has, "507" for a check code not of the serial, "504" when it is already added.
     */
    private JSONObject addDatalog(AppServer.Call call, String snKey, String codeKey) throws JSONException {
        Plant p = plant(str(call.get("plantId")));
        String sn = str(call.get(snKey));
        if (p == null) return AppServer.fail("501");
        if (sn.isEmpty() || isEmpty(call.get(codeKey))) return AppServer.fail("503");
        if (!sn.matches("[A-Za-z0-9]{10}")) return AppServer.fail("506");
        if (!com.welbedex.shinephone.util.AppUtils.validateWebbox(sn).equalsIgnoreCase(str(call.get(codeKey)))) return AppServer.fail("507");
        if (device(sn) != null) return AppServer.fail("504");
        Device d = new Device(sn);
        d.deviceType = "datalog";
        synchronized (plants) {
            p.devices.add(d);
        }
        return AppServer.ok().put("type", 0).put("datalogType", d.deviceType);
    }

    private JSONObject datalogInfo(AppServer.Call call) throws JSONException {
        Device d = device(str(call.get("datalogSn")));
        if (d == null) return new JSONObject().put("result", 0);
        return new JSONObject().put("result", 1).put("obj", new JSONObject().put("type", 0).put("deviceType", d.deviceType));
    }

    public Device device(String sn) {
        synchronized (plants) {
            for (Plant p : plants) for (Device d : p.devices) if (d.sn.equals(sn)) return d;
        }
        return null;
    }

    /** Plants of the user, by id. */
    public Plant plant(String id) {
        for (Plant p : plants) if (p.id.equals(id)) return p;
        return null;
    }

    public Plant addPlant(AppServer.User user, String name) {
        Plant p = new Plant(String.valueOf(nextPlant++), user.id);
        p.plantName = name;
        synchronized (plants) {
            plants.add(p);
        }
        return p;
    }

    private List<Plant> plantsOf(AppServer.User user) {
        List<Plant> out = new ArrayList<>();
        if (user == null) return out;
        synchronized (plants) {
            for (Plant p : plants) if (p.userId.equals(user.id)) out.add(p);
        }
        return out;
    }

    /** The user whose name and password the call carries (a registration's), else the session's user. */
    private AppServer.User user(AppServer.Call call) {
        AppServer.User u = server.users.get(String.valueOf(call.get("userName")));
        if (u == null) return call.user;
        return u.password.equals(call.get("password")) ? u : null;
    }

    /** The session user's plant that lists the device (deviceSn), or null. */
    private Plant plantOfDevice(AppServer.Call call) {
        for (Plant p : plantsOf(user(call))) for (Device d : p.devices) if (d.sn.equals(call.get("deviceSn"))) return p;
        return null;
    }

    private JSONObject renameDevice(AppServer.Call call) throws JSONException {
        Plant p = plantOfDevice(call);
        if (p == null) return AppServer.fail("no such device");
        if (isEmpty(call.get("alias"))) return AppServer.fail("alias is empty");
        device(call.get("deviceSn")).alias = call.get("alias");
        return AppServer.ok();
    }

    private JSONObject deleteDevice(AppServer.Call call) throws JSONException {
        Plant p = plantOfDevice(call);
        if (p == null) return AppServer.fail("no such device");
        synchronized (plants) {
            p.devices.remove(device(call.get("deviceSn")));
        }
        return AppServer.ok();
    }

    private JSONObject register(AppServer.Call call) throws JSONException {
        String name = call.get("regUserName");
        String pwd = call.get("regPassword");
        if (isEmpty(name) || isEmpty(pwd)) return AppServer.fail("102");
        if (server.users.containsKey(name)) return AppServer.fail("103");
        AppServer.User u = server.addUser(name, pwd);
        u.email = str(call.get("regEmail"));
        u.phoneNum = str(call.get("regPhoneNumber"));
        return AppServer.ok().put("userId", u.id);
    }

    private JSONObject addPlant(AppServer.Call call) throws JSONException {
        AppServer.User user = user(call);
        if (user == null) return AppServer.fail("501");
        if (isEmpty(call.get("plantName"))) return AppServer.fail("502");
        Plant p = addPlant(user, call.get("plantName"));
        edit(p, call);
        return AppServer.ok().put("plantId", p.id);
    }

    private JSONObject updatePlant(AppServer.Call call) throws JSONException {
        Plant p = plant(str(call.get("plantId")));
        AppServer.User user = user(call);
        if (p == null || user == null || !p.userId.equals(user.id)) return AppServer.fail("501");
        if (call.get("plantName") != null && call.get("plantName").isEmpty()) return AppServer.fail("502");
        edit(p, call);
        return AppServer.ok();
    }

    private static void edit(Plant p, AppServer.Call call) {
        if (call.get("plantName") != null) p.plantName = call.get("plantName");
        if (call.get("nominalPower") != null) p.nominalPower = num(call.get("nominalPower"));
        if (call.get("country") != null) p.country = call.get("country");
        if (call.get("city") != null) p.city = call.get("city");
        if (call.get("address") != null) p.address = call.get("address");
        if (call.get("timezone") != null) p.timezone = call.get("timezone");
        if (call.get("lat") != null) p.lat = call.get("lat");
        if (call.get("lng") != null) p.lng = call.get("lng");
        if (call.get("installDate") != null) p.installDate = call.get("installDate");
        if (call.get("plantType") != null) p.plantType = call.get("plantType");
        if (call.get("formulaMoney") != null) p.formulaMoney = num(call.get("formulaMoney"));
        if (call.get("moneyUnit") != null) p.moneyUnit = call.get("moneyUnit");
    }

    private JSONObject getPlant(AppServer.Call call) throws JSONException {
        Plant p = plant(str(call.get("plantId")));
        AppServer.User user = user(call);
        if (p == null || user == null || !p.userId.equals(user.id)) return AppServer.fail("501");
        JSONArray list = new JSONArray();
        for (Device d : p.devices) {
            if ("datalog".equals(d.deviceType)) continue;
            JSONObject row = new JSONObject();
            // a device under a datalogger shows its first reading
            DeviceCalls.Device readings = server.devices.devices.get(d.sn);
            if (d.itemType == 9 && readings != null && !readings.readings.isEmpty()) {
                Map.Entry<String, Object> first = readings.readings.entrySet().iterator().next();
                row.put("param1", first.getKey()).put("value1", String.valueOf(first.getValue()));
            }
            list.put(row.put("deviceSn", d.sn).put("deviceAilas", d.alias.isEmpty() ? d.sn : d.alias).put("deviceStatus", deviceStatus(d))
                    .put("itemType", d.itemType).put("invType", d.invType).put("deviceType", d.deviceType)
                    .put("datalogSn", d.datalogSn).put("address", d.address).put("lost", !d.online)
                    .put("powerStr", fmt(d.pac) + "W").put("eTodayStr", fmt(d.eToday) + "kWh")
                    .put("capacity", fmt(d.soc) + "%").put("bdc1Soc", fmt(d.soc)).put("bdc2Soc", fmt(d.soc2)));
        }
        return AppServer.ok().put("obj", toJson(p).put("deviceList", list));
    }

    /**
     * A row's status in its family's table: normal, or fault with an alarm (a pump inverter, which has no lost flag, also
     * lost); a storage's normal is standby, charging or discharging by its battery power.
     */
    private static int deviceStatus(Device d) {
        boolean fault = !d.events.isEmpty();
        if (d.itemType == 20 || d.itemType == 19) return fault ? 3 : 1;
        if (d.itemType == 4 || d.itemType == 7) return fault ? 3 : 5;
        if (d.itemType >= 1 && d.itemType <= 3) return fault ? 3 : d.pBat > 0 ? 2 : d.pBat < 0 ? 1 : 0;
        if ("4".equals(d.invType)) return !d.online ? 4 : fault ? 3 : 2;
        return fault ? 4 : 2;
    }

    /** The user's plants filtered by name, nominal power and status, one page of them, with the totals and status counts. */
    private JSONObject plantList(AppServer.Call call) throws JSONException {
        String name = str(call.get("plantName")).toLowerCase(Locale.ROOT);
        String power = str(call.get("nominalPower"));
        String status = str(call.get("plantStatus"));
        int page = Math.max(1, (int) num(call.get("toPageNum")));
        int size = Math.max(1, (int) num(isEmpty(call.get("pageSize")) ? "20" : call.get("pageSize")));
        List<Plant> all = plantsOf(call.user);
        List<Plant> found = new ArrayList<>();
        int[] counts = new int[3];
        for (Plant p : all) {
            counts[p.status()]++;
            if (!p.plantName.toLowerCase(Locale.ROOT).contains(name)) continue;
            if (!power.isEmpty() && p.nominalPower != num(power)) continue;
            if (!status.isEmpty() && !status.equals(String.valueOf(p.status()))) continue;
            found.add(p);
        }
        JSONArray list = new JSONArray();
        double pac = 0, nominal = 0, today = 0, total = 0, todayMoney = 0, totalMoney = 0;
        for (int i = 0; i < found.size(); i++) {
            Plant p = found.get(i);
            pac += p.pac();
            nominal += p.nominalPower;
            today += p.eToday();
            total += p.eTotal();
            todayMoney += p.eToday() * p.formulaMoney;
            totalMoney += p.eTotal() * p.formulaMoney;
            if (i >= (page - 1) * size && i < page * size) list.put(toJson(p));
        }
        JSONObject totals = new JSONObject().put("currentPac", pac).put("nominalPower", nominal)
                .put("eToday", today).put("eTotal", total).put("etodayMoney", todayMoney).put("etotalMoney", totalMoney);
        return new JSONObject().put("plantList", list).put("totalData", totals).put("currentPage", page)
                .put("pages", (found.size() + size - 1) / size).put("count", found.size())
                .put("onlineNum", counts[2]).put("offlineNum", counts[0]).put("faultNum", counts[1]);
    }

    JSONObject toJson(Plant p) throws JSONException {
        return new JSONObject().put("id", p.id).put("plantName", p.plantName).put("alias", p.plantName)
                .put("nominalPower", p.nominalPower).put("nominalPowerStr", fmt(p.nominalPower) + "W")
                .put("currentPac", p.pac()).put("currentPacStr", fmt(p.pac()) + "W")
                .put("eToday", p.eToday()).put("eTotal", p.eTotal())
                .put("etodayMoney", p.eToday() * p.formulaMoney).put("etotalMoney", p.eTotal() * p.formulaMoney)
                .put("moneyUnitText", p.moneyUnit).put("formulaMoney", p.formulaMoney).put("moneyUnit", p.moneyUnit)
                .put("country", p.country).put("city", p.city).put("plantAddress", p.address)
                .put("timezone", p.timezone).put("lat", p.lat).put("lng", p.lng).put("installDate", p.installDate)
                .put("createDateText", p.installDate.isEmpty() ? p.createDate : p.installDate).put("plantType", p.plantType)
                .put("deviceCount", p.devices.size()).put("alarmValue", p.alarms()).put("status", p.status());
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String str(String s) {
        return s == null ? "" : s.trim();
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
