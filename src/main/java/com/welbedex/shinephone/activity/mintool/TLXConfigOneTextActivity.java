/*
 * Reads one register from a device over a socket connection and writes a fixed value to a
 * register. The "title" and "type" extras choose the screen title and which row of funs and
 * funsSet to use. The select button opens a read connection served by mHandler; the setting button
 * opens a write connection served by mHandlerW. Each handler sends its request on message 5. On
 * message 7 it checks the reply, shows a toast and closes that socket. It passes every other
 * message code to BtnDelayUtil. onCreate calls initIntent before initString and initHeaderView,
 * because both of those use mTitle.
 */
package com.welbedex.shinephone.activity.mintool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.BtnDelayUtil;
import com.welbedex.shinephone.util.max.MaxUtil;
import com.welbedex.shinephone.util.max.MaxWifiParseUtil;
import com.welbedex.shinephone.util.max.ModbusUtil;
import com.welbedex.shinephone.util.max.RegisterParseUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.xutils.common.util.LogUtil;

public class TLXConfigOneTextActivity extends DemoBase {

    @BindView(R.id.tvTitle1)
    TextView mTvTitle1;
    @BindView(R.id.tvContent1)
    TextView mTvContent1;
    @BindView(R.id.btnSetting)
    Button mBtnSetting;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;

    private String mTitle;
    /**
     * Row of funs and funsSet for this screen; stays -1 when the intent has no "type" extra.
     */
    private int mType = -1;
    /**
     * Index into funsSet[mType]; its starting value 0 picks the single write row that each type
     * has.
     */
    private int nowPos = 0;
    /**
     * Write request chosen on click and read by mHandlerW when message 5 arrives, so it must be
     * set before connectServerWrite.
     */
    private int[] nowSet = null;

    private SocketClientUtil mClientUtil;

    /**
     * The bytes of the last write, kept for the log line.
     */
    private byte[] sendBytes;
    private SocketClientUtil mClientUtilW;
    private int[][] funs;
    private int[][][] funsSet;
    String readStr;

    /**
     * Handles the write connection on the main looper, so it can show toasts and touch views
     * directly.
     */
    Handler mHandlerW = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessageWrite(this);
                    // Sends the triple stored in nowSet, for example {0x06, 0x0020, 0x0001} for
                    // type 0.
                    sendBytes = sendMsg(mClientUtilW, nowSet);
                    LogUtil.i("发送写入：" + SocketClientUtil.bytesToHexString(sendBytes));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    try {
                        byte[] arr = (byte[]) msg.obj;
                        // For a write, success is decided by MaxUtil.checkReceiverFull and not by
                        // the Modbus check the read path uses.
                        boolean flag = MaxUtil.checkReceiverFull(arr);
                        if (flag) {//成功
                            toast(R.string.all_success);
                        } else {
                            toast(R.string.all_failed);
                        }
                        LogUtil.i("接收写入：" + SocketClientUtil.bytesToHexString(arr));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs even if parsing throws, so each write closes its own socket and
                        // ends the button's busy state.
                        SocketClientUtil.close(mClientUtilW);
                        BtnDelayUtil.refreshFinish();
                    }
                    break;
                default:
                    // Other message codes go to the TLX write helper, together with the button and
                    // the right-hand text it updates.
                    BtnDelayUtil.dealTLXBtnWrite(this, msg.what, mContext, mBtnSetting, mTvRight);
                    break;
            }
        }
    };
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessage(this);
                    // Passes the three numbers of funs[mType] in order; for type 1 they are 0x03,
                    // 0x0021, 0x0021.
                    byte[] send = sendMsg(mClientUtil, funs[mType]);
                    LogUtil.i("发送读取：" + SocketClientUtil.bytesToHexString(send));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    try {
                        byte[] arr = (byte[]) msg.obj;
                        boolean flag = ModbusUtil.checkModbus(arr);
                        if (flag) {//成功
                            // The reply goes through removePro17 and then obtainValueOne, giving
                            // one integer that is shown after the read label.
                            byte[] removePro17 = RegisterParseUtil.removePro17(arr);
                            int pro = MaxWifiParseUtil.obtainValueOne(removePro17);
                            mTvContent1.setText(readStr + ":" + pro);
                            toast(R.string.all_success);
                        } else {
                            toast(R.string.all_failed);
                        }
                        LogUtil.i("接收读取：" + SocketClientUtil.bytesToHexString(arr));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Each read opens a new connection, so the socket is closed here whatever
                        // the reply was.
                        SocketClientUtil.close(mClientUtil);
                        BtnDelayUtil.refreshFinish();
                    }
                    break;
                default:
                    BtnDelayUtil.dealTLXBtn(this, msg.what, mContext, mBtnSetting, mTvRight);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tlxconfig_one_text);
        ButterKnife.bind(this);

        initIntent();
        initString();
        initHeaderView();
    }

    private void initString() {

        // Label put in front of the value shown after a successful read.
        readStr = getString(R.string.m369读取值);
        // One read triple for each type; the row index is mType.
        funs = new int[][]{
                {0x03, 0x0020, 0x0020},
                {0x03, 0x0021, 0x0021}
        };

        // funsSet[type][pos] is a write triple; type 1 with pos 0 gives {0x06, 0x0021, 0x0001}.
        funsSet = new int[][][]{
                {   {0x06, 0x0020, 0x0001}},
                {   {0x06, 0x0021, 0x0001}}
        };

        mTvTitle1.setText(mTitle);
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
            mType = mIntent.getIntExtra("type", -1);
        }
    }

    private void initHeaderView() {
        // The left header image closes the screen.
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, mTitle);
    }

    private void readRegisterValue() {
        connectServer();
    }

    /**
     * 连接服务端
     */
    private void connectServer() {
        Mydialog.Show(mContext);
        // The read request is not sent here; mHandler sends it when it gets message 5 from this
        // connection.
        mClientUtil = SocketClientUtil.connectServer(mHandler);
    }

    /**
     * 连接服务端
     */
    private void connectServerWrite() {
        Mydialog.Show(mContext);
        // The write goes through mHandlerW, which sends nowSet when it gets message 5.
        mClientUtilW = SocketClientUtil.connectServer(mHandlerW);
    }

    /**
     * Builds a frame from the three numbers in sends and sends it on clientUtil. When clientUtil
     * is null it calls connectServer instead and returns null.
     */
    private byte[] sendMsg(SocketClientUtil clientUtil, int[] sends) {
        byte[] send = null;
        if (clientUtil != null) {
            send = ModbusUtil.sendMsg(sends[0], sends[1], sends[2]);
            clientUtil.sendMsg(send);
        } else {
            connectServer();
        }
        return send;
    }

    /**
     * Called through the generated binding's listeners for both buttons.
     */
    @OnClick({R.id.btnSelect, R.id.btnSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSelect:
                readRegisterValue();
                break;
            case R.id.btnSetting:
                // Refuses to write when no value index is chosen.
                if (nowPos == -1){
                    toast(getString(R.string.m257请选择设置值));
                    return;
                }
                // Stores the request before connecting so it is ready when mHandlerW gets message
                // 5.
                nowSet = funsSet[mType][nowPos];
                connectServerWrite();
                break;
        }
    }
}
