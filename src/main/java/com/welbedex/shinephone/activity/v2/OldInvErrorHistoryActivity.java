/*
 * Reads an inverter's fault history over a socket connection and shows it in a list. onCreate
 * binds the views, calls ModbusUtil.setComAddressOldInv, builds the header and an empty adapter,
 * then starts a read; the header's refresh text starts another. Each read opens a connection whose
 * events arrive on mHandlerReadAuto. A what 5 message sends the request row autoFun[autoCount]. A
 * what 7 message carries the reply bytes, which are checked, parsed into parseList and, after the
 * last row, handed to the adapter. stopSocket closes the connection and resets autoCount, which
 * the handler and the read cycle share.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OldInvErrorHisAdapter;
import com.welbedex.shinephone.bean.max.MaxErrorBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.BtnDelayUtil;
import com.welbedex.shinephone.util.max.ModbusUtil;
import com.welbedex.shinephone.util.max.RegisterParseUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class OldInvErrorHistoryActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Only the first list handed to the adapter; results later arrive through setNewData with
     * parseList.
     */
    private List<MaxErrorBean> mList;
    private OldInvErrorHisAdapter mAdapter;

    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;

    /**
     * Each row is sent unchanged to sendMsgToServerOldInv, and autoCount indexes the row in
     * progress. With the single row here, one read cycle sends one request.
     */
    int[][] autoFun = {{0x04, 0x5A, 0x72}};
    int autoCount = 0;

    private SocketClientUtil mClientUtilRead;

    /**
     * Collects parsed records across rows. It is cleared when row 0 is parsed, so a refresh
     * replaces earlier results instead of appending to them.
     */
    private List<MaxErrorBean> parseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_error_history);
        ButterKnife.bind(this);
        ModbusUtil.setComAddressOldInv();
        initHeaderView();
        initRecyclerView();
        autoReadRegisterValue();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new OldInvErrorHisAdapter(R.layout.item_max_error_history, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.m325历史故障));
        // A refresh starts a new cycle from row 0, because every finished or failed cycle ends in
        // stopSocket, which resets autoCount.
        setHeaderTvTitle(headerView,getString(R.string.wifilist_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoReadRegisterValue();
            }
        });
    }


    /*Auto读取寄存器的值*/
    private void autoReadRegisterValue() {
        // mClientUtilRead is replaced by a new connection whose events are posted to
        // mHandlerReadAuto on the main looper, so the handler may touch the adapter and views
        // directly.
        Mydialog.Show(this);
        mClientUtilRead = SocketClientUtil.connectServerAuto(mHandlerReadAuto);
    }

    /*Auto读取寄存器的值*/
    Handler mHandlerReadAuto = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // send the next read request
                case 5:
                    // The bound check means a stray what 5 after the last row sends nothing.
                    if (autoCount < autoFun.length) {
                        // Paired with BtnDelayUtil.receiveMessage in the reply branch.
                        BtnDelayUtil.sendMessage(this);
                        byte[] sendBytesR = SocketClientUtil.sendMsgToServerOldInv(mClientUtilRead, autoFun[autoCount]);
                        LogUtil.i("发送读取："+SocketClientUtil.bytesToHexString(sendBytesR));
                    }
                    break;
                // response received
                case 7:
                    BtnDelayUtil.receiveMessage(this);

                    try {
                        byte[] bytes = (byte[]) msg.obj;
                        // A reply that fails the Modbus check ends the cycle without parsing and
                        // shows a failure toast.
                        boolean isCheck = ModbusUtil.checkModbus(bytes);
                        if (isCheck) {
                            parseMax(bytes, autoCount);
                            // Example: autoFun.length is 1, so at autoCount 0 the test 0 < 0 is
                            // false. The first valid reply therefore closes the socket and
                            // publishes the list.
                            if (autoCount < autoFun.length - 1) {
                                autoCount++;
                                sendEmptyMessage(5);
                            } else {
                                stopSocket();
                                // The adapter is updated only when records were parsed, so an
                                // empty result leaves the previous list on screen.
                                if (parseList != null && parseList.size() > 0) {
                                    mAdapter.setNewData(parseList);
                                }
                            }
                        } else {
                            stopSocket();
                            toast(R.string.all_failed);
                        }
                        LogUtil.i("接收读取：" + SocketClientUtil.bytesToHexString(bytes));
                    } catch (Exception e) {
                        e.printStackTrace();
                        stopSocket();
                    }

                    break;
                default:
                    // Every other message code goes to BtnDelayUtil.dealMaxBtn along with
                    // mTvRight.
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, mTvRight);
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Closes the connection and drops queued messages before super.onDestroy, so no pending
        // reply is handled once the activity is gone.
        stopSocket();
        mHandlerReadAuto.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void stopSocket() {
        // Resetting here makes the next cycle begin at the first request row.
        autoCount = 0;
        SocketClientUtil.close(mClientUtilRead);
    }

    /**
     * reals is the row index. Row 0 replaces parseList and row 1 appends to it; other indices are
     * parsed but not kept. Example: with two rows, parseList ends as row 0's records followed by
     * row 1's.
     */
    private void parseMax(byte[] bytes, int reals) {
        List<MaxErrorBean> newList = RegisterParseUtil.parseOldInvHisErrInput90T114(bytes);
        switch (reals) {
            case 0:
                parseList.clear();
                parseList.addAll(newList);
                break;
            case 1:
                parseList.addAll(newList);
                break;
        }
    }

}
