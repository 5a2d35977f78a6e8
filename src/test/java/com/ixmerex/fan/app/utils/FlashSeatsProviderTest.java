/*
 * Tests FlashSeatsProvider, which serves the ticket SDK's AXSContentProvider URIs under the app's
 * own authority. Inserting a ticket id that is already stored replaces that row, and queries come
 * back in descending id order. Bulk insert, update with a selection and delete work as well. The
 * stored database is cleared when a provider is created while the "deleted_axs_database"
 * preference is false, and kept when it is true. Before each test a client is acquired so
 * Robolectric installs the manifest's provider.
 */
package com.ixmerex.fan.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.belrelia.sdk.core.database.AXSTicketDB;
import com.belrelia.sdk.core.database.FlashSeatsOrderDB;
import com.belrelia.sdk.core.database.provider.AXSContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashSeatsProviderTest {

    /**
     * Must match the authority built into TICKET_URI, which the first test checks.
     */
    private static final String AUTHORITY = "com.ixmerex.fan.app.axsprovider";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    @Before
    public void startProvider() {
        // the platform installs the manifest's providers at start; Robolectric does it on first use
        resolver.acquireContentProviderClient(AUTHORITY).close();
    }

    /**
     * Only the id and seat-section columns are filled; the rest of the row is left to the
     * provider.
     */
    private static ContentValues ticket(String id, String section) {
        ContentValues values = new ContentValues();
        values.put(AXSTicketDB.KEY_TICKET_ID, id);
        values.put(AXSTicketDB.KEY_TICKET_SEAT_SECTION, section);
        return values;
    }

    /**
     * The cursor is closed by try-with-resources; the helper expects query to return a cursor.
     */
    private int count(android.net.Uri uri, String where, String... args) {
        try (Cursor cursor = resolver.query(uri, null, where, args, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void insertsUpdatesAndQueriesRowsThroughTheDeclaredAuthority() {
        assertTrue(AXSContentProvider.TICKET_URI.toString().startsWith("content://" + AUTHORITY + "/"));

        resolver.insert(AXSContentProvider.TICKET_URI, ticket("t1", "101"));
        resolver.insert(AXSContentProvider.TICKET_URI, ticket("t2", "102"));
        // Still two rows afterwards: the row of t1 now has section "205".
        resolver.insert(AXSContentProvider.TICKET_URI, ticket("t1", "205"));   // same key: updated in place

        try (Cursor cursor = resolver.query(AXSContentProvider.TICKET_URI, null, null, null, null)) {
            assertEquals(2, cursor.getCount());
            // Descending by id puts t2 before t1, so the second row is the replaced t1 with
            // section "205".
            cursor.moveToFirst();   // default order: ticket_id DESC
            assertEquals("t2", cursor.getString(cursor.getColumnIndexOrThrow(AXSTicketDB.KEY_TICKET_ID)));
            cursor.moveToNext();
            assertEquals("205", cursor.getString(cursor.getColumnIndexOrThrow(AXSTicketDB.KEY_TICKET_SEAT_SECTION)));
        }

        ContentValues order = new ContentValues();
        order.put(FlashSeatsOrderDB.KEY_ORDER_ID, 7L);
        // bulkInsert reports how many rows it stored, here the one order.
        assertEquals(1, resolver.bulkInsert(AXSContentProvider.FLASHSEATS_ORDER_URI, new ContentValues[]{order}));
        assertEquals(1, count(AXSContentProvider.FLASHSEATS_ORDER_URI, null));

        // Deleting by id leaves only t2.
        resolver.delete(AXSContentProvider.TICKET_URI, AXSTicketDB.KEY_TICKET_ID + "=?", new String[]{"t1"});
        assertEquals(1, count(AXSContentProvider.TICKET_URI, null));
    }

    @Test
    public void anUpdateChangesTheMatchingRowsAndKeepsThem() {
        resolver.insert(AXSContentProvider.TICKET_URI, ticket("t1", "101"));
        ContentValues section = new ContentValues();
        section.put(AXSTicketDB.KEY_TICKET_SEAT_SECTION, "205");

        // update returns the number of rows it changed, which is the one row with id t1.
        assertEquals(1, resolver.update(AXSContentProvider.TICKET_URI, section, AXSTicketDB.KEY_TICKET_ID + "=?", new String[]{"t1"}));
        assertEquals(1, count(AXSContentProvider.TICKET_URI, AXSTicketDB.KEY_TICKET_SEAT_SECTION + "=?", "205"));
    }

    @Test
    public void deletesTheOldDatabaseOnlyOnce() {
        // The provider's first start has already set the flag to true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("deleted_axs_database", false));
        resolver.insert(AXSContentProvider.TICKET_URI, ticket("t1", "101"));

        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        // A second provider created with the same authority stands for a later app start.
        Robolectric.buildContentProvider(FlashSeatsProvider.class).create(info);
        assertEquals("a later start keeps the data", 1, count(AXSContentProvider.TICKET_URI, null));

        // With the flag false again, the next start clears the tables, so the count drops to zero.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("deleted_axs_database", false).commit();
        Robolectric.buildContentProvider(FlashSeatsProvider.class).create(info);
        assertEquals(0, count(AXSContentProvider.TICKET_URI, null));
    }
}
