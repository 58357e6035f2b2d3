/*
 * Loads one work order from the server by its id and fills the detail views from the answer's obj.
 * The report button, shown only when the order's service type is 2 and its status is not 5, opens
 * the acceptance report for the same id. When that report returns RESULT_OK, the screen passes
 * RESULT_OK on to whoever opened it and reloads the order, so the button hides once the server
 * reports the order done. mId is set once in onCreate and is the only state the button and every
 * reload share.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.ossactivity.v2.OssGDInstallReportActivity;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * A work order's detail; opened with the order ("bean", an OssGDQuestionListBean). An installation
 * order (service type 2) not yet done is completed by its acceptance report.
 */
public class OssGDDeticalActivity extends DemoBase {
    /**
     * Request code that lets onActivityResult tell the report's answer apart.
     */
    private static final int REQUEST_REPORT = 1;
    /**
     * Status labels indexed by the server's status code; slot 0 holds no string resource and is
     * never read, because refresh only looks up codes 1 to 5.
     */
    public static final int[] STATUS = {0, R.string.待分配, R.string.待接收, R.string.服务中, R.string.待回访, R.string.已完成};
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_gd_detical);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.工单详情));
        OssGDQuestionListBean bean = (OssGDQuestionListBean) getIntent().getSerializableExtra("bean");
        // A missing bean gives an empty id instead of a null one, for both the request and the
        // report intent.
        mId = bean == null ? "" : bean.getId();
        findViewById(R.id.btnReport).setOnClickListener(v -> startActivityForResult(
                new Intent(this, OssGDInstallReportActivity.class).putExtra("id", mId), REQUEST_REPORT));
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a report that ends with RESULT_OK changes anything; a cancelled report leaves the
        // screen as it was.
        if (requestCode == REQUEST_REPORT && resultCode == RESULT_OK) {
            // The list that opened this order reloads on return.
            setResult(RESULT_OK);
            refresh();
        }
    }

    private void refresh() {
        PostUtil.post(OssUrls.postOssWorkOrderDetail(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("id", mId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Any result other than 1 shows the server's message and leaves the views
                    // untouched.
                    if (jsonObject.getInt("result") != 1) {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), jsonObject.getInt("result"));
                        return;
                    }
                    JSONObject order = jsonObject.getJSONObject("obj");
                    int status = order.optInt("status");
                    setText(R.id.tvOrderTitle, order.optString("title"));
                    // A code outside 1 to 5, including a missing status that optInt reads as 0,
                    // shows an empty status instead of indexing slot 0 or past the table; status
                    // 3, for example, shows STATUS[3].
                    setText(R.id.tvStatus, status >= 1 && status <= 5 ? getString(STATUS[status]) : "");
                    setText(R.id.tvCustomer, order.optString("customerName"));
                    setText(R.id.tvContact, order.optString("contact"));
                    setText(R.id.tvApplicationTime, order.optString("applicationTime"));
                    setText(R.id.tvDoorTime, order.optString("doorTime"));
                    setText(R.id.tvAddress, order.optString("address"));
                    setText(R.id.tvRemarks, order.optString("remarks"));
                    // Example: serviceType 2 with status 3 shows the button; status 5, any other
                    // service type, or a missing serviceType (read as 0) hides it.
                    findViewById(R.id.btnReport).setVisibility(order.optInt("serviceType") == 2 && status != 5 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
            }
        });
    }

    /**
     * The id must name a TextView in the layout, since the view is cast without a check.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
