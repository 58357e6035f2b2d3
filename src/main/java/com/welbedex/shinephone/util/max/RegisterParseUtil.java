package com.welbedex.shinephone.util.max;

import com.welbedex.shinephone.bean.max.MaxDataBean;
import com.welbedex.shinephone.bean.max.MaxErrorBean;

import java.util.ArrayList;
import java.util.List;

/** Reads values out of the register answers of the local tools. */
public class RegisterParseUtil {

    /** Holding registers 3000-3124: the device type code is the first register. */
    public static void parseHold3kT3124(MaxDataBean bean, byte[] bytes) {
        bean.setDeviceTypeCode(register(bytes, 0));
    }

    /** The value of the register at index i of a read answer (address, function, byte count, data..., crc). */
    static int register(byte[] bytes, int i) {
        return (bytes[3 + 2 * i] & 0xff) << 8 | (bytes[4 + 2 * i] & 0xff);
    }

    /** The registers' bytes of a read answer (without address, function, byte count and CRC). */
    public static byte[] removePro17(byte[] bytes) {
        byte[] data = new byte[bytes[2] & 0xff];
        System.arraycopy(bytes, 3, data, 0, data.length);
        return data;
    }

    /**
     * Input registers 90-114 of an old inverter: five faults of five registers each (code, year,
     * month, day, hour * 100 + minute); a code of 0 is an empty slot.
     */
    public static List<MaxErrorBean> parseOldInvHisErrInput90T114(byte[] bytes) {
        List<MaxErrorBean> list = new ArrayList<>();
        for (int i = 0; i + 5 <= (bytes[2] & 0xff) / 2; i += 5) {
            if (register(bytes, i) == 0) continue;
            MaxErrorBean bean = new MaxErrorBean();
            bean.setErrCode(register(bytes, i));
            int hm = register(bytes, i + 4);
            bean.setTime(String.format("%04d-%02d-%02d %02d:%02d", register(bytes, i + 1), register(bytes, i + 2),
                    register(bytes, i + 3), hm / 100, hm % 100));
            list.add(bean);
        }
        return list;
    }
}
