// Stand-in for the app's web server: the me and service calls (service phone, user agreement, profiles, questions, work orders, data-plan renewal and its orders).
package com.welbedex.shinephone.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeCalls {

    /** The service phone (type 0) and e-mail (type 1) the about screen shows. */
    public String servicePhone = "400-000-0000";
    public String serviceEmail = "service@example.com";
    /** The user agreement's web page ("" when the app shows its own). */
    public String agreementUrl = "";
    /** Price of a year's data plan per datalogger SIM, and the default courier of plan orders. */
    public double flowPrice = 20d;
    public String defaultCourier = "";

    /** The common questions (id, title, content) of the help screen. */
    public final List<JSONObject> commonQuestions = new CopyOnWriteArrayList<>();
    /** The names of the service tab's banner pictures. */
    public final List<String> adverts = new CopyOnWriteArrayList<>();
    /** The questions users put to customer service (id, userName, title, content, status). */
    public final List<JSONObject> questions = new CopyOnWriteArrayList<>();
    /** Service work orders (id, serverName, title, status, customerName, contact...). */
    public final List<JSONObject> workOrders = new CopyOnWriteArrayList<>();
    /** The online customer service's and the more-products page's addresses. */
    public String chatOnlineUrl = "";
    public String productUrl = "";
    /** Data-plan renewal orders by id, and the plan years paid per datalogger SN. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final Map<String, Integer> planYears = new ConcurrentHashMap<>();

    /** A renewal order: paid only when the payment service notifies it. */
    public static final class Order {
        public String id, userName, sns, invoice;
        public int years;
        public double amount;
        public boolean paid;
    }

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
        s.route("/questionAPI.do?op=getUsualQuestionList", call -> new JSONArray(c.commonQuestions));
        s.route("/questionAPI.do?op=getUsualQuestionInfo", c::commonQuestion);
        s.route("/newLoginAPI.do?op=getAdvertisingList", c::adverts);
        s.route("/newLoginAPI.do?op=getChatOnlineUrl", call -> new JSONObject().put("result", c.chatOnlineUrl.isEmpty() ? 0 : 1)
                .put("msg", "no online service").put("obj", new JSONObject().put("webUrl", c.chatOnlineUrl)));
        s.route("/newLoginAPI.do?op=getProductUrl", call -> new JSONObject().put("result", c.productUrl.isEmpty() ? 0 : 1)
                .put("msg", "no product page").put("obj", c.productUrl));
        s.route("/newUserAPI.do?op=updateUser", c::updateUser);
        s.route("/api/v2/question/list", c::questionList);
        s.route("/api/v2/question/add", c::questionAdd);
        s.route("/api/v2/ticket/service/workOrderPage", c::workOrderPage);
        s.route("/api/v2/renew/createOrder", c::createOrder);
        s.route("/api/v2/renew/alipayNotify", c::payNotify);
        s.route("/api/v2/renew/getOrderStatus", c::orderStatus);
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

    private static JSONObject result(int result, String msg) throws JSONException {
        return new JSONObject().put("result", result).put("msg", msg);
    }

    private JSONObject commonQuestion(AppServer.Call call) throws JSONException {
        for (JSONObject q : commonQuestions) {
            if (q.optString("id").equals(call.get("id"))) return q;
        }
        return result(0, "no such question");
    }

    private JSONArray adverts(AppServer.Call call) throws JSONException {
        JSONArray list = new JSONArray();
        for (String name : adverts) list.put(new JSONObject().put("name", name));
        return list;
    }

    /** Changes one field of the signed-in user's profile; the demo account may not. */
    private JSONObject updateUser(AppServer.Call call) throws JSONException {
        AppServer.User user = call.user;
        if (user == null) return result(0, "not signed in");
        if (AppServer.DEMO_ACCOUNT.equals(user.accountName)) return result(0, "the demo account can not change");
        String value = call.get("value");
        if (value == null || value.trim().isEmpty()) return result(0, "empty value");
        switch (String.valueOf(call.get("field"))) {
            case "agentCode": user.agentCode = value.trim(); break;
            case "email": user.email = value.trim(); break;
            case "phoneNum": user.phoneNum = value.trim(); break;
            default: return result(0, "no such field");
        }
        return result(1, "").put("obj", user.toJson());
    }

    /** The named user's questions, newest first. */
    private JSONObject questionList(AppServer.Call call) throws JSONException {
        JSONArray datas = new JSONArray();
        for (JSONObject q : questions) {
            if (q.optString("userName").equals(call.get("userName"))) datas.put(q);
        }
        JSONArray newest = new JSONArray();
        for (int i = datas.length() - 1; i >= 0; i--) newest.put(datas.get(i));
        return result(1, "").put("obj", new JSONObject().put("datas", newest));
    }

    private JSONObject questionAdd(AppServer.Call call) throws JSONException {
        if (call.user == null) return result(0, "not signed in");
        String title = call.get("title"), content = call.get("content");
        if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
            return result(0, "title and content are required");
        }
        questions.add(new JSONObject().put("id", String.valueOf(questions.size() + 1)).put("userName", call.user.accountName)
                .put("title", title).put("content", content).put("status", 0));
        return result(1, "");
    }

    /** A page of ten of the named service user's work orders (status -1: all), newest first. */
    private JSONObject workOrderPage(AppServer.Call call) throws JSONException {
        String status = String.valueOf(call.get("status"));
        int page = Math.max(1, Integer.parseInt(String.valueOf(call.get("page"))));
        JSONArray datas = new JSONArray();
        int skip = (page - 1) * 10;
        for (int i = workOrders.size() - 1; i >= 0 && datas.length() < 10; i--) {
            JSONObject o = workOrders.get(i);
            if (!o.optString("serverName").equals(call.get("serverName"))) continue;
            if (!"-1".equals(status) && !status.equals(o.optString("status"))) continue;
            if (skip-- > 0) continue;
            datas.put(o);
        }
        return result(1, "").put("obj", new JSONObject().put("pager", new JSONObject().put("datas", datas)));
    }

    /** An unpaid order for renewing the user's dataloggers (sns "a_b") by years; the amount is the server's price. */
    private JSONObject createOrder(AppServer.Call call) throws JSONException {
        if (call.user == null) return result(0, "not signed in");
        String sns = call.get("sns");
        int years = Integer.parseInt(String.valueOf(call.get("year")));
        if (sns == null || sns.isEmpty() || years < 1 || years > 10) return result(0, "no datalogger or year");
        Order order = new Order();
        order.id = String.valueOf(orders.size() + 1);
        order.userName = call.user.accountName;
        order.sns = sns;
        order.years = years;
        order.amount = Math.round(flowPrice * sns.split("_").length * years * 100) / 100.0;
        order.invoice = call.get("invoice");
        orders.put(order.id, order);
        String orderInfo = "out_trade_no=" + order.id + "&total_amount=" + order.amount
                + "&notify_url=" + server.url() + "/api/v2/renew/alipayNotify";
        return result(1, "").put("obj", new JSONObject().put("orderId", order.id).put("amount", order.amount).put("orderInfo", orderInfo));
    }

    /** The payment service's notice: a successful trade pays the order and renews its dataloggers' plans. */
    private JSONObject payNotify(AppServer.Call call) throws JSONException {
        Order order = orders.get(String.valueOf(call.get("out_trade_no")));
        if (order == null || !"TRADE_SUCCESS".equals(call.get("trade_status"))) return result(0, "no such trade");
        synchronized (order) {
            if (!order.paid) {
                order.paid = true;
                for (String sn : order.sns.split("_")) planYears.merge(sn, order.years, Integer::sum);
            }
        }
        return result(1, "");
    }

    private JSONObject orderStatus(AppServer.Call call) throws JSONException {
        Order order = orders.get(String.valueOf(call.get("orderId")));
        if (order == null) return result(0, "no such order");
        return result(1, "").put("obj", new JSONObject().put("status", order.paid ? 1 : 0));
    }
}
