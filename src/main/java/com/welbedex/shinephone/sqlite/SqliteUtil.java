/*
 * Keeps small app state in one SQLite file: a key-value setting table for the server URL and the
 * selected plant, a login table of remembered accounts ordered by last use, and a messages table
 * that is only cleared here. Every static method goes through db(), which opens the helper against
 * the application context on demand, so callers need no Context. Saving under a name that already
 * exists replaces its row, so each setting and each account appears at most once.
 */
package com.welbedex.shinephone.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbedex.shinephone.activity.ShineApplication;

import java.util.ArrayList;
import java.util.List;

/** The app's local store: the server and plant in use, the accounts signed in with, messages. */
public class SqliteUtil extends SQLiteOpenHelper {

    private static SqliteUtil helper;
    private static Context helperContext;

    private SqliteUtil(Context context) {
        super(context, "shinephone.db", null, 1);
    }

    /**
     * The helper is rebuilt on the first call and whenever the application instance differs from
     * the one it was made with.
     */
    private static SQLiteDatabase db() {
        if (helperContext != ShineApplication.getInstance()) {
            helperContext = ShineApplication.getInstance();
            helper = new SqliteUtil(helperContext);
        }
        return helper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when a new database file is created at version 1.
        db.execSQL("CREATE TABLE setting (name TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE login (name TEXT PRIMARY KEY, pwd TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static void setting(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        // CONFLICT_REPLACE on the primary key: writing "url" twice leaves one row holding the
        // newer value.
        db().insertWithOnConflict("setting", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static String setting(String name) {
        try (Cursor c = db().query("setting", new String[]{"value"}, "name=?", new String[]{name}, null, null, null)) {
            // A missing key reads as "", so a setting that was never stored and one stored as ""
            // read the same.
            return c.moveToFirst() ? c.getString(0) : "";
        }
    }

    /** Stores the server the user signed in on ("" clears it). */
    public static void url(String url) {
        setting("url", url);
    }

    public static String inquiryurl() {
        return setting("url");
    }

    /** Stores the selected plant id ("" clears it). */
    public static void plant(String plantId) {
        setting("plant", plantId);
    }

    public static String inquiryplant() {
        return setting("plant");
    }

    /** Remembers an account signed in with, newest first in inquirylogin. */
    public static void login(String name, String pwd) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("pwd", pwd);
        values.put("time", System.currentTimeMillis());
        // An existing name has its row replaced with a fresh time, so an account used again moves
        // to the front of inquirylogin.
        db().insertWithOnConflict("login", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The accounts signed in with, newest first: each {name, password}. */
    public static List<String[]> inquirylogin() {
        List<String[]> list = new ArrayList<>();
        // Ordered by the stored time, largest first.
        try (Cursor c = db().query("login", new String[]{"name", "pwd"}, null, null, null, null, "time DESC")) {
            while (c.moveToNext()) list.add(new String[]{c.getString(0), c.getString(1)});
        }
        return list;
    }

    public static void delectmessages() {
        // Deletes every row; SQLite does not reset the AUTOINCREMENT counter, so new ids continue
        // from the last one.
        db().delete("messages", null, null);
    }
}
