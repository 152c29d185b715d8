/*
 * Turns a JSON response into a CarInfo. acceptNext parses the "data" member with Gson and passes
 * the result to the stored callback, or passes null when parsing yields nothing or the province is
 * empty.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.bean.CarInfo;

public class CarInfoConsumer extends BaseConsumer<JsonObject> {

    public SingleCallback<CarInfo> callback;

    public CarInfoConsumer(SingleCallback<CarInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        JsonElement data = jsonObject.get("data");
        CarInfo carInfo = new Gson().fromJson(data, new TypeToken<CarInfo>() {}.getType());
        if (callback != null) {
            // A missing or empty province counts as no car info, so the callback gets null rather
            // than a partly filled object.
            if (carInfo != null && !TextUtils.isEmpty(carInfo.getProvince())) {
                callback.onResult(carInfo);
            } else {
                callback.onResult((CarInfo) null);
            }
        }
    }

}
