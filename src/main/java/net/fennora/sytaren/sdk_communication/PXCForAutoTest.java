package net.fennora.sytaren.sdk_communication;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CHECK_CAR_UUID;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CHECK_SN;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_DOWNLOAD_CAR_UUID_LICENSE;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_REGISTER_CAR_UUID;
import net.fennora.sytaren.sdk_communication.R2A.ECP_R2A_SCREEN_TOUCH;
import net.fennora.sytaren.utils.L;

public class PXCForAutoTest extends PXCBasePair {

    public static final String TAG = "PXCForAutoTest";
    private boolean enableBtCallTest, mEnableSaeLicenseTest;

    public PXCForAutoTest(Context context, IPxcCallback pxcCallback, ICarActivateCallBack activateCallBack) {
        super(context, TAG, pxcCallback);
        registerReceiveCommand(new ECP_R2A_SCREEN_TOUCH(pxcCallback));
        registerReceiveCommand(new ECP_C2P_CHECK_CAR_UUID(pxcCallback, activateCallBack));
        registerReceiveCommand(new ECP_C2P_DOWNLOAD_CAR_UUID_LICENSE(pxcCallback, activateCallBack));
        registerReceiveCommand(new ECP_C2P_REGISTER_CAR_UUID(pxcCallback, activateCallBack));
        registerReceiveCommand(new ECP_C2P_CHECK_SN(pxcCallback, activateCallBack));
    }

    @Override
    public void release(){
        super.release();
    }

    @Override
    public void onConnect(){
        super.onConnect();
        // Runs after the base class has run the connect callbacks.
        L.enableLogcat(true);
    }

    @Override
    public void onDisconnect(){
        super.onDisconnect();
        L.enableLogcat(false);
    }

    @Override
    public boolean isSameClientAddress(AbstractSocket ser){
        return "127.0.0.1".equalsIgnoreCase(ser.getHostAddress());
    }

    /**
     * The Boolean argument is unboxed into a boolean field, so passing null throws a
     * NullPointerException.
     */
    public void setEnableBtCallTest(Boolean enable){
        enableBtCallTest = enable;
    }

    public Boolean getEnableBtCallTest(){
        return enableBtCallTest;
    }


    public void setEnableSaeLicenseTest(boolean enable){
        mEnableSaeLicenseTest = enable;
    }

    public boolean isEnableSaeLicenseTest(){
        return mEnableSaeLicenseTest;
    }

    @Override
    public String toString() {
        return TAG;
    }
}
