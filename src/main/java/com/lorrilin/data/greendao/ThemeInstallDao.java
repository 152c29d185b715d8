package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.ThemeInstall;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "THEME_INSTALL".
*/
public class ThemeInstallDao extends AbstractDao<ThemeInstall, Long> {

    public static final String TABLENAME = "THEME_INSTALL";

    /**
     * Properties of entity ThemeInstall.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ThemeId = new Property(1, int.class, "themeId", false, "THEME_ID");
        public final static Property Tuc = new Property(2, String.class, "tuc", false, "TUC");
        public final static Property Installed = new Property(3, int.class, "installed", false, "INSTALLED");
    }


    public ThemeInstallDao(DaoConfig config) {
        super(config);
    }
    
    public ThemeInstallDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"THEME_INSTALL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"THEME_ID\" INTEGER NOT NULL ," + // 1: themeId
                "\"TUC\" TEXT," + // 2: tuc
                "\"INSTALLED\" INTEGER NOT NULL );");  // 3: installed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THEME_INSTALL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThemeInstall entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getThemeId());
 
        String tuc = entity.getTuc();
        if (tuc != null) {
            stmt.bindString(3, tuc);
        }
        stmt.bindLong(4, entity.getInstalled());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThemeInstall entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getThemeId());
 
        String tuc = entity.getTuc();
        if (tuc != null) {
            stmt.bindString(3, tuc);
        }
        stmt.bindLong(4, entity.getInstalled());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ThemeInstall readEntity(Cursor cursor, int offset) {
        ThemeInstall entity = new ThemeInstall( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // themeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tuc
            cursor.getInt(offset + 3) // installed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThemeInstall entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setThemeId(cursor.getInt(offset + 1));
        entity.setTuc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInstalled(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ThemeInstall entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ThemeInstall entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ThemeInstall entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
