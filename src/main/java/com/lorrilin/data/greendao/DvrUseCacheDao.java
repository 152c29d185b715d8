package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.DvrUseCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DVR_USE_CACHE".
*/
public class DvrUseCacheDao extends AbstractDao<DvrUseCache, Long> {

    public static final String TABLENAME = "DVR_USE_CACHE";

    /**
     * Properties of entity DvrUseCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property VideoShowList = new Property(2, boolean.class, "videoShowList", false, "VIDEO_SHOW_LIST");
        public final static Property PicShowList = new Property(3, boolean.class, "picShowList", false, "PIC_SHOW_LIST");
        public final static Property LastPlayVideoName = new Property(4, String.class, "lastPlayVideoName", false, "LAST_PLAY_VIDEO_NAME");
        public final static Property LastPlayTime = new Property(5, int.class, "lastPlayTime", false, "LAST_PLAY_TIME");
    }


    public DvrUseCacheDao(DaoConfig config) {
        super(config);
    }
    
    public DvrUseCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DVR_USE_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"VIDEO_SHOW_LIST\" INTEGER NOT NULL ," + // 2: videoShowList
                "\"PIC_SHOW_LIST\" INTEGER NOT NULL ," + // 3: picShowList
                "\"LAST_PLAY_VIDEO_NAME\" TEXT," + // 4: lastPlayVideoName
                "\"LAST_PLAY_TIME\" INTEGER NOT NULL );");  // 5: lastPlayTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DVR_USE_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DvrUseCache entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getVideoShowList() ? 1L: 0L);
        stmt.bindLong(4, entity.getPicShowList() ? 1L: 0L);
 
        String lastPlayVideoName = entity.getLastPlayVideoName();
        if (lastPlayVideoName != null) {
            stmt.bindString(5, lastPlayVideoName);
        }
        stmt.bindLong(6, entity.getLastPlayTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DvrUseCache entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getVideoShowList() ? 1L: 0L);
        stmt.bindLong(4, entity.getPicShowList() ? 1L: 0L);
 
        String lastPlayVideoName = entity.getLastPlayVideoName();
        if (lastPlayVideoName != null) {
            stmt.bindString(5, lastPlayVideoName);
        }
        stmt.bindLong(6, entity.getLastPlayTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DvrUseCache readEntity(Cursor cursor, int offset) {
        DvrUseCache entity = new DvrUseCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getShort(offset + 2) != 0, // videoShowList
            cursor.getShort(offset + 3) != 0, // picShowList
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastPlayVideoName
            cursor.getInt(offset + 5) // lastPlayTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DvrUseCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoShowList(cursor.getShort(offset + 2) != 0);
        entity.setPicShowList(cursor.getShort(offset + 3) != 0);
        entity.setLastPlayVideoName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastPlayTime(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DvrUseCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DvrUseCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DvrUseCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
