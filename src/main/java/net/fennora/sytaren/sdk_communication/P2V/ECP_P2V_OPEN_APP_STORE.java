/*
 * Sends a package name under command 0x0104001A: setPackageName stores it, and preRequest copies
 * its bytes into the request data of mCmdBaseReq and returns 0.
 */
package net.fennora.sytaren.sdk_communication.P2V;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

public class ECP_P2V_OPEN_APP_STORE extends SendCmdProcessor {

    public static final String TAG = ECP_P2V_OPEN_APP_STORE.class.getSimpleName();

    public static final int CMD = 0x0104001A;

    public ECP_P2V_OPEN_APP_STORE(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        // With no package name set, this returns 0 without writing any request data.
        if (packageName == null) {
            return 0;
        }
        L.d(TAG, packageName);
        mCmdBaseReq.setByteData(packageName.getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    private String packageName;

    public void setPackageName(String packageName) { //包名
        this.packageName = packageName;
    }
}
