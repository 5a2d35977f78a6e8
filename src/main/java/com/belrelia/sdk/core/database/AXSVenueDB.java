/*
 * Defines the SQLite table for venues: address, location, time zone and image URL for each
 * venue_id. One eagerly built instance runs the CREATE statement. On any version change it drops
 * and rebuilds the table. It also returns the key, sort and table name through the BaseDBObject
 * methods. Every column is TEXT, including the coordinates, so readers must parse numbers
 * themselves.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public class AXSVenueDB implements BaseDBObject{

    public static final String KEY_VENUE_ID = "venue_id";

    public static final String KEY_VENUE_TITLE = "title";

    public final static String KEY_VENUE_ADDRESS = "address";

    public final static String KEY_VENUE_CITY = "city";

    public final static String KEY_VENUE_COUNTRY = "country";

    /**
     * The latitude and longitude columns use TEXT affinity, so a coordinate is kept and returned
     * as a string, and comparisons on it are textual.
     */
    public final static String KEY_VENUE_LATITUDE = "latitude";

    public final static String KEY_VENUE_LONGITUDE = "longitude";

    public final static String KEY_VENUE_POSTAL_CODE = "postalcode";

    public final static String KEY_VENUE_STATE = "state";

    public final static String KEY_VENUE_TIMEZONE_NAME = "timezone_name";

    public final static String KEY_VENUE_IMAGE_URL = "venue_image_url";

    //region Singleton

    private static AXSVenueDB instance = new AXSVenueDB();

    private AXSVenueDB(){

    }

    public static AXSVenueDB getInstance(){
        return instance;
    }

    //endregion

    //region Database

    public static final String[] PROJECTION_ALL = {
            KEY_VENUE_ID,
            KEY_VENUE_TITLE,
            KEY_VENUE_ADDRESS,
            KEY_VENUE_CITY,
            KEY_VENUE_COUNTRY,
            KEY_VENUE_LATITUDE,
            KEY_VENUE_LONGITUDE,
            KEY_VENUE_POSTAL_CODE,
            KEY_VENUE_STATE,
            KEY_VENUE_TIMEZONE_NAME,
            KEY_VENUE_IMAGE_URL
    };

    /**
     * This is an instance field, reached through getInstance() or getTableName().
     */
    public final String TABLE_NAME = "venue";

    /**
     * venue_id is TEXT, so DESC sorts character by character; for example "9" precedes "10".
     */
    public final String SORT_ORDER_DEFAULT = KEY_VENUE_ID + " DESC";

    /**
     * Eleven columns, all TEXT, in the same order as PROJECTION_ALL, so cursor indices from a full
     * projection match this layout.
     */
    private final String DATABASE_CREATE = "CREATE TABLE "
            +TABLE_NAME
            +"("+KEY_VENUE_ID+" TEXT PRIMARY KEY,"
            +KEY_VENUE_TITLE+" TEXT,"
            +KEY_VENUE_ADDRESS+" TEXT,"
            +KEY_VENUE_CITY+" TEXT,"
            +KEY_VENUE_COUNTRY+" TEXT,"
            +KEY_VENUE_LATITUDE+" TEXT,"
            +KEY_VENUE_LONGITUDE+" TEXT,"
            +KEY_VENUE_POSTAL_CODE+" TEXT,"
            +KEY_VENUE_STATE+" TEXT,"
            +KEY_VENUE_TIMEZONE_NAME+" TEXT,"
            +KEY_VENUE_IMAGE_URL+" TEXT);";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rows are not migrated: any version change drops the venue table and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    //endregion

    @Override
    public String getPrimaryKey() {
        return KEY_VENUE_ID;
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
