/*
 * Turns a JSON response into an UpgradeTask for a SingleCallback. Status 64014 yields a new
 * UpgradeTask marked unsuccessful, without reading data. Every other status, non-200 ones
 * included, is logged and parsed from the data object with Gson. Nothing is delivered when the
 * callback is null.
 */
package unnamed;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.entity.mall.UpgradeTask;

public class UpgradeTaskConsumer extends BaseConsumer<JsonObject> {

    public SingleCallback<UpgradeTask> callback;

    public UpgradeTaskConsumer(SingleCallback<UpgradeTask> cb) {
        this.callback = cb;
    }

    @Override
    public void acceptNext(JsonObject json) {
        UpgradeTask task;
        int statusCode = json.get("status_code").getAsInt();
        // Only this status skips parsing; e.g. 200 and 500 both go on to read data.
        if (statusCode == 64014) {
            task = new UpgradeTask();
            task.setSuccess(false);
        } else {
            JsonObject data = json.getAsJsonObject("data");
            LogWrapper.e("ThemeDetailConsumer", "json::" + data.toString());
            task = new Gson().fromJson(data, new TypeToken<UpgradeTask>() {
            }.getType());
        }
        if (callback != null) {
            callback.onResult(task);
        }
    }
}
