/*
 * Checks that ExpRequestUtil.buildHeaders produces headers the server's login page accepts. The
 * fan has an email and account id, and a nonce from ExpSecurityUtils.getServerNonce, with an SSO
 * signing key set. The login page must then greet that fan by email.
 */
package com.zenritor.android.utils;

import static org.junit.Assert.assertTrue;

import com.zenritor.android.DoorPages;
import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The SSO headers that a door is opened with, signed with the nonce that the server issued. */
@RunWith(RobolectricTestRunner.class)
public class ExpSecurityUtilsTest {

    private final StandInServer server = StandInServer.start();

    @After
    public void clearKey() {
        // The signing key is set through a static setter, so it is overwritten after each test
        // rather than left for later tests in the same process.
        ExperienceSDK.setSsoSigningKey("");
    }

    @Test
    public void ssoHeaders_signTheFanWithTheServersNonce() throws Exception {
        ExpappConfig config = new ExpappConfig("toad", "42", "Fan", "fanApp");
        config.initApi("stand-in-api-key");
        config.setBaseUrl(server.url("exp/"));
        ExperienceSDK.sharedExperienceSDK(config);
        ExperienceSDK.setSsoSigningKey("stand-in-sso-signing-key");
        UserInfo fan = new UserInfo();
        fan.setEmail("Casey@example.com");
        fan.setUserAccountId("fan-77");
        // The nonce is requested only after the config, key, email and account id are in place,
        // and it is stored on the same fan that buildHeaders signs.
        fan.setNonce(ExpSecurityUtils.getServerNonce(fan));

        assertTrue(DoorPages.fetch(server.url("login"), ExpRequestUtil.buildHeaders(fan))
                .contains("Signed in: Casey@example.com"));
    }
}
