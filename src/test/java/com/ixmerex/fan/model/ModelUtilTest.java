/*
 * Tests ModelUtil's helpers: null-safe text for scores and player names, and epoch-second values
 * on local day boundaries. It also checks the label map built from stat configs, period lists
 * sorted and padded to the regular count, and lookups of statistics and timeouts in a game. Values
 * are built by hand with small helpers rather than read from stored content.
 */
package com.ixmerex.fan.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameStatistics;
import com.ixmerex.fan.model.realm.PeriodStat;
import com.ixmerex.fan.model.realm.StatConfig;
import com.ixmerex.fan.model.realm.StatTuple;
import com.ixmerex.fan.model.realm.StatType;

import io.realm.RealmList;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelUtilTest {

    /**
     * Scores are boxed so a test can leave one null.
     */
    private static PeriodStat period(int order, Integer home, Integer away) {
        PeriodStat period = new PeriodStat();
        period.setOrder(order);
        period.setHomeScore(home);
        period.setAwayScore(away);
        return period;
    }

    private static StatConfig statConfig(String attribute, String label) {
        StatConfig config = new StatConfig();
        config.setAttribute(attribute);
        config.setDisplayName(label);
        return config;
    }

    @Test
    public void nullSafeTextForScoresAndNames() {
        // The cast picks the String overload; the others take a number and a flag.
        assertEquals("", ModelUtil.valueOf((String) null));
        assertEquals("", ModelUtil.valueOf(null, false));     // a live score not yet known shows blank
        // With the flag true a missing score shows as "0" instead of blank.
        assertEquals("0", ModelUtil.valueOf(null, true));
        assertEquals("3", ModelUtil.valueOf(3, false));
        assertEquals("12 Jones", ModelUtil.getPlayerDisplayName("12", "Jones"));
        // An empty number gives the last name alone, without a leading space.
        assertEquals("Jones", ModelUtil.getPlayerDisplayName("", "Jones"));
    }

    @Test
    public void epochsAreSecondsOnLocalDayBoundaries() {
        // Values here are seconds, which epochToMillis converts for Calendar.
        long midnight = ModelUtil.todayAtMidnightEpoch();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ModelUtil.epochToMillis(midnight));
        // The sum is zero only when hour, minute and second are all zero, since none can be
        // negative.
        assertEquals(0, day.get(Calendar.HOUR_OF_DAY) + day.get(Calendar.MINUTE) + day.get(Calendar.SECOND));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR));

        long endOfToday = ModelUtil.dayOffsetFromTodayAt1159pm(0);
        // The end of today is one second before tomorrow's midnight.
        assertEquals(ModelUtil.dayOffsetFromTodayAtMidnightEpoch(1) - 1, endOfToday);
        // One hour after today's midnight, the next midnight is tomorrow's.
        assertEquals(ModelUtil.dayOffsetFromTodayAtMidnightEpoch(1), ModelUtil.midnightAfterEpoch(midnight + 3600));
        // One second before today's midnight, the next midnight is today's.
        assertEquals(midnight, ModelUtil.midnightAfterEpoch(midnight - 1));
    }

    @Test
    public void statConfigsMapKeepsTheConfiguredOrderUnlessAlreadyFilled() {
        List<StatConfig> configs = Arrays.asList(statConfig("rushingYards", "RUSH"),
                statConfig("passingYards", "PASS"), statConfig("points", "PTS"));
        Map<String, String> map = ModelUtil.getStatConfigsMap(null, configs);
        // The keys keep the list's order: rushing, passing, points.
        assertEquals(Arrays.asList("rushingYards", "passingYards", "points"), Arrays.asList(map.keySet().toArray()));
        assertEquals("PASS", map.get("passingYards"));

        Map<String, String> filled = Collections.singletonMap("a", "A");
        // A map that is passed in is returned as the same instance, and the configs are ignored.
        assertSame(filled, ModelUtil.getStatConfigsMap(filled, configs));
        // With no map and no configs the result is an empty map, not null.
        assertEquals(0, ModelUtil.getStatConfigsMap(null, null).size());
    }

    @Test
    public void periodsAreOrderedAndPaddedToTheRegularNumber() {
        List<PeriodStat> played = Arrays.asList(period(2, 7, 3), period(1, 14, 0));
        // Periods 2 and 1 are given in that order, with a regular count of 4.
        List<PeriodStat> periods = ModelUtil.getRefactoredPeriodStats(played, 4);
        assertEquals(4, periods.size());
        // Sorted by order, so period 1 comes first.
        assertEquals(1, periods.get(0).getOrder());
        // Index 1 is period 2, whose home score is 7.
        assertEquals(Integer.valueOf(7), periods.get(1).getHomeScore());
        // Periods 3 and 4 are added as padding to reach four.
        assertEquals(4, periods.get(3).getOrder());
        assertNull(periods.get(3).getHomeScore());               // not played: shown as "-"
        // Three played periods with a regular count of two: the list is not cut down.
        assertEquals(3, ModelUtil.getRefactoredPeriodStats(Arrays.asList(period(1, 1, 1),
                period(2, 1, 1), period(3, 1, 1)), 2).size());  // overtime kept

        // The current period is the one with the highest order, period 2, even though it is listed
        // first.
        assertEquals(2, ModelUtil.getCurrentPeriodStats(played).getOrder());
    }

    @Test
    public void findsAStatisticByKey() {
        StatTuple yards = new StatTuple();
        yards.setKey("yards");
        yards.setValue("312");
        // The stat's value comes back as the stored string.
        assertEquals("312", ModelUtil.findStat(Collections.singletonList(yards), "yards"));
        assertNull(ModelUtil.findStat(Collections.singletonList(yards), "points"));
        // A null list gives null instead of failing.
        assertNull(ModelUtil.findStat(null, "yards"));
    }

    @Test
    public void timeoutsOfEachSideAndTheNeutralVenueFromTheGame() {
        Game game = new Game();
        // A game without statistics has no timeouts map at all.
        assertNull(ModelUtil.getTimeouts(game));                       // no statistics yet
        assertFalse(ModelUtil.isNeutralVenue(game));                   // neutral not known
        StatTuple taken = new StatTuple();
        taken.setKey("timeouts");
        taken.setValue("2");
        StatTuple garbled = new StatTuple();
        garbled.setKey("timeouts");
        garbled.setValue("n/a");
        GameStatistics statistics = new GameStatistics();
        statistics.setTeam(new RealmList<>());
        statistics.getTeam().add(taken);
        statistics.setOpponent(new RealmList<>());
        statistics.getOpponent().add(garbled);
        game.setGameStatistics(statistics);
        game.setNeutral(true);

        Map<StatType, Integer> timeouts = ModelUtil.getTimeouts(game);
        assertEquals(Integer.valueOf(2), timeouts.get(StatType.TEAM));
        // The opponent's "n/a" is not a number, so only the team's timeouts are in the map.
        assertEquals(1, timeouts.size());                              // the header then shows none
        assertTrue(ModelUtil.isNeutralVenue(game));
    }
}
