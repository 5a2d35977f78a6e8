/*
 * Exposes several SQLite tables to other components through content URIs, one path per table under
 * an authority supplied at runtime. setProviderAuthority must run before any request: it builds
 * the public URIs and registers each table path in the shared static UriMatcher. Each operation
 * matches the incoming URI to an integer code, picks the table from that code, and then runs
 * against the single database handle opened in onCreate. Inserts and bulk inserts go through the
 * table descriptors' primary keys to overwrite rows that already exist. Every path that changes
 * rows notifies the content resolver, so cursors returned by query see the change.
 */
package com.belrelia.sdk.core.database.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.belrelia.sdk.core.database.AXSEventDB;
import com.belrelia.sdk.core.database.AXSOrderDB;
import com.belrelia.sdk.core.database.AXSProductDB;
import com.belrelia.sdk.core.database.AXSTicketDB;
import com.belrelia.sdk.core.database.AXSVenueDB;
import com.belrelia.sdk.core.database.BaseDBObject;
import com.belrelia.sdk.core.database.DatabaseHelper;
import com.belrelia.sdk.core.database.FlashSeatsEventDB;
import com.belrelia.sdk.core.database.FlashSeatsListingDB;
import com.belrelia.sdk.core.database.FlashSeatsOfferDB;
import com.belrelia.sdk.core.database.FlashSeatsOrderDB;
import com.belrelia.sdk.core.database.FlashSeatsTicketDB;

/**
 * Routes each operation by a URI match code rather than by parsing the path, so adding a table
 * means adding a code, a URI, a matcher entry and a case in every switch below.
 */
public class AXSContentProvider extends ContentProvider {

    /**
     * Codes that the matcher returns for each table path; they must be distinct and must differ
     * from UriMatcher.NO_MATCH (-1), which every switch treats as its default case.
     */
    private static final int AXS_ORDERS_LIST = 0;
    private static final int AXS_PRODUCTS_LIST = 1;
    private static final int AXS_TICKETS_LIST = 2;
    private static final int AXS_EVENTS_LIST = 3;
    private static final int AXS_VENUES_LIST = 4;

    private static final int FLASHSEATS_ORDERS_LIST = 5;
    private static final int FLASHSEATS_TICKETS_LIST = 6;
    private static final int FLASHSEATS_EVENTS_LIST = 7;
    private static final int FLASHSEATS_LISTINGS_LIST = 8;
    private static final int FLASHSEATS_OFFERS_LIST = 9;


    private static final String PATH = "axs";

    /**
     * These URIs stay null until setProviderAuthority is called, and are then rebuilt from the
     * authority on every call.
     */
    public static Uri ORDER_URI;
    public static Uri PRODUCT_URI;
    public static Uri TICKET_URI;
    public static Uri EVENTS_URI;
    public static Uri VENUES_URI;

    public static Uri FLASHSEATS_ORDER_URI;
    public static Uri FLASHSEATS_TICKET_URI;
    public static Uri FLASHSEATS_EVENTS_URI;
    public static Uri FLASHSEATS_LISTING_URI;
    public static Uri FLASHSEATS_OFFER_URI;

    /**
     * Starts empty, so until setProviderAuthority registers paths every URI matches NO_MATCH and
     * falls to the default branches.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(android.content.UriMatcher.NO_MATCH);
    private static String baseAuthority;

    /**
     * Owns database creation; the provider only keeps the handle it returns.
     */
    private DatabaseHelper dbHelper;

    /**
     * Single handle shared by query, insert, update, delete and bulk insert; it is left null when
     * onCreate returns false.
     */
    private SQLiteDatabase db;

    private static final String DATABASE_NAME = "axs_sdk_db";
    /**
     * Tag for the insert and update log lines in insertRow.
     */
    private String TAG = AXSContentProvider.class.getSimpleName();

    public static void setProviderAuthority(String authority){
        baseAuthority = authority;

        ORDER_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + baseAuthority + "/" + AXSOrderDB.getInstance().getTableName());
        PRODUCT_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + baseAuthority + "/" + AXSProductDB.getInstance().getTableName());
        TICKET_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + baseAuthority + "/" + AXSTicketDB.getInstance().getTableName());
        EVENTS_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + baseAuthority + "/" + AXSEventDB.getInstance().getTableName());
        VENUES_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + baseAuthority + "/" + AXSVenueDB.getInstance().getTableName());

        FLASHSEATS_ORDER_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + baseAuthority + "/" + FlashSeatsOrderDB.getInstance().getTableName());
        FLASHSEATS_TICKET_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + baseAuthority + "/" + FlashSeatsTicketDB.getInstance().getTableName());
        FLASHSEATS_EVENTS_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + baseAuthority + "/" + FlashSeatsEventDB.getInstance().getTableName());
        FLASHSEATS_LISTING_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + baseAuthority + "/" + FlashSeatsListingDB.getInstance().getTableName());
        FLASHSEATS_OFFER_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + baseAuthority + "/" + FlashSeatsOfferDB.getInstance().getTableName());

        // The matcher paths are the same table names used in the URIs above, which is what lets
        // each public URI resolve back to its own code.
        URI_MATCHER.addURI(authority, AXSOrderDB.getInstance().getTableName(), AXS_ORDERS_LIST);
        URI_MATCHER.addURI(authority, AXSProductDB.getInstance().getTableName(), AXS_PRODUCTS_LIST);
        URI_MATCHER.addURI(authority, AXSTicketDB.getInstance().getTableName(), AXS_TICKETS_LIST);
        URI_MATCHER.addURI(authority, AXSEventDB.getInstance().getTableName(), AXS_EVENTS_LIST);
        URI_MATCHER.addURI(authority, AXSVenueDB.getInstance().getTableName(), AXS_VENUES_LIST);

        URI_MATCHER.addURI(authority, FlashSeatsOrderDB.getInstance().getTableName(), FLASHSEATS_ORDERS_LIST);
        URI_MATCHER.addURI(authority, FlashSeatsTicketDB.getInstance().getTableName(), FLASHSEATS_TICKETS_LIST);
        URI_MATCHER.addURI(authority, FlashSeatsEventDB.getInstance().getTableName(), FLASHSEATS_EVENTS_LIST);
        URI_MATCHER.addURI(authority, FlashSeatsListingDB.getInstance().getTableName(), FLASHSEATS_LISTINGS_LIST);
        URI_MATCHER.addURI(authority, FlashSeatsOfferDB.getInstance().getTableName(), FLASHSEATS_OFFERS_LIST);
    }

    /**
     * Reports success only when a writable database is available.
     */
    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        db = dbHelper.getDb();
        if(db == null)
            return false;
        // A read-only handle is closed and dropped because every operation but query writes
        // through it.
        if(db.isReadOnly()){
            db.close();
            db = null;
            return false;
        } else
            return true;
    }

    /**
     * Turns a table URI into a SELECT using the caller's projection, selection and arguments, and
     * falls back to a per-table default sort when none is given.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        Cursor cursor;
        SQLiteQueryBuilder mSQLiteQueryBuilder = new SQLiteQueryBuilder();
        switch (URI_MATCHER.match(uri)) {
            case AXS_ORDERS_LIST:
                // "order" is an SQL keyword, so the table name is quoted
                mSQLiteQueryBuilder.setTables("'order'");
                // TextUtils.isEmpty treats both null and "" as "no sort given", so a caller that
                // passes "" for orders gets "order_date DESC".
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "order_date DESC";
                }
                break;

            case AXS_PRODUCTS_LIST:
                mSQLiteQueryBuilder.setTables("product");
                if (TextUtils.isEmpty(sortOrder))
                    sortOrder = "product_id DESC";
                break;

            case AXS_TICKETS_LIST:
                mSQLiteQueryBuilder.setTables("ticket");
                if (TextUtils.isEmpty(sortOrder))
                    sortOrder = "ticket_id DESC";
                break;

            case AXS_EVENTS_LIST:
                mSQLiteQueryBuilder.setTables("event");
                if (TextUtils.isEmpty(sortOrder))
                    sortOrder = "event_id DESC";
                break;

            case AXS_VENUES_LIST:
                mSQLiteQueryBuilder.setTables("venue");
                if (TextUtils.isEmpty(sortOrder))
                    sortOrder = "venue_id DESC";
                break;

            // The FlashSeats tables use table names written out here, not the names from their
            // descriptor singletons that the write paths use.
            case FLASHSEATS_ORDERS_LIST:
                mSQLiteQueryBuilder.setTables("flashseats_order");
                if (TextUtils.isEmpty(sortOrder))
                    sortOrder = "order_id DESC";
                break;

            case FLASHSEATS_TICKETS_LIST:
                mSQLiteQueryBuilder.setTables("flashseats_ticket");
                if (TextUtils.isEmpty(sortOrder))
                    sortOrder = "ticket_id DESC";
                break;

            case FLASHSEATS_EVENTS_LIST:
                mSQLiteQueryBuilder.setTables("flashseats_event");
                if (TextUtils.isEmpty(sortOrder))
                    sortOrder = "event_id DESC";
                break;

            case FLASHSEATS_LISTINGS_LIST:
                mSQLiteQueryBuilder.setTables("flashseats_listing");
                if (TextUtils.isEmpty(sortOrder))
                    sortOrder = "listing_id DESC";
                break;

            case FLASHSEATS_OFFERS_LIST:
                mSQLiteQueryBuilder.setTables("flashseats_offer");
                if (TextUtils.isEmpty(sortOrder))
                    sortOrder = "offer_id DESC";
                break;

            default:
                break;
        }
        // Passing null for groupBy and having keeps the query a plain filtered, sorted SELECT over
        // one table.
        cursor = mSQLiteQueryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the request URI so this cursor is told about changes when the write methods
        // call notifyChange with the same URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * No MIME type is reported for any URI.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Hands matched URIs to insertRow together with the table's descriptor singleton, which
     * supplies both the table name and the primary key.
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues)  throws SQLException {
        Uri returnUri = null;
        switch (URI_MATCHER.match(uri)) {

            case AXS_ORDERS_LIST:
                returnUri = insertRow(uri, AXSOrderDB.getInstance(), contentValues);
                break;

            case AXS_PRODUCTS_LIST:
                returnUri = insertRow(uri, AXSProductDB.getInstance(), contentValues);
                break;

            case AXS_TICKETS_LIST:
                returnUri = insertRow(uri, AXSTicketDB.getInstance(), contentValues);
                break;

            case AXS_EVENTS_LIST:
                returnUri = insertRow(uri, AXSEventDB.getInstance(), contentValues);
                break;

            case AXS_VENUES_LIST:
                returnUri = insertRow(uri, AXSVenueDB.getInstance(), contentValues);
                break;

            case FLASHSEATS_ORDERS_LIST:
                returnUri = insertRow(uri, FlashSeatsOrderDB.getInstance(), contentValues);
                break;

            case FLASHSEATS_TICKETS_LIST:
                returnUri = insertRow(uri, FlashSeatsTicketDB.getInstance(), contentValues);
                break;

            case FLASHSEATS_EVENTS_LIST:
                returnUri = insertRow(uri, FlashSeatsEventDB.getInstance(), contentValues);
                break;

            case FLASHSEATS_LISTINGS_LIST:
                returnUri = insertRow(uri, FlashSeatsListingDB.getInstance(), contentValues);
                break;

            case FLASHSEATS_OFFERS_LIST:
                returnUri = insertRow(uri, FlashSeatsOfferDB.getInstance(), contentValues);
                break;

            default:
                break;
        }
        // A null result means the URI did not match, the row was neither inserted nor updated, or
        // insertRow caught an error; all of these reach the caller as one SQLException that names
        // the URI.
        if(returnUri == null) {
            throw new SQLException("Problem while inserting into uri: " + uri);
        }
        return returnUri;

    }

    /**
     * Returns the number of rows deleted, or 0 when the URI does not match; selection and
     * arguments go to SQLite unchanged.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int result = 0;
        switch (URI_MATCHER.match(uri)) {
            case AXS_ORDERS_LIST:
                result = deleteRow(uri, AXSOrderDB.getInstance().getTableName(), selection, selectionArgs);
                break;

            case AXS_PRODUCTS_LIST:
                result = deleteRow(uri, AXSProductDB.getInstance().getTableName(), selection, selectionArgs);
                break;

            case AXS_TICKETS_LIST:
                result = deleteRow(uri, AXSTicketDB.getInstance().getTableName(), selection, selectionArgs);
                break;

            case AXS_EVENTS_LIST:
                result = deleteRow(uri, AXSEventDB.getInstance().getTableName(), selection, selectionArgs);
                break;

            case AXS_VENUES_LIST:
                result = deleteRow(uri, AXSVenueDB.getInstance().getTableName(), selection, selectionArgs);
                break;

            case FLASHSEATS_ORDERS_LIST:
                result = deleteRow(uri, FlashSeatsOrderDB.getInstance().getTableName(), selection, selectionArgs);
                break;

            case FLASHSEATS_TICKETS_LIST:
                result = deleteRow(uri, FlashSeatsTicketDB.getInstance().getTableName(), selection, selectionArgs);
                break;

            case FLASHSEATS_EVENTS_LIST:
                result = deleteRow(uri, FlashSeatsEventDB.getInstance().getTableName(), selection, selectionArgs);
                break;

            case FLASHSEATS_LISTINGS_LIST:
                result = deleteRow(uri, FlashSeatsListingDB.getInstance().getTableName(), selection, selectionArgs);
                break;

            case FLASHSEATS_OFFERS_LIST:
                result = deleteRow(uri, FlashSeatsOfferDB.getInstance().getTableName(), selection, selectionArgs);
                break;

            default:
                break;
        }
        return result;
    }

    /**
     * Returns the number of rows changed, or 0 when the URI does not match any table.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int result = 0;
        switch (URI_MATCHER.match(uri)) {
            case AXS_ORDERS_LIST:
                result = updateRow(uri, AXSOrderDB.getInstance().getTableName(), contentValues, selection, selectionArgs);
                break;

            case AXS_PRODUCTS_LIST:
                result = updateRow(uri, AXSProductDB.getInstance().getTableName(), contentValues, selection, selectionArgs);
                break;

            case AXS_TICKETS_LIST:
                result = updateRow(uri, AXSTicketDB.getInstance().getTableName(), contentValues, selection, selectionArgs);
                break;

            case AXS_EVENTS_LIST:
                result = updateRow(uri, AXSEventDB.getInstance().getTableName(), contentValues, selection, selectionArgs);
                break;

            case AXS_VENUES_LIST:
                result = updateRow(uri, AXSVenueDB.getInstance().getTableName(), contentValues, selection, selectionArgs);
                break;

            case FLASHSEATS_ORDERS_LIST:
                result = updateRow(uri, FlashSeatsOrderDB.getInstance().getTableName(), contentValues, selection, selectionArgs);
                break;

            case FLASHSEATS_TICKETS_LIST:
                result = updateRow(uri, FlashSeatsTicketDB.getInstance().getTableName(), contentValues, selection, selectionArgs);
                break;

            case FLASHSEATS_EVENTS_LIST:
                result = updateRow(uri, FlashSeatsEventDB.getInstance().getTableName(), contentValues, selection, selectionArgs);
                break;

            case FLASHSEATS_LISTINGS_LIST:
                result = updateRow(uri, FlashSeatsListingDB.getInstance().getTableName(), contentValues, selection, selectionArgs);
                break;

            case FLASHSEATS_OFFERS_LIST:
                result = updateRow(uri, FlashSeatsOfferDB.getInstance().getTableName(), contentValues, selection, selectionArgs);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Observers are notified only when at least one row changed, so an update whose selection
     * matches nothing causes no re-query.
     */
    private int updateRow(Uri uri, String tableName, ContentValues values, String where, String[] args) {
        int updCount = db.update(tableName, values, where, args);
        if (updCount > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return updCount;
    }

    /**
     * Any exception from the delete is caught, and the method returns 0 without notifying
     * observers.
     */
    private int deleteRow(Uri uri, String tableName, String where, String[] args) {
        int delCount = 0;

        try {
            delCount = db.delete(tableName, where, args);
        } catch (Exception ex) {
            return delCount;
        }

        if (delCount > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return delCount;
    }

    /**
     * Notifies once for the whole batch instead of once per row, so observers re-query a single
     * time.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] contentValues) {
        int numInserted = 0;
        switch (URI_MATCHER.match(uri)) {
            case AXS_ORDERS_LIST:
                numInserted = bulkInsertInternal(AXSOrderDB.getInstance(), contentValues);
                break;

            case AXS_PRODUCTS_LIST:
                numInserted = bulkInsertInternal(AXSProductDB.getInstance(), contentValues);
                break;

            case AXS_TICKETS_LIST:
                numInserted = bulkInsertInternal(AXSTicketDB.getInstance(), contentValues);
                break;

            case AXS_EVENTS_LIST:
                numInserted = bulkInsertInternal(AXSEventDB.getInstance(), contentValues);
                break;

            case AXS_VENUES_LIST:
                numInserted = bulkInsertInternal(AXSVenueDB.getInstance(), contentValues);
                break;

            case FLASHSEATS_ORDERS_LIST:
                numInserted = bulkInsertInternal(FlashSeatsOrderDB.getInstance(), contentValues);
                break;

            case FLASHSEATS_TICKETS_LIST:
                numInserted = bulkInsertInternal(FlashSeatsTicketDB.getInstance(), contentValues);
                break;

            case FLASHSEATS_EVENTS_LIST:
                numInserted = bulkInsertInternal(FlashSeatsEventDB.getInstance(), contentValues);
                break;

            case FLASHSEATS_LISTINGS_LIST:
                numInserted = bulkInsertInternal(FlashSeatsListingDB.getInstance(), contentValues);
                break;

            case FLASHSEATS_OFFERS_LIST:
                numInserted = bulkInsertInternal(FlashSeatsOfferDB.getInstance(), contentValues);
                break;
            default:
                break;
        }
        if (numInserted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return numInserted;
    }

    /**
     * Runs the whole batch in one transaction and counts rows that SQLite accepted.
     * CONFLICT_REPLACE makes a row whose key already exists replace the stored one instead of
     * failing. If the descriptor has no primary key, every row is skipped and the result is 0.
     */
    public int bulkInsertInternal(BaseDBObject mBaseDBObject, ContentValues[] valuesArray) {
        int count = 0;
        db.beginTransaction();
        try {
            final String primaryKey = mBaseDBObject.getPrimaryKey();
            String tableName = mBaseDBObject.getTableName();
            for (ContentValues values : valuesArray) {
                if (primaryKey != null) {
                    long rowId = db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    // insertWithOnConflict returns -1 when a row fails, so with three values of
                    // which one fails the count is 2.
                    count += rowId >= 0 ? 1 : 0;
                }
            }
            // Reached only after the loop finishes; if an exception escapes the loop,
            // endTransaction in the finally block rolls back every row in the batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }


    /**
     * Upserts one row keyed by the descriptor's primary key. It looks the key up first, then
     * either inserts or updates by that key. It returns the request URI itself, not a URI for the
     * row.
     */
    private Uri insertRow(Uri uri,
                            BaseDBObject mBaseDBObject,
                            ContentValues values) {
        Cursor cursor = null;
        // Starts at 0 so that a missing primary key or a caught exception falls through to the
        // null return.
        long rowId = 0;
        try {
            String primaryKey = mBaseDBObject.getPrimaryKey();
            if(primaryKey!=null) {
                // The lookup binds the key's value from the incoming values, so the caller's
                // ContentValues must contain the primary key column.
                cursor = db.query(mBaseDBObject.getTableName(), null, String.format("%s=?", primaryKey), new String[]{values.getAsString(primaryKey)}, null, null, null);
                if (cursor.getCount() == 0) {
                    Log.i(TAG, String.format("%s:%s not found in the '%s' table, inserting new record", primaryKey, values.get(primaryKey), mBaseDBObject.getTableName()));
                    // On insert, rowId is the new row's id, or -1 if SQLite rejected the row.
                    rowId = db.insert(mBaseDBObject.getTableName(), null, values);
                }
                else
                {
                    Log.i(TAG, String.format("%s:%s is already in the '%s' table, updating existing record", primaryKey, values.get(primaryKey), mBaseDBObject.getTableName()));
                    // On update, rowId holds the number of rows changed rather than a row id; it
                    // is 0 when nothing changed.
                    rowId = db.update(mBaseDBObject.getTableName(), values, primaryKey + "=?", new String[]{values.getAsString(primaryKey)});
                }
            }
        } catch (Exception e)
        {
            // The error is logged and swallowed, so insert sees a null result and throws its own
            // SQLException.
            Log.e("DB_ERROR", e.toString());
        } finally {
            // Closing here releases the lookup cursor on every path, including the error path.
            if(cursor != null)
                cursor.close();
        }

        // Any positive result counts as success. Example: an update that touches one row gives
        // rowId 1, so observers of the URI are notified and the URI is returned.
        if (rowId > 0) {
            Uri rowUri = uri;
            getContext().getContentResolver().notifyChange(rowUri, null);
            return rowUri;
        }
        return null;
    }

}
