/*
 * SQLiteOpenHelper over one table in novena.db. writeToDB appends a date row, rewriteDb overwrites
 * a row's date by id, and getDateById and isEmpty read. NovenaTest shows a second pick updating
 * the nine rows rather than adding more.
 */
package com.elrimex.saint_antony.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The nine novena dates, one row a day: row id N holds day N as dd/MM/yyyy.
 */
public class DataBaseDate extends SQLiteOpenHelper {
    private static final String TABLE = "dates";

    public DataBaseDate(Context context) {
        super(context, "novena.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT on a fresh table numbers rows from 1, so nine inserts get ids 1 to 9, one
        // per day.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** True while no date is stored. */
    public boolean isEmpty() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE) == 0;
    }

    public void writeToDB(String date) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * id fills the single ? placeholder, so it holds one element, e.g. {"3"} to overwrite day 3;
     * an id with no matching row leaves the table unchanged.
     */
    public void rewriteDb(String[] id, String date) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        getWritableDatabase().update(TABLE, values, "id = ?", id);
    }

    /** The date of row id, or null when there is none. */
    public String getDateById(int id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"date"}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
