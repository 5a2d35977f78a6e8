/*
 * Opens SchemaHandlingActivity with view intents for game links and checks what it starts next. A
 * link to a stored game must start EventDetailActivity, and a link to an unknown game must start
 * no activity.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ixmerex.fan.app.AppScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game's deep link opens its detail when the game is stored, and nothing when it isn't. */
@RunWith(RobolectricTestRunner.class)
public class SchemaHandlingActivityTest {

    /**
     * Builds a fresh activity for each link and returns the next activity it started, or null when
     * it started none, which the unknown-link assertion relies on.
     */
    private static Intent opened(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        SchemaHandlingActivity activity = Robolectric.buildActivity(SchemaHandlingActivity.class, view).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aStoredGamesLinkOpensItsDetailAndAnUnknownOneOpensNothing() throws InterruptedException {
        // The events content must be loaded first, since "game-1" has to be stored for the first
        // link to resolve.
        AppScreens.loadContent("school configuration", "events");

        Intent detail = opened("fanapp://game/game-1");
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNull(opened("fanapp://game/no-such-game"));
    }
}
