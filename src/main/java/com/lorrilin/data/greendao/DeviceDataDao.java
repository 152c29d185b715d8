package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.DeviceData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_DATA".
*/
public class DeviceDataDao extends AbstractDao<DeviceData, Long> {

    public static final String TABLENAME = "DEVICE_DATA";

    /**
     * Properties of entity DeviceData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BleName = new Property(1, String.class, "bleName", false, "BLE_NAME");
        public final static Property TirePressure = new Property(2, int.class, "tirePressure", false, "TIRE_PRESSURE");
        public final static Property RemainingOil = new Property(3, int.class, "remainingOil", false, "REMAINING_OIL");
        public final static Property Endurance = new Property(4, int.class, "endurance", false, "ENDURANCE");
        public final static Property TotalMileage = new Property(5, float.class, "totalMileage", false, "TOTAL_MILEAGE");
        public final static Property SubtotalMileage = new Property(6, float.class, "subtotalMileage", false, "SUBTOTAL_MILEAGE");
        public final static Property CurrentSpeed = new Property(7, int.class, "currentSpeed", false, "CURRENT_SPEED");
        public final static Property MaxSpeed = new Property(8, int.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property AverageSpeed = new Property(9, int.class, "averageSpeed", false, "AVERAGE_SPEED");
        public final static Property Datetime = new Property(10, long.class, "datetime", false, "DATETIME");
    }


    public DeviceDataDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BLE_NAME\" TEXT," + // 1: bleName
                "\"TIRE_PRESSURE\" INTEGER NOT NULL ," + // 2: tirePressure
                "\"REMAINING_OIL\" INTEGER NOT NULL ," + // 3: remainingOil
                "\"ENDURANCE\" INTEGER NOT NULL ," + // 4: endurance
                "\"TOTAL_MILEAGE\" REAL NOT NULL ," + // 5: totalMileage
                "\"SUBTOTAL_MILEAGE\" REAL NOT NULL ," + // 6: subtotalMileage
                "\"CURRENT_SPEED\" INTEGER NOT NULL ," + // 7: currentSpeed
                "\"MAX_SPEED\" INTEGER NOT NULL ," + // 8: maxSpeed
                "\"AVERAGE_SPEED\" INTEGER NOT NULL ," + // 9: averageSpeed
                "\"DATETIME\" INTEGER NOT NULL );");  // 10: datetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bleName = entity.getBleName();
        if (bleName != null) {
            stmt.bindString(2, bleName);
        }
        stmt.bindLong(3, entity.getTirePressure());
        stmt.bindLong(4, entity.getRemainingOil());
        stmt.bindLong(5, entity.getEndurance());
        stmt.bindDouble(6, entity.getTotalMileage());
        stmt.bindDouble(7, entity.getSubtotalMileage());
        stmt.bindLong(8, entity.getCurrentSpeed());
        stmt.bindLong(9, entity.getMaxSpeed());
        stmt.bindLong(10, entity.getAverageSpeed());
        stmt.bindLong(11, entity.getDatetime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bleName = entity.getBleName();
        if (bleName != null) {
            stmt.bindString(2, bleName);
        }
        stmt.bindLong(3, entity.getTirePressure());
        stmt.bindLong(4, entity.getRemainingOil());
        stmt.bindLong(5, entity.getEndurance());
        stmt.bindDouble(6, entity.getTotalMileage());
        stmt.bindDouble(7, entity.getSubtotalMileage());
        stmt.bindLong(8, entity.getCurrentSpeed());
        stmt.bindLong(9, entity.getMaxSpeed());
        stmt.bindLong(10, entity.getAverageSpeed());
        stmt.bindLong(11, entity.getDatetime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceData readEntity(Cursor cursor, int offset) {
        DeviceData entity = new DeviceData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bleName
            cursor.getInt(offset + 2), // tirePressure
            cursor.getInt(offset + 3), // remainingOil
            cursor.getInt(offset + 4), // endurance
            cursor.getFloat(offset + 5), // totalMileage
            cursor.getFloat(offset + 6), // subtotalMileage
            cursor.getInt(offset + 7), // currentSpeed
            cursor.getInt(offset + 8), // maxSpeed
            cursor.getInt(offset + 9), // averageSpeed
            cursor.getLong(offset + 10) // datetime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTirePressure(cursor.getInt(offset + 2));
        entity.setRemainingOil(cursor.getInt(offset + 3));
        entity.setEndurance(cursor.getInt(offset + 4));
        entity.setTotalMileage(cursor.getFloat(offset + 5));
        entity.setSubtotalMileage(cursor.getFloat(offset + 6));
        entity.setCurrentSpeed(cursor.getInt(offset + 7));
        entity.setMaxSpeed(cursor.getInt(offset + 8));
        entity.setAverageSpeed(cursor.getInt(offset + 9));
        entity.setDatetime(cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
