package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据表升级迁移：先把旧表数据存入临时表，按新结构重建表，再把两边都有的列拷回
 */
public class DBMigrationHelper {
    private static final String TAG = "DBMigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            String tempTable = config.tablename + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
            if (tableExists(db, config.tablename)) {
                db.execSQL("CREATE TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + config.tablename + "\"");
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            invokeTableMethod(daoClass, "dropTable", db, true);
            invokeTableMethod(daoClass, "createTable", db, false);
        }
        for (DaoConfig config : configs) {
            restoreData(db, config);
        }
    }

    private static void restoreData(Database db, DaoConfig config) {
        String tempTable = config.tablename + TEMP_SUFFIX;
        if (!tableExists(db, tempTable)) {
            return;
        }
        List<String> oldColumns = getColumns(db, tempTable);
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        for (Property property : config.properties) {
            String value;
            if (oldColumns.contains(property.columnName)) {
                value = "\"" + property.columnName + "\"";
            } else if (property.type.isPrimitive()) {
                // 新增的非空列没有旧值，用0补上
                value = "0";
            } else {
                continue;
            }
            if (into.length() > 0) {
                into.append(',');
                select.append(',');
            }
            into.append('"').append(property.columnName).append('"');
            select.append(value);
        }
        if (into.length() > 0) {
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + into + ") SELECT " + select
                    + " FROM \"" + tempTable + "\"");
        }
        db.execSQL("DROP TABLE \"" + tempTable + "\"");
    }

    private static boolean tableExists(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
        try {
            for (String name : cursor.getColumnNames()) {
                columns.add(name);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static void invokeTableMethod(Class<? extends AbstractDao<?, ?>> daoClass, String name, Database db,
                                          boolean flag) {
        try {
            daoClass.getMethod(name, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, name + " failed for " + daoClass.getSimpleName(), e);
            throw new RuntimeException(e);
        }
    }
}
