/*
 * Defines the SQLite table for FlashSeats listings: prices, fees, taxes, quantity, expiry, split
 * settings and seller notes, keyed by a numeric listing_id. One eagerly built instance runs the
 * CREATE statement on first install and drops and rebuilds the table on any version change. It
 * also returns the key, default sort and table name through the BaseDBObject methods. Unlike the
 * other tables shown, its key is INTEGER and most amounts are FLOAT columns.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public class FlashSeatsListingDB implements BaseDBObject{

    /**
     * Unlike most of the other tables, this key is an INTEGER column, which changes how it sorts
     * and how it is assigned.
     */
    public static final String KEY_LISTING_ID = "listing_id";

    public static final String KEY_ADMISSION_TAX = "admission_tax";

    public static final String KEY_CONNECTION_FEE = "connection_fee";

    public static final String KEY_EXPIRATION_DATE = "expiration_date";

    public static final String KEY_ALERTS_FOR_NEW_BID = "alerts_for_new_bid";

    public static final String KEY_IS_FEE_WAVIED = "fee_Wavied";

    public static final String KEY_PRICE_PER_TICKET = "price_per_ticket";

    public final static String KEY_QUANTITY = "quantity";

    public final static String KEY_SALES_TAX_ON_FEE = "sales_tax_on_fee";

    public final static String KEY_SELLER_NOTES = "seller_notes";

    public final static String KEY_EXPIRATION_FORMAT = "expiration_format";

    public final static String KEY_SPLIT_FORMAT = "split_foramt";

    public final static String KEY_PURCHASE_PRICE = "purchase_price";

    public final static String KEY_TOTAL_PRICE = "total_price";

    public final static String KEY_CREATED_DATE = "created_date";


    //region Singleton

    private static FlashSeatsListingDB instance = new FlashSeatsListingDB();

    private FlashSeatsListingDB(){

    }

    /**
     * Returns the instance made at class initialization; the private constructor ensures no second
     * one exists.
     */
    public static FlashSeatsListingDB getInstance(){
        return instance;
    }

    //endregion

    //region Database

    public static final String[] PROJECTION_ALL = {
            KEY_LISTING_ID,
            KEY_ADMISSION_TAX,
            KEY_CONNECTION_FEE,
            KEY_EXPIRATION_DATE,
            KEY_ALERTS_FOR_NEW_BID,
            KEY_IS_FEE_WAVIED,
            KEY_PRICE_PER_TICKET,
            KEY_QUANTITY,
            KEY_SALES_TAX_ON_FEE,
            KEY_SELLER_NOTES,
            KEY_EXPIRATION_FORMAT,
            KEY_SPLIT_FORMAT,
            KEY_PURCHASE_PRICE,
            KEY_TOTAL_PRICE,
            KEY_CREATED_DATE
    };

    public final String TABLE_NAME = "flashseats_listing";

    /**
     * listing_id is INTEGER, so DESC sorts numerically: 10 comes before 9, the reverse of what a
     * TEXT key would give.
     */
    public final String SORT_ORDER_DEFAULT = KEY_LISTING_ID + " DESC";

    /**
     * INTEGER PRIMARY KEY makes listing_id an alias for SQLite's rowid. An insert without it is
     * given the next id automatically, and inserting an existing id violates the key. FLOAT
     * columns get REAL affinity. connection_fee is TEXT, unlike the other fee and price columns.
     * The flag and format columns are INTEGER.
     */
    private final String DATABASE_CREATE = "CREATE TABLE "
            +TABLE_NAME
            +"("+KEY_LISTING_ID+" INTEGER PRIMARY KEY,"
            +KEY_ADMISSION_TAX+" FLOAT,"
            +KEY_CONNECTION_FEE+" TEXT,"
            +KEY_EXPIRATION_DATE+" TEXT,"
            +KEY_ALERTS_FOR_NEW_BID+" INTEGER,"
            +KEY_IS_FEE_WAVIED+" INTEGER,"
            +KEY_PRICE_PER_TICKET+" FLOAT,"
            +KEY_QUANTITY+" FLOAT,"
            +KEY_SALES_TAX_ON_FEE+" FLOAT,"
            +KEY_SELLER_NOTES+" TEXT,"
            +KEY_EXPIRATION_FORMAT+" INTEGER,"
            +KEY_SPLIT_FORMAT+" INTEGER,"
            +KEY_PURCHASE_PRICE+" FLOAT,"
            +KEY_TOTAL_PRICE+" FLOAT,"
            +KEY_CREATED_DATE+" TEXT);";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all listings, because the table is dropped and recreated
        // empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    //endregion

    @Override
    public String getPrimaryKey() {
        return KEY_LISTING_ID;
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
