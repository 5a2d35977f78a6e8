/*
 * Defines the SQLite table of orders: one row per order, with its member, event and ticket ids. It
 * exposes the table name, primary key and default sort through BaseDBObject, so shared database
 * code can create, upgrade and query the table. getInstance hands out a single instance that is
 * built eagerly.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public class FlashSeatsOrderDB implements BaseDBObject {
    /**
     * This is built when the class loads, and the private constructor keeps it the only instance,
     * so the instance fields below exist once.
     */
    private static FlashSeatsOrderDB instance = new FlashSeatsOrderDB();

    /**
     * Sorting descending by order id lists the highest ids first, so an order with id 42 comes
     * before one with id 7.
     */
    public final String SORT_ORDER_DEFAULT = KEY_ORDER_ID+ " DESC";

    public final String TABLE_NAME = "flashseats_order";

    public static final String KEY_ORDER_ID             = "order_id";
    public static final String KEY_MEMBER_ID            = "member_id";
    public static final String KEY_EVENT_ID             = "event_id";
    /**
     * One TEXT column holds all of an order's ticket ids, and the code that writes rows decides
     * how they are joined.
     */
    public static final String KEY_TICKET_IDS           = "ticket_ids";


    public static final String[] PROJECTION_ALL = new String[] {
            KEY_ORDER_ID,
            KEY_MEMBER_ID,
            KEY_EVENT_ID,
            KEY_TICKET_IDS
    };

    private FlashSeatsOrderDB() {
    }

    public static FlashSeatsOrderDB getInstance() {
        return instance;
    }

    /**
     * Declaring order_id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so a row inserted
     * without an id is given one.
     */
    private final String DATABASE_CREATE = "CREATE TABLE " + TABLE_NAME + "(" +
                KEY_ORDER_ID + " INTEGER PRIMARY KEY," +
                KEY_MEMBER_ID + " INTEGER," +
                KEY_EVENT_ID + " INTEGER," +
                KEY_TICKET_IDS + " TEXT" +
                ");";


    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both version numbers are ignored, so any upgrade drops the table with all its rows and
        // recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public String getPrimaryKey() {
        return KEY_ORDER_ID;
    }

    public String getSortOrderDefault() {
        return SORT_ORDER_DEFAULT;
    }

    public String getTableName() {
        return TABLE_NAME;
    }
}
