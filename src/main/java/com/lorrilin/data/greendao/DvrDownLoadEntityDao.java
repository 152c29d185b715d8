package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.DvrDownLoadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DVR_DOWN_LOAD_ENTITY".
*/
public class DvrDownLoadEntityDao extends AbstractDao<DvrDownLoadEntity, Long> {

    public static final String TABLENAME = "DVR_DOWN_LOAD_ENTITY";

    /**
     * Properties of entity DvrDownLoadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property VideoName = new Property(3, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property Process = new Property(4, int.class, "process", false, "PROCESS");
        public final static Property CurrLoad = new Property(5, boolean.class, "currLoad", false, "CURR_LOAD");
        public final static Property Md5 = new Property(6, String.class, "md5", false, "MD5");
        public final static Property Size = new Property(7, long.class, "size", false, "SIZE");
        public final static Property Duration = new Property(8, String.class, "duration", false, "DURATION");
        public final static Property ShowImg = new Property(9, String.class, "showImg", false, "SHOW_IMG");
    }


    public DvrDownLoadEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DvrDownLoadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DVR_DOWN_LOAD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" INTEGER," + // 1: createTime
                "\"USER_ID\" TEXT," + // 2: userId
                "\"VIDEO_NAME\" TEXT," + // 3: videoName
                "\"PROCESS\" INTEGER NOT NULL ," + // 4: process
                "\"CURR_LOAD\" INTEGER NOT NULL ," + // 5: currLoad
                "\"MD5\" TEXT," + // 6: md5
                "\"SIZE\" INTEGER NOT NULL ," + // 7: size
                "\"DURATION\" TEXT," + // 8: duration
                "\"SHOW_IMG\" TEXT);");  // 9: showImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DVR_DOWN_LOAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DvrDownLoadEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(4, videoName);
        }
        stmt.bindLong(5, entity.getProcess());
        stmt.bindLong(6, entity.getCurrLoad() ? 1L: 0L);
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(7, md5);
        }
        stmt.bindLong(8, entity.getSize());
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(9, duration);
        }
 
        String showImg = entity.getShowImg();
        if (showImg != null) {
            stmt.bindString(10, showImg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DvrDownLoadEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(4, videoName);
        }
        stmt.bindLong(5, entity.getProcess());
        stmt.bindLong(6, entity.getCurrLoad() ? 1L: 0L);
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(7, md5);
        }
        stmt.bindLong(8, entity.getSize());
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(9, duration);
        }
 
        String showImg = entity.getShowImg();
        if (showImg != null) {
            stmt.bindString(10, showImg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DvrDownLoadEntity readEntity(Cursor cursor, int offset) {
        DvrDownLoadEntity entity = new DvrDownLoadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoName
            cursor.getInt(offset + 4), // process
            cursor.getShort(offset + 5) != 0, // currLoad
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // md5
            cursor.getLong(offset + 7), // size
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // duration
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // showImg
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DvrDownLoadEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProcess(cursor.getInt(offset + 4));
        entity.setCurrLoad(cursor.getShort(offset + 5) != 0);
        entity.setMd5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSize(cursor.getLong(offset + 7));
        entity.setDuration(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShowImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DvrDownLoadEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DvrDownLoadEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DvrDownLoadEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
