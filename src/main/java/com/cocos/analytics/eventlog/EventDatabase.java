package com.cocos.analytics.eventlog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.cocos.analytics.CAAgent;

/**
 * The events waiting for upload, one row each, in the app's SQLite database.
 */
public final class EventDatabase
{
    private static final String TABLE = "events";
    private static SQLiteDatabase database;

    public static boolean isOpen()
    {
        return database != null && database.isOpen();
    }

    public static void open()
    {
        Context context = CAAgent.sharedInstance().getContext();
        if (context == null)
            return;
        database = context.openOrCreateDatabase("cocos_analytics.db", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, data BLOB)");
    }

    static long recordCount()
    {
        return DatabaseUtils.queryNumEntries(database, TABLE);
    }

    static void insert(String eventType, byte[] data)
    {
        ContentValues values = new ContentValues();
        values.put("type", eventType);
        values.put("data", data);
        database.insert(TABLE, null, values);
    }

    /** Every waiting record as (id, data), oldest first. */
    static Cursor records()
    {
        return database.query(TABLE, new String[] {"id", "data"}, null, null, null, null, "id");
    }

    /** Deletes the records up to lastId, those that an earlier records call read. */
    static void deleteUpTo(long lastId)
    {
        database.delete(TABLE, "id <= ?", new String[] {String.valueOf(lastId)});
    }
}
