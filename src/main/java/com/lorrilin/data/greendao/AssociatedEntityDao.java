package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.AssociatedEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ASSOCIATED_ENTITY".
*/
public class AssociatedEntityDao extends AbstractDao<AssociatedEntity, Long> {

    public static final String TABLENAME = "ASSOCIATED_ENTITY";

    /**
     * Properties of entity AssociatedEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property AssociatedId = new Property(2, Long.class, "associatedId", false, "ASSOCIATED_ID");
        public final static Property EcologyType = new Property(3, int.class, "ecologyType", false, "ECOLOGY_TYPE");
        public final static Property Datetime = new Property(4, Long.class, "datetime", false, "DATETIME");
    }


    public AssociatedEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AssociatedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ASSOCIATED_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" INTEGER," + // 1: deviceId
                "\"ASSOCIATED_ID\" INTEGER," + // 2: associatedId
                "\"ECOLOGY_TYPE\" INTEGER NOT NULL ," + // 3: ecologyType
                "\"DATETIME\" INTEGER);");  // 4: datetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSOCIATED_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AssociatedEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }
 
        Long associatedId = entity.getAssociatedId();
        if (associatedId != null) {
            stmt.bindLong(3, associatedId);
        }
        stmt.bindLong(4, entity.getEcologyType());
 
        Long datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindLong(5, datetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AssociatedEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }
 
        Long associatedId = entity.getAssociatedId();
        if (associatedId != null) {
            stmt.bindLong(3, associatedId);
        }
        stmt.bindLong(4, entity.getEcologyType());
 
        Long datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindLong(5, datetime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AssociatedEntity readEntity(Cursor cursor, int offset) {
        AssociatedEntity entity = new AssociatedEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // associatedId
            cursor.getInt(offset + 3), // ecologyType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // datetime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AssociatedEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAssociatedId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEcologyType(cursor.getInt(offset + 3));
        entity.setDatetime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AssociatedEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AssociatedEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AssociatedEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
