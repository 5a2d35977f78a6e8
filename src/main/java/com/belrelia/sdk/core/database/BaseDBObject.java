/*
 * Contract every table class meets: naming its table, key column and default sort, and creating or
 * upgrading that table.
 */
package com.belrelia.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

public interface BaseDBObject {

    String getPrimaryKey();
    String getSortOrderDefault();
    String getTableName();

    void onCreate(SQLiteDatabase db);
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
