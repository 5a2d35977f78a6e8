/*
 * Checks that TicketmasterService finds a game's ticket link from the game's name, its day and the
 * venue id set on the callback, querying the local server that StandInServer starts. lookUp builds
 * a Game, asks the service for the event id and pumps the main looper until onTicketsUrl is
 * called, then returns that url or null.
 */
package com.ixmerex.fan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixmerex.fan.model.realm.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The ticket link of a team's event, looked up at the ticket seller (here the stand-in server). */
@RunWith(RobolectricTestRunner.class)
public class TicketmasterServiceTest {

    private String lookUp(String name, long epoch) {
        List<String> urls = new ArrayList<>();
        TicketmasterCallback callback = new TicketmasterCallback() {
            @Override
            void onTicketsUrl(String url) {
                // String.valueOf turns a null url into the text "null", so the list still gets an
                // entry. lookUp turns that text back into null at the end.
                urls.add(String.valueOf(url));
            }
        };
        callback.setVenueId("KovZpZA7AAEA");
        Game game = new Game();
        game.setName(name);
        game.setEpoch(epoch);
        TicketmasterService service = new TicketmasterService();
        // The service is built directly here, so its dependencies are injected by hand before any
        // lookup.
        service.injectDependencies();
        service.setEvent(game);
        service.getEventIdFromEventDetails(callback);
        // Waits up to 10 seconds. If no url arrives by then, urls.get(0) fails the test.
        long end = System.currentTimeMillis() + 10_000;
        while (urls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return "null".equals(urls.get(0)) ? null : urls.get(0);
    }

    @Test
    public void findsTheEventOnItsDayAtTheTeamsVenue() {
        StandInServer.start();
        assertEquals("http://127.0.0.1:18080/files/ticketing/tm-1001.html", lookUp("Hawks", 4101364800L));   // 19 Dec 2099
        // The same name 86400 seconds later finds no event that day, so the callback reports null.
        assertNull(lookUp("Hawks", 4101451200L));                                                          // 20 Dec 2099
    }
}
