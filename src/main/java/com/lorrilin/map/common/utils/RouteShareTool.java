/*
 * Writes route data to timestamped .ini files under route_share in the external cache directory
 * and reports the outcome through ShareResultListener. Each saveRoute does the file work on an
 * RxJava IO thread and delivers the result on the main thread. Success passes only the file name,
 * which getShareFile turns back into a File. Coordinates are written one point per line as
 * [longitude,latitude,0,0,0]. The class also keeps one route string in a static field.
 */
package com.lorrilin.map.common.utils;

import android.util.Log;

import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.info.LatLng;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RouteShareTool {
	private static final String TAG = "RouteShareTool";

	/**
	 * Called on the main thread. tempFile is the bare file name on success and null on failure.
	 */
	public interface ShareResultListener {
		void onResult(boolean success, String tempFile);
	}

	/**
	 * Static, so a single value is shared by all callers; clearCurShareRoute resets it to the
	 * empty string.
	 */
	private static String curShareRouteStr = "";

	public static void clearCurShareRoute() {
		setCurShareRouteStr("");
	}

	/**
	 * routeStr is written as is, so it should already be in the point-line format, for example as
	 * built by entities2String. The listener must be non-null.
	 */
	public static void saveRoute(String routeStr, ShareResultListener listener) {
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) throws Exception {
				// If getExternalCacheDir returns null, this throws inside subscribe; RxJava
				// delivers that to onError, so the listener gets false.
				String filePath = SQNavigationManage.getPageAction().getApp().getExternalCacheDir().getAbsolutePath() + File.separator + "route_share";
				File file = new File(filePath);
				if (!file.exists()) {
					file.mkdirs();
				}
				// Named by the current time in milliseconds.
				file = new File(file, System.currentTimeMillis() + ".ini");

				FileWriter fw = null;
				try {
					fw = new FileWriter(file, true);
					fw.write(routeStr);
					fw.flush();
					// Emits the name only, never the full path.
					emitter.onNext(file.getName());
				} catch (IOException e) {
					e.printStackTrace();
					emitter.onError(e);
				} finally {
					if (fw != null) {
						fw.close();
					}
				}
			}
		}).subscribeOn(Schedulers.io())//指定耗时操作（I/O操作）在IO线程执行
				.observeOn(AndroidSchedulers.mainThread())//指定UI操作在主线程执行
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(String s) {
						Log.v(TAG, "shareRoute onNext : " + s);
						listener.onResult(true, s);
						// onComplete here only logs. The emitter never completes the stream, so
						// this direct call is where the completion log comes from.
						onComplete();
					}

					@Override
					public void onError(Throwable e) {
						listener.onResult(false, null);
					}

					@Override
					public void onComplete() {

						Log.v(TAG, "shareRoute onComplete");
					}
				});
	}

	public static void saveRoute(List<List<LatLng>> points, ShareResultListener listener) {
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) throws Exception {
				String filePath = SQNavigationManage.getPageAction().getApp().getExternalCacheDir().getAbsolutePath() + File.separator + "route_share";
				File file = new File(filePath);
				if (!file.exists()) {
					file.mkdirs();
				}
				file = new File(file, System.currentTimeMillis() + ".ini");
				FileWriter fw = null;
				try {
					fw = new FileWriter(file, true);
					for (List<LatLng> p : points) {
						for (LatLng latLng : p) {
							// Longitude comes before latitude, and the three trailing zeros are
							// fixed fields.
							String line = "[" + latLng.getLongitude() + "," + latLng.getLatitude() + ",0,0,0]\n";
							fw.write(line);
						}
						// Closes each inner list as its own segment, so two segments of three
						// points produce eight lines.
						fw.write("[end]\n");
					}
					fw.flush();
					Log.v(TAG, "shareRoute write file : " + points.size());
					emitter.onNext(file.getName());
				} catch (IOException e) {
					e.printStackTrace();
					emitter.onError(e);
				} finally {
					if (fw != null) {
						fw.close();
					}
				}
			}
		}).subscribeOn(Schedulers.io())//指定耗时操作（I/O操作）在IO线程执行
				.observeOn(AndroidSchedulers.mainThread())//指定UI操作在主线程执行
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(String s) {
						Log.v(TAG, "shareRoute onNext : " + s);
						listener.onResult(true, s);
						onComplete();
					}

					@Override
					public void onError(Throwable e) {
						listener.onResult(false, null);
					}

					@Override
					public void onComplete() {

						Log.v(TAG, "shareRoute onComplete");
					}
				});
	}

	/**
	 * Reads index 0 as latitude and index 1 as longitude, so each array needs at least two values.
	 */
	public static List<LatLng> double2LatLng(List<double[]> list) {
		List<LatLng> res = new ArrayList<>();
		for (double[] ds : list) {
			res.add(new LatLng(ds[0], ds[1]));
		}
		return res;
	}

	public static String entities2String(List<RidingRecordLocationEntity> list) {
		StringBuilder sb = new StringBuilder();
		for (RidingRecordLocationEntity entity :
				list) {
			// Uses the same point format as the file writer, but adds no [end] line after the last
			// point.
			String str = "[" + entity.getLongitude() + "," + entity.getLatitude() + ",0,0,0]\n";
			sb.append(str);
		}
		return sb.toString();
	}


	public static File getShareFile(String fileName) {
		String filePath = SQNavigationManage.getPageAction().getApp().getExternalCacheDir().getAbsolutePath() + File.separator + "route_share";
		return new File(filePath, fileName);
	}

	public static String getCurShareRouteStr() {
		return curShareRouteStr;
	}

	public static void setCurShareRouteStr(String curShareRouteStr) {
		RouteShareTool.curShareRouteStr = curShareRouteStr;
	}
}
