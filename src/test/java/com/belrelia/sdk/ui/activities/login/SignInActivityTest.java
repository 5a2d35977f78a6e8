/*
 * Tests SignInActivity against the sign-in page that its OAuthWebView loads. submit() fetches the
 * page, pulls out its form's action and posts the fields itself. The resulting redirect is then
 * fed to the view's WebViewClient, as the WebView would feed it. A wrong password keeps the user
 * on the page. The right one redirects to the callback, after which the token and email are stored
 * and the screen that asked for sign-in is started. Each test signs out before it starts, and
 * forgetSignedInUser() clears the token and the cached UserPreference afterwards.
 */
package com.belrelia.sdk.ui.activities.login;

import static com.belrelia.sdk.ui.activities.MyEventsActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.ui.activities.MyEventsActivity;
import com.ixmerex.fan.app.AppScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** AXS account: signing in on the sign-in page, which OAuthWebView shows and leaves at the callback. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Before
    public void start() {
        AppScreens.startTicketingSdk();
        // Signing out here as well as after each test means a test begins signed out even if an
        // earlier test left a token behind.
        AccessToken.clearTokenAndLogout();
    }

    @After
    public void signOut() throws Exception {
        forgetSignedInUser();
    }

    /** Signs out and drops the SDK's cached user details, which it keeps process-wide and has no call to reset. */
    public static void forgetSignedInUser() throws Exception {
        AccessToken.clearTokenAndLogout();
        // The private static field is reached by name, so renaming it in UserPreference turns
        // every tear-down into a NoSuchFieldException.
        java.lang.reflect.Field preferences = UserPreference.class.getDeclaredField("sharedInstance");
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    /** Posts the page's form as the WebView would; the answer's connection, redirects not followed. */
    public static HttpURLConnection submit(String pageUrl, String fields) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(pageUrl).openConnection();
        // The pattern only matches a form tag written with method before action, in double quotes;
        // any other markup leaves find() false and fails the assertion.
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"")
                .matcher(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(action.find());
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(pageUrl), action.group(1)).openConnection();
        // Redirects are not followed so that the 302 and its Location header stay visible to the
        // caller, which passes the callback to the WebViewClient itself.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The fields must arrive already URL-encoded, as with %40 for the @ in the email, because
        // they are written out byte for byte.
        try (OutputStream out = post.getOutputStream()) {
            out.write(fields.getBytes(StandardCharsets.UTF_8));
        }
        return post;
    }

    @Test
    public void signingInOnThePageOpensTheScreenThatAskedForIt() throws Exception {
        // the events screen sends a user who isn't signed in here
        MyEventsActivity events = Robolectric.buildActivity(MyEventsActivity.class).setup().get();
        // Reusing the intent that MyEventsActivity started is what tells SignInActivity which
        // screen to open once sign-in succeeds.
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, shadowOf(events).getNextStartedActivity()).setup().get();
        OAuthWebView web = (OAuthWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String page = shadowOf(web).getLastLoadedUrl();

        // A wrong password comes back as the page again, with status 200 and an error text and no
        // redirect to the callback, so the activity stays open.
        HttpURLConnection wrong = submit(page, "email=fan%40example.com&password=wrong");
        assertEquals(200, wrong.getResponseCode());
        assertTrue(new String(wrong.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("The email address or password is not right."));
        assertFalse(activity.isFinishing());

        HttpURLConnection right = submit(page, "email=fan%40example.com&password=arena-7001");
        assertEquals(302, right.getResponseCode());
        // The Location header is the callback address; true means the client handles that load
        // itself rather than letting the WebView follow it.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, right.getHeaderField("Location")));
        await(activity::isFinishing);

        assertEquals("axs-token-7001", AccessToken.getCurrentAccessToken().getAccessToken());
        assertEquals("fan@example.com", UserPreference.getInstance().getEmail());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyEventsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningOnThePageLeavesTheUserSignedOut() throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        OAuthWebView web = (OAuthWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // the page comes back to the callback with an error and no token
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.tickets.example/id-redirect?error=access_denied"));
        assertFalse(activity.isFinishing());
        assertFalse(UserPreference.getInstance().isUserLoggedIn());
    }
}
