package unnamed;

import com.google.gson.JsonObject;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;

import io.reactivex.functions.Consumer;

/**
 * Turns a JSON reply into true when its status_code is 200 and false otherwise, and hands that on.
 */
public class BooleanConsumer extends BaseConsumer<JsonObject> {
    public final Consumer<Boolean> consumer;

    public BooleanConsumer(Consumer<Boolean> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) throws Exception {
        boolean success = jsonObject.has("status_code") && jsonObject.get("status_code").getAsInt() == 200;
        consumer.accept(success);
    }
}
