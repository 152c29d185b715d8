package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.FormInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FORM_INFO".
*/
public class FormInfoDao extends AbstractDao<FormInfo, Long> {

    public static final String TABLENAME = "FORM_INFO";

    /**
     * Properties of entity FormInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Form = new Property(0, Long.class, "form", true, "FORM");
        public final static Property SaveSetting = new Property(1, int.class, "saveSetting", false, "SAVE_SETTING");
        public final static Property Language = new Property(2, int.class, "language", false, "LANGUAGE");
    }

    private DaoSession daoSession;


    public FormInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FormInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FORM_INFO\" (" + //
                "\"FORM\" INTEGER PRIMARY KEY ," + // 0: form
                "\"SAVE_SETTING\" INTEGER NOT NULL ," + // 1: saveSetting
                "\"LANGUAGE\" INTEGER NOT NULL );");  // 2: language
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FormInfo entity) {
        stmt.clearBindings();
 
        Long form = entity.getForm();
        if (form != null) {
            stmt.bindLong(1, form);
        }
        stmt.bindLong(2, entity.getSaveSetting());
        stmt.bindLong(3, entity.getLanguage());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FormInfo entity) {
        stmt.clearBindings();
 
        Long form = entity.getForm();
        if (form != null) {
            stmt.bindLong(1, form);
        }
        stmt.bindLong(2, entity.getSaveSetting());
        stmt.bindLong(3, entity.getLanguage());
    }

    @Override
    protected final void attachEntity(FormInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FormInfo readEntity(Cursor cursor, int offset) {
        FormInfo entity = new FormInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // form
            cursor.getInt(offset + 1), // saveSetting
            cursor.getInt(offset + 2) // language
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FormInfo entity, int offset) {
        entity.setForm(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSaveSetting(cursor.getInt(offset + 1));
        entity.setLanguage(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FormInfo entity, long rowId) {
        entity.setForm(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FormInfo entity) {
        if(entity != null) {
            return entity.getForm();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FormInfo entity) {
        return entity.getForm() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
