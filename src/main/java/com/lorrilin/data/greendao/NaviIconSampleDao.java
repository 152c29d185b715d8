/*
 * Maps NaviIconSample objects to the NAVI_ICON_SAMPLE table, which has no primary key. The table
 * holds a nullable HASH_CODE text column plus three NOT NULL integers: ICON_TYPE, SAMPLE_VERSION
 * and ICON_VERSION. greenDAO's AbstractDao uses bindValues to fill insert and update statements
 * and readEntity to build entities from cursor rows. The key methods all report that no key
 * exists. The split between nullable and primitive fields shows up in every method, because only
 * hashCode is null-checked.
 */
package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.NaviIconSample;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NAVI_ICON_SAMPLE".
*/
public class NaviIconSampleDao extends AbstractDao<NaviIconSample, Void> {

    public static final String TABLENAME = "NAVI_ICON_SAMPLE";

    /**
     * Properties of entity NaviIconSample.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property types match the entity: String for the nullable column, and primitive int and
         * long for the NOT NULL ones.
         */
        public final static Property HashCode = new Property(0, String.class, "hashCode", false, "HASH_CODE");
        public final static Property IconType = new Property(1, int.class, "iconType", false, "ICON_TYPE");
        public final static Property SampleVersion = new Property(2, long.class, "sampleVersion", false, "SAMPLE_VERSION");
        public final static Property IconVersion = new Property(3, int.class, "iconVersion", false, "ICON_VERSION");
    }


    public NaviIconSampleDao(DaoConfig config) {
        super(config);
    }
    
    public NaviIconSampleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on the three integer columns matches their primitive fields, which can never
        // hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"NAVI_ICON_SAMPLE\" (" + //
                "\"HASH_CODE\" TEXT," + // 0: hashCode
                "\"ICON_TYPE\" INTEGER NOT NULL ," + // 1: iconType
                "\"SAMPLE_VERSION\" INTEGER NOT NULL ," + // 2: sampleVersion
                "\"ICON_VERSION\" INTEGER NOT NULL );"); // 3: iconVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NAVI_ICON_SAMPLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NaviIconSample entity) {
        // Only parameter 1 can be skipped, so clearing is what makes a null hashCode store NULL
        // instead of the previous entity's string.
        stmt.clearBindings();
 
        String hashCode = entity.getHashCode();
        if (hashCode != null) {
            stmt.bindString(1, hashCode);
        }
        // The primitives are always bound; the int getters widen to long for bindLong, and each
        // parameter index is its ordinal plus one.
        stmt.bindLong(2, entity.getIconType());
        stmt.bindLong(3, entity.getSampleVersion());
        stmt.bindLong(4, entity.getIconVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NaviIconSample entity) {
        // These are the same bindings for a raw SQLiteStatement; keep this overload in step with
        // the one above.
        stmt.clearBindings();
 
        String hashCode = entity.getHashCode();
        if (hashCode != null) {
            stmt.bindString(1, hashCode);
        }
        stmt.bindLong(2, entity.getIconType());
        stmt.bindLong(3, entity.getSampleVersion());
        stmt.bindLong(4, entity.getIconVersion());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every key read is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NaviIconSample readEntity(Cursor cursor, int offset) {
        // The integer columns are read without isNull checks, relying on NOT NULL. For a row
        // starting at offset 2, iconVersion comes from column 5.
        NaviIconSample entity = new NaviIconSample( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hashCode
            cursor.getInt(offset + 1), // iconType
            cursor.getLong(offset + 2), // sampleVersion
            cursor.getInt(offset + 3) // iconVersion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NaviIconSample entity, int offset) {
        // Refills an existing entity in the same column order, with only hashCode able to become
        // null.
        entity.setHashCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIconType(cursor.getInt(offset + 1));
        entity.setSampleVersion(cursor.getLong(offset + 2));
        entity.setIconVersion(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(NaviIconSample entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NaviIconSample entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NaviIconSample entity) {
        // Always false, in line with getKey and readKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
