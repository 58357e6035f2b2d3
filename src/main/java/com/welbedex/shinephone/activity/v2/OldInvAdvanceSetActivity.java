/*
 * Lets the user build one frame by hand and watch the exchange. Start parses the three fields into
 * mFun. If no link exists it opens one through SocketClientUtil with mHandler as the callback;
 * otherwise it posts message 5 itself. The handler sends the frame built from mFun and lists it in
 * hex, and lists each received reply the same way. A timeout or failed connect closes the link, so
 * the next Start reconnects. mClientUtil is the shared link state, and null means there is no
 * link.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.tool.ToolSelectAdapter;
import com.welbedex.shinephone.bean.tool.ToolSelectBean;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.BtnDelayUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;

import java.util.ArrayList;

/**
 * Sends one frame of the user's own (function, register, count or value) to an old inverter and
 * lists the frames sent and received; stop closes the link, clear empties the lists.
 */
public class OldInvAdvanceSetActivity extends DemoBase {
    View headerView;
    EditText mEtCommand;
    EditText mEtRegisterAddress;
    EditText mEtLengthData;
    Button mBtnStart;
    RecyclerView mRvSend;
    RecyclerView mRvReceiver;
    TextView mTextView;
    ScrollView mScrollView1;
    TextView mTvClear;
    Button mBtnStop;
    TextView tvRight;

    private ToolSelectAdapter mSendAdapter;
    private ToolSelectAdapter mReceiveAdapter;
    private SocketClientUtil mClientUtil;
    /**
     * Holds the frame Start last parsed: function, first register, then the last register for a
     * read or the value for a write (0x06). The handler reads it when message 5 arrives.
     */
    private int[] mFun;

    /**
     * Runs on the main looper, so its cases can change the two adapters directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessage(this);
                    // Sends whatever mFun holds when the message is handled, then logs the bytes
                    // actually sent.
                    add(mSendAdapter, SocketClientUtil.bytesToHexString(SocketClientUtil.sendMsgToServerOldInv(mClientUtil, mFun)));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    // msg.obj carries the raw reply bytes.
                    add(mReceiveAdapter, SocketClientUtil.bytesToHexString((byte[]) msg.obj));
                    break;
                default:
                    // Only a timeout or a failed connect closes the link and clears it, so the
                    // next Start opens a new one. Every code other than 5 and 7 still goes on to
                    // dealMaxBtn.
                    if (msg.what == BtnDelayUtil.TIMEOUT || msg.what == SocketClientUtil.CONNECT_FAILED) stop();
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, tvRight);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_inv_advance_set);
        ButterKnife.bind(this);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        mSendAdapter = new ToolSelectAdapter(R.layout.item_tool_select_rv, new ArrayList<>());
        mReceiveAdapter = new ToolSelectAdapter(R.layout.item_tool_select_rv, new ArrayList<>());
        mRvSend.setLayoutManager(new LinearLayoutManager(this));
        mRvReceiver.setLayoutManager(new LinearLayoutManager(this));
        mRvSend.setAdapter(mSendAdapter);
        mRvReceiver.setAdapter(mReceiveAdapter);
    }

    private void add(ToolSelectAdapter adapter, String text) {
        ToolSelectBean bean = new ToolSelectBean();
        bean.setTitle(text);
        adapter.addData(bean);
    }

    private void stop() {
        SocketClientUtil.close(mClientUtil);
        // Null is what Start checks to decide whether to open a new link.
        mClientUtil = null;
    }

    @Override
    protected void onDestroy() {
        // Closes the link when the screen goes away.
        stop();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnStart) {
            try {
                // The function is parsed as hexadecimal, the register and count as decimal, so
                // "10", "45" and "6" give {16, 45, 6}. Empty or non-numeric text stops here with a
                // toast, and nothing is sent.
                mFun = new int[]{Integer.parseInt(mEtCommand.getText().toString().trim(), 16),
                        Integer.parseInt(mEtRegisterAddress.getText().toString().trim()),
                        Integer.parseInt(mEtLengthData.getText().toString().trim())};
            } catch (NumberFormatException e) {
                toast(R.string.m输入值超出范围);
                return;
            }
            // A read's third field is its register count; the frame names the last register.
            if (mFun[0] != 0x06) mFun[2] = mFun[1] + mFun[2] - 1;
            // For {3, 45, 6} the frame asks for registers 45 to 50, while a write {6, 45, 7} keeps
            // 7 as the value. With no link, the connection is opened first; with a link, message 5
            // sends at once.
            if (mClientUtil == null) {
                mClientUtil = SocketClientUtil.connectServer(mHandler);
            } else {
                mHandler.sendEmptyMessage(5);
            }
        } else if (id == R.id.btnStop) {
            stop();
        } else if (id == R.id.tvClear) {
            // Only the two lists are emptied; the link stays open.
            mSendAdapter.replaceData(new ArrayList<>());
            mReceiveAdapter.replaceData(new ArrayList<>());
        }
    }
}
