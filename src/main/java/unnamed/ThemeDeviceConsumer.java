/*
 * Extracts the "data" array from a JSON response, logs it, converts it with Gson into a list of
 * ThemeDevice, and passes the list to the callback if one was given.
 */
package unnamed;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ThemeDeviceConsumer extends BaseConsumer<JsonObject> {
    public ResultCallback<ThemeDevice> callback;

    public ThemeDeviceConsumer(ResultCallback<ThemeDevice> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject result) {
        JsonArray array = result.getAsJsonArray("data");

        LogWrapper.e("ThemeDeviceConsumer", "json--->>> " + array.toString());
        // The anonymous TypeToken subclass keeps the generic List<ThemeDevice> type, which Gson
        // needs in order to build typed elements instead of raw maps.
        Type type = new TypeToken<List<ThemeDevice>>(){}.getType();
        List<ThemeDevice> devices = new Gson().fromJson(array, type);
        if (callback != null) {
            callback.onResult(devices);
        }
    }
}
