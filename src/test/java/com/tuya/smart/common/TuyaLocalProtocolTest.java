/*
 * Round-trips device commands through the local protocol. A request is built and executed, its
 * bytes are parsed back with the same key and device id, and damaged bytes must fail. The helpers
 * read their result right after the call, so they rely on the callbacks running synchronously;
 * otherwise they return null.
 */
package com.tuya.smart.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaLocalProtocolTest {
    private static final String KEY = "0123456789abcdef";

    /**
     * A failure leaves the slot null, so the caller's next use of the result throws.
     */
    private static HRequest run(BaseRequest request) {
        HRequest[] out = new HRequest[1];
        request.execute(new ResultCallback<HRequest>() {
            @Override public void onResult(HRequest r) { out[0] = r; }
            @Override public void onSuccess(HRequest r) { out[0] = r; }
            @Override public void onFailure(String code, String msg) { }
        });
        return out[0];
    }

    private static DeviceResponse parse(String lpv, byte[] data) {
        DeviceResponse[] out = new DeviceResponse[1];
        new ParseCommand().setLpv(lpv).setLocalKey(KEY).setDevId("dev1").setData(data).build().dispatch(r -> out[0] = r);
        return out[0];
    }

    @Test
    public void dpCommandIsEncryptedAndParsedBack() {
        DeviceCommand command = new DeviceCommand().setDevId("dev1").setFrameType(7).setLpv("3.2")
                .setLocalKey(KEY).setFlag(1).setStatus(2).setData(Collections.singletonMap("1", true));
        HRequest request = run(new EncryptedRequest(command));
        byte[] data = request.getData();
        // The frame begins with the version text, then twelve bytes that read as big-endian words
        // 0, 1 and 2.
        assertEquals("3.2", new String(data, 0, 3, StandardCharsets.UTF_8));
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 2}, Arrays.copyOfRange(data, 3, 15));
        // ISO-8859-1 maps each byte to one char, so this search shows the JSON key is not sent in
        // clear.
        assertFalse(new String(data, StandardCharsets.ISO_8859_1).contains("\"1\""));

        DeviceResponse response = parse("3.2", data);
        assertTrue(response.success);
        assertEquals("dev1", response.getDevId());
        assertEquals(true, JSON.parseObject(new String(response.getData(), StandardCharsets.UTF_8)).getBoolean("1"));
        // Dropping the last byte must make parsing fail.
        assertFalse(parse("3.2", Arrays.copyOf(data, data.length - 1)).success);
    }

    @Test
    public void signedRequestIsCheckedByVersion31Responder() {
        DeviceCommand command = new DeviceCommand().setDevId("dev1").setLpv("3.1").setLocalKey(KEY).setData("{\"2\":5}");
        byte[] data = run(new SignatureRequest(command)).getData();
        DeviceResponse ok = parse("3.1", data);
        assertEquals("{\"2\":5}", new String(ok.getData(), StandardCharsets.UTF_8));
        // Changing the second-to-last byte breaks the 3.1 check, while a 3.0 parse hands the bytes
        // back untouched.
        data[data.length - 2] = '6';
        assertFalse(parse("3.1", data).success);
        assertArrayEquals(data, parse("3.0", data).getData());
    }

    @Test(expected = IllegalArgumentException.class)
    public void apActivationNeedsSsid() {
        ApConnectConfigBuilder builder = new ApConnectConfigBuilder().setTargetSSIDPasswd("pw").setToken("tk");
        // Before a timeout is set, the builder reports -1.
        assertEquals(-1, builder.getTimeOut());
        assertNotNull(builder.setTargetSSID("home").build());
        assertNotNull(builder.buildSession());
        // The builder is reused, so the password and token are still set and only the empty SSID
        // can raise the expected IllegalArgumentException. An assertion failing earlier would end
        // the test as failed.
        builder.setTargetSSID("").build();
    }
}
