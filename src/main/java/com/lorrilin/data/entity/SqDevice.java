/*
 * Holds the stored record for one connected vehicle device: identity, firmware and version
 * strings, capability flags, OTA upgrade progress, tire pressure settings and display data,
 * exposed through IDbSqDevice. Most members are plain accessors, but a few values are derived.
 * Screen width and height are parsed lazily from the size text. The function key is either uc or
 * ve and mo joined by an underscore. The product name and device mark each pick between two
 * fields. Some setters have side effects (setSize re-parses, setUpResult raises taskFresh,
 * setUpdateMessage clears the notice and estimated time), so the order of calls matters.
 */
package com.lorrilin.data.entity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.data.constant.DeviceUtil;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.db.ILinkDevice;

import java.util.List;

/**
 * 主要用于存储一些随车服务的需要的数据信息， 部分属性跟设备的固件信息 有关
 */
public class  SqDevice implements IDbSqDevice {

    /**
     * Nullable boxed id. Both setId overloads write it, and getId and getDeviceId return it
     * unchanged.
     */
    private Long id;
    private String name;
    /**
     * Resolution text in the form width*height, e.g. "800*480". parseSize turns it into the width
     * and height fields read by getWidth, getHeight and hasSize.
     */
    private String size;
    private String model; //固件模id 型号
    private String cover;
    //车辆的位置显示
    private String positionCover;
    //设备的MAC 地址
    private String mac;
    private String wifiMac;
    private String wifi;
    private String wifiPass;
    //用户车型码
    private String uc;
    /**
     * ve and mo only matter while uc is empty, when getDeviceFunctionKey joins them with an
     * underscore.
     */
    private String ve;
    private String mo;
    private String da;
    private String pl;

    private String xv;
    private String tv;//主题资源版本
    private String sv;
    private String ov;//OTA版本
    private int screen_info;
    private int ota; //设备是否支持OTA升级 0无 1有
    private int bt_set; //设备是否提供在APP 设置蓝牙名、 密码功能 0无 1有
    private int bt_set_lang; //设备是否提供在APP 设置语言 0无 1有
    private int bt_set_uint; //设备是否提供在APP 设置单位 0无 1有
    private int transmission; //设备是否支持在APP上设置档位信息 0无 1有
    private int dvr; //设备是否支持开机视频 0无 1有
    /**
     * isDvr tests this value for 4 or 17.
     */
    private int form;//机型
    private String uniCode;
    private int autoConnect;//下次开机是否自动连接
    /**
     * When this has text it takes precedence over mac in getDeviceMark. getTuc and getDeviceTuc
     * report null as an empty string.
     */
    private String tuc;
    private String cv;
    /**
     * Set to the current time in milliseconds by the mac constructor. It stays 0 when the no-arg
     * constructor is used, unless it is set later.
     */
    private long datetime;
    private String sysVersion;
    private String mcuVersion;
    private String insidenaviversion;
    private String fasysVersion;//厂商最新系统版本
    private String fainsidenaviversion;
    private String btversion;//蓝牙模块版本
    private String themeversion;
    private int type;
    //<editor-fold desc="在线升级相关">
    private boolean updateAttention = true; //升级时的状态信息
    /**
     * Raised to true by setUpResult every time a result is recorded. Apart from the full
     * constructor, only setTaskFresh lowers it again.
     */
    private boolean taskFresh = false;
    private String task; // 任务流水号
    private int upResult = -1;//-1未完成，0成功1失败
    private String existFileName; // 已存在的文件名称
    private int existFileSize; // 已存在文件大小
    private String td_file; // 主题网络地址
    private String td_md5;
    private long td_filesize; // 主题文件大小
    private String td_file_name; // 主题文件名称
    private String ini_file; // 配置文件网络地址
    private String ini_md5; // 配置文件md5
    private long ini_filesize; // 配置文件大小
    private String ini_file_name; // 配置文件名称

    private String endVersion;
    private int hasUpdate;
    private String updateMessage;
    private String updateImportantNotice;//升级提示
    private String updateEstimatedTime;//预计升级时间
    private String version;
    //</editor-fold>

    private long diskSpace; // TF卡剩余储存空间
    /**
     * Only a getter exists for this field and neither constructor assigns it, so it keeps its
     * default of 0.
     */
    private long diskSpaceTheme; // 主题剩余储存空间，不入库
    // 升级返回的错误码
    private int otaErrorCode;
    // 最后一次固件升级检测的请求类型
    private int lastSendType = -1;
    // 是否正在更新
    private boolean updating = false;
    //升级软件文件大小
    private long endVersionFileSize;
    // 屏蔽绑定信息   通知跳转功能  0:代表不屏蔽, 1:代表屏蔽
    private int bindTip;
    // 激活状态
    private int activationStatus;

    // 胎压功能
    private int tirePressureFunc = 1;

    private int internalTirePressure; // 内胎压
    private int externalTirePressure; // 外胎压
    private int ex_tire = -1;//胎压一二次配对状态
    private int tpConfigType = 1;//胎压配对类型

    /**
     * Starts a record for a device known only by its mac. It stamps datetime with the current time
     * and sets autoConnect to 1, leaving every other field at its declared default.
     */
    public SqDevice(String mac) {
        this.mac = mac;
        this.datetime = System.currentTimeMillis();
        this.autoConnect = 1;
    }

    /**
     * Applies only the field initializers, so autoConnect and datetime stay 0, unlike the mac
     * constructor. Defaults such as upResult -1, lastSendType -1, ecologyType 0 and
     * tirePressureFunc 1 still apply.
     */
    public SqDevice() {
    }

    /**
     * Copies each argument straight into its field, in parameter order. It leaves width, height,
     * adasSource, linkList and diskSpaceTheme at their defaults. size is assigned without calling
     * parseSize, so width and height read 0 until hasSize or setSize parses them.
     */
    public SqDevice(Long id, String name, String model, String cover, String positionCover, String mac, String wifiMac,
                    String wifi, String wifiPass, String uc, String ve, String mo, String da, String pl, String xv, String tv,
                    String sv, String ov, int screen_info, int ota, int bt_set, int bt_set_lang, int bt_set_uint,
                    int transmission, int dvr, int form, String uniCode, int autoConnect, String tuc, String cv, long datetime,
                    String sysVersion, String fasysVersion, String mcuVersion, String insidenaviversion,
                    String fainsidenaviversion, String btversion, String themeversion, int type, boolean updateAttention,
                    boolean taskFresh, String task, int upResult, String existFileName, int existFileSize, String td_file,
                    String td_md5, long td_filesize, String td_file_name, String ini_file, String ini_md5, long ini_filesize,
                    String ini_file_name, String endVersion, int hasUpdate, String updateMessage, String updateImportantNotice,
                    String updateEstimatedTime, String version, long diskSpace, int otaErrorCode, int lastSendType,
                    boolean updating, long endVersionFileSize, int bindTip, int activationStatus, int tirePressureFunc,
                    int internalTirePressure, int externalTirePressure, int ex_tire, int tpConfigType, String iccid,
                    String deviceName, boolean hasPairInfo, String tBoxSn, boolean directConnection, String adasMac,
                    int motorcycleType, int isItCertified, String function, String imei, int connectType, int pType,
                    int ecologyType, int upgradeStatus, String nameEn, int unit, int modeEffectType, String vendorCover,
                    String carCover, int useScene, String useSceneKey, int flashVer, String size, int customPlayStatus) {
        this.id = id;
        this.name = name;
        this.model = model;
        this.cover = cover;
        this.positionCover = positionCover;
        this.mac = mac;
        this.wifiMac = wifiMac;
        this.wifi = wifi;
        this.wifiPass = wifiPass;
        this.uc = uc;
        this.ve = ve;
        this.mo = mo;
        this.da = da;
        this.pl = pl;
        this.xv = xv;
        this.tv = tv;
        this.sv = sv;
        this.ov = ov;
        this.screen_info = screen_info;
        this.ota = ota;
        this.bt_set = bt_set;
        this.bt_set_lang = bt_set_lang;
        this.bt_set_uint = bt_set_uint;
        this.transmission = transmission;
        this.dvr = dvr;
        this.form = form;
        this.uniCode = uniCode;
        this.autoConnect = autoConnect;
        this.tuc = tuc;
        this.cv = cv;
        this.datetime = datetime;
        this.sysVersion = sysVersion;
        this.fasysVersion = fasysVersion;
        this.mcuVersion = mcuVersion;
        this.insidenaviversion = insidenaviversion;
        this.fainsidenaviversion = fainsidenaviversion;
        this.btversion = btversion;
        this.themeversion = themeversion;
        this.type = type;
        this.updateAttention = updateAttention;
        this.taskFresh = taskFresh;
        this.task = task;
        this.upResult = upResult;
        this.existFileName = existFileName;
        this.existFileSize = existFileSize;
        this.td_file = td_file;
        this.td_md5 = td_md5;
        this.td_filesize = td_filesize;
        this.td_file_name = td_file_name;
        this.ini_file = ini_file;
        this.ini_md5 = ini_md5;
        this.ini_filesize = ini_filesize;
        this.ini_file_name = ini_file_name;
        this.endVersion = endVersion;
        this.hasUpdate = hasUpdate;
        this.updateMessage = updateMessage;
        this.updateImportantNotice = updateImportantNotice;
        this.updateEstimatedTime = updateEstimatedTime;
        this.version = version;
        this.diskSpace = diskSpace;
        this.otaErrorCode = otaErrorCode;
        this.lastSendType = lastSendType;
        this.updating = updating;
        this.endVersionFileSize = endVersionFileSize;
        this.bindTip = bindTip;
        this.activationStatus = activationStatus;
        this.tirePressureFunc = tirePressureFunc;
        this.internalTirePressure = internalTirePressure;
        this.externalTirePressure = externalTirePressure;
        this.ex_tire = ex_tire;
        this.tpConfigType = tpConfigType;
        this.iccid = iccid;
        this.deviceName = deviceName;
        this.hasPairInfo = hasPairInfo;
        this.tBoxSn = tBoxSn;
        this.directConnection = directConnection;
        this.adasMac = adasMac;
        this.motorcycleType = motorcycleType;
        this.isItCertified = isItCertified;
        this.function = function;
        this.imei = imei;
        this.connectType = connectType;
        this.pType = pType;
        this.ecologyType = ecologyType;
        this.upgradeStatus = upgradeStatus;
        this.nameEn = nameEn;
        this.unit = unit;
        this.modeEffectType = modeEffectType;
        this.vendorCover = vendorCover;
        this.carCover = carCover;
        this.useScene = useScene;
        this.useSceneKey = useSceneKey;
        this.flashVer = flashVer;
        this.size = size;
        this.customPlayStatus = customPlayStatus;
    }

    /**
     * Returns the raw cover with no fallback to carCover or vendorCover.
     */
    @Override
    public String getDeviceCover() {
        return cover;
    }

    /**
     * Returns the cached width, which is 0 until parseSize has run. It does not parse size itself,
     * so call hasSize first on an object built by the full constructor.
     */
    @Override
    public int getWidth() {
        return width;
    }

    /**
     * Same caching rule as getWidth: 0 until size has been parsed.
     */
    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Long getDeviceId() {
        return id;
    }

    /**
     * Reads the deviceName field, which is separate from the name and nameEn pair that
     * getProductName chooses between.
     */
    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public String getDeviceModel() {
        return model;
    }

    /**
     * Returns mac as stored, which may be null, whereas getMac maps null to "".
     */
    @Override
    public String getDeviceMac() {
        return mac;
    }

    @Override
    public String getDeviceUc() {
        return uc;
    }

    /**
     * Tests the raw tuc field. When tuc has text it wins; otherwise mac is returned as stored, so
     * the result is null when both are missing. Example: tuc "" and mac "AA:BB" gives "AA:BB".
     */
    public String getDeviceMark() {
        if (!TextUtils.isEmpty(tuc)){
            return tuc;
        }
        return mac;
    }

    /**
     * When uc is null or empty, the key is built as ve + "_" + mo, e.g. ve "V1" and mo "M2" give
     * "V1_M2". A null part is appended as the text "null" by Java string concatenation. Otherwise
     * uc itself is the key.
     */
    @Override
    public String getDeviceFunctionKey() {
        if (TextUtils.isEmpty(getUc())){
            return getVe() + "_" + getMo();
        }else {
            return getUc();
        }
    }

    /**
     * Goes through getTuc, so it returns "" instead of null, while getDeviceMark tests the raw
     * field.
     */
    @Override
    public String getDeviceTuc() {
        return getTuc();
    }

    @Override
    public String getSize() {
        return size;
    }

    @Override
    public String getVersion() {
        return version;
    }

    /**
     * The English name is used only when nameEn has text and LocaleUtils.isEnglishLocale(context)
     * returns true. An empty or null nameEn always gives name, which may itself be null.
     */
    @Override
    public String getProductName(Context context) {
        if (TextUtils.isEmpty(nameEn)){
            return name;
        }else {
            return LocaleUtils.isEnglishLocale(context)?nameEn:name;
        }
    }

    @Override
    public int getUseScene() {
        return useScene;
    }

    /**
     * Alias of getDeviceFunctionKey, following the same uc or ve_mo rule.
     */
    @Override
    public String getSqDeviceFunctionKey() {
        return getDeviceFunctionKey();
    }

    /**
     * Delegates to getIsEcological, so the interface result follows DeviceUtil's test on
     * ecologyType.
     */
    @Override
    public boolean getDeviceIsEcological() {
        return getIsEcological();
    }

    @Override
    public String getDeviceImei() {
        return imei;
    }

    @Override
    public String getDeviceIcCid() {
        return getIccid();
    }

    @Override
    public String getDeviceTBoxSn() {
        return getTBoxSn();
    }

    /**
     * Returns the list held by reference exactly as passed to setLinkList. Neither constructor
     * sets it, so it is null until a list is assigned.
     */
    @Override
    public List<? extends ILinkDevice> getLinkList() {
        return linkList;
    }

    @Override
    public void setLinkList(List<? extends ILinkDevice> linkList) {
        this.linkList = linkList;
    }

    @Override
    public int getEcologyType() {
        return ecologyType;
    }

    /**
     * The result depends only on ecologyType, passed to DeviceUtil.isEcologicalDevice.
     */
    public boolean getIsEcological() {
        return DeviceUtil.isEcologicalDevice(ecologyType);
    }

    /**
     * Interface overload taking a primitive. It autoboxes into the same id field that setId(Long)
     * writes.
     */
    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void setName(String name){this.name=name;}

    /**
     * Re-parses at once, so width and height follow the new text when it is well formed. Empty or
     * malformed text leaves the previous width and height in place.
     */
    public void setSize(String size) {
        this.size = size;
        parseSize();
    }

    //解析屏幕分辩率
    public void parseSize() {
        // Null or empty size returns early without touching width or height.
        if (TextUtils.isEmpty(size)) {
            return;
        }
        try {
            // Splits on a literal asterisk; the backslashes escape it because split takes a regex.
            // "800*480" gives two parts. "800x480" gives one part and changes nothing, as does
            // "1*2*3", which gives three.
            String[] split = size.split("\\*");
            if (split.length == 2) {
                // width is assigned before height is parsed. Input like "800*abc" therefore sets
                // width to 800, throws on the second part, and leaves height at its old value.
                width = Integer.parseInt(split[0]);
                height = Integer.parseInt(split[1]);
            }

        } catch (Exception e) {
            // A NumberFormatException from non-numeric parts is caught here and only printed, so
            // parseSize never throws to its callers.
            e.printStackTrace();
        }
    }

    /**
     * True once uc has text. It ignores ve and mo, even though those can still form a function
     * key.
     */
    public boolean isVersionReady() {
        return !TextUtils.isEmpty(uc);
    }

    /**
     * The fast path skips parsing when both dimensions are already positive. Otherwise it parses
     * size once more and rechecks, so sizes like "0*480" or "-1*480" still yield false.
     */
    @Override
    public boolean hasSize() {
        if (width > 0 && height > 0) {
            return true;
        }
        if (!TextUtils.isEmpty(size)) {
            parseSize();
        }
        return width > 0 && height > 0;
    }

    /**
     * Writes every new task serial, including null, to the error log before storing it.
     */
    public void setTask(String task) {
        Log.e("设置任务流水号", "编号：" + task);
        this.task = task;
    }

    /**
     * Because this setter clears the notice and estimated time, set the message first and then
     * call setUpdateImportantNotice and setUpdateEstimatedTime. The reverse order loses both
     * values.
     */
    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
        //清除旧的升级提示和预计时间
        setUpdateEstimatedTime(null);
        setUpdateImportantNotice(null);
    }

    /**
     * Includes fields that only have accessors here, such as width, height, adasSource and
     * linkList. linkList is rendered through its own toString.
     */
    @Override
    public String toString() {
        return "SqDevice{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", size='" + size + '\'' +
                ", model='" + model + '\'' +
                ", cover='" + cover + '\'' +
                ", positionCover='" + positionCover + '\'' +
                ", mac='" + mac + '\'' +
                ", wifiMac='" + wifiMac + '\'' +
                ", wifi='" + wifi + '\'' +
                ", wifiPass='" + wifiPass + '\'' +
                ", uc='" + uc + '\'' +
                ", ve='" + ve + '\'' +
                ", mo='" + mo + '\'' +
                ", da='" + da + '\'' +
                ", pl='" + pl + '\'' +
                ", xv='" + xv + '\'' +
                ", tv='" + tv + '\'' +
                ", sv='" + sv + '\'' +
                ", ov='" + ov + '\'' +
                ", screen_info=" + screen_info +
                ", ota=" + ota +
                ", bt_set=" + bt_set +
                ", bt_set_lang=" + bt_set_lang +
                ", bt_set_uint=" + bt_set_uint +
                ", transmission=" + transmission +
                ", dvr=" + dvr +
                ", form=" + form +
                ", uniCode='" + uniCode + '\'' +
                ", autoConnect=" + autoConnect +
                ", tuc='" + tuc + '\'' +
                ", cv='" + cv + '\'' +
                ", datetime=" + datetime +
                ", sysVersion='" + sysVersion + '\'' +
                ", fasysVersion='" + fasysVersion + '\'' +
                ", mcuVersion='" + mcuVersion + '\'' +
                ", insidenaviversion='" + insidenaviversion + '\'' +
                ", fainsidenaviversion='" + fainsidenaviversion + '\'' +
                ", btversion='" + btversion + '\'' +
                ", themeversion='" + themeversion + '\'' +
                ", type=" + type +
                ", updateAttention=" + updateAttention +
                ", taskFresh=" + taskFresh +
                ", task='" + task + '\'' +
                ", upResult=" + upResult +
                ", existFileName='" + existFileName + '\'' +
                ", existFileSize=" + existFileSize +
                ", td_file='" + td_file + '\'' +
                ", td_md5='" + td_md5 + '\'' +
                ", td_filesize=" + td_filesize +
                ", td_file_name='" + td_file_name + '\'' +
                ", ini_file='" + ini_file + '\'' +
                ", ini_md5='" + ini_md5 + '\'' +
                ", ini_filesize=" + ini_filesize +
                ", ini_file_name='" + ini_file_name + '\'' +
                ", endVersion='" + endVersion + '\'' +
                ", hasUpdate=" + hasUpdate +
                ", updateMessage='" + updateMessage + '\'' +
                ", updateImportantNotice='" + updateImportantNotice + '\'' +
                ", updateEstimatedTime='" + updateEstimatedTime + '\'' +
                ", version='" + version + '\'' +
                ", diskSpace=" + diskSpace +
                ", otaErrorCode=" + otaErrorCode +
                ", lastSendType=" + lastSendType +
                ", updating=" + updating +
                ", endVersionFileSize=" + endVersionFileSize +
                ", bindTip=" + bindTip +
                ", activationStatus=" + activationStatus +
                ", tirePressureFunc=" + tirePressureFunc +
                ", internalTirePressure=" + internalTirePressure +
                ", externalTirePressure=" + externalTirePressure +
                ", ex_tire=" + ex_tire +
                ", tpConfigType=" + tpConfigType +
                ", iccid='" + iccid + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", hasPairInfo=" + hasPairInfo +
                ", tBoxSn='" + tBoxSn + '\'' +
                ", directConnection=" + directConnection +
                ", adasMac='" + adasMac + '\'' +
                ", motorcycleType=" + motorcycleType +
                ", adasSource=" + adasSource +
                ", linkList=" + linkList +
                ", isItCertified=" + isItCertified +
                ", function='" + function + '\'' +
                ", imei='" + imei + '\'' +
                ", connectType=" + connectType +
                ", pType=" + pType +
                ", ecologyType=" + ecologyType +
                ", upgradeStatus=" + upgradeStatus +
                ", unit=" + unit +
                ", modeEffectType=" + modeEffectType +
                ", vendorCover='" + vendorCover + '\'' +
                ", carCover='" + carCover + '\'' +
                ", useScene=" + useScene +
                ", useSceneKey='" + useSceneKey + '\'' +
                ", flashVer=" + flashVer +
                ", width=" + width +
                ", height=" + height +
                ", customPlayStatus=" + customPlayStatus +
                '}';
    }

    /**
     * Maps state 1 to 3 and every other value, including 0 and negatives, to 0. It reads no field
     * of the object.
     */
    public int convert(int state) {
        switch (state) {
            case 1:
                return 3;
            default:
                return 0;
        }
    }

    private String adasMac;

    public String getAdasMac() {
        return adasMac;
    }

    public void setAdasMac(String adasMac) {
        this.adasMac = adasMac;
    }

    public int getMotorcycleType() {
        return motorcycleType;
    }

    /**
     * 生态类型为 0、2、5、4 时显示
     *
     * @return
     */
    public boolean showEnabled() {
        // With the default ecologyType of 0 this returns true for a fresh object. Values such as 1
        // or 3 return false.
        return ecologyType == 0
                || ecologyType == 2
                || ecologyType == 5
                || ecologyType == 4;
    }

    /**
     * True only when bindTip is 0. A value of 1, or any other nonzero value, returns false. Since
     * bindTip defaults to 0, new objects return true.
     */
    public boolean getBindTipEnabled() {
        return getBindTip() == 0;
    }

    /**
     * 屏幕宽度，高度
     */
    private int width, height;
    /**
     * Set only through setAdasSource; neither constructor assigns it.
     */
    private int adasSource;
    private List<? extends ILinkDevice> linkList;

    public int getAdasSource() {
        return adasSource;
    }

    public void setAdasSource(int adasSource) {
        this.adasSource = adasSource;
    }

    /**
     * getpType/setpType and getPType/setPType read and write the same pType field, so either pair
     * gives the same result.
     */
    public int getpType() {
        return pType;
    }

    public void setpType(int pType) {
        this.pType = pType;
    }

    public int getPType() {
        return pType;
    }

    public void setPType(int pType) {
        this.pType = pType;
    }

    public void setMotorcycleType(int motorcycleType) {
        this.motorcycleType = motorcycleType;
    }

    private int motorcycleType;

    private boolean directConnection;


    public boolean getDirectConnection() {
        return directConnection;
    }

    public void setDirectConnection(boolean directConnection) {
        this.directConnection = directConnection;
    }


    /**
     * 是否已经配对过
     */
    private boolean hasPairInfo;

    /**
     * isHasPairInfo and getHasPairInfo return the same hasPairInfo flag.
     */
    public boolean isHasPairInfo() {
        return hasPairInfo;
    }

    public boolean getHasPairInfo() {
        return hasPairInfo;
    }

    public void setHasPairInfo(boolean hasPairInfo) {
        this.hasPairInfo = hasPairInfo;
    }

    /**
     * @return 是否是记录仪固件
     */
    public boolean isDvr() {
        // Checks only form for the values 4 and 17, not the separate dvr capability field, so the
        // two can differ.
        return form == 4 || form == 17;
    }

    //连接类型
    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    /**
     * Starts at -1 under both short constructors until a request type is recorded.
     */
    public int getLastSendType() {
        return lastSendType;
    }

    public void setLastSendType(int lastSendType) {
        this.lastSendType = lastSendType;
    }


    /**
     * Recording any result, even -1, also sets taskFresh to true. Call setTaskFresh(false) once
     * the result has been handled, or the flag stays raised.
     */
    public void setUpResult(int upResult) {
        this.upResult = upResult;
        this.taskFresh = true;
    }

    public int getUpResult() {
        return upResult;
    }

    public String getCarCover() {
        return carCover;
    }

    public void setCarCover(String carCover) {
        this.carCover = carCover;
    }

    public int getOtaErrorCode() {
        return otaErrorCode;
    }

    public void setOtaErrorCode(int otaErrorCode) {
        this.otaErrorCode = otaErrorCode;
    }

    public long getDiskSpace() {
        return diskSpace;
    }

    public void setDiskSpace(long diskSpace) {
        this.diskSpace = diskSpace;
    }

    public long getDiskSpaceTheme() {
        return diskSpaceTheme;
    }

    public int getBindTip() {
        return bindTip;
    }

    public void setBindTip(int bindTip) {
        this.bindTip = bindTip;
    }

    public int getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    public int getInternalTirePressure() {
        return internalTirePressure;
    }

    public void setInternalTirePressure(int internalTirePressure) {
        this.internalTirePressure = internalTirePressure;
    }

    public int getExternalTirePressure() {
        return externalTirePressure;
    }

    public void setExternalTirePressure(int externalTirePressure) {
        this.externalTirePressure = externalTirePressure;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getFunction() {
        return function;
    }

    private int isItCertified;

    public int getIsItCertified() {
        return isItCertified;
    }

    public void setIsItCertified(int isItCertified) {
        this.isItCertified = isItCertified;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getModeEffectType() {
        return modeEffectType;
    }

    public void setModeEffectType(int modeEffectType) {
        this.modeEffectType = modeEffectType;
    }

    public int getAutoConnect() {
        return autoConnect;
    }

    public void setAutoConnect(int autoConnect) {
        this.autoConnect = autoConnect;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    private String deviceName;
    private String tBoxSn; // T-box的编号

    private String iccid;

    // T台型号
    private int pType;

    // 生态类型
    private int ecologyType = 0;

    //升级状态
    private int upgradeStatus = -1;

    private String function;
    private String imei;
    public String getTBoxSn() {
        return tBoxSn;
    }

    public void setTBoxSn(String tBoxSn) {
        this.tBoxSn = tBoxSn;
    }


    private int connectType; // wifi  蓝牙 wifi蓝牙


    /**
     * Maps null to "" so callers can use string methods without a null check. getDeviceMac returns
     * the raw value instead.
     */
    public String getMac() {
        return mac == null ? "" : mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Uses the same null-to-empty mapping. After setTuc(null) this returns "", and getDeviceMark
     * falls back to mac.
     */
    public String getTuc() {
        return tuc == null ? "" : tuc;
    }

    public void setTuc(String tuc) {
        this.tuc = tuc;
    }

    public int getTirePressureFunc() {
        return tirePressureFunc;
    }

    public void setTirePressureFunc(int tirePressureFunc) {
        this.tirePressureFunc = tirePressureFunc;
    }

    /**
     * Returns the same boxed value as getDeviceId.
     */
    public Long getId() {
        return id;
    }

    /**
     * Boxed overload. Passing null clears id, which the primitive setId(long) cannot do.
     */
    public void setId(Long id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPositionCover() {
        return positionCover;
    }

    public String getModel() {
        return model;
    }


    public String getWifiMac() {
        return wifiMac;
    }

    public String getWifi() {
        return wifi;
    }

    public String getWifiPass() {
        return wifiPass;
    }


    /**
     * Returns the raw uc, possibly null. getDeviceFunctionKey and isVersionReady test it with
     * TextUtils.isEmpty.
     */
    public String getUc() {
        return uc;
    }

    public String getVe() {
        return ve;
    }

    public String getMo() {
        return mo;
    }

    public String getDa() {
        return da;
    }


    public String getPl() {
        return pl;
    }

    public String getXv() {
        return xv;
    }

    public String getTv() {
        return tv;
    }

    public String getSv() {
        return sv;
    }

    public String getOv() {
        return ov;
    }

    public int getScreen_info() {
        return screen_info;
    }

    public int getOta() {
        return ota;
    }

    public int getBt_set() {
        return bt_set;
    }

    public int getBt_set_lang() {
        return bt_set_lang;
    }

    public int getBt_set_uint() {
        return bt_set_uint;
    }

    public int getTransmission() {
        return transmission;
    }

    public int getDvr() {
        return dvr;
    }

    /**
     * isDvr derives its answer from this value.
     */
    public int getForm() {
        return form;
    }

    public String getUniCode() {
        return uniCode;
    }

    public String getCv() {
        return cv;
    }

    public long getDatetime() {
        return datetime;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public String getMcuVersion() {
        return mcuVersion;
    }

    public String getInsidenaviversion() {
        return insidenaviversion;
    }

    public String getFasysVersion() {
        return fasysVersion;
    }


    public String getFainsidenaviversion() {
        return fainsidenaviversion;
    }

    public String getBtversion() {
        return btversion;
    }

    public String getThemeversion() {
        return themeversion;
    }

    public int getType() {
        return type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPositionCover(String positionCover) {
        this.positionCover = positionCover;
    }

    public void setModel(String model) {
        this.model = model;
    }


    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public void setWifiPass(String wifiPass) {
        this.wifiPass = wifiPass;
    }

    /**
     * Changing uc switches getDeviceFunctionKey between uc and the ve_mo form, and flips
     * isVersionReady between true and false.
     */
    public void setUc(String uc) {
        this.uc = uc;
    }

    /**
     * Like setMo, this only affects the function key while uc is empty.
     */
    public void setVe(String ve) {
        this.ve = ve;
    }

    public void setMo(String mo) {
        this.mo = mo;
    }

    public void setDa(String da) {
        this.da = da;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setXv(String xv) {
        this.xv = xv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public void setOv(String ov) {
        this.ov = ov;
    }

    public void setScreen_info(int screen_info) {
        this.screen_info = screen_info;
    }

    public void setOta(int ota) {
        this.ota = ota;
    }

    public void setBt_set(int bt_set) {
        this.bt_set = bt_set;
    }

    public void setBt_set_lang(int bt_set_lang) {
        this.bt_set_lang = bt_set_lang;
    }

    public void setBt_set_uint(int bt_set_uint) {
        this.bt_set_uint = bt_set_uint;
    }

    public void setTransmission(int transmission) {
        this.transmission = transmission;
    }

    public void setDvr(int dvr) {
        this.dvr = dvr;
    }

    /**
     * Setting form to 4 or 17 makes isDvr return true; any other value makes it false.
     */
    public void setForm(int form) {
        this.form = form;
    }

    public void setUniCode(String uniCode) {
        this.uniCode = uniCode;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setFasysVersion(String fasysVersion) {
        this.fasysVersion = fasysVersion;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public void setInsidenaviversion(String insidenaviversion) {
        this.insidenaviversion = insidenaviversion;
    }

    public void setFainsidenaviversion(String fainsidenaviversion) {
        this.fainsidenaviversion = fainsidenaviversion;
    }

    public void setBtversion(String btversion) {
        this.btversion = btversion;
    }

    public void setThemeversion(String themeversion) {
        this.themeversion = themeversion;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to true under both short constructors.
     */
    public boolean getUpdateAttention() {
        return this.updateAttention;
    }

    public void setUpdateAttention(boolean updateAttention) {
        this.updateAttention = updateAttention;
    }

    public String getEndVersion() {
        return endVersion;
    }

    public void setEndVersion(String endVersion) {
        this.endVersion = endVersion;
    }

    public int getHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(int hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getUpdateImportantNotice() {
        return updateImportantNotice;
    }

    /**
     * Call this after setUpdateMessage, which resets the notice to null.
     */
    public void setUpdateImportantNotice(String updateImportantNotice) {
        this.updateImportantNotice = updateImportantNotice;
    }

    public String getUpdateEstimatedTime() {
        return updateEstimatedTime;
    }

    /**
     * Follows the same ordering rule as the notice: setUpdateMessage resets this value to null.
     */
    public void setUpdateEstimatedTime(String updateEstimatedTime) {
        this.updateEstimatedTime = updateEstimatedTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean getTaskFresh() {
        return taskFresh;
    }

    /**
     * Besides the full constructor, this is the only way to lower the flag that setUpResult
     * raises.
     */
    public void setTaskFresh(boolean taskFresh) {
        this.taskFresh = taskFresh;
    }

    public String getTask() {
        return task;
    }

    /**
     * Defaults to false until set.
     */
    public boolean getUpdating() {
        return this.updating;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public long getEndVersionFileSize() {
        return endVersionFileSize;
    }

    public void setEndVersionFileSize(long endVersionFileSize) {
        this.endVersionFileSize = endVersionFileSize;
    }

    public String getExistFileName() {
        return existFileName;
    }

    public void setExistFileName(String existFileName) {
        this.existFileName = existFileName;
    }

    public int getExistFileSize() {
        return existFileSize;
    }

    public void setExistFileSize(int existFileSize) {
        this.existFileSize = existFileSize;
    }

    public String getTd_file() {
        return td_file;
    }

    public void setTd_file(String td_file) {
        this.td_file = td_file;
    }

    public String getTd_md5() {
        return td_md5;
    }

    public void setTd_md5(String td_md5) {
        this.td_md5 = td_md5;
    }

    public long getTd_filesize() {
        return td_filesize;
    }

    public void setTd_filesize(long td_filesize) {
        this.td_filesize = td_filesize;
    }

    public String getTd_file_name() {
        return td_file_name;
    }

    public void setTd_file_name(String td_file_name) {
        this.td_file_name = td_file_name;
    }

    public String getIni_file() {
        return ini_file;
    }

    public void setIni_file(String ini_file) {
        this.ini_file = ini_file;
    }

    public String getIni_md5() {
        return ini_md5;
    }

    public void setIni_md5(String ini_md5) {
        this.ini_md5 = ini_md5;
    }

    public long getIni_filesize() {
        return ini_filesize;
    }

    public void setIni_filesize(long ini_filesize) {
        this.ini_filesize = ini_filesize;
    }

    public String getIni_file_name() {
        return ini_file_name;
    }

    public void setIni_file_name(String ini_file_name) {
        this.ini_file_name = ini_file_name;
    }

    public int getTpConfigType() {
        return tpConfigType;
    }

    public void setTpConfigType(int tpConfigType) {
        this.tpConfigType = tpConfigType;
    }

    public int getEx_tire() {
        return ex_tire;
    }

    public void setEx_tire(int ex_tire) {
        this.ex_tire = ex_tire;
    }

    /**
     * Defaults to -1 until an upgrade status is recorded.
     */
    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    /**
     * Changes the results of showEnabled, getIsEcological and getDeviceIsEcological together.
     */
    public void setEcologyType(int ecologyType) {
        this.ecologyType = ecologyType;
    }

    public String getNameEn() {
        return nameEn;
    }

    /**
     * A non-empty value makes getProductName depend on the locale; null or empty makes it always
     * return name.
     */
    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getVendorCover() {
        return vendorCover;
    }

    public void setVendorCover(String vendorCover) {
        this.vendorCover = vendorCover;
    }

    public void setUseScene(int useScene) {
        this.useScene = useScene;
    }

    public String getUseSceneKey() {
        return useSceneKey;
    }

    public void setUseSceneKey(String useSceneKey) {
        this.useSceneKey = useSceneKey;
    }

    public int getFlashVer() {
        return flashVer;
    }

    public void setFlashVer(int flashVer) {
        this.flashVer = flashVer;
    }

    public int getCustomPlayStatus() {
        return customPlayStatus;
    }

    public void setCustomPlayStatus(int customPlayStatus) {
        this.customPlayStatus = customPlayStatus;
    }

    private String nameEn;
    private int unit;
    /**
     * Starts at -1 instead of 0. The full constructor overwrites it with whatever value is passed.
     */
    private int modeEffectType = -1;
    // (url) 经销商自定义配置图片
    private String vendorCover;
    /**
     * Read only through getCarCover; getDeviceCover does not fall back to it.
     */
    private String carCover;
    private int useScene;

    private String useSceneKey;

    //flash版本
    private int flashVer = -1;
    /**
     * Like flashVer and modeEffectType, this starts at -1 under both short constructors.
     */
    private int customPlayStatus = -1;//是否定制
}
