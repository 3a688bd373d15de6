package com.brivaza.crayringtones2018.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-table SQLite store of favourite ringtones; rows are read back into Pojo objects.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "AddtoFav";

    // Favorites table name
    private static final String TABLE_NAME = "Favorite";

    // Favorites Table Columns names
    private static final String KEY_ID = "id";
    /**
     * ring_id holds the remote ringtone id as text; lookups and deletes match on it, not on the
     * local id column.
     */
    private static final String KEY_RING_ID = "ring_id";
    private static final String KEY_RING_NAME = "ring_title";
    private static final String KEY_RING_STREAM_URL = "ring_stream_url";

    public DatabaseHandler(Context context) {
        // Raising DATABASE_VERSION makes onUpgrade drop and recreate the table, so every stored
        // favourite is lost.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: the readers fetch by index, with id at 0 and ring_id, ring_title,
        // ring_stream_url at 1 to 3.
        String CREATE_FAVORITES_TABLE = "CREATE TABLE " + TABLE_NAME + "(" +
                KEY_ID + " INTEGER PRIMARY KEY," +
                KEY_RING_ID + " TEXT," +
                KEY_RING_NAME + " TEXT," +
                KEY_RING_STREAM_URL + " TEXT)";
        db.execSQL(CREATE_FAVORITES_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */

    // Adding new favorite
    public void AddtoFavorite(Pojo pj) {
        SQLiteDatabase db = this.getWritableDatabase();

        // No id is put, so SQLite assigns one; ring_id has no unique constraint, so the same ring
        // id can be stored more than once.
        ContentValues values = new ContentValues();
        values.put(KEY_RING_ID, pj.getRingId()); // Ringtone id
        values.put(KEY_RING_NAME, pj.getRingTitle()); // Ringtone title
        values.put(KEY_RING_STREAM_URL, pj.getRingDownloadUrl()); // Ringtone download url

        // Inserting Row
        db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Closes this helper's connection; the next getWritableDatabase call reopens it.
        db.close(); // Closing database connection
    }

    // Getting All Favorites
    public List<Pojo> getAllData() {
        // Returns an empty list, never null, when the table has no rows.
        List<Pojo> dataList = new ArrayList<Pojo>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Pojo favorite = new Pojo();
                // Index 0 is the local id, which is not copied, so the Pojo's id stays 0.
                favorite.setRingId(cursor.getString(1));
                favorite.setRingTitle(cursor.getString(2));
                favorite.setRingDownloadUrl(cursor.getString(3));
                // Adding favorite to list
                dataList.add(favorite);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return favorite list
        return dataList;
    }

    // Getting Favorites with the given ringtone id
    public List<Pojo> getFavRow(String id) {
        List<Pojo> dataList = new ArrayList<Pojo>();
        // The ? placeholder binds the id as an argument, so quotes in a ring id need no escaping.
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + KEY_RING_ID + "=?";

        SQLiteDatabase db = this.getWritableDatabase();
        // A null id becomes the text "null" and matches only rows stored with that text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Pojo favorite = new Pojo();
                favorite.setRingId(cursor.getString(1));
                favorite.setRingTitle(cursor.getString(2));
                favorite.setRingDownloadUrl(cursor.getString(3));
                // Adding favorite to list
                dataList.add(favorite);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return favorite list
        return dataList;
    }

    // Deleting single favorite
    public void RemoveFav(Pojo favorite) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this ring id, so duplicate rows all go at once.
        db.delete(TABLE_NAME, KEY_RING_ID + " = ?",
                new String[]{String.valueOf(favorite.getRingId())});
        db.close();
    }

    /**
     * Enum singleton holding one process-wide connection, with isDbClosed tracking whether it is
     * open.
     */
    public enum DatabaseManager {
        INSTANCE;

        DatabaseHandler dbHelper;
        private boolean isDbClosed = true;
        private SQLiteDatabase db;

        public void init(Context context) {
            // A new helper is built on every call; only the first call after a close opens a
            // connection.
            dbHelper = new DatabaseHandler(context);
            if (isDbClosed) {
                isDbClosed = false;
                db = dbHelper.getWritableDatabase();
            }
        }

        public boolean isDatabaseClosed() {
            return isDbClosed;
        }

        public void closeDatabase() {
            // Calling this twice is a no-op; init must run again before the flag reports open.
            if (!isDbClosed && db != null) {
                isDbClosed = true;
                db.close();
                dbHelper.close();
            }
        }
    }
}
