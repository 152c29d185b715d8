/*
 * Coordinates five per-port controllers with a remote SqMobileInterface callback. The constructor
 * builds one StatusListener, and createPortControllers hands it to every controller. That listener
 * keeps connectedPorts in step, reports a port's first connect through setLevel and its disconnect
 * through setMode, and runs port-specific steps on GlobalCache and DvrHelper. dispatchData sends
 * bytes to a controller only while its port is connected, except 15457 data, which goes to the
 * callback. dispatchCommand routes JSON commands to cache, account and language updates or to
 * controller status handlers.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.SQContextWrapper;
import com.google.gson.Gson;
import com.cytefen.thinkride.ft.process.mobile.common.CommonProcessMsg;
import com.cytefen.thinkride.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Routes data and commands between the per-port controllers and the SqMobileInterface callback, and
 * tracks which ports are connected. Ports 17818, 18888, 15456, 15457 and 19000 each have their own
 * controller.
 */
public class WifiMsgCenter {

    public WifiController context;
    public SqMobileInterface callback;
    public PortController mainController; // 17818
    public PortController dvrController; // 18888
    public PortController navController; // 15456
    public PortController port15457Controller; // 15457
    public PortController otaController; // 19000
    /**
     * Ports are stored as decimal strings such as "17818", each at most once, because
     * onValueChanged adds a port only after a contains check; isPortConnected converts the int the
     * same way before looking it up.
     */
    public List<String> connectedPorts = new ArrayList<>();
    /**
     * Built in the constructor, so it exists before createPortControllers passes the same instance
     * to all five controllers.
     */
    public StatusListener connectionListener;
    public WifiMsgCenter(WifiController context1, SqMobileInterface callback1) {
        context = context1;
        callback = callback1;
        initListeners();
    }

    public void initListeners() {
        connectionListener = new StatusListener() {
            @Override
            public void onValueChanged(int port) {
                LogWrapper.e("回调" + port + "端口已连接");

                // Only a port's first connect reaches the callback. A repeated notice for a port
                // already listed skips setLevel but still reruns the port-specific steps below.
                String portKey = String.valueOf(port);
                if (!connectedPorts.contains(portKey)) {
                    connectedPorts.add(portKey);
                    if (callback != null) {
                        try {
                            callback.setLevel(port);
                        } catch (RemoteException e) {
                            LogWrapper.e("回调" + port + "端口连接成功状态报错");
                            e.printStackTrace();
                        }
                    }
                }
                // 针对连接成功的特殊处理
                if (port == 17818) {
                    GlobalCache.enabled = true;
                }
                if (port == 18888) {
                    // The DVR cache list is cleared here only once a MAC has been cached. When the
                    // MAC arrives later, handleJsonCommand act 2 does the clear instead, if 18888
                    // is connected.
                    if (!TextUtils.isEmpty((String) GlobalCache.get("mac"))) {
                        DvrHelper.getInstance().clearCacheList();
                    }
                }
            }

            @Override
            public void onStateChanged(int port) {
                String portKey = String.valueOf(port);
                // Mirror of onValueChanged: setMode is called only for a port that was listed, but
                // the disconnect steps below run regardless.
                if (connectedPorts.contains(portKey)) {
                    connectedPorts.remove(portKey);
                    if (callback != null) {
                        try {
                            callback.setMode(port);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // 针对断开连接的特殊处理
                if (port == 17818) {
                    GlobalCache.enabled = false;
                    // Clear the flag before calling clear, so that code already sees
                    // main as disconnected.
                    GlobalCache.clear();
                }
                if (port == 18888) {
                    DvrHelper.getInstance().notifyDone();
                }
                if (port == 19000) {
                    EventBus.getDefault().post(new IntValueHolder(3));
                }

            }
        };
    }

    public boolean isMainConnected() {
        return isPortConnected(17818);
    }

    public boolean isDvrConnected() {
        return isPortConnected(18888);
    }

    public boolean isPort19000Connected() {
        return isPortConnected(19000);
    }

    public boolean isPort15456Connected() {
        return isPortConnected(15456);
    }

    public final boolean isPortConnected(int port) {
        return connectedPorts.contains(String.valueOf(port));
    }

    public void createPortControllers() {
        logWifi("createPortControllers");
        {
            // Calling this again replaces the fields with new controllers; the earlier ones are
            // not released here.
            mainController = new VehicleSessionFactory(context, callback, connectionListener);
        }

        {
            dvrController = new DvrPortController(context, callback, connectionListener);
        }
        {
            navController = new DataComponentController(context, callback, connectionListener);
        }

        {
            port15457Controller = new OtaSendTask(context, callback, connectionListener);
        }

        {
            otaController = new OtaCommandProcessor(context, callback, connectionListener);
        }

        // This instance is registered with WifiNetworkManager and RemoteLogHelper. Each call also
        // starts a new WifiIpMonitorThread, which then becomes the network listener.
        WifiNetworkManager.setNetworkHelper(this);

        RemoteLogHelper.setLogSender(this);

        WifiIpMonitorThread thread = new WifiIpMonitorThread(WifiNetworkManager.getAppContext());
        thread.start();
        WifiNetworkManager.setNetworkListener(thread);

        try {
            // callback.reset is sent last, after the controllers and the monitor exist. With no
            // callback it is skipped, and a RemoteException is only printed.
            if (callback != null) {
                callback.reset();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void logWifi(String msg) {
        // Log text goes to the callback's setName under status 100000 with a "wifi " prefix, and
        // is dropped when no callback is set.
        notifyCallback(100000, "wifi " + msg);
    }

    public void restartServerSockets() {
        // Each existing controller is told to stopReceiving after a log line naming the current
        // process. Null controllers, as before createPortControllers or after close, are skipped.
        if (mainController != null) {
            logWifi("17818 restartServerSocket " + AppUtil.getCurrentProcessName());
            mainController.stopReceiving();
        }
        if (dvrController != null) {
            logWifi("dvr restartServerSocket " + AppUtil.getCurrentProcessName());
            dvrController.stopReceiving();
        }
        if (navController != null) {
            logWifi("15456 restartServerSocket " + AppUtil.getCurrentProcessName());
            navController.stopReceiving();
        }
        if (port15457Controller != null) {
            logWifi("15457 restartServerSocket " + AppUtil.getCurrentProcessName());
            port15457Controller.stopReceiving();
        }
        if (otaController != null) {
            logWifi("ota restartServerSocket " + AppUtil.getCurrentProcessName());
            otaController.stopReceiving();
        }
    }

    /**
     * 按端口转发收到的数据，17818 的数据同时转发给 dvr 端口
     */
    public void dispatchData(int port, byte[] data) {
        switch (port) {
            case 15456:
                if (isPort15456Connected()) {
                    navController.sendBytes(data);
                }

                break;
            case 15457:
                // 15457 data is not sent to a controller but handed to the callback as a String
                // decoded in the platform default charset. There is no connection check, and a
                // RemoteException is rethrown unchecked.
                try {
                    callback.setName(15457, new String(data));
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }

                break;
            // With no break, 17818 data falls into the 18888 case, so it also reaches the DVR
            // controller when that port is connected, whether or not main is.
            case 17818:
                if (isMainConnected()) {
                    mainController.sendBytes(data);
                }
            case 18888:
                if (isDvrConnected()) {
                    dvrController.sendBytes(data);
                }

                break;
            default:

        }
    }

    public void handleJsonCommand(String jsonContent) {
        // A new Gson parses each command; if parsing yields null, getAct throws
        // NullPointerException.
        Gson gson = new Gson();
        CommonProcessMsg mainSendSecondBean = gson.fromJson(jsonContent, CommonProcessMsg.class);

        // act codes 5, 1 and 2 cache version, tuc and mac. Code 3 sets the account, 7 changes the
        // language, and 4 clears the account and stops every controller's receiving; other codes
        // are ignored.
        switch (mainSendSecondBean.getAct()) {
            case 5:
                GlobalCache.put("version", mainSendSecondBean.getVersion());
                break;
            case 1:

                GlobalCache.put("tuc", mainSendSecondBean.getTuc());

                break;
            case 2:
                GlobalCache.put("mac", mainSendSecondBean.getMac());

                // If 18888 is not yet connected, the clear happens later in onValueChanged, which
                // checks for this cached mac.
                if (isDvrConnected()) {
                    DvrHelper.getInstance().clearCacheList();
                }

                break;
            case 3:
                AccountManager.getInstance().setAccount(mainSendSecondBean.getMobile(), mainSendSecondBean.getToken());

                break;
            case 7: // 修改语言


                // The system locale is the fallback, so any code other than "CN" or "EN" switches
                // to it while the raw code is still saved. A null language throws
                // NullPointerException in the string switch.
                Locale locale = LocaleUtils.systemLocale;
                String language = mainSendSecondBean.getLanguage();
                switch (language) {
                    case "CN":
                        locale = Locale.SIMPLIFIED_CHINESE;
                        break;
                    case "EN":
                        locale = Locale.ENGLISH;
                        break;
                    default:
                        break;
                }
                LocaleUtils.saveLanguage(language, ThinkRideApp.getApplication());

                SQContextWrapper.changeLanguage(ThinkRideApp.getApplication(), locale);

                break;
            case 4:
                logWifi("clear_account");
                AccountManager.getInstance().clear();
                // 重启所有端口服务器
                restartServerSockets();

                break;
            default:
                break;
        }
    }


    public void close() {
        logWifi("WifiMsgCenter close");
        // Nulling the callback first silences logWifi and the listener's callback calls from here
        // on; the close log above still goes out because it runs before.
        context = null;
        callback = null;
        // Each controller is released in its own try block, so an Exception from one is swallowed
        // and the others are still released. The finally block nulls the field either way, so a
        // second close skips it.
        try {
            if (mainController != null) {
                mainController.release();
            }
        } catch (Exception e) {
        } finally {
            mainController = null;
        }

        try {
            if (dvrController != null) {
                dvrController.release();
            }
        } catch (Exception e) {
        } finally {
            dvrController = null;
        }

        try {
            if (navController != null) {
                navController.release();
            }
        } catch (Exception e) {
        } finally {
            navController = null;

        }

        try {
            if (port15457Controller != null) {
                port15457Controller.release();
            }
        } catch (Exception e) {
        } finally {
            port15457Controller = null;
        }

        try {
            if (otaController != null) {
                otaController.release();
            }
        } catch (Exception e) {
        } finally {
            otaController = null;
        }
    }

    // 业务端通知一些状态的变动,
    public void notifyCallback(int status, String text) {
        // A RemoteException is printed and dropped, so callers never see a failed notification.
        try {
            if (callback != null) {
                callback.setName(status, text);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public Object getSetting(String key) {
        return GlobalCache.get(key);
    }


    public void dispatchCommand(int event, String commandJson) {
        // Events 1 and 2 are command kinds, while 18888 and 19000 are port numbers routed to that
        // port's controller; any other event is ignored.
        switch (event) {
            case 1:
                handleJsonCommand(commandJson);

                break;
            case 2:
                // Remote-log instructions are acted on only while WifiNetworkManager reports an IP
                // address; otherwise they are dropped.
                if (WifiNetworkManager.hasIpAddress()) {
                    RemoteLogHelper.handleInstruction(commandJson);
                }

                break;
            case 18888:
                // Unlike 19000, this is forwarded without a connection check, so dvrController
                // must already exist.
                dvrController.onStatusText(commandJson);

                break;
            case 19000:
                if (isPort19000Connected()) {
                    otaController.onStatusText(commandJson);
                }

                break;
        }
    }
}
