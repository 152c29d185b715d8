/*
 * Checks, downloads and tracks OTA firmware packages for a device, and passes the results to an
 * OtaPresenter. Download runs in two steps: downloadFile(1) writes the ini file, and when it
 * succeeds its main-thread handler starts downloadFile(2) for the td package, which then renames
 * the "task_startTime" directory to "task". The verify methods read ini files under that renamed
 * layout, check MD5s of the package and the extracted files, and emit one numeric result code that
 * verifyIniFile shows on the main thread. OTA progress and finish callbacks from BleOtaManager are
 * posted to the main thread through mainHandler and dropped after detach. setUpdatingByTuc and
 * queryDeviceByMac read and write SqDevice rows on a background thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.BaseNextInfo;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.cytefen.thinkride.ota.bean.RtkOtaTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as BleOtaManager's RecordCallback, so upgrade events come back through
 * onProgress, onStart, onStop and onFinish until detach clears the registration.
 */
public class OtaUpdateModel extends IBaseModel<OtaPresenter> implements RecordCallback {

    /**
     * Bound to the main looper, so every Runnable the callbacks post runs on the main thread,
     * where the presenter is touched.
     */
    public Handler mainHandler;
    /**
     * Set by detach so that late OTA callbacks are ignored; onStart does not check it, so it
     * relies on the mPresenter null check inside its posted task.
     */
    public boolean detached = false;
    /**
     * Set by bindDevice; onFinish uses it to reset the device's status and its updating flag in
     * the database.
     */
    public String deviceTuc;
    public String deviceMac;
    /**
     * Comes from the runtime class's simple name, so a subclass logs under its own name.
     */
    public final String logTag = getClass().getSimpleName();

    /**
     * The handler must exist before this object is registered as the OTA callback, because any
     * callback posts through mainHandler.
     */
    public OtaUpdateModel(OtaPresenter presenter) {
        super(presenter);

        mainHandler = new Handler(Looper.getMainLooper());
        BleOtaManager.getInstance().setOtaCallback(this);
    }

    /**
     * Runs the base detach first, then marks this model detached and unregisters it from
     * BleOtaManager, so callbacks still in flight see detached and return.
     */
    @Override
    public void detach() {
        super.detach();
        detached = true;
        BleOtaManager.getInstance().setOtaCallback(null);
    }

    /**
     * Builds otaPath/task/Ini/iniName. This path has no "_startTime" suffix, so it exists only
     * after downloadFile(2) has renamed the download directory; it is also logged.
     */
    public final String iniFilePath(RtkOtaTask otaTask, String otaPath) {
        String filePath = otaPath + File.separator +
                otaTask.getTask() + File.separator +
                "Ini" + File.separator +
                otaTask.getIniFileName();
        LogWrapper.e(logTag, "ini path::" + filePath + "\n"
                + otaPath + "\n" + otaTask);
        return filePath;
    }

    /**
     * Builds otaPath/task/Td/tdName with the same layout as iniFilePath. verifyIniContents treats
     * this file as the zip package.
     */
    public final String tdFilePath(RtkOtaTask otaTask, String otaPath) {
        String filePath = otaPath + File.separator +
                otaTask.getTask() + File.separator +
                "Td" + File.separator +
                otaTask.getTdFileName();
        LogWrapper.e(logTag, "td path::" + filePath + "\n"
                + otaPath + "\n" + otaTask);
        return filePath;
    }

    /**
     * ini文件路径必须是  mOtaPath/task/Ini/ini文件名称
     */
    public void verifyIniFile(final RtkOtaTask otaTask, String otaPath) {
        // Runs on a new thread and emits a single BaseNextInfo. Code 1 means the ini file is
        // missing. Ecology type 4 goes to verifyIniContents and every other type goes to
        // verifyUpdatePackage, and each of these emits its own result code.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<RtkOtaTask>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<RtkOtaTask>> emitter) throws Exception {
                // ================= 验证文件是否存在 ========================
                File iniFile = new File(iniFilePath(otaTask, otaPath));
                if (!iniFile.exists()) {
                    emitter.onNext(new BaseNextInfo<>(1, "未找到ini文件"));
                    return;
                }

                // ================= 验证文件内部的数据是否有效 ========================
                switch (otaTask.getEcologyType()) {
                    // Type 4 packages list their MCU and BT files in the ini file. All other types
                    // use the FILE1/FILE2 layout parsed by verifyUpdatePackage.
                    case 4:
                        verifyIniContents(emitter, otaTask, otaPath);
                        break;
                    default:
                        verifyUpdatePackage(emitter, otaTask, otaPath);
                        break;
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<RtkOtaTask>>() {
                    @Override
                    public void accept(BaseNextInfo<RtkOtaTask> info) throws Exception {
                        // The presenter may already be gone by the time the result reaches the
                        // main thread, so nothing is shown in that case.
                        if (null == mPresenter) {
                            return;
                        }

                        // Code 9 is the success code that both verify paths emit together with the
                        // updated task. Any other code is a failure status, for example 5 when an
                        // MD5 check fails.
                        if (info.getCode() == 9) {
                            mPresenter.showTask(info.getData());
                        } else {
                            mPresenter.showStatus(info.getCode());
                        }
                    }
                })
                .subscribe(new NoOpObserver());
    }

    /**
     * The extraction target otaPath/task_startTime/Bin uses the timestamped directory name, unlike
     * the ini and td paths, so after the rename it creates a new directory next to the renamed
     * one.
     */
    public final String binDirPath(RtkOtaTask otaTask, String otaPath) {
        String filePath = otaPath + File.separator +
                otaTask.getTask() + "_" + otaTask.getStartTime() + File.separator +
                "Bin";
        LogWrapper.e(logTag, "bin path::" + filePath + "\n"
                + otaPath + "\n" + otaTask);
        return filePath;
    }

    /**
     * Reads FILE1/MD5_FILE1 (the image) and FILE2/MD5_FILE2 (the user data) from the ini file,
     * unzips the td file into the Bin directory, and checks both files against their MD5s. Result
     * codes: 3 for a missing name or MD5 or a path outside update_file, 8 for a missing td file, 4
     * for a missing image, 5 for an image MD5 mismatch, 7 for a user-data mismatch, 2 for an
     * exception, and 9 for success.
     */
    public final void verifyUpdatePackage(ObservableEmitter<BaseNextInfo<RtkOtaTask>> emitter, RtkOtaTask otaTask, String otaPath) {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        String imageFileName = null;
        String imageMd5 = null;
        String userDataFileName = null;
        String userDataMd5 = null;
        String readLine;
        try {
            fileReader = new FileReader(new File(iniFilePath(otaTask, otaPath)));
            bufferedReader = new BufferedReader(fileReader);
            while ((readLine = bufferedReader.readLine()) != null) {
                // Keys are checked in an else-if chain, so each line sets at most one value. A
                // later duplicate key overwrites an earlier one, and every double quote in the
                // value is removed.
                if (readLine.startsWith("FILE1=")) {
                    imageFileName = readLine.replaceAll("FILE1=", "").replaceAll("\"", "");
                } else if (readLine.startsWith("MD5_FILE1=")) {
                    imageMd5 = readLine.replaceAll("MD5_FILE1=", "").replaceAll("\"", "");
                } else if (readLine.startsWith("FILE2=")) {
                    userDataFileName = readLine.replaceAll("FILE2=", "").replaceAll("\"", "");
                } else if (readLine.startsWith("MD5_FILE2=")) {
                    userDataMd5 = readLine.replaceAll("MD5_FILE2=", "").replaceAll("\"", "");
                }
            }

            LogWrapper.e(logTag, "读取文件md5::" + imageFileName + " - " + imageMd5);
            // Only the image name and MD5 are required here. The user-data entries may be absent,
            // and the user-data file is treated as optional further down.
            if (TextUtils.isEmpty(imageFileName) ||
                    TextUtils.isEmpty(imageMd5)) {
                emitter.onNext(new BaseNextInfo<RtkOtaTask>(3, "读取文件名和Md5失败"));
                return;
            }

            // td文件不存在
            File tdFile = new File(tdFilePath(otaTask, otaPath));
            // Code 8 is the same number that verifyFileMd5 returns for a missing file.
            if (!tdFile.exists()) {
                emitter.onNext(new BaseNextInfo<RtkOtaTask>(8, "未找到td文件"));
                return;
            }

            // mkdirs runs only when the directory is absent, and its result is not checked. A
            // failure there shows up as an exception from unzip, which reports code 2.
            String binPath = binDirPath(otaTask, otaPath);
            File binDir = new File(binPath);
            if (!binDir.exists()) {
                binDir.mkdirs();
            }
            // The package is unzipped before any name check, so extracted files are in place
            // before the names from the ini file are resolved against update_file.
            ZipUtil.unzip(tdFile, binPath);

            // 根据Md5校验文件是否有效
            File updateDir = new File(binPath + File.separator + "update_file");
            String imageFilePath = binPath + File.separator + "update_file" + File.separator + imageFileName;
            File imageFile = new File(imageFilePath);
            // Rejects an ini file name that resolves outside update_file, for example "../x.bin",
            // and reports it with the same code 3 used for a missing name.
            if (!isInside(updateDir, imageFile)) {
                emitter.onNext(new BaseNextInfo<RtkOtaTask>(3, "读取文件名和Md5失败"));
                return;
            }
            if (!imageFile.exists()) {
                emitter.onNext(new BaseNextInfo<RtkOtaTask>(4, "未解压到image文件"));
                return;
            }
            String computeMd5 = UpgradeFileUtils.computeMd5(imageFile);
            // The comparison ignores case, so an upper-case MD5 in the ini file matches a
            // lower-case computed digest.
            if (!imageMd5.equalsIgnoreCase(computeMd5)) {
                emitter.onNext(new BaseNextInfo<RtkOtaTask>(5, "image文件Md5校验失败"));
                return;
            }

            // 判断文件是否存在
            userDataFileName = binPath + File.separator + "update_file" + File.separator + userDataFileName;
            // userDataFileName now holds the full path, not the bare name, and that full path is
            // what gets stored in the task.
            File userDataFile = new File(userDataFileName);
            if (!isInside(updateDir, userDataFile)) {
                emitter.onNext(new BaseNextInfo<RtkOtaTask>(3, "读取文件名和Md5失败"));
                return;
            }
            // The user-data file is checked only if the archive actually contained it. A missing
            // file is not an error.
            if (userDataFile.exists()) {
                String userDataComputeMd5 = UpgradeFileUtils.computeMd5(userDataFile);
                if (!userDataMd5.equalsIgnoreCase(userDataComputeMd5)) {  // userData文件被解压出来，但是验证失败
                    emitter.onNext(new BaseNextInfo<RtkOtaTask>(7, "UserData文件Md5校验失败"));
                    return;
                }
            } else {
                // Clearing the path tells the task that no user-data file takes part in this
                // upgrade.
                userDataFileName = null;
            }

            // The task object is changed in place and returned with code 9, so the presenter's
            // showTask receives the same instance that was passed in.
            otaTask.setImageFilePath(imageFilePath);
            otaTask.setUserDataFilePath(userDataFileName);
            emitter.onNext(new BaseNextInfo<RtkOtaTask>(9, "校验成功", otaTask));
        } catch (Exception e) {
            // Any I/O or parsing exception, including an unzip failure, collapses into code 2.
            emitter.onNext(new BaseNextInfo<RtkOtaTask>(2, "报错"));
        } finally {
            // The finally block runs on every return above, so close errors are swallowed and
            // onComplete is sent after whichever single result was emitted.
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (Exception e) {
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
            }
            emitter.onComplete();
        }
    }

    /**
     * 解析ini文件，校验zip升级包以及其中的mcu、bt文件
     */
    public final void verifyIniContents(ObservableEmitter<BaseNextInfo<RtkOtaTask>> emitter, RtkOtaTask otaTask, String otaPath) {
        // Parses a sectioned ini file for a type-4 package: it verifies the td zip's MD5, stores
        // the header fields on the task, unzips the package, and then checks the MCU and BT files
        // that the upgrade task selects. Codes 2, 5, 8 and 9 follow the same meaning as in
        // verifyUpdatePackage and verifyFileMd5.
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        String readLine, compatibleCode = null;
        String buildDate = null, upgradeVer = null;
        String mcuMd5 = null, mcuFile = null, mcuVer = null;
        String btMd5 = null, btFile = null, btVer = null;
        String zipFile, zipMd5 = null;
        int upgradeTask = 0, extractHandler = 0;

        try {
            fileReader = new FileReader(new File(iniFilePath(otaTask, otaPath)));
            bufferedReader = new BufferedReader(fileReader);

            while ((readLine = bufferedReader.readLine()) != null) {
                // Lines without "=" are taken as section headers such as "[MCU]". Their names are
                // logged but not used, so keys are matched the same way in any section.
                if (!readLine.contains("=")) {
                    String region = readLine.replaceAll("\\[", "")
                            .replaceAll("]", "");
                    LogWrapper.e(logTag, "read region(unused):" + region);
                    continue;
                }

                if (readLine.startsWith("COMPATIBLE_CODE=")) {
                    compatibleCode = readLine.replaceAll("COMPATIBLE_CODE=", "")
                            .replaceAll("\"", "");
                }
                // Quotes are not stripped from this value. A value that does not parse leaves
                // extractHandler at 0 and the parsing goes on.
                if (readLine.startsWith("EXTRACT_HANDLER=")) {
                    String handler = readLine.replaceAll("EXTRACT_HANDLER=", "");
                    try {
                        extractHandler = Integer.parseInt(handler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A zero, negative or unparsable upgrade task stops verification at once with code
                // 2. Quotes are not stripped here either, so a quoted number fails to parse and
                // takes this path.
                if (readLine.startsWith("UPGRADE_TASK=")) {
                    String ota_task = readLine.replaceAll("UPGRADE_TASK=", "");
                    try {
                        upgradeTask = Integer.parseInt(ota_task);
                        if (upgradeTask <= 0) {
                            emitter.onNext(new BaseNextInfo<RtkOtaTask>(2, "升级任务类型不正确:" + upgradeTask));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onNext(new BaseNextInfo<RtkOtaTask>(2, "升级任务类型不正确:" + ota_task));
                        return;
                    }
                }

                if (readLine.startsWith("BUILD_DATE=")) {
                    buildDate = readLine.replaceAll("BUILD_DATE=", "")
                            .replaceAll("\"", "");
                }
                if (readLine.startsWith("UPGRADE_VER=")) {
                    upgradeVer = readLine.replaceAll("UPGRADE_VER=", "")
                            .replaceAll("\"", "");
                }
                if (readLine.startsWith("ZIP_MD5=")) {
                    zipMd5 = readLine.replaceAll("ZIP_MD5=", "")
                            .replaceAll("\"", "");
                }
                if (readLine.startsWith("MCU_FILE=")) {
                    mcuFile = readLine.replaceAll("MCU_FILE=", "")
                            .replaceAll("\"", "");
                }
                if (readLine.startsWith("MCU_MD5=")) {
                    mcuMd5 = readLine.replaceAll("MCU_MD5=", "")
                            .replaceAll("\"", "");
                }
                if (readLine.startsWith("MCU_VERSION=")) {
                    mcuVer = readLine.replaceAll("MCU_VERSION=", "")
                            .replaceAll("\"", "");
                }
                if (readLine.startsWith("BT_FILE=")) {
                    btFile = readLine.replaceAll("BT_FILE=", "")
                            .replaceAll("\"", "");
                }
                if (readLine.startsWith("BT_MD5=")) {
                    btMd5 = readLine.replaceAll("BT_MD5=", "")
                            .replaceAll("\"", "");
                }
                if (readLine.startsWith("BT_VERSION=")) {
                    btVer = readLine.replaceAll("BT_VERSION=", "")
                            .replaceAll("\"", "");
                }
            }

            // ============ 校验zip文件
            zipFile = tdFilePath(otaTask, otaPath);
            // The zip is located through tdFilePath, so the ini file's ZIP_MD5 is checked against
            // the downloaded td file before anything is unzipped.
            int verifyCode = verifyFileMd5(zipFile, zipMd5);
            if (verifyCode != 9) {
                emitter.onNext(new BaseNextInfo<RtkOtaTask>(verifyCode, "zip verify fail"));
                return;
            }

            // ============ 保存 ini 文件读取到的数据
            otaTask.setCompatibleCode(compatibleCode);
            // These header values are stored on the task only after the zip checks out, so a
            // failed zip leaves the task unchanged.
            otaTask.setExtractHandler(extractHandler);
            otaTask.setBuildDate(buildDate);
            otaTask.setUpgradeTask(upgradeTask);
            otaTask.setUpgradeVer(upgradeVer);

            // ======= 1、解压zip升级包
            String zipDir = zipFile.replace(".zip", "");
            // The extraction directory is the zip path with every ".zip" removed, for example
            // ".../Td/pkg.zip" becomes ".../Td/pkg". Entry names from the ini file are resolved
            // under that directory.
            File zipF1 = new File(zipFile);
            ZipUtil.unzip(zipF1, zipDir);
            LogWrapper.e(logTag, "read data::" + compatibleCode + " - "
                    + buildDate + " - " + upgradeTask + " - " + upgradeVer + " - "
                    + zipFile + " - \n" + zipDir);

            // ============ 解析升级任务：bit0 为mcu升级，bit1 为bt升级
            int bt = FrameByteUtils.getBit(upgradeTask, 0);
            int mcu = FrameByteUtils.getBit(upgradeTask, 1);
            // hasMcu follows the bit that FrameByteUtils.getBit returns for index 0 of
            // upgradeTask, and hasBt follows the bit for index 1. With upgradeTask 3, both
            // branches run.
            boolean hasMcu = bt == 1;
            boolean hasBt = mcu == 1;

            // ============ 校验升级的mcu文件
            if (hasMcu) {
                if (TextUtils.isEmpty(mcuMd5) || TextUtils.isEmpty(mcuFile)) {
                    emitter.onNext(new BaseNextInfo<RtkOtaTask>(2, "mcu data error"));
                    return;
                }

                // MCU_FILE is a path relative to the extraction directory.
                String mcuName = zipDir + File.separator + mcuFile;
                // Stops names that climb out of the extraction directory, for example "../../x",
                // before any MD5 is computed.
                if (!isInside(new File(zipDir), new File(mcuName))) {
                    emitter.onNext(new BaseNextInfo<RtkOtaTask>(2, "mcu data error"));
                    return;
                }
                verifyCode = verifyFileMd5(mcuName, mcuMd5);
                if (verifyCode != 9) {
                    emitter.onNext(new BaseNextInfo<RtkOtaTask>(verifyCode, "mcu verify fail"));
                    return;
                }
                // The MCU file goes into the image-path slot and the BT file into the
                // user-data-path slot, so downstream code reads both through the same task fields
                // as the other ecology types.
                otaTask.setImageFilePath(mcuName);
                otaTask.setMcuVersion((mcuVer == null) ? "" : mcuVer);
            }

            // ============ 校验升级的BT文件
            if (hasBt) {
                if (TextUtils.isEmpty(btMd5) || TextUtils.isEmpty(btFile)) {
                    emitter.onNext(new BaseNextInfo<RtkOtaTask>(2, "bt data error"));
                    return;
                }

                String btName = zipDir + File.separator + btFile;
                if (!isInside(new File(zipDir), new File(btName))) {
                    emitter.onNext(new BaseNextInfo<RtkOtaTask>(2, "bt data error"));
                    return;
                }
                verifyCode = verifyFileMd5(btName, btMd5);
                if (verifyCode != 9) {
                    emitter.onNext(new BaseNextInfo<RtkOtaTask>(verifyCode, "bt verify fail"));
                    return;
                }
                otaTask.setUserDataFilePath(btName);
                otaTask.setBtVersion((btVer == null) ? "" : btVer);
            }

            // The task is returned with code 9 even when neither branch ran, so only the zip MD5
            // and UPGRADE_TASK > 0 are required.
            emitter.onNext(new BaseNextInfo<RtkOtaTask>(9, "校验成功", otaTask));
        } catch (Exception e) {
            emitter.onNext(new BaseNextInfo<RtkOtaTask>(2, "报错"));
        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (Exception ignore) {
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception ignore) {
            }
            emitter.onComplete();
        }
    }


    /**
     * 应用端提交OTA升级请求
     *
     * @param mac         deviceMac
     * @param tuc         deviceTuc
     * @param addrList    设备地址列表
     */
    public void bindDevice(String mac, String tuc, List<String> addrList) {
        // These fields are stored right away, before the background work, so that onFinish can use
        // them later.
        deviceTuc = tuc;
        deviceMac = mac;

        // The device is marked as updating before the OTA manager gets its addresses and initOta
        // is called. All three steps run on the executor instead of the caller's thread.
        ExecutorDelegate.perform(() -> {
            setUpdatingByTuc(tuc, true);

            // 设备地址
            BleOtaManager.getInstance().setDeviceAddresses(addrList);
            // 初始化升级参数
            BleOtaManager.getInstance().initOta(mac);
        });
    }

    /**
     * 升级进度回调
     */
    @Override
    public void onProgress(int progress, long length) {
        // After detach, progress events are dropped before anything is posted.
        if (detached) return;
        if (null != mainHandler) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == mPresenter) {
                        return;
                    }
                    mPresenter.showProgress(progress);
                }
            });
        }
    }

    /**
     * 开始升级，隐藏加载提示
     */
    @Override
    public void onStart() {
        // Posts even after detach. The posted task only checks that mPresenter is still set.
        if (null != mainHandler) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == mPresenter) {
                        return;
                    }
                    mPresenter.hideLoading();
                }
            });
        }
    }

    /**
     * 升级进度归零
     */
    @Override
    public void onStop() {
        if (detached) return;
        if (null != mainHandler) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == mPresenter) {
                        return;
                    }
                    mPresenter.showProgress(0);
                }
            });
        }
    }

    /**
     * 升级完成
     */
    @Override
    public void onFinish() {
        if (detached) return;
        // The status is reset right here on the callback thread, before the main-thread work, and
        // it is skipped once the model is detached.
        OtaManager.getInstance().setStatus(0, deviceTuc);

        if (null != mainHandler) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == mPresenter) {
                        return;
                    }
                    // The success screen and the disconnect happen only if the presenter still
                    // exists when the Runnable runs. setUpdatingByTuc itself moves the database
                    // write to a new thread.
                    setUpdatingByTuc(deviceTuc, false);
                    mPresenter.showSuccess();
                    if (!TextUtils.isEmpty(deviceMac)) {
                        ConnectHelper.getInstance().disconnectDevice(deviceMac);
                    }
                }
            });
        }
    }

    /**
     * 根据mac查询设备
     */
    public void queryDeviceByMac(final String mac) {
        // The lookup runs on a new thread and always emits exactly one item with code 1. The
        // device is null when no row matches or when the query throws.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SqDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SqDevice>> emitter) throws Exception {
                try {
                    SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    // Locks on the DAO object, as setUpdatingByTuc does, so a lookup and an
                    // updating-flag write on that same object do not interleave.
                    synchronized (sqDeviceDao) {
                        SqDevice sqDevice = sqDeviceDao.queryBuilder()
                                .where(SqDeviceDao.Properties.Mac.eq(mac))
                                .build()
                                .unique();
                        // greenDAO's unique() returns null when no row matches and throws when
                        // more than one row matches. In that second case control goes to the catch
                        // below.
                        emitter.onNext(new BaseNextInfo<SqDevice>(1, "类型一", sqDevice));
                    }
                } catch (Exception ignored) {
                    // Failures are reported with the same code as success, and the presenter tells
                    // them apart only by the null device.
                    emitter.onNext(new BaseNextInfo<SqDevice>(1, "类型二", null));
                } finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<SqDevice>>() {
                    @Override
                    public void accept(BaseNextInfo<SqDevice> info) throws Exception {
                        if (null == mPresenter) {
                            return;
                        }
                        mPresenter.showDevice(info.getData());
                    }
                })
                .subscribe(new NoOpObserver());
    }

    /**
     * 开始下载升级文件（先ini，后td）
     */
    public void startIniDownload(final RtkOtaTask otaTask, String mOtaPath) {
        // Only the ini step is started here. Its success handler in downloadFile starts the td
        // step.
        downloadFile(1, otaTask, mOtaPath);
    }

    /**
     * 下载ini(1)或td(2)文件，并校验Md5
     */
    public final void downloadFile(int fileType, final RtkOtaTask otaTask, final String outDirPath) {
        // Picks the URL, file name and expected MD5 for type 1 (ini) or type 2 (td). With any
        // other type they stay null, so creating the output file throws inside the try and is
        // reported as code 2.
        String url = null;
        String fileMd5 = null;
        String name = null;

        switch (fileType) {
            case 1:
                url = otaTask.getIniFile();
                name = otaTask.getIniFileName();
                fileMd5 = otaTask.getIniMd5();
                break;
            case 2:
                url = otaTask.getTdFile();
                name = otaTask.getTdFileName();
                fileMd5 = otaTask.getTdMd5();
                break;
        }
        // Captures the values in finals so that the anonymous subscribe and the Consumer can use
        // them.
        final int firstFile = fileType;
        final String fileUrl = url;
        final String downMd5 = fileMd5;
        final String fileName = name;

        // Emitted codes: 3 with a percentage, 2 with a message on failure, and 1 with 0 when the
        // file is complete and its MD5 matches. The main-thread Consumer turns a type-1 success
        // into the type-2 download.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<Integer>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<Integer>> emitter) throws Exception {
                // 文件下载具体在哪个位置
                File recordDir = new File(outDirPath);

                boolean exists;
                // 如果路径不存在，则创建路径
                File dir = new File(recordDir, otaTask.getTask() + "_" + otaTask.getStartTime());
                // Both file types download into outDirPath/task_startTime, the ini file under Ini
                // and the td file under Td. The verify methods expect this layout after the type-2
                // step renames the directory.
                exists = dir.exists();
                if (!exists) {
                    dir.mkdirs();
                }
                // 路径地址
                if (firstFile == 1) {
                    // The subdirectory name follows fileType. Any other value leaves dir at the
                    // task directory.
                    dir = new File(dir, "Ini");
                } else if (firstFile == 2) {
                    dir = new File(dir, "Td");
                }
                //如果路径不存在，则创建路径
                exists = dir.exists();
                if (!exists) {
                    dir.mkdirs();
                }

                InputStream input = null;
                OutputStream output = null;
                try {
                    File outFile = new File(dir, fileName);
                    // Rejects a server-supplied file name that resolves outside the target
                    // subdirectory. The IOException is reported as code 2 through the catch.
                    if (!isInside(dir, outFile)) {
                        throw new IOException("invalid file name: " + fileName);
                    }
                    // The file is created before the request is sent, so a failed download leaves
                    // an empty or partial file behind.
                    outFile.createNewFile();

                    // 创建文件下载连接
                    URL url = new URL(fileUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);

                    // 响应码不是200，则直接退出
                    int code = connection.getResponseCode();
                    LogWrapper.e("APP_HTTP", "result code is " + code);

                    // Any status other than 200, redirects included, counts as a network failure.
                    // BleOtaManager is told with value 4, the same value the catch block sends for
                    // exceptions.
                    if (code != 200) {//网络错误
                        BleOtaManager.sendOtaVersion(null, 4);
                        emitter.onNext(new BaseNextInfo<Integer>(2, "连接失败", 0));
                        emitter.onComplete();
                        return;
                    }

                    //获取文件的输入流
                    input = connection.getInputStream();
                    //获取文件的输出流
                    output = new FileOutputStream(outFile);
                    //缓冲器，用来表示每次下载多少字节
                    byte buffer[] = new byte[1024];

                    //为判断是否读取结束的标记
                    int temp;
                    //当前文件已下载大小
                    long currentDownLoad = 0;
                    //文件总大小
                    long totalFilesLength = otaTask.getIniFilesSize() + otaTask.getTdFilesSize();

                    //计算已下载进度百分比
                    if (fileType == 2) {
                        currentDownLoad = otaTask.getIniFilesSize();
                    }

                    // Progress covers both files together. For example, with ini 200 and td 800
                    // bytes, the td step starts at 200*100/1000 = 20%, and after 300 td bytes it
                    // reaches 50%. If both sizes are zero the division throws and the catch
                    // reports code 2.
                    int progress = (int) (currentDownLoad * 100 / totalFilesLength);
                    emitter.onNext(new BaseNextInfo<Integer>(3, "进度更新", progress));

                    // 将输入流中的数据，读入到缓冲器中去（每次读取1kb）
                    while ((temp = input.read(buffer)) > 0) {
                        //返回值表示本次读取到的字节数
                        output.write(buffer, 0, temp);
                        //将内存中刷新到磁盘上去
                        output.flush();
                        //计算文件总的已下载进度
                        currentDownLoad += temp;

                        //计算百分比
                        int temp2 = (int) (currentDownLoad * 100 / totalFilesLength);
                        //比较上次进度百分比，当有变化的时候，才通知进度更新
                        if (temp2 > progress) {
                            progress = temp2;
                            emitter.onNext(new BaseNextInfo<Integer>(3, "进度更新", progress));
                        }
                    }
                    //输出流关闭
                    output.close();

                    // Unlike verifyFileMd5, this comparison is case-sensitive, so the expected MD5
                    // must match UpgradeFileUtils.computeMd5's output exactly.
                    boolean equals = downMd5.equals(UpgradeFileUtils.computeMd5(outFile));
                    if (equals) {
                        if (firstFile == 2) {
                            // Only after the td file checks out is task_startTime renamed to task,
                            // replacing any earlier copy. This is the path that iniFilePath and
                            // tdFilePath build.
                            File oldFile = new File(outDirPath, otaTask.getTask() + "_" + otaTask.getStartTime());
                            File newFile = new File(outDirPath + File.separator + otaTask.getTask());
                            if (newFile.exists()) {
                                deleteDir(newFile);
                            }
                            // If the rename fails, an IOException is thrown, so the download ends
                            // as code 2 instead of reporting success.
                            if (!oldFile.renameTo(newFile)) {
                                throw new IOException("rename failed: " + newFile);
                            }
                        }
                        // Code 1 is the only code that leads the Consumer to go on to the td
                        // download or to showIdle.
                        emitter.onNext(new BaseNextInfo<Integer>(1, "下载完成", 0));
                        emitter.onComplete();
                        return;
                    }

                    // 校验Md5失败
                    BleOtaManager.sendOtaVersion(null, 8);
                    // BleOtaManager is told with value 8, which separates an MD5 mismatch from the
                    // network and exception value 4.
                    emitter.onNext(new BaseNextInfo<Integer>(2, "MD5校验失败", 0));

                } catch (Exception e) {
                    // Any exception, including a bad URL, a timeout, a write error or a failed
                    // rename, reaches this block and is reported as code 2 with the same value 4
                    // used for HTTP failures.
                    BleOtaManager.sendOtaVersion(null, 4);
                    emitter.onNext(new BaseNextInfo<Integer>(2, "报错", 0));
                    emitter.onComplete();
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                    } catch (Exception ignore) {
                    }
                    try {
                        if (output != null) {
                            output.close();
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<Integer>>() {
                    @Override
                    public void accept(BaseNextInfo<Integer> info) throws Exception {
                        if (null == mPresenter) {
                            return;
                        }
                        // The Consumer runs on the main thread. A code-2 failure passes its
                        // message and the file type to the presenter, so it can tell whether the
                        // ini or the td download failed.
                        if (info.getCode() == 3) {
                            mPresenter.showDownloadProgress(info.getData());
                        } else if (info.getCode() == 2) {
                            mPresenter.showMessage(firstFile, info.getMessage());
                        } else {
                            // The ini success starts the td download from the main thread with the
                            // same task and output directory, which makes a download a two-step
                            // chain.
                            if (firstFile == 1) {
                                downloadFile(2, otaTask, outDirPath);
                            } else {
                                mPresenter.showIdle();
                            }
                        }
                    }
                })
                .subscribe(new NoOpObserver());
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. A separator is
     * appended to the base, so "/a/bc" does not count as inside "/a/b", and the base directory
     * itself is not inside.
     */
    private static boolean isInside(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        // The separator is appended only if it is not already there, as happens when the base is
        // the filesystem root.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // getCanonicalPath may throw IOException, and callers report that as code 2 through their
        // catch blocks.
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Deletes depth-first, children before the parent, because a directory cannot be deleted while
     * it still has files in it.
     */
    private static void deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // The result of delete is ignored. A failure shows up later when the rename in
        // downloadFile fails.
        file.delete();
    }

    /**
     * Returns 8 if the file is missing, 5 if the MD5 does not match (case ignored), and 9 if it
     * matches. These are the same codes that the verify methods forward to the presenter.
     */
    public final int verifyFileMd5(String fileF, String verifyCode) {
        LogWrapper.e(logTag, "verify path::" + fileF);
        File file = new File(fileF);
        // The missing-file check comes first, so the MD5 is computed only for a file that exists.
        if (!file.exists()) {
            return 8;
        }

        String computeMd5 = UpgradeFileUtils.computeMd5(file);
        LogWrapper.e(logTag, "对比文件md5::" + computeMd5 + " - " + verifyCode);
        // The expected MD5 comes from the ini file. When that key was absent, this call throws,
        // and the caller's catch reports code 2.
        if (!verifyCode.equalsIgnoreCase(computeMd5)) {
            return 5;
        }
        return 9;
    }

    /**
     * Sets the updating flag on the device row matching tuc, on a new thread, and reloads
     * ConnectHelper's devices. When a row was updated, a DeviceUpdateEvent is posted on the main
     * thread.
     */
    public void setUpdatingByTuc(String tuc, boolean updating) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SqDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SqDevice>> emitter) throws Exception {
                try {
                    SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    // Uses the same lock object as queryDeviceByMac, so the read-modify-update
                    // sequence runs as one step against other holders of that lock.
                    synchronized (sqDeviceDao) {
                        SqDevice sqDevice = sqDeviceDao.queryBuilder()
                                .where(SqDeviceDao.Properties.Tuc.eq(tuc))
                                .build()
                                .unique();
                        // When no row matches, nothing is emitted and no event is posted. Only
                        // onComplete follows.
                        if (sqDevice != null) {
                            sqDevice.setUpdating(updating);
                            sqDeviceDao.update(sqDevice);
                            ConnectHelper.getInstance().reloadDevices();
                            emitter.onNext(new BaseNextInfo<SqDevice>(1, "查询完毕", sqDevice));
                        }
                    }
                } catch (Exception ignored) {
                    // Failures emit a null device, which the Consumer filters out, so no event is
                    // posted.
                    emitter.onNext(new BaseNextInfo<SqDevice>(0, "查询完毕", null));
                } finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<SqDevice>>() {
                    @Override
                    public void accept(BaseNextInfo<SqDevice> info) throws Exception {
                        SqDevice sqDevice = info.getData();
                        // Only a device that was actually updated leads to a DeviceUpdateEvent for
                        // subscribers.
                        if (null == sqDevice) {
                            return;
                        }
                        EventBus.getDefault().post(new DeviceUpdateEvent(sqDevice));
                    }
                })
                .subscribe(new NoOpObserver());
    }
}
