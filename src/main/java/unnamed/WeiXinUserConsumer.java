/*
 * An Rx consumer that turns a JSON object into a WeiXinUser with Gson and passes it to the
 * callback. A null object gives a null result, and a null callback means nothing is delivered.
 */
package unnamed;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

public class WeiXinUserConsumer implements Consumer<JsonObject> {
    public SingleCallback<WeiXinUser> callback;

    public WeiXinUserConsumer(SingleCallback<WeiXinUser> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(JsonObject tJsonObject) {
        if(tJsonObject == null) {
            if(callback != null) {
                callback.onResult((WeiXinUser) null);
            }
            return;
        }
        WeiXinUser target = new Gson().fromJson(tJsonObject, WeiXinUser.class);
        if(callback != null) {
            callback.onResult(target);
        }
    }
}
