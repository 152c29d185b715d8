/*
 * Parses client info sent as a UTF-8 JSON payload, reading project_type (converted to
 * MIProjectType) and protocol_ver. It then passes itself to onReceiveMCUClientInfo so the listener
 * can read both through the getters. JSON or conversion failures are logged, stored in
 * mProcessException and returned as a negative code. The callback is not notified in those cases.
 */
package net.fennora.sytaren.sdk_communication.M2P;

import java.nio.charset.StandardCharsets;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class MI_M2P_CLIENT_INFO extends ReceiveCmdProcessor {
    private MIProjectType project_type = MIProjectType.UNKNOWN;
    private int           protocol_ver;
    private String        jsonData;

    public MI_M2P_CLIENT_INFO(IPxcCallback pxCallback) {
        super(pxCallback);
    }

    @Override
    protected int process() {
        if (mCmdBaseReqWithData.getByteData() != null && mCmdBaseReqWithData.getByteDataLength() > 0) {
            int length = mCmdBaseReqWithData.getByteDataLength();
            byte[] dst = mCmdBaseReqWithData.getByteData();
            jsonData = new String(dst, 0, length, StandardCharsets.UTF_8);
        }
        // jsonData keeps the previous payload when the current one is null or empty, so such a
        // request re-parses the last JSON and notifies again.
        if (jsonData != null && jsonData.length() > 0) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonData);
            } catch (JSONException e) {
                L.e(TAG, e);
                mProcessException = e;
                return -2147483647;
            }
            try {
                // A missing key gives 0 from optInt. An IllegalArgumentException from convert
                // fails the whole message and leaves both project_type and protocol_ver unchanged.
                this.project_type = MIProjectType.convert(jsonObject.optInt("project_type"));
            } catch (IllegalArgumentException e) {
                L.e(TAG, e);
                mProcessException = e;
                return -2147483647;
            }
            this.protocol_ver = jsonObject.optInt("protocol_ver");
            mPxcCallback.onReceiveMCUClientInfo(this);
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(" ");
        builder.append(jsonData);
        return builder.toString();
    }

    @Override
    public int getCMD() {
        return 17170448;
    }

    public MIProjectType getProjectType() {
        return project_type;
    }

    public int getProtocolVer() {
        return protocol_ver;
    }
}
