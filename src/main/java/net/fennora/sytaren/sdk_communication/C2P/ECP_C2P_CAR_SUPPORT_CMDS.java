/*
 * Handles command 0x10470 by decoding a UTF-8 JSON payload and passing the parsed object unchanged
 * to onReceiveCarSupportCmds. CMDS_DATA is a mutable holder for one supported command entry, with
 * a function id, a registered command string, a response mode, a pause-music flag and a threshold
 * level. A null or empty payload returns 0 without calling back. Bad JSON is logged, kept as the
 * process exception and returns -2147483647.
 */
package net.fennora.sytaren.sdk_communication.C2P;

import java.nio.charset.StandardCharsets;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_C2P_CAR_SUPPORT_CMDS extends ReceiveCmdProcessor {

    public static final String TAG = ECP_C2P_CAR_SUPPORT_CMDS.class.getSimpleName();
    public static final int CMD = 0x10470;
    /**
     * Values for CMDS_DATA.response; isResponseByApp compares against 0 only, so any value other
     * than RESPONSE_BY_APP counts as not answered by the app.
     */
    public static final int RESPONSE_BY_APP = 0;
    public static final int RESPONSE_BY_CAR = 1;
    public static final int ECP_C2P_CAR_CMD_TYPE_EFFECTIVE_GLOBAL = 0;
    public static final int ECP_C2P_CAR_CMD_TYPE_EFFECTIVE_PAGE_NO_WAKEUP = 1;
    public static final int ECP_C2P_CAR_CMD_TYPE_EFFECTIVE_GLOBAL_NO_WAKEUP = 2;

    public ECP_C2P_CAR_SUPPORT_CMDS(IPxcCallback recv) {
        super(recv);
    }

    @Override
    protected int process() {
        String data = "";
        if (mCmdBaseReqWithData.getByteData() != null && mCmdBaseReqWithData.getByteDataLength() > 0) {
            data = new String(mCmdBaseReqWithData.getByteData(), 0, mCmdBaseReqWithData.getByteDataLength(), StandardCharsets.UTF_8);
        }
        L.d_tolong(TAG, "receive:" + data);
        if (data.length() > 0) {
            try {
                JSONObject root = new JSONObject(data);
                // No field is read here; the raw object goes to the callback.
                mPxcCallback.onReceiveCarSupportCmds(root);
            } catch (JSONException e) {
                L.e(TAG, e);
                mProcessException = e;
                return -2147483647;
            }
        }
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public static class CMDS_DATA {
        /**
         * A new entry keeps a threshold of 1000 until setThresholdLevel is called.
         */
        public static final int DEFAULT_THRESHOLD_LEVEL = 1000;
        /**
         * The response mode defaults to app-handled until setResponse changes it.
         */
        private int response = RESPONSE_BY_APP;
        private String FunId;
        private String RegCmd;
        private boolean PauseMusic;
        private int thresholdLevel = DEFAULT_THRESHOLD_LEVEL;

        public int getThresholdLevel() {
            return thresholdLevel;
        }

        public void setThresholdLevel(int thresholdLevel) {
            this.thresholdLevel = thresholdLevel;
        }

        public String getFunId() {
            return FunId;
        }

        public void setPauseMusic(boolean pauseMusic) {
            PauseMusic = pauseMusic;
        }

        public boolean getPauseMusic() {
            return PauseMusic;
        }

        public String getRegCmd() {
            return RegCmd;
        }

        public void setFunId(String funId) {
            FunId = funId;
        }

        public void setRegCmd(String regCmd) {
            RegCmd = regCmd;
        }

        public void setResponse(int response) {
            this.response = response;
        }

        /**
         * For example, setResponse(RESPONSE_BY_CAR) makes this return false.
         */
        public boolean isResponseByApp() {
            return response == RESPONSE_BY_APP;
        }

        @Override public String toString() {
            return "CMDS_DATA{"
                    + "FunId='" + FunId + '\''
                    + ", RegCmd='" + RegCmd + '\''
                    + ", response=" + response
                    + ", PauseMusic=" + PauseMusic
                    + ", thresholdLevel=" + thresholdLevel
                    + '}';
        }
    }

}
