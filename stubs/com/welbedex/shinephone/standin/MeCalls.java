// Stand-in for the app's web server: the me and service calls (service phone, user agreement, data-plan renewal).
package com.welbedex.shinephone.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeCalls {

    /** The service phone (type 0) and e-mail (type 1) the about screen shows. */
    public String servicePhone = "400-000-0000";
    public String serviceEmail = "service@example.com";
    /** The user agreement's web page ("" when the app shows its own). */
    public String agreementUrl = "";
    /** Price of a year's data plan per datalogger SIM, and the default courier of plan orders. */
    public double flowPrice = 20d;
    public String defaultCourier = "";

    private final AppServer server;

    private MeCalls(AppServer server) {
        this.server = server;
    }

    static MeCalls register(AppServer s) {
        MeCalls c = new MeCalls(s);
        s.route("/newLoginAPI.do?op=getServicePhoneNum", c::servicePhone);
        s.route("/newLoginAPI.do?op=getPrivacyPolicyUrl", c::privacyPolicy);
        s.route("/api/v2/renew/getRenewConfig", c::renewConfig);
        s.route("/api/v2/renew/getDatalogSnAndProductDate", c::renewDatalogs);
        return c;
    }

    private JSONObject servicePhone(AppServer.Call call) throws JSONException {
        return new JSONObject().put("servicePhoneNum", "1".equals(call.get("type")) ? serviceEmail : servicePhone);
    }

    private JSONObject privacyPolicy(AppServer.Call call) throws JSONException {
        return new JSONObject().put("result", 1).put("obj", new JSONObject().put("webUrl", agreementUrl));
    }

    private JSONObject renewConfig(AppServer.Call call) throws JSONException {
        if (call.user == null) return new JSONObject().put("result", 0).put("msg", "not signed in");
        return new JSONObject().put("result", 1)
                .put("obj", new JSONObject().put("flowPrice", flowPrice).put("defaultCourier", defaultCourier));
    }

    /** The dataloggers of the named user's plants whose SIM plan can be renewed. */
    private JSONObject renewDatalogs(AppServer.Call call) throws JSONException {
        AppServer.User user = server.users.get(String.valueOf(call.get("username")));
        if (user == null) return new JSONObject().put("result", 0).put("msg", "no such user");
        JSONArray list = new JSONArray();
        synchronized (server.plants.plants) {
            for (PlantCalls.Plant p : server.plants.plants) {
                if (!p.userId.equals(user.id)) continue;
                for (PlantCalls.Device d : p.devices) {
                    if (!"datalog".equals(d.deviceType)) continue;
                    list.put(new JSONObject().put("datalogSn", d.sn).put("productDate", p.createDate)
                            .put("flowPrice", flowPrice).put("simRenewFee", 1));
                }
            }
        }
        return new JSONObject().put("result", 1).put("obj", list);
    }
}
