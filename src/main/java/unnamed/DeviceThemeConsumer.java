/*
 * Turns a JSON response into a DeviceTheme: the "data" object is logged, parsed with Gson and
 * handed to the callback.
 */
package unnamed;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.entity.mall.DeviceTheme;

public class DeviceThemeConsumer extends BaseConsumer<JsonObject> {

    public SingleCallback<DeviceTheme> callback;

    public DeviceThemeConsumer(SingleCallback<DeviceTheme> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject result) {
        JsonObject data = result.getAsJsonObject("data");
        LogWrapper.e("ThemeDetailConsumer", "json::" + data.toString());
        // A new Gson instance is created for every response.
        DeviceTheme theme = new Gson().fromJson(data, new TypeToken<DeviceTheme>() {
        }.getType());
        // With no callback the theme is still parsed and logged, then dropped.
        if (callback != null) {
            callback.onResult(theme);
        }
    }
}
