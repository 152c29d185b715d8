/*
 * One shared ISQInterface implementation that stores SDK listeners and passes events on to them.
 * Scan callbacks and device-info listeners sit in lists that are created on first add and kept
 * free of duplicates. The wifi, function-option and token listeners are single slots, and each set
 * replaces the previous one. The notify methods walk the lists in order and drop null entries on
 * the way; reset empties everything and drops the instance, so the next getInstance starts fresh.
 */
package unnamed;

import android.bluetooth.le.ScanResult;

import com.cytefen.thinkride.sdk.imp.ISQInterface;
import com.cytefen.thinkride.sdk.imp.SQBleScanCallback;
import com.cytefen.thinkride.sdk.imp.SQDeviceInfoListener;
import com.cytefen.thinkride.sdk.imp.SQFunctionOptionChangeListener;
import com.cytefen.thinkride.sdk.imp.SQUserTokenInvalidityListener;
import com.cytefen.thinkride.sdk.imp.SQWifiConnectListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SQInterfaceImpl implements ISQInterface {

    /**
     * Set by getInstance and returned to null by reset.
     */
    public static SQInterfaceImpl instance = null;

    public List<SQDeviceInfoListener> deviceInfoListeners;

    public List<SQBleScanCallback> bleScanCallbacks;

    public SQWifiConnectListener wifiConnectListener;
    public SQFunctionOptionChangeListener functionOptionListener;
    public SQUserTokenInvalidityListener tokenInvalidityListener;

    private SQInterfaceImpl() {

    }

    public int getBleScanCallbackCount() {
        // Zero before the first callback is added.
        return bleScanCallbacks == null ? 0 : bleScanCallbacks.size();
    }

    public static ISQInterface getInstance() {
        if (instance == null) {
            synchronized (SQInterfaceImpl.class) {
                // Checked again inside the lock so that two threads which both passed the outer
                // test do not each create an instance.
                if (instance == null) {
                    instance = new SQInterfaceImpl();
                }
            }
        }

        return instance;
    }

    /**
     * Unlike the other add and remove methods, this one accepts null; a stored null is later
     * removed by notifyLeScan or notifyScanFailed.
     */
    @Override
    public void addSQBleScanCallback(SQBleScanCallback callback) {
        if (bleScanCallbacks == null) {
            bleScanCallbacks = new ArrayList<>();
        }

        if (!bleScanCallbacks.contains(callback)) {
            bleScanCallbacks.add(callback);
        }
    }

    @Override
    public void addSQDeviceInfoListener(SQDeviceInfoListener listener) {
        if (listener == null) {
            return;
        }

        if (deviceInfoListeners == null) {
            deviceInfoListeners = new ArrayList<>();
        }

        if (!deviceInfoListeners.contains(listener)) {
            deviceInfoListeners.add(listener);
            // A newly added listener is called once right away; adding the same listener again
            // neither stores nor calls it.
            listener.onDeviceInfoChanged();
        }
    }

    public void notifyTokenInvalidity() {
        if (tokenInvalidityListener != null) {
            // Passes the application's current top activity; with no listener set, nothing
            // happens.
            tokenInvalidityListener.onTokenInvalidity(ThinkRideApp.getInstance().getTopActivity());
        }
    }

    public static void reset() {
        if (instance == null) {
            return;
        }

        // Clearing the lists also affects any code still holding the old instance, which
        // afterwards sees empty lists and null listeners.
        if (instance.deviceInfoListeners != null) {
            instance.deviceInfoListeners.clear();
        }

        if (instance.tokenInvalidityListener != null) {
            instance.tokenInvalidityListener = null;
        }

        if (instance.wifiConnectListener != null) {
            instance.wifiConnectListener = null;
        }

        if (instance.functionOptionListener != null) {
            instance.functionOptionListener = null;
        }

        if (instance.bleScanCallbacks != null) {
            instance.bleScanCallbacks.clear();
        }

        instance = null;
    }

    public void notifyDeviceInfoChanged() {
        if (deviceInfoListeners == null) {
            return;
        }

        // The iterator lets null entries be removed during the walk. A listener that adds or
        // removes device-info listeners from inside its callback makes the next step throw
        // ConcurrentModificationException.
        Iterator<SQDeviceInfoListener> iterator = deviceInfoListeners.iterator();
        while (iterator.hasNext()) {
            SQDeviceInfoListener listener = iterator.next();
            if (listener == null) {
                iterator.remove();
                continue;
            }

            listener.onDeviceInfoChanged();
        }
    }

    @Override
    public void removeSQBleScanCallback(SQBleScanCallback callback) {
        if (callback == null) {
            return;
        }

        if (bleScanCallbacks == null) {
            return;
        }

        // Removing a callback that was never added leaves the list unchanged.
        bleScanCallbacks.remove(callback);
    }

    @Override
    public void removeSQDeviceInfoListener(SQDeviceInfoListener listener) {
        if (listener == null) {
            return;
        }

        if (deviceInfoListeners == null) {
            return;
        }

        deviceInfoListeners.remove(listener);
    }

    public void notifyLeScan(int callbackType, ScanResult result) {
        if (bleScanCallbacks == null) {
            return;
        }

        // Same walk as notifyDeviceInfoChanged, with the same rule against changing the list from
        // inside a callback.
        Iterator<SQBleScanCallback> iterator = bleScanCallbacks.iterator();
        while (iterator.hasNext()) {
            SQBleScanCallback callback = iterator.next();
            if (callback == null) {
                iterator.remove();
                continue;
            }

            callback.onLeScan(callbackType, result);
        }
    }

    public void notifyScanFailed(int errorCode) {
        if (bleScanCallbacks == null) {
            return;
        }

        Iterator<SQBleScanCallback> iterator = bleScanCallbacks.iterator();
        while (iterator.hasNext()) {
            SQBleScanCallback callback = iterator.next();
            if (callback == null) {
                iterator.remove();
                continue;
            }

            callback.onScanFailed(errorCode);
        }
    }

    public SQFunctionOptionChangeListener getFunctionOptionListener() {
        return this.functionOptionListener;
    }

    public SQWifiConnectListener getWifiConnectListener() {
        return wifiConnectListener;
    }

    /**
     * Each setter replaces the previous listener, and passing null clears the slot.
     */
    @Override
    public void setSQFunctionOptionChangeListener(SQFunctionOptionChangeListener listener) {
        this.functionOptionListener = listener;
    }

    @Override
    public void setSQUserTokenInvalidityListener(SQUserTokenInvalidityListener listener) {
        this.tokenInvalidityListener = listener;
    }

    @Override
    public void setSQWifiConnectListener(SQWifiConnectListener listener) {
        this.wifiConnectListener = listener;
    }
}
