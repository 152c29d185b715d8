/*
 * Sends a storage notice as JSON for command 132192. The notice type is fixed at construction, and
 * two size figures are set through setters. preRequest writes all three as ints into the request
 * body. Both sizes stay 0 unless their setters ran before the body is built. toString lists the
 * same three fields so the request can be logged in readable form.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_NOTIFY_PARALLEL_WORLD_CACHE extends SendCmdProcessor{
    public static final int ECP_SPACE_NOTICE_DEFAULT = 0;
    public static final int ECP_SPACE_NOTICE_PARALLEL_WORLD_APP_CACHE_TOO_LARGE = 1;
    public static final int ECP_SPACE_NOTICE_PHONE_STORAGE_NO_ENOUGH = 2;

    private int parallelWorldUsedCache;
    private int phoneLeftSpace;
    /**
     * Final and set once in the constructor. It is meant to hold one of the ECP_SPACE_NOTICE_*
     * values 0 to 2, but any int is written unchanged as "noticeType".
     */
    private final int noticeType;

    /**
     * @param noticeType 参考{@link ECP_P2C_NOTIFY_PARALLEL_WORLD_CACHE#ECP_SPACE_NOTICE_DEFAULT ECP_SPACE_NOTICE_*}
     */
    public ECP_P2C_NOTIFY_PARALLEL_WORLD_CACHE(Context context, int noticeType) {
        super(context);
        this.noticeType = noticeType;
    }

    @Override
    protected int preRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put("noticeType", noticeType);
            object.put("parallelWorldUsedCache", parallelWorldUsedCache);
            // Both sizes are plain ints, so each can carry at most 2147483647 in whatever unit the
            // caller uses.
            object.put("phoneLeftSpace", phoneLeftSpace);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        mCmdBaseReq.setByteData(object.toString().getBytes());
        return 0;
    }

    @Override
    public String toString() {
        return "ECP_P2C_NOTIFY_PARALLEL_WORLD_CACHE{" +
                "noticeType=" + noticeType +
                ", parallelWorldUsedCache=" + parallelWorldUsedCache +
                ", phoneLeftSpace=" + phoneLeftSpace +
                '}';
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    /**
     * Declared after getCMD reads it. That is legal, because a static field is resolved when the
     * method runs, not in textual order.
     */
    private static final int CMD = 132192;

    public void setParallelWorldUsedCache(int parallelWorldUsedCache) {
        this.parallelWorldUsedCache = parallelWorldUsedCache;
    }

    public void setPhoneLeftSpace(int phoneLeftSpace) {
        this.phoneLeftSpace = phoneLeftSpace;
    }
}
