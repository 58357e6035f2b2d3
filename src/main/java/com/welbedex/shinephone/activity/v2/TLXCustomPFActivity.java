/*
 * Edits four points of a custom power-factor curve for one device, each point a pair of values
 * shown as one row in a RecyclerView. The rows start blank, are filled from the defaultJson extra
 * at start-up, and can be refilled from a device read triggered by the header's right text. The OK
 * footer packs all eight values, row by row, into param1 to param8 and sends them through
 * MyControl, with the deviceType extra choosing which call is used. Loading, reading and saving
 * all use the same order: rows 1 to 4, and within each row powerPer and then powerPoint.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.v2.TLXCustomPFAdapter;
import com.welbedex.shinephone.bean.ReadTypeBean;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.ossv3.TlxSetDataBean;
import com.welbedex.shinephone.bean.v2.TLXCusPFBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TLXCustomPFActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /**
     * Holds the four curve rows; every load, read and save reaches them directly by getItem(0) to
     * getItem(3).
     */
    private TLXCustomPFAdapter mAdapter;
    private List<TLXCusPFBean> mList;


    private String sn;
    private int type = 1;
    /**
     * Chooses both the JSON field family used on load (5 reads max_ fields, any other value the
     * tlx_ fields) and the save call on OK (only 5 or 20 save); -1 when the extra is missing.
     */
    private int deviceType = -1;
    /**
     * Number of rows built; the load, read and save code all address exactly rows 0 to 3, so they
     * assume four rows.
     */
    private int mCount = 4;

    private String paramId;
    private String title;
    private String defaultJson;

    /**
     * Device type string sent with a read; when it is empty the read action is hidden.
     */
    private String mReadType = "";
    /**
     * Receives the result code of a save made through setMaxServer as the message's what value.
     */
    private Handler handlerMaxServer = new MaxServerHandler(this);

    /**
     * OK button that lives in the footer rather than the content layout; it is wired up in
     * initIntent.
     */
    private Button btnOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlxcustom_pf);
        ButterKnife.bind(this);
        // All view setup, intent parsing and default loading happen here, after ButterKnife
        // binding, so the bound views are non-null.
        initIntent();
    }

    /**
     * 初始化数据
     */
    private void initIntent() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(manager);

        mList = new ArrayList<>();
        mAdapter = new TLXCustomPFAdapter(R.layout.item_tlx_custom_pf, mList);
        mRecycleView.setAdapter(mAdapter);
        // The RecyclerView's parent is passed only for layout params (attachToRoot false); the
        // adapter then takes the view as a footer.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_tlxhcharge_priority, (ViewGroup) mRecycleView.getParent(), false);
        btnOK = footerView.findViewById(R.id.btnOK);
        mAdapter.addFooterView(footerView);
        // btnOK is not in the content layout and not in the @OnClick list, so it is routed to
        // onViewClicked by hand; its id then selects the save branch there.
        btnOK.setOnClickListener(this::onViewClicked);

        // A second footer, inflated from the placeholder layout and given no listener.
        View footView = LayoutInflater.from(this).inflate(R.layout.item_placeholder, mRecycleView, false);
        mAdapter.addFooterView(footView);

        List<TLXCusPFBean> newList = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            TLXCusPFBean bean = new TLXCusPFBean();
            // Each title is the m点 string followed by the 1-based index; for example i = 2 gives
            // that string plus 3.
            bean.setTitle(String.format("%s%d", getString(R.string.m点), i + 1));
            // Values stay blank until defaults or a read fill them; saving untouched rows puts
            // empty strings into the save bean.
            bean.setPowerPer("");
            bean.setPowerPoint("");
            newList.add(bean);
        }
        // The rows are placed before the intent is read, so the default-loading branch below can
        // write into getItem(0..3).
        mAdapter.replaceData(newList);
        Intent intent = getIntent();
        mReadType = intent.getStringExtra("readType");
        type = intent.getIntExtra("type", 1);
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        defaultJson = intent.getStringExtra("defaultJson");
        deviceType = intent.getIntExtra("deviceType", -1);
        // Defaults are applied only for a non-empty JSON whose result is 1; any parse failure or
        // missing key jumps to the catch and leaves the rows blank.
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (null != obj) {
                        // The per-device sub-object is picked by the key MyUtils returns for
                        // deviceType; if that key is absent, getJSONObject throws and the rows
                        // stay blank.
                        String objJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).toString();
                        // Only deviceType 5 reads the max_ fields; every other type, including the
                        // 20 sent by the TLX settings list, reads the tlx_ fields.
                        if (deviceType == 5) {
                            TlxSetDataBean bean = new Gson().fromJson(objJson, TlxSetDataBean.class);
                            String param11 = bean.getMax_pflinep1_lp();
                            String param12 = bean.getMax_pflinep1_pf();
                            String param21 = bean.getMax_pflinep2_lp();
                            String param22 = bean.getMax_pflinep2_pf();
                            String param31 = bean.getMax_pflinep3_lp();
                            String param32 = bean.getMax_pflinep3_pf();
                            String param41 = bean.getMax_pflinep4_lp();
                            String param42 = bean.getMax_pflinep4_pf();

                            TLXCusPFBean item1 = mAdapter.getItem(0);
                            TLXCusPFBean item2 = mAdapter.getItem(1);
                            TLXCusPFBean item3 = mAdapter.getItem(2);
                            TLXCusPFBean item4 = mAdapter.getItem(3);


                            // Each point's lp value goes into powerPer and its pf value into
                            // powerPoint, with point n going into row n.
                            item1.setPowerPer(param11);
                            item1.setPowerPoint(param12);
                            item2.setPowerPer(param21);
                            item2.setPowerPoint(param22);
                            item3.setPowerPer(param31);
                            item3.setPowerPoint(param32);
                            item4.setPowerPer(param41);
                            item4.setPowerPoint(param42);
                            // The rows were changed in place, so the adapter has to be told to
                            // redraw.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            TlxSetDataBean bean = new Gson().fromJson(objJson, TlxSetDataBean.class);
                            String param11 = bean.getTlx_pflinep1_lp();
                            String param12 = bean.getTlx_pflinep1_pf();
                            String param21 = bean.getTlx_pflinep2_lp();
                            String param22 = bean.getTlx_pflinep2_pf();
                            String param31 = bean.getTlx_pflinep3_lp();
                            String param32 = bean.getTlx_pflinep3_pf();
                            String param41 = bean.getTlx_pflinep4_lp();
                            String param42 = bean.getTlx_pflinep4_pf();

                            TLXCusPFBean item1 = mAdapter.getItem(0);
                            TLXCusPFBean item2 = mAdapter.getItem(1);
                            TLXCusPFBean item3 = mAdapter.getItem(2);
                            TLXCusPFBean item4 = mAdapter.getItem(3);


                            item1.setPowerPer(param11);
                            item1.setPowerPoint(param12);
                            item2.setPowerPer(param21);
                            item2.setPowerPoint(param22);
                            item3.setPowerPer(param31);
                            item3.setPowerPoint(param32);
                            item4.setPowerPer(param41);
                            item4.setPowerPoint(param42);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        mTvTitle.setText(title);
        // The read action appears only when a readType extra was given and reading is switched on
        // globally; otherwise it is made INVISIBLE, which keeps its layout space.
        if (!TextUtils.isEmpty(mReadType) && Cons.isOpenSetRead()) {
            MyUtils.showAllView(new View[]{mTvRight});
            mTvRight.setText(R.string.m370读取);
        } else {
            MyUtils.hideAllView(View.INVISIBLE, mTvRight);
        }

    }

    /**
     * 一键读取数据
     */
    private void readType() {
        // Shows a progress dialog, then posts a read of this device's parameter with the address
        // range -1 to -1.
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postReadDeviceParam(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", sn);
                params.put("deviceTypeStr", mReadType);
                params.put("paramId", paramId);
                params.put("startAddr", "-1");
                params.put("endAddr", "-1");
            }

            @Override
            public void success(String json) {
                try {
                    ReadTypeBean resultBean = new Gson().fromJson(json, ReadTypeBean.class);
                    // A result of 1 means success: the eight returned params overwrite the rows in
                    // save order; for example, param5 and param6 land in row 3's powerPer and
                    // powerPoint.
                    if (resultBean.getResult() == 1) {
                        toast(R.string.all_success);
                        TLXCusPFBean item1 = mAdapter.getItem(0);
                        TLXCusPFBean item2 = mAdapter.getItem(1);
                        TLXCusPFBean item3 = mAdapter.getItem(2);
                        TLXCusPFBean item4 = mAdapter.getItem(3);


                        item1.setPowerPer(resultBean.getObj().getParam1());
                        item1.setPowerPoint(resultBean.getObj().getParam2());
                        item2.setPowerPer(resultBean.getObj().getParam3());
                        item2.setPowerPoint(resultBean.getObj().getParam4());
                        item3.setPowerPer(resultBean.getObj().getParam5());
                        item3.setPowerPoint(resultBean.getObj().getParam6());
                        item4.setPowerPer(resultBean.getObj().getParam7());
                        item4.setPowerPoint(resultBean.getObj().getParam8());

                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Any other result code is passed, together with the server message, to
                        // the shared OSS toast-or-dialog helper.
                        OssUtils.showOssToastOrDialog(mContext, resultBean.getMsg(), resultBean.getResult(), 1, false, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Login errors are ignored here.
            @Override
            public void LoginError(String str) {
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        try {
            // tvRight starts a read, btnOK saves and ivLeft closes; an exception from any branch
            // is logged and swallowed.
            switch (view.getId()) {
                case R.id.tvRight:
                    readType();
                    break;
                case R.id.btnOK:
                    // Only 5 and 20 have a save path; any other value, including the default -1,
                    // makes OK do nothing.
                    switch (deviceType) {
                        case 5:
                            setMaxServer();
                            break;
                        case 20:
                            setServerTlx();
                            break;
                    }
                    break;
                case R.id.ivLeft:
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是TLX设备 保存
     */
    private void setServerTlx() {
        // Packs the serial number, paramId as the type, request position 8 and the eight curve
        // values into one bean.
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setRequestPos(8);
        TLXCusPFBean item1 = mAdapter.getItem(0);
        TLXCusPFBean item2 = mAdapter.getItem(1);
        TLXCusPFBean item3 = mAdapter.getItem(2);
        TLXCusPFBean item4 = mAdapter.getItem(3);
        // This order must match the read mapping: odd params carry powerPer and even params
        // powerPoint, row by row.
        bean.setParam1(item1.getPowerPer());
        bean.setParam2(item1.getPowerPoint());
        bean.setParam3(item2.getPowerPer());
        bean.setParam4(item2.getPowerPoint());
        bean.setParam5(item3.getPowerPer());
        bean.setParam6(item3.getPowerPoint());
        bean.setParam7(item4.getPowerPer());
        bean.setParam8(item4.getPowerPoint());
        // No callback is passed, so this screen takes no action on the outcome.
        MyControl.tlxSetServer(this, bean, null);
    }

    /**
     * 是max设备 保存
     */
    private void setMaxServer() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setRequestPos(8);
        TLXCusPFBean item1 = mAdapter.getItem(0);
        TLXCusPFBean item2 = mAdapter.getItem(1);
        TLXCusPFBean item3 = mAdapter.getItem(2);
        TLXCusPFBean item4 = mAdapter.getItem(3);
        bean.setParam1(item1.getPowerPer());
        bean.setParam2(item1.getPowerPoint());
        bean.setParam3(item2.getPowerPer());
        bean.setParam4(item2.getPowerPoint());
        bean.setParam5(item3.getPowerPer());
        bean.setParam6(item3.getPowerPoint());
        bean.setParam7(item4.getPowerPer());
        bean.setParam8(item4.getPowerPoint());
        // Sends the same payload as setServerTlx, but forwards the result code to handlerMaxServer
        // as an empty message.
        MyControl.invSetMaxServer(this, bean, (result, msg) -> {
            handlerMaxServer.sendEmptyMessage(result);
        });
    }
}
