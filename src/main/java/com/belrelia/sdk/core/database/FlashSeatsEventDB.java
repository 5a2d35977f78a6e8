/*
 * Defines the SQLite table for FlashSeats events: name, dates, time zone, venue name, city, owner
 * and categories for each event_id. One eagerly built instance runs the CREATE statement on first
 * install and drops and rebuilds the table on any version change. It also returns the key, default
 * sort and table name through the BaseDBObject methods. The venue is kept as a name inside each
 * row, not as an id.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public class FlashSeatsEventDB implements BaseDBObject{

    public static final String KEY_EVENT_ID = "event_id";

    public static final String KEY_EVENT_NAME = "name";

    public static final String KEY_EVENT_START_DATE = "start_date";

    public static final String KEY_EVENT_END_DATE = "end_date";

    public static final String KEY_EVENT_LOCAL_START_DATE = "local_start_date";

    public static final String KEY_EVENT_TIMEZONE = "timezone";

    public static final String KEY_EVENT_VENUE_NAME = "vanue_name";

    public final static String KEY_EVENT_CITY = "city";

    public final static String KEY_EVENT_OWNERID = "event_owner_id";

    /**
     * Categories, however many, share one TEXT cell per event.
     */
    public final static String KEY_EVENT_CATEGORIES = "event_categories";

    //region Singleton

    private static FlashSeatsEventDB instance = new FlashSeatsEventDB();

    private FlashSeatsEventDB(){

    }

    public static FlashSeatsEventDB getInstance(){
        return instance;
    }

    //endregion

    //region Database

    public static final String[] PROJECTION_ALL = {
            KEY_EVENT_ID,
            KEY_EVENT_NAME,
            KEY_EVENT_LOCAL_START_DATE,
            KEY_EVENT_START_DATE,
            KEY_EVENT_END_DATE,
            KEY_EVENT_TIMEZONE,
            KEY_EVENT_VENUE_NAME,
            KEY_EVENT_CITY,
            KEY_EVENT_OWNERID,
            KEY_EVENT_CATEGORIES
    };

    /**
     * This is an instance field, read through getInstance() or getTableName().
     */
    public final String TABLE_NAME = "flashseats_event";

    /**
     * event_id is TEXT, so the DESC sort compares characters: "9" sorts ahead of "10".
     */
    public final String SORT_ORDER_DEFAULT = KEY_EVENT_ID + " DESC";

    /**
     * local_start_date comes before start_date both here and in PROJECTION_ALL, so cursor indices
     * from a full projection match the column order. All ten columns are TEXT.
     */
    private final String DATABASE_CREATE = "CREATE TABLE "
            +TABLE_NAME
            +"("+KEY_EVENT_ID+" TEXT PRIMARY KEY,"
            +KEY_EVENT_NAME+" TEXT,"
            +KEY_EVENT_LOCAL_START_DATE+" TEXT,"
            +KEY_EVENT_START_DATE+" TEXT,"
            +KEY_EVENT_END_DATE+" TEXT,"
            +KEY_EVENT_TIMEZONE+" TEXT,"
            +KEY_EVENT_VENUE_NAME+" TEXT,"
            +KEY_EVENT_CITY+" TEXT,"
            +KEY_EVENT_OWNERID+" TEXT,"
            +KEY_EVENT_CATEGORIES+" TEXT)";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change empties this table, because it is dropped and recreated, not
        // migrated.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    //endregion

    @Override
    public String getPrimaryKey() {
        return KEY_EVENT_ID;
    }

    @Override
    public String getSortOrderDefault() {
        return SORT_ORDER_DEFAULT;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
