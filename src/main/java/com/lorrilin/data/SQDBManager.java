/*
 * Holds a single greenDAO DaoSession for the database named DB_NAME, built once by init.
 * getDaoSession hands out that session and gives null until init has run.
 */
package com.lorrilin.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.Nullable;

import com.lorrilin.data.greendao.DBOpenHelper;
import com.lorrilin.data.greendao.DaoMaster;
import com.lorrilin.data.greendao.DaoSession;

public class SQDBManager {
    public static final String DB_NAME = "LorriLin_Android";
    private static DaoSession mDaoSession;

    /**
     * Only the first call opens the database; later calls log a message and ignore their context.
     */
    public static void init(Context context) {
        if (mDaoSession == null) {
            DBOpenHelper helper = new DBOpenHelper(context, DB_NAME);
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            mDaoSession = daoMaster.newSession();
        } else {
            Log.v("SQDBManager", "DB is already inited");
        }
    }

    @Nullable
    public static DaoSession getDaoSession() {
        if (mDaoSession == null) {
            Log.e("SQDBManager", "init DB first");

            return null;
        } else {
            // Clears the session's entity cache on every call, so entities loaded through earlier
            // calls are re-read from the database rather than served from cache.
            mDaoSession.clear();
        }
        return mDaoSession;
    }
}
