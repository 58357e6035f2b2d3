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

        Device(String sn) {
            this.sn = sn;
        }
    }

    /** The allowed range of a numeric parameter's first value. */
    private static final Map<String, double[]> RANGES = new LinkedHashMap<>();

    static {
        RANGES.put("pv_active_p_rate", new double[]{0, 100});
    }

    public final Map<String, Device> devices = new ConcurrentHashMap<>();

    public static DeviceCalls register(AppServer s) {
        DeviceCalls c = new DeviceCalls();
        s.route("/newTwoDeviceAPI.do?op=getOtherInverterDeviceDetailData", c::detailData);
        s.route("/newTwoDeviceAPI.do?op=readDeviceParam", c::readParam);
        s.route("/newTlxApi.do?op=tlxSet", c::tlxSet);
        return c;
    }

    /** The device of this serial number, made on first use. */
    public Device device(String sn) {
        return devices.computeIfAbsent(sn, Device::new);
    }

    private JSONObject detailData(AppServer.Call call) throws JSONException {
        Device d = devices.get(String.valueOf(call.get("id")));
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
        Device d = devices.get(String.valueOf(call.get("serialNum")));
        if (d == null) return new JSONObject().put("result", 0).put("msg", "no device");
        String[] values = d.params.get(String.valueOf(call.get("paramId")));
        if (values == null) return new JSONObject().put("result", 0).put("msg", "parameter not set");
        JSONObject obj = new JSONObject();
        for (int i = 0; i < values.length; i++) obj.put("param" + (i + 1), values[i]);
        return new JSONObject().put("result", 1).put("obj", obj);
    }

    private JSONObject tlxSet(AppServer.Call call) throws JSONException {
        if (call.user == null) return new JSONObject().put("result", 0).put("msg", "not logged in");
        Device d = devices.get(String.valueOf(call.get("serialNum")));
        if (d == null) return new JSONObject().put("result", 0).put("msg", "no device");
        String type = call.get("type");
        java.util.List<String> values = new java.util.ArrayList<>();
        for (int i = 1; call.get("param" + i) != null; i++) values.add(call.get("param" + i));
        if (type == null || values.isEmpty()) return new JSONObject().put("result", 0).put("msg", "no value");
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
}
