/*
 * Defines the SQLite table of tickets: one row per ticket with its listing, seat placement, sell
 * and transfer flags, state and the details of any forwarding. Like the order table, it exposes
 * its name, primary key and default sort through BaseDBObject so shared database code can create,
 * upgrade and query it. getInstance returns the only instance, which is built when the class
 * loads. The column constants, PROJECTION_ALL and DATABASE_CREATE must name the same fifteen
 * columns for queries to find every field.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public class FlashSeatsTicketDB implements BaseDBObject {
    private static FlashSeatsTicketDB instance = new FlashSeatsTicketDB();
    public final String TABLE_NAME = "flashseats_ticket";
    /**
     * This refers to KEY_TICKET_ID before its declaration, which is legal because that field is a
     * static compile-time constant, inlined here as "ticket_id DESC".
     */
    public final String SORT_ORDER_DEFAULT = KEY_TICKET_ID + " DESC";

    public static final String KEY_TICKET_ID    = "ticket_id";
    public static final String KEY_LISTING_ID       = "listing_id";
    /**
     * SQLite has no boolean column type, so this flag and can_transfer are declared INTEGER in
     * DATABASE_CREATE.
     */
    public static final String KEY_TICKET_CAN_SELL      = "can_sell";
    public static final String KEY_TICKET_CAN_TRANSFER  = "can_transfer";
    public static final String KEY_TICKET_SEAT_ROW      = "seat_row";
    public static final String KEY_TICKET_SEAT_SEAT     = "seat_seat";
    public static final String KEY_TICKET_SEAT_SECTION  = "seat_section";
    public static final String KEY_TICKET_STATE         = "state";
    public static final String KEY_TICKET_EXTERNAL_SEAT_INFO    = "external_seat_info";
    /**
     * The forwarded date is declared TEXT, so whatever string form the writer uses is stored as is
     * and sorts as text.
     */
    public static final String KEY_TICKET_FORWAREDED_DATE       = "forwarded_date";
    public static final String KEY_TICKET_FORWAREDED_EMAIL      = "forwarded_email";
    public static final String KEY_TICKET_FORWAREDED_FIRSTNAME  = "forwarded_first_name";
    public static final String KEY_TICKET_FORWAREDED_LASTNAME   = "forwarded_last_name";
    public static final String KEY_TICKET_FORWARDED_MESSAGE     = "forwarded_message";
    /**
     * Unlike the other forwarding columns, this column is named just action_id, so code must use
     * the constant instead of assuming a forwarded_ prefix.
     */
    public static final String KEY_TICKET_FORWARDED_ACTION_ID   = "action_id";

    /**
     * This lists all fifteen columns in the same order as DATABASE_CREATE, for queries that read
     * every field of a ticket. Keep it in step when a column is added.
     */
    public static final String[] PROJECTION_ALL = new String[] {
            KEY_TICKET_ID,
            KEY_LISTING_ID,
            KEY_TICKET_CAN_SELL,
            KEY_TICKET_CAN_TRANSFER,
            KEY_TICKET_SEAT_ROW,
            KEY_TICKET_SEAT_SEAT,
            KEY_TICKET_SEAT_SECTION,
            KEY_TICKET_STATE,
            KEY_TICKET_EXTERNAL_SEAT_INFO,
            KEY_TICKET_FORWAREDED_DATE,
            KEY_TICKET_FORWAREDED_EMAIL,
            KEY_TICKET_FORWAREDED_FIRSTNAME,
            KEY_TICKET_FORWAREDED_LASTNAME,
            KEY_TICKET_FORWARDED_MESSAGE,
            KEY_TICKET_FORWARDED_ACTION_ID
    };

    private final String DATABASE_CREATE = "CREATE TABLE " + TABLE_NAME + "(" +
            KEY_TICKET_ID   + " INTEGER PRIMARY KEY, " +
            KEY_LISTING_ID      + " INTEGER," +
            KEY_TICKET_CAN_SELL + " INTEGER," +
            KEY_TICKET_CAN_TRANSFER + " INTEGER," +
            KEY_TICKET_SEAT_ROW     + " TEXT," +
            KEY_TICKET_SEAT_SEAT    + " TEXT," +
            KEY_TICKET_SEAT_SECTION + " TEXT," +
            KEY_TICKET_STATE        + " INTEGER," +
            KEY_TICKET_EXTERNAL_SEAT_INFO   + " TEXT," +
            KEY_TICKET_FORWAREDED_DATE      + " TEXT," +
            KEY_TICKET_FORWAREDED_EMAIL     + " TEXT," +
            KEY_TICKET_FORWAREDED_FIRSTNAME + " TEXT," +
            KEY_TICKET_FORWAREDED_LASTNAME  + " TEXT," +
            KEY_TICKET_FORWARDED_MESSAGE    + " TEXT," +
            KEY_TICKET_FORWARDED_ACTION_ID  + " INTEGER" +
            ");";

    private FlashSeatsTicketDB() {
    }

    public static FlashSeatsTicketDB getInstance() {
        return instance;
    }

    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the ticket table, losing every stored ticket, and then rebuilds
        // it empty through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public String getPrimaryKey() {
        return KEY_TICKET_ID;
    }

    public String getSortOrderDefault() {
        return SORT_ORDER_DEFAULT;
    }

    public String getTableName() {
        return TABLE_NAME;
    }
}
