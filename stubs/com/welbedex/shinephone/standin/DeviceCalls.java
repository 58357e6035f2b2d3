// Stand-in for the app's web server: the device calls (detail data, parameter read and set).
package com.welbedex.shinephone.standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps each device's live readings and its parameters; a set writes a parameter, a read returns it. */
public class DeviceCalls {

    /** A device's readings (name to value, in the order they are named) and parameters (id to values). */
    public static final class Device {
        public final String sn;
        public String datalogSn = "";
        public final Map<String, Object> readings = new LinkedHashMap<>();
        public final Map<String, String[]> params = new ConcurrentHashMap<>();
        public String model = "";
        public String status = "";
        public String fwVersion = "";
        public String innerVersion = "";
        public double nominalPower;
        /** Power now; battery level (%), its charge and discharge power, the load, and power from and to the grid (W). */
        public double pac, soc, soc2, pCharge, pDischarge, pLoad, pImport, pExport;
        /** Power (W) by day (yyyy-MM-dd) and time of day (HH:mm). */
        public final Map<String, Map<String, Double>> power = new ConcurrentHashMap<>();
        /** Energy (kWh) by day (yyyy-MM-dd). */
        public final Map<String, Double> energy = new ConcurrentHashMap<>();

        Device(String sn) {
            this.sn = sn;
        }
    }

    /** The allowed range of a numeric parameter's first value. */
    private static final Map<String, double[]> RANGES = new LinkedHashMap<>();

    static {
        RANGES.put("pv_active_p_rate", new double[]{0, 100});
        for (String percent : new String[]{"pv_reactive_p_rate", "max_active_p_rate", "max_reactive_p_rate",
                "tlx_backflow_default_power", "tlx_dry_contact_power", "tlx_dry_contact_off_power",
                "max_backflow_default_power", "charge_power", "charge_stop_soc", "discharge_power", "discharge_stop_soc"}) {
            RANGES.put(percent, new double[]{0, 100});
        }
    }

    /** The names the settings screens read a parameter's values under, where they have their own names. */
    private static final Map<String, String[]> VALUE_NAMES = new LinkedHashMap<>();

    static {
        VALUE_NAMES.put("pv_active_p_rate", new String[]{"activeRate", "pvPfCmdMemoryState"});
        VALUE_NAMES.put("backflow_setting", new String[]{"exportLimit", "exportLimitPowerRateStr"});
        for (String kind : new String[]{"tlx", "max"}) {
            String[] names = new String[8];
            for (int n = 1; n <= 4; n++) {
                names[2 * n - 2] = kind + "_pflinep" + n + "_lp";
                names[2 * n - 1] = kind + "_pflinep" + n + "_pf";
            }
            VALUE_NAMES.put(kind + "_custom_pf_curve", names);
        }
    }

    public final Map<String, Device> devices = new ConcurrentHashMap<>();

    private AppServer server;

    public static DeviceCalls register(AppServer s) {
        DeviceCalls c = new DeviceCalls();
        c.server = s;
        s.route("/newTwoDeviceAPI.do?op=getOtherInverterDeviceDetailData", c::detailData);
        s.route("/newTwoDeviceAPI.do?op=readDeviceParam", c::readParam);
        s.route("/newTlxApi.do?op=tlxSet", c::tlxSet);
        for (String set : new String[]{"/newInverterAPI.do?op=inverterSetApiNew", "/newInverterAPI.do?op=maxSetApi",
                "/newStorageAPI.do?op=storageSetApiNew", "/newMixApi.do?op=mixSetApiNew", "/newSpaApi.do?op=spaSetApiNew"}) {
            s.route(set, c::setCoded);
        }
        s.route("/newTwoDeviceAPI.do?op=ossSetNew1", c::setInWords);
        s.route("/newTwoDeviceAPI.do?op=getSetPass", c::setPassword);
        s.route("/newTwoDeviceAPI.do?op=getDeviceSetParams", c::setParams);
        s.route("/newTwoDeviceAPI.do?op=readRegister", c::readRegister);
        s.route("/newTwoDeviceAPI.do?op=getOtherDeviceDetailData", c::detailData);
        s.route("/newTlxApi.do?op=getTlxDetailData", c::detailData);
        for (String op : new String[]{"/newInverterAPI.do?op=getInverterDetailData_two", "/newInverterAPI.do?op=getMaxDetailData",
                "/newInverterAPI.do?op=getJLINVDetailData", "/newPumperAPI.do?op=getPumperDetailData"}) {
            s.route(op, call -> c.lowerCase(c.detailData(call)));
        }
        for (String op : new String[]{"/newTwoDeviceAPI.do?op=getOtherInvParams", "/newInverterAPI.do?op=getInverterParams",
                "/newInverterAPI.do?op=getMaxParams", "/newInverterAPI.do?op=getJLINVParams", "/newPumperAPI.do?op=getPumperParams",
                "/newTlxApi.do?op=getTlxParams"}) {
            s.route(op, c::deviceParams);
        }
        s.route("/newTwoDeviceAPI.do?op=getDeviceDetailData", c::importantData);
        s.route("/newTwoDeviceAPI.do?op=getCurveParameter", c::curveParameter);
        s.route("/newTwoDeviceAPI.do?op=getOtherInvEnergy", c::chart);
        s.route("/newMixApi.do?op=getMixInfo", c::mixInfo);
        return c;
    }

    /** The device of this serial number, made on first use. */
    public Device device(String sn) {
        return devices.computeIfAbsent(sn, Device::new);
    }

    /** Today as the energy by day names it (yyyy-MM-dd). */
    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    }

    /** The device of this serial number, if one is known here or a plant lists it (made with the plant's values); else null. */
    private Device known(String sn) {
        Device d = devices.get(sn);
        PlantCalls.Device row = server.plants.device(sn);
        if (d != null || row == null) return d;
        d = device(sn);
        d.datalogSn = row.datalogSn;
        d.model = row.model;
        d.status = row.online ? "Normal" : "Lost";
        d.pac = row.pac;
        d.soc = row.soc;
        d.soc2 = row.soc2;
        d.pLoad = row.pLoad;
        d.pCharge = Math.max(0, -row.pBat);
        d.pDischarge = Math.max(0, row.pBat);
        String today = today();
        for (Map.Entry<String, double[]> day : row.days.entrySet()) d.energy.put(day.getKey(), day.getValue()[0]);
        d.energy.put(today, row.eToday);
        double before = 0;
        for (Map.Entry<String, Double> e : d.energy.entrySet()) if (!e.getKey().equals(today)) before += e.getValue();
        // the energy of the days before that the plant's total holds and no day names
        if (row.eTotal > before + row.eToday) d.energy.put("2000-01-01", row.eTotal - before - row.eToday);
        return d;
    }

    private JSONObject detailData(AppServer.Call call) throws JSONException {
        Device d = known(sn(call));
        if (d == null) return new JSONObject().put("result", 0).put("msg", "no device");
        JSONObject data = new JSONObject();
        StringBuilder names = new StringBuilder();
        for (Map.Entry<String, Object> e : d.readings.entrySet()) {
            String name = e.getKey();
            int unit = name.indexOf('(');
            String key = unit < 0 ? name : name.substring(0, unit);
            data.put(Character.toLowerCase(key.charAt(0)) + key.substring(1), e.getValue());
            if (names.length() > 0) names.append(',');
            names.append(name);
        }
        return new JSONObject().put("result", 1).put("data", data).put("parameterName", names.toString());
    }

    private JSONObject readParam(AppServer.Call call) throws JSONException {
        Device d = known(String.valueOf(call.get("serialNum")));
        if (d == null) return new JSONObject().put("result", 0).put("msg", "no device");
        String[] values = d.params.get(String.valueOf(call.get("paramId")));
        if (values == null) return new JSONObject().put("result", 0).put("msg", "parameter not set");
        JSONObject obj = new JSONObject();
        for (int i = 0; i < values.length; i++) obj.put("param" + (i + 1), values[i]);
        return new JSONObject().put("result", 1).put("obj", obj);
    }

    private JSONObject tlxSet(AppServer.Call call) throws JSONException {
        if (call.user == null) return new JSONObject().put("result", 0).put("msg", "not logged in");
        Device d = known(String.valueOf(call.get("serialNum")));
        if (d == null) return new JSONObject().put("result", 0).put("msg", "no device");
        String type = call.get("type");
        java.util.List<String> values = new java.util.ArrayList<>();
        for (int i = 1; call.get("param" + i) != null; i++) values.add(call.get("param" + i));
        if (type == null || values.isEmpty() && !isCommand(type)) return new JSONObject().put("result", 0).put("msg", "no value");
        double[] range = RANGES.get(type);
        if (range != null) {
            try {
                double v = Double.parseDouble(values.get(0));
                if (v < range[0] || v > range[1]) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                return new JSONObject().put("result", 0).put("msg", "value out of range");
            }
        }
        d.params.put(type, values.toArray(new String[0]));
        return new JSONObject().put("result", 1).put("msg", "success");
    }

    /** A reset (to factory, of the arc-fault detector) is a command that carries no value. */
    private static boolean isCommand(String type) {
        return type.contains("reset");
    }

    /** The device a call names, by whichever of its serial-number fields it sends. */
    private static String sn(AppServer.Call call) {
        for (String k : new String[]{"id", "inverterId", "maxId", "jlinvId", "mixId", "deviceSn", "sn"}) {
            if (call.get(k) != null) return call.get(k);
        }
        return "";
    }

    /** The detail data with every key in lower case (the older inverter screens' form). */
    private JSONObject lowerCase(JSONObject answer) throws JSONException {
        JSONObject data = answer.optJSONObject("data");
        if (data == null) return answer;
        JSONObject lower = new JSONObject();
        for (java.util.Iterator<String> it = data.keys(); it.hasNext(); ) {
            String k = it.next();
            lower.put(k.toLowerCase(java.util.Locale.ROOT), data.get(k));
        }
        return answer.put("data", lower);
    }

    private JSONObject deviceParams(AppServer.Call call) throws JSONException {
        Device d = known(sn(call));
        if (d == null) return new JSONObject().put("result", 0).put("msg", "no device");
        String today = today();
        double total = 0;
        for (double e : d.energy.values()) total += e;
        JSONObject newBean = new JSONObject().put("fwVersion", d.fwVersion).put("innerVersion", d.innerVersion)
                .put("modelText", d.model).put("pmax", d.nominalPower);
        return new JSONObject().put("result", 1).put("inverterType", d.model).put("statusText", d.status)
                .put("nominalPower", d.nominalPower).put("power", d.pac)
                .put("eToday", d.energy.getOrDefault(today, 0.0)).put("eTotal", total).put("soc", d.soc)
                .put("soc2", d.soc2).put("pCharge", d.pCharge).put("pDischarge", d.pDischarge).put("pLoad", d.pLoad)
                .put("pImport", d.pImport).put("pExport", d.pExport).put("newBean", newBean);
    }

    /** The PV and AC rows of the readings (v, i and p of pv1, ac2...) as a table under a title row. */
    private JSONObject importantData(AppServer.Call call) throws JSONException {
        Device d = known(sn(call));
        if (d == null) return new JSONObject().put("result", 0).put("msg", "no device");
        Map<String, String[]> rows = new java.util.TreeMap<>();
        for (Map.Entry<String, Object> e : d.readings.entrySet()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("([vip])(pv|ac)(\\d+)(\\(.*)?")
                    .matcher(e.getKey().toLowerCase(java.util.Locale.ROOT));
            if (!m.matches()) continue;
            String label = m.group(2).toUpperCase(java.util.Locale.ROOT) + m.group(3);
            String[] row = rows.computeIfAbsent(label, k -> new String[]{k, "", "", ""});
            row[1 + "vip".indexOf(m.group(1))] = String.valueOf(e.getValue());
        }
        org.json.JSONArray table = new org.json.JSONArray().put(new org.json.JSONArray(new String[]{"", "V", "A", "W"}));
        for (String[] row : rows.values()) table.put(new org.json.JSONArray(row));
        return new JSONObject().put("result", 1).put("obj", new JSONObject().put("parameterGreat", table));
    }

    /** Every device offers its power over a day and its energy per day, month and year. */
    private JSONObject curveParameter(AppServer.Call call) throws JSONException {
        org.json.JSONArray power = new org.json.JSONArray().put(new JSONObject().put("type", "1").put("name", "Power").put("unit", "W"));
        org.json.JSONArray energy = new org.json.JSONArray().put(new JSONObject().put("type", "1").put("name", "Energy").put("unit", "kWh"));
        return new JSONObject().put("result", 1).put("obj", new JSONObject().put("day", power).put("month", energy)
                .put("year", energy).put("total", energy));
    }

    /** The chart of the device the call names. */
    JSONObject chart(AppServer.Call call) throws JSONException {
        Device d = known(sn(call));
        if (d == null) return new JSONObject().put("result", 0).put("msg", "no device");
        return chart(call, d.power, d.energy);
    }

    /**
     * A chart: dataType 0 is the power of the day (date yyyy-MM-dd) by time; 1, 2 and 3 are the energy of each
     * day of the month (yyyy-MM), each month of the year (yyyy) and each year, summed from the daily energy.
     */
    static JSONObject chart(AppServer.Call call, Map<String, Map<String, Double>> power, Map<String, Double> energy) throws JSONException {
        String date = String.valueOf(call.get("date"));
        int dataType = Integer.parseInt(String.valueOf(call.get("dataType")));
        // a month or year asked with a whole date (yyyy-MM-dd) is that date's month or year
        if ((dataType == 1 && date.length() > 7) || (dataType == 2 && date.length() > 4)) date = date.substring(0, dataType == 1 ? 7 : 4);
        JSONObject charts = new JSONObject();
        if (dataType == 0) {
            for (Map.Entry<String, Double> e : power.getOrDefault(date, new java.util.HashMap<>()).entrySet()) charts.put(e.getKey(), e.getValue());
        } else {
            for (Map.Entry<String, Double> e : energy.entrySet()) {
                String[] ymd = e.getKey().split("-");
                String x = dataType == 1 ? (e.getKey().startsWith(date + "-") ? ymd[2] : null)
                        : dataType == 2 ? (ymd[0].equals(date) ? ymd[1] : null) : ymd[0];
                if (x == null) continue;
                String key = String.valueOf(Integer.parseInt(x));
                charts.put(key, charts.optDouble(key, 0) + e.getValue());
            }
        }
        return new JSONObject().put("result", 1).put("obj", new JSONObject().put("charts", charts));
    }

    /**
     * A mix's readings (as detailData names them), with its battery level and power, whether it charges, and the PV
     * energy of today and in all.
     */
    private JSONObject mixInfo(AppServer.Call call) throws JSONException {
        JSONObject answer = detailData(call);
        Device d = known(sn(call));
        if (d == null) return answer;
        String today = today();
        double total = 0;
        for (double e : d.energy.values()) total += e;
        // with their units, as the parameters screen shows them
        JSONObject obj = answer.getJSONObject("data").put("soc", PlantCalls.fmt(d.soc) + "%").put("pCharge1", PlantCalls.fmt(d.pCharge) + "W")
                .put("pDischarge1", PlantCalls.fmt(d.pDischarge) + "W").put("isCharge", d.pCharge > 0 ? 1 : 0)
                .put("epvToday", PlantCalls.fmt(d.energy.getOrDefault(today, 0.0)) + "kWh").put("epvTotal", PlantCalls.fmt(total) + "kWh");
        return new JSONObject().put("result", 1).put("obj", obj);
    }

    /** The password that opens a device kind's settings (one per kind, the same for every device of it). */
    public final Map<String, String> setPasswords = new ConcurrentHashMap<>();
    /** Per device kind, the settings turned off ("0") in its settings list. */
    public final Map<String, Map<String, String>> disabledSettings = new ConcurrentHashMap<>();

    /** Checks and stores a setting as tlxSet does; the answer's msg is its code: 200 done, 502 no device, 507 no value, 503 out of range. */
    private JSONObject setCoded(AppServer.Call call) throws JSONException {
        if (call.user == null) return new JSONObject().put("result", 0).put("msg", "501");
        Device d = known(String.valueOf(call.get("serialNum")));
        if (d == null) return new JSONObject().put("result", 0).put("msg", "502");
        String type = call.get("type");
        java.util.List<String> values = new java.util.ArrayList<>();
        for (int i = 1; call.get("param" + i) != null; i++) values.add(call.get("param" + i));
        if (type == null || (values.isEmpty() ? !isCommand(type) : String.join("", values).trim().isEmpty())) {
            return new JSONObject().put("result", 0).put("msg", "507");
        }
        double[] range = range(type, values);
        if (range != null) {
            try {
                double v = Double.parseDouble(values.get(0));
                if (v < range[0] || v > range[1]) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                return new JSONObject().put("result", 0).put("msg", "503");
            }
        }
        d.params.put(type, values.toArray(new String[0]));
        return new JSONObject().put("result", 1).put("msg", "200");
    }

    /** The installer's set: as setCoded, with the reason in words, which the installer's screens show as it comes. */
    private JSONObject setInWords(AppServer.Call call) throws JSONException {
        JSONObject answer = setCoded(call);
        String[] words = {"200", "success", "501", "not logged in", "502", "no device", "503", "value out of range", "507", "no value"};
        for (int i = 0; i < words.length; i += 2) {
            if (words[i].equals(answer.getString("msg"))) answer.put("msg", words[i + 1]);
        }
        return answer;
    }

    /**
     * The range of a set's first value. The reactive power sent with its mode (param2) is a percent in modes 4 and
     * 5 and a mix's over/under modes, a signed percent in mode 7, and otherwise a power factor or no value.
     */
    private static double[] range(String type, java.util.List<String> values) {
        if (!"pv_reactive_p_rate".equals(type) || values.size() < 2) return RANGES.get(type);
        switch (values.get(1)) {
            case "4":
            case "5":
            case "over":
            case "under":
                return new double[]{0, 100};
            case "7":
                return new double[]{-100, 100};
            default:
                return null;
        }
    }

    private JSONObject setPassword(AppServer.Call call) throws JSONException {
        String kind = String.valueOf(call.get("type"));
        String pwd = setPasswords.computeIfAbsent(kind, k -> new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
        JSONObject enable = new JSONObject(disabledSettings.getOrDefault(kind, new java.util.HashMap<>()));
        return new JSONObject().put("result", 1).put("msg", pwd).put("obj", new JSONObject().put("enable", enable));
    }

    /**
     * The values set on a device, under the key the app names (typeKey): each parameter's first value under its id,
     * a second one also under id_two, every one under id_1, id_2... and under the names of VALUE_NAMES. A command
     * (a reset) has no value to answer.
     */
    private JSONObject setParams(AppServer.Call call) throws JSONException {
        Device d = known(String.valueOf(call.get("serialNum")));
        if (d == null) return new JSONObject().put("result", 0).put("msg", "no device");
        JSONObject values = new JSONObject();
        for (Map.Entry<String, String[]> e : d.params.entrySet()) {
            String id = e.getKey();
            String[] v = e.getValue();
            if (v.length == 0) continue;
            values.put(id, v[0]);
            if (v.length > 1) values.put(id + "_two", v[1]);
            String[] names = VALUE_NAMES.getOrDefault(id, new String[0]);
            for (int i = 0; i < v.length; i++) {
                values.put(id + "_" + (i + 1), v[i]);
                if (i < names.length) values.put(names[i], v[i]);
            }
            // a back-flow limit set in watts (param3 "1") is a rate of the device's nominal power
            if ("backflow_setting".equals(id) && v.length > 2 && "1".equals(v[2])) {
                values.remove("exportLimitPowerRateStr");
                if (d.nominalPower > 0) {
                    values.put("exportLimitPowerRateStr", PlantCalls.fmt(Math.round(PlantCalls.num(v[1]) * 1000 / d.nominalPower) / 10d));
                }
            }
            windows(values, id, v);
        }
        return new JSONObject().put("result", 1).put("obj", new JSONObject().put(String.valueOf(call.get("typeKey")), values));
    }

    /**
     * A mix's discharge or charge windows, under the names its screen reads: the power, the SOC (and the charge's AC
     * switch), then each window's start and stop hour and minute (sent as four values and its switch) as HH:mm.
     */
    private static void windows(JSONObject values, String id, String[] v) throws JSONException {
        boolean charge = "mix_ac_charge_time_period".equals(id);
        if (!charge && !"mix_ac_discharge_time_period".equals(id)) return;
        String kind = charge ? "Charge" : "Discharge";
        values.put(charge ? "chargePowerCommand" : "disChargePowerCommand", v[0]);
        if (v.length > 1) values.put(charge ? "wchargeSOCLowLimit2" : "wdisChargeSOCLowLimit2", v[1]);
        if (charge && v.length > 2) values.put("acChargeEnable", v[2]);
        for (int n = 1, at = charge ? 3 : 2; at + 3 < v.length; n++, at += 5) {
            values.put("forced" + kind + "TimeStart" + n, v[at] + ":" + v[at + 1]);
            values.put("forced" + kind + "TimeStop" + n, v[at + 2] + ":" + v[at + 3]);
        }
    }

    private JSONObject readRegister(AppServer.Call call) throws JSONException {
        Device d = known(String.valueOf(call.get("serialNum")));
        String[] values = d == null ? null : d.params.get(String.valueOf(call.get("paramId")));
        if (values == null || values.length == 0) return new JSONObject().put("result", 0).put("msg", "parameter not set");
        return new JSONObject().put("result", 1).put("msg", new JSONObject().put("param1", values[0]));
    }
}
