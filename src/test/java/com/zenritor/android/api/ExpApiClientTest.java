/*
 * Checks ExpApiClient's event calls against the test server. getEventInfos returns one
 * EventInfoResponse per requested id, with both a user section and a product section.
 * getEventUserInfos and getEventProductInfos each fill only their own section. A list holding an
 * unknown event id makes the whole call throw ExperienceException. Before each test the SDK is
 * configured with an API key and an API base URL on a fresh server.
 */
package com.zenritor.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.exception.ExperienceException;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.model.api.EventInfoResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExpApiClientTest {

    /**
     * Shared by the tests; configure sets its account id before each one.
     */
    private final UserInfo fan = new UserInfo();

    @Before
    public void configure() {
        ExpappConfig config = new ExpappConfig("toad", "42", "Fan", "fanApp");
        // The API key and the API base URL are both set on the config before the SDK is created
        // from it.
        config.initApi("stand-in-api-key");
        config.setBaseApiUrl(StandInServer.start().url("exp/v1/"));
        ExperienceSDK.sharedExperienceSDK(config);
        fan.setUserAccountId("fan-77");
    }

    @Test
    public void getEventInfos_readsTheFansEventsFromTheServer() throws Exception {
        List<EventInfoResponse> infos = ExperienceSDK.getExpApiClient()
                .getEventInfos(Arrays.asList("ev-1001", "ev-1002"), TicketSystem.TICKETMASTER, fan);

        // Index 0 is ev-1001: the single-event calls in the next test also answer game-501 for
        // that id.
        assertEquals(2, infos.size());
        assertEquals("game-501", infos.get(0).getGameId());
        // Seat upgrades differ between the two events, so a swapped order would fail here.
        assertTrue(infos.get(0).getUserInfoResponse().hasSeatUpgrades());
        assertTrue(infos.get(0).getUserInfoResponse().hasModified());
        assertFalse(infos.get(1).getUserInfoResponse().hasSeatUpgrades());
        // The window's toString prints its open and close times through Date.toString, so the
        // expected text is built from the same millisecond values and matches in any time zone.
        assertEquals("Open: " + new Date(1767225600000L) + " Close: " + new Date(1767488400000L),
                infos.get(0).getProductInfosResponse().getUpgrades().toString());
        // A window with no times prints null for both instead of failing.
        assertEquals("Open: null Close: null", infos.get(0).getProductInfosResponse().getNotGoing().toString());
    }

    @Test
    public void userAndProductInfos_answerTheirOwnSectionOnly() throws Exception {
        List<String> event = Collections.singletonList("ev-1001");
        ExpApiClient client = ExperienceSDK.getExpApiClient();

        EventInfoResponse user = client.getEventUserInfos(event, TicketSystem.TICKETMASTER, fan).get(0);
        EventInfoResponse products = client.getEventProductInfos(event, TicketSystem.TICKETMASTER, fan).get(0);

        // The user-only call leaves the product section null; the product-only call leaves the
        // user section null but still carries the game id.
        assertNull(user.getProductInfosResponse());
        assertTrue(user.getUserInfoResponse().hasSeatUpgrades());
        assertNull(products.getUserInfoResponse());
        assertEquals("game-501", products.getGameId());
    }

    @Test
    public void unknownEvent_failsWithExperienceException() {
        try {
            // ev-1001 is known and ev-9999 is not; the single unknown id makes the call throw, so
            // no partial list is returned.
            ExperienceSDK.getExpApiClient().getEventInfos(Arrays.asList("ev-1001", "ev-9999"), TicketSystem.TICKETMASTER, fan);
            fail("no error for an unknown event");
        } catch (ExperienceException expected) {
            // Only the message is checked, so the exception's cause is not constrained.
            assertEquals("Experience Api call failed", expected.getMessage());
        }
    }
}
