/*
 * Exercises the user session with Robolectric. One test requests a phone code, tries a wrong and
 * then the right code, and checks the cached user and the MQTT topic derived from it; the other
 * stores feedback per topic. The session cache is a singleton, so it is cleared before and after
 * to keep other tests' state out.
 */
package com.tuya.smart.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaFeedbackMag;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaUserSessionTest {

    /**
     * Returns "ok:" plus the user id on success or the error code on failure; null if the callback
     * has not run by the time it returns.
     */
    private static String login(UserAccountService service, String phone, String code) {
        String[] out = new String[1];
        service.loginByPhoneCode("86", phone, code, new ILoginCallback() {
            @Override public void onSuccess(User user) { out[0] = "ok:" + user.getUid(); }
            @Override public void onError(String c, String e) { out[0] = c; }
        });
        return out[0];
    }

    @Test
    public void phoneCodeLoginOpensSessionAndMqttTopic() {
        UserCacheManager.getInstance().clearUser();
        UserAccountService service = new UserAccountService(null, null);
        service.sendPhoneCode("86", "13800000000", new IResultCallback() {
            @Override public void onError(String code, String error) { }
            @Override public void onSuccess() { }
        });
        // The code sent is read back from the business layer's map, keyed by country code followed
        // by phone number.
        String code = AccountBusiness.CODES.get("8613800000000");

        // Prefixing "x" makes the code wrong.
        assertEquals("USER_CODE_ERROR", login(service, "13800000000", "x" + code));
        assertFalse(UserCacheManager.getInstance().isLoggedIn());
        // With no user logged in, the topic path is empty.
        assertEquals("", new MqttUserInfoProvider().getUserTopicPath());

        String result = login(service, "13800000000", code);
        assertTrue(result.startsWith("ok:"));
        assertTrue(UserCacheManager.getInstance().isLoggedIn());
        MqttUserInfoProvider mqtt = new MqttUserInfoProvider();
        // The topic path ends in the user id taken from the login result.
        assertEquals("smart/mb/" + result.substring(3), mqtt.getUserTopicPath());
        assertEquals(UserCacheManager.getInstance().getSid(), mqtt.getSid());
        assertEquals(16, mqtt.getEcodeHash().length());

        UserCacheManager.getInstance().clearUser();
        assertFalse(UserCacheManager.getInstance().isLoggedIn());
    }

    @Test
    public void feedbackIsKeptPerTopic() {
        ITuyaFeedbackMag feedback = TuyaFeedbackImpl.getInstance().getFeedbackMsg("hd1", 2);
        String[] error = new String[1];
        // A blank message is rejected with FEEDBACK_EMPTY and must not be stored.
        feedback.addMsg(" ", "me", new ITuyaDataCallback<FeedbackMsgBean>() {
            @Override public void onSuccess(FeedbackMsgBean result) { }
            @Override public void onError(String code, String msg) { error[0] = code; }
        });
        // A null callback is accepted.
        feedback.addMsg("lamp offline", "me@x", null);
        @SuppressWarnings("unchecked") List<FeedbackMsgBean>[] list = new List[1];
        // A new getFeedbackMsg call for the same id and type sees the message, so the stored list
        // outlives the object that added it.
        TuyaFeedbackImpl.getInstance().getFeedbackMsg("hd1", 2).getMsgList(new ITuyaDataCallback<List<FeedbackMsgBean>>() {
            @Override public void onSuccess(List<FeedbackMsgBean> result) { list[0] = result; }
            @Override public void onError(String code, String msg) { }
        });
        assertEquals("FEEDBACK_EMPTY", error[0]);
        assertEquals(1, list[0].size());
        assertEquals("lamp offline", list[0].get(0).getContent());
    }
}
