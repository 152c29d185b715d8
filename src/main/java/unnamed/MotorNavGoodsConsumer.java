/*
 * Turns a JSON response into a list of MotorNavGoods for a callback: a status_code other than 200
 * yields null, otherwise the data array is deserialized with Gson.
 */
package unnamed;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.entity.mall.MotorNavGoods;

import java.util.List;

public class MotorNavGoodsConsumer extends BaseConsumer<JsonObject> {

    public ResultCallback<MotorNavGoods> callback;

    public MotorNavGoodsConsumer(ResultCallback<MotorNavGoods> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject json) {
        // Gson's get returns null when status_code is absent, and getAsInt then throws.
        int statusCode = json.get("status_code").getAsInt();
        if (statusCode != 200) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        JsonArray jsonArray = json.getAsJsonArray("data");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MotorNavGoods objects rather than maps.
        List<MotorNavGoods> motorNavDtoList = gson.fromJson(jsonArray, new TypeToken<List<MotorNavGoods>>() {
        }.getType());

        if (callback != null) {
            callback.onResult(motorNavDtoList);
        }
    }
}
