/*
 * Upgrades the greenDAO database from an older schema version to the current one. onUpgrade walks
 * a cumulative chain of version checks and gathers every DAO class whose table changed after the
 * stored version into one set. It then hands the whole set to DBMigrationHelper.migrate in a
 * single call. Table creation on a fresh install is left to the inherited onCreate of
 * DaoMaster.OpenHelper.
 */
package com.lorrilin.data.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * Only onUpgrade is overridden, so new installs still get every table from
 * DaoMaster.OpenHelper.onCreate, and the schema version is fixed by the parent at
 * DaoMaster.SCHEMA_VERSION.
 */
public class DBOpenHelper extends DaoMaster.OpenHelper{

    /**
     * Passes straight to the parent, which supplies the schema version itself.
     */
    public DBOpenHelper(Context context, String name) {
        super(context, name);
    }

    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion) {
        // Runs the parent's upgrade hook before any table is collected, so whatever the parent
        // does happens ahead of the migration below.
        super.onUpgrade(database, oldVersion, newVersion);
        // Logged at error level, so the version pair shows up even when lower log levels are
        // filtered out.
        Log.e("DBOpenHelper","oldVersion = "+oldVersion+"  newVersion = "+newVersion);
        // A set keeps each DAO class once even when several branches add it. For example, with
        // oldVersion 78 the checks for 79 and 80 both add SqDeviceDao, but only one entry is kept,
        // so migrate handles that table once.
        Set<Class<? extends AbstractDao<?,?>>> arrayList = new HashSet<>();
        //数据表有所变动时，由migrate完成迁移并保留原有数据

        if (oldVersion < 38) {
            addChangeTable(arrayList, RidingRecordLocationEntityDao.class,AddressHistoryDao.class, FrequentPlaceDao.class,SpecialAddressDao.class,RideRecordEntityDao.class,
                    SqDeviceDao.class, DvrDownLoadEntityDao.class, DvrUseCacheDao.class);
        }
        if (oldVersion < 39) {
            addChangeTable(arrayList,SqDeviceDao.class,RideRecordEntityDao.class);
        }

        if (oldVersion < 40) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 41) {
            addChangeTable(arrayList,RideRecordEntityDao.class);
            addChangeTable(arrayList,RidingRecordLocationEntityDao.class);
        }
        if (oldVersion < 42) {
            addChangeTable(arrayList,SqDeviceDao.class,RideRecordEntityDao.class,RidingRecordLocationEntityDao.class);
        }
        if (oldVersion < 43) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 44) {
            addChangeTable(arrayList,SqDeviceDao.class,NaviIconSampleDao.class);
        }
        if (oldVersion < 45) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 46) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 47) {
            addChangeTable(arrayList,FormInfoDao.class, GuideInfoDao.class, GuideModelInfoDao.class);
        }
        if (oldVersion < 48) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 49) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 50) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 51) {
            addChangeTable(arrayList,SqDeviceDao.class,RidingRecordLocationEntityDao.class);
        }
        if (oldVersion < 52) {
            addChangeTable(arrayList,SqDeviceDao.class);
            addChangeTable(arrayList, ThemeInstallDao.class);
        }
        if (oldVersion < 53) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 54) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 55) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 56) {
            addChangeTable(arrayList,RideRecordEntityDao.class);
        }
        if (oldVersion < 57) {
            addChangeTable(arrayList,EcologyDeviceDao.class);
        }
        if (oldVersion < 58) {
            addChangeTable(arrayList,SqDeviceDao.class,EcologyDeviceDao.class);
        }
        if (oldVersion < 59) {
            addChangeTable(arrayList,EcologyDeviceDao.class);
        }
        if (oldVersion < 60) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        // There is no check for 61, so a stored version of 60 or 61 both enter this branch (60
        // also enters the one above).
        if (oldVersion < 62) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 63) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 64) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 65) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 66) {
            addChangeTable(arrayList,DeviceDataDao.class);
        }
        if (oldVersion < 67) {
            addChangeTable(arrayList,DeviceDataDao.class,SqDeviceDao.class, AssociatedEntityDao.class);
        }
        if (oldVersion < 68) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 69) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 70) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 71) {
            addChangeTable(arrayList,RideRecordEntityDao.class, MergeRideRecordEntityDao.class);
        }
        if (oldVersion < 72) {
            addChangeTable(arrayList,SqDeviceDao.class);
        }
        if (oldVersion < 73) {
            addChangeTable(arrayList, SearchHistoryDao.class);
        }
        if (oldVersion < 74) {
            addChangeTable(arrayList, SqDeviceDao.class);
        }
        if (oldVersion < 75) {
            addChangeTable(arrayList, RideRecordEntityDao.class);
        }
        if (oldVersion < 76) {
            addChangeTable(arrayList, RideRecordEntityDao.class);
        }
        if (oldVersion < 77) {
            addChangeTable(arrayList, SpecialAddressDao.class, FrequentPlaceDao.class, AddressHistoryDao.class);
        }
        if (oldVersion < 78) {
            addChangeTable(arrayList, SqDeviceDao.class);
        }
        if (oldVersion < 79) {
            addChangeTable(arrayList, SqDeviceDao.class);
        }
        if (oldVersion < 80) {
            addChangeTable(arrayList, SqDeviceDao.class);
        }

        // When nothing was collected, migrate is not called; this happens when oldVersion is 80 or
        // higher. The generic set is copied into a raw Class array sized to the set, because
        // migrate takes an array of classes.
        if (arrayList.size() > 0) {
            DBMigrationHelper.migrate(database, arrayList.toArray(new Class[arrayList.size()]));
        }
    }

    /**
     * 收集要迁移的数据表
     */
    private void addChangeTable(Set<Class<? extends AbstractDao<?, ?>>> arrayList,Class... classes) {
        if(arrayList == null){
            arrayList = new HashSet<>();
        }
        // Each given class goes into the caller's set, and duplicates are ignored. The varargs are
        // raw Class, so the compiler does not check that the arguments are DAO classes, and an
        // empty call adds nothing.
        for (int i = 0; i < classes.length; i++) {
            arrayList.add(classes[i]);
        }
    }
}
