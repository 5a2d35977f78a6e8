/*
 * Opens the in-app web page from home's drawer sponsor logo. It checks, in order, the loaded URL
 * and its label, then that the share button starts a chooser around a SEND carrying the URL, then
 * the browser button's VIEW of the URL. Last, it checks the WebViewClient's routing: a web link
 * stays in the page, while a tel: link is handed to an outside activity. request builds a minimal
 * WebResourceRequest so shouldOverrideUrlLoading can be called directly. Each tap is followed by
 * reading the next started activity.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.Map;

/** An in-app web page opened from home (the side menu's sponsor logo): the page, its share menu and its external links. */
@RunWith(ManifestProvidersRunner.class)
public class InternalWebViewTest {

    /**
     * PAGE is both the URL the logo's target loads and the text the screen shows; every URL
     * assertion compares against it.
     */
    private static final String PAGE = "http://127.0.0.1:18080/files/sponsor.html";

    @Test
    public void thePageLoadsAndSharesAndOpensOutsideLinksOutside() throws InterruptedException {
        AppScreens.loadContent("school configuration");
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();   // home asks for the location permission when it has none
        home.findViewById(R.id.logo_drawer_sponsor).performClick();
        // The intent the logo tap started becomes the new activity's intent, so the page receives
        // the URL home put in it.
        InternalWebView page = Robolectric.buildActivity(InternalWebView.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // getLastLoadedUrl reports the most recent loadUrl call, showing that the page asked for
        // PAGE itself.
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(PAGE, ((TextView) page.findViewById(R.id.url)).getText().toString());

        page.findViewById(R.id.share).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real SEND intent in its EXTRA_INTENT extra.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(PAGE, send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(Looper.getMainLooper()).idle();   // the buttons take one tap at a time
        page.findViewById(R.id.to_browser).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // and leaves the buttons (one switch for all) taking taps again
        // The browser intent's data is compared as a parsed Uri, not as a string.
        assertEquals(Uri.parse(PAGE), shadowOf(page).getNextStartedActivity().getData());

        // the page's web links stay in the page; a phone link opens outside
        assertEquals(false, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://www.example.com/")));
        // A true return means the client took the link. It did so by starting the VIEW activity
        // read next.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("tel:+15555550100")));
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals(Uri.parse("tel:+15555550100"), call.getData());
    }

    /**
     * The request is fixed to a main-frame GET with a gesture, no redirect and no headers, so the
     * two calls above differ only by URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
