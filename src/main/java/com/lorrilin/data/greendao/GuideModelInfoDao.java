/*
 * Maps GuideModelInfo objects to rows of the keyless GUIDE_MODEL_INFO table for greenDAO's
 * AbstractDao. The static createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's four fields into an insert or update statement, and the two
 * readEntity overloads build or refill an entity from a cursor row. All of them share one column
 * order, FORM, CN, EN, MODEL, which must match the Property ordinals. _queryGuideInfo_Model builds
 * one query filtering on FORM once, then reuses it across calls and threads.
 */
package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.GuideModelInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "GUIDE_MODEL_INFO".
*/
public class GuideModelInfoDao extends AbstractDao<GuideModelInfo, Void> {

    public static final String TABLENAME = "GUIDE_MODEL_INFO";

    /**
     * Properties of entity GuideModelInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 give each column's position within the cursor row that readEntity reads.
         * No property is flagged as primary key, which is why the key type is Void.
         */
        public final static Property Form = new Property(0, Long.class, "form", false, "FORM");
        public final static Property Cn = new Property(1, String.class, "cn", false, "CN");
        public final static Property En = new Property(2, String.class, "en", false, "EN");
        public final static Property Model = new Property(3, String.class, "model", false, "MODEL");
    }

    /**
     * Built lazily on the first _queryGuideInfo_Model call and shared afterwards; the build is
     * guarded by synchronizing on this DAO.
     */
    private Query<GuideModelInfo> guideInfo_ModelQuery;

    public GuideModelInfoDao(DaoConfig config) {
        super(config);
    }
    
    public GuideModelInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GUIDE_MODEL_INFO\" (" + //
                "\"FORM\" INTEGER," + // 0: form
                "\"CN\" TEXT," + // 1: cn
                "\"EN\" TEXT," + // 2: en
                "\"MODEL\" TEXT);"); // 3: model
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUIDE_MODEL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GuideModelInfo entity) {
        // The statement is reused and null fields are skipped below, so clearing first is what
        // makes a null field store NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long form = entity.getForm();
        if (form != null) {
            // Statement parameters are 1-based, one above the Property ordinal: form (ordinal 0)
            // binds to 1, and model (ordinal 3) binds to 4.
            stmt.bindLong(1, form);
        }
 
        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(2, cn);
        }
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(3, en);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(4, model);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GuideModelInfo entity) {
        // These are the same bindings as the DatabaseStatement overload, applied to a raw Android
        // SQLiteStatement; the two overloads must be changed together.
        stmt.clearBindings();
 
        Long form = entity.getForm();
        if (form != null) {
            stmt.bindLong(1, form);
        }
 
        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(2, cn);
        }
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(3, en);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(4, model);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so every key read yields null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GuideModelInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the ordinal, so a row whose GuideModelInfo columns start
        // at offset 5 reads model from column 8. The isNull checks keep SQL NULL as null instead
        // of the 0 that getLong returns.
        GuideModelInfo entity = new GuideModelInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // form
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // en
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // model
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GuideModelInfo entity, int offset) {
        // Overwrites every field of an existing entity in the same column order, setting a field
        // back to null when its column is NULL.
        entity.setForm(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(GuideModelInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GuideModelInfo entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GuideModelInfo entity) {
        // Always false, in line with getKey and readKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "model" to-many relationship of GuideInfo. */
    public List<GuideModelInfo> _queryGuideInfo_Model(Long form) {
        // Only the one-time build is synchronized; later calls go straight to forCurrentThread.
        synchronized (this) {
            if (guideInfo_ModelQuery == null) {
                QueryBuilder<GuideModelInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real FORM value is set on each call
                // below.
                queryBuilder.where(Properties.Form.eq(null));
                guideInfo_ModelQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so the setParameter
        // call here does not change the parameter another thread sees on the same cached query.
        Query<GuideModelInfo> query = guideInfo_ModelQuery.forCurrentThread();
        query.setParameter(0, form);
        return query.list();
    }

}
