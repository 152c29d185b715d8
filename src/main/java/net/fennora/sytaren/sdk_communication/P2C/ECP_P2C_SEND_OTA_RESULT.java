/*
 * Reports an OTA result from the phone under command 0x020290 as JSON. The JSON holds a code, a
 * cnt/data pair for the local update list and, when one was set, a remote object with its own
 * cnt/data pair. The code starts as SUCCESS in the constructor and can be changed with setCode.
 * The lists come from setDataList and setRemoteDataList and are held by reference until preRequest
 * turns each entry into JSON with convertJson.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import java.util.List;

import net.fennora.sytaren.sdk_communication.OtaUpdateData;
import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_SEND_OTA_RESULT extends SendCmdProcessor {
    public static final int ECP_P2C_SEND_OTA_RESULT_DEFAULT = 0;
    public static final int ECP_P2C_SEND_OTA_RESULT_SUCCESS = 1;
    public static final int ECP_P2C_SEND_OTA_RESULT_NETWORK_UNAVAILABLE = -3;
    public static final int ECP_P2C_SEND_OTA_RESULT_AUTH_CANCEL = -5;

    private int code;
    private List<OtaUpdateData> dataList;
    private List<OtaUpdateData> remoteDataList;

    public ECP_P2C_SEND_OTA_RESULT(Context context) {
        super(context);
        code = ECP_P2C_SEND_OTA_RESULT_SUCCESS;
    }

    @Override
    public int getCMD() {
        return 0x020290;
    }

    @Override
    protected int preRequest() throws Exception {
        JSONObject reqResultJsonObject = new JSONObject();
        try {
            reqResultJsonObject.put("code", code);
            // A null list and an empty list give the same output, cnt 0 and an empty data array,
            // so both keys are present either way.
            if (dataList != null && dataList.size() != 0) {
                // cnt is the list size, not the array size. Entries whose convertJson returns null
                // are left out of data but still counted, so 3 entries with one null give cnt 3
                // and 2 array items.
                reqResultJsonObject.put("cnt", dataList.size());
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject;
                for (int i = 0; i < dataList.size(); ++i) {
                    jsonObject = dataList.get(i).convertJson();
                    if (jsonObject != null) {
                        jsonArray.put(jsonObject);
                    }
                }
                reqResultJsonObject.put("data", jsonArray);
            } else {
                reqResultJsonObject.put("cnt", 0);
                JSONArray jsonArray = new JSONArray();
                reqResultJsonObject.put("data", jsonArray);
            }
            // The remote key appears only when a remote list was set. An empty remote list still
            // gives remote with cnt 0 and an empty data array.
            if (remoteDataList != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cnt", remoteDataList.size());
                JSONArray jsonArray = new JSONArray();
                JSONObject jo;
                for (int i = 0; i < remoteDataList.size(); ++i) {
                    jo = remoteDataList.get(i).convertJson();
                    if (jo != null) {
                        jsonArray.put(jo);
                    }
                }
                jsonObject.put("data", jsonArray);
                reqResultJsonObject.put("remote", jsonObject);
            }
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        // The indented toString(2) is used only for the log. Its JSONException is outside the try
        // block and propagates out of preRequest, while the body that is sent uses the compact
        // toString().
        L.d(TAG, "ECP_P2C_SEND_OTA_RESULT send pxc: " + reqResultJsonObject.toString(2));
        mCmdBaseReq.setByteData(reqResultJsonObject.toString().getBytes());
        return 0;
    }

    public void setCode(int code) {
        this.code = code;
    }
    
    public void setDataList(List<OtaUpdateData> dataList) {
        this.dataList = dataList;
    }
    
    public void setRemoteDataList(List<OtaUpdateData> remoteDataList) {
        this.remoteDataList = remoteDataList;
    }
}
