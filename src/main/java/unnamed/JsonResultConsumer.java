/*
 * Parses each JsonObject that BaseConsumer delivers into an ApiResponse3 with Gson, then passes it
 * to the callback.
 */
package unnamed;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

@Deprecated
public class JsonResultConsumer extends BaseConsumer<JsonObject> {

    public final ParsedCallback callback;

    public JsonResultConsumer(ParsedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        //解析Json
        Gson g = new Gson();
        // A new Gson is built for every item, and the callback runs synchronously inside
        // acceptNext.
        ApiResponse3 response = g.fromJson(jsonObject, ApiResponse3.class);
        callback.onParsed(response);
    }

    public interface ParsedCallback {
        void onParsed(ApiResponse3 data);
    }
}
