package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.RidingRecordLocationEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "RIDING_RECORD_LOCATION_ENTITY".
*/
public class RidingRecordLocationEntityDao extends AbstractDao<RidingRecordLocationEntity, Long> {

    public static final String TABLENAME = "RIDING_RECORD_LOCATION_ENTITY";

    /**
     * Properties of entity RidingRecordLocationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordId = new Property(1, Long.class, "recordId", false, "RECORD_ID");
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Latitude = new Property(3, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, double.class, "longitude", false, "LONGITUDE");
        public final static Property Speed = new Property(5, float.class, "speed", false, "SPEED");
        public final static Property RateSpeed = new Property(6, int.class, "rateSpeed", false, "RATE_SPEED");
        public final static Property Altitude = new Property(7, double.class, "altitude", false, "ALTITUDE");
        public final static Property Pressure = new Property(8, double.class, "pressure", false, "PRESSURE");
        public final static Property Bearing = new Property(9, float.class, "bearing", false, "BEARING");
        public final static Property Time = new Property(10, long.class, "time", false, "TIME");
        public final static Property Brake = new Property(11, double.class, "brake", false, "BRAKE");
        public final static Property Dang = new Property(12, String.class, "dang", false, "DANG");
        public final static Property RealLocation = new Property(13, int.class, "realLocation", false, "REAL_LOCATION");
        public final static Property AngleOfRoll = new Property(14, float.class, "angleOfRoll", false, "ANGLE_OF_ROLL");
    }

    private Query<RidingRecordLocationEntity> rideRecordEntity_LocationEntitiesQuery;

    public RidingRecordLocationEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RidingRecordLocationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RIDING_RECORD_LOCATION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_ID\" INTEGER," + // 1: recordId
                "\"CREATE_TIME\" INTEGER," + // 2: createTime
                "\"LATITUDE\" REAL NOT NULL ," + // 3: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 4: longitude
                "\"SPEED\" REAL NOT NULL ," + // 5: speed
                "\"RATE_SPEED\" INTEGER NOT NULL ," + // 6: rateSpeed
                "\"ALTITUDE\" REAL NOT NULL ," + // 7: altitude
                "\"PRESSURE\" REAL NOT NULL ," + // 8: pressure
                "\"BEARING\" REAL NOT NULL ," + // 9: bearing
                "\"TIME\" INTEGER NOT NULL ," + // 10: time
                "\"BRAKE\" REAL NOT NULL ," + // 11: brake
                "\"DANG\" TEXT," + // 12: dang
                "\"REAL_LOCATION\" INTEGER NOT NULL ," + // 13: realLocation
                "\"ANGLE_OF_ROLL\" REAL NOT NULL );");  // 14: angleOfRoll
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RIDING_RECORD_LOCATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RidingRecordLocationEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindDouble(6, entity.getSpeed());
        stmt.bindLong(7, entity.getRateSpeed());
        stmt.bindDouble(8, entity.getAltitude());
        stmt.bindDouble(9, entity.getPressure());
        stmt.bindDouble(10, entity.getBearing());
        stmt.bindLong(11, entity.getTime());
        stmt.bindDouble(12, entity.getBrake());
 
        String dang = entity.getDang();
        if (dang != null) {
            stmt.bindString(13, dang);
        }
        stmt.bindLong(14, entity.getRealLocation());
        stmt.bindDouble(15, entity.getAngleOfRoll());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RidingRecordLocationEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindDouble(6, entity.getSpeed());
        stmt.bindLong(7, entity.getRateSpeed());
        stmt.bindDouble(8, entity.getAltitude());
        stmt.bindDouble(9, entity.getPressure());
        stmt.bindDouble(10, entity.getBearing());
        stmt.bindLong(11, entity.getTime());
        stmt.bindDouble(12, entity.getBrake());
 
        String dang = entity.getDang();
        if (dang != null) {
            stmt.bindString(13, dang);
        }
        stmt.bindLong(14, entity.getRealLocation());
        stmt.bindDouble(15, entity.getAngleOfRoll());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RidingRecordLocationEntity readEntity(Cursor cursor, int offset) {
        RidingRecordLocationEntity entity = new RidingRecordLocationEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RidingRecordLocationEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLatitude(cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.getDouble(offset + 4));
        entity.setSpeed(cursor.getFloat(offset + 5));
        entity.setRateSpeed(cursor.getInt(offset + 6));
        entity.setAltitude(cursor.getDouble(offset + 7));
        entity.setPressure(cursor.getDouble(offset + 8));
        entity.setBearing(cursor.getFloat(offset + 9));
        entity.setTime(cursor.getLong(offset + 10));
        entity.setBrake(cursor.getDouble(offset + 11));
        entity.setDang(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRealLocation(cursor.getInt(offset + 13));
        entity.setAngleOfRoll(cursor.getFloat(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RidingRecordLocationEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RidingRecordLocationEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RidingRecordLocationEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "locationEntities" to-many relationship of RideRecordEntity. */
    public List<RidingRecordLocationEntity> _queryRideRecordEntity_LocationEntities(Long recordId) {
        synchronized (this) {
            if (rideRecordEntity_LocationEntitiesQuery == null) {
                QueryBuilder<RidingRecordLocationEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.RecordId.eq(null));
                rideRecordEntity_LocationEntitiesQuery = queryBuilder.build();
            }
        }
        Query<RidingRecordLocationEntity> query = rideRecordEntity_LocationEntitiesQuery.forCurrentThread();
        query.setParameter(0, recordId);
        return query.list();
    }

}
