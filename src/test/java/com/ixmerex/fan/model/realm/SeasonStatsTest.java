/*
 * Checks how Team and Player turn the raw JSON stored through setSelf into maps of season
 * statistics held as strings. Team splits seasonStatistics into a TEAM map and an OPPONENT map
 * keyed by StatType, and reads a JSONObject given through setJson in preference to the raw text.
 * Player reads the flat seasonStats object and keeps the first map it builds, so a later setSelf
 * doesn't change what it returns.
 */
package com.ixmerex.fan.model.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixmerex.fan.model.ModelUtil;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The season statistics that Team and Player read from the raw JSON they keep as "self". */
@RunWith(RobolectricTestRunner.class)
public class SeasonStatsTest {

    @Test
    public void teamReadsOwnAndOpponentStatsFromItsRawJson() throws Exception {
        Team team = new Team();
        // Numbers come out as text: the integer 1000 stays "1000" and 412.5 keeps its fraction.
        // The nested stats object is kept as its JSON text.
        team.setSelf("{\"seasonStatistics\": {"
                + "\"team\": {\"gamesPlayed\": 3, \"rushingYards\": 1000, \"timeOfPossession\": \"30:00\","
                + " \"stats\": {\"firstDowns\": 41}, \"penalties\": null},"
                + "\"opponent\": {\"gamesPlayed\": 3, \"rushingYards\": 412.5}}}");

        Map<StatType, Map<String, String>> stats = team.getSeasonStatsMap();
        Map<String, String> own = stats.get(StatType.TEAM);
        assertEquals("3", own.get("gamesPlayed"));
        assertEquals("1000", own.get("rushingYards"));
        assertEquals("30:00", own.get("timeOfPossession"));
        assertFalse(own.containsKey("penalties"));               // null values are left out
        // the nested stats stay JSON text, which the team screen parses again as its fallback
        assertEquals(41, ModelUtil.getJson(null, own.get("stats")).getInt("firstDowns"));
        assertEquals("412.5", stats.get(StatType.OPPONENT).get("rushingYards"));
    }

    @Test
    public void teamWithoutStatsGetsAnEmptyMapAndTheParsedJsonWins() throws Exception {
        // A team with no self at all gives an empty map, not null.
        assertTrue(new Team().getSeasonStatsMap().isEmpty());

        Team team = new Team();
        team.setSelf("{\"seasonStatistics\": {\"team\": {\"points\": 1}}}");   // no opponent side
        assertEquals("1", team.getSeasonStatsMap().get(StatType.TEAM).get("points"));
        // A side missing from the JSON gets no entry, so callers must expect the OPPONENT key to
        // be absent.
        assertFalse(team.getSeasonStatsMap().containsKey(StatType.OPPONENT));

        Team parsed = new Team();
        parsed.setSelf("not json");
        // The raw text can't be parsed, so the value 7 can only have come from the JSONObject
        // given to setJson.
        parsed.setJson(new JSONObject("{\"seasonStatistics\": {\"team\": {\"points\": 7}, \"opponent\": {}}}"));
        assertEquals("7", parsed.getSeasonStatsMap().get(StatType.TEAM).get("points"));
    }

    @Test
    public void playerReadsSeasonStatsAndCachesThem() {
        Player player = new Player();
        player.setSelf("{\"seasonStats\": {\"gamesPlayed\": 10, \"points\": 23, \"fieldGoalPct\": 0.5}}");
        Map<String, String> stats = player.getSeasonStatMap();
        assertEquals("10", stats.get("gamesPlayed"));
        assertEquals("0.5", stats.get("fieldGoalPct"));

        // The map was built from the first JSON, so points stays 23 even though self now holds 99.
        player.setSelf("{\"seasonStats\": {\"points\": 99}}");
        assertEquals("23", player.getSeasonStatMap().get("points"));

        Player withoutStats = new Player();
        // JSON without a seasonStats key gives an empty map rather than null.
        withoutStats.setSelf("{\"name\": \"x\"}");
        assertTrue(withoutStats.getSeasonStatMap().isEmpty());
    }
}
