/*
 * Shows a list of four inverter tool families and sends the user to the matching tool screen,
 * either directly or through a second pick-list dialog. Tapping a row calls onItemClick, which
 * opens a dialog for the first two rows and starts an activity for the other two; the info icon on
 * the third row shows a model list instead. The scan button opens a QR capture screen with request
 * code 106, and its result returns to onActivityResult, which offers WiFi setup. An auto-detect
 * path opens a connection through SocketClientUtil, sends each autoFun request via
 * mHandlerReadAuto, parses the reply into mMaxData and picks a screen from its device type code,
 * falling back to the pick-list on timeout or error.
 */
package com.welbedex.shinephone.activity.mintool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.activity.max.MaxMain1500VActivity;
import com.welbedex.shinephone.activity.max.MaxMain2Activity;
import com.welbedex.shinephone.activity.mixtool.MixToolMainActivity;
import com.welbedex.shinephone.activity.ustool.USToolMainActivity;
import com.welbedex.shinephone.activity.v2.ToolMainOldInvActivity;
import com.welbedex.shinephone.adapter.tool.ToolSelectAdapter;
import com.welbedex.shinephone.bean.max.MaxDataBean;
import com.welbedex.shinephone.bean.tool.ToolSelectBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.max.MaxUtil;
import com.welbedex.shinephone.util.max.ModbusUtil;
import com.welbedex.shinephone.util.max.RegisterParseUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Receives both row clicks and child-view clicks; each callback checks that the adapter is
 * mAdapter before acting.
 */
public class ToolSelectActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * Handed to the adapter empty; initData later swaps in the real rows through replaceData.
     */
    private List<ToolSelectBean> mList;
    private ToolSelectAdapter mAdapter;


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvUsb)
    TextView tvUsb;

    /**
     * The order here fixes row positions: onItemClick switches on them, and initData and
     * onItemChildClick both single out index 2.
     */
    private String[] titles = new String[]{"MAX/MAC/MOD/MID", "MIN/MIC", "-S/MTL-S/TL3-S...", "SPH/SPA"};
    /**
     * Shown as plain text by the dialog that the row 2 icon opens.
     */
    private String note3 = "0.75-3K-S // 2.5-505KMTL-S // 3-11KTL3-S // 12-15KTL3-S // 17-50KTL3-S // 50-60KHE //8-10KMTLP-S // 7-8KMTL-S // 15-22KTL3-SL";

    /**
     * The order must match the switch in dialogShow: 0 opens the TLX tool, 1 the TLXH tool and 2
     * the US tool.
     */
    private String[] tls = new String[]{"TL-X/TL-XE", "TL-XH", "TL-XH-US"};

    /**
     * The order must match the switch in dialogShowMax.
     */
    private String[] maxs = new String[]{"MAX/MAC/MOD/MID", "MAX 230KTL3 HV"};
    /**
     * Set by readRegisterValue; mHandlerReadAuto closes it after a reply or on timeout.
     */
    private SocketClientUtil mClientUtilRead;
    /**
     * Each row is one request, sent in step autoCount. With a single row the sequence finishes
     * after one reply.
     */
    private int[][] autoFun = {{3, 3000, 3124}};

    /**
     * Index into autoFun for the current step. It is reset to 0 when the sequence ends or fails,
     * so the next run starts from the first row.
     */
    private int autoCount = 0;
    private MaxDataBean mMaxData = new MaxDataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_select);
        // Must come before initRecyclerView, which uses mTvTitle, tvUsb and mRecyclerView.
        ButterKnife.bind(this);
        initRecyclerView();
    }


    private void initRecyclerView() {

        mTvTitle.setText(R.string.m240本地调试工具);
        tvUsb.setText(getString(R.string.m107连接) + " USB/232-WIFI");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new ToolSelectAdapter(R.layout.item_tool_select_rv2, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after setAdapter because it fills the list through mAdapter.replaceData; calling it
        // earlier would hit a null adapter.
        initData();

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }


    /**
     * Builds one bean per title and calls setShow(true) only on index 2, the same position whose
     * icon click onItemChildClick answers.
     */
    private void initData() {
        List<ToolSelectBean> newList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            ToolSelectBean toolSelectBean = new ToolSelectBean();
            toolSelectBean.setTitle(titles[i]);
            if (i == 2) {
                toolSelectBean.setShow(true);
            }
            newList.add(toolSelectBean);
        }
        mAdapter.replaceData(newList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mAdapter) {
            switch (position) {
                case 0:
                    dialogShowMax();
                    break;
                case 1:
                    dialogShow();
                    break;
                case 2:
                    jumpTo(ToolMainOldInvActivity.class, false);
                    break;
                case 3:
                    jumpTo(MixToolMainActivity.class, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static so any activity can launch the scanner. The "activity" extra names this screen as the
     * caller, and the result comes back under code 106, which this class's onActivityResult
     * handles when act is this activity.
     */
    public static void jumpMaxAct(Activity act) {
        Intent intent = new Intent();
        intent.setClass(act, MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activity", "ToolSelectActivity");
        act.startActivityForResult(intent, 106);
    }


    /**
     * Shows the loading dialog, connects with mHandlerReadAuto as the receiver and posts message
     * -1 after 3000 ms as a timeout. A reply (what 7) removes that pending -1 before it fires.
     */
    private void readRegisterValue() {
        Mydialog.Show(this);
        mClientUtilRead = SocketClientUtil.connectServerAuto(mHandlerReadAuto);
        mHandlerReadAuto.sendEmptyMessageDelayed(-1, 3000);
    }

    /**
     * Both ranges are inclusive. For example, 5150 goes to jumpTLXH, 5250 to jumpTLX, and 5300
     * falls through to the manual pick-list.
     */
    private void operateJump() {
        int deviceTypeCode = mMaxData.getDeviceTypeCode();
        if (deviceTypeCode >= 5100 && deviceTypeCode <= 5199) {
            jumpTLXH();
        } else if (deviceTypeCode >= 5200 && deviceTypeCode <= 5299) {
            jumpTLX();
        } else {
            dialogShow();
        }
    }

    private void jumpTLXH() {
        jumpTo(TLXHToolMainActivity.class, false);
    }

    private void jumpTLX() {
        jumpTo(TLXToolMainActivity.class, false);
    }

    /**
     * The negative button has no listener, so it only closes the dialog.
     */
    private void dialogShow() {

        new CircleDialog.Builder()
                .setTitle(getString(R.string.m225请选择))//设置标题
                .setGravity(Gravity.CENTER)
                .setWidth(0.8f)
                .setItems(tls, (parent, view, position, id) -> {
                    switch (position) {
                        case 0:
                            jumpTLX();
                            break;
                        case 1:
                            jumpTLXH();
                            break;
                        case 2:
                            jumpTo(USToolMainActivity.class, false);
                            break;

                        default:
                            break;
                    }

                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void dialogShowMax() {

        new CircleDialog.Builder()
                .setTitle(getString(R.string.m225请选择))//设置标题
                .setGravity(Gravity.CENTER)
                .setWidth(0.8f)
                .setItems(maxs, (parent, view, position, id) -> {
                    switch (position) {
                        case 0:
                            jumpTo(MaxMain2Activity.class, false);
                            break;
                        case 1:
                            jumpTo(MaxMain1500VActivity.class, false);
                            break;

                        default:
                            break;
                    }

                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Bound to the main looper, so the dialogs and activity starts it triggers run on the UI
     * thread.
     */
    Handler mHandlerReadAuto = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // obj carries the reply bytes. The pending -1 timeout is cancelled first so that
                // it cannot also open the pick-list.
                case 7:
                    removeMessages(-1);
                    try {
                        byte[] bytes = (byte[]) msg.obj;

                        /**校验modbus协议*/
                        boolean isCheck = ModbusUtil.checkModbus(bytes);
                        // A reply that fails the Modbus check is not parsed, but the sequence
                        // still advances. In that case operateJump reads mMaxData unchanged.
                        if (isCheck) {
                            parseTLXAuto(bytes, autoCount);
                        }
                        // With one autoFun row, autoFun.length - 1 is 0, so 0 < 0 is false and the
                        // first reply goes straight to the reset and operateJump.
                        if (autoCount < autoFun.length - 1) {
                            autoCount++;
                            sendEmptyMessage(5);
                        } else {
                            autoCount = 0;
                            operateJump();
                        }
                        LogUtil.i("接收读取：" + SocketClientUtil.bytesToHexString(bytes));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A bad reply (for example, obj is not a byte[]) resets the sequence and
                        // falls back to the picker, since the timeout was already cancelled.
                        autoCount = 0;
                        dialogShow();
                    } finally {
                        // Runs for every message 7, whether the sequence advanced, finished or
                        // threw.
                        SocketClientUtil.close(mClientUtilRead);
                        Mydialog.Dismiss();
                    }


                    break;
                // Timeout with no reply: drops the connection and loading dialog, then lets the
                // user pick a tool manually.
                case -1:
                    SocketClientUtil.close(mClientUtilRead);
                    Mydialog.Dismiss();

                    dialogShow();

                    break;
                // The bounds check keeps autoFun[autoCount] within the array if a stray message 5
                // arrives after the last step.
                case 5:
                    if (autoCount < autoFun.length) {
                        byte[] sendBytesR = SocketClientUtil.sendMsgToServer(mClientUtilRead, autoFun[autoCount]);
                        LogUtil.i("发送读取：" + SocketClientUtil.bytesToHexString(sendBytesR));
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * autoCount selects the parser for that step. Step 0 fills mMaxData, and any other step is
     * ignored.
     */
    private void parseTLXAuto(byte[] bytes, int autoCount) {

        switch (autoCount) {
            case 0:
                RegisterParseUtil.parseHold3kT3124(mMaxData, bytes);
                break;

            default:
                break;

        }

    }


    /**
     * ivLeft closes the screen; vScan opens the QR scanner through jumpMaxAct.
     */
    @OnClick({R.id.ivLeft, R.id.vScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.vScan:
                jumpMaxAct(ToolSelectActivity.this);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /**
                 * 扫描二维码之后的跳转到wifi连接页面
                 * */
                case 106:
                    if (data != null) {
                        //返回扫描结果
                        String sn = data.getExtras().getString("result");

                        // Joins the WiFi-name label, a colon, the scanned text, a newline and the
                        // jump question into a single prompt for MaxUtil.showJumpWifiSet.
                        String message = String.format("%s:", (getString(R.string.m269WiFi名称为))) + sn + "\n" + String.format("%s", getString(R.string.m270是否跳转连接WiFi));

                        MaxUtil.showJumpWifiSet(this, message);
                    }
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Only a tap on ivIcon at position 2 opens the note3 dialog; other child clicks are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mAdapter == adapter) {
            switch (view.getId()) {

                case R.id.ivIcon:
                    if (position == 2) {
                        new CircleDialog.Builder()
                                .setTitle(getString(R.string.温馨提示))//设置标题
                                .setGravity(Gravity.CENTER)
                                .setWidth(0.7f)
                                .setText(note3)
                                .setNegative(getString(R.string.all_no), null)
                                .show(getSupportFragmentManager());

                    }

                    break;

                default:
                    break;
            }
        }
    }
}
