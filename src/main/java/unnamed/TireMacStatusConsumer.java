/*
 * Handles a JSON response from an RxJava stream by converting it to ApiResponse with Gson. When
 * the status code is 30003 or 20011, it resets the app account and posts a ProjectionMessage and
 * an HttpEvent, both with value 1, on the default EventBus. The callback then receives the parsed
 * response, once.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.constant.HttpEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class TireMacStatusConsumer implements Consumer<JsonObject> {
    public ResultCallback callback;

    public TireMacStatusConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(JsonObject jsonElement) {
        ApiResponse response = new Gson().fromJson(jsonElement, ApiResponse.class);
        int code = response.getStatusCode();
        LogWrapper.e("TireMacConsumer", "TireMacConsumer statusCode --->>> " + code);
        if (code == 30003 || code == 20011) {
            //1.重置用户账号
            ThinkRideApp.getAccount().reset();
            //2.通知其他模块
            EventBus.getDefault().post(new ProjectionMessage(1));
            EventBus.getDefault().post(new HttpEvent(1));
        }
        // The callback is cleared after use, so later emissions still run the status check but
        // never reach the callback again.
        if (callback != null) {
            callback.onResult(response);
            callback = null;
        }
    }

    /**
     * 结果回调
     */
    public interface ResultCallback {
        void onResult(ApiResponse response);
    }
}
