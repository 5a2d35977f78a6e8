/*
 * Defines the SQLite table for events. It holds the column names, a projection of all of them, the
 * table name, a default sort and the CREATE statement. One shared instance, reached through
 * getInstance, handles the onCreate and onUpgrade callbacks. It also returns the primary key, sort
 * order and table name, so generic database code can treat events like the other BaseDBObject
 * tables.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public class AXSEventDB implements BaseDBObject{

    public static final String KEY_EVENT_ID = "event_id";

    public static final String KEY_EVENT_TITLE = "title";

    public static final String KEY_EVENT_START_DATE = "start_date";

    public static final String KEY_EVENT_END_DATE = "end_date";

    public static final String KEY_EVENT_ADDITIONAL_DATES = "additional_dates";

    public static final String KEY_EVENT_DOOR_DATE = "door_date";

    public static final String KEY_EVENT_IMAGE_URL = "event_image_url";

    /**
     * Like every column in this table, including the date columns, the venue id is stored as TEXT,
     * so values compare as strings.
     */
    public static final String KEY_EVENT_VENUE_ID = "event_venue_id";

    //region Singleton

    private static AXSEventDB instance = new AXSEventDB();

    private AXSEventDB(){

    }

    public static AXSEventDB getInstance(){
        return instance;
    }

    //endregion

    //region Database

    public static final String[] PROJECTION_ALL = {
            KEY_EVENT_ID,
            KEY_EVENT_TITLE,
            KEY_EVENT_START_DATE,
            KEY_EVENT_END_DATE,
            KEY_EVENT_ADDITIONAL_DATES,
            KEY_EVENT_DOOR_DATE,
            KEY_EVENT_IMAGE_URL,
            KEY_EVENT_VENUE_ID
    };

    public final String TABLE_NAME = "event";

    /**
     * The key is TEXT, so DESC compares characters: "9" sorts before "10" because '9' is greater
     * than '1'.
     */
    public final String SORT_ORDER_DEFAULT = KEY_EVENT_ID + " DESC";

    private final String DATABASE_CREATE = "CREATE TABLE "+TABLE_NAME+"("
            +KEY_EVENT_ID+" TEXT PRIMARY KEY,"
            +KEY_EVENT_TITLE+" TEXT,"
            +KEY_EVENT_START_DATE+" TEXT,"
            +KEY_EVENT_END_DATE+" TEXT,"
            +KEY_EVENT_ADDITIONAL_DATES+" TEXT,"
            +KEY_EVENT_DOOR_DATE+" TEXT,"
            +KEY_EVENT_IMAGE_URL+" TEXT,"
            +KEY_EVENT_VENUE_ID+" TEXT)";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every event row, because the table is dropped and rebuilt
        // empty by onCreate rather than migrated.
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
