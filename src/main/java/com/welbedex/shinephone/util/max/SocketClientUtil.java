package com.welbedex.shinephone.util.max;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local tools' TCP link to the datalogger's Wi-Fi. After connecting it sends the handler
 * message 5 (send the next request); each answer arrives as message 7 with its bytes.
 */
public class SocketClientUtil {

    /** The datalogger's address on its own access point. */
    public static String host = "192.168.10.100";
    public static int port = 5280;

    private final Handler handler;
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private volatile Socket socket;

    private SocketClientUtil(Handler handler) {
        this.handler = handler;
    }

    /** Message sent to the handler when the datalogger can't be reached. */
    public static final int CONNECT_FAILED = 1;

    public static SocketClientUtil connectServer(Handler handler) {
        return connectServerAuto(handler);
    }

    public static SocketClientUtil connectServerAuto(Handler handler) {
        SocketClientUtil client = new SocketClientUtil(handler);
        client.io.execute(client::run);
        return client;
    }

    private void run() {
        try (Socket s = new Socket()) {
            try {
                s.connect(new InetSocketAddress(host, port), 3000);
            } catch (IOException e) {
                handler.sendEmptyMessage(CONNECT_FAILED);
                return;
            }
            socket = s;
            handler.sendEmptyMessage(5);
            InputStream in = s.getInputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                handler.obtainMessage(7, Arrays.copyOf(buf, n)).sendToTarget();
            }
        } catch (IOException e) {
            // no answer: the caller's timeout message handles it
        }
    }

    /** Sends a read request {function, first register, last register}; returns the bytes sent. */
    public static byte[] sendMsgToServer(SocketClientUtil client, int[] fun) {
        byte[] bytes = ModbusUtil.sendMsg(fun[0], fun[1], fun[2]);
        if (client != null) client.sendMsg(bytes);
        return bytes;
    }

    /** The same, addressed to an old inverter. */
    public static byte[] sendMsgToServerOldInv(SocketClientUtil client, int[] fun) {
        ModbusUtil.setComAddressOldInv();
        return sendMsgToServer(client, fun);
    }

    /** Sends a frame once connected. */
    public void sendMsg(byte[] bytes) {
        Socket s = socket;
        if (s == null) return;
        new Thread(() -> {
            try {
                OutputStream out = s.getOutputStream();
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                // the link dropped: no answer comes
            }
        }).start();
    }

    public static void close(SocketClientUtil client) {
        if (client == null) return;
        try {
            if (client.socket != null) client.socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        client.io.shutdown();
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
