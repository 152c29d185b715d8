/*
 * DebugManager holds a process-wide set of developer switches behind a lazily built singleton. Its
 * constructor loads most flags from PrefManager once, and the matching setters update both the
 * field and the stored preference. A few flags live only in memory, and several settings are read
 * from PrefManager on every call instead of being cached. A static runnable, started by
 * startDebuggingCheckLoop, repeats every 1000 ms. On each pass it exits the process when
 * isDebugging reports a debugger or tracer; otherwise it kills sibling processes of the package
 * that JAdbd.checkself flags. Changes to touch-coordinate debugging are pushed to registered
 * Callback objects.
 */
package net.fennora.sytaren.common.debug;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.JAdbd;
import net.fennora.sytaren.bridge.BuildConfigBridge;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.Base64Encoder;
import net.fennora.sytaren.utils.ChannelUtil;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.LogUtil;
import net.fennora.sytaren.utils.SpUtil;

public class DebugManager {
    private static final String TAG = "DebugManager";
    /**
     * isDebugging reads the file named by PROC_PATH line by line. It looks for a line starting
     * with TRACER_FIELD, and the text after that prefix must parse as an integer. Both strings are
     * decoded once, when the class initializes.
     */
    private static final String PROC_PATH = Base64Encoder.decode("");
    private static final String TRACER_FIELD = Base64Encoder.decode("");
    /**
     * Each run either ends the process or re-queues itself 1000 ms later, so once started the loop
     * lasts as long as the process. The reschedule is reached only on the branch where no debugger
     * is seen.
     */
    private static final Runnable runnableDebuggingCheck = new Runnable() {
        @Override
        public void run() {
            // System.exit(0) ends the whole process, so no further check is scheduled after a
            // positive result.
            if (DebugManager.isDebugging()) {
                L.e(TAG, "exit !");
                System.exit(0);
            } else {
                // A process is a candidate only if its name starts with the package name but is
                // not exactly it, for example the package name followed by a suffix. The main
                // process therefore never kills itself here.
                String sc = MainApplication.getInstance().getPackageName();
                ActivityManager am = (ActivityManager) MainApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> raps = null;
                // Any failure from getRunningAppProcesses is swallowed and raps stays null. The
                // scan is then skipped, but the loop still reschedules.
                try {
                    raps = am.getRunningAppProcesses();
                } catch (Throwable e) {
                }
                if (raps != null) {
                    for (ActivityManager.RunningAppProcessInfo rap : raps) {
                        if (rap.processName.startsWith(sc)) {
                            if (!rap.processName.equals(sc)) {
                                // A sibling is killed only when JAdbd.checkself returns true for
                                // its pid; the others are left running.
                                if (JAdbd.checkself(rap.pid)) {
                                    L.e(TAG, "kill " + rap.pid);
                                    android.os.Process.killProcess(rap.pid);
                                }
                            }
                        }
                    }
                }
                // Re-queuing through executeDelay, rather than sleeping in a loop, returns the
                // pool thread between checks.
                CBThreadPoolExecutor.getThreadPoolExecutor().executeDelay(runnableDebuggingCheck, 1000);
            }
        }
    };


    /**
     * These fields and the ones up to isWechatOn with no preference key are kept in memory only,
     * so a new process starts with their defaults.
     */
    private boolean mShowRedRectWhenEnableLandscape;

    private boolean isEmulateNavigation;

    private int writeLogLevel;
    private boolean isShowHudIcon;
    private boolean isDebugTouchCoord;
    private boolean isDebugOTA;
    private boolean isWriteAoaLog;
    private boolean isWritePxsjLog;
    private boolean isWritePxsjInstallLog;
    private boolean isWritePxsjUnInstallLog;
    private boolean isWritePxsjStartLog;
    private boolean isPrintPxsjLogFPS;
    private boolean isWriteIMLog;
    private boolean isWriteBleLog;
    private boolean isWriteMcuLog;
    private boolean isWriteMDNSLog;
    private boolean isWriteVoice2File;
    private boolean isWritePxsjAudio2File;
    private boolean isWechatOn;
    /**
     * The false initializer here, and supportVmMultiple's true below, hold only if the
     * constructor's preference reads throw before reaching them. Otherwise the stored values
     * replace them.
     */
    private boolean isAllowPhoneIntoPxsj = false;
    private boolean closeBlueToothPair;
    private boolean enableMVW;
    private boolean debugMode;
    private boolean enableTestDelay = false;
    private boolean enableSaveH264ToFile = false;
    private boolean showEncodeFps;
    private boolean ignoreDeviceLevel;
    private boolean ignoreTwinspaceSwitch;
    private boolean supportVmMultiple = true;
    private String vmLocalRomPath = "";

    /**
     * A LinkedHashSet keeps registration order for notifications and turns a repeated registration
     * of the same callback into a no-op.
     */
    private final LinkedHashSet<Callback> mCallbackContainer = new LinkedHashSet<>();
    /**
     * Free-form key/value store that is not persisted. A key that was never set reads back as
     * null.
     */
    private final HashMap<String, Object> mDebugParameters = new HashMap<>();

    private static DebugManager sInstance;

    /**
     * debugMode comes from FLAG_DEBUGGABLE. If MainApplication has no instance yet, or it has no
     * ApplicationInfo, debugMode stays false.
     */
    private DebugManager() {
        if (MainApplication.getInstance() != null) {
            ApplicationInfo applicationInfo = MainApplication.getInstance().getApplicationInfo();
            if (applicationInfo != null) {
                debugMode = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }
        }
        // If any read throws, the exception is logged and construction still succeeds. Fields read
        // before the failure keep their loaded values, and the rest keep their defaults.
        try {
            // debugMode must be set before this line. A debuggable build always starts at level 2
            // and ignores the stored logLevel; other builds use the stored value, defaulting to 6.
            writeLogLevel = debugMode ? 2 : PrefManager.getInt("logLevel", 6);
            isWriteAoaLog = PrefManager.getBoolean("writeAoaLog");
            isWritePxsjLog = PrefManager.getBoolean("writePxsjLog");
            isWritePxsjInstallLog = PrefManager.getBoolean("writePxsjInstallLog");
            isWritePxsjUnInstallLog = PrefManager.getBoolean("writePxsjUnInstallLog");
            isWritePxsjStartLog = PrefManager.getBoolean("writePxsjStartLog");
            isPrintPxsjLogFPS = PrefManager.getBoolean("printPxsjLogFPS");
            isWriteIMLog = PrefManager.getBoolean("writeIMLog");
            isWriteMDNSLog = PrefManager.getBoolean("writeMDNSLog");
            isWriteVoice2File = PrefManager.getBoolean("writeVoice");
            isWritePxsjAudio2File = PrefManager.getBoolean("writePxsjAudio");
            isAllowPhoneIntoPxsj = PrefManager.getBoolean("allowPhoneIntoPxsj");
            closeBlueToothPair = PrefManager.getBoolean("bluetooth_pair");
            showEncodeFps = PrefManager.getBoolean("showEncodeFps");
            isDebugOTA = PrefManager.getBoolean("debugOTA");
            ignoreDeviceLevel = PrefManager.getBoolean("ignoreDeviceLevel");
            ignoreTwinspaceSwitch = PrefManager.getBoolean("ignoreTwinspaceSwitch");
            supportVmMultiple = PrefManager.getBoolean("supportVmMultiple");
            vmLocalRomPath = PrefManager.getString("VmLocalRomPath");
        } catch (Throwable e) {
            L.e(TAG, e);
        }
    }

    /**
     * Runs the first check right away on the pool. Calling this again starts a second, independent
     * loop, because each run reschedules itself.
     */
    public static void startDebuggingCheckLoop() {
        CBThreadPoolExecutor.getThreadPoolExecutor().execute(runnableDebuggingCheck);
    }

    /**
     * The first call builds the instance and reads preferences. It must therefore happen once
     * MainApplication is available, or debugMode is fixed at false for the life of the singleton.
     */
    public static DebugManager get() {
        if (sInstance == null) {
            synchronized (DebugManager.class) {
                if (sInstance == null) {
                    sInstance = new DebugManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces any earlier value for the same key; nothing is written to preferences.
     */
    public void setParameter(String key, Object obj) {
        mDebugParameters.put(key, obj);
    }


    public Object getParameterValue(String key) {
        return mDebugParameters.get(key);
    }

    public boolean isDebugTouchCoord() {
        L.d(TAG, "isDebugTouchCoord: " + isDebugTouchCoord);
        return isDebugTouchCoord;
    }

    /**
     * Only two levels are possible here: true gives 2, false gives 6. For example,
     * setWriteLog(true) stores 2, tells L, and makes both EnableDebugLevel and EnableVerboseLevel
     * true.
     */
    public void setWriteLog(boolean isWriteLog) {
        writeLogLevel = isWriteLog ? 2 : 6;
        PrefManager.put("logLevel", writeLogLevel);
        L.setLogLevel(writeLogLevel);
        L.e(TAG, "setWriteLog()    logLevel:" + getWriteLogLevelStr());
    }

    /**
     * Each persisted setter updates both the field and the preference. The order of the two steps
     * differs between setters but has no effect on the result.
     */
    public void setWriteAoaLog(boolean writeAoaLog) {
        isWriteAoaLog = writeAoaLog;
        PrefManager.put("writeAoaLog", writeAoaLog);
    }

    public void setWritePxsjLog(boolean writePxsjLog) {
        PrefManager.put("writePxsjLog", writePxsjLog);
        isWritePxsjLog = writePxsjLog;
    }

    public void setWritePxsjInstallLog(boolean writePxsjInstallLog) {
        PrefManager.put("writePxsjInstallLog", writePxsjInstallLog);
        isWritePxsjInstallLog = writePxsjInstallLog;
    }

    public void setWritePxsjUnInstallLog(boolean writePxsjUnInstallLog) {
        PrefManager.put("writePxsjUnInstallLog", writePxsjUnInstallLog);
        this.isWritePxsjUnInstallLog = writePxsjUnInstallLog;
    }

    public void setWritePxsjStartLog(boolean writePxsjStartLog) {
        PrefManager.put("writePxsjStartLog", writePxsjStartLog);
        this.isWritePxsjStartLog = writePxsjStartLog;
    }

    public void setPrintPxsjLogFPS(boolean printPxsjLogFPS) {
        PrefManager.put("printPxsjLogFPS", printPxsjLogFPS);
        isPrintPxsjLogFPS = printPxsjLogFPS;
    }

    /**
     * This setter and setWriteMDNSLog both call LogUtil.enableLog, so whichever of the two runs
     * last decides LogUtil's state.
     */
    public void setWriteIMLog(boolean writeIMLog) {
        this.isWriteIMLog = writeIMLog;
        PrefManager.put("writeIMLog", writeIMLog);
        LogUtil.enableLog(writeIMLog);
    }

    public void setWriteBleLog(boolean writeBleLog) {
        this.isWriteBleLog = writeBleLog;
        PrefManager.put("writeBleLog", writeBleLog);
    }

    public void setWriteMcuLog(boolean writeMcuLog) {
        this.isWriteMcuLog = writeMcuLog;
        PrefManager.put("writeMcuLog", writeMcuLog);
    }

    public void setWriteMDNSLog(boolean writeMDNSLog) {
        this.isWriteMDNSLog = writeMDNSLog;
        PrefManager.put("writeMDNSLog", writeMDNSLog);
        LogUtil.enableLog(writeMDNSLog);
    }

    /**
     * This flag is not persisted. Every call notifies all callbacks, even when the value is
     * unchanged. Iterating over a copy lets a callback register or unregister during notification
     * without a ConcurrentModificationException.
     */
    public void setDebugTouchCoord(boolean debugTouchCoord) {
        L.d(TAG, "setDebugTouchCoord: " + debugTouchCoord);
        isDebugTouchCoord = debugTouchCoord;
        ArrayList<Callback> callbacks = new ArrayList<>(mCallbackContainer);
        for (Callback mCallback : callbacks) {
            mCallback.onDebugTouchCoordChanged(debugTouchCoord);
        }
    }

    public void setWriteVoice2File(boolean writeVoice2File) {
        isWriteVoice2File = writeVoice2File;
        PrefManager.put("writeVoice", writeVoice2File);
    }

    public void setWritePxsjAudio2File(boolean writePxsjAudio2File) {
        isWritePxsjAudio2File = writePxsjAudio2File;
        PrefManager.put("writePxsjAudio", writePxsjAudio2File);
    }

    public void setIgnoreDeviceLevel(boolean ignoreDeviceLevel) {
        this.ignoreDeviceLevel = ignoreDeviceLevel;
        PrefManager.put("ignoreDeviceLevel", ignoreDeviceLevel);
    }

    public void setIgnoreTwinspaceSwitch(boolean ignoreTwinspaceSwitch) {
        this.ignoreTwinspaceSwitch = ignoreTwinspaceSwitch;
        PrefManager.put("ignoreTwinspaceSwitch", ignoreTwinspaceSwitch);
    }

    public void setSupportVmMultiple(boolean supportVmMultiple) {
        this.supportVmMultiple = supportVmMultiple;
        PrefManager.put("supportVmMultiple", supportVmMultiple);
    }

    public void setVmLocalRomPath(String vmLocalRomPath) {
        this.vmLocalRomPath = vmLocalRomPath;
        PrefManager.put("VmLocalRomPath", vmLocalRomPath);
    }

    public void setAllowPhoneIntoPxsj(boolean allowPhoneIntoPxsj) {
        this.isAllowPhoneIntoPxsj = allowPhoneIntoPxsj;
        PrefManager.put("allowPhoneIntoPxsj", allowPhoneIntoPxsj);
    }

    /**
     * Reads the stored int on every call, falling back to ONLINE's value when nothing is stored;
     * setEnvironmentType only writes that preference.
     */
    public EnvironmentType getEnvironmentType() {
        return EnvironmentType.convert(PrefManager.getInt("environmentType", EnvironmentType.ONLINE.value()));
    }

    public void setEnvironmentType(EnvironmentType type) {
        PrefManager.put("environmentType", type.value());
    }

    public boolean isCloseBlueToothPair() {
        L.d(TAG, "isCloseBlueToothPair: " + closeBlueToothPair);
        return closeBlueToothPair;
    }

    public void setCloseBlueToothPair(boolean closeBlueToothPair) {
        this.closeBlueToothPair = closeBlueToothPair;
        PrefManager.put("bluetooth_pair", closeBlueToothPair);
    }

    /**
     * Only ratios from 1 to 3 inclusive are stored. For example, 2.5 is saved, while 0.5 or 3.5 is
     * silently dropped and the previous value remains. An unset ratio reads as 1.
     */
    public void setRvScaleRatio(float ratio) {
        if (ratio >= 1 && ratio <= 3f) {
            PrefManager.put("rvScaleRatio", ratio);
        }
    }

    public float getRvScaleRatio() {
        return PrefManager.getFloat("rvScaleRatio", 1f);
    }


    /**
     * A null callback is ignored, and adding one already present changes nothing.
     */
    public void registerCallback(Callback pCallback) {
        L.d(TAG, "registerCallback: " + pCallback);
        if (pCallback != null) {
            mCallbackContainer.add(pCallback);
        }
    }

    public void unregisterCallback(Callback pCallback) {
        L.d(TAG, "unregisterCallback: " + pCallback);
        if (pCallback != null) {
            mCallbackContainer.remove(pCallback);
        }
    }

    /**
     * Hooks default to no-ops, so a subclass overrides only the events it needs.
     */
    public abstract static class Callback {
        public void onDebugTouchCoordChanged(boolean visible) {
            // empty
        }
    }

    /**
     * Returns -1 until setOwnerIntent stores a value. The value and its enable switch use separate
     * keys, so setting one leaves the other untouched.
     */
    public int getGroupOwnerIntent() {
        return PrefManager.getInt("groupOwnerIntent", -1);
    }

    public void setOwnerIntent(int ownerIntent) {
        PrefManager.put("groupOwnerIntent", ownerIntent);
    }

    public void setChangeGroupOwnerIntentEnabled(boolean enable) {
        PrefManager.put("enableGroupOwnerIntent", enable);
    }

    public boolean enableChangeGroupOwnerIntent() {
        return PrefManager.getBoolean("enableGroupOwnerIntent");
    }

    /**
     * Defaults to 1000 when never set. Like the group-owner intent, the value and its enable
     * switch are stored independently.
     */
    public int getMvwWordIntent() {
        return PrefManager.getInt("mvwWordIntent", 1000);
    }

    public void setMvwWordIntent(int mvwWordIntent) {
        PrefManager.put("mvwWordIntent", mvwWordIntent);
    }

    public void setChangeMvwWordIntentEnabled(boolean enable) {
        PrefManager.put("enableMvwWordIntent", enable);
    }

    public boolean enableChangeMvwWordIntent() {
        return PrefManager.getBoolean("enableMvwWordIntent");
    }


    public boolean isUseSurfaceView() {
        return PrefManager.getBoolean("useSurfaceView", false);
    }

    public void setUseSurfaceView(boolean isSurfaceView) {
        PrefManager.put("useSurfaceView", isSurfaceView);
    }

    public boolean isSplitMirrorEnabled() {
        return PrefManager.getBoolean("splitMirrorEnabled", false);
    }

    public void setSplitMirrorEnabled(boolean value) {
        PrefManager.put("splitMirrorEnabled", value);
    }

    /**
     * Checks in two steps. First it asks Debug.isDebuggerConnected. If that is false, it scans the
     * file for the first line whose trimmed text starts with TRACER_FIELD and parses the rest. For
     * example, a remainder of " 1234" trims to 1234, which is above 0, so the result is true; a
     * remainder of "0" gives false.
     */
    private static boolean isDebugging() {
        if (Debug.isDebuggerConnected()) {
            return true;
        }
        // The outer try-with-resources closes the stream and the inner one closes the reader. An
        // IOException from either is logged and treated as not debugging. If no line matches, the
        // method also returns false.
        try (InputStreamReader isr = new InputStreamReader(new FileInputStream(PROC_PATH), StandardCharsets.UTF_8.name())) {
            try (BufferedReader br = new BufferedReader(isr)) {
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.trim().startsWith(TRACER_FIELD)) {
                        int tp = Integer.parseInt(line.substring(TRACER_FIELD.length()).trim());
                        return tp > 0;
                    }
                }
            } catch (IOException e) {
                L.e(TAG, e);
            }
        } catch (IOException e) {
            L.e(TAG, e);
        }
        return false;
    }

    public void setDebugOTA(boolean debugOTA) {
        isDebugOTA = debugOTA;
        PrefManager.put("debugOTA", debugOTA);
    }

    public void setShowEncodeFps(boolean show) {
        showEncodeFps = show;
        PrefManager.put("showEncodeFps", show);
    }

    public boolean disableCarDesktop() {
        return PrefManager.getBoolean("disableCarDesktop", false);
    }

    public void setDisableCarDesktop(boolean disable) {
        PrefManager.put("disableCarDesktop", disable);
    }

    /**
     * Maps KEY_SPEECH_ENGINE to a label: 1 is TXZ, 2001 is IFY_ADVANCED, and 2002 is IFY_PRO. Any
     * other value, including the -1 default, is IFY_FREE; for example, 2002 gives
     * "speechEngine：IFY_PRO, engine = 2002".
     */
    public static String getFormatVersionInfo(Context context) {
        String fss;
        int engine = SpUtil.getInt(context, "KEY_SPEECH_ENGINE", -1);
        if (engine == 1) {
            fss = String.format("speechEngine：TXZ, engine = %d", engine);
        } else if (engine == 2001) {
            fss = String.format("speechEngine：IFY_ADVANCED, engine = %d", engine);
        } else if (engine == 2002) {
            fss = String.format("speechEngine：IFY_PRO, engine = %d", engine);
        } else {
            fss = String.format("speechEngine：IFY_FREE, engine = %d", engine);
        }
        // The environment here comes from the build configuration bridge, not from the
        // environmentType preference that getEnvironmentType reads.
        EnvironmentType env = BuildConfigBridge.getImpl().getEnvironment().getType();

        // An empty or null build or link channel becomes an empty string instead of a bare
        // "Build:" or "Link:" label.
        String build = ChannelUtil.getBuildChannel(context);
        String link = ChannelUtil.getLinkChannel(context);
        if (BuildConfigBridge.getImpl().isSdk()) {
            String sdk = "";
            return String.format(sdk, env, TextUtils.isEmpty(build) ? "" : "Build:" + build, TextUtils.isEmpty(link) ? "" : "Link:" + link, fss);
        } else {
            // Only the non-SDK branch adds version name, version code, the lower-cased build hash
            // and the flavor to the values passed to String.format.
            String version = AppUtil.getAppVersionName();
            int code = AppUtil.getAppVersionCode();
            String sdk = String.format("",
                    version, code, env, BuildConfigBridge.getImpl().getBuildHash().toLowerCase(), "Flavor:" + BuildConfigBridge.getImpl().getBuildFlavor(),
                    TextUtils.isEmpty(build) ? "" : "Build:" + build, TextUtils.isEmpty(link) ? "" : "Link:" + link, fss);
            return sdk;
        }
    }

    /**
     * The enable switch and the limit value are kept under separate keys. setUseFpsLimit does not
     * change the stored limit.
     */
    public boolean isUseFpsLimit() {
        return PrefManager.getBoolean("key_fps_limit_enable", false);
    }

    public void setUseFpsLimit(boolean useFpsLimit) {
        PrefManager.put("key_fps_limit_enable", useFpsLimit);
    }

    public int getFpsLimit() {
        return PrefManager.getInt("key_fps_limit");
    }

    public boolean isShowDashboardOnPhone() {
        return PrefManager.getBoolean("key_dash_on_phone");
    }

    public void setShowDashboardOnPhone(boolean showDashboardOnPhone) {
        PrefManager.put("key_dash_on_phone", showDashboardOnPhone);
    }

    public void setFpsLimit(int fpsLimit) {
        PrefManager.put("key_fps_limit", fpsLimit);
    }

    /**
     * The check is only an upper bound, so levels 2 and 3 pass. With the non-debug default of 6,
     * both this and EnableVerboseLevel return false.
     */
    public boolean EnableDebugLevel() {
        return writeLogLevel <= 3;
    }

    public boolean EnableVerboseLevel() {
        return writeLogLevel <= 2;
    }

    public boolean getIsWechatOn() {
        return isWechatOn;
    }

    public String getVmLocalRomPath() {
        return vmLocalRomPath;
    }

    public int getWriteLogLevel() {
        return writeLogLevel;
    }

    /**
     * Values 2 to 6 match the android.util.Log priority constants VERBOSE through ERROR. Any other
     * stored level, for example 7, yields "NONE".
     */
    public String getWriteLogLevelStr() {
        switch (writeLogLevel) {
            case 2:
                return "Log.VERBOSE";
            case 3:
                return "Log.DEBUG";
            case 4:
                return "Log.INFO";
            case 5:
                return "Log.WARN";
            case 6:
                return "Log.ERROR";
            default:
                return "NONE";
        }
    }

    public boolean ignoreDeviceLevel() {
        return ignoreDeviceLevel;
    }

    public boolean ignoreTwinspaceSwitch() {
        return ignoreTwinspaceSwitch;
    }

    public boolean isAllowPhoneIntoPxsj() {
        return isAllowPhoneIntoPxsj;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isDebugOTA() {
        return isDebugOTA;
    }

    public boolean isEmulateNavigation() {
        return isEmulateNavigation;
    }

    public boolean isEnableMVW() {
        return enableMVW;
    }

    public boolean isEnableMdnsLog() {
        return isWriteMDNSLog;
    }

    public boolean isEnableSaveH264ToFile() {
        return enableSaveH264ToFile;
    }

    public boolean isEnableTestDelay() {
        return enableTestDelay;
    }

    public boolean isPrintPxsjLogFPS() {
        return isPrintPxsjLogFPS;
    }

    public boolean isShowHudIcon() {
        return isShowHudIcon;
    }

    public boolean isShowRedRectWhenEnableLandscape() {
        return mShowRedRectWhenEnableLandscape;
    }

    public boolean isWriteAoaLog() {
        return isWriteAoaLog;
    }

    public boolean isWriteBleLog() {
        return isWriteBleLog;
    }

    public boolean isWriteIMLog() {
        return isWriteIMLog;
    }

    /**
     * True only for exactly 2. At level 3 this returns false even though EnableDebugLevel returns
     * true.
     */
    public boolean isWriteLog() {
        return writeLogLevel == 2;
    }

    public boolean isWriteMcuLog() {
        return isWriteMcuLog;
    }

    public boolean isWritePxsjAudio2File() {
        return isWritePxsjAudio2File;
    }

    public boolean isWritePxsjInstallLog() {
        return isWritePxsjInstallLog;
    }

    public boolean isWritePxsjLog() {
        return isWritePxsjLog;
    }

    public boolean isWritePxsjStartLog() {
        return isWritePxsjStartLog;
    }

    public boolean isWritePxsjUnInstallLog() {
        return isWritePxsjUnInstallLog;
    }

    public boolean isWriteVoice2File() {
        return isWriteVoice2File;
    }

    /**
     * These setters and the ones below up to setShowRedRectWhenEnableLandscape change only the
     * in-memory field; the value resets when a new process builds the singleton.
     */
    public void setEmulateNavigation(boolean emulateNavigation) {
        isEmulateNavigation = emulateNavigation;
    }

    public void setEnableMVW(boolean enableMVW) {
        this.enableMVW = enableMVW;
    }

    public void setEnableSaveH264ToFile(boolean enableSaveH264ToFile) {
        this.enableSaveH264ToFile = enableSaveH264ToFile;
    }

    public void setEnableTestDelay(boolean enableTestDelay) {
        this.enableTestDelay = enableTestDelay;
    }

    public void setIsWechatOn(boolean wechatOn) {
        isWechatOn = wechatOn;
    }

    public void setShowHudIcon(boolean showHudIcon) {
        isShowHudIcon = showHudIcon;
    }

    public void setShowRedRectWhenEnableLandscape(boolean showRedRectWhenEnableLandscape) {
        mShowRedRectWhenEnableLandscape = showRedRectWhenEnableLandscape;
    }

    /**
     * Backed by the field that the constructor loads and setShowEncodeFps persists, so it survives
     * restarts.
     */
    public boolean showEncodeFps() {
        return showEncodeFps;
    }

    public boolean supportVmMultiple() {
        return supportVmMultiple;
    }
}
