/*
 * Defines the SQLite table for products: column names, a full projection, the table name, a
 * default sort and the CREATE statement. One eagerly built instance runs onCreate and onUpgrade.
 * It also returns the key, sort and table name through the BaseDBObject methods. A product row
 * refers to tickets and events only through id lists held in TEXT cells, and its one INTEGER
 * column carries a default.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public class AXSProductDB implements BaseDBObject{

    //region Class Fields

    public static final String KEY_PRODUCT_ID = "product_id";

    //Product Code.
    public static final String KEY_PRODUCT_CODE = "product_code";

    //Indicates whether mobile tickets enabled.
    public static final String KEY_PRODUCT_MOBILE_TICKETS_ENABLED = "mobile_tickets_enabled";

    //Message used to show if mobile tickets are not available.
    public static final String KEY_PRODUCT_MOBILE_TICKETS_ENABLED_MESSAGE = "mobile_tickets_enabled_message";

    //List of ticket Ids under that product id.
    public static final String KEY_PRODUCT_TICKET_IDS = "ticket_ids";

    //List of Event Ids.
    public static final String KEY_PRODUCT_EVENT_IDS = "event_ids";

    //endregion

    //region Singleton

    private static AXSProductDB instance = new AXSProductDB();

    //endregion

    //region Class Methods

    private AXSProductDB(){

    }

    /**
     * Returns the instance created when the class was initialized. The private constructor stops
     * any other instance from being built, so every caller shares this one object.
     */
    public static AXSProductDB getInstance(){
        return instance;
    }

    //endregion

    //region Database

    public final static String[] PROJECTION_ALL = {
            KEY_PRODUCT_ID,
            KEY_PRODUCT_CODE,
            KEY_PRODUCT_MOBILE_TICKETS_ENABLED,
            KEY_PRODUCT_MOBILE_TICKETS_ENABLED_MESSAGE,
            KEY_PRODUCT_TICKET_IDS,
            KEY_PRODUCT_EVENT_IDS
    };

    /**
     * This is an instance field, not a static one, so callers reach it through getInstance() or
     * getTableName().
     */
    public final String TABLE_NAME = "product";

    /**
     * product_id is TEXT, so DESC orders by characters; for example "9" comes before "10".
     */
    public final String SORT_ORDER_DEFAULT = KEY_PRODUCT_ID + " DESC";

    /**
     * mobile_tickets_enabled defaults to 0, so a row inserted without that column reads back as 0.
     * ticket_ids and event_ids each hold a whole list in one TEXT cell.
     */
    private final String DATABASE_CREATE = "CREATE TABLE "
            +TABLE_NAME
            +"("+KEY_PRODUCT_ID+" TEXT PRIMARY KEY,"
            +KEY_PRODUCT_CODE+" TEXT,"
            +KEY_PRODUCT_MOBILE_TICKETS_ENABLED+" INTEGER DEFAULT 0,"
            +KEY_PRODUCT_MOBILE_TICKETS_ENABLED_MESSAGE+" TEXT,"
            +KEY_PRODUCT_TICKET_IDS+" TEXT,"
            +KEY_PRODUCT_EVENT_IDS+" TEXT);";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating on any version change leaves the product table empty after an
        // upgrade.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    //endregion

    @Override
    public String getPrimaryKey() {
        return KEY_PRODUCT_ID;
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
