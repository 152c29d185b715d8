package unnamed;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Hands the "data" object of an order status reply on as ServerData; a reply without an object
 * there gives null.
 */
public class OrderStatusConsumer extends BaseConsumer<JsonObject> {

    public SingleCallback<ServerData> callback;

    public OrderStatusConsumer(SingleCallback<ServerData> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        if (callback == null) {
            return;
        }
        JsonElement data = jsonObject.get("data");
        if (data == null || !data.isJsonObject()) {
            callback.onResult((ServerData) null);
            return;
        }
        callback.onResult(new Gson().fromJson(data, ServerData.class));
    }
}
