/*
 * Bridges calls from a web page's JavaScript into the app. Each method exposed with
 * @JavascriptInterface logs its argument and posts a MessageEvent on the default EventBus under a
 * fixed integer code, and subscribers act on that code. The WebView calls these methods on its own
 * background thread, so the posts happen off the main thread.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.constant.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidJsInterface {
    private static final String TAG = "AndroidJsInterface";

    //摩托车型号
    @JavascriptInterface
    public void onMotorModel(String model) {
        LogWrapper.e(TAG, "摩托车型号:: " + model);
        EventBus.getDefault().post(new MessageEvent(305, model));
    }

    //返回图片地址
    @JavascriptInterface
    public void onPictureSave(String filePath) {
        LogWrapper.e(TAG, "返回图片地址:: " + filePath);
        EventBus.getDefault().post(new MessageEvent(308, filePath));
    }

    // 商品
    @JavascriptInterface
    public void onProduct(String productId) {
        LogWrapper.e(TAG, "onProduct:: " + productId);
        try {
            // Input that is not a JSON object is caught below and only printed, and nothing is
            // posted.
            JSONObject jsonObject = new JSONObject(productId);
            String id = jsonObject.optString("id");
            // A missing or empty "id" ends the call without posting.
            if (TextUtils.isEmpty(id)) {
                return;
            }

            int type;
            // For '{"id":"12"}' this yields 12, which code 424 carries. A non-numeric id throws
            // NumberFormatException, which the JSONException handler does not catch.
            type = Integer.parseInt(id);

            EventBus.getDefault().post(new MessageEvent(424, type));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //网页视频地址
    @JavascriptInterface
    public void onVideoCallback(String videoUrl) {
        LogWrapper.e(TAG, "网页视频:: " + videoUrl);
        EventBus.getDefault().post(new MessageEvent(434, videoUrl));
    }

    //横竖屏幕
    @JavascriptInterface
    public void serviceQuestionVideoMode(int rotate) {
        LogWrapper.e(TAG, "网页横竖屏视频:: " + rotate);
        EventBus.getDefault().post(new MessageEvent(439, rotate));
    }

    @JavascriptInterface
    public void serviceWebViewAfterSale() {
        LogWrapper.e(TAG, "售后服务反馈:: ");
        // Posts the code alone, with no payload.
        EventBus.getDefault().post(new MessageEvent(438));
    }

}
