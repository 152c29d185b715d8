/*
 * Decodes each JSON response and checks its status code. For either of two specific codes, it
 * resets the app account and posts a ProjectionMessage and an HttpEvent on EventBus. The callback
 * is notified only after that, so a listener always sees the account already reset.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.constant.HttpEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Parses each response as TireAlertListResponse and passes it to the listener; the listener may be null.
 */
public class TireMacConsumer implements Consumer<JsonObject> {

    public StatusCallback listener;

    public TireMacConsumer(StatusCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(JsonObject response) {
        Gson gson = new Gson();
        TireAlertListResponse statusResponse = gson.fromJson(response, TireAlertListResponse.class);
        int statusCode = statusResponse.getStatusCode();
        LogWrapper.e("TireMacConsumer", "TireMacConsumer statusCode --->>> " + statusCode);
        // Only these two codes trigger the reset, but every response, these included, still
        // reaches the listener below.
        if (statusCode == 30003 || statusCode == 20011) {
            // 清空用户信息
            ThinkRideApp.getAccount().reset();
            EventBus.getDefault().post(new ProjectionMessage(1));
            EventBus.getDefault().post(new HttpEvent(1));
        }
        if (null != listener) {
            listener.onStatus(statusResponse);
        }
    }

    /**
     * Called once per accepted response with the decoded object, after any account reset.
     */
    public interface StatusCallback {
        void onStatus(TireAlertListResponse response);
    }
}
