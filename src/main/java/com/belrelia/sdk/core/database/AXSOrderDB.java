/*
 * Defines the SQLite table for orders: its column names, a full projection, the table name, a
 * default sort and the CREATE statement. One eagerly built instance runs the create and upgrade
 * callbacks. It also returns the key, sort and table name through the BaseDBObject methods. An
 * order row points to its products through product_ids, kept in a single TEXT cell, and
 * is_multi_day and user_id are the only INTEGER columns.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public class AXSOrderDB implements BaseDBObject{

    //region Class Fields

    //Order ID.
    public static final String KEY_ORDER_ID = "order_id";

    //Order Number.
    public static final String KEY_ORDER_NUMBER = "order_number";

    //Order Status.
    public static final String KEY_ORDER_STATUS = "order_status";

    //Order Date.
    public static final String KEY_ORDER_DATE = "order_date";

    //Indicates whether the order is multi-dates order.
    public static final String KEY_ORDER_IS_MULTI_DAY = "is_multi_day";

    //UserID who created that order.
    public static final String KEY_ORDER_USER_ID = "user_id";

    //List of product ids under that order.
    public static final String KEY_ORDER_PRODUCT_IDS = "product_ids";

    //endregion

    //region Singleton

    private static AXSOrderDB instance = new AXSOrderDB();

    private AXSOrderDB(){

    }

    public static AXSOrderDB getInstance(){
        return instance;
    }

    //endregion

    //region Database

    private final String DATABASE_CREATE = "CREATE TABLE "
            +TABLE_NAME+"("
            +KEY_ORDER_ID+" TEXT PRIMARY KEY,"
            +KEY_ORDER_NUMBER+" TEXT,"
            +KEY_ORDER_STATUS+" TEXT,"
            +KEY_ORDER_DATE+" TEXT,"
            +KEY_ORDER_IS_MULTI_DAY+" INTEGER,"
            +KEY_ORDER_USER_ID+" INTEGER,"
            +KEY_ORDER_PRODUCT_IDS+" TEXT);";

    /**
     * Lists the columns in the same order as the CREATE statement, so cursor column indices from a
     * full projection follow the table layout.
     */
    public static final String[] PROJECTION_ALL = {
            KEY_ORDER_ID,
            KEY_ORDER_NUMBER,
            KEY_ORDER_STATUS,
            KEY_ORDER_DATE,
            KEY_ORDER_IS_MULTI_DAY,
            KEY_ORDER_USER_ID,
            KEY_ORDER_PRODUCT_IDS
    };

    /**
     * The single quotes let SQLite accept ORDER, an SQL keyword, as the table name, and the DROP
     * in onUpgrade relies on the same quoted form. As a static constant, it is already set when
     * the instance field DATABASE_CREATE above is built.
     */
    public static final String TABLE_NAME = "'order'";

    /**
     * order_date is TEXT, so the DESC sort compares characters rather than points in time.
     */
    public static final String SORT_ORDER_DEFAULT = KEY_ORDER_DATE + " DESC";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all order rows, because the table is dropped and recreated
        // empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    //endregion

    @Override
    public String getPrimaryKey() {
        return KEY_ORDER_ID;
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
