package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

/**
 * Asks the server to merge the chosen ride records of one car.
 */
public class FeedbackModel extends IBaseModel {

    public Flowable<JsonObject> submitFeedback(String token, String type, String ids, String uuid) {
        return ApiClient.getInstance().createDefaultApi().mergeRides(token, type, ids, uuid);
    }
}
