/*
 * Walks from the main menu into the settings, links an account through the sign-in web page, and
 * opens the account page with that account's token. Each test starts signed out, so the settings
 * first show one row that asks to link an account. Sign-in is finished by posting the credentials
 * through SignInActivityTest.submit and handing the redirect to the web view's client, as a
 * browser would after the form posts. Afterwards, the same settings list shows the account, and
 * its row opens the account page.
 */
package com.belrelia.sdk.ui.activities;

import static com.belrelia.sdk.ui.activities.MyEventsActivityTest.await;
import static com.belrelia.sdk.ui.activities.MyEventsActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.login.OAuthWebView;
import com.belrelia.sdk.ui.activities.login.SignInActivity;
import com.belrelia.sdk.ui.activities.login.SignInActivityTest;
import com.ixmerex.fan.app.AppScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The SDK's main menu leads to the settings, whose row links the AXS account and then opens its page with that account. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    @Before
    public void start() {
        AppScreens.startTicketingSdk();
        // Clearing the token puts the settings in the not-linked state whatever earlier tests left
        // behind.
        AccessToken.clearTokenAndLogout();
    }

    @After
    public void signOut() throws Exception {
        SignInActivityTest.forgetSignedInUser();
    }

    /**
     * Idles the looper so pending updates reach the adapter, lays the list out by hand so its rows
     * exist, and returns the visible texts of the first row only.
     */
    private static List<String> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return texts(list.getChildAt(0), new ArrayList<>());
    }

    @Test
    public void theSettingsLinkTheAccountAndOpenItsPage() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.settings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView list = settings.findViewById(android.R.id.list);
        // Before linking, the only text in the first row is the prompt to link an account.
        assertEquals(List.of("Linked account"), rows(list));

        list.getChildAt(0).performClick();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        OAuthWebView web = (OAuthWebView) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        // submit posts the form to the URL the sign-in page loaded; the Location header of the
        // answer is the redirect that carries the sign-in result.
        String redirect = SignInActivityTest.submit(shadowOf(web).getLastLoadedUrl(), "email=guest%40example.com&password=arena-7002")
                .getHeaderField("Location");
        // Handing the redirect to shouldOverrideUrlLoading lets the client pick up the result as
        // it would on a real redirect, which finishes the activity.
        web.getWebViewClient().shouldOverrideUrlLoading(web, redirect);
        await(signIn::isFinishing);
        // linking goes back to the settings, which now show the account
        assertNull(shadowOf(signIn).getNextStartedActivity());
        // The same list, laid out again, now shows the linked account and its email.
        assertEquals(List.of("My account", "guest@example.com"), rows(list));

        list.getChildAt(0).performClick();
        // Tapping the linked row must open the account page and leave the settings running.
        assertFalse(settings.isFinishing());
        // the account page opens with the token of that sign-in
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        WebView page = account.findViewById(R.id.accountInfoView);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The page content must belong to the user who just signed in, which shows that the new
        // token was used.
        assertTrue(new String(new URL(shadowOf(page).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Sam Lee"));
    }
}
