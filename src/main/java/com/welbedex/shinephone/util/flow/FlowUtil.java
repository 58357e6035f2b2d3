package com.welbedex.shinephone.util.flow;

import android.content.Context;

import com.google.gson.Gson;
import com.welbedex.shinephone.adapter.flow.FlowMainAdapter;
import com.welbedex.shinephone.bean.flow.FlowInvoiceBean;
import com.welbedex.shinephone.bean.flow.FlowMainBean;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the data-plan screens. */
public class FlowUtil {

    /** The dataloggers checked in the list. */
    public static List<FlowMainBean> getAllSelect(FlowMainAdapter adapter) {
        List<FlowMainBean> list = new ArrayList<>();
        for (FlowMainBean bean : adapter.getData()) {
            if (bean.isCheck()) list.add(bean);
        }
        return list;
    }

    /** The invoice details the signed-in user confirmed last, or null. */
    public static FlowInvoiceBean getInvoice(Context context) {
        String json = context.getSharedPreferences("flow", Context.MODE_PRIVATE).getString(invoiceKey(), null);
        return json == null ? null : new Gson().fromJson(json, FlowInvoiceBean.class);
    }

    public static void putInvoice(Context context, FlowInvoiceBean bean) {
        context.getSharedPreferences("flow", Context.MODE_PRIVATE).edit().putString(invoiceKey(), new Gson().toJson(bean)).apply();
    }

    /** Each user's invoice details are kept apart. */
    private static String invoiceKey() {
        return "invoice_" + (com.welbedex.shinephone.util.Cons.userBean == null ? "" : com.welbedex.shinephone.util.Cons.userBean.getAccountName());
    }
}
