/*
 * Shows a title and a note, and on the finish button asks for confirmation with the note's text
 * before sending a set call for the device. The extras give the title, serial number, parameter id
 * and device type. Device types 102, 5 and 20 each use their own server call, and other device
 * types show no dialog. Each call sends only the serial number and paramId, with no input value,
 * and the result codes of the 102 and 5 calls go to their handlers.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.InverterYangServerHandler;
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.util.Position;
import com.mylhyl.circledialog.CircleDialog;

/**
 * 只有一个变量参数 需要输入直接下发
 */
public class DeviceOneTextActivity extends DemoBase {


    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvLine)
    TextView mTvLine;
    @BindView(R.id.tvNote)
    TextView tvNote;

    /**
     * Extras are read in initIntent; deviceType picks the server call, while type is read but
     * every branch below uses only its default.
     */
    private String mTitle;
    private String sn;
    private String paramId;
    private int deviceType = -1;

    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_one_text);
        // Binding comes first because initIntent writes the label text.
        ButterKnife.bind(this);

        initString();
        initIntent();
        initHeaderView();
    }

    private void initString() {
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
            sn = mIntent.getStringExtra("sn");
            paramId = mIntent.getStringExtra("paramId");
            deviceType = mIntent.getIntExtra("deviceType", -1);
            type = mIntent.getIntExtra("type", -1);

        }
        mTvLine.setText(String.format("%s:", mTitle));

    }


    private void initHeaderView() {
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, mTitle);

    }


    @OnClick(R.id.btnFinish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFinish:
                // Each branch shows the same dialog, titled mTitle and showing tvNote's current
                // text; only the OK action differs.
                switch (deviceType) {
                    case 102:
                        new CircleDialog.Builder()
                                .setWidth(0.7f)
                                .setTitle(mTitle)
                                .setText(tvNote.getText().toString())
                                .setPositive(getString(R.string.all_ok), v -> {
                                    switch (type) {
                                        default:
                                            serverInvYangSet();
                                            break;
                                    }
                                })
                                .setNegative(getString(R.string.all_no), null)
                                .show(getSupportFragmentManager());
                        break;
                    //MAX
                    case 5:
                        new CircleDialog.Builder()
                                .setWidth(0.7f)
                                .setTitle(mTitle)
                                .setText(tvNote.getText().toString())
                                .setPositive(getString(R.string.all_ok), view1 -> {
                                    switch (type) {
                                        default:
                                            setMaxServer();
                                            break;
                                    }
                                })
                                .setNegative(getString(R.string.all_no), null)
                                .show(getSupportFragmentManager());
                        break;
                    //平政
                    case 20:
                        new CircleDialog.Builder()
                                .setWidth(0.7f)
                                .setTitle(mTitle)
                                .setText(tvNote.getText().toString())
                                .setPositive(getString(R.string.all_ok), view1 -> {
                                    switch (type) {
                                        default:
                                            setTlxServer();
                                            break;
                                    }
                                })
                                .setNegative(getString(R.string.all_no), null)
                                .show(getSupportFragmentManager());
                        break;
                }
                break;
        }
    }


    /**
     * 平政默认设置
     */
    private void setTlxServer() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        // The bean carries only the serial number and the parameter id, and the callback ignores
        // the result.
        MyControl.tlxSetServer(this, bean, (result, json) -> {
        });
    }

    /**
     * MAX默认设置
     */
    private void setMaxServer() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        // The result code is posted as the message code to handlerMaxServer.
        MyControl.invSetMaxServer(this, bean, (result, msg) -> handlerMaxServer.sendEmptyMessage(result));
    }

    private void serverInvYangSet() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        // Same pattern for device type 102, with the result code going to handlerInvYangServer.
        MyControl.invYangSetServerNew(this, bean, (result, msg) -> handlerInvYangServer.sendEmptyMessage(result));
    }


    /**
     * Handlers are created with the activity, so they exist before any OK click can post to them.
     */
    private Handler handlerMaxServer = new MaxServerHandler(this);

    private Handler handlerInvYangServer = new InverterYangServerHandler(this, true);



}
