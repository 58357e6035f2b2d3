// Stand-in for the app's web server: the overview calls (the user's power and energy, weather, energy charts, data-plan tips, device alarms).
package com.welbedex.shinephone.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Answers from the plants and devices of {@link PlantCalls}: their power, energy per day, battery and alarms. */
public class OverviewCalls {

    /** The weather now in a city. */
    public static final class Weather {
        public String condCode = "100", condText = "", temperature = "", windSpeed = "", windDirection = "";
        /** Sunrise and sunset, HH:mm. */
        public String sunrise = "", sunset = "";
    }

    /** Alarms per page of a device's alarm list. */
    static final int EVENT_PAGE = 10;

    /** The weather of each city (the plant's city is the key). */
    public final Map<String, Weather> weather = new ConcurrentHashMap<>();
    /** The data-plan renewal tip the app shows once per appCode (appCode, title, content, jumpType, jumpObj); null for none. */
    public volatile JSONObject flowTip;

    private final AppServer server;

    private OverviewCalls(AppServer server) {
        this.server = server;
    }

    static OverviewCalls register(AppServer s) {
        OverviewCalls c = new OverviewCalls(s);
        s.route("/newTwoPlantAPI.do?op=getUserCenterEnertyDataTwo", c::userCenter);
        s.route("/newTwoPlantAPI.do?op=getAPPWeattherTwo", c::weather);
        s.route("/newTwoPlantAPI.do?op=getEnergyStorageData", c::storageData);
        s.route("/newTwoPlantAPI.do?op=getAllPlantHistoryMonth", call -> c.history(call, Calendar.MONTH));
        s.route("/newTwoPlantAPI.do?op=getAllPlantHistoryYear", call -> c.history(call, Calendar.YEAR));
        s.route("/newTwoPlantAPI.do?op=getAllPlantHistoryTotal", call -> c.history(call, 0));
        s.route("/newTwoPlantAPI.do?op=getDataComparison", c::comparison);
        s.route("/newPlantAPI.do?op=getUserCenterEnertyData", c::userCenter);
        s.route("/newPlantAPI.do?op=getAllPlantHistoryMonth", call -> c.history(call, Calendar.MONTH));
        s.route("/newPlantAPI.do?op=getAllPlantHistoryYear", call -> c.history(call, Calendar.YEAR));
        s.route("/newPlantAPI.do?op=getAllPlantHistoryTotal", call -> c.history(call, 0));
        s.route("/newTwoFlowAPI.do?op=getFlowTips", c::flowTips);
        s.route("/newTwoEventAPI.do?op=getDeviceEventByDeviceType", call -> c.deviceEvents(call, "deviceSn"));
        s.route("/newTwoEventAPI.do?op=getDeviceEventByDeviceTypeOther", call -> c.deviceEvents(call, "id"));
        return c;
    }

    /** The plants of the session's user; with a plant id other than "0", only that one. */
    private List<PlantCalls.Plant> plants(AppServer.Call call, String plantId) {
        List<PlantCalls.Plant> out = new ArrayList<>();
        if (call.user == null) return out;
        synchronized (server.plants.plants) {
            for (PlantCalls.Plant p : server.plants.plants) {
                if (!p.userId.equals(call.user.id)) continue;
                if (plantId != null && !plantId.isEmpty() && !"0".equals(plantId) && !p.id.equals(plantId)) continue;
                out.add(p);
            }
        }
        return out;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** A device's energy of a day: {produced, charged, discharged, used by the home}; today's from its counters. */
    private static double[] day(PlantCalls.Device d, String date) {
        if (date.equals(today())) return new double[]{d.eToday, d.eChargeToday, d.eDischargeToday, d.eLoadToday};
        double[] v = d.days.get(date);
        return v == null ? new double[4] : v;
    }

    /** The energy of the plants' devices on the days whose date starts with the prefix ("" for all days). */
    private static double[] sum(List<PlantCalls.Plant> plants, String prefix) {
        double[] out = new double[4];
        for (PlantCalls.Plant p : plants) {
            for (PlantCalls.Device d : p.devices) {
                List<String> dates = new ArrayList<>(d.days.keySet());
                if (!dates.contains(today())) dates.add(today());
                for (String date : dates) {
                    if (!date.startsWith(prefix)) continue;
                    double[] v = day(d, date);
                    for (int i = 0; i < 4; i++) out[i] += v[i];
                }
            }
        }
        return out;
    }

    private static String two(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    private static String num(double d) {
        return PlantCalls.fmt(Math.round(d * 10) / 10d);
    }

    private JSONObject userCenter(AppServer.Call call) throws JSONException {
        if (call.user == null) return AppServer.fail("not signed in");
        List<PlantCalls.Plant> plants = plants(call, null);
        String today = today();
        double nominal = 0, pac = 0, eToday = 0, eTotal = 0, todayMoney = 0, monthMoney = 0, totalMoney = 0;
        double month = sum(plants, today.substring(0, 7))[0];
        double year = sum(plants, today.substring(0, 4))[0];
        boolean money = false;
        int[] statuses = new int[3];
        int alarms = 0;
        String moneyUnit = "";
        JSONObject types = new JSONObject().put("STORAGE", 0).put("TLXH", 0).put("MIX", 0).put("SPA", 0);
        double soc1 = -1, soc2 = 0, pBat = 0, eCharge = 0, eDischarge = 0;
        JSONArray events = new JSONArray();
        for (PlantCalls.Plant p : plants) {
            nominal += p.nominalPower;
            pac += p.pac();
            eToday += p.eToday();
            eTotal += p.eTotal();
            statuses[p.status()]++;
            alarms += p.alarms();
            if (p.formulaMoney > 0) {
                money = true;
                moneyUnit = p.moneyUnit;
                List<PlantCalls.Plant> one = new ArrayList<>();
                one.add(p);
                todayMoney += p.eToday() * p.formulaMoney;
                monthMoney += sum(one, today.substring(0, 7))[0] * p.formulaMoney;
                totalMoney += p.eTotal() * p.formulaMoney;
            }
            for (PlantCalls.Device d : p.devices) {
                String type = d.deviceType.toUpperCase(Locale.ROOT);
                if (types.has(type)) {
                    types.put(type, types.getInt(type) + 1);
                    // a TLX-H's second battery is its own second one
                    if (soc1 < 0) {
                        soc1 = d.soc;
                        if ("TLXH".equals(type)) soc2 = d.soc2;
                    }
                    pBat += d.pBat;
                    eCharge += d.eChargeToday;
                    eDischarge += d.eDischargeToday;
                }
                for (JSONObject e : d.events) events.put(event(p, d, e));
            }
        }
        int status = plants.isEmpty() ? 0 : statuses[1] > 0 ? 1 : statuses[2] > 0 ? 2 : 0;
        PlantCalls.Plant first = plants.isEmpty() ? null : plants.get(0);
        int plantType = plants.size() > 1 ? 4 : first == null ? 0 : (int) PlantCalls.num(first.plantType);
        JSONObject detail = new JSONObject().put("chargeStatus", pBat > 0 ? "1" : pBat < 0 ? "-1" : "0")
                .put("isShowSoc", soc1 >= 0 ? "1" : "0").put("soc1", (int) Math.max(soc1, 0)).put("soc2", (int) soc2)
                .put("pCharge", num(Math.max(-pBat, 0)) + "W").put("pDischarge", num(Math.max(pBat, 0)) + "W")
                .put("eChargeToday", num(eCharge) + "kWh").put("eDischargeToday", num(eDischarge) + "kWh");
        double co2 = eTotal * 0.997, coal = eTotal * 0.4;
        return new JSONObject().put("plantId", first == null ? "" : first.id).put("plantType", plantType)
                .put("plantNumber", plants.size()).put("plantStatus", status).put("alarmValue", alarms)
                .put("statusMap", new JSONObject().put("onlineNum", statuses[2]).put("offline", statuses[0]).put("faultNum", statuses[1]))
                .put("nominalPowerValue", num(nominal)).put("nominalPowerStr", num(nominal) + "W")
                .put("powerValue", num(pac)).put("powerValueStr", num(pac) + "W")
                .put("todayValue", num(eToday)).put("todayUnit", "kWh").put("todayStr", num(eToday) + "kWh")
                .put("monthValue", num(month)).put("monthStr", num(month) + "kWh")
                .put("yearValue", num(year)).put("yearStr", num(year) + "kWh")
                .put("totalValue", num(eTotal)).put("totalStr", num(eTotal) + "kWh")
                .put("isHaveFormulaMoney", money)
                .put("todayProfitStr", money ? moneyUnit + num(todayMoney) : "")
                .put("monthProfitStr", money ? moneyUnit + num(monthMoney) : "")
                .put("totalProfitStr", money ? moneyUnit + num(totalMoney) : "")
                .put("formulaCo2Vlue", num(co2)).put("formulaCo2Str", num(co2) + "kg")
                .put("formulaCoalValue", num(coal)).put("formulaCoalStr", num(coal) + "kg")
                .put("treeValue", num(co2 / 18.3)).put("treeStr", num(co2 / 18.3))
                .put("deviceDetail", detail).put("deviceTypeMap", types).put("eventMessBeanList", events);
    }

    /** The detail screen's zone of a device (its inverter, pump inverter, tlx, storage, mix or spa family). */
    static int zone(PlantCalls.Device d) {
        switch (d.deviceType.toLowerCase(Locale.ROOT)) {
            case "inv": return "4".equals(d.invType) ? 105 : 101;
            case "max": return 102;
            case "tlx": return 103;
            case "storage": return 1001;
            case "mix": return 1004;
            case "tlxh": return 1005;
            case "spa": return 1006;
            default: return 0;
        }
    }

    /** An alarm with its device and plant. */
    static JSONObject event(PlantCalls.Plant p, PlantCalls.Device d, JSONObject e) throws JSONException {
        JSONObject out = new JSONObject(e.toString());
        return out.put("deviceSerialNum", d.sn).put("deviceAlias", d.alias.isEmpty() ? d.sn : d.alias)
                .put("deviceType", d.deviceType).put("model", d.model).put("deviceTypeZone", zone(d))
                .put("plantId", p.id).put("plantName", p.plantName).put("plant", p.plantName).put("country", p.country)
                .put("city", p.city).put("plantAddress", p.address).put("plant_lat", p.lat).put("plant_lng", p.lng);
    }

    /** One page (toPageNum) of a device's alarms, newest first, with its plant; "pageSize" is the number of pages. */
    private JSONObject deviceEvents(AppServer.Call call, String snKey) throws JSONException {
        String sn = String.valueOf(call.get(snKey));
        for (PlantCalls.Plant p : plants(call, null)) {
            for (PlantCalls.Device d : p.devices) {
                if (!d.sn.equals(sn)) continue;
                List<JSONObject> all = new ArrayList<>(d.events);
                all.sort((a, b) -> b.optString("occurTime").compareTo(a.optString("occurTime")));
                int page = Math.max(1, (int) PlantCalls.num(call.get("toPageNum")));
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * EVENT_PAGE; i < Math.min(all.size(), page * EVENT_PAGE); i++) {
                    list.put(event(p, d, all.get(i)));
                }
                JSONObject obj = new JSONObject().put("pageSize", (all.size() + EVENT_PAGE - 1) / EVENT_PAGE)
                        .put("eventList", list).put("plantName", p.plantName).put("deviceType", d.deviceType)
                        .put("plantId", p.id).put("country", p.country).put("city", p.city)
                        .put("plant_lng", p.lng).put("plant_lat", p.lat).put("plantAddress", p.address);
                return new JSONObject().put("result", 1).put("obj", obj);
            }
        }
        return new JSONObject().put("result", 0).put("msg", "no such device");
    }

    /** The weather of the city of the user's first plant. */
    private JSONObject weather(AppServer.Call call) throws JSONException {
        List<PlantCalls.Plant> plants = plants(call, null);
        Weather w = plants.isEmpty() ? null : weather.get(plants.get(0).city);
        if (w == null) return new JSONObject().put("result", 0).put("msg", "no weather");
        String city = plants.get(0).city;
        JSONObject now = new JSONObject().put("cond_code", w.condCode).put("cond_txt", w.condText)
                .put("tmp", w.temperature).put("wind_spd", w.windSpeed).put("wind_dir", w.windDirection);
        JSONObject basic = new JSONObject().put("location", city).put("parent_city", city).put("sr", w.sunrise).put("ss", w.sunset);
        JSONArray list = new JSONArray().put(new JSONObject().put("basic", basic).put("now", now));
        return new JSONObject().put("result", 1).put("obj", new JSONObject().put("data", new JSONObject().put("HeWeather6", list)));
    }

    /**
     * Produced energy of the user's plants (id "0" for all) per day of the month (date yyyy-MM), per
     * month of the year (date yyyy) or per year (total).
     */
    private JSONObject history(AppServer.Call call, int field) throws JSONException {
        if (call.user == null) return new JSONObject().put("result", 0).put("msg", "not signed in");
        List<PlantCalls.Plant> plants = plants(call, call.get("id"));
        String date = String.valueOf(call.get("date"));
        JSONObject chart = new JSONObject();
        if (field == Calendar.MONTH) {
            for (int d = 1; d <= 31; d++) chart.put(String.valueOf(d), sum(plants, date + "-" + two(d))[0]);
        } else if (field == Calendar.YEAR) {
            for (int m = 1; m <= 12; m++) chart.put(String.valueOf(m), sum(plants, date + "-" + two(m))[0]);
        } else {
            int last = Calendar.getInstance().get(Calendar.YEAR);
            for (int y = last - 4; y <= last; y++) chart.put(String.valueOf(y), sum(plants, String.valueOf(y))[0]);
        }
        return new JSONObject().put("result", 1).put("obj", new JSONObject().put("chartDataUnit", "kWh").put("chartData", chart));
    }

    /** Produced energy of the year (date yyyy) and the year before, per month (type 0) or per quarter (type 1). */
    private JSONObject comparison(AppServer.Call call) throws JSONException {
        if (call.user == null) return new JSONObject().put("result", 0).put("msg", "not signed in");
        List<PlantCalls.Plant> plants = plants(call, call.get("id"));
        int year = (int) PlantCalls.num(call.get("date"));
        boolean quarters = "1".equals(call.get("type"));
        JSONObject chart = new JSONObject();
        for (int i = 1; i <= (quarters ? 4 : 12); i++) {
            double[] e = new double[2];
            for (int k = 0; k < 2; k++) {
                for (int m = quarters ? i * 3 - 2 : i; m <= (quarters ? i * 3 : i); m++) {
                    e[k] += sum(plants, (year - k) + "-" + two(m))[0];
                }
            }
            chart.put(String.valueOf(i), new JSONArray().put(e[0]).put(e[1]));
        }
        return new JSONObject().put("result", 1).put("obj", new JSONObject().put("chartDataUnit", "kWh").put("chartData", chart));
    }

    /**
     * Where a plant's energy (type 0 day, 1 month, 2 year, 3 total of the date yyyy-MM-dd) went: produced,
     * used on site, sent to the grid; the home's use from its own power and from the grid; with the chart
     * of {produced, battery, home, grid} (the day: the power now).
     */
    private JSONObject storageData(AppServer.Call call) throws JSONException {
        if (call.user == null) return AppServer.fail("not signed in");
        List<PlantCalls.Plant> plants = plants(call, call.get("plantId"));
        String date = String.valueOf(call.get("date"));
        String type = String.valueOf(call.get("type"));
        String prefix = "0".equals(type) ? date : "1".equals(type) ? date.substring(0, Math.min(7, date.length()))
                : "2".equals(type) ? date.substring(0, Math.min(4, date.length())) : "";
        double[] e = sum(plants, prefix);
        double pv = e[0], charge = e[1], discharge = e[2], load = e[3];
        double selfUse = Math.min(pv, load + charge);
        double pvToHome = Math.max(0, selfUse - charge);
        double fromOwn = Math.min(load, pvToHome + discharge);
        double batToHome = Math.max(0, fromOwn - pvToHome);
        JSONObject chart = new JSONObject();
        if ("0".equals(type)) {
            if (date.equals(today())) {
                double pac = 0, bat = 0, home = 0;
                for (PlantCalls.Plant p : plants) {
                    pac += p.pac();
                    for (PlantCalls.Device d : p.devices) {
                        bat += d.pBat;
                        home += d.pLoad;
                    }
                }
                chart.put(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()),
                        new JSONArray().put(pac).put(bat).put(home).put(Math.max(0, home - pac - bat)));
            }
        } else {
            int n = "1".equals(type) ? 31 : "2".equals(type) ? 12 : 5;
            int last = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = 1; i <= n; i++) {
                String key = "3".equals(type) ? String.valueOf(last - 5 + i) : String.valueOf(i);
                String day = "3".equals(type) ? key : prefix + "-" + two(i);
                double[] v = sum(plants, day);
                // the battery as the day's curve gives it: positive while it discharges
                chart.put(key, new JSONArray().put(v[0]).put(v[2] - v[1]).put(v[3]).put(Math.max(0, v[3] - v[0] - (v[2] - v[1]))));
            }
        }
        // the energies with their unit, as the overview shows them
        return new JSONObject().put("eCharge", num(pv) + "kWh").put("eChargeToday1", num(selfUse) + "kWh").put("eAcCharge", num(pv - selfUse) + "kWh")
                .put("ratio1", percent(selfUse, pv)).put("ratio2", percent(pv - selfUse, pv))
                .put("elocalLoad", num(load) + "kWh").put("eChargeToday2", num(fromOwn) + "kWh").put("etouser", num(load - fromOwn) + "kWh")
                .put("ratio3", percent(fromOwn, load)).put("ratio4", percent(load - fromOwn, load))
                .put("eChargeToday2Echarge1", num(pvToHome) + "kWh").put("ratio6", percent(pvToHome, load))
                .put("echarge1", num(batToHome) + "kWh").put("ratio5", percent(batToHome, load))
                .put("chartDataUnit", "0".equals(type) ? "W" : "kWh")
                .put("keyNames", new JSONArray().put("PV").put("Battery").put("Home").put("Grid"))
                .put("chartData", chart);
    }

    private static String percent(double part, double whole) {
        return whole <= 0 ? "0%" : Math.round(part * 100 / whole) + "%";
    }

    private JSONObject flowTips(AppServer.Call call) throws JSONException {
        if (server.users.get(String.valueOf(call.get("userName"))) == null) return new JSONObject().put("result", 0).put("msg", "no such user");
        JSONObject tip = flowTip;
        return new JSONObject().put("result", 1).put("obj", tip == null ? new JSONObject() : tip);
    }
}
