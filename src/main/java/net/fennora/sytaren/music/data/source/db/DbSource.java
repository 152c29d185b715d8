package net.fennora.sytaren.music.data.source.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * The music database: how many seconds of each album or radio track were played, so that it
 * goes on from there the next time.
 */
public class DbSource extends SQLiteOpenHelper {
    private static final String DB_NAME = "music.db";
    private static final String TABLE_PLAYED = "played";
    private static volatile DbSource sInstance;

    private DbSource(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static DbSource get() {
        if (sInstance == null) {
            synchronized (DbSource.class) {
                if (sInstance == null) {
                    sInstance = new DbSource(MainApplication.getInstance());
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_PLAYED + " (audio_id TEXT PRIMARY KEY, seconds INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Seconds played of the audio, 0 for one never played.
     */
    public int getPlayedSeconds(String audioId) {
        if (audioId == null) {
            return 0;
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE_PLAYED, new String[]{"seconds"},
                "audio_id = ?", new String[]{audioId}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void savePlayedSeconds(String audioId, int seconds) {
        if (audioId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("audio_id", audioId);
        values.put("seconds", seconds);
        getWritableDatabase().insertWithOnConflict(TABLE_PLAYED, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
