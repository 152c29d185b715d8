/*
 * Turns a ride-record list JSON reply into a RideRecordListResponse for a SingleCallback.
 */
package unnamed;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class RideRecordListConsumer extends BaseConsumer<JsonObject> {

    public SingleCallback<RideRecordListResponse> callback;

    public RideRecordListConsumer(SingleCallback<RideRecordListResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        // The whole reply is parsed once for its status code and server time, and its data object
        // is parsed separately below.
        ApiResponse3 apiResponse = new Gson().fromJson(jsonObject, ApiResponse3.class);
        if (apiResponse.getStatusCode() != 200) {
            // A non-200 status yields an empty response object rather than null.
            if (callback != null) callback.onResult(new RideRecordListResponse());
            return;
        }

        JsonObject dataObject = jsonObject.getAsJsonObject("data");
        RideRecordListResponse dataResponse = new Gson().fromJson(dataObject, RideRecordListResponse.class);
        dataResponse.setServerTime(apiResponse.getServerTime());
        // The server time from the envelope is copied in before the records are prepared with the
        // account name.
        dataResponse.prepareRecords(ThinkRideApp.getAccountName2());
        LogWrapper.e("RideRecordConsumer", "data --->>> " + dataResponse.getCount() + " - " + dataResponse.getList());
        if (callback != null) callback.onResult(dataResponse);
    }
}
