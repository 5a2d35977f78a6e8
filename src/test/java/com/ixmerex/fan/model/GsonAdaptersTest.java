/*
 * Tests the lenient number adapters and the Realm list adapters on a Gson built as the data and
 * endpoint services build theirs. Quoted numbers, a float written for an integer and an exponent
 * written for a long are all read. Blank or non-numeric text leaves the field unset instead of
 * failing the whole object. JSON arrays of numbers or strings become RealmLists of wrapper
 * objects, and a string list serialises back as a plain array.
 */
package com.ixmerex.fan.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixmerex.fan.model.realm.BaseballGameState;
import com.ixmerex.fan.model.realm.RealmInteger;
import com.ixmerex.fan.model.realm.RealmString;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.realm.Team;

import io.realm.RealmList;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The adapters as DataService and EndpointService register them on their Gson. */
@RunWith(RobolectricTestRunner.class)
public class GsonAdaptersTest {

    /**
     * Each adapter is registered for both the primitive and the boxed type, because Gson looks
     * adapters up by exact type.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(int.class, new IntTypeAdapter())
            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
            .registerTypeAdapter(double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(long.class, new LongTypeAdapter())
            .registerTypeAdapter(Long.class, new LongTypeAdapter())
            .registerTypeAdapter(new TypeToken<RealmList<RealmInteger>>() {}.getType(), new RealmIntegerListAdapter())
            .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(), new RealmStringListAdapter())
            .create();

    @Test
    public void numbersAreReadLenientlyFromTextAndBlanks() {
        // Quoted integers, 7.0 for an int, blanks, "n/a" and 1.6E9 for a long, all in one object.
        Team team = gson.fromJson("{\"id\": \"t1\", \"displayOrder\": \"3\", \"totalWins\": 7.0,"
                + " \"totalLosses\": \"\", \"totalTies\": \"\", \"conferenceWins\": \"2\","
                + " \"conferenceLosses\": \"n/a\", \"_ts\": \"1600000000\", \"_expirationTs\": 1.6E9}", Team.class);
        assertEquals("t1", team.getId());
        assertEquals(3, team.getDisplayOrder());
        assertEquals(7, team.getTotalWins());
        assertEquals(0, team.getTotalLosses());          // blank: the primitive keeps its default
        // A blank for a boxed field reads as null, where the primitive field above keeps 0.
        assertNull(team.getTotalTies());
        assertEquals(Integer.valueOf(2), team.getConferenceWins());
        assertNull(team.getConferenceLosses());          // not a number: left unset, the team still reads
        // The quoted "1600000000" and the number 1.6E9 both read as the same long.
        assertEquals(1600000000L, team.get_ts());
        assertEquals(1600000000L, team.get_expirationTs());
    }

    @Test
    public void numberAndTextListsBecomeRealmLists() {
        // The list mixes a number with a quoted number, and both become integers.
        BaseballGameState state = gson.fromJson("{\"balls\": \"2\", \"occupiedBases\": [1, \"3\"]}",
                BaseballGameState.class);
        assertEquals(Integer.valueOf(2), state.getBalls());
        assertEquals(Arrays.asList(1, 3), ModelUtil.toList(state.getOccupiedBases()));

        RewardsConfiguration config = gson.fromJson("{\"restrictedEmailSuffixes\": [\"edu\", \"org\"]}",
                RewardsConfiguration.class);
        assertEquals("org", config.getRestrictedEmailSuffixes().get(1).getValue());
        // Serialising the RealmString list gives back the plain JSON array of its values.
        assertEquals("[\"edu\",\"org\"]", gson.toJson(config.getRestrictedEmailSuffixes(),
                new TypeToken<RealmList<RealmString>>() {}.getType()));
    }
}
