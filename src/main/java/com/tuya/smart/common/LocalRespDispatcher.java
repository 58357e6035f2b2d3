/*
 * Picks a local responder for the parsed command's protocol version and has it answer through the
 * caller's callback. The version checks run in order: the 3.2 check first, then the 3.1 check,
 * then an exact "1.1" match, which shares the 3.1 responder. Anything else gets the default
 * responder.
 */
package com.tuya.smart.common;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tuya.smart.android.common.utils.TuyaUtil;

public class LocalRespDispatcher implements LocalRespHandler {

    private static final String TAG = "LocalRespManager";

    private final ParseCommand builder;

    public LocalRespDispatcher(ParseCommand builder) {
        this.builder = builder;
    }


    @Override
    public void dispatch(ResponseCallback callback) {

        try {
            LocalResponder localResp;
            if (TuyaUtil.checkHgwVersion(builder.getLpv(), 3.2f)) {
                localResp = new LocalResponderV32(builder);
            } else if (TuyaUtil.checkHgwVersion(builder.getLpv(), 3.1f)) {
                localResp = new LocalResponderV31(builder);
            } else if (TuyaUtil.isHgwVersionEquals(builder.getLpv(), "1.1")) {
                localResp = new LocalResponderV31(builder);
            } else {
                localResp = new LocalResponderDefault(builder);
            }

            localResp.respond(callback);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
