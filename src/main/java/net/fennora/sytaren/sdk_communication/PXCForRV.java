/*
 * Holds the state of one RV control app session on top of the shared pair base: mirror size,
 * mirroring flag, version, control type and a start-image-cover flag. The constructor registers
 * five incoming-command handlers, and each receives the same callback the pair reports to.
 * setMirrorState turns on/off changes into callback events, and release clears mirroring after the
 * base release. dump adds connection state and the head of an on-device config file.
 */
package net.fennora.sytaren.sdk_communication;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.fennora.sytaren.sdk_communication.R2A.ECP_R2A_AUTH_HUID;
import net.fennora.sytaren.sdk_communication.R2A.ECP_R2A_MIRROR_START;
import net.fennora.sytaren.sdk_communication.R2A.ECP_R2A_MIRROR_STOP;
import net.fennora.sytaren.sdk_communication.R2A.ECP_R2A_RVINFO;
import net.fennora.sytaren.sdk_communication.R2A.ECP_R2A_SCREEN_TOUCH;

/*
 *	RV Control APP
 */
public class PXCForRV extends PXCBasePair {

    public static final String TAG = PXCForRV.class.getSimpleName();

    @Override
    public String toString() {
        return TAG;
    }

    private int mMirrorWidth;
    private int mMirrorHeight;
    private boolean mMirroring;
    private int mRV_Version;
    /**
     * Stays -1 until setControlType is called; getControlType returns it unchanged.
     */
    private int mRV_ControlType = -1;

    private boolean mStartImageCover;

    public PXCForRV(Context context, IPxcCallback callback) {
        super(context, TAG, callback);
        registerReceiveCommand(new ECP_R2A_AUTH_HUID(callback));
        registerReceiveCommand(new ECP_R2A_MIRROR_START(callback));
        registerReceiveCommand(new ECP_R2A_MIRROR_STOP(callback));
        registerReceiveCommand(new ECP_R2A_RVINFO(callback));
        registerReceiveCommand(new ECP_R2A_SCREEN_TOUCH(callback));
    }

    public boolean isMirroring() {
        // Reads false once the pair is no longer connected, even if the flag was left true.
        return mMirroring && isConnecting();
    }

    @Override
    public void release() {
        super.release();
        // Runs after the base release; it fires onRVSetMirrorStateOff only if mirroring was on.
        setMirrorState(false);
    }

    public void setMirrorState(boolean mirrorState) {
        // With true, onRVSetMirrorStateOn is sent with the stored size on every call, even when
        // already on. With false, the off event is sent only for a true-to-false change; for
        // example, false then false sends nothing.
        boolean isMirroringClose = mMirroring && !mirrorState;
        if (mirrorState) {
            mMirroring = mirrorState;
            mPxcCallback.onRVSetMirrorStateOn(mMirrorWidth, mMirrorHeight);
        } else if (isMirroringClose) {
            mPxcCallback.onRVSetMirrorStateOff();
        }
        mMirroring = mirrorState;
    }

    @Override
    public String dump() {
        File fRVConfig = new File("/data/local/tmp/rv.cfg");
        StringBuilder sbBuilder = new StringBuilder("RV:").append(super.dump())
                .append("\nMirroring:").append(isMirroring()).append("\n");
        if (!fRVConfig.exists()) {
            // The second path is tried only when the first file is absent.
            fRVConfig = new File("/data/local/tmp/rv_new/rv.cfg");
        }

        if (!fRVConfig.exists()) {
            sbBuilder.append("RV4X not install!\n");
        } else {
            try {
                BufferedReader br = new BufferedReader(new FileReader(fRVConfig));
                try {
                    String line;
                    while ((line = br.readLine()) != null) {
                        sbBuilder.append(line).append('\n');
                        // Lines are copied up to and including the first one containing
                        // RV_VERSION, or the whole file if none does.
                        if (line.contains("RV_VERSION")) break;
                    }
                } finally {
                    br.close();
                }
            } catch (IOException e) {
            }
        }

        return sbBuilder.toString();
    }

    @Override
    public void onConnect() {
        super.onConnect();
        mPxcCallback.onPxcForRvConnectChanged(true);
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
        mPxcCallback.onPxcForRvConnectChanged(false);
    }

    public int getControlType() {
        return mRV_ControlType;
    }

    public int getMirrorHeight() {
        return mMirrorHeight;
    }

    public int getMirrorWidth() {
        return mMirrorWidth;
    }

    public int getVersion() {
        return mRV_Version;
    }

    public boolean isStartImageCover() {
        return mStartImageCover;
    }

    public void setControlType(int controlType) {
        mRV_ControlType = controlType;
    }

    /**
     * Package-private; setMirrorState(true) reports the size stored here, so it must be set first.
     */
    void setMirrorSize(int width, int height) {
        mMirrorWidth = width;
        mMirrorHeight = height;
    }

    public void setVersion(int version) {
        mRV_Version = version;
    }
}
