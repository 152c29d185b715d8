/*
 * PortController for the DVR link on port 18888. It supplies the reader, receiver and writer
 * threads and turns incoming JSON instructions into DvrHelper calls or EventBus events. Building
 * it also sets the FileAssistant cache and local storage paths.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrInstruction;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;

import org.greenrobot.eventbus.EventBus;

/**
 * description：DVR
 */
public class DvrPortController extends PortController<RequestTask, DvrWriterThread, DvrReaderThread> {


    public DvrPortController(WifiController wifiController, SqMobileInterface sqMobileInterface, StatusListener listener) {
        // initCachePaths runs after the base constructor, so the FileAssistant paths are set
        // whenever the controller exists.
        super(18888, wifiController, sqMobileInterface, listener);
        initCachePaths();
    }

    @Override
    public DvrReaderThread createPageController() {
        return new DvrReaderThread(session, config);
    }

    @Override
    public RequestTask createReceiver() {
        // Reads pageController and sender, so those fields must already be filled by
        // createPageController and createSender when this is called.
        return new RequestTask(portId, pageController, sender, listener);
    }

    @Override
    public DvrWriterThread createSender() {
        return new DvrWriterThread(this);
    }

    @Override
    public void onStatusText(String text) {
        LogWrapper.e("指令数据："+text);
        // A new Gson parses the whole text on each call. Text that Gson cannot parse throws
        // JsonSyntaxException out of this method.
        DvrInstruction dvrInstruction = new Gson().fromJson(text, DvrInstruction.class);
        // act -1 opens the home page with the device details and settings. Values 1 to 7 map to
        // one DvrHelper request each, and 8 posts a WifiResultEvent. Values 9 and 10 pass the raw
        // JSON on, and any other value is ignored.
        switch (dvrInstruction.getAct()) {
            case -1:
                DvrHelper.getInstance().openHomePage(dvrInstruction.getMac(), dvrInstruction.getTuc(),
                        dvrInstruction.getStartType(), dvrInstruction.isLockSupport(),dvrInstruction.getDefaultTab());
                break;
            case 1:
                DvrHelper.getInstance().requestStatus();
                break;
            case 2:
                DvrHelper.getInstance().requestStop();
                break;
            case 3:
                DvrHelper.getInstance().requestInfo();
                break;
            case 4:
                DvrHelper.getInstance().requestMode(dvrInstruction.getStatus());
                break;
            case 5:
                DvrHelper.getInstance().requestVideoCount(dvrInstruction.getStatus());
                break;
            case 6:
                DvrHelper.getInstance().requestFormat(dvrInstruction.getCirculatePeriod());
                break;
            case 7:
                DvrHelper.getInstance().requestVersion();
                break;
            case 8:
                EventBus.getDefault().post(new WifiResultEvent(dvrInstruction.getResult(),dvrInstruction.getWifiName()
                        ,dvrInstruction.getWifiPassword()));
                break;
            case 9:
                // The raw instruction text, not the parsed object, is handed over.
                DvrHelper.getInstance().openDownloadPage(text);
                break;
            case 10:
                DvrHelper.getInstance().openShortcutDownload(text);
                break;
            default:
                break;
        }
    }

    /**
     * 缓存路径初始化
     */
    public final void initCachePaths() {
        // getExternalFilesDir returns null when shared storage is unavailable, and the following
        // getAbsolutePath calls would then throw.
        Context context = WifiNetworkManager.getAppContext();
        FileAssistant assistant = FileAssistant.INSTANCE;

        //缓存路径
        assistant.setCachePath(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath());
        assistant.setCacheImagePath(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        // Below Android 10 the local path is the absolute public DCIM directory. From Android 10
        // on it is only the relative directory name Environment.DIRECTORY_DCIM, not a filesystem
        // path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //本地路径
            assistant.setLocalPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        } else {
            assistant.setLocalPath(Environment.DIRECTORY_DCIM);
        }

        LogWrapper.e("DvrPortController","cache path::"+assistant.getCachePath());
        LogWrapper.e("DvrPortController","cache image path::"+assistant.getCacheImagePath());
        LogWrapper.e("DvrPortController","local path::"+assistant.getLocalPath());
    }

}
