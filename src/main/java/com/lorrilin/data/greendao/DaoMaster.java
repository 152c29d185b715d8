/*
 * Generated greenDAO master for schema version 80. It ties together the same 18 DAO classes in
 * three places: table creation, table dropping and DAO registration, each in the same alphabetical
 * order. An OpenHelper subclass opens the database and builds the tables on first creation, and
 * its Database is passed to the DaoMaster constructor. newSession then builds DaoSession objects
 * that share the registered configuration map.
 */
package com.lorrilin.data.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 80): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both OpenHelper constructors and to the AbstractDaoMaster constructor. Android
     * compares it with the stored database version to decide between onCreate and onUpgrade. The
     * last branch in DBOpenHelper (oldVersion below 80) matches this value.
     */
    public static final int SCHEMA_VERSION = 80;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO builds its own table and receives the flag unchanged. A DAO left out of this
        // list would have no table on a fresh install, even though it is registered below.
        AddressHistoryDao.createTable(db, ifNotExists);
        AssociatedEntityDao.createTable(db, ifNotExists);
        DeviceDataDao.createTable(db, ifNotExists);
        DvrDownLoadEntityDao.createTable(db, ifNotExists);
        DvrUseCacheDao.createTable(db, ifNotExists);
        EcologyDeviceDao.createTable(db, ifNotExists);
        FormInfoDao.createTable(db, ifNotExists);
        FrequentPlaceDao.createTable(db, ifNotExists);
        GuideInfoDao.createTable(db, ifNotExists);
        GuideModelInfoDao.createTable(db, ifNotExists);
        MergeRideRecordEntityDao.createTable(db, ifNotExists);
        NaviIconSampleDao.createTable(db, ifNotExists);
        RideRecordEntityDao.createTable(db, ifNotExists);
        RidingRecordLocationEntityDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        SpecialAddressDao.createTable(db, ifNotExists);
        SqDeviceDao.createTable(db, ifNotExists);
        ThemeInstallDao.createTable(db, ifNotExists);
    }
    
    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables table for table, so a drop followed by a create rebuilds exactly
        // the registered schema.
        AddressHistoryDao.dropTable(db, ifExists);
        AssociatedEntityDao.dropTable(db, ifExists);
        DeviceDataDao.dropTable(db, ifExists);
        DvrDownLoadEntityDao.dropTable(db, ifExists);
        DvrUseCacheDao.dropTable(db, ifExists);
        EcologyDeviceDao.dropTable(db, ifExists);
        FormInfoDao.dropTable(db, ifExists);
        FrequentPlaceDao.dropTable(db, ifExists);
        GuideInfoDao.dropTable(db, ifExists);
        GuideModelInfoDao.dropTable(db, ifExists);
        MergeRideRecordEntityDao.dropTable(db, ifExists);
        NaviIconSampleDao.dropTable(db, ifExists);
        RideRecordEntityDao.dropTable(db, ifExists);
        RidingRecordLocationEntityDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        SpecialAddressDao.dropTable(db, ifExists);
        SqDeviceDao.dropTable(db, ifExists);
        ThemeInstallDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it supplies only onCreate, so each concrete helper (DBOpenHelper,
     * DevOpenHelper) must decide how upgrades work.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a database that has no schema yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped before being recreated through onCreate, so all stored rows
            // are lost on any version change. The order matters because recreating tables first
            // would clash with the existing ones.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opening through DevOpenHelper means that a version change seen on this open takes the
        // drop-everything path. getWritableDb opens or creates the file, which runs onCreate or
        // onUpgrade before the master is built.
        @SuppressWarnings("deprecation") Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase so that both
        // constructors share one registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a config entry in daoConfigMap, and DaoSession reads that map
        // to build its DAOs. A class that is not registered here is unavailable in sessions.
        registerDaoClass(AddressHistoryDao.class);
        registerDaoClass(AssociatedEntityDao.class);
        registerDaoClass(DeviceDataDao.class);
        registerDaoClass(DvrDownLoadEntityDao.class);
        registerDaoClass(DvrUseCacheDao.class);
        registerDaoClass(EcologyDeviceDao.class);
        registerDaoClass(FormInfoDao.class);
        registerDaoClass(FrequentPlaceDao.class);
        registerDaoClass(GuideInfoDao.class);
        registerDaoClass(GuideModelInfoDao.class);
        registerDaoClass(MergeRideRecordEntityDao.class);
        registerDaoClass(NaviIconSampleDao.class);
        registerDaoClass(RideRecordEntityDao.class);
        registerDaoClass(RidingRecordLocationEntityDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(SpecialAddressDao.class);
        registerDaoClass(SqDeviceDao.class);
        registerDaoClass(ThemeInstallDao.class);
    }
    
    public DaoSession newSession() {
        // Uses the Session identity scope by default, so within one session the same key maps to
        // one cached entity instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the identity scope, for example None to skip entity caching, while
     * sharing the same database and configuration map.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
