/*
 * Creates and writes a SQLite database with two tables: app-list rows of message, link and icon
 * text, and emoji text rows. SplashScreen keeps one instance in a static field, and the feed
 * parsers insert rows through the add methods. Each insert opens the writable database through
 * SQLiteOpenHelper. Nothing here reads, updates or deletes rows, and no column is unique, so an
 * entry inserted twice is stored twice under two ids.
 */
package shimmer.magiceffect.backgroundchanger.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import shimmer.magiceffect.backgroundchanger.Model.ImageList;

/**
 * The store feeds kept for offline use: one table for the app list, one for the emoji.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "BackgroundChanger.db";
    /**
     * Raising this makes onUpgrade drop both tables and create them again, so all stored rows are
     * lost.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_APPLIST = "applist";
    public static final String TABLE_EMOJI = "emoji";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_APPLINK = "applink";
    public static final String KEY_APPICON = "appicon";
    public static final String KEY_EMOJI = "emoji";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_APPLIST + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_MESSAGE + " TEXT, " + KEY_APPLINK + " TEXT, " + KEY_APPICON + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_EMOJI + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_EMOJI + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade discards the data instead of migrating it; onCreate then rebuilds the same empty
        // schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APPLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMOJI);
        onCreate(db);
    }

    /**
     * A null getter value is stored as SQL NULL. The id comes from AUTOINCREMENT, so reading ORDER
     * BY id returns rows in insertion order.
     */
    public void addAppList(ImageList imageList) {
        ContentValues values = new ContentValues();
        values.put(KEY_MESSAGE, imageList.getMessage());
        values.put(KEY_APPLINK, imageList.getApplink());
        values.put(KEY_APPICON, imageList.getAppicon());
        getWritableDatabase().insert(TABLE_APPLIST, null, values);
    }

    /**
     * Uses only the emoji field of the ImageList; message, applink and appicon are not read.
     */
    public void addEmojiImage1(ImageList imageList) {
        ContentValues values = new ContentValues();
        values.put(KEY_EMOJI, imageList.getEmoji());
        getWritableDatabase().insert(TABLE_EMOJI, null, values);
    }
}
