/*
 * Drives file transfers to a device over a transport set from outside, in two modes: a theme
 * package whose paths come from a TransferFileInfo, and a device file read from the app's external
 * cache under the device's task folder. A start call records fileName, and for themes also
 * firmwarePackage, then sends a start instruction. The device answers through
 * handleTransferRequest, which either starts again or calls sendFile, and sendFile picks the
 * cached or local route by whether firmwarePackage is set. Device events arrive as JSON in
 * handleEventJson and are reposted on the default EventBus. All this state lives on one shared
 * instance reached through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.cytefen.thinkride.ft.process.mobile.ota.OtaInstruction;
import com.cytefen.thinkride.ft.process.wifi.deivce.msg.event.EventInstruction;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class OtaManager {

    /**
     * Holds the single instance, created when this holder class is first loaded; INSTANCE is
     * public and non-final, so assigning it changes what getInstance returns everywhere.
     */
    public static class InstanceHolder {
        public static volatile OtaManager INSTANCE = new OtaManager();

        private InstanceHolder() {
        }

        public static OtaManager get() {
            return INSTANCE;
        }
    }

    public static OtaManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * OTA 是否已连接
     */
    public boolean isTransportReady() {
        return transport != null && transport.isOtaConnected();
    }

    public void startThemeTransfer(TransferFileInfo pkg, int index, int seq) {
        if (!isTransportReady()) {
            LogWrapper.e("发送主题开始，但OTA端口没连接");
            return;
        }
        LogWrapper.e("发送主题开始，OTA端口已连接");
        // Stored before the path is chosen, so with a null package and a nonzero index this clears
        // firmwarePackage and then sends nothing.
        firmwarePackage = pkg;
        OtaInstruction otaInstruction = new OtaInstruction(3);

        if (index == 0) {
            fileName = pkg.getConfigPath();
        } else {
            if (pkg == null) {
                return;
            }
            fileName = pkg.getTargetPath();
        }

        otaInstruction.setFileName(fileName);
        otaInstruction.setIndex(seq);
        dispatchInstruction(otaInstruction);
    }

    /**
     * Clears firmwarePackage so a later sendFile takes the cached-file route; index 0 sends the
     * device's ini file name and any other index its td file name, together with the device's
     * task, while seq goes into the instruction's index.
     */
    public void startFileTransfer(SqDevice device, int index, int seq) {
        if (!isTransportReady()) {
            return;
        }
        OtaInstruction otaInstruction = new OtaInstruction(1);
        firmwarePackage = null;
        if (index == 0) {
            fileName = device.getIni_file_name();
        } else {
            fileName = device.getTd_file_name();
        }
        String task = device.getTask();
        otaInstruction.setFileName(fileName);
        otaInstruction.setTask(task);
        otaInstruction.setIndex(seq);
        dispatchInstruction(otaInstruction);
    }

    /**
     * Reuses the package stored by the last startThemeTransfer; after cancelTransfer or reset that
     * package is null.
     */
    public void restartThemeTransfer(int index, int seq) {
        startThemeTransfer(firmwarePackage, index, seq);
    }

    /**
     * No readiness check here, so transport must already be set through setTransport before any
     * send or cancel call reaches this.
     */
    public final void dispatchInstruction(OtaInstruction instruction) {
        transport.sendOtaInstruction(instruction);
    }

    /**
     * Maps the event's act code to one EventBus post: 1 posts progress and file size, 2 a step and
     * file name, 3 type and status, 11 and 108 a ThemeEvent carrying that same code; any other act
     * posts nothing.
     */
    public void handleEventJson(String json) {
        // 解析事件数据
        EventInstruction event = new Gson().fromJson(json, EventInstruction.class);
        int action = event.getAct();

        switch (action) {
            // 文件发送进度
            case 1:
                EventBus.getDefault().post(new OtaEvent(2, 1, event.getProgress(), event.getFileSize()));
                break;
            case 2:
                EventBus.getDefault().post(new StatusResult(event.getStep(), event.getFileName()));
                break;
            case 3:
                EventBus.getDefault().post(new OtaEvent(event.getType(), event.getStatus()));
                break;
            case 11:
                EventBus.getDefault().post(new ThemeEvent(11));
                break;
            case 108:
                EventBus.getDefault().post(new ThemeEvent(108));
                break;
        }
    }

    /**
     * A list holding only -1 starts the transfer again from sequence 0, choosing index 0 when
     * fileName contains "_config.ini" and index 1 otherwise, in theme mode when firmwarePackage is
     * set; any other list, an empty one included, goes to sendFile.
     */
    public void handleTransferRequest(SqDevice device, String fileName, JSONArray sqList)  {
        if (sqList.length() == 1 && sqList.optInt(0) == -1) {
            if (firmwarePackage != null) {
                if (!TextUtils.isEmpty(fileName) && fileName.contains("_config.ini")) {
                    OtaManager.getInstance().restartThemeTransfer(0, 0);
                } else {
                    OtaManager.getInstance().restartThemeTransfer(1, 0);
                }
            } else {
                if (!TextUtils.isEmpty(fileName) && fileName.contains("_config.ini")) {
                    OtaManager.getInstance().startFileTransfer(device, 0, 0);
                } else {
                    OtaManager.getInstance().startFileTransfer(device, 1, 0);
                }
            }
        } else {
            OtaManager.getInstance().sendFile(device, sqList);
        }
    }

    /**
     * No stored package (after startFileTransfer, cancelTransfer or reset) sends from the cache
     * folder; a stored package means fileName is already a full local path.
     */
    public void sendFile(SqDevice device, JSONArray sqList)  {
        if (firmwarePackage == null) {
            sendCachedFile(device, sqList);
        } else {
            sendLocalFile(device, sqList);
        }
    }

    public void sendCachedFile(SqDevice device, JSONArray sqList)  {
        // Needs fileName set by an earlier start call.
        String fileName = this.fileName;
        String task = device.getTask();
        // Step 5 for names containing "_config.", otherwise 8; the status is posted before the
        // existence check, so it goes out even when the file is missing.
        int step = fileName.contains("_config.") ? 5 : 8;

        EventBus.getDefault().post(new StatusResult(step, fileName));

        // The path is cache dir / task / fileName; for example task "t1" and fileName
        // "a_config.ini" give a file a_config.ini inside the t1 folder.
        File myFile = new File(ThinkRideApp.getApplication().getExternalCacheDir().getPath() + File.separator
                + task + File.separator + fileName);
        if (!myFile.exists()) {
            LogWrapper.e("发送文件", "文件不存在");
            return;
        }
        SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
        SqDevice existDevice;
        // Locking on the DAO keeps this lookup and update from interleaving with other code that
        // locks the same DAO; when no row has this task, unique() gives null and nothing is
        // stored.
        synchronized (sqDeviceDao) {
            existDevice = sqDeviceDao.queryBuilder()
                    .where(SqDeviceDao.Properties.Task.eq(task))
                    .build()
                    .unique();
            if (existDevice != null) {
                existDevice.setExistFileName(fileName);
                sqDeviceDao.update(existDevice);
            }
        }

        ArrayList<String> sqStringList;
        // Each entry becomes its decimal string; optInt yields 0 for entries that are not numbers,
        // so [3, "x"] becomes ["3", "0"].
        if (sqList != null) {
            sqStringList = new ArrayList<>();
            for (int i = 0; i < sqList.length(); i++) {
                sqStringList.add(String.valueOf(sqList.optInt(i)));
            }
        } else {
            sqStringList = null;
        }

        OtaInstruction otaInstruction = new OtaInstruction(2);
        otaInstruction.setIndex(0);
        otaInstruction.setFileName(this.fileName);
        otaInstruction.setTask(task);
        otaInstruction.setLossArrayList(sqStringList);
        // File sizes come from the stored row when one was found, otherwise from the device passed
        // in.
        SqDevice sizeDevice = existDevice != null ? existDevice : device;
        otaInstruction.setTdFileSize(sizeDevice.getTd_filesize());
        otaInstruction.setIniFileSize(sizeDevice.getIni_filesize());

        dispatchInstruction(otaInstruction);
    }

    /**
     * Opens fileName directly as a path rather than under the cache folder, sends the file's real
     * length instead of stored sizes, and sets no task.
     */
    public void sendLocalFile(SqDevice device, JSONArray sqList)  {
        String fileName = this.fileName;
        int step = fileName.contains("_config.") ? 5 : 8;

        EventBus.getDefault().post(new StatusResult(step, fileName));

        File myFile = new File(fileName);
        if (!myFile.exists()) {
            LogWrapper.e("发送文件", "文件不存在");
            return;
        }
        ArrayList<String> sqStringList;
        if (sqList != null) {
            sqStringList = new ArrayList<>();
            for (int i = 0; i < sqList.length(); i++) {
                sqStringList.add(String.valueOf(sqList.optInt(i)));
            }
        } else {
            sqStringList = null;
        }
        OtaInstruction otaInstruction = new OtaInstruction(4);
        otaInstruction.setIndex(0);
        otaInstruction.setFileName(fileName);
        otaInstruction.setLossArrayList(sqStringList);
        otaInstruction.setFileLength(myFile.length());
        dispatchInstruction(otaInstruction);
    }

    /**
     * Dropping the package sends the next sendFile down the cached route; fileName is left
     * unchanged.
     */
    public void cancelTransfer() {
        firmwarePackage = null;
        OtaInstruction otaInstruction = new OtaInstruction(5);
        dispatchInstruction(otaInstruction);
    }

    /**
     * Name or path of the file in flight, set by the start methods and read by both send methods.
     */
    public String fileName;
    /**
     * Non-null marks theme mode; sendFile, handleTransferRequest and the two task checks all
     * branch on it.
     */
    public TransferFileInfo firmwarePackage;
    public int status;
    public String statusMessage;

    public MobileMsgCenter transport;

    public void setTransport(MobileMsgCenter transport) {
        this.transport = transport;
    }

    public void setStatus(int status, String otaTuc) {
        this.status = status;
        this.statusMessage = otaTuc;
        LogWrapper.e("ota设备设置", "status:" + status + ", otaTuc:" + otaTuc);
    }

    /**
     * True only after setStatus gave a nonzero status and a non-empty message; the initial status
     * of 0 makes it false.
     */
    public boolean isReady() {
        return status != 0 && !TextUtils.isEmpty(statusMessage);
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Forgets the package and file in flight, so no later event counts as a theme or wallpaper
     * transfer.
     */
    public void reset() {
        firmwarePackage = null;
        fileName = null;
    }

    /**
     * True when the stored package has type 1; isWallpaperTask does the same check for type 2.
     */
    public boolean isThemeTask(String tuc) {
        return firmwarePackage != null && firmwarePackage.type == 1;
    }

    public boolean isWallpaperTask(String tuc) {
        return firmwarePackage != null && firmwarePackage.type == 2;
    }

}
