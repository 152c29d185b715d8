package com.lorrilin.data.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SqDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBOpenHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Writes a database as schema 76 left it: fewer columns than the tables have now. */
    private void createVersion76(String name) {
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, name, null, 76) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE \"FREQUENT_PLACE\" (\"_id\" INTEGER PRIMARY KEY ,\"NAME\" TEXT,"
                        + "\"ADDRESS\" TEXT,\"LAT\" REAL NOT NULL ,\"LNG\" REAL NOT NULL ,\"SORT\" INTEGER)");
                db.execSQL("INSERT INTO FREQUENT_PLACE (_id, NAME, ADDRESS, LAT, LNG, SORT) VALUES (5, '学校', '湖滨路', 30.25, 120.16, 3)");
                db.execSQL("CREATE TABLE \"SQ_DEVICE\" (\"_id\" INTEGER PRIMARY KEY ,\"NAME\" TEXT,\"MAC\" TEXT)");
                db.execSQL("INSERT INTO SQ_DEVICE (_id, NAME, MAC) VALUES (7, 'old bike', '11:22:33:44:55:66')");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        old.getWritableDatabase();
        old.close();
    }

    @Test
    public void upgradeKeepsRowsAndFillsNewColumns() {
        createVersion76("upgrade.db");

        DBOpenHelper helper = new DBOpenHelper(context, "upgrade.db");
        DaoSession session = new DaoMaster(helper.getWritableDatabase()).newSession();

        FrequentPlace place = session.getFrequentPlaceDao().load(5L);
        assertEquals("学校", place.getName());
        assertEquals(Long.valueOf(3L), place.getSort());
        assertEquals(120.16, place.getLng(), 0);
        // POI_ID came with version 77.
        assertNull(place.getPoiId());

        SqDevice device = session.getSqDeviceDao().load(7L);
        assertEquals("11:22:33:44:55:66", device.getMac());
        assertEquals("old bike", device.getName());
        // A NOT NULL column the old table lacked starts at 0.
        assertEquals(0, device.getOta());
        // The upgraded table takes new rows with every column.
        session.getSqDeviceDao().insert(new SqDevice("AA:AA:AA:AA:AA:AA"));
        assertEquals(2, session.getSqDeviceDao().count());
    }

    @Test
    public void freshInstallCreatesEveryTable() {
        DBOpenHelper helper = new DBOpenHelper(context, "fresh.db");
        DaoSession session = new DaoMaster(helper.getWritableDatabase()).newSession();
        for (org.greenrobot.greendao.AbstractDao<?, ?> dao : session.getAllDaos()) {
            assertEquals(dao.getTablename(), 0, dao.count());
        }
    }
}
