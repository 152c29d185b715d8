/*
 * Sets up the device SDK once and gives typed read access to its instance data. The first call to
 * getMcuManager builds the single object, whose constructor sets SDK logging, initializes the SDK
 * with this object as its callback and starts the MI service. The getters pass an EPMInstDataEnum
 * key to static EPMInstDataSet methods, and the SDK callbacks only write to the log.
 */
package net.fennora.sytaren.ecmcu;

import com.fennora.epsdk.EPMInstDataEnum;
import com.fennora.epsdk.EPMInstDataSet;
import com.fennora.epsdk.EPSDK;
import com.fennora.epsdk.EPTypes;
import com.fennora.epsdk.IEPCallBack;

import net.fennora.sytaren.utils.L;

public class EcMcuManager implements IEPCallBack {
    private static final String TAG = "EcMcuManager";
    private static EcMcuManager mcuManager;

    /**
     * Creates the instance on the first call and hands back that same object on later calls, so
     * the SDK setup in the constructor is not repeated.
     */
    public static EcMcuManager getMcuManager(){
        if (mcuManager == null) {
            mcuManager = new EcMcuManager();
        }
        return mcuManager;
    }

    private EcMcuManager(){
        EPTypes.EPSDKConfig config = new EPTypes.EPSDKConfig(
                2);
        EPSDK.getInstance().setLogInfo(EPTypes.EPLogLevel.EP_LOG_LEVEL_DEBUG, 1, false);
        // Passing this registers the overrides below as the receivers of SDK events.
        EPSDK.getInstance().initialize(config, this);
        EPSDK.getInstance().startMIService();
    }
    /**
     * The getters use no field of this object; going through getMcuManager makes sure the SDK has
     * been initialized before any value is read.
     */
    public int getInt(EPMInstDataEnum epmide){
        return EPMInstDataSet.getInt(epmide);
    }

    public String getString(EPMInstDataEnum epmide){
        return EPMInstDataSet.getString(epmide);
    }

    public long getLong(EPMInstDataEnum epmide){
        return EPMInstDataSet.getLong(epmide);
    }

    public double getDouble(EPMInstDataEnum epmide){
        return EPMInstDataSet.getDouble(epmide);
    }


    @Override
    public void onLogPrint(int logLevel, String logMsg) {
        L.d(TAG, logLevel + " - " + logMsg);
    }

    @Override
    public void onPXCConnectStatus(int ret, EPTypes.EPClientInfo sInfo) {
        L.d(TAG, "onPXCConnectStatus: " + sInfo);
    }

    @Override
    public void onBtnCode(EPTypes.EPBtnCode epBtnCode, EPTypes.EPBtnEventType epBtnEventType) {
        L.d(TAG, "onBtnCode: epBtnCode=" + epBtnCode);
    }

    @Override
    public void onAudioRecordData(byte[] bytes) {
        L.d(TAG, "onAudioRecordData: ");
    }
}
