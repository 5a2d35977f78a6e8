package com.zenritor.android.utils;

import static org.junit.Assert.assertTrue;

import com.zenritor.android.DoorPages;
import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The SSO headers that a door is opened with. The server nonce is fetched here as
 * ExpSecurityUtils.getServerNonce would: its SecurityCallTask can't build Apache HttpClient 4.5 under
 * Robolectric, whose android-all holds the platform's older org.apache.http.conn.ssl classes.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpSecurityUtilsTest {

    private final StandInServer server = StandInServer.start();

    @After
    public void clearKey() {
        ExperienceSDK.setSsoSigningKey("");
    }

    @Test
    public void ssoHeaders_signTheFanWithTheServersNonce() throws Exception {
        ExpappConfig config = new ExpappConfig("toad", "42", "Fan", "fanApp");
        config.setBaseUrl(server.url("exp/"));
        ExperienceSDK.sharedExperienceSDK(config);
        ExperienceSDK.setSsoSigningKey("stand-in-sso-signing-key");
        UserInfo fan = new UserInfo();
        fan.setEmail("Casey@example.com");
        fan.setUserAccountId("fan-77");
        Map<String, String> nonceHeaders = new HashMap<>();
        nonceHeaders.put("X-EXP-EMAIL", fan.getEmail());
        nonceHeaders.put("X-EXP-EXTERNAL-FAN-ID", fan.getUserAccountId());
        fan.setNonce(new JSONObject(DoorPages.fetch(server.url("exp/login/nonce"), nonceHeaders)).getString("nonce"));

        assertTrue(DoorPages.fetch(server.url("login"), ExpRequestUtil.buildHeaders(fan))
                .contains("Signed in: Casey@example.com"));
    }
}
