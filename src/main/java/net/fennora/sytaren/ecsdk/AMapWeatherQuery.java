/*
 * Fetches weather for the city code held by WeatherPresenter and sends it to the connected car as
 * an ECP_P2C_WEATHER_RESULT command. initQuery creates a main-looper handler when weather is
 * enabled, queryWeather clears pending work and posts queryRunnable, and releaseQuery clears the
 * handler and drops it. For DA products the live result is handed to ForCastRunnable, which adds
 * the forecast before sending; other products send live data directly. A missing city code or a
 * null result schedules a retry after 2000 ms, but only while the handler exists.
 */
package net.fennora.sytaren.ecsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import net.fennora.sytaren.bridge.NaviBridge;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_WEATHER_RESULT;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.DAWeatherManager;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.WeatherPresenter;
import net.fennora.sytaren.weather.OnWeatherResultListener;
import net.fennora.sytaren.weather.WeatherSDK;
import net.fennora.sytaren.weather.entity.Lives;
import net.fennora.sytaren.weather.entity.WeatherInfo;

/**
 * Ec service onReceiveQueryWeather API
 */
public class AMapWeatherQuery {
	private static final String TAG = "AMapWeatherQuery";
	private final Context context;
	/**
	 * Shared by both runnables and every callback. It is null before initQuery, after
	 * releaseQuery, or when weather is disabled, and every post checks for null, so releasing it
	 * ends all retries.
	 */
	private Handler queryHandler;

	AMapWeatherQuery(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Clears the queue of any old handler before replacing it, so repeated calls leave one handler
	 * with nothing queued. When weather is disabled, an existing handler is left as it is.
	 */
	void initQuery() {
		boolean enableWeather = NaviBridge.getImpl().enableWeather();
		L.d(TAG, "initQuery() enableWeather: " + enableWeather);
		if (enableWeather) {
			if (queryHandler != null) {
				queryHandler.removeCallbacksAndMessages(null);
				queryHandler = null;
			}
			queryHandler = new Handler(Looper.getMainLooper());
		}
	}

	/**
	 * First step: requests live weather for the current city code.
	 */
	private final Runnable queryRunnable = new Runnable() {
		@Override
		public void run() {
			final String districtCode = WeatherPresenter.getPresenter().getCityCode();
			if (districtCode != null && districtCode.length() > 0) {
				WeatherSDK.INSTANCE.getWeatherInfo(true, districtCode, new OnWeatherResultListener() {
					@Override
					public void onWeatherResult(WeatherInfo weatherInfo) {
						if (weatherInfo != null) {
							if (queryHandler != null) {
								// Success removes any queued retry, so a retry left from an
								// earlier failure does not start a second query.
								queryHandler.removeCallbacksAndMessages(null);
							}
							Lives lives = weatherInfo.getLives();
							L.d(TAG, "onWeatherLiveSearched " + lives);
							if (lives != null) {
								PXCService service = PXCService.getInstance(context);
								PXCForCar pxcForCar = service.getPXCForCar();
								if (pxcForCar.isDAProduct()) {
									// Skipped if released meanwhile, so the forecast step does not
									// run.
									if (queryHandler != null) {
										queryHandler.post(new ForCastRunnable(lives));
									}
								} else {
									// Non-DA products send live data only, in a single step.
									ECP_P2C_WEATHER_RESULT cmd = new ECP_P2C_WEATHER_RESULT(context, DAWeatherManager.getWeatherJson(weatherInfo).toString());
									pxcForCar.addSendCmdIfConnected(cmd);
								}
							}
						} else {
							L.d(TAG, "onReceiveQueryWeather() onWeatherLiveSearched() failed");
							if (queryHandler != null) {
								// A failed live request retries this runnable after 2 s.
								queryHandler.postDelayed(queryRunnable, 2000);
							}
						}
					}
				});
			} else {
				L.d(TAG, "onReceiveQueryWeather() districtCode: " + districtCode);
				if (queryHandler != null) {
					// With no city code yet, this runnable is reposted every 2 s until the
					// presenter has one.
					queryHandler.postDelayed(this, 2000);
				}
			}
		}
	};

	/**
	 * Does nothing until initQuery has created the handler. Clearing the queue first means only
	 * one query chain runs at a time.
	 */
	void queryWeather() {
		boolean enableWeather = NaviBridge.getImpl().enableWeather();
		L.ps(TAG, "queryWeather() enableWeather: " + enableWeather + ", mQueryWeatherHandler:" + queryHandler);
		if (enableWeather) {
			if (queryHandler != null) {
				queryHandler.removeCallbacksAndMessages(null);
				queryHandler.post(queryRunnable);
			}
		}
	}

	void releaseQuery() {
		L.d(TAG, "releaseQuery()");
		if (queryHandler != null) {
			// 停止动作
			queryHandler.removeCallbacksAndMessages(null);
			queryHandler = null;
		}
	}

	/**
	 * Second step for DA products: keeps the live data from the first step, requests the forecast,
	 * then copies the live data into that result so one command carries both.
	 */
	private final class ForCastRunnable implements Runnable {
		private final Lives lives;

		public ForCastRunnable(Lives lives) {
			this.lives = lives;
		}

		@Override
		public void run() {
			final String districtCode = WeatherPresenter.getPresenter().getCityCode();
			if (districtCode != null && districtCode.length() > 0) {
				WeatherSDK.INSTANCE.getWeatherInfo(false, districtCode, new OnWeatherResultListener() {
					@Override
					public void onWeatherResult(WeatherInfo weatherInfo) {
						if (weatherInfo != null) {
							if (queryHandler != null) {
								queryHandler.removeCallbacksAndMessages(null);
							}
							weatherInfo.setLives(lives);
							List forecasts = weatherInfo.getForecasts();
							L.d(TAG, "onWeatherLiveSearched " + forecasts);
							// A null forecast list sends nothing and schedules no retry.
							if (forecasts != null) {
								PXCService service = PXCService.getInstance(context);
								PXCForCar pxcForCar = service.getPXCForCar();
								ECP_P2C_WEATHER_RESULT cmd = new ECP_P2C_WEATHER_RESULT(context, DAWeatherManager.getWeatherJson(weatherInfo, forecasts).toString());
								pxcForCar.addSendCmdIfConnected(cmd);
							}
						} else {
							L.d(TAG, "onReceiveQueryWeather() onWeatherLiveSearched() failed");
							if (queryHandler != null) {
								// A failed forecast request goes back to queryRunnable, so the
								// live data is fetched again rather than only this step being
								// repeated.
								queryHandler.postDelayed(queryRunnable, 2000);
							}
						}
					}
				});
			} else {
				L.d(TAG, "onReceiveQueryWeather() districtCode: " + districtCode);
				if (queryHandler != null) {
					// Reposts this runnable, with the same live data, after 2 s.
					queryHandler.postDelayed(this, 2000);
				}
			}
		}
	}

}
