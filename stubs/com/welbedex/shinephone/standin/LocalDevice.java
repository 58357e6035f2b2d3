// Stand-in for the inverter/datalogger reached over the phone's Wi-Fi: keeps its registers in memory.
package com.welbedex.shinephone.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the local tools' Modbus RTU frames on 127.0.0.1: 0x03 reads holding registers, 0x04
 * reads input registers, 0x06 writes a holding register and echoes the request. A frame with a
 * bad CRC gets no answer; an unknown function gets an error answer (function | 0x80, code 1).
 */
public class LocalDevice {
    public final Map<Integer, Integer> holding = new ConcurrentHashMap<>();
    public final Map<Integer, Integer> input = new ConcurrentHashMap<>();
    private final ServerSocket server;

    public LocalDevice() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "local-device");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s));
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s; InputStream in = socket.getInputStream(); OutputStream out = socket.getOutputStream()) {
            byte[] frame = new byte[8];
            while (true) {
                // Each request is taken as exactly eight bytes, unlike Modbus RTU, whose frames
                // vary in length; a longer request such as function 0x10 would put the stream out
                // of step.
                for (int got = 0; got < 8; ) {
                    int n = in.read(frame, got, 8 - got);
                    if (n < 0) return;
                    got += n;
                }
                byte[] answer = answer(frame);
                if (answer != null) {
                    out.write(answer);
                    out.flush();
                }
            }
        } catch (IOException e) {
            // the tool closed the link
        }
    }

    private byte[] answer(byte[] f) {
        if (crc(f, 6) != ((f[6] & 0xff) | (f[7] & 0xff) << 8)) return null;
        int fun = f[1] & 0xff;
        int reg = (f[2] & 0xff) << 8 | (f[3] & 0xff);
        int word = (f[4] & 0xff) << 8 | (f[5] & 0xff);
        byte[] a;
        if (fun == 0x03 || fun == 0x04) {
            Map<Integer, Integer> regs = fun == 0x03 ? holding : input;
            a = new byte[5 + 2 * word];
            a[2] = (byte) (2 * word);
            for (int i = 0; i < word; i++) {
                // Registers never set read as 0, and the count is not held to the standard's 1 to
                // 125, which a Modbus device refuses with exception code 3.
                int v = regs.getOrDefault(reg + i, 0);
                a[3 + 2 * i] = (byte) (v >> 8);
                a[4 + 2 * i] = (byte) v;
            }
        } else if (fun == 0x06) {
            holding.put(reg, word);
            a = f.clone();
        } else {
            a = new byte[5];
            a[1] = (byte) (fun | 0x80);
            a[2] = 1;
        }
        a[0] = f[0];
        if (fun != 0x06) a[1] = a[1] == 0 ? (byte) fun : a[1];
        int crc = crc(a, a.length - 2);
        a[a.length - 2] = (byte) crc;
        a[a.length - 1] = (byte) (crc >> 8);
        return a;
    }

    private static int crc(byte[] b, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= b[i] & 0xff;
            for (int j = 0; j < 8; j++) crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
        }
        return crc;
    }
}
