package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.ota.hc.update.BleOtaActivity;
import com.cytefen.thinkride.ota.bean.RtkOtaTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A single shared instance holds the OTA controller, task, device filter list, callback and
 * context between calls.
 */
public class BleOtaManager {

    public static BleOtaManager instance;
    public RtkConnection otaController;
    public RtkOtaTask otaTask;
    public List<String> otaFilterList;
    public RecordCallback otaCallback;
    public Context context;
    public boolean otaActive;    // 是否正在OTA

    /**
     * True while the controller reports updating or while BleOtaActivity is open.
     */
    public static boolean isOtaInProgress() {
        return BleOtaManager.getInstance().isReady() || ThinkRideApp.getInstance().isActivityOpen(BleOtaActivity.class);
    }

    public static BleOtaManager getInstance() {
        if (instance == null) {
            synchronized (BleOtaManager.class) {
                if (instance == null) {
                    instance = new BleOtaManager();
                }
            }
        }
        return instance;
    }

    public boolean canStartOta(String address) {
        if (otaController == null) {
            return false;
        }
        if (!otaController.isConnectedTo(address)) {
            return false;
        }
        return otaController.isConnected();
    }

    public boolean isReady() {
        if (otaController == null) {
            return false;
        }
        return otaController.isTaskRunning();
    }

    /**
     * The controller is kept across calls. The filter list and callback are reapplied every time,
     * but connect runs only for an address the controller does not hold yet.
     */
    public void initOta(String address) {
        if (otaController == null) {
            otaController = new RtkConnection();
        }
        //设置扫描对象
        otaController.setMountPoints(otaFilterList);
        //设置ota状态回调
        otaController.setListener(otaCallback);
        //初始化ota对象
        if (!otaController.isConnectedTo(address)) {
            otaController.connect(context, address);
        }
    }

    public boolean canOtaDevice(String address) {
        return ConnectHelper.getInstance().isBleConnected(address) && ThinkRideApp.getInstance().isActivityOpen(BleOtaActivity.class);
    }


    /**
     * An empty address falls back to the current device. Nothing is reported when no device is
     * found.
     */
    public static void sendOtaVersion(String address, int state) {
        SqDevice device;
        if (!TextUtils.isEmpty(address)) {
            device = ConnectHelper.getInstance().getDeviceByMac(address);
        } else {
            device = ConnectHelper.getInstance().getCurrentDevice();
        }
        if (device == null) {
            return;
        }

        OtaTaskManager.reportTaskStatus(device.getVersion(), device.getTask(), state);
    }

    /**
     * The device answered an update progress query while its upgrade runs: the upgrade page shows
     * the order as sent (OtaStartEvent).
     */
    public static void onUpdateProgress() {
        EventBus.getDefault().post(new OtaStartEvent());
    }

    /**
     * Has an open upgrade page read the update state again (UpdateFailEvent action 1).
     */
    public static void refreshUpdateState() {
        EventBus.getDefault().post(new UpdateFailEvent(1));
    }

    /**
     * After disconnect the controller is dropped, so the next initOta builds a new one. The context
     * and its flag are not cleared here.
     */
    public void reset() {
        if (otaController != null) {
            otaController.disconnect();
        }
        otaController = null;
        otaTask = null;
        setDeviceAddresses(null);
        otaCallback = null;
        otaController = null;
        otaActive = false;
    }

    public void setOtaContext(Context context, boolean active) {
        this.context = context;
        otaActive = active;
    }

    public void setOtaTask(RtkOtaTask task) {
        otaTask = task;
    }

    public void setDeviceAddresses(List<String> addresses) {
        otaFilterList = addresses;
    }

    public void setOtaCallback(RecordCallback callback) {
        otaCallback = callback;
    }

    public RtkOtaTask getOtaTask() {
        return otaTask;
    }

    public boolean isOtaActive() {
        return otaActive;
    }

}
