/*
 * Keeps four SQLite tables of strings, each with one column that is also its primary key, so each
 * value is stored at most once. Static helpers insert, list, delete one row, or delete all rows,
 * and several return the table read back after the change. onCreate builds all four tables when
 * velritra.db is first created at version 1. Lists come from plain SELECTs with no ORDER BY, so
 * rows arrive in whatever order SQLite returns them.
 */
package com.velritra.run.intelligence.model.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velritra.run.intelligence.model.control_map.bean.ControlSearchAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every static helper builds a new helper on "velritra.db" version 1 and closes the database before
 * it returns.
 */
public class SQLiteHelperUtil extends SQLiteOpenHelper {

    /**
     * A new helper is built on every call. SQLiteOpenHelper creates the file and runs onCreate
     * only if the database does not exist yet.
     */
    private static SQLiteHelperUtil getInstance(Context context) {
        return new SQLiteHelperUtil(context, "velritra.db", null, 1);
    }

    public SQLiteHelperUtil(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

    }

    /**
     * Runs once per install. Tables added here reach existing databases only if the version number
     * and onUpgrade change too.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建查询地图控购地址的数据表
        String sql_control_search_address = "CREATE TABLE control_search_address (address varchar(255) PRIMARY KEY);";
        db.execSQL(sql_control_search_address);
        //创建数据表(系统推送)
        String sql_msg_notifiacation_system = "CREATE TABLE msg_notifiacation_system (recordId varchar(255) PRIMARY KEY);";
        db.execSQL(sql_msg_notifiacation_system);
        //创建数据表(电车推送)
        String sql_msg_notifiacation_evbike = "CREATE TABLE msg_notifiacation_evbike (recordId varchar(255) PRIMARY KEY);";
        db.execSQL(sql_msg_notifiacation_evbike);
        //创建数据表(充电站搜索记录)
        String sql_charging_station_search_his = "CREATE TABLE charging_station_search_his (keyword varchar(255) PRIMARY KEY);";
        db.execSQL(sql_charging_station_search_his);
    }

    /*
     *
     * 系统推送操作
     *
     * */

    /**
     * 新增RecordId （系统推送）
     */
    public static List<String> insertSystemRecordIdList(Context context, String recordId) {
        List<String> listSystemRecordId = new ArrayList<>();
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("recordId", recordId);
        // insert returns the new row id, or -1 when this recordId already exists. Both differ from
        // 0, so the reread list comes back for a new id and for a repeated one.
        long insert = db.insert("msg_notifiacation_system", null, values);
        if (insert != 0) {
            // The reread opens its own helper and closes that connection before this method closes
            // db.
            listSystemRecordId = getSystemRecordId(context);
        }
        db.close();
        return listSystemRecordId;
    }

    /**
     * Same insert without the reread; a recordId that already exists leaves the table unchanged.
     */
    public static void insertSystemRecordId(Context context, String recordId) {
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("recordId", recordId);
        db.insert("msg_notifiacation_system", null, values);
        db.close();
    }

    /**
     * 获取所有RecordId（系统推送）
     */
    public static List<String> getSystemRecordId(Context context) {
        //取出数据库中的所有RecordId
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("select recordId from msg_notifiacation_system", new String[]{});
        List<String> listSystemRecordId = new ArrayList<>();
        while (cursor.moveToNext()) {
            listSystemRecordId.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return listSystemRecordId;
    }

    /**
     * 删除recordId（系统推送）
     */
    public static List<String> deleteSystemRecordId(Context context, String address) {
        List<String> recordIdList = new ArrayList<>();
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        // delete returns the number of rows removed, and an absent id gives 0, so an empty list
        // comes back. Example: with ids {a, b}, deleting c returns [] while deleting a returns
        // [b].
        long delete = db.delete("msg_notifiacation_system", "recordId = ?", new String[]{address});
        if (delete != 0) {
            recordIdList = getSystemRecordId(context);
        }
        db.close();
        return recordIdList;
    }

    /*
     * 删除全部RecordId（系统推送）
     * */
    public static void deleteAllSystemRecordId(Context context) {
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        String deleteAll = "delete from msg_notifiacation_system";
        // Removes every row but keeps the table.
        db.execSQL(deleteAll);
        db.close();
    }


    /*
     *
     * 电车推送操作
     *
     * */

    /**
     * 新增RecordId （电车推送）
     */
    public static List<String> insertEVBikeRecordIdList(Context context, String recordId) {
        List<String> listEVBikeRecordId = new ArrayList<>();
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("recordId", recordId);
        // Mirrors the system-push insert on msg_notifiacation_evbike, with the same -1 result on a
        // repeated id and the same reread.
        long insert = db.insert("msg_notifiacation_evbike", null, values);
        if (insert != 0) {
            listEVBikeRecordId = getEVBikeRecordId(context);
        }
        db.close();
        return listEVBikeRecordId;
    }

    public static void insertEVBikeRecordId(Context context, String recordId) {
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("recordId", recordId);
        db.insert("msg_notifiacation_evbike", null, values);
        db.close();
    }

    /**
     * 获取所有RecordId（电车推送）
     */
    public static List<String> getEVBikeRecordId(Context context) {
        //取出数据库中的所有RecordId
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("select recordId from msg_notifiacation_evbike", new String[]{});
        List<String> listEVBikeRecordId = new ArrayList<>();
        while (cursor.moveToNext()) {
            listEVBikeRecordId.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return listEVBikeRecordId;
    }

    /**
     * 删除recordId（电车推送）
     */
    public static List<String> deleteEVBikeRecordId(Context context, String address) {
        List<String> recordIdList = new ArrayList<>();
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        // Same count check as the system-push delete: deleting an absent id returns an empty list.
        long delete = db.delete("msg_notifiacation_evbike", "recordId = ?", new String[]{address});
        if (delete != 0) {
            recordIdList = getEVBikeRecordId(context);
        }
        db.close();
        return recordIdList;
    }

    /*
     * 删除全部RecordId（电车推送）
     * */
    public static void deleteAllEVBikeRecordId(Context context) {
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        String deleteAll = "delete from msg_notifiacation_evbike";
        db.execSQL(deleteAll);
        db.close();
    }

    /*
     *
     * 地图控购地址操作
     *
     * */

    /**
     * 获取所有控购地址
     */
    public static List<ControlSearchAddressBean> getAddress(Context context) {
        //取出数据库中的所有控购地址
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("select address from control_search_address", new String[]{});
        List<ControlSearchAddressBean> listAddress = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Each row becomes a fresh bean with only its address set.
            ControlSearchAddressBean searchBean = new ControlSearchAddressBean();
            searchBean.setAddress(cursor.getString(0));
            listAddress.add(searchBean);
        }
        cursor.close();
        db.close();
        return listAddress;
    }

    /**
     * 删除地址
     */
    public static List<ControlSearchAddressBean> deleteAddress(Context context, String address) {
        List<ControlSearchAddressBean> addressList = new ArrayList<>();
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        // The remaining addresses are returned whether or not an address matched.
        long delete = db.delete("control_search_address", "address = ?", new String[]{address});
        if (delete >= 0) {
            addressList = getAddress(context);
        }
        db.close();
        return addressList;
    }

    /**
     * 新增地址
     */
    public static List<ControlSearchAddressBean> insertAddress(Context context, String address) {
        List<ControlSearchAddressBean> listAddress = new ArrayList<>();
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("address", address);
        // A repeated address makes insert return -1, which is still not 0, so the current list,
        // holding the earlier copy, is returned.
        long insert = db.insert("control_search_address", null, values);
        if (insert != 0) {
            listAddress = getAddress(context);
        }
        db.close();
        return listAddress;
    }

    /*
     *
     * 充电站搜索记录操作
     *
     * */

    /**
     * 新增搜索记录，已有的记录不重复保存
     */
    public static void insertCSSHis(Context context, String keyword) {
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        // SQLiteDatabase.insert reports the key conflict by returning -1 rather than throwing, so
        // a repeated keyword needs no handling here.
        db.insert("charging_station_search_his", null, values);
        db.close();
    }

    /**
     * 获取所有搜索记录
     */
    public static List<String> getCSSHis(Context context) {
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("select keyword from charging_station_search_his", new String[]{});
        List<String> listKeyword = new ArrayList<>();
        // Keywords are collected in cursor order, which SQLite does not guarantee without ORDER
        // BY.
        while (cursor.moveToNext()) {
            listKeyword.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return listKeyword;
    }

    /**
     * 删除所有搜索记录
     */
    public static void deleteAllCSSHis(Context context) {
        SQLiteDatabase db = SQLiteHelperUtil.getInstance(context).getReadableDatabase();
        // A null where clause deletes every row of the table.
        db.delete("charging_station_search_his", null, null);
        db.close();
    }

    /**
     * The body is empty, so raising the version passed in getInstance would leave the existing
     * tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }


}
