/*
 * Opens the "appinfo.db" database once per process and defines its single table of per-package
 * settings. getInstance builds the helper lazily under a class lock. The constructor opens a
 * writable connection straight away, which runs onCreate or onUpgrade before write-ahead logging
 * is turned on.
 */
package net.fennora.sytaren.thirdapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;

public class ThirdAppSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "ThirdAppSQLiteOpenHelper";
    /**
     * volatile so that the unlocked read in getInstance's double-checked test sees a fully built
     * helper.
     */
    private static volatile SQLiteOpenHelper instance;

    private ThirdAppSQLiteOpenHelper(Context context, String db, SQLiteDatabase.CursorFactory factory, int version) {
        // The factory argument is not forwarded; null is always passed to the framework.
        super(context, db, null, version);
        getWritableDatabase().enableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        L.d(TAG, String.format("onUpgrade() version %d -> %d", oldVersion, newVersion));
        if (newVersion > oldVersion) {
            // Any upgrade to a version other than 1 drops the table and rebuilds it empty, so
            // stored rows do not survive: going from 8 to 9 leaves no entries.
            if(newVersion!=1) {
                database.execSQL("drop table if exists net_fennora_sytaren_thirdapp_AppInfo");
                onCreate(database);
                L.v(TAG, "onUpgrade");
            }
        }
    }

    public static SQLiteOpenHelper getInstance(){
        if (instance == null){
            synchronized (ThirdAppSQLiteOpenHelper.class){
                if (instance == null){
                    instance = new ThirdAppSQLiteOpenHelper(MainApplication.getInstance(), "appinfo.db", null, 9);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // packageName is UNIQUE, so one package can never hold two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS net_fennora_sytaren_thirdapp_AppInfo ( _id integer primary key autoincrement, packageName text UNIQUE, is_landscape_srceen integer, is_user_set integer, user_id text, sync_service integer, edit_status integer ) ");
    }
}
