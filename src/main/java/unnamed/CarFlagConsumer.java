package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;

import io.reactivex.functions.Consumer;

/**
 * Reads the navigation service flags of a car from the data of a 200 reply and hands them on;
 * any other reply hands on null.
 */
public class CarFlagConsumer extends BaseConsumer<JsonObject> {
    public final Consumer<CarFlag> consumer;

    public CarFlagConsumer(Consumer<CarFlag> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) throws Exception {
        CarFlag flag = null;
        if (jsonObject.has("status_code") && jsonObject.get("status_code").getAsInt() == 200
                && jsonObject.has("data") && jsonObject.get("data").isJsonObject()) {
            flag = new Gson().fromJson(jsonObject.getAsJsonObject("data"), CarFlag.class);
        }
        consumer.accept(flag);
    }

    public static class CarFlag {
        @SerializedName("pay_status")
        public int payStatus;
        @SerializedName("trial_status")
        public int trialStatus;

        public int getPayStatus() {
            return payStatus;
        }

        public int getTrialStatus() {
            return trialStatus;
        }
    }
}
