/*
 * Tests two model classes without any screen. row builds an EventPlayerStats with a name, a number
 * and ordered stat values. The first test checks the equality that List.contains relies on: name
 * and number decide it, while stat values do not. The second test sends a list of
 * EventPlayerStatsHolder through Parceler and a real Parcel, then checks each field, including the
 * column order.
 */
package com.ixmerex.fan.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The player statistics tabs of an event: one row per player, and the tabs survive being parcelled. */
@RunWith(RobolectricTestRunner.class)
public class EventPlayerStatsHolderTest {

    /**
     * The display name is the number, a space, then the name, for example "7 Smith".
     */
    private static EventPlayerStats row(String name, String number, String... values) {
        EventPlayerStats stats = new EventPlayerStats();
        stats.setName(name);
        stats.setNumber(number);
        stats.setDisplayName(number + " " + name);
        stats.getOrderedStats().addAll(Arrays.asList(values));
        return stats;
    }

    @Test
    public void aPlayerMakesOneRowWhateverStatBroughtHim() {
        List<EventPlayerStats> rows = new ArrayList<>();
        rows.add(row("Smith", "7", "2"));
        // the stats tab adds a row per stat tuple, skipping players it already holds
        assertTrue(rows.contains(row("Smith", "7")));
        // A different number alone makes a different row.
        assertFalse(rows.contains(row("Smith", "8")));
        assertFalse(rows.contains(row("Jones", "7")));
    }

    @Test
    public void tabsComeBackFromAParcelWithTheirColumnsInOrder() {
        EventPlayerStatsHolder passing = new EventPlayerStatsHolder();
        passing.setPositionName("Passing");
        // LinkedHashMap keeps insertion order, yds then att then cmp, which the test expects to
        // survive parcelling.
        Map<String, String> columns = new LinkedHashMap<>();
        columns.put("yds", "YDS");
        columns.put("att", "ATT");
        columns.put("cmp", "CMP");
        passing.setStatNames(columns);
        passing.setTotalsDisplay(true);
        passing.setSubstitutionDisplay("flat");
        passing.getPlayerStats().add(row("Smith", "7", "250", "30", "21"));

        Parcel parcel = Parcel.obtain();
        // Parcels.wrap turns the list into a Parcelable that Parceler can unwrap later.
        parcel.writeParcelable(Parcels.wrap(new ArrayList<>(Arrays.asList(passing))), 0);
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0);
        // The test's class loader lets the Parcel find the Parceler wrapper class.
        Parcelable read = parcel.readParcelable(getClass().getClassLoader());
        List<EventPlayerStatsHolder> tabs = Parcels.unwrap(read);
        parcel.recycle();

        EventPlayerStatsHolder tab = tabs.get(0);
        assertEquals("Passing", tab.getPositionName());
        // The key set is copied into a list so its order is compared, not just its contents.
        assertEquals(Arrays.asList("yds", "att", "cmp"), new ArrayList<>(tab.getStatNames().keySet()));
        assertEquals(Arrays.asList("250", "30", "21"), tab.getPlayerStats().get(0).getOrderedStats());
        assertTrue(tab.isTotalsDisplay());
        assertEquals("flat", tab.getSubstitutionDisplay());
    }
}
