/*
 * Checks that opening the account page with a nearly expired token first swaps in a new access
 * token and then loads the page with it. Each test starts the SDK first, and the teardown clears
 * the token and logs out so no sign-in carries into the next test. The test stores the token
 * directly and waits until the WebView has loaded a URL. It then compares the stored token with
 * that URL and fetches the page itself.
 */
package com.belrelia.sdk.ui.activities;

import static com.belrelia.sdk.ui.activities.MyEventsActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.ui.R;
import com.ixmerex.fan.app.AppScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** AXS account page: a token close to its expiry is refreshed before the page opens with it. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    @Before
    public void start() {
        AppScreens.startTicketingSdk();
    }

    @After
    public void signOut() {
        AccessToken.clearTokenAndLogout();
    }

    @Test
    public void anExpiringTokenIsRefreshedForTheAccountPage() throws Exception {
        // Gson builds the token from JSON the way a stored token is read, so only the access and
        // refresh values are set.
        AccessToken expiring = ResourceManager.getInstance().getGsonInstance().fromJson(
                "{\"access_token\":\"axs-token-7001\",\"refresh_token\":\"axs-refresh-7001\"}", AccessToken.class);
        // A lifetime of 60 is what the activity must treat as close to expiry, given the
        // assertions that follow.
        expiring.setExpiresIn(60);
        AccessToken.setCurrentAccessToken(expiring);

        // the intent of the linked-accounts row
        AccountInfoActivity activity = Robolectric.buildActivity(AccountInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity.class)).setup().get();
        WebView page = activity.findViewById(R.id.accountInfoView);
        // await idles the main looper while it polls, so the refresh reply and the page load can
        // both run before the URL is read.
        await(() -> shadowOf(page).getLastLoadedUrl() != null);

        String token = AccessToken.getCurrentAccessToken().getAccessToken();
        // A new access token with the same refresh token shows that a refresh happened, not a new
        // sign-in.
        assertNotEquals("axs-token-7001", token);
        assertEquals("axs-refresh-7001", AccessToken.getCurrentAccessToken().getRefreshToken());
        String url = shadowOf(page).getLastLoadedUrl();
        // The trailing ampersand makes sure the whole refreshed token is the parameter value and
        // that more parameters follow it.
        assertTrue(url, url.contains("auth/client/account?access_token=" + token + "&"));
        // Reading the URL shows the server accepts the refreshed token and answers with the
        // expected user's page.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Alex Rivera"));
    }
}
