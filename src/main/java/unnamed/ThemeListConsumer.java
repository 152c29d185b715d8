/*
 * Reads a theme-list response, splits its data object into an is_show flag and a list of
 * DeviceTheme, and hands both to the callback as one Pair.
 */
package unnamed;

import android.util.Pair;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.entity.mall.DeviceTheme;

import java.util.List;

public class ThemeListConsumer extends BaseConsumer<JsonObject> {
    public SingleCallback<Pair<Boolean, List<DeviceTheme>>> callback;

    public ThemeListConsumer(SingleCallback<Pair<Boolean, List<DeviceTheme>>> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        JsonObject data = jsonObject.getAsJsonObject("data");
        // Only an is_show of exactly 1 counts as shown; 0, 2 or any other value gives false.
        int is_show = data.get("is_show").getAsInt();
        boolean isShow = is_show == 1;

        JsonArray list = data.getAsJsonArray("list");
        LogWrapper.e("ThemeListConsumer", "json--->>> "+data);
        // The TypeToken carries the generic list type, so Gson builds DeviceTheme elements rather
        // than plain maps.
        List<DeviceTheme> themeList = new Gson().fromJson(list, new TypeToken<List<DeviceTheme>>() {
        }.getType());
        // With no callback set, the parsed result is simply dropped.
        if (callback != null) {
            callback.onResult(new Pair<>(isShow, themeList));
        }
    }

}
