/*
 * Fetches weather warnings for a city asynchronously. When the response holds at least one entry,
 * it builds a title from the first entry's alarm and color and hands it to the navigation layer.
 * It then saves the title in preferences, posts a WeatherChangedEvent and, if the current device
 * function allows it, sends the title to the connected device.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.event.WeatherChangedEvent;
import com.cytefen.thinkride.manager.PreferencesManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherWarningFetcher {
    public static void fetchWeatherWarning(String cityCode) {
        // An empty city code sends no request.
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }

        ApiClient.getInstance().createDefaultApi().getWeatherWarning(cityCode, "0")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit gives a null body for unsuccessful responses, so those change
                        // nothing.
                        if (response.body() == null) {
                            return;
                        }
                        try {
                            String body = response.body().string();
                            JSONObject jsonObject = new JSONObject(body);
                            JSONArray array = jsonObject.optJSONArray("data");
                            if (array == null || array.length() == 0) {
                                return;
                            }
                            // Only the first entry is used. A missing alarm becomes an empty
                            // string, while a missing color throws, and the catch below then
                            // leaves everything unchanged.
                            String alarm = array.getJSONObject(0).optString("alarm");
                            String color = array.getJSONObject(0).getString("color");
                            LogWrapper.e("WeatherWarningUtil", "获取天气预警" + alarm + " - " + color);
                            // Alarm text and color are joined with no separator, so A and B give
                            // AB.
                            String alarmTitle = alarm + color;
                            // 气象预警
                            SQNavigationManage.getNavigation().setAlarmColor(alarmTitle);
                            PreferencesManager.setWeatherWarning(alarmTitle);
                            EventBus.getDefault().post(new WeatherChangedEvent());
                            // 推送气象预警到设备
                            if (ConnectHelper.getCurrentFunction().getWeatherWarning()) {
                                ConnectHelper.sendToCurrent(TireRideNotifier.buildWeatherWarning(alarmTitle));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }
}
