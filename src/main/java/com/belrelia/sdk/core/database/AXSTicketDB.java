/*
 * Defines the SQLite table for tickets, holding seat details, barcode data and forwarding details
 * for each ticket_id. One eagerly built instance runs the CREATE statement on first install. On
 * any version change it drops and rebuilds the table. It also returns the key, default sort and
 * table name through the BaseDBObject methods. barcode_is_valid, forward_allowed and item_number
 * are its only INTEGER columns; every other column, including the barcode image data, is TEXT.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public class AXSTicketDB implements BaseDBObject{

    //region Class Fields

    public static final String KEY_TICKET_ID = "ticket_id";

    //Forward email.
    public static final String KEY_TICKET_BARCODE_FORWAREDED_EMAIL = "barcode_forwarded_email";

    //Forward first name.
    public static final String KEY_TICKET_BARCODE_FORWAREDED_FIRSTNAME = "barcode_forwarded_first_name";

    //Forward last name.
    public static final String KEY_TICKET_BARCODE_FORWAREDED_LASTNAME = "barcode_forwarded_last_name";

    //Barcode image data.
    public static final String KEY_TICKET_BARCODE_IMAGE_DATA = "barcode_image_data";

    //Is ticket barcode a valid barcode.
    public static final String KEY_TICKET_BARCODE_IS_VALID = "barcode_is_valid";

    //Original customer name.
    public static final String KEY_TICKET_BARCODE_ORIGINAL_CUSTOMER_NAME = "barcode_original_customer_name";

    //Barcode status.
    public static final String KEY_TICKET_BARCODE_STATUS = "barcode_status";

    //Barcode status ID.
    public static final String KEY_TICKET_BARCODE_STATUS_ID = "barcode_status_id";

    //Indicates whether ticket is forwardable.
    public static final String KEY_TICKET_FORWARD_ALLOWED = "forward_allowed";

    //Ticket Fulfillment ID.
    public static final String KEY_TICKET_FULFILLMENT_ID = "fulfillment_id";

    //Ticket Item Number.
    public static final String KEY_TICKET_ITEM_NUMBER = "item_number";

    //Ticket name.
    public static final String KEY_TICKET_NAME = "name";

    //Ticket seat number.
    public static final String KEY_TICKET_SEAT_NUMBER = "seat_number";

    //Ticket seat row.
    public static final String KEY_TICKET_SEAT_ROW = "seat_row";

    //Ticket seat Section.
    public static final String KEY_TICKET_SEAT_SECTION = "seat_section";

    //Ticket seat state.
    public static final String KEY_TICKET_SEAT_STATE = "seat_state";

    //endregion

    //region Singleton

    private static AXSTicketDB instance = new AXSTicketDB();

    /**
     * The constructor is private, so the instance built during class initialization is the only
     * one. The JVM runs that initialization once, so getInstance needs no locking.
     */
    private AXSTicketDB(){

    }

    public static AXSTicketDB getInstance(){
        return instance;
    }

    //endregion

    //region Database

    public static final String[] PROJECTION_ALL = {
            KEY_TICKET_ID,
            KEY_TICKET_BARCODE_FORWAREDED_EMAIL,
            KEY_TICKET_BARCODE_FORWAREDED_FIRSTNAME,
            KEY_TICKET_BARCODE_FORWAREDED_LASTNAME,
            KEY_TICKET_BARCODE_IMAGE_DATA,
            KEY_TICKET_BARCODE_IS_VALID,
            KEY_TICKET_BARCODE_ORIGINAL_CUSTOMER_NAME,
            KEY_TICKET_BARCODE_STATUS,
            KEY_TICKET_BARCODE_STATUS_ID,
            KEY_TICKET_FORWARD_ALLOWED,
            KEY_TICKET_FULFILLMENT_ID,
            KEY_TICKET_ITEM_NUMBER,
            KEY_TICKET_NAME,
            KEY_TICKET_SEAT_NUMBER,
            KEY_TICKET_SEAT_ROW,
            KEY_TICKET_SEAT_SECTION,
            KEY_TICKET_SEAT_STATE
    };

    /**
     * This is an instance field, so it is read through getInstance() or getTableName() rather than
     * through the class.
     */
    public final String TABLE_NAME = "ticket";

    /**
     * ticket_id is TEXT, so the DESC sort is by characters: "20" comes before "100" because '2' is
     * greater than '1'.
     */
    public final String SORT_ORDER_DEFAULT = KEY_TICKET_ID + " DESC";

    /**
     * SQL keywords are case-insensitive, so the lowercase "text primary key" declares the same
     * TEXT key as the other tables. SQLite has no boolean type, so the flag columns
     * barcode_is_valid and forward_allowed are INTEGER. seat_number and seat_row are TEXT, so they
     * sort as strings, not numbers.
     */
    private final String DATABASE_CREATE = "CREATE TABLE "
            +TABLE_NAME
            +"("+KEY_TICKET_ID+" text primary key, "
            +KEY_TICKET_BARCODE_FORWAREDED_EMAIL+" TEXT,"
            +KEY_TICKET_BARCODE_FORWAREDED_FIRSTNAME+" TEXT,"
            +KEY_TICKET_BARCODE_FORWAREDED_LASTNAME+" TEXT,"
            +KEY_TICKET_BARCODE_IMAGE_DATA+" TEXT,"
            +KEY_TICKET_BARCODE_IS_VALID+" INTEGER,"
            +KEY_TICKET_BARCODE_ORIGINAL_CUSTOMER_NAME+" TEXT,"
            +KEY_TICKET_BARCODE_STATUS+" TEXT,"
            +KEY_TICKET_BARCODE_STATUS_ID+" TEXT,"
            +KEY_TICKET_FORWARD_ALLOWED+" INTEGER,"
            +KEY_TICKET_FULFILLMENT_ID+" TEXT,"
            +KEY_TICKET_ITEM_NUMBER+" INTEGER,"
            +KEY_TICKET_NAME+" TEXT,"
            +KEY_TICKET_SEAT_NUMBER+" TEXT,"
            +KEY_TICKET_SEAT_ROW+" TEXT,"
            +KEY_TICKET_SEAT_SECTION+" TEXT,"
            +KEY_TICKET_SEAT_STATE+" TEXT);";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change wipes all stored tickets, because the table is dropped and then
        // rebuilt by onCreate.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    //endregion

    @Override
    public String getPrimaryKey() {
        // Returns the column name ticket_id, not a value, so callers can build key-based
        // selections without knowing this class.
        return KEY_TICKET_ID;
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
