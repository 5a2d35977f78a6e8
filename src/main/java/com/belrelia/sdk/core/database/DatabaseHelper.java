/*
 * Opens the SDK's single SQLite file and builds or rebuilds its tables. It hands the
 * SQLiteOpenHelper lifecycle callbacks to the singleton of each table class, so the schema lives
 * in those classes. The helper only decides when they run. getDb opens the writable database,
 * which triggers creation or upgrade on first use.
 */
package com.belrelia.sdk.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    //region Database Version

    private static final String DATABASE_NAME = "axs_sdk_db";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices with an older file.
     * Here that drops and recreates every table, so all stored rows are lost.
     */
    private static final int DATABASE_VERSION = 2;

    //endregion

    //region Table Mamnager

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Called only when the database file does not exist yet. Each table object runs its own CREATE
     * statement against the same db.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        AXSOrderDB.getInstance().onCreate(db);
        AXSProductDB.getInstance().onCreate(db);
        AXSTicketDB.getInstance().onCreate(db);
        AXSEventDB.getInstance().onCreate(db);
        AXSVenueDB.getInstance().onCreate(db);
        FlashSeatsOrderDB.getInstance().onCreate(db);
        FlashSeatsEventDB.getInstance().onCreate(db);
        FlashSeatsTicketDB.getInstance().onCreate(db);
        FlashSeatsListingDB.getInstance().onCreate(db);
        FlashSeatsOfferDB.getInstance().onCreate(db);
    }

    /**
     * A new table class must be added both here and in onCreate. Otherwise it is missing on fresh
     * installs, or it is never rebuilt after a version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AXSOrderDB.getInstance().onUpgrade(db, oldVersion, newVersion);
        AXSProductDB.getInstance().onUpgrade(db, oldVersion, newVersion);
        AXSTicketDB.getInstance().onUpgrade(db, oldVersion, newVersion);
        AXSEventDB.getInstance().onUpgrade(db, oldVersion, newVersion);
        AXSVenueDB.getInstance().onUpgrade(db, oldVersion, newVersion);
        FlashSeatsOrderDB.getInstance().onUpgrade(db, oldVersion, newVersion);
        FlashSeatsEventDB.getInstance().onUpgrade(db, oldVersion, newVersion);
        FlashSeatsTicketDB.getInstance().onUpgrade(db, oldVersion, newVersion);
        FlashSeatsListingDB.getInstance().onUpgrade(db, oldVersion, newVersion);
        FlashSeatsOfferDB.getInstance().onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * getWritableDatabase opens the file, so the first call may run onCreate or onUpgrade before
     * it returns.
     */
    public SQLiteDatabase getDb(){
        return this.getWritableDatabase();
    }

    //endregion
}
