/*
 * Drives a home-screen connect card: checkedConnectState reads the car link (PXCForCar),
 * projection (EcManager), refused-device (MDNSClient) and config (KeyConfig) state on the main
 * thread, then picks one status constant and an action label and pushes both to IConnectCardUI.
 * onClick then dispatches on that stored status to open a connection fragment, start mirroring,
 * reconnect or disconnect, and onClick(String) does the same by matching the label text. Reconnect
 * attempts may show a loading dialog and arm a timeout message on AgainConnectHandler.
 * onPXCConnectStatusChanged and onProjectionStatusChanged cancel that timeout, may close the
 * dialog and recompute the status. destroy drops the context and UI, after which
 * checkedConnectState only logs.
 */
package net.fennora.sytaren.view.home2;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.MobclickAgent;
import net.fennora.sytaren.bridge.ActivityBridge;
import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.WifiDirectHandler;
import net.fennora.sytaren.common.base.WifiDirectScanner;
import net.fennora.sytaren.common.base.WifiDirectService;
import net.fennora.sytaren.common.base.mirror.DialogFactory;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.common.base.mirror.MirrorLoadingDialog;
import net.fennora.sytaren.common.base.mirror.MirrorStandardDialog;
import net.fennora.sytaren.common.field.NewMotion;
import net.fennora.sytaren.common.utils.CToast;
import net.fennora.sytaren.config.KeyConfig;
import net.fennora.sytaren.dialog.OnSelectFennoraListener;
import net.fennora.sytaren.dialog.SelectEasyConnectDialog;
import net.fennora.sytaren.ec.EcManager;
import net.fennora.sytaren.ec.R;
import net.fennora.sytaren.ec.ReflectUtil;
import net.fennora.sytaren.fragment.UsbConnectFragment;
import net.fennora.sytaren.fragment.WifiConnectFragment;
import net.fennora.sytaren.fragment.WifiDirectConnectFragment;
import net.fennora.sytaren.music.MusicPlayerStatusManager;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CLIENT_INFO;
import net.fennora.sytaren.sdk_communication.MDNSClient;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.sdk_communication.SDP.SdpBluetoothUtil;
import net.fennora.sytaren.system.fragment.personal.HUDMainFragment;
import net.fennora.sytaren.utils.BleConnectHelper;
import net.fennora.sytaren.utils.ClientVerify;
import net.fennora.sytaren.utils.Config;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.OpenAndSafeDriveAppState;
import net.fennora.sytaren.utils.PermissionCheck;
import net.fennora.sytaren.utils.WeakReferenceHandler;

/**
 * 连接卡片的 presenter
 */
public class ConnectCardPresenter {

    /**
     * Status codes stored in connectStatus, passed to IConnectCardUI.onStatusChanged and switched
     * on in onClick; each value is distinct, from 1 to 10.
     */
    public static final int CONNECT_DEFAULT = 1;
    public static final int CONNECT_USB = 2;
    public static final int CONNECT_WIFI = 3;
    public static final int CONNECT_WIFI_DIRECT = 4;
    public static final int CONNECT_SCAN_QR = 5;
    public static final int START_PROJECTION = 6;
    public static final int TRUE_MIRROR = 7;
    public static final int AGAIN_CONNECT = 8;
    public static final int CONNECTED = 9;
    public static final int DISCONNECTED = 10;
    /**
     * Starts at CONNECT_DEFAULT and is rewritten only inside checkedConnectState's main-thread
     * runnable, so a value read right after calling checkedConnectState may still be the old one.
     */
    private int connectStatus = CONNECT_DEFAULT;

    /**
     * Set to null by destroy; most methods return early on null, and instanceof checks against
     * FragmentActivity or BaseActivity decide which mirroring paths can run.
     */
    private Context context;
    private IConnectCardUI connectCardUI;
    /**
     * A non-null value means a reconnect is in progress, as far as reconnectListener reports. The
     * dismiss listener or dismissLoadingRunnable clears it.
     */
    private MirrorLoadingDialog loadingDialog;
    /**
     * Created lazily on the main looper the first time an AGAIN_CONNECT reconnect runs. A pending
     * message 2 is both the reconnect timeout and the guard that stops a second reconnect from
     * starting.
     */
    private AgainConnectHandler againConnectHandler;

    public ConnectCardPresenter(Context context, IConnectCardUI connectCardUI) {
        this.context = context;
        this.connectCardUI = connectCardUI;
    }

    /**
     * Requests permission 12 first. On denial nothing happens. On a grant it either continues
     * directly or, on older platforms or lower target SDKs, requests permission 13 as well. Each
     * successful path starts the Bluetooth lookup on a worker thread and shows the connect chooser
     * at once, without waiting for that lookup.
     */
    private void checkBluetoothPermissionAndConnect() {
        PermissionCheck.startCheckPermission(12, isRequestOk -> {
            L.d("ConnectCardPresenter", "checkBluetoothPermission() PERMISSION_BLUETOOTH isRequestOk:" + isRequestOk);
            if (isRequestOk) {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && MainApplication.getInstance().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13+ with target SDK 33+: no second permission check is needed
                    CBThreadPoolExecutor.runOnSubThread(() -> {
                        // Runs off the main thread, so showSelectConnectDialog on the next line
                        // executes before this call finishes.
                        SdpBluetoothUtil.connectToBtAndGetWifiDirectInfo();
                    });
                    showSelectConnectDialog();
               } else {
                   // The second request is needed only when the condition above is false. This
                   // mirrors the 15-versus-13 choice made in openWifiDirectConnect.
                   PermissionCheck.startCheckPermission(13, isRequestOk13 -> {
                       if (isRequestOk13) {
                            CBThreadPoolExecutor.runOnSubThread(() -> {
                                SdpBluetoothUtil.connectToBtAndGetWifiDirectInfo();
                            });
                            showSelectConnectDialog();
                       }
                   });
               }
            }
        });
    }
    /**
     * With supportMotoHome on and a single connect type configured, skips the chooser and opens
     * that path directly: 1 USB, 2 Wi-Fi, 3 HUD, 4 Wi-Fi Direct, 5 QR. For example, singleType 4
     * calls openWifiDirectConnect. Any other value except -1 opens nothing, yet still returns
     * before the dialog.
     */
    private void showSelectConnectDialog() {
        if (KeyConfig.get().supportMotoHome()) {
            int singleType = KeyConfig.sdkConfig().getSingleConnectType();
            if (singleType != -1) {
                switch (singleType) {
                    case 1:
                        openUsbConnect();
                        break;
                    case 2:
                        openWifiConnect();
                        break;
                    case 3:
                        ActivityBridge.getImpl().addFragment(new HUDMainFragment());
                        break;
                    case 4:
                        openWifiDirectConnect();
                        break;
                    case 5:
                        HomeTitleView.toQrFragment(context);
                        break;
                }
                return;
            }
        }
        // The factory may return null, in which case no chooser appears and the click has no
        // visible effect.
        SelectEasyConnectDialog dialog = DialogFactory.createPhoneDialog(SelectEasyConnectDialog.class);
        if(dialog !=null){
            // Asks the dialog to close itself once a PXC connection comes up, so it does not
            // linger after a link forms while it is open.
            dialog.setDismissOnPXCConnected(true);
            dialog.setSelectFennoraListener(new OnSelectFennoraListener() {
                @Override
                public void onWifiDirectClick() {
                    openWifiDirectConnect();
                }

                @Override
                public void onUsbClick() {
                    openUsbConnect();
                }

                // Unlike the USB, QR and BLE options, this one clears both MDNSClient refuse lists
                // and the ClientVerify list before opening the fragment. openWifiDirectConnect
                // does the same after its permission grant.
                @Override
                public void onWifiClick() {
                    MDNSClient.getInstance().clearCarExitRefuseList();
                    MDNSClient.getInstance().clearRefuseList();
                    ClientVerify.clearRefuseList();
                    openWifiConnect();
                }

                @Override
                public void onScanClick() {
                    HomeTitleView.toQrFragment(context);
                }

                @Override
                public void onBleClick() {
                    ActivityBridge.getImpl().addFragment(new HUDMainFragment());
                }
            });
            dialog.show();
        }
    }

    /**
     * Returns the last status chosen by checkedConnectState; the default is CONNECT_DEFAULT before
     * the first check completes.
     */
    public int getStatus(){
        return connectStatus;
    }

    /**
     * Both MDNS refuse lists are cleared on every click, even when context is null and the method
     * then returns. The action depends only on the connectStatus stored by the last
     * checkedConnectState.
     */
    public void onClick() {
        L.d("ConnectCardPresenter", "onClick() mStatus: " + connectStatus);
        MDNSClient.getInstance().clearRefuseList();
        MDNSClient.getInstance().clearCarExitRefuseList();
        if (context == null) {
            return;
        }
        switch (connectStatus) {
            case TRUE_MIRROR:
                // In SDK builds, mirroring is requested through EcManager, which needs a
                // FragmentActivity; any other context only logs a warning.
                if (Config.isSdk()) {
                    if (context instanceof FragmentActivity) {
                        EcManager.getManager().requestMirrorProjection((FragmentActivity) context);
                    } else {
                        L.w("ConnectCardPresenter", "failed requestMirrorProjection() mContext: " + context);
                    }
                } else if (PXCService.getInstance(context).getPXCForCar().isFixTrueMirror()) {
                    // When the car reports fixed true-mirror, only an informational dialog with an
                    // OK button is shown and mirroring is not started.
                    MirrorStandardDialog dialog = DialogFactory.createPhoneDialog(MirrorStandardDialog.class);
                    if (dialog != null) {
                        dialog.setTitle("");
                        dialog.setContent(R.string.reject_mirror_permission_hint);
                        dialog.setCenterEnterText(R.string.enter_ok);
                        dialog.show();
                    }
                } else {
                    startTrueMirror();
                }
                break;
            case START_PROJECTION:
                // The string argument only labels why the switch was requested.
                PXCService.getInstance(context).getPXCForCar().switchEc2Front("click by START_PROJECTION");
                break;
            case CONNECT_DEFAULT:
                // The default status runs the Bluetooth permission flow, which ends in the chooser
                // dialog or a configured single path.
                checkBluetoothPermissionAndConnect();
                break;
            case CONNECT_USB:
                openUsbConnect();
                break;
            case CONNECT_WIFI:
                openWifiConnect();
                break;
            case CONNECT_WIFI_DIRECT:
                openWifiDirectConnect();
                break;
            case CONNECT_SCAN_QR:
                HomeTitleView.toQrFragment(context);
                break;
            // Reconnect takes one of three routes. A last BLE connection retries through
            // BleConnectHelper with a 30 s timeout. Transport type 2 retries with a 15 s timeout
            // plus Bluetooth lookup and mDNS discovery. Any other case just restarts the Wi-Fi
            // Direct reconnect, provided Wi-Fi is on.
            case AGAIN_CONNECT:
                ClientVerify.clearRefuseList();
                BleConnectHelper helper = BleConnectHelper.get();
                if (helper.isLastConnectByBle()) {
                    BleConnectHelper.get().clearRefuseList();
                    if (againConnectHandler == null) {
                        againConnectHandler = new AgainConnectHandler(this, Looper.getMainLooper());
                    }
                    // A still-pending timeout means a reconnect is already under way, so repeated
                    // taps are ignored until it fires or a status-change callback removes it.
                    if (againConnectHandler.hasMessages(2)) {
                        break;
                    }
                    checkedConnectState("AGAIN_CONNECT");
                    // 30 * 1000L is 30000 ms. If PXC is still not connecting when it fires,
                    // AgainConnectHandler closes the dialog and shows a timeout toast.
                    againConnectHandler.sendEmptyMessageDelayed(2, 30 * 1000L);
                    showMirrorLoadingDialog();
                    // The listener reports reconnecting only while loadingDialog is non-null, so
                    // the dialog must be shown before this call.
                    helper.reconnect(reconnectListener);
                    refreshActivityState();
                    break;
                }
                if (PXCForCar.getTransportType() == 2) {
                    if (againConnectHandler == null) {
                        againConnectHandler = new AgainConnectHandler(this, Looper.getMainLooper());
                    }
                    if (againConnectHandler.hasMessages(2)) {
                        break;
                    }
                    // The auto-connect flag is set before discovery starts, so a later Wi-Fi
                    // Direct step can reconnect without user input.
                    WifiDirectService.mAutoConnect = true;
                    checkedConnectState("AGAIN_CONNECT");
                    againConnectHandler.sendEmptyMessageDelayed(2, 15 * 1000L);
                    showMirrorLoadingDialog();
                    // Unlike the default-status path, this call runs on the calling thread rather
                    // than through CBThreadPoolExecutor.
                    SdpBluetoothUtil.connectToBtAndGetWifiDirectInfo();
                    MDNSClient.getInstance().startDiscovery();
                    refreshActivityState();
                    L.d("ConnectCardPresenter", "last connect type is wifi ap");
                } else {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    // This route arms no timeout and shows no loading dialog; with Wi-Fi off or no
                    // WifiManager it only shows a toast.
                    if (wifiManager != null && wifiManager.isWifiEnabled()) {
                        L.d("ConnectCardPresenter", "set auto connect flag true from ConnectCardPresenter.onClick");
                        WifiDirectService.mAutoConnect = true;
                        checkedConnectState("AGAIN_CONNECT");
                        WifiDirectHandler.getInstance(context).handleReconnectBusiness(context);
                        WifiDirectScanner.getInstance(context).startScanner(false);
                        SdpBluetoothUtil.connectToBtAndGetWifiDirectInfo();
                        refreshActivityState();
                    } else {
                        CToast.show(R.string.cannot_open_wifi);
                    }
                }
                break;
            case CONNECTED:
                // Tapping while connected does nothing.
                break;
            case DISCONNECTED:
                // The DISCONNECTED status is assigned when a disconnect action is offered, so
                // tapping it tears the link down through EcManager and ReflectUtil.
                EcManager.getManager().disconnectEc();
                ReflectUtil.onEcDisconnect();
                break;
        }
    }

    /**
     * Compares the label text, ignoring case, against localized strings in a fixed order; the
     * first match wins. null or empty text returns after the refuse lists are cleared. The
     * again_connect label only handles transport types other than 2, with no BLE retry, loading
     * dialog, timeout or Bluetooth lookup.
     */
    public void onClick(String text) {
        MDNSClient.getInstance().clearRefuseList();
        MDNSClient.getInstance().clearCarExitRefuseList();
        if (text == null || text.length() <= 0) {
            return;
        }
        if (context == null) {
            return;
        }
        if (context.getString(R.string.start_mirror).equalsIgnoreCase(text)) {
            PXCService.getInstance(context).getPXCForCar().switchEc2Front(text + "click");
        } else if (context.getString(R.string.screen_mirror).equalsIgnoreCase(text)) {
            startTrueMirror();
        } else if (context.getString(R.string.start_connect).equalsIgnoreCase(text)) {
            // no action for start_connect
        } else if (context.getString(R.string.usb_connect_help).equalsIgnoreCase(text)) {
            openUsbConnect();
        } else if (context.getString(R.string.wifi_connect_help).equalsIgnoreCase(text)) {
            openWifiConnect();
        } else if (context.getString(R.string.wifi_direct_connect).equalsIgnoreCase(text)) {
            openWifiDirectConnect();
        } else if (context.getString(R.string.qr_connect).equalsIgnoreCase(text)) {
            HomeTitleView.toQrFragment(context);
        } else if (context.getString(R.string.again_connect).equalsIgnoreCase(text)) {
            if (PXCForCar.getTransportType() == 2) {
                L.d("ConnectCardPresenter", "last connect type is wifi ap");
            } else {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null && wifiManager.isWifiEnabled()) {
                    L.d("ConnectCardPresenter", "set auto connect flag true from ConnectCardPresenter.onClick");
                    WifiDirectService.mAutoConnect = true;
                    checkedConnectState(text);
                    WifiDirectHandler.getInstance(context).handleReconnectBusiness(context);
                    WifiDirectScanner.getInstance(context).startScanner(false);
                } else {
                    CToast.show(R.string.cannot_open_wifi);
                }
            }
        }
    }

    /**
     * Only a BaseActivity context has this hook; for other contexts the refresh is skipped
     * silently.
     */
    private void refreshActivityState() {
        if (context instanceof BaseActivity) {
            L.d("ConnectCardPresenter", "refreshConnectState");
            BaseActivity activity = ((BaseActivity) context);
            activity.refreshConnectState();
        }
    }

    /**
     * Needs a BaseActivity context and does nothing otherwise. If true mirror can already be used,
     * the start steps run at once through runOnEasyConnect. Otherwise the activity must be in
     * front to ask for media-projection consent; if it is not, a toast asks the user to bring the
     * app forward and retry. Any exception is logged and swallowed.
     */
    private void startTrueMirror() {
        try {
            if (context instanceof BaseActivity) {
                BaseActivity activity = ((BaseActivity) context);
                boolean useTrueMirror = MediaProjectService.getInstance().canUseTrueMirror();
                if (useTrueMirror) {
                    Runnable run = () -> {
                        sendStartTrueMirrorCommand();
                        // setTrueMirror(true) is not called directly. It is registered to run once
                        // after the activity's pause finishes, and it is registered before the
                        // task is moved back.
                        activity.runOnceOnPauseFinished(() -> MediaProjectService.getInstance().setTrueMirror(true));
                        ActivityBridge.getImpl().moveTaskToBack("ConnectCard3", true);
                        MobclickAgent.onAction(NewMotion.GLOBAL_MIRROR, "ConnectCard");
                    };
                    OpenAndSafeDriveAppState.getInstance().runOnEasyConnect(run);
                } else {
                    // Consent can only be requested from a visible activity, so a hidden one shows
                    // the formatted app-name toast and stops.
                    if (!activity.isShowing()) {
                        String fennora = activity.getString(R.string.app_name);
                        String text = String.format(activity.getString(R.string.switch_front_and_retry), fennora);
                        MToast.show(text);
                        return;
                    }
                    // The screen is lit before the consent request; the callback receives the
                    // projection and the activity result code.
                    activity.lightScreenAndDarkLater();
                    activity.requestMediaProjection((projection, resultCode) -> {
                        L.d("ConnectCardPresenter", "startMediaProjectionService result :" + projection + " code:" + resultCode);
                        // Any result other than RESULT_OK ends the flow silently, with no
                        // mirroring and no message.
                        if (Activity.RESULT_OK == resultCode) {
                            Runnable run1 = () -> {
                                // Both branches run the same three steps and differ only in the
                                // log line and the tag passed to moveTaskToBack.
                                if (activity.isShowing()) {
                                    L.d("ConnectCardPresenter", "run after resume");
                                    sendStartTrueMirrorCommand();
                                    activity.runOnceOnPauseFinished(() -> MediaProjectService.getInstance().setTrueMirror(true));
                                    ActivityBridge.getImpl().moveTaskToBack("ConnectCard2", true);
                                } else {
                                    L.d("ConnectCardPresenter", "run before resume");
                                    sendStartTrueMirrorCommand();
                                    activity.runOnceOnPauseFinished(() -> MediaProjectService.getInstance().setTrueMirror(true));
                                    ActivityBridge.getImpl().moveTaskToBack("ConnectCard", true);
                                }
                                MobclickAgent.onAction(NewMotion.GLOBAL_MIRROR, "ConnectCard");
                            };
                            OpenAndSafeDriveAppState.getInstance().runOnEasyConnect(run1);
                        }
                    });
                }
            }
        } catch (Exception e) {
            L.e("ConnectCardPresenter", e);
        }
    }

    /**
     * Passes whether the original music player is playing along with the reason string, so the car
     * side gets that state with the request.
     */
    private void sendStartTrueMirrorCommand() {
        PXCService.getInstance(context).getPXCForCar().sendAcquireBtA2dpCommand("start true mirror", MusicPlayerStatusManager.isOriginalPlaying());
    }

    private void openUsbConnect() {
        ActivityBridge.getImpl().addFragment(new UsbConnectFragment());
    }

    private void openWifiConnect() {
        ActivityBridge.getImpl().addFragment(new WifiConnectFragment());
    }

    /**
     * A null context does nothing, and an existing PXC connection only shows a toast. Otherwise it
     * requests the permission for this platform and, on a grant, clears all refuse lists before
     * opening the Wi-Fi Direct fragment. A denial does nothing.
     */
    private void openWifiDirectConnect() {
        if (context != null) {
            if(PXCService.getInstance(context).getPXCForCar().isConnecting()){
                CToast.show(R.string.toast_disconnect_pxc);
            }else {
                // For example, an Android 13 device with target SDK 33 asks for 15, the same
                // device with target 31 asks for 13, and an Android 11 device asks for 13.
                int permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU ? 15 : 13;
                PermissionCheck.startCheckPermission(permission, isRequestOk -> {
                    if(isRequestOk){
                        MDNSClient.getInstance().clearCarExitRefuseList();
                        MDNSClient.getInstance().clearRefuseList();
                        ClientVerify.clearRefuseList();
                        ActivityBridge.getImpl().addFragment(new WifiDirectConnectFragment());
                    }
                });
            }
        }
    }

    /**
     * All checks and UI updates are posted to the main thread, so connectStatus changes after this
     * returns. The order of precedence is: transport 0 or 1 without a PXC link gives
     * CONNECT_DEFAULT; a refused device without a link gives AGAIN_CONNECT; an active projection
     * gives CONNECTED or DISCONNECTED; a PXC link without projection picks by product mode;
     * otherwise the supported connect methods decide.
     */
    public void checkedConnectState(String from) {
        L.d("ConnectCardPresenter", "checkedConnectState() from: " + from);
        CBThreadPoolExecutor.runOnMainThread(() -> {
            if (context == null) {
                L.w("ConnectCardPresenter", "mContext null");
                return;
            }
            if (connectCardUI == null) {
                L.w("ConnectCardPresenter", "vUI null");
                return;
            }
            PXCForCar pxc = PXCService.getInstance(context).getPXCForCar();
            boolean isPxcConnected = pxc.isConnecting();
            boolean isProjectionConnected = EcManager.getManager().isProjectionConnected();
            boolean hasRefuseDevice = MDNSClient.getInstance().hasRefuseDevice();
            boolean supportDisconnect = KeyConfig.get().supportDisconnection();
            L.d("ConnectCardPresenter", "hasRefuseDevice: " + hasRefuseDevice + ", supportDisconnect = " + supportDisconnect);
            // This branch sets only the action label; the hint text stays as the last branch left
            // it.
            if ((PXCForCar.getTransportType() == 0 || PXCForCar.getTransportType() == 1)
                    && !isPxcConnected) {
                connectCardUI.setActionText(context.getString(R.string.start_connect));
                connectStatus = CONNECT_DEFAULT;
                connectCardUI.onStatusChanged(connectStatus);
            } else {
                //当有车机拒绝命令的时候
                if (hasRefuseDevice && !isPxcConnected) {
                    connectCardUI.setConnectHintText(context.getString(R.string.please_connect_car_screen));
                    connectCardUI.setActionText(context.getString(R.string.again_connect));
                    connectStatus = AGAIN_CONNECT;
                    connectCardUI.onStatusChanged(connectStatus);
                    return;
                }
                L.d("ConnectCardPresenter","isPxcConnected:"+isPxcConnected+" isProjectionConnected:"+isProjectionConnected);
                // With projection up, only Ni products whose config allows disconnection offer a
                // disconnect action; all others show the connected label.
                if (isProjectionConnected) {
                    if (pxc.isNiProduct() && supportDisconnect) {
                        connectCardUI.setActionText(context.getString(R.string.disconnect));
                        connectStatus = DISCONNECTED;
                    } else {
                        connectCardUI.setActionText(context.getString(R.string.fennora_connected));
                        connectStatus = CONNECTED;
                    }
                    connectCardUI.onStatusChanged(connectStatus);
                    ECP_C2P_CLIENT_INFO clientInfo = PXCService.getInstance(context).getPXCForCar().getClientInfo();
                    if (clientInfo != null) {
                        int transportType = clientInfo.getTransportType();
                        // Transport 6 is labelled Wi-Fi Direct, 2 Wi-Fi, and anything else USB.
                        // For example, type 2 with a head-unit name of Car gives the Wi-Fi label,
                        // 已连接到 and Car. A null clientInfo leaves the hint unchanged.
                        String connectedContent = String.format("%s已连接到%s", transportType == 6
                                ? context.getString(R.string.wifi_direct_connect)
                                : (transportType == 2 ? context.getString(R.string.wifi): context.getString(R.string.usb)), clientInfo.getHUName());
                        connectCardUI.setConnectHintText(connectedContent);
                    }
                } else if (isPxcConnected) {
                    if (pxc.isNiProduct()) {
                        if (supportDisconnect) {
                            connectCardUI.setActionText(context.getString(R.string.disconnect));
                            connectStatus = DISCONNECTED;
                        } else {
                            connectCardUI.setActionText(context.getString(R.string.fennora_connected));
                            connectStatus = CONNECTED;
                        }
                    } else if (pxc.isFixTrueMirror()) {
                        connectCardUI.setActionText(context.getString(R.string.fennora_connected));
                        connectStatus = CONNECTED;
                    } else if (pxc.isCoverMode()) {
                        connectCardUI.setActionText(context.getString(R.string.start_mirror));
                        connectStatus = CONNECT_DEFAULT;
                    } else {
                        connectCardUI.setActionText(context.getString(R.string.start_mirror));
                        connectStatus = START_PROJECTION;
                    }
                    connectCardUI.onStatusChanged(connectStatus);
                } else {
                    connectCardUI.setConnectHintText(context.getString(R.string.please_connect_car_screen));

                    // A value of -1 keeps the defaults: USB, Wi-Fi, Wi-Fi Direct and QR on, BLE
                    // off. That gives a count of 4 and the plain start_connect action. Otherwise
                    // the first three flags are derived from connect by PXCForCar, while QR and
                    // BLE come from calls that do not take it.
                    int connect = PXCForCar.getSupportConnect();
                    boolean supportUsb = true;
                    boolean supportWifi = true;
                    boolean supportWifiDirect = true;
                    boolean supportQrConnect = true;
                    boolean supportBleConnect = false;
                    if (connect != -1) {
                        supportUsb = PXCForCar.supportUsbConnect(connect);
                        supportWifi = PXCForCar.supportWifiConnect(connect);
                        supportWifiDirect = PXCForCar.supportWifiDirectConnect(connect);
                        supportQrConnect = PXCForCar.supportQrConnect();
                        supportBleConnect = PXCForCar.supportBleConnect();
                    }
                    // Counts the enabled methods. For example, only Wi-Fi Direct enabled gives 1,
                    // so the label names that method and the status is CONNECT_WIFI_DIRECT.
                    int supportCount = supportUsb ? 1 : 0;
                    if (supportWifi) {
                        supportCount++;
                    }
                    if (supportWifiDirect) {
                        supportCount++;
                    }
                    if (supportQrConnect) {
                        supportCount++;
                    }
                    if(supportBleConnect){
                        supportCount++;
                    }
                    L.d("ConnectCardPresenter", String.format("supportConnect:%s,supportUsb:%s,supportWifi:%s,supportWifiDirect:%s,supportQRConnect:%s,supportBle:%s,supportCount:%s", connect, supportUsb, supportWifi, supportWifiDirect, supportQrConnect,supportBleConnect, supportCount));
                    //如果只显示一个按钮，则显示配置起来的按钮，否则显示 开始连接
                    if (supportCount > 1) {
                        connectCardUI.setActionText(context.getString(R.string.start_connect));
                        connectStatus = CONNECT_DEFAULT;
                    } else {
                        // With one method, the priority is QR, then Wi-Fi Direct, Wi-Fi and USB. A
                        // lone BLE method, or no method, has no status of its own and falls back
                        // to start_connect with CONNECT_DEFAULT.
                        if (supportQrConnect) {
                            connectCardUI.setActionText(context.getString(R.string.qr_connect));
                            connectStatus = CONNECT_SCAN_QR;
                        } else if (supportWifiDirect) {
                            connectCardUI.setActionText(context.getString(R.string.wifi_direct_connect));
                            connectStatus = CONNECT_WIFI_DIRECT;
                        } else if (supportWifi) {
                            connectCardUI.setActionText(context.getString(R.string.wifi_connect_help));
                            connectStatus = CONNECT_WIFI;
                        } else if (supportUsb) {
                            connectCardUI.setActionText(context.getString(R.string.usb_connect_help));
                            connectStatus = CONNECT_USB;
                        } else {
                            connectCardUI.setActionText(context.getString(R.string.start_connect));
                            connectStatus = CONNECT_DEFAULT;
                        }

                    }
                    connectCardUI.onStatusChanged(connectStatus);
                }
            }
        });
    }

    /**
     * An already-visible dialog is kept and no second one is created. A new one cannot be
     * dismissed by touching outside it but can be cancelled with back. Its dismiss listener nulls
     * the field, so reconnectListener stops reporting a reconnect once the user closes it.
     */
    private void showMirrorLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                return;
            }
        }
        loadingDialog = DialogFactory.createPhoneDialog(MirrorLoadingDialog.class);
        if (loadingDialog != null) {
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setOnDismissListener(dialog -> {
                loadingDialog = null;
            });
            loadingDialog.show();
        }
    }

    /**
     * Holds the presenter only weakly, so a pending 15 s or 30 s timeout does not keep it alive.
     * When message 2 fires and the presenter still exists without a PXC link, it closes the
     * loading dialog, resets the BLE reconnect and shows a timeout toast. If a link is up by then,
     * nothing happens.
     */
    private static class AgainConnectHandler extends WeakReferenceHandler<ConnectCardPresenter> {
        public AgainConnectHandler(ConnectCardPresenter owner, Looper looper) {
            super(owner, looper);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                ConnectCardPresenter outer = mWeakReferenceInstance.get();
                if (outer != null &&  !PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().isConnecting()) {
                    outer.dismissLoadingRunnable.run();
                    BleConnectHelper.get().resetReconnect();
                    MToast.show(R.string.conn_timeout);
                }
            }
        }
    }

    /**
     * Ties BleConnectHelper's view of an ongoing reconnect to the loading dialog's lifetime:
     * reconnecting exactly while loadingDialog is non-null.
     */
    private final BleConnectHelper.OnReConnectActionListener reconnectListener = new BleConnectHelper.OnReConnectActionListener(){
        @Override
        public boolean isReconnecting() {
            return loadingDialog != null;
        }
    };

    /**
     * Does nothing when there is no dialog, so callers may run it unconditionally. It nulls the
     * field itself in case the dismiss listener did not.
     */
    private final Runnable dismissLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (loadingDialog != null) {
                if(loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        }
    };


    /**
     * Resets any BLE reconnect and drops context and UI. Later posted checkedConnectState
     * runnables then log a warning and return without touching the UI.
     */
    public void destroy(){
        L.d("ConnectCardPresenter", "destroy");
        BleConnectHelper.get().resetReconnect();
        context = null;
        connectCardUI = null;
    }

    /**
     * Always cancels a pending reconnect timeout. It closes the loading dialog only when PXC now
     * reports a link, so on a disconnect event the dialog stays until the user closes it or
     * another callback runs.
     */
    public void onPXCConnectStatusChanged(String src){
        if(null !=againConnectHandler){
            againConnectHandler.removeCallbacksAndMessages(null);
        }
        PXCForCar pxc = PXCService.getInstance(context).getPXCForCar();
        if(pxc.isConnecting()){
            dismissLoadingRunnable.run();
        }
        checkedConnectState(src);
    }

    /**
     * Unlike the PXC callback, this one closes the loading dialog whatever the new projection
     * state is, then recomputes the card.
     */
    public void onProjectionStatusChanged(String src){
        if(null !=againConnectHandler){
            againConnectHandler.removeCallbacksAndMessages(null);
        }
        dismissLoadingRunnable.run();
        checkedConnectState(src);
    }
}
