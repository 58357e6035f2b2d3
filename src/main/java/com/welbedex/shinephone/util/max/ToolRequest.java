package com.welbedex.shinephone.util.max;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * The tool screens' register requests: connects to the datalogger, sends each frame in turn
 * {function, register, last register or value} and hands the checked answers to the callback on
 * the main thread. A bad answer, a timeout or a failed connect ends the requests with a toast; the screen left ends
 * them quietly.
 */
public class ToolRequest extends Handler {
    public interface Callback {
        void onAnswers(List<byte[]> answers);
    }

    private final Context context;
    private final int[][] funs;
    private final Callback callback;
    private final List<byte[]> answers = new ArrayList<>();
    private SocketClientUtil client;

    private ToolRequest(Context context, int[][] funs, Callback callback) {
        super(Looper.getMainLooper());
        this.context = context;
        this.funs = funs;
        this.callback = callback;
    }

    public static void send(Context context, int[][] funs, Callback callback) {
        ToolRequest request = new ToolRequest(context, funs, callback);
        Mydialog.Show(context);
        request.client = SocketClientUtil.connectServer(request);
    }

    @Override
    public void handleMessage(Message msg) {
        if (context instanceof android.app.Activity && ((android.app.Activity) context).isFinishing()) {
            // its screen has been left: the link ends quietly (the next screen's wait dialog and toasts are its own)
            SocketClientUtil.close(client);
            removeMessages(BtnDelayUtil.TIMEOUT);
            return;
        }
        switch (msg.what) {
            case 5:
                BtnDelayUtil.sendMessage(this);
                SocketClientUtil.sendMsgToServer(client, funs[answers.size()]);
                break;
            case 7:
                BtnDelayUtil.receiveMessage(this);
                byte[] bytes = (byte[]) msg.obj;
                boolean write = funs[answers.size()][0] == 0x06;
                if (write ? !MaxUtil.checkReceiverFull(bytes) : !ModbusUtil.checkModbus(bytes)) {
                    finish();
                    T.make(R.string.all_failed, context);
                    return;
                }
                answers.add(bytes);
                if (answers.size() < funs.length) {
                    sendEmptyMessage(5);
                } else {
                    finish();
                    callback.onAnswers(answers);
                }
                break;
            default:
                if (msg.what == BtnDelayUtil.TIMEOUT || msg.what == SocketClientUtil.CONNECT_FAILED) {
                    SocketClientUtil.close(client);
                }
                BtnDelayUtil.dealMaxBtn(this, msg.what, context, null);
                break;
        }
    }

    private void finish() {
        SocketClientUtil.close(client);
        BtnDelayUtil.refreshFinish();
    }

    /** The first register's value of a read answer. */
    public static int value(byte[] answer) {
        return MaxWifiParseUtil.obtainValueOne(RegisterParseUtil.removePro17(answer));
    }

    /** The value of register i of a read answer. */
    public static int value(byte[] answer, int i) {
        return (answer[3 + 2 * i] & 0xff) << 8 | (answer[4 + 2 * i] & 0xff);
    }
}
