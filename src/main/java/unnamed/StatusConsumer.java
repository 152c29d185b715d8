/*
 * Turns a JSON reply into a yes/no result for a callback.
 */
package unnamed;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.JsonObject;

/**
 * @Decription :确认回复状态
 */
@Deprecated
public class StatusConsumer extends BaseConsumer<JsonObject> {
    public SingleCallback<Boolean> callback;

    public StatusConsumer(SingleCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        // The reply must carry status_code as a number. Only 200 reports true, and a null callback
        // drops the result.
        int code = jsonObject.get("status_code").getAsInt();
        if (callback != null)
            callback.onResult(code == 200);
    }
}
