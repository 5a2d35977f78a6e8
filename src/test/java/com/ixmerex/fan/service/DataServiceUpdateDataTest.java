/*
 * Feeds DataService.updateData a JSON array of typed records and checks three effects in order.
 * The records are stored at once and can be read through fetchTeam and fetchGame. The version
 * string becomes the last fetched timestamp. Only after the given delay does the main looper run
 * the callback and then send the DATALOAD_UPDATE broadcast with UPDATED set to true.
 */
package com.ixmerex.fan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.ixmerex.fan.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A versioned data bundle: its records are stored, its version becomes the last fetch time, listeners hear of it. */
@RunWith(RobolectricTestRunner.class)
public class DataServiceUpdateDataTest {

    @Test
    public void storesTheRecordsRecordsTheFetchTimeAndAnnouncesTheUpdateAfterTheDelay() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        // Puts each broadcast in the same list as the callback, so their order can be checked.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add("broadcast " + intent.getBooleanExtra(DataService.UPDATED, false));
            }
        }, new IntentFilter(DataService.DATALOAD_UPDATE));

        // The array mixes two known record types with an unknown one, and the unknown one doesn't
        // stop the others from being stored. The final 500 is the delay that the looper later has
        // to cover.
        App.dataService().updateData(JsonParser.parseString("["
                + "{\"type\": \"TEAM\", \"id\": \"team-1\", \"name\": \"Football\", \"sport\": \"mens_football\"},"
                + "{\"type\": \"NO_SUCH_TYPE\", \"id\": \"x\"},"
                + "{\"type\": \"EVENT\", \"id\": \"game-1\", \"name\": \"Tigers vs. Hawks\", \"teamId\": \"team-1\", \"epoch\": 1766174400}"
                + "]").getAsJsonArray(), "1765432100", () -> heard.add("callback"), 500);

        assertEquals("Football", App.dataService().fetchTeam("team-1").getName());
        assertEquals("Tigers vs. Hawks", App.dataService().fetchGame("game-1").getName());
        assertEquals(1765432100L, App.dataService().getLastFetchedTimestamp());
        // Nothing has been heard yet: storing happens at once, but both announcements wait on the
        // main looper.
        assertTrue(heard.isEmpty());

        // Moving the looper's clock on by exactly the delay releases them, the callback before the
        // broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("callback", "broadcast true"), heard);
    }
}
