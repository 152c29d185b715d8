/*
 * Maps ride record entities to and from the RIDE_RECORD_ENTITY SQLite table through greenDAO's
 * AbstractDao, which drives inserts, loads and updates and calls back into the hooks defined here.
 * Each Properties entry carries an ordinal, Java type, field name, primary-key flag and column
 * name. Its ordinal is also the column's position in createTable, the cursor offset added in
 * readKey and readEntity, and one less than its statement bind index in bindValues. Writes go
 * through bindValues, reads through readEntity. After an insert, updateKeyAfterInsert copies the
 * new row id back into the entity. When a DaoSession is supplied, it is stored and handed to each
 * attached entity.
 */
package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.RideRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the Id property and the _id column, so getKey, readKey and
 * updateKeyAfterInsert all produce Long values.
 */
public class RideRecordEntityDao extends AbstractDao<RideRecordEntity, Long> {

    /**
     * Must stay identical to the quoted table name in createTable and dropTable, because those
     * methods spell the name out rather than using this constant.
     */
    public static final String TABLENAME = "RIDE_RECORD_ENTITY";

    /**
     * Properties of entity RideRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property whose primary-key flag is true. Ordinal 0 puts it first in every
         * cursor read, at offset + 0, and at bind index 1 in both bindValues overloads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as a boxed Long, yet its column is INTEGER NOT NULL. bindValues binds it with
         * no null check and readEntity reads it with getLong, so it is handled as a required value
         * like the primitive fields.
         */
        public final static Property CreateTime = new Property(1, Long.class, "createTime", false, "CREATE_TIME");
        /**
         * Primitive types such as int here map to NOT NULL columns and are bound unconditionally.
         * Boxed and String types map to nullable columns that bindValues skips when null.
         */
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property StartTime = new Property(3, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, Long.class, "endTime", false, "END_TIME");
        public final static Property TotalDuration = new Property(5, Long.class, "totalDuration", false, "TOTAL_DURATION");
        public final static Property BlueDeviceId = new Property(6, String.class, "blueDeviceId", false, "BLUE_DEVICE_ID");
        public final static Property UserId = new Property(7, String.class, "userId", false, "USER_ID");
        public final static Property Tuc = new Property(8, String.class, "tuc", false, "TUC");
        public final static Property Weather = new Property(9, String.class, "weather", false, "WEATHER");
        public final static Property StartLoc = new Property(10, String.class, "startLoc", false, "START_LOC");
        public final static Property EndLoc = new Property(11, String.class, "endLoc", false, "END_LOC");
        public final static Property StartLat = new Property(12, String.class, "startLat", false, "START_LAT");
        public final static Property StartLon = new Property(13, String.class, "startLon", false, "START_LON");
        public final static Property EndLat = new Property(14, String.class, "endLat", false, "END_LAT");
        public final static Property EndLon = new Property(15, String.class, "endLon", false, "END_LON");
        public final static Property StartAddress = new Property(16, String.class, "startAddress", false, "START_ADDRESS");
        public final static Property EndAddress = new Property(17, String.class, "endAddress", false, "END_ADDRESS");
        /**
         * The double and float properties from here to MaxAltitude all become REAL NOT NULL
         * columns; the float ones are widened to double when bound.
         */
        public final static Property MaxSpeed = new Property(18, double.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property AvgSpeed = new Property(19, double.class, "avgSpeed", false, "AVG_SPEED");
        public final static Property Distance = new Property(20, double.class, "distance", false, "DISTANCE");
        /**
         * Calorie is a boxed Integer, so its column is nullable and both bind and read guard it
         * with a null check.
         */
        public final static Property Calorie = new Property(21, Integer.class, "calorie", false, "CALORIE");
        public final static Property TotalClimbing = new Property(22, float.class, "totalClimbing", false, "TOTAL_CLIMBING");
        public final static Property TotalDrop = new Property(23, float.class, "totalDrop", false, "TOTAL_DROP");
        public final static Property AvgAltitude = new Property(24, float.class, "avgAltitude", false, "AVG_ALTITUDE");
        public final static Property MinAltitude = new Property(25, float.class, "minAltitude", false, "MIN_ALTITUDE");
        public final static Property MaxAltitude = new Property(26, float.class, "maxAltitude", false, "MAX_ALTITUDE");
        /**
         * BaseTime and StopTime use primitive long, unlike the boxed Long time fields above, so
         * they are INTEGER NOT NULL and always bound.
         */
        public final static Property BaseTime = new Property(27, long.class, "baseTime", false, "BASE_TIME");
        public final static Property StopTime = new Property(28, long.class, "stopTime", false, "STOP_TIME");
        public final static Property Extra = new Property(29, String.class, "extra", false, "EXTRA");
        public final static Property DataSources = new Property(30, int.class, "dataSources", false, "DATA_SOURCES");
        public final static Property Trail = new Property(31, String.class, "trail", false, "TRAIL");
        public final static Property FileSize = new Property(32, int.class, "fileSize", false, "FILE_SIZE");
        public final static Property TrailData = new Property(33, String.class, "trailData", false, "TRAIL_DATA");
        public final static Property RideMonth = new Property(34, String.class, "rideMonth", false, "RIDE_MONTH");
        public final static Property RideMonthTotalMile = new Property(35, double.class, "rideMonthTotalMile", false, "RIDE_MONTH_TOTAL_MILE");
        public final static Property IsMerge = new Property(36, int.class, "isMerge", false, "IS_MERGE");
        /**
         * Ordinal 37 is the last one, giving 38 columns in total and bind index 38. Adding a field
         * means appending a Property here, a column in createTable, a bind in both bindValues
         * methods and a read in both readEntity methods, all with matching numbers.
         */
        public final static Property CollectId = new Property(37, Integer.class, "collectId", false, "COLLECT_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Builds the DAO without a session, so entities attached through it receive a null session.
     */
    public RideRecordEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is passed to the base class and also kept here, because attachEntity needs it
     * for each loaded or inserted entity.
     */
    public RideRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true yields CREATE TABLE IF NOT EXISTS "RIDE_RECORD_ENTITY"
        // (...), which does nothing when the table already exists. With false, creating an
        // existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals, because readEntity reads by position
        // (offset + ordinal) rather than by column name.
        db.execSQL("CREATE TABLE " + constraint + "\"RIDE_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 1: createTime
                "\"STATUS\" INTEGER NOT NULL ," + // 2: status
                "\"START_TIME\" INTEGER," + // 3: startTime
                "\"END_TIME\" INTEGER," + // 4: endTime
                "\"TOTAL_DURATION\" INTEGER," + // 5: totalDuration
                "\"BLUE_DEVICE_ID\" TEXT," + // 6: blueDeviceId
                "\"USER_ID\" TEXT," + // 7: userId
                "\"TUC\" TEXT," + // 8: tuc
                "\"WEATHER\" TEXT," + // 9: weather
                "\"START_LOC\" TEXT," + // 10: startLoc
                "\"END_LOC\" TEXT," + // 11: endLoc
                "\"START_LAT\" TEXT," + // 12: startLat
                "\"START_LON\" TEXT," + // 13: startLon
                "\"END_LAT\" TEXT," + // 14: endLat
                "\"END_LON\" TEXT," + // 15: endLon
                "\"START_ADDRESS\" TEXT," + // 16: startAddress
                "\"END_ADDRESS\" TEXT," + // 17: endAddress
                "\"MAX_SPEED\" REAL NOT NULL ," + // 18: maxSpeed
                "\"AVG_SPEED\" REAL NOT NULL ," + // 19: avgSpeed
                "\"DISTANCE\" REAL NOT NULL ," + // 20: distance
                "\"CALORIE\" INTEGER," + // 21: calorie
                "\"TOTAL_CLIMBING\" REAL NOT NULL ," + // 22: totalClimbing
                "\"TOTAL_DROP\" REAL NOT NULL ," + // 23: totalDrop
                "\"AVG_ALTITUDE\" REAL NOT NULL ," + // 24: avgAltitude
                "\"MIN_ALTITUDE\" REAL NOT NULL ," + // 25: minAltitude
                "\"MAX_ALTITUDE\" REAL NOT NULL ," + // 26: maxAltitude
                "\"BASE_TIME\" INTEGER NOT NULL ," + // 27: baseTime
                "\"STOP_TIME\" INTEGER NOT NULL ," + // 28: stopTime
                "\"EXTRA\" TEXT," + // 29: extra
                "\"DATA_SOURCES\" INTEGER NOT NULL ," + // 30: dataSources
                "\"TRAIL\" TEXT," + // 31: trail
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 32: fileSize
                "\"TRAIL_DATA\" TEXT," + // 33: trailData
                "\"RIDE_MONTH\" TEXT," + // 34: rideMonth
                "\"RIDE_MONTH_TOTAL_MILE\" REAL NOT NULL ," + // 35: rideMonthTotalMile
                "\"IS_MERGE\" INTEGER NOT NULL ," + // 36: isMerge
                "\"COLLECT_ID\" INTEGER);"); // 37: collectId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists = true builds DROP TABLE IF EXISTS "RIDE_RECORD_ENTITY", which
        // does not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RIDE_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RideRecordEntity entity) {
        // The statement is reused across entities. Clearing first makes every parameter skipped
        // below for a null field bind as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id is left unbound, so _id receives NULL and SQLite, as an INTEGER PRIMARY KEY
        // AUTOINCREMENT column, assigns a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // SQLite parameters are 1-based, so each bind index is the property ordinal plus one:
        // createTime has ordinal 1 and binds at index 2.
        stmt.bindLong(2, entity.getCreateTime());
        // The int status is widened to long for bindLong. It is never null, which matches the NOT
        // NULL column.
        stmt.bindLong(3, entity.getStatus());

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(5, endTime);
        }

        Long totalDuration = entity.getTotalDuration();
        if (totalDuration != null) {
            stmt.bindLong(6, totalDuration);
        }

        String blueDeviceId = entity.getBlueDeviceId();
        if (blueDeviceId != null) {
            stmt.bindString(7, blueDeviceId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }

        String tuc = entity.getTuc();
        if (tuc != null) {
            stmt.bindString(9, tuc);
        }

        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(10, weather);
        }

        String startLoc = entity.getStartLoc();
        if (startLoc != null) {
            stmt.bindString(11, startLoc);
        }

        String endLoc = entity.getEndLoc();
        if (endLoc != null) {
            stmt.bindString(12, endLoc);
        }

        String startLat = entity.getStartLat();
        if (startLat != null) {
            stmt.bindString(13, startLat);
        }

        String startLon = entity.getStartLon();
        if (startLon != null) {
            stmt.bindString(14, startLon);
        }

        String endLat = entity.getEndLat();
        if (endLat != null) {
            stmt.bindString(15, endLat);
        }

        String endLon = entity.getEndLon();
        if (endLon != null) {
            stmt.bindString(16, endLon);
        }

        String startAddress = entity.getStartAddress();
        if (startAddress != null) {
            stmt.bindString(17, startAddress);
        }

        String endAddress = entity.getEndAddress();
        if (endAddress != null) {
            stmt.bindString(18, endAddress);
        }
        // The speed and distance doubles are primitives, so they are always bound. A ride with no
        // data stores 0.0 rather than NULL.
        stmt.bindDouble(19, entity.getMaxSpeed());
        stmt.bindDouble(20, entity.getAvgSpeed());
        stmt.bindDouble(21, entity.getDistance());

        // Calorie is unboxed only after the null check. A null value leaves index 22 as NULL after
        // clearBindings.
        Integer calorie = entity.getCalorie();
        if (calorie != null) {
            stmt.bindLong(22, calorie);
        }
        // The float altitude values are widened to double by bindDouble. For example, 12.5f is
        // stored as REAL 12.5.
        stmt.bindDouble(23, entity.getTotalClimbing());
        stmt.bindDouble(24, entity.getTotalDrop());
        stmt.bindDouble(25, entity.getAvgAltitude());
        stmt.bindDouble(26, entity.getMinAltitude());
        stmt.bindDouble(27, entity.getMaxAltitude());
        // baseTime and stopTime are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(28, entity.getBaseTime());
        stmt.bindLong(29, entity.getStopTime());

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(30, extra);
        }
        stmt.bindLong(31, entity.getDataSources());

        String trail = entity.getTrail();
        if (trail != null) {
            stmt.bindString(32, trail);
        }
        stmt.bindLong(33, entity.getFileSize());

        String trailData = entity.getTrailData();
        if (trailData != null) {
            stmt.bindString(34, trailData);
        }

        String rideMonth = entity.getRideMonth();
        if (rideMonth != null) {
            stmt.bindString(35, rideMonth);
        }
        stmt.bindDouble(36, entity.getRideMonthTotalMile());
        // isMerge is an int bound as a long at index 37, the position of ordinal 36.
        stmt.bindLong(37, entity.getIsMerge());

        // The capitalised local name is only a variable name. The value binds at index 38, the
        // position of the last column.
        Integer CollectId = entity.getCollectId();
        if (CollectId != null) {
            stmt.bindLong(38, CollectId);
        }
    }

    /**
     * The same binding as the DatabaseStatement overload, but on Android's SQLiteStatement. Both
     * overloads must keep identical index order, or inserts through one path would put values in
     * the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RideRecordEntity entity) {
        // Clears leftover values from the reused statement for the same reason as the other
        // overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getStatus());

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(5, endTime);
        }

        Long totalDuration = entity.getTotalDuration();
        if (totalDuration != null) {
            stmt.bindLong(6, totalDuration);
        }

        String blueDeviceId = entity.getBlueDeviceId();
        if (blueDeviceId != null) {
            stmt.bindString(7, blueDeviceId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }

        String tuc = entity.getTuc();
        if (tuc != null) {
            stmt.bindString(9, tuc);
        }

        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(10, weather);
        }

        String startLoc = entity.getStartLoc();
        if (startLoc != null) {
            stmt.bindString(11, startLoc);
        }

        String endLoc = entity.getEndLoc();
        if (endLoc != null) {
            stmt.bindString(12, endLoc);
        }

        String startLat = entity.getStartLat();
        if (startLat != null) {
            stmt.bindString(13, startLat);
        }

        String startLon = entity.getStartLon();
        if (startLon != null) {
            stmt.bindString(14, startLon);
        }

        String endLat = entity.getEndLat();
        if (endLat != null) {
            stmt.bindString(15, endLat);
        }

        String endLon = entity.getEndLon();
        if (endLon != null) {
            stmt.bindString(16, endLon);
        }

        String startAddress = entity.getStartAddress();
        if (startAddress != null) {
            stmt.bindString(17, startAddress);
        }

        String endAddress = entity.getEndAddress();
        if (endAddress != null) {
            stmt.bindString(18, endAddress);
        }
        stmt.bindDouble(19, entity.getMaxSpeed());
        stmt.bindDouble(20, entity.getAvgSpeed());
        stmt.bindDouble(21, entity.getDistance());

        Integer calorie = entity.getCalorie();
        if (calorie != null) {
            stmt.bindLong(22, calorie);
        }
        stmt.bindDouble(23, entity.getTotalClimbing());
        stmt.bindDouble(24, entity.getTotalDrop());
        stmt.bindDouble(25, entity.getAvgAltitude());
        stmt.bindDouble(26, entity.getMinAltitude());
        stmt.bindDouble(27, entity.getMaxAltitude());
        stmt.bindLong(28, entity.getBaseTime());
        stmt.bindLong(29, entity.getStopTime());

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(30, extra);
        }
        stmt.bindLong(31, entity.getDataSources());

        String trail = entity.getTrail();
        if (trail != null) {
            stmt.bindString(32, trail);
        }
        stmt.bindLong(33, entity.getFileSize());

        String trailData = entity.getTrailData();
        if (trailData != null) {
            stmt.bindString(34, trailData);
        }

        String rideMonth = entity.getRideMonth();
        if (rideMonth != null) {
            stmt.bindString(35, rideMonth);
        }
        stmt.bindDouble(36, entity.getRideMonthTotalMile());
        stmt.bindLong(37, entity.getIsMerge());

        Integer CollectId = entity.getCollectId();
        if (CollectId != null) {
            stmt.bindLong(38, CollectId);
        }
    }

    /**
     * The base class bookkeeping runs first, and then the entity receives this DAO's session,
     * which is null if the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(RideRecordEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a cursor in which this entity's columns start
        // later, as in joined queries. With offset 5, the id is read from column 5. A NULL id
        // yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public RideRecordEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor. Argument order must match
        // that constructor's parameter order and the column ordinals. Nullable columns are checked
        // with isNull first, so SQL NULL becomes Java null instead of a number such as 0.
        RideRecordEntity entity = new RideRecordEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // createTime
                cursor.getInt(offset + 2), // status
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // startTime
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // endTime
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // totalDuration
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // blueDeviceId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tuc
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // weather
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // startLoc
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // endLoc
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // startLat
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // startLon
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // endLat
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // endLon
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // startAddress
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // endAddress
                cursor.getDouble(offset + 18), // maxSpeed
                cursor.getDouble(offset + 19), // avgSpeed
                cursor.getDouble(offset + 20), // distance
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // calorie
                cursor.getFloat(offset + 22), // totalClimbing
                cursor.getFloat(offset + 23), // totalDrop
                cursor.getFloat(offset + 24), // avgAltitude
                cursor.getFloat(offset + 25), // minAltitude
                cursor.getFloat(offset + 26), // maxAltitude
                cursor.getLong(offset + 27), // baseTime
                cursor.getLong(offset + 28), // stopTime
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // extra
                cursor.getInt(offset + 30), // dataSources
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // trail
                cursor.getInt(offset + 32), // fileSize
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // trailData
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // rideMonth
                cursor.getDouble(offset + 35), // rideMonthTotalMile
                cursor.getInt(offset + 36), // isMerge
                cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37) // collectId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RideRecordEntity entity, int offset) {
        // Fills an existing instance instead of creating one, using the same column-to-field
        // mapping as the constructor variant, so the two must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTotalDuration(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setBlueDeviceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTuc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWeather(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStartLoc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEndLoc(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStartLat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStartLon(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEndLat(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEndLon(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStartAddress(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEndAddress(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMaxSpeed(cursor.getDouble(offset + 18));
        entity.setAvgSpeed(cursor.getDouble(offset + 19));
        entity.setDistance(cursor.getDouble(offset + 20));
        // Same null handling for calorie as in the constructor variant, so refreshing a row with
        // NULL clears a previously set calorie to null.
        entity.setCalorie(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setTotalClimbing(cursor.getFloat(offset + 22));
        entity.setTotalDrop(cursor.getFloat(offset + 23));
        entity.setAvgAltitude(cursor.getFloat(offset + 24));
        entity.setMinAltitude(cursor.getFloat(offset + 25));
        entity.setMaxAltitude(cursor.getFloat(offset + 26));
        entity.setBaseTime(cursor.getLong(offset + 27));
        entity.setStopTime(cursor.getLong(offset + 28));
        entity.setExtra(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDataSources(cursor.getInt(offset + 30));
        entity.setTrail(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFileSize(cursor.getInt(offset + 32));
        entity.setTrailData(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setRideMonth(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRideMonthTotalMile(cursor.getDouble(offset + 35));
        entity.setIsMerge(cursor.getInt(offset + 36));
        // A NULL collectId resets the field to null, overwriting any value the entity held before.
        entity.setCollectId(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(RideRecordEntity entity, long rowId) {
        // Called with the row id SQLite returned for the insert. Writing it into the entity makes
        // hasKey true, so later updates and deletes find this row. For example, a new entity
        // inserted as row 42 gets id 42.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(RideRecordEntity entity) {
        // Accepts a null entity and returns null for it, and returns null for an entity that has
        // not been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(RideRecordEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity. It returns false until an id is assigned.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }

}
