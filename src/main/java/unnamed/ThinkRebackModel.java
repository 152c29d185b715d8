package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

/**
 * Feedback model: the upload secret for attached images, and the feedback itself.
 */
public class ThinkRebackModel extends IBaseModel {

    public Flowable<JsonObject> getOssSecret(String token, String dir) {
        return ApiClient.getInstance().createDefaultApi().getDirectFileByDir(token, dir);
    }

    public Flowable<JsonObject> submitFeedback(String token, String type, String content, long time, String image,
                                               String phoneBrand, String phoneModel, String systemVersion,
                                               String appName, String appVersion, String appAuthorize) {
        return ApiClient.getInstance().createDefaultApi().submitFeedback(token, type, content, time, image,
                phoneBrand, phoneModel, systemVersion, appName, appVersion, appAuthorize);
    }
}
