package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.GuideInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GUIDE_INFO".
*/
public class GuideInfoDao extends AbstractDao<GuideInfo, Long> {

    public static final String TABLENAME = "GUIDE_INFO";

    /**
     * Properties of entity GuideInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Form = new Property(0, Long.class, "form", true, "FORM");
    }

    private DaoSession daoSession;


    public GuideInfoDao(DaoConfig config) {
        super(config);
    }
    
    public GuideInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GUIDE_INFO\" (" + //
                "\"FORM\" INTEGER PRIMARY KEY );");  // 0: form
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUIDE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GuideInfo entity) {
        stmt.clearBindings();
 
        Long form = entity.getForm();
        if (form != null) {
            stmt.bindLong(1, form);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GuideInfo entity) {
        stmt.clearBindings();
 
        Long form = entity.getForm();
        if (form != null) {
            stmt.bindLong(1, form);
        }
    }

    @Override
    protected final void attachEntity(GuideInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GuideInfo readEntity(Cursor cursor, int offset) {
        GuideInfo entity = new GuideInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // form
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GuideInfo entity, int offset) {
        entity.setForm(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GuideInfo entity, long rowId) {
        entity.setForm(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GuideInfo entity) {
        if(entity != null) {
            return entity.getForm();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GuideInfo entity) {
        return entity.getForm() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
