/*
 * Maps MergeRideRecordEntity objects to MERGE_RIDE_RECORD_ENTITY rows, a table of an autoincrement
 * _id plus two Long columns, RIDE_RECORD_ID and MERGE_ID. greenDAO's AbstractDao drives it:
 * bindValues fills insert and update statements, and readKey and readEntity turn cursor rows back
 * into keys and entities. updateKeyAfterInsert writes the row id that SQLite assigned back into
 * the entity. The column order _id, RIDE_RECORD_ID, MERGE_ID is shared by createTable, the
 * Property ordinals, the bind indexes and the cursor offsets.
 */
package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.MergeRideRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MERGE_RIDE_RECORD_ENTITY".
*/
public class MergeRideRecordEntityDao extends AbstractDao<MergeRideRecordEntity, Long> {

    public static final String TABLENAME = "MERGE_RIDE_RECORD_ENTITY";

    /**
     * Properties of entity MergeRideRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key, and its column is named _id rather
         * than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RideRecordId = new Property(1, Long.class, "rideRecordId", false, "RIDE_RECORD_ID");
        public final static Property MergeId = new Property(2, Long.class, "mergeId", false, "MERGE_ID");
    }


    public MergeRideRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MergeRideRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite pick the id when none is bound, and stops it from reusing the
        // ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"MERGE_RIDE_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RIDE_RECORD_ID\" INTEGER," + // 1: rideRecordId
                "\"MERGE_ID\" INTEGER);"); // 2: mergeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MERGE_RIDE_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MergeRideRecordEntity entity) {
        // Clearing first stops a reused statement from carrying the previous entity's values into
        // columns that are skipped here because their field is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound as NULL, which lets SQLite generate the key on
        // insert; a set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long rideRecordId = entity.getRideRecordId();
        if (rideRecordId != null) {
            stmt.bindLong(2, rideRecordId);
        }
 
        Long mergeId = entity.getMergeId();
        if (mergeId != null) {
            stmt.bindLong(3, mergeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MergeRideRecordEntity entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; keep both overloads in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long rideRecordId = entity.getRideRecordId();
        if (rideRecordId != null) {
            stmt.bindLong(2, rideRecordId);
        }
 
        Long mergeId = entity.getMergeId();
        if (mergeId != null) {
            stmt.bindLong(3, mergeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset + 0; a NULL value
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MergeRideRecordEntity readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL columns as null instead of the 0 that getLong returns for
        // them.
        MergeRideRecordEntity entity = new MergeRideRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rideRecordId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // mergeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MergeRideRecordEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRideRecordId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMergeId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MergeRideRecordEntity entity, long rowId) {
        // For example, after an insert with a null id, SQLite returns row id 7; the entity is
        // given id 7, and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MergeRideRecordEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MergeRideRecordEntity entity) {
        // An entity with no id yet counts as keyless, as it is before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
