/*
 * Maps a JSON reply onto WeiXinToken with Gson and delivers it to the callback; a null reply is
 * delivered as a null token.
 */
package unnamed;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

public class WeiXinTokenConsumer implements Consumer<JsonObject>{
    public SingleCallback<WeiXinToken> callback;

    public WeiXinTokenConsumer(SingleCallback<WeiXinToken> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(JsonObject jsonObject) {
        if (jsonObject == null) {
            if (callback != null) callback.onResult((WeiXinToken) null);
            return;
        }
        Gson gson = new Gson();
        // Gson binds fields from matching JSON names, and absent fields keep their defaults.
        WeiXinToken data = gson.fromJson(jsonObject, WeiXinToken.class);
        if (callback != null) callback.onResult(data);
    }
}
