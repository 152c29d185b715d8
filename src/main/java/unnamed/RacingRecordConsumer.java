/*
 * Turns a JSON response into a RacingRecordRank that pairs one daily and one weekly record, and
 * hands it to one callback. A status_code other than 200 gives the callback null. Otherwise the
 * data array is parsed with Gson and its records are sorted into the two slots by type.
 */
package unnamed;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.cytefen.thinkride.ft.racing.RacingRecord;
import com.cytefen.thinkride.ft.racing.RacingRecordRank;

import java.lang.reflect.Type;
import java.util.List;

public class RacingRecordConsumer extends BaseConsumer<JsonObject> {

    public SingleCallback<RacingRecordRank> callback;

    public RacingRecordConsumer(SingleCallback<RacingRecordRank> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        // status_code is read before any other field and must be a number.
        int statusCode = jsonObject.get("status_code").getAsInt();
        if (statusCode != 200) {
            if (callback != null) {
                callback.onResult((RacingRecordRank) null);
            }

            return;
        }

        JsonArray dataArray = jsonObject.getAsJsonArray("data");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<RacingRecord> element type, so Gson
        // builds RacingRecord objects instead of generic maps.
        Type listType = new TypeToken<List<RacingRecord>>(){}.getType();
        List<RacingRecord> recordList = gson.fromJson(dataArray, listType);

        RacingRecord dayRecord = null;
        RacingRecord weekRecord = null;
        // Type 1 fills the day slot and type 2 the week slot; other types are skipped. If a type
        // repeats, the last one in the array is kept, and a type that never appears leaves its
        // slot null.
        for (RacingRecord record : recordList) {
            switch (record.getType()) {
                case 1: {
                    dayRecord = record;
                    break;
                }
                case 2: {
                    weekRecord = record;
                    break;
                }
            }
        }

        if (callback != null) {
            RacingRecordRank rank = new RacingRecordRank(dayRecord, weekRecord);
            callback.onResult(rank);
        }
    }
}
