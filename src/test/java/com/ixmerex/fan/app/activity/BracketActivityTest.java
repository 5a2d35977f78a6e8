package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixmerex.fan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tournament bracket, opened as its home card and push open it: the page for the app, whose app links re-enter the app. */
@RunWith(RobolectricTestRunner.class)
public class BracketActivityTest {

    @Test
    public void theBracketLoadsTheAppsTournamentPageAndItsAppLinksReenterTheApp() {
        BracketActivity bracket = Robolectric.buildActivity(BracketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BracketActivity.class)).setup().get();
        WebView page = bracket.findViewById(R.id.webView);
        // Robolectric's web view loads nothing: the address handed to it is what the bracket shows
        assertEquals("https://assets-prod.sportsapp.example/tournament/FANAPP/index.html", shadowOf(page).getLastLoadedUrl());

        WebViewClient links = shadowOf(page).getWebViewClient();
        assertFalse(links.shouldOverrideUrlLoading(page, "https://assets-prod.sportsapp.example/tournament/FANAPP/final.html"));
        assertEquals(null, shadowOf(bracket).getNextStartedActivity());
        assertTrue(links.shouldOverrideUrlLoading(page, "fanapp://game/game-1"));
        Intent app = shadowOf(bracket).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("fanapp://game/game-1", app.getDataString());
    }
}
