/*
 * Parses an order-list response. On status 200 it reports the clock offset to the server, then
 * passes the total count and the list, decoded into OrderEntity objects, as one Pair. Any other
 * status yields a null result.
 */
package unnamed;

import android.util.Pair;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.cytefen.thinkride.ft.order.OrderEntity;

import java.util.List;

public class OrderListConsumer extends BaseConsumer<JsonObject> {

    public SingleCallback<Pair<Integer, List<OrderEntity>>> callback;

    public OrderListConsumer(SingleCallback<Pair<Integer, List<OrderEntity>>> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        int statusCode = jsonObject.get("status_code").getAsInt();
        if (statusCode == 200) {
            long serverTime = jsonObject.has("server_time") ? jsonObject.get("server_time").getAsLong() * 1000L : System.currentTimeMillis();
            // This is local time minus server time in ms, because server_time arrives in seconds.
            // For example, 1000 s becomes 1,000,000 ms, and a local 1,000,500 gives 500. Without
            // server_time the offset is about zero.
            long serviceTime = System.currentTimeMillis() - serverTime;
            if (callback != null) {
                callback.onServiceTime(serviceTime);
            }
            JsonObject data = jsonObject.getAsJsonObject("data");
            int count = data.get("count").getAsInt();
            JsonArray orders = data.getAsJsonArray("list");
            List<OrderEntity> orderEntities = new Gson().fromJson(orders, new TypeToken<List<OrderEntity>>() {
            }.getType());
            if (callback != null) {
                callback.onResult(new Pair<>(count, orderEntities));
            }
        } else {
            if (callback != null) {
                // A null pair tells the callback that the status was not 200.
                callback.onResult((Pair<Integer, List<OrderEntity>>) null);
            }
        }
    }
}
