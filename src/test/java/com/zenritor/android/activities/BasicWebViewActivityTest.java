package com.zenritor.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.zenritor.android.DoorPages;
import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.androidexperiencesdk.R;
import com.zenritor.android.model.ExpappConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BasicWebViewActivityTest {

    /**
     * Each test instance starts its own server; url builds addresses on it for both the base URL
     * and the deep links.
     */
    private final StandInServer server = StandInServer.start();

    /**
     * Runs before each test so the SDK's base URL is on this instance's server when the activity
     * is built.
     */
    @Before
    public void configure() {
        ExpappConfig config = new ExpappConfig("toad", "42", "Fan", "fanApp");
        config.setBaseUrl(server.url("exp/"));
        ExperienceSDK.sharedExperienceSDK(config);
    }

    private ShadowWebView open(String url) {
        // The target is passed through Uri.encode so its :, /, ? and = stay inside the single url
        // parameter instead of being read as the deep link's own syntax.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fanapp://experience?url=" + Uri.encode(url)));
        BasicWebViewActivity screen = Robolectric.buildActivity(BasicWebViewActivity.class, link).setup().get();
        return shadowOf(DoorPages.webViewOf(screen));
    }

    @Test
    public void deepLink_loadsTheDoorItNames() throws Exception {
        String door = server.url("passes/select?partner=ACME");

        ShadowWebView web = open(door);

        // The target, including its partner=ACME query, is loaded exactly as given.
        assertEquals(door, web.getLastLoadedUrl());
        // The expected header holds the first ExpappConfig argument, toad.
        assertEquals("https://toad.fanhub.example", web.getLastAdditionalHttpHeaders().get("X-EXP-APP-URL"));
        assertTrue(DoorPages.fetch(door, web.getLastAdditionalHttpHeaders()).contains("<p id=\"detail\">select</p>"));
    }

    @Test
    public void deepLink_toAnotherHost_loadsTheDefaultPageInstead() throws Exception {
        // The fallback is read from the resource rather than written out, so this test still holds
        // if the resource changes.
        String defaultPage = RuntimeEnvironment.getApplication().getString(R.string.experience_url);

        assertEquals(defaultPage, open("https://elsewhere.example/passes").getLastLoadedUrl());
        assertEquals("https://m.fanportal.example/passes", open("https://m.fanportal.example/passes").getLastLoadedUrl());
        // open("") is used only for its headers, which are fetched against the default page.
        assertTrue(DoorPages.fetch(defaultPage, open("").getLastAdditionalHttpHeaders()).contains("<h1>Events</h1>"));
    }
}
