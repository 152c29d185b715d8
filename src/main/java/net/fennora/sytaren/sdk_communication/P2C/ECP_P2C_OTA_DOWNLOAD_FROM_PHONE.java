/*
 * Packs a list of OtaUpdateData entries into JSON for command 131936, with a "cnt" count and a
 * "data" array. setDataList keeps the caller's list by reference. preRequest converts each entry
 * through convertJson only when it builds the body.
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

public class ECP_P2C_OTA_DOWNLOAD_FROM_PHONE extends SendCmdProcessor {
    private List<OtaUpdateData> dataList;

    public ECP_P2C_OTA_DOWNLOAD_FROM_PHONE(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() throws Exception {
        JSONObject object = new JSONObject();
        try {
            // A null or empty list still produces {"cnt":0,"data":[]}, so both keys are always
            // present.
            if (dataList == null || dataList.size() == 0) {
                object.put("cnt", 0);
                object.put("data", new JSONArray());
            } else {
                // cnt is the list size, not the array length. An entry whose convertJson returns
                // null is skipped but still counted: for example, 3 entries with one null give cnt
                // 3 and 2 array items.
                object.put("cnt", dataList.size());
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < dataList.size(); i++) {
                    JSONObject json = dataList.get(i).convertJson();
                    if (json != null)
                        jsonArray.put(json);
                }
                object.put("data", jsonArray);
            }
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        // toString(2) pretty-prints with a two-space indent. It sits outside the try, so a
        // JSONException it throws leaves through preRequest's throws clause instead of being
        // logged.
        L.d(TAG, "ECP_P2C_OTA_DOWNLOAD_FROM_PHONE send pxc: " + object.toString(2));
        mCmdBaseReq.setByteData(object.toString().getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    private final static int CMD = 131936;

    public void setDataList(List<OtaUpdateData> dataList) {
        this.dataList = dataList;
    }

}
