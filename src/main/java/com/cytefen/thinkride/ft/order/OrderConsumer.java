/*
 * Parses an order-list response into a pair of total count and OrderEntity list. Before the list
 * is delivered, acceptNext reports the gap between the local clock and the server clock through
 * onServiceTime, so the callback receives the offset first and the result second. A status_code
 * other than 200 yields only a null result and no offset.
 */
package com.cytefen.thinkride.ft.order;

import android.util.Pair;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderConsumer extends BaseConsumer<JsonObject> {

    public SingleCallback<Pair<Integer, List<OrderEntity>>> callback;

    public OrderConsumer(SingleCallback<Pair<Integer, List<OrderEntity>>> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject t) {
        if (t.get("status_code").getAsInt() != 200) {
            if (callback != null) {
                callback.onResult((Pair<Integer, List<OrderEntity>>) null);
            }
            return;
        }

        // server_time is in seconds
        long getTime = 0;
        if (t.has("server_time")) {
            // Seconds are turned into milliseconds; without server_time the local clock is used,
            // so the offset comes out at or near zero.
            getTime = t.get("server_time").getAsLong() * 1000;
        } else {
            getTime = System.currentTimeMillis();
        }

        // offset between the local clock and the server clock
        long local = System.currentTimeMillis();
        // This is positive when the local clock is ahead: server_time 1000 gives 1000000 ms, and a
        // local reading of 1000500 then gives 500.
        long dis = local - getTime;
        if (callback != null) {
            callback.onServiceTime(dis);
        }

        JsonObject jsondata = t.getAsJsonObject("data");
        // The count is taken from the server as is, not from the size of the parsed list.
        int count = jsondata.get("count").getAsInt();
        JsonArray jsonArray = jsondata.getAsJsonArray("list");
        Gson gson = new Gson();
        List<OrderEntity> list = gson.fromJson(jsonArray, new TypeToken<List<OrderEntity>>() {
        }.getType());
        if (callback != null) {
            callback.onResult(new Pair<Integer, List<OrderEntity>>(count, list));
        }
    }
}
