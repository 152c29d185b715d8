/*
 * Wraps two legacy API calls as Flowables of raw JSON: fetchRecords calls getAlarmSwitchStatus,
 * and fetchRecordsPaged calls setAlarmSwitch with page and pageSize. Both doOnSubscribe hooks do
 * nothing.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

public class AlarmSwitchModel extends IBaseModel {

    public Flowable<JsonObject> fetchRecords(String accessToken, String language) {
        return ApiClient.getInstance().createApiLegacy().getAlarmSwitchStatus(accessToken, language)
                .doOnSubscribe(subscription -> {
        });
    }

    public Flowable<JsonObject> fetchRecordsPaged(String accessToken, String language, int page, int pageSize) {
        return ApiClient.getInstance().createApiLegacy().setAlarmSwitch(accessToken, language,page,pageSize)
                .doOnSubscribe(subscription -> {
                });
    }
}
