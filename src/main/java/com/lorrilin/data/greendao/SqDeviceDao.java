/*
 * Maps SqDevice objects to rows of the SQ_DEVICE SQLite table through greenDAO's AbstractDao,
 * keyed by a Long row id. The Properties ordinals, the column order in createTable, the parameter
 * indexes in both bindValues methods and the cursor offsets in both readEntity methods all
 * describe the same 95 columns in the same order, so adding, removing or moving a column means
 * changing every one of them together. Writes flow from the entity through bindValues into a
 * prepared statement, reads flow from a cursor row through readEntity, and after an insert
 * updateKeyAfterInsert copies the new row id back into the entity. Object-typed fields map to
 * nullable columns, while primitive fields map to NOT NULL columns.
 */
package com.lorrilin.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilin.data.entity.SqDevice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SQ_DEVICE".
*/
public class SqDeviceDao extends AbstractDao<SqDevice, Long> {

    /**
     * createTable and dropTable spell this table name literally in their SQL instead of reading
     * this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "SQ_DEVICE";

    /**
     * Properties of entity SqDevice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, its ordinal, Java type, entity field name, primary-key
         * flag and column name. The ordinal is the zero-based column position. Id has ordinal 0,
         * so it is bound at statement parameter 1 and read from cursor column offset + 0. Only Id
         * has the primary-key flag set, and its column is "_id" rather than an upper-cased form of
         * the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals run without gaps from 0 up to 94 at CustomPlayStatus. String-typed properties
         * map to TEXT columns that may hold NULL. Worked through for Name: ordinal 1, second
         * column in CREATE TABLE, bindString(2, ...) when writing, and cursor.getString(offset +
         * 1) when reading.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Model = new Property(2, String.class, "model", false, "MODEL");
        public final static Property Cover = new Property(3, String.class, "cover", false, "COVER");
        public final static Property PositionCover = new Property(4, String.class, "positionCover", false, "POSITION_COVER");
        /**
         * The MAC column is declared UNIQUE in createTable, so two rows cannot share the same
         * non-null mac string. Several rows may still have MAC NULL, because SQLite treats NULLs
         * as distinct under a UNIQUE constraint.
         */
        public final static Property Mac = new Property(5, String.class, "mac", false, "MAC");
        public final static Property WifiMac = new Property(6, String.class, "wifiMac", false, "WIFI_MAC");
        public final static Property Wifi = new Property(7, String.class, "wifi", false, "WIFI");
        public final static Property WifiPass = new Property(8, String.class, "wifiPass", false, "WIFI_PASS");
        public final static Property Uc = new Property(9, String.class, "uc", false, "UC");
        public final static Property Ve = new Property(10, String.class, "ve", false, "VE");
        public final static Property Mo = new Property(11, String.class, "mo", false, "MO");
        public final static Property Da = new Property(12, String.class, "da", false, "DA");
        public final static Property Pl = new Property(13, String.class, "pl", false, "PL");
        public final static Property Xv = new Property(14, String.class, "xv", false, "XV");
        public final static Property Tv = new Property(15, String.class, "tv", false, "TV");
        public final static Property Sv = new Property(16, String.class, "sv", false, "SV");
        public final static Property Ov = new Property(17, String.class, "ov", false, "OV");
        /**
         * Screen_info is the first primitive property. Because int.class fields cannot be null,
         * their columns are INTEGER NOT NULL, and bindValues binds them without a null check.
         */
        public final static Property Screen_info = new Property(18, int.class, "screen_info", false, "SCREEN_INFO");
        public final static Property Ota = new Property(19, int.class, "ota", false, "OTA");
        public final static Property Bt_set = new Property(20, int.class, "bt_set", false, "BT_SET");
        public final static Property Bt_set_lang = new Property(21, int.class, "bt_set_lang", false, "BT_SET_LANG");
        public final static Property Bt_set_uint = new Property(22, int.class, "bt_set_uint", false, "BT_SET_UINT");
        public final static Property Transmission = new Property(23, int.class, "transmission", false, "TRANSMISSION");
        public final static Property Dvr = new Property(24, int.class, "dvr", false, "DVR");
        public final static Property Form = new Property(25, int.class, "form", false, "FORM");
        /**
         * Like MAC, UNI_CODE is UNIQUE, so a plain insert of a second row whose uniCode is already
         * stored violates the constraint. A null uniCode is exempt.
         */
        public final static Property UniCode = new Property(26, String.class, "uniCode", false, "UNI_CODE");
        public final static Property AutoConnect = new Property(27, int.class, "autoConnect", false, "AUTO_CONNECT");
        public final static Property Tuc = new Property(28, String.class, "tuc", false, "TUC");
        public final static Property Cv = new Property(29, String.class, "cv", false, "CV");
        /**
         * long-typed fields such as Datetime also use INTEGER NOT NULL columns. SQLite INTEGER
         * holds 64-bit values, so they round-trip through bindLong and cursor.getLong without
         * narrowing.
         */
        public final static Property Datetime = new Property(30, long.class, "datetime", false, "DATETIME");
        public final static Property SysVersion = new Property(31, String.class, "sysVersion", false, "SYS_VERSION");
        public final static Property FasysVersion = new Property(32, String.class, "fasysVersion", false, "FASYS_VERSION");
        public final static Property McuVersion = new Property(33, String.class, "mcuVersion", false, "MCU_VERSION");
        /**
         * Column names come from the field name upper-cased, with an underscore before each
         * capital letter. insidenaviversion has no capitals, so its column is INSIDENAVIVERSION
         * with no separators, while sysVersion becomes SYS_VERSION.
         */
        public final static Property Insidenaviversion = new Property(34, String.class, "insidenaviversion", false, "INSIDENAVIVERSION");
        public final static Property Fainsidenaviversion = new Property(35, String.class, "fainsidenaviversion", false, "FAINSIDENAVIVERSION");
        public final static Property Btversion = new Property(36, String.class, "btversion", false, "BTVERSION");
        public final static Property Themeversion = new Property(37, String.class, "themeversion", false, "THEMEVERSION");
        /**
         * Type is a plain int column. Any int value is stored as given, and nothing in this DAO
         * limits its range.
         */
        public final static Property Type = new Property(38, int.class, "type", false, "TYPE");
        /**
         * boolean.class fields are stored in INTEGER NOT NULL columns as 1 for true and 0 for
         * false. The readers turn them back with getShort(...) != 0.
         */
        public final static Property UpdateAttention = new Property(39, boolean.class, "updateAttention", false, "UPDATE_ATTENTION");
        public final static Property TaskFresh = new Property(40, boolean.class, "taskFresh", false, "TASK_FRESH");
        public final static Property Task = new Property(41, String.class, "task", false, "TASK");
        public final static Property UpResult = new Property(42, int.class, "upResult", false, "UP_RESULT");
        public final static Property ExistFileName = new Property(43, String.class, "existFileName", false, "EXIST_FILE_NAME");
        /**
         * ExistFileSize is an int field, unlike the long-typed Td_filesize and Ini_filesize below.
         * It is written with bindLong and read back with cursor.getInt.
         */
        public final static Property ExistFileSize = new Property(44, int.class, "existFileSize", false, "EXIST_FILE_SIZE");
        public final static Property Td_file = new Property(45, String.class, "td_file", false, "TD_FILE");
        public final static Property Td_md5 = new Property(46, String.class, "td_md5", false, "TD_MD5");
        public final static Property Td_filesize = new Property(47, long.class, "td_filesize", false, "TD_FILESIZE");
        public final static Property Td_file_name = new Property(48, String.class, "td_file_name", false, "TD_FILE_NAME");
        public final static Property Ini_file = new Property(49, String.class, "ini_file", false, "INI_FILE");
        public final static Property Ini_md5 = new Property(50, String.class, "ini_md5", false, "INI_MD5");
        public final static Property Ini_filesize = new Property(51, long.class, "ini_filesize", false, "INI_FILESIZE");
        public final static Property Ini_file_name = new Property(52, String.class, "ini_file_name", false, "INI_FILE_NAME");
        public final static Property EndVersion = new Property(53, String.class, "endVersion", false, "END_VERSION");
        public final static Property HasUpdate = new Property(54, int.class, "hasUpdate", false, "HAS_UPDATE");
        public final static Property UpdateMessage = new Property(55, String.class, "updateMessage", false, "UPDATE_MESSAGE");
        public final static Property UpdateImportantNotice = new Property(56, String.class, "updateImportantNotice", false, "UPDATE_IMPORTANT_NOTICE");
        public final static Property UpdateEstimatedTime = new Property(57, String.class, "updateEstimatedTime", false, "UPDATE_ESTIMATED_TIME");
        public final static Property Version = new Property(58, String.class, "version", false, "VERSION");
        public final static Property DiskSpace = new Property(59, long.class, "diskSpace", false, "DISK_SPACE");
        public final static Property OtaErrorCode = new Property(60, int.class, "otaErrorCode", false, "OTA_ERROR_CODE");
        public final static Property LastSendType = new Property(61, int.class, "lastSendType", false, "LAST_SEND_TYPE");
        public final static Property Updating = new Property(62, boolean.class, "updating", false, "UPDATING");
        public final static Property EndVersionFileSize = new Property(63, long.class, "endVersionFileSize", false, "END_VERSION_FILE_SIZE");
        public final static Property BindTip = new Property(64, int.class, "bindTip", false, "BIND_TIP");
        public final static Property ActivationStatus = new Property(65, int.class, "activationStatus", false, "ACTIVATION_STATUS");
        public final static Property TirePressureFunc = new Property(66, int.class, "tirePressureFunc", false, "TIRE_PRESSURE_FUNC");
        public final static Property InternalTirePressure = new Property(67, int.class, "internalTirePressure", false, "INTERNAL_TIRE_PRESSURE");
        public final static Property ExternalTirePressure = new Property(68, int.class, "externalTirePressure", false, "EXTERNAL_TIRE_PRESSURE");
        public final static Property Ex_tire = new Property(69, int.class, "ex_tire", false, "EX_TIRE");
        public final static Property TpConfigType = new Property(70, int.class, "tpConfigType", false, "TP_CONFIG_TYPE");
        public final static Property Iccid = new Property(71, String.class, "iccid", false, "ICCID");
        public final static Property DeviceName = new Property(72, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property HasPairInfo = new Property(73, boolean.class, "hasPairInfo", false, "HAS_PAIR_INFO");
        /**
         * Field tBoxSn becomes column T_BOX_SN by the same rule, with an underscore before the
         * capital B. Queries written by hand must use the column name, not the field name.
         */
        public final static Property TBoxSn = new Property(74, String.class, "tBoxSn", false, "T_BOX_SN");
        public final static Property DirectConnection = new Property(75, boolean.class, "directConnection", false, "DIRECT_CONNECTION");
        public final static Property AdasMac = new Property(76, String.class, "adasMac", false, "ADAS_MAC");
        public final static Property MotorcycleType = new Property(77, int.class, "motorcycleType", false, "MOTORCYCLE_TYPE");
        public final static Property IsItCertified = new Property(78, int.class, "isItCertified", false, "IS_IT_CERTIFIED");
        public final static Property Function = new Property(79, String.class, "function", false, "FUNCTION");
        public final static Property Imei = new Property(80, String.class, "imei", false, "IMEI");
        public final static Property ConnectType = new Property(81, int.class, "connectType", false, "CONNECT_TYPE");
        /**
         * pType likewise maps to column P_TYPE. The Java constant is named PType, matching the
         * entity's getPType and setPType accessors used below.
         */
        public final static Property PType = new Property(82, int.class, "pType", false, "P_TYPE");
        public final static Property EcologyType = new Property(83, int.class, "ecologyType", false, "ECOLOGY_TYPE");
        public final static Property UpgradeStatus = new Property(84, int.class, "upgradeStatus", false, "UPGRADE_STATUS");
        public final static Property NameEn = new Property(85, String.class, "nameEn", false, "NAME_EN");
        public final static Property Unit = new Property(86, int.class, "unit", false, "UNIT");
        public final static Property ModeEffectType = new Property(87, int.class, "modeEffectType", false, "MODE_EFFECT_TYPE");
        public final static Property VendorCover = new Property(88, String.class, "vendorCover", false, "VENDOR_COVER");
        public final static Property CarCover = new Property(89, String.class, "carCover", false, "CAR_COVER");
        public final static Property UseScene = new Property(90, int.class, "useScene", false, "USE_SCENE");
        public final static Property UseSceneKey = new Property(91, String.class, "useSceneKey", false, "USE_SCENE_KEY");
        public final static Property FlashVer = new Property(92, int.class, "flashVer", false, "FLASH_VER");
        public final static Property Size = new Property(93, String.class, "size", false, "SIZE");
        /**
         * CustomPlayStatus is the last property, with ordinal 94. Its bind index is 95, the
         * highest parameter index bindValues uses, and its column closes the CREATE TABLE
         * statement.
         */
        public final static Property CustomPlayStatus = new Property(94, int.class, "customPlayStatus", false, "CUSTOM_PLAY_STATUS");
    }


    /**
     * Builds the DAO from table metadata alone and passes no DaoSession to the superclass.
     */
    public SqDeviceDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session along with the config to AbstractDao. DaoSession has no import, so it is
     * a type in this same package.
     */
    public SqDeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "SQ_DEVICE" (, so
        // running it against a database that already has the table does nothing. With false,
        // SQLite raises an error if the table exists. The trailing space inside the string keeps
        // the keywords apart from the quoted name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is double-quoted, so names such as FUNCTION, TYPE or SIZE are read as
        // column names rather than SQL keywords. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when
        // an insert leaves it NULL, SQLite assigns an id larger than any this table has used
        // before. When the table already exists, IF NOT EXISTS leaves its existing columns
        // untouched, so no missing column is added.
        db.execSQL("CREATE TABLE " + constraint + "\"SQ_DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MODEL\" TEXT," + // 2: model
                "\"COVER\" TEXT," + // 3: cover
                "\"POSITION_COVER\" TEXT," + // 4: positionCover
                "\"MAC\" TEXT UNIQUE ," + // 5: mac
                "\"WIFI_MAC\" TEXT," + // 6: wifiMac
                "\"WIFI\" TEXT," + // 7: wifi
                "\"WIFI_PASS\" TEXT," + // 8: wifiPass
                "\"UC\" TEXT," + // 9: uc
                "\"VE\" TEXT," + // 10: ve
                "\"MO\" TEXT," + // 11: mo
                "\"DA\" TEXT," + // 12: da
                "\"PL\" TEXT," + // 13: pl
                "\"XV\" TEXT," + // 14: xv
                "\"TV\" TEXT," + // 15: tv
                "\"SV\" TEXT," + // 16: sv
                "\"OV\" TEXT," + // 17: ov
                "\"SCREEN_INFO\" INTEGER NOT NULL ," + // 18: screen_info
                "\"OTA\" INTEGER NOT NULL ," + // 19: ota
                "\"BT_SET\" INTEGER NOT NULL ," + // 20: bt_set
                "\"BT_SET_LANG\" INTEGER NOT NULL ," + // 21: bt_set_lang
                "\"BT_SET_UINT\" INTEGER NOT NULL ," + // 22: bt_set_uint
                "\"TRANSMISSION\" INTEGER NOT NULL ," + // 23: transmission
                "\"DVR\" INTEGER NOT NULL ," + // 24: dvr
                "\"FORM\" INTEGER NOT NULL ," + // 25: form
                "\"UNI_CODE\" TEXT UNIQUE ," + // 26: uniCode
                "\"AUTO_CONNECT\" INTEGER NOT NULL ," + // 27: autoConnect
                "\"TUC\" TEXT," + // 28: tuc
                "\"CV\" TEXT," + // 29: cv
                "\"DATETIME\" INTEGER NOT NULL ," + // 30: datetime
                "\"SYS_VERSION\" TEXT," + // 31: sysVersion
                "\"FASYS_VERSION\" TEXT," + // 32: fasysVersion
                "\"MCU_VERSION\" TEXT," + // 33: mcuVersion
                "\"INSIDENAVIVERSION\" TEXT," + // 34: insidenaviversion
                "\"FAINSIDENAVIVERSION\" TEXT," + // 35: fainsidenaviversion
                "\"BTVERSION\" TEXT," + // 36: btversion
                "\"THEMEVERSION\" TEXT," + // 37: themeversion
                "\"TYPE\" INTEGER NOT NULL ," + // 38: type
                "\"UPDATE_ATTENTION\" INTEGER NOT NULL ," + // 39: updateAttention
                "\"TASK_FRESH\" INTEGER NOT NULL ," + // 40: taskFresh
                "\"TASK\" TEXT," + // 41: task
                "\"UP_RESULT\" INTEGER NOT NULL ," + // 42: upResult
                "\"EXIST_FILE_NAME\" TEXT," + // 43: existFileName
                "\"EXIST_FILE_SIZE\" INTEGER NOT NULL ," + // 44: existFileSize
                "\"TD_FILE\" TEXT," + // 45: td_file
                "\"TD_MD5\" TEXT," + // 46: td_md5
                "\"TD_FILESIZE\" INTEGER NOT NULL ," + // 47: td_filesize
                "\"TD_FILE_NAME\" TEXT," + // 48: td_file_name
                "\"INI_FILE\" TEXT," + // 49: ini_file
                "\"INI_MD5\" TEXT," + // 50: ini_md5
                "\"INI_FILESIZE\" INTEGER NOT NULL ," + // 51: ini_filesize
                "\"INI_FILE_NAME\" TEXT," + // 52: ini_file_name
                "\"END_VERSION\" TEXT," + // 53: endVersion
                "\"HAS_UPDATE\" INTEGER NOT NULL ," + // 54: hasUpdate
                "\"UPDATE_MESSAGE\" TEXT," + // 55: updateMessage
                "\"UPDATE_IMPORTANT_NOTICE\" TEXT," + // 56: updateImportantNotice
                "\"UPDATE_ESTIMATED_TIME\" TEXT," + // 57: updateEstimatedTime
                "\"VERSION\" TEXT," + // 58: version
                "\"DISK_SPACE\" INTEGER NOT NULL ," + // 59: diskSpace
                "\"OTA_ERROR_CODE\" INTEGER NOT NULL ," + // 60: otaErrorCode
                "\"LAST_SEND_TYPE\" INTEGER NOT NULL ," + // 61: lastSendType
                "\"UPDATING\" INTEGER NOT NULL ," + // 62: updating
                "\"END_VERSION_FILE_SIZE\" INTEGER NOT NULL ," + // 63: endVersionFileSize
                "\"BIND_TIP\" INTEGER NOT NULL ," + // 64: bindTip
                "\"ACTIVATION_STATUS\" INTEGER NOT NULL ," + // 65: activationStatus
                "\"TIRE_PRESSURE_FUNC\" INTEGER NOT NULL ," + // 66: tirePressureFunc
                "\"INTERNAL_TIRE_PRESSURE\" INTEGER NOT NULL ," + // 67: internalTirePressure
                "\"EXTERNAL_TIRE_PRESSURE\" INTEGER NOT NULL ," + // 68: externalTirePressure
                "\"EX_TIRE\" INTEGER NOT NULL ," + // 69: ex_tire
                "\"TP_CONFIG_TYPE\" INTEGER NOT NULL ," + // 70: tpConfigType
                "\"ICCID\" TEXT," + // 71: iccid
                "\"DEVICE_NAME\" TEXT," + // 72: deviceName
                "\"HAS_PAIR_INFO\" INTEGER NOT NULL ," + // 73: hasPairInfo
                "\"T_BOX_SN\" TEXT," + // 74: tBoxSn
                "\"DIRECT_CONNECTION\" INTEGER NOT NULL ," + // 75: directConnection
                "\"ADAS_MAC\" TEXT," + // 76: adasMac
                "\"MOTORCYCLE_TYPE\" INTEGER NOT NULL ," + // 77: motorcycleType
                "\"IS_IT_CERTIFIED\" INTEGER NOT NULL ," + // 78: isItCertified
                "\"FUNCTION\" TEXT," + // 79: function
                "\"IMEI\" TEXT," + // 80: imei
                "\"CONNECT_TYPE\" INTEGER NOT NULL ," + // 81: connectType
                "\"P_TYPE\" INTEGER NOT NULL ," + // 82: pType
                "\"ECOLOGY_TYPE\" INTEGER NOT NULL ," + // 83: ecologyType
                "\"UPGRADE_STATUS\" INTEGER NOT NULL ," + // 84: upgradeStatus
                "\"NAME_EN\" TEXT," + // 85: nameEn
                "\"UNIT\" INTEGER NOT NULL ," + // 86: unit
                "\"MODE_EFFECT_TYPE\" INTEGER NOT NULL ," + // 87: modeEffectType
                "\"VENDOR_COVER\" TEXT," + // 88: vendorCover
                "\"CAR_COVER\" TEXT," + // 89: carCover
                "\"USE_SCENE\" INTEGER NOT NULL ," + // 90: useScene
                "\"USE_SCENE_KEY\" TEXT," + // 91: useSceneKey
                "\"FLASH_VER\" INTEGER NOT NULL ," + // 92: flashVer
                "\"SIZE\" TEXT," + // 93: size
                "\"CUSTOM_PLAY_STATUS\" INTEGER NOT NULL );"); // 94: customPlayStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "SQ_DEVICE", which is a no-op when
        // the table is absent. With false it builds DROP TABLE "SQ_DEVICE", which fails in that
        // case. Either way, a successful drop deletes every stored SqDevice row along with the
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SQ_DEVICE\"";
        // Runs at once on whatever Database handle is passed in. The method keeps no state of its
        // own, so it works for any handle.
        db.execSQL(sql);
    }

    /**
     * Copies each entity field into the statement's parameters, where parameter n receives the
     * property with ordinal n - 1. This overload and the SQLiteStatement overload below bind the
     * same values to the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SqDevice entity) {
        // Clearing first is what makes the null checks below work. After clearBindings every
        // parameter is NULL, so an index this call skips is written as SQL NULL. Without it, a
        // reused statement would still carry the previous entity's value at that index.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then stores in the entity. A non-null id is written exactly as
        // given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows this pattern. A non-null value is bound with bindString at
        // its ordinal plus one, and a null one is skipped, leaving NULL. An empty string is not
        // null, so it is stored as an empty TEXT value.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(3, model);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
 
        String positionCover = entity.getPositionCover();
        if (positionCover != null) {
            stmt.bindString(5, positionCover);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(6, mac);
        }
 
        String wifiMac = entity.getWifiMac();
        if (wifiMac != null) {
            stmt.bindString(7, wifiMac);
        }
 
        String wifi = entity.getWifi();
        if (wifi != null) {
            stmt.bindString(8, wifi);
        }
 
        String wifiPass = entity.getWifiPass();
        if (wifiPass != null) {
            stmt.bindString(9, wifiPass);
        }
 
        String uc = entity.getUc();
        if (uc != null) {
            stmt.bindString(10, uc);
        }
 
        String ve = entity.getVe();
        if (ve != null) {
            stmt.bindString(11, ve);
        }
 
        String mo = entity.getMo();
        if (mo != null) {
            stmt.bindString(12, mo);
        }
 
        String da = entity.getDa();
        if (da != null) {
            stmt.bindString(13, da);
        }
 
        String pl = entity.getPl();
        if (pl != null) {
            stmt.bindString(14, pl);
        }
 
        String xv = entity.getXv();
        if (xv != null) {
            stmt.bindString(15, xv);
        }
 
        String tv = entity.getTv();
        if (tv != null) {
            stmt.bindString(16, tv);
        }
 
        String sv = entity.getSv();
        if (sv != null) {
            stmt.bindString(17, sv);
        }
 
        String ov = entity.getOv();
        if (ov != null) {
            stmt.bindString(18, ov);
        }
        // Primitive int getters go straight to bindLong with no null check; the int widens to
        // long, so a value like -1 is stored as -1. Indexes 19 to 26 take the eight ints
        // screen_info through form, in ordinal order.
        stmt.bindLong(19, entity.getScreen_info());
        stmt.bindLong(20, entity.getOta());
        stmt.bindLong(21, entity.getBt_set());
        stmt.bindLong(22, entity.getBt_set_lang());
        stmt.bindLong(23, entity.getBt_set_uint());
        stmt.bindLong(24, entity.getTransmission());
        stmt.bindLong(25, entity.getDvr());
        stmt.bindLong(26, entity.getForm());
 
        // uniCode lands at index 27, between the int block and autoConnect at 28. Indexes
        // therefore do not group by type: each follows its ordinal, here 26 plus one.
        String uniCode = entity.getUniCode();
        if (uniCode != null) {
            stmt.bindString(27, uniCode);
        }
        stmt.bindLong(28, entity.getAutoConnect());
 
        String tuc = entity.getTuc();
        if (tuc != null) {
            stmt.bindString(29, tuc);
        }
 
        String cv = entity.getCv();
        if (cv != null) {
            stmt.bindString(30, cv);
        }
        // datetime is a long and is always bound. Its column is NOT NULL, so an entity with
        // datetime 0 stores 0, never NULL.
        stmt.bindLong(31, entity.getDatetime());
 
        String sysVersion = entity.getSysVersion();
        if (sysVersion != null) {
            stmt.bindString(32, sysVersion);
        }
 
        String fasysVersion = entity.getFasysVersion();
        if (fasysVersion != null) {
            stmt.bindString(33, fasysVersion);
        }
 
        String mcuVersion = entity.getMcuVersion();
        if (mcuVersion != null) {
            stmt.bindString(34, mcuVersion);
        }
 
        String insidenaviversion = entity.getInsidenaviversion();
        if (insidenaviversion != null) {
            stmt.bindString(35, insidenaviversion);
        }
 
        String fainsidenaviversion = entity.getFainsidenaviversion();
        if (fainsidenaviversion != null) {
            stmt.bindString(36, fainsidenaviversion);
        }
 
        String btversion = entity.getBtversion();
        if (btversion != null) {
            stmt.bindString(37, btversion);
        }
 
        String themeversion = entity.getThemeversion();
        if (themeversion != null) {
            stmt.bindString(38, themeversion);
        }
        stmt.bindLong(39, entity.getType());
        // Booleans are bound as 1L or 0L. An updateAttention of true puts 1 at index 40, matching
        // UPDATE_ATTENTION's ordinal 39; taskFresh follows at 41.
        stmt.bindLong(40, entity.getUpdateAttention() ? 1L: 0L);
        stmt.bindLong(41, entity.getTaskFresh() ? 1L: 0L);
 
        String task = entity.getTask();
        if (task != null) {
            stmt.bindString(42, task);
        }
        stmt.bindLong(43, entity.getUpResult());
 
        String existFileName = entity.getExistFileName();
        if (existFileName != null) {
            stmt.bindString(44, existFileName);
        }
        stmt.bindLong(45, entity.getExistFileSize());
 
        String td_file = entity.getTd_file();
        if (td_file != null) {
            stmt.bindString(46, td_file);
        }
 
        String td_md5 = entity.getTd_md5();
        if (td_md5 != null) {
            stmt.bindString(47, td_md5);
        }
        stmt.bindLong(48, entity.getTd_filesize());
 
        String td_file_name = entity.getTd_file_name();
        if (td_file_name != null) {
            stmt.bindString(49, td_file_name);
        }
 
        String ini_file = entity.getIni_file();
        if (ini_file != null) {
            stmt.bindString(50, ini_file);
        }
 
        String ini_md5 = entity.getIni_md5();
        if (ini_md5 != null) {
            stmt.bindString(51, ini_md5);
        }
        stmt.bindLong(52, entity.getIni_filesize());
 
        String ini_file_name = entity.getIni_file_name();
        if (ini_file_name != null) {
            stmt.bindString(53, ini_file_name);
        }
 
        String endVersion = entity.getEndVersion();
        if (endVersion != null) {
            stmt.bindString(54, endVersion);
        }
        // hasUpdate is an int rather than a boolean, so whatever int the getter returns is stored
        // unchanged. It is not reduced to 0 or 1 the way updating is at index 63.
        stmt.bindLong(55, entity.getHasUpdate());
 
        String updateMessage = entity.getUpdateMessage();
        if (updateMessage != null) {
            stmt.bindString(56, updateMessage);
        }
 
        String updateImportantNotice = entity.getUpdateImportantNotice();
        if (updateImportantNotice != null) {
            stmt.bindString(57, updateImportantNotice);
        }
 
        String updateEstimatedTime = entity.getUpdateEstimatedTime();
        if (updateEstimatedTime != null) {
            stmt.bindString(58, updateEstimatedTime);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(59, version);
        }
        // Indexes 60 through 71 form an unbroken run of primitive values. diskSpace and
        // endVersionFileSize are longs, updating is a boolean converted to 1L or 0L, and the rest
        // are ints.
        stmt.bindLong(60, entity.getDiskSpace());
        stmt.bindLong(61, entity.getOtaErrorCode());
        stmt.bindLong(62, entity.getLastSendType());
        stmt.bindLong(63, entity.getUpdating() ? 1L: 0L);
        stmt.bindLong(64, entity.getEndVersionFileSize());
        stmt.bindLong(65, entity.getBindTip());
        stmt.bindLong(66, entity.getActivationStatus());
        stmt.bindLong(67, entity.getTirePressureFunc());
        stmt.bindLong(68, entity.getInternalTirePressure());
        stmt.bindLong(69, entity.getExternalTirePressure());
        stmt.bindLong(70, entity.getEx_tire());
        stmt.bindLong(71, entity.getTpConfigType());
 
        String iccid = entity.getIccid();
        if (iccid != null) {
            stmt.bindString(72, iccid);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(73, deviceName);
        }
        // The booleans hasPairInfo (74) and directConnection (76) alternate with the nullable
        // strings tBoxSn (75) and adasMac (77). Each keeps its own ordinal-derived index, so
        // reordering these lines does not change the column layout, but changing an index does.
        stmt.bindLong(74, entity.getHasPairInfo() ? 1L: 0L);
 
        String tBoxSn = entity.getTBoxSn();
        if (tBoxSn != null) {
            stmt.bindString(75, tBoxSn);
        }
        stmt.bindLong(76, entity.getDirectConnection() ? 1L: 0L);
 
        String adasMac = entity.getAdasMac();
        if (adasMac != null) {
            stmt.bindString(77, adasMac);
        }
        stmt.bindLong(78, entity.getMotorcycleType());
        stmt.bindLong(79, entity.getIsItCertified());
 
        String function = entity.getFunction();
        if (function != null) {
            stmt.bindString(80, function);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(81, imei);
        }
        stmt.bindLong(82, entity.getConnectType());
        stmt.bindLong(83, entity.getPType());
        stmt.bindLong(84, entity.getEcologyType());
        stmt.bindLong(85, entity.getUpgradeStatus());
 
        String nameEn = entity.getNameEn();
        if (nameEn != null) {
            stmt.bindString(86, nameEn);
        }
        stmt.bindLong(87, entity.getUnit());
        stmt.bindLong(88, entity.getModeEffectType());
 
        String vendorCover = entity.getVendorCover();
        if (vendorCover != null) {
            stmt.bindString(89, vendorCover);
        }
 
        String carCover = entity.getCarCover();
        if (carCover != null) {
            stmt.bindString(90, carCover);
        }
        stmt.bindLong(91, entity.getUseScene());
 
        String useSceneKey = entity.getUseSceneKey();
        if (useSceneKey != null) {
            stmt.bindString(92, useSceneKey);
        }
        stmt.bindLong(93, entity.getFlashVer());
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(94, size);
        }
        // customPlayStatus at index 95 is the last parameter. The statement being filled must
        // therefore have 95 placeholders, one per column in Properties order.
        stmt.bindLong(95, entity.getCustomPlayStatus());
    }

    /**
     * Makes the same bindings on a raw android.database.sqlite.SQLiteStatement. An index change in
     * one overload must be repeated in the other, or rows written through the two paths will land
     * in different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SqDevice entity) {
        // As in the other overload, this wipes the previous entity's values so that skipped
        // nullable fields end up NULL.
        stmt.clearBindings();
 
        // Parameter 1 again carries the id only when one is set. An unset id leaves the choice of
        // row id to SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(3, model);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
 
        String positionCover = entity.getPositionCover();
        if (positionCover != null) {
            stmt.bindString(5, positionCover);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(6, mac);
        }
 
        String wifiMac = entity.getWifiMac();
        if (wifiMac != null) {
            stmt.bindString(7, wifiMac);
        }
 
        String wifi = entity.getWifi();
        if (wifi != null) {
            stmt.bindString(8, wifi);
        }
 
        String wifiPass = entity.getWifiPass();
        if (wifiPass != null) {
            stmt.bindString(9, wifiPass);
        }
 
        String uc = entity.getUc();
        if (uc != null) {
            stmt.bindString(10, uc);
        }
 
        String ve = entity.getVe();
        if (ve != null) {
            stmt.bindString(11, ve);
        }
 
        String mo = entity.getMo();
        if (mo != null) {
            stmt.bindString(12, mo);
        }
 
        String da = entity.getDa();
        if (da != null) {
            stmt.bindString(13, da);
        }
 
        String pl = entity.getPl();
        if (pl != null) {
            stmt.bindString(14, pl);
        }
 
        String xv = entity.getXv();
        if (xv != null) {
            stmt.bindString(15, xv);
        }
 
        String tv = entity.getTv();
        if (tv != null) {
            stmt.bindString(16, tv);
        }
 
        String sv = entity.getSv();
        if (sv != null) {
            stmt.bindString(17, sv);
        }
 
        String ov = entity.getOv();
        if (ov != null) {
            stmt.bindString(18, ov);
        }
        // Same eight unconditional int bindings at indexes 19 to 26 as above; their NOT NULL
        // columns always receive a value.
        stmt.bindLong(19, entity.getScreen_info());
        stmt.bindLong(20, entity.getOta());
        stmt.bindLong(21, entity.getBt_set());
        stmt.bindLong(22, entity.getBt_set_lang());
        stmt.bindLong(23, entity.getBt_set_uint());
        stmt.bindLong(24, entity.getTransmission());
        stmt.bindLong(25, entity.getDvr());
        stmt.bindLong(26, entity.getForm());
 
        String uniCode = entity.getUniCode();
        if (uniCode != null) {
            stmt.bindString(27, uniCode);
        }
        stmt.bindLong(28, entity.getAutoConnect());
 
        String tuc = entity.getTuc();
        if (tuc != null) {
            stmt.bindString(29, tuc);
        }
 
        String cv = entity.getCv();
        if (cv != null) {
            stmt.bindString(30, cv);
        }
        stmt.bindLong(31, entity.getDatetime());
 
        String sysVersion = entity.getSysVersion();
        if (sysVersion != null) {
            stmt.bindString(32, sysVersion);
        }
 
        String fasysVersion = entity.getFasysVersion();
        if (fasysVersion != null) {
            stmt.bindString(33, fasysVersion);
        }
 
        String mcuVersion = entity.getMcuVersion();
        if (mcuVersion != null) {
            stmt.bindString(34, mcuVersion);
        }
 
        String insidenaviversion = entity.getInsidenaviversion();
        if (insidenaviversion != null) {
            stmt.bindString(35, insidenaviversion);
        }
 
        String fainsidenaviversion = entity.getFainsidenaviversion();
        if (fainsidenaviversion != null) {
            stmt.bindString(36, fainsidenaviversion);
        }
 
        String btversion = entity.getBtversion();
        if (btversion != null) {
            stmt.bindString(37, btversion);
        }
 
        String themeversion = entity.getThemeversion();
        if (themeversion != null) {
            stmt.bindString(38, themeversion);
        }
        stmt.bindLong(39, entity.getType());
        stmt.bindLong(40, entity.getUpdateAttention() ? 1L: 0L);
        stmt.bindLong(41, entity.getTaskFresh() ? 1L: 0L);
 
        String task = entity.getTask();
        if (task != null) {
            stmt.bindString(42, task);
        }
        stmt.bindLong(43, entity.getUpResult());
 
        String existFileName = entity.getExistFileName();
        if (existFileName != null) {
            stmt.bindString(44, existFileName);
        }
        stmt.bindLong(45, entity.getExistFileSize());
 
        String td_file = entity.getTd_file();
        if (td_file != null) {
            stmt.bindString(46, td_file);
        }
 
        String td_md5 = entity.getTd_md5();
        if (td_md5 != null) {
            stmt.bindString(47, td_md5);
        }
        stmt.bindLong(48, entity.getTd_filesize());
 
        String td_file_name = entity.getTd_file_name();
        if (td_file_name != null) {
            stmt.bindString(49, td_file_name);
        }
 
        String ini_file = entity.getIni_file();
        if (ini_file != null) {
            stmt.bindString(50, ini_file);
        }
 
        String ini_md5 = entity.getIni_md5();
        if (ini_md5 != null) {
            stmt.bindString(51, ini_md5);
        }
        stmt.bindLong(52, entity.getIni_filesize());
 
        String ini_file_name = entity.getIni_file_name();
        if (ini_file_name != null) {
            stmt.bindString(53, ini_file_name);
        }
 
        String endVersion = entity.getEndVersion();
        if (endVersion != null) {
            stmt.bindString(54, endVersion);
        }
        stmt.bindLong(55, entity.getHasUpdate());
 
        String updateMessage = entity.getUpdateMessage();
        if (updateMessage != null) {
            stmt.bindString(56, updateMessage);
        }
 
        String updateImportantNotice = entity.getUpdateImportantNotice();
        if (updateImportantNotice != null) {
            stmt.bindString(57, updateImportantNotice);
        }
 
        String updateEstimatedTime = entity.getUpdateEstimatedTime();
        if (updateEstimatedTime != null) {
            stmt.bindString(58, updateEstimatedTime);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(59, version);
        }
        stmt.bindLong(60, entity.getDiskSpace());
        stmt.bindLong(61, entity.getOtaErrorCode());
        stmt.bindLong(62, entity.getLastSendType());
        // updating is converted to 1L or 0L here exactly as in the DatabaseStatement overload, so
        // both paths store the same number for the same entity.
        stmt.bindLong(63, entity.getUpdating() ? 1L: 0L);
        stmt.bindLong(64, entity.getEndVersionFileSize());
        stmt.bindLong(65, entity.getBindTip());
        stmt.bindLong(66, entity.getActivationStatus());
        stmt.bindLong(67, entity.getTirePressureFunc());
        stmt.bindLong(68, entity.getInternalTirePressure());
        stmt.bindLong(69, entity.getExternalTirePressure());
        stmt.bindLong(70, entity.getEx_tire());
        stmt.bindLong(71, entity.getTpConfigType());
 
        String iccid = entity.getIccid();
        if (iccid != null) {
            stmt.bindString(72, iccid);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(73, deviceName);
        }
        stmt.bindLong(74, entity.getHasPairInfo() ? 1L: 0L);
 
        String tBoxSn = entity.getTBoxSn();
        if (tBoxSn != null) {
            stmt.bindString(75, tBoxSn);
        }
        stmt.bindLong(76, entity.getDirectConnection() ? 1L: 0L);
 
        String adasMac = entity.getAdasMac();
        if (adasMac != null) {
            stmt.bindString(77, adasMac);
        }
        stmt.bindLong(78, entity.getMotorcycleType());
        stmt.bindLong(79, entity.getIsItCertified());
 
        String function = entity.getFunction();
        if (function != null) {
            stmt.bindString(80, function);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(81, imei);
        }
        stmt.bindLong(82, entity.getConnectType());
        stmt.bindLong(83, entity.getPType());
        stmt.bindLong(84, entity.getEcologyType());
        stmt.bindLong(85, entity.getUpgradeStatus());
 
        String nameEn = entity.getNameEn();
        if (nameEn != null) {
            stmt.bindString(86, nameEn);
        }
        stmt.bindLong(87, entity.getUnit());
        stmt.bindLong(88, entity.getModeEffectType());
 
        String vendorCover = entity.getVendorCover();
        if (vendorCover != null) {
            stmt.bindString(89, vendorCover);
        }
 
        String carCover = entity.getCarCover();
        if (carCover != null) {
            stmt.bindString(90, carCover);
        }
        stmt.bindLong(91, entity.getUseScene());
 
        String useSceneKey = entity.getUseSceneKey();
        if (useSceneKey != null) {
            stmt.bindString(92, useSceneKey);
        }
        stmt.bindLong(93, entity.getFlashVer());
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(94, size);
        }
        // Stops at index 95 like the first overload; the two must end at the same parameter count.
        stmt.bindLong(95, entity.getCustomPlayStatus());
    }

    /**
     * Reads only the primary key, from column offset + 0, because Id has ordinal 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns null for a missing key instead of 0. For offset 0 this reads
        // column 0; for a row whose SqDevice columns start at position 4, it reads column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SqDevice readEntity(Cursor cursor, int offset) {
        // Builds the entity through the all-fields constructor, whose argument k comes from cursor
        // column offset + k. With offset 0, mac is argument 5 from column 5 and customPlayStatus
        // is argument 94 from column 94. With offset 3, id comes from column 3 and
        // customPlayStatus from column 97. Nullable columns pass through isNull so NULL becomes a
        // Java null; primitive columns are read directly.
        SqDevice entity = new SqDevice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // model
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // positionCover
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mac
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wifiMac
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // wifi
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wifiPass
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uc
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ve
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // da
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // xv
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tv
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sv
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ov
            cursor.getInt(offset + 18), // screen_info
            cursor.getInt(offset + 19), // ota
            cursor.getInt(offset + 20), // bt_set
            cursor.getInt(offset + 21), // bt_set_lang
            cursor.getInt(offset + 22), // bt_set_uint
            cursor.getInt(offset + 23), // transmission
            cursor.getInt(offset + 24), // dvr
            cursor.getInt(offset + 25), // form
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // uniCode
            cursor.getInt(offset + 27), // autoConnect
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // tuc
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // cv
            cursor.getLong(offset + 30), // datetime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // sysVersion
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // fasysVersion
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // mcuVersion
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // insidenaviversion
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // fainsidenaviversion
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // btversion
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // themeversion
            cursor.getInt(offset + 38), // type
            cursor.getShort(offset + 39) != 0, // updateAttention
            cursor.getShort(offset + 40) != 0, // taskFresh
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // task
            cursor.getInt(offset + 42), // upResult
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // existFileName
            cursor.getInt(offset + 44), // existFileSize
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // td_file
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // td_md5
            cursor.getLong(offset + 47), // td_filesize
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // td_file_name
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // ini_file
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // ini_md5
            cursor.getLong(offset + 51), // ini_filesize
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // ini_file_name
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // endVersion
            cursor.getInt(offset + 54), // hasUpdate
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // updateMessage
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // updateImportantNotice
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // updateEstimatedTime
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // version
            cursor.getLong(offset + 59), // diskSpace
            cursor.getInt(offset + 60), // otaErrorCode
            cursor.getInt(offset + 61), // lastSendType
            cursor.getShort(offset + 62) != 0, // updating
            cursor.getLong(offset + 63), // endVersionFileSize
            cursor.getInt(offset + 64), // bindTip
            cursor.getInt(offset + 65), // activationStatus
            cursor.getInt(offset + 66), // tirePressureFunc
            cursor.getInt(offset + 67), // internalTirePressure
            cursor.getInt(offset + 68), // externalTirePressure
            cursor.getInt(offset + 69), // ex_tire
            cursor.getInt(offset + 70), // tpConfigType
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // iccid
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // deviceName
            cursor.getShort(offset + 73) != 0, // hasPairInfo
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // tBoxSn
            cursor.getShort(offset + 75) != 0, // directConnection
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // adasMac
            cursor.getInt(offset + 77), // motorcycleType
            cursor.getInt(offset + 78), // isItCertified
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // function
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // imei
            cursor.getInt(offset + 81), // connectType
            cursor.getInt(offset + 82), // pType
            cursor.getInt(offset + 83), // ecologyType
            cursor.getInt(offset + 84), // upgradeStatus
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // nameEn
            cursor.getInt(offset + 86), // unit
            cursor.getInt(offset + 87), // modeEffectType
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // vendorCover
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // carCover
            cursor.getInt(offset + 90), // useScene
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // useSceneKey
            cursor.getInt(offset + 92), // flashVer
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // size
            cursor.getInt(offset + 94) // customPlayStatus
        );
        // Every value was copied out of the cursor into the new object, so the cursor can be moved
        // or closed afterwards without affecting the returned entity.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SqDevice entity, int offset) {
        // Fills an existing SqDevice from the row instead of creating one. It sets all 95 fields,
        // so none keeps a value from before. Its offsets match the constructor-based readEntity
        // one for one, so the two readers must be edited together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPositionCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMac(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWifiMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWifi(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWifiPass(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVe(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDa(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setXv(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTv(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSv(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOv(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Primitive setters receive the cursor value with no null check, relying on their columns
        // being NOT NULL as created by createTable.
        entity.setScreen_info(cursor.getInt(offset + 18));
        entity.setOta(cursor.getInt(offset + 19));
        entity.setBt_set(cursor.getInt(offset + 20));
        entity.setBt_set_lang(cursor.getInt(offset + 21));
        entity.setBt_set_uint(cursor.getInt(offset + 22));
        entity.setTransmission(cursor.getInt(offset + 23));
        entity.setDvr(cursor.getInt(offset + 24));
        entity.setForm(cursor.getInt(offset + 25));
        entity.setUniCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAutoConnect(cursor.getInt(offset + 27));
        entity.setTuc(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCv(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDatetime(cursor.getLong(offset + 30));
        entity.setSysVersion(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFasysVersion(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setMcuVersion(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setInsidenaviversion(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setFainsidenaviversion(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setBtversion(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setThemeversion(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setType(cursor.getInt(offset + 38));
        // Booleans come back from getShort: a stored 1 gives true and 0 gives false. Any other
        // non-zero value written to these columns by other code also reads as true.
        entity.setUpdateAttention(cursor.getShort(offset + 39) != 0);
        entity.setTaskFresh(cursor.getShort(offset + 40) != 0);
        entity.setTask(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setUpResult(cursor.getInt(offset + 42));
        entity.setExistFileName(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // existFileSize is read with getInt to match its int field, while the file sizes at
        // offsets 47 and 51 use getLong for their long fields.
        entity.setExistFileSize(cursor.getInt(offset + 44));
        entity.setTd_file(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setTd_md5(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setTd_filesize(cursor.getLong(offset + 47));
        entity.setTd_file_name(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setIni_file(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setIni_md5(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setIni_filesize(cursor.getLong(offset + 51));
        entity.setIni_file_name(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setEndVersion(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setHasUpdate(cursor.getInt(offset + 54));
        entity.setUpdateMessage(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setUpdateImportantNotice(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setUpdateEstimatedTime(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setVersion(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setDiskSpace(cursor.getLong(offset + 59));
        entity.setOtaErrorCode(cursor.getInt(offset + 60));
        entity.setLastSendType(cursor.getInt(offset + 61));
        entity.setUpdating(cursor.getShort(offset + 62) != 0);
        entity.setEndVersionFileSize(cursor.getLong(offset + 63));
        entity.setBindTip(cursor.getInt(offset + 64));
        entity.setActivationStatus(cursor.getInt(offset + 65));
        entity.setTirePressureFunc(cursor.getInt(offset + 66));
        entity.setInternalTirePressure(cursor.getInt(offset + 67));
        entity.setExternalTirePressure(cursor.getInt(offset + 68));
        entity.setEx_tire(cursor.getInt(offset + 69));
        entity.setTpConfigType(cursor.getInt(offset + 70));
        entity.setIccid(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setDeviceName(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setHasPairInfo(cursor.getShort(offset + 73) != 0);
        entity.setTBoxSn(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setDirectConnection(cursor.getShort(offset + 75) != 0);
        entity.setAdasMac(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setMotorcycleType(cursor.getInt(offset + 77));
        entity.setIsItCertified(cursor.getInt(offset + 78));
        entity.setFunction(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setImei(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setConnectType(cursor.getInt(offset + 81));
        entity.setPType(cursor.getInt(offset + 82));
        entity.setEcologyType(cursor.getInt(offset + 83));
        entity.setUpgradeStatus(cursor.getInt(offset + 84));
        entity.setNameEn(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setUnit(cursor.getInt(offset + 86));
        entity.setModeEffectType(cursor.getInt(offset + 87));
        entity.setVendorCover(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setCarCover(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setUseScene(cursor.getInt(offset + 90));
        entity.setUseSceneKey(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setFlashVer(cursor.getInt(offset + 92));
        entity.setSize(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        // Last column, at offset + 94. The cursor must supply at least offset + 95 columns for
        // this read to exist.
        entity.setCustomPlayStatus(cursor.getInt(offset + 94));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SqDevice entity, long rowId) {
        // Writes the row id produced by the insert into the entity, so getKey and hasKey see it
        // from then on.
        entity.setId(rowId);
        // Returns the same id boxed as the key, so the caller does not have to read it back from
        // the entity.
        return rowId;
    }
    
    @Override
    public Long getKey(SqDevice entity) {
        // A null entity yields a null key instead of throwing. A not-yet-inserted entity whose id
        // is still null also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SqDevice entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must not be null. It
        // returns true once an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, telling AbstractDao that SqDevice rows may be changed after they are
        // inserted.
        return true;
    }
    
}
