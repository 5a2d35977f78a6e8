/*
 * Defines the SQLite table for FlashSeats offers, pairing each offer_id with an event_id and a
 * site_skin_id. One eagerly built instance creates the table, and on any version change drops and
 * recreates it. It also returns the key, default sort and table name through the BaseDBObject
 * methods.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public class FlashSeatsOfferDB implements BaseDBObject{

    public static final String KEY_OFFER_ID = "offer_id";

    public static final String KEY_EVENT_ID = "event_id";

    public static final String KEY_SITE_SKIN_ID = "site_skin_id";

    //region Singleton

    private static FlashSeatsOfferDB instance = new FlashSeatsOfferDB();

    private FlashSeatsOfferDB(){

    }

    public static FlashSeatsOfferDB getInstance(){
        return instance;
    }

    //endregion

    //region Database

    public static final String[] PROJECTION_ALL = {
            KEY_OFFER_ID,
            KEY_SITE_SKIN_ID,
            KEY_EVENT_ID
    };

    /**
     * This is an instance field, so it is read through getInstance() or getTableName().
     */
    public final String TABLE_NAME = "flashseats_offer";

    /**
     * offer_id is TEXT, so the DESC sort is by characters: "9" before "10".
     */
    public final String SORT_ORDER_DEFAULT = KEY_OFFER_ID + " DESC";

    /**
     * event_id is INTEGER here, so text that looks like a whole number is stored as a number under
     * SQLite's affinity rules. The column order matches PROJECTION_ALL.
     */
    private final String DATABASE_CREATE = "CREATE TABLE "
            +TABLE_NAME
            +"("+KEY_OFFER_ID+" TEXT PRIMARY KEY,"
            +KEY_SITE_SKIN_ID+" INTEGER,"
            +KEY_EVENT_ID+" INTEGER);";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change loses every stored offer, because the table is dropped and recreated
        // empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    //endregion

    @Override
    public String getPrimaryKey() {
        return KEY_OFFER_ID;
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
