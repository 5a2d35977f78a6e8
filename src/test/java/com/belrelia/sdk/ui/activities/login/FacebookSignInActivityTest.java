/*
 * Drives FacebookSignInActivity under Robolectric. It checks that the activity loads the OAuth
 * dialog, then hands the view's WebViewClient the redirect address with an access token in its
 * fragment. It waits for the activity to finish and expects RESULT_OK, the token, and the user's
 * Facebook id as result extras. start() runs the SDK start-up before each test, before the
 * activity or FacebookManager is used.
 */
package com.belrelia.sdk.ui.activities.login;

import static com.belrelia.sdk.ui.activities.MyEventsActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belrelia.sdk.core.managers.FacebookManager;
import com.belrelia.sdk.ui.R;
import com.ixmerex.fan.app.AppScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Facebook sign-in: the dialog's token, and the user's Facebook id from the Graph API. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInActivityTest {

    @Before
    public void start() {
        AppScreens.startTicketingSdk();
    }

    @Test
    public void theDialogsTokenGivesTheUsersFacebookId() throws Exception {
        FacebookSignInActivity activity = Robolectric.buildActivity(FacebookSignInActivity.class,
                FacebookSignInActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        OAuthWebView web = activity.findViewById(R.id.web_view);
        // Only the prefix is compared, so the query's client id, scopes and redirect parameters
        // can change without breaking the test.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.facebook.com/v2.9/dialog/oauth?"));

        // the dialog, once the user allows the app, goes to the redirect address with the token
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, FacebookManager.getInstance().getFacebookRedirectUrl()
                + "#access_token=fb-token-7001&granted_scopes=public_profile,email&expires_in=5183999"));
        // The result is read only once await has seen the activity finishing, because the result
        // code and extras may not be set before then.
        await(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("fb-token-7001", shadow.getResultIntent().getStringExtra(FacebookSignInActivity.RESULT_EXTRA_TOKEN));
        // The redirect carries only the token, the scopes and the expiry, so this id is a second
        // value the activity obtained rather than one parsed from the address.
        assertEquals("10007001", shadow.getResultIntent().getStringExtra(FacebookSignInActivity.RESULT_EXTRA_USER_ID));
    }
}
