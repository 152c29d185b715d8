/*
 * Streams a road-map picture and the rider's position to a connected device. The map is drawn on a
 * 1334×1334 virtual display and captured, then cropped and JPEG-compressed off the main thread. It
 * is sent as an indexed image over a shared static BLE connection, while positions go out as JSON
 * pixel points. Device replies routed by dispatchToListeners drive the loop: decode_completed
 * leads to a change_map request, and the change_map reply advances curMapIndex and sets ready.
 * onLocationChanged maps each fix to pixels with the converter kept for the shown map, throttles
 * point sending and asks for a new capture when the rider leaves the centre.
 */
package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.event.DayNightModeChangedEvent;
import com.lorrilin.map.common.info.LatLng;
import com.cytefen.thinkride.ft.roadnavi.RoadNaviBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class NaviMapSender {
    public static final String TAG = "sendBT-ni";
    /**
     * Static and copy-on-write, so every sender instance shares one listener set and dispatch can
     * iterate while listeners are added or removed; the failure tasks read it through
     * getListeners.
     */
    public static final List<NaviListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Becomes true on the first successful change_map reply; until then onLocationChanged only
     * stores the fix.
     */
    public boolean ready = false;
    /**
     * Camera zoom for the next capture, picked from zoomLevels by speed.
     */
    public float zoom = 15.9f;
    public ImageView mapImageView;
    public Timer timer;
    public Context context;
    public List<ISQLocation> locations;
    public NaviPresentation presentation;
    public Handler mainHandler;
    public DisplayManager displayManager;
    public VirtualDisplay projectionDisplay;
    public Surface projectionSurface;
    public double centerLng;
    public double centerLat;
    /**
     * Index of the map the device last confirmed; -1 means none yet, so the first confirmation
     * makes it 0.
     */
    public int curMapIndex = -1;
    /**
     * Index the next processed capture is stored under; 0 means no capture has finished, which
     * onLocationChanged treats as still capturing.
     */
    public int mapIndex = 0;
    public TextView speedView;
    /**
     * Converters keyed by map index, written on the io thread and read on the main thread, so
     * every access locks the map itself.
     */
    public HashMap<Integer, GeoImageConverter> geoConverters = new HashMap<>();
    public long lastPointSentTime;
    /**
     * lastBearing, lastX and lastY describe the last point reported to the device; null means the
     * next send seeds them from the current pixel.
     */
    public Integer lastBearing;
    public Integer lastX;
    public Integer lastY;
    public int[] lastPoint;
    /**
     * pixelX, pixelY, savedBearing and centerPixel hold the start point computed by
     * onDecodeResult; onMapResult copies them into the last-point fields once the device confirms
     * the map.
     */
    public int pixelX;
    public int pixelY;
    public int savedBearing;
    /**
     * True from a decode result until the matching change_map reply; point sends are skipped
     * meanwhile.
     */
    public boolean changingMap = false;
    public long lastSendTime;
    /**
     * Limits each confirmed map to one recapture; cleared again by onMapResult.
     */
    public boolean zoomSent = false;
    /**
     * Fed speeds in metres per second on each point send and recreated after each recapture, so
     * its averages cover only the current map.
     */
    public KalmanFilter speedPredictor = new KalmanFilter(0, 0, 0.1, 0.01, 0.1, 0.001, 0.5);
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss SSS");
    /**
     * Set while a capture is in flight; blocks another recapture until sendScreenshot finishes or
     * fails.
     */
    public boolean screenshotPending = false;
    public Handler delayHandler;
    /**
     * Time the rider was first seen outside the centre area, -1 when inside; after 3 s outside a
     * recapture starts.
     */
    public long backgroundStartTime = -1;
    public static boolean sendEnabled = true;
    public Disposable sendSubscription;
    /**
     * errorPointStartTime and errorConverterStartTime record when out-of-range pixels or a missing
     * converter were first seen, -1 while none.
     */
    public long errorPointStartTime = -1;
    public long errorConverterStartTime = -1;

    /**
     * Renders into a 1334×1334, 300 dpi virtual display whose surface comes from a new
     * SurfaceView; both are kept in fields so release can free them.
     */
    public Display createProjectionDisplay() {
        SurfaceView sv = new SurfaceView(context);
        projectionSurface = sv.getHolder().getSurface();
        projectionDisplay = displayManager.createVirtualDisplay("projection", 1334, 1334, 300, projectionSurface, 0);
        return projectionDisplay.getDisplay();
    }

    /**
     * Tears down the capture cycle: the EventBus subscription, any running encode, the listener
     * that turns device replies into map steps, stored converters and the last point, then the
     * timer, presentation and virtual display. curMapIndex returns to -1 and the converters are
     * gone, so a later onLocationChanged finds no converter. The BLE connector is static, so
     * releasing it here affects every instance.
     */
    public void release() {
        pendingMessage = null;
        logMessage("路网导航 release : " + describeCaller("路网导航 release"));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Disposing the encode subscription first keeps its main-thread callback from incrementing
        // mapIndex after teardown.
        cancelSend();
        mainHandler.removeCallbacks(null);
        mainHandler.removeMessages(0);
        if (delayHandler != null) {
            delayHandler.removeCallbacks(null);
        }
        // Without this, device replies routed through the static list would keep driving this
        // released instance.
        removeListener(naviListener);
        synchronized (geoConverters) {
            geoConverters.clear();
        }
        resetLastPoint();
        curMapIndex = -1;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Dismissing also tells the map page it was dismissed, through NaviPresentation.dismiss.
        if (presentation != null) {
            presentation.dismiss();
            presentation = null;
        }
        if (projectionDisplay != null) {
            projectionDisplay.release();
            projectionDisplay = null;
        }
        if (projectionSurface != null) {
            projectionSurface.release();
            projectionSurface = null;
        }
        releaseBleConnector();
    }

    /**
     * Listener registered by the constructor; it acts only on change_map and decode_completed
     * replies, leaving the other callbacks empty.
     */
    public NaviListener naviListener = new NaviListener() {
        @Override
        public void onMapRequested() {

        }

        @Override
        public void onMapChanged(final int result) {
            onMapResult(result);
        }

        @Override
        public void onClose() {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDecodeCompleted(final int result) {
            // The change_map request is built for the map after the confirmed one; e.g. with
            // curMapIndex -1 it passes 0. A failed decode recaptures the current camera view.
            if (result == 0) {
                //成功 index需要+1
                onDecodeResult(curMapIndex + 1);
            } else {
                //失败 重新截图
                takeScreenshot();
            }
        }
    };

    /**
     * Marks a capture as pending, then asks the map page for a screenshot of its current camera
     * view; the bitmap arrives in the callback and goes to sendScreenshot.
     */
    public final void takeScreenshot() {
        screenshotPending = true;
        SQNavigationManage.getPageAction().roadNaviUIScreenShot(new TaskResult<Bitmap>() {
            @Override
            public void result(Bitmap data) {
                sendScreenshot(data);
            }
        });
    }

    /**
     * Handles the device's change_map reply; only result 0 changes any state.
     */
    public final void onMapResult(final int result) {
        if (result == 0) {
            ready = true;
            if (mapImageView != null && lastBitmap != null) {
                mapImageView.setImageBitmap(lastBitmap);
            }
            // Seeds the reported point with the start point from onDecodeResult, so the next point
            // send measures movement from there.
            resetLastPoint();
            lastPoint = new int[]{centerPixel[0], centerPixel[1]};
            lastBearing = new Integer(savedBearing);
            lastX = new Integer(pixelX);
            lastY = new Integer(pixelY);

            // Confirms the map: the converter at the new curMapIndex is now used for every fix,
            // and zoomSent is cleared so this map may trigger one recapture.
            curMapIndex++;
            zoomSent = false;
            changingMap = false;
            // After the cropped first map is confirmed, a second capture at a speed-based zoom
            // follows at once; e.g. at 45 km/h zoom becomes 14.32.
            if (curMapIndex == 0) {
                // 设置初始缩放级别
                zoom = zoomForSpeed(speed);

                // Zero coordinates mean no fix has been stored yet, because onLocationChanged
                // skips zero values; the app's current location is used instead.
                if (latitude == 0 || longitude == 0) {
                    latitude = (float) ThinkRideApp.getInstance().getCurrentLocation().getLatitude();
                    longitude = (float) ThinkRideApp.getInstance().getCurrentLocation().getLongitude();
                }
                SQNavigationManage.getPageAction().roadNaviUIMoveCamera(latitude, longitude, zoom);

                // 初始化中心坐标
                centerLat = latitude;
                centerLng = longitude;
                takeScreenshot();
            }
        }
    }

    /**
     * Computes the start point for the map after the confirmed one and sends it in a change_map
     * request, the argument being that map's index. Index 0 is the cropped first image, so its
     * pixel is shifted by (440 − 300) / 2 = 70; a fix at converter pixel (220, 220) becomes (150,
     * 150).
     */
    public final void onDecodeResult(final int result) {
        // Blocks point sends until the device answers with change_map.
        changingMap = true;
        int[] pixel;
        GeoImageConverter image;
        synchronized (geoConverters) {
            image = geoConverters.get(curMapIndex + 1);
        }
        // With no converter, the previous start point is reused unchanged.
        if (image != null) {
            pixel = image.toPixelXY(latitude, longitude);
            if (result == 0) {
                pixel = new int[]{pixel[0] - (mapSize - cropSize) / 2, pixel[1] - (mapSize - cropSize) / 2};
            }
            savedBearing = new Integer(bearing);
            centerPixel = pixel;
            pixelX = new Integer(pixel[0]);
            pixelY = new Integer(pixel[1]);
        } else {
            logMessage("change_map : geoImageConverter = null , curMapIndex = " + curMapIndex + ",geoMapSize = " + geoConverters.size());
        }
        // A coordinate outside 0..mapSize falls back to the image centre, (220, 220) with mapSize
        // 440, before the request is sent.
        if (pixelX < 0 || pixelX > mapSize || pixelY < 0 || pixelY > mapSize) {
            logMessage("change_map error : x = " + pixelX + ",y = " + pixelY);
            pixelX = mapSize / 2;
            pixelY = mapSize / 2;
            sendJson(TireRideNotifier.buildChangeMap(result, pixelX, pixelY, savedBearing));
        } else {
            sendJson(TireRideNotifier.buildChangeMap(result, pixelX, pixelY, savedBearing));
        }
    }

    /**
     * JSON control messages go through ConnectHelper, while images go over the BLE connector.
     */
    public final void sendJson(JSONObject object) {
        ConnectHelper.sendToCurrent(object);
    }

    /**
     * Bearing, latitude, longitude and speed are always stored first, so the next capture and the
     * first camera move use the newest fix even while sending is blocked. Everything after that
     * runs only once a map is confirmed and a capture has been processed.
     */
    public void onLocationChanged(ISQLocation location) {
        // The bearing is negated and folded into −180..180; e.g. bearing 270 gives −270, which
        // normalizeAngle turns into 90.
        float r = normalizeAngle(-location.getBearing());
        int bearingInt = (int) r;
        bearing = bearingInt;

        // A zero component is treated as no reading and keeps the previous value.
        if (location.getCoord().getLatitude() != 0f) {
            latitude = (float) location.getCoord().getLatitude();
        }
        if (location.getCoord().getLongitude() != 0f) {
            longitude = (float) location.getCoord().getLongitude();
        }
        speed = location.getSpeed();
        if (!ready) {
            LogWrapper.e("sendBTNaviPoi" + TAG, "not ready");
            logMessage("sendBTNaviPoi : not ready");
            return;
        }

        // mapIndex 0 means no capture has been encoded yet.
        if (mapIndex == 0) {
            LogWrapper.e("sendBTNaviPoi" + TAG, "checkReCapture ing return");
            logMessage("sendBTNaviPoi : checkReCapture ing return");
            return;
        }

        GeoImageConverter image;
        synchronized (geoConverters) {
            image = geoConverters.get(curMapIndex);
        }
        // Once the converter has been missing for over 5 s, every further fix notifies all
        // listeners with −2 until a converter is found, which resets the timer.
        if (image == null) {
            LogWrapper.e("sendBTNaviPoi" + TAG, "geoImageConverter == null return : errorConverterStartTime = " + errorConverterStartTime);
            logMessage("sendBTNaviPoi : geoImageConverter == null return, curMapIndex" + curMapIndex + ";errorConverterStartTime = " + errorConverterStartTime);
            // 持续5s后通知地图切换
            if (errorConverterStartTime == -1) {
                errorConverterStartTime = System.currentTimeMillis();
            } else if ((System.currentTimeMillis() - errorConverterStartTime) > 5 * 1000) {
                for (NaviListener listener : listeners) {
                    listener.onMapChanged(-2);
                }
            }
            return;
        } else {
            errorConverterStartTime = -1;
        }

        if (null != speedView) {
            speedView.setText(String.format("%.2f", location.getSpeed()) + "km/h");
        }
        // Bounds and pixels refer to the full 440-pixel image, except for map 0, which was cropped
        // to 300 pixels around the centre, so its pixel is shifted by 70 and bounded by 300.
        int offset = mapSize;
        int[] pixel = image.toPixelXY(location.getCoord().getLatitude(), location.getCoord().getLongitude());
        if (curMapIndex == 0) {
            offset = cropSize;
            pixel = new int[]{pixel[0] - (mapSize - cropSize) / 2, pixel[1] - (mapSize - cropSize) / 2};
        }

        // Same 5 s rule as for a missing converter, with −1: once the pixel has stayed off the
        // image for more than 5 s, each further fix notifies all listeners until one lands inside.
        if (pixel[0] < 0 || pixel[0] > offset || pixel[1] < 0 || pixel[1] > offset) {
            LogWrapper.e("sendBTNaviPoi" + TAG, "xy error : x = " + pixel[0] + ",y = " + pixel[1] +
                    ",lat = " + location.getCoord().getLatitude() + ",lng = " + location.getCoord().getLongitude() + ",r = " + r + ",index = " + curMapIndex + ",errorPointStartTime = " + errorPointStartTime);
            logMessage("sendBTNaviPoi : xy error : x = " + pixel[0] + ",y = " + pixel[1] +
                    ",lat = " + location.getCoord().getLatitude() + ",lng = " + location.getCoord().getLongitude() + ",r = " + r + ",index = " + curMapIndex
                    + ",errorPointStartTime = " + errorPointStartTime);
            // 持续5s后通知地图切换
            if (errorPointStartTime == -1) {
                errorPointStartTime = System.currentTimeMillis();
            } else if ((System.currentTimeMillis() - errorPointStartTime) > 5 * 1000) {
                for (NaviListener listener : listeners) {
                    listener.onMapChanged(-1);
                }
            }
            return;
        } else {
            errorPointStartTime = -1;
        }

        bearing = new Integer(bearingInt);
        // Pans the preview so the rider's pixel sits at the view centre, 30 pixels lower, then
        // rotates around that pixel by the bearing; e.g. pixel (250, 200) in a 440×440 view gives
        // translation (−30, 50).
        if (mapImageView != null) {
            float centerX = pixel[0];
            float centerY = pixel[1];
            float deltaX = -(centerX - mapImageView.getWidth() / 2);
            float deltaY = -(centerY - mapImageView.getHeight() / 2) + 30;
            mapImageView.setTranslationX(deltaX);
            mapImageView.setTranslationY(deltaY);
            mapImageView.setPivotX(pixel[0]);
            mapImageView.setPivotY(pixel[1]);
            mapImageView.setRotation(r);
        }
        // Points go out at most once per sendIntervalMs (200 ms) and not while a change_map is
        // pending; the time is updated only when a point is actually sent.
        if (System.currentTimeMillis() - lastPointSentTime > sendIntervalMs) {
            if (changingMap) {
                LogWrapper.w(TAG, "sendPoint sendingChangeMap return");
                logMessage("sendPoint sendingChangeMap return");
                return;
            }
            try {
                // The filter is advanced one step and fed the speed in metres per second; e.g. 36
                // km/h is fed as 10.
                speedPredictor.predict(1);
                speedPredictor.update(location.getSpeed() / 3.6);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Pixel distance moved since the last sent point, 0 when there is none.
            int offsetLast = lastPoint != null ? (int) (distance(lastPoint[0], lastPoint[1], pixel[0], pixel[1])) : 0;
            if (lastBearing == null) {
                lastBearing = 0;
            }
            if (lastX == null) {
                lastX = pixel[0];
            }
            if (lastY == null) {
                lastY = pixel[1];
            }
            // When the bearing changes, the reported point jumps to the real pixel; while it stays
            // the same, the point moves up by the distance travelled instead, e.g. lastY 220 and a
            // 4-pixel move give 216.
            if (bearingInt != lastBearing) {
                lastX = pixel[0];
                lastY = pixel[1];
            } else {
                lastY = lastY - offsetLast;
            }
            sendJson(TireRideNotifier.buildPoiInfo(lastX, lastY, bearingInt, curMapIndex));
            lastBearing = bearingInt;
            lastPointSentTime = System.currentTimeMillis();
            lastPoint = pixel;
        }
        // A recapture is considered only when none is pending or already made for this map and the
        // pixel lies outside the 100-pixel centre box; while outside, the timer reset below is
        // skipped.
        if (!zoomSent && !screenshotPending && isOutsideView(pixel[0], pixel[1], offset, offset)) {
            if (backgroundStartTime == -1) {
                backgroundStartTime = System.currentTimeMillis();
            }

            // After more than 3 s outside, one recapture is made at the rider's position; a
            // non-null delayHandler stops it before zoomSent is set.
            if (System.currentTimeMillis() - backgroundStartTime > 3 * 1000) {
                if (delayHandler != null) {
                    logMessage("背景图发送 终止 ： change_map失败");
                    return;
                }
                zoomSent = true;

                float dangerSpeed = 1;
                try {
                    // Zoom comes from the filter's averageOverTime(30) converted to km/h minus 1;
                    // e.g. an average of 12.5 m/s is 45 km/h, minus 1 gives 44, so band 2 and zoom
                    // 14.32.
                    double speedAvg = speedPredictor.averageOverTime(30);
                    double dangerSpeedKm = speedAvg * 3.6f - dangerSpeed;
                    zoom = zoomForSpeed((float) dangerSpeedKm);
                    logMessage("背景图发送 预测速度 = " + (speedAvg * 3.6f) + ",ZOOM = " + zoom + ",mapIndex = " + mapIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                logMessage("背景图发送 roadNaviUIMoveCamera ： " + location.getCoord().getLatitude() + "," + location.getCoord().getLongitude());
                SQNavigationManage.getPageAction().roadNaviUIMoveCamera(location.getCoord().getLatitude(), location
                        .getCoord()
                        .getLongitude(), zoom);
                // The new camera centre is stored before capturing, because sendScreenshot reads
                // it to build the converter for the new image.
                centerLat = location.getCoord().getLatitude();
                centerLng = location.getCoord().getLongitude();
                takeScreenshot();
                // A fresh filter starts the speed history over for the next map.
                speedPredictor = new KalmanFilter(0, 0, 0.1, 0.01, 0.1, 0.001, 0.5);
            }
            return;
        }
        // Back inside the centre box, the 3 s timer resets.
        if (!isOutsideView(pixel[0], pixel[1], offset, offset)) {
            backgroundStartTime = -1;
        }
    }

    /**
     * One zoom level per 20 km/h speed band, closest view first.
     */
    public final float[] zoomLevels = {15.9f, 14.89f, 14.32f, 13.91f, 13.59f, 13.29f};

    /**
     * Maps speed to band index speed / 20, clamped to 0..5; e.g. 45 gives 2 (14.32), 130 gives 5
     * (13.29), and negative speeds give 0 (15.9).
     */
    public final float zoomForSpeed(float speed) {
        int speedTmp = 20;
        int index = Math.max(0, Math.min(zoomLevels.length - 1, (int) (speed / speedTmp)));
        return zoomLevels[index];
    }


    /**
     * Euclidean distance, computed in float and widened only for the square root; e.g. (0, 0) to
     * (3, 4) gives 5.
     */
    public static double distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * An image bean is sent only over a connected BLE connector; otherwise it is dropped with a
     * log entry.
     */
    public final void sendNaviBean(RoadNaviBean bean) {
        if (bleConnector != null && bleConnector.isConnected()) {
            bleConnector.sendRoadNavi(bean);
        } else if (bleConnector == null) {
            LogWrapper.v("sendBTNaviPoi" + TAG, "sendBLEFile fileConnect = null");
        } else {
            LogWrapper.v("sendBTNaviPoi" + TAG, "sendBLEFile isConnected : " + bleConnector.isConnected());
        }
    }

    /**
     * Sends a JSON array of points over the BLE connector when one exists; otherwise nothing
     * happens.
     */
    public static void sendBleArray(JSONArray arr) {
        if (bleConnector != null) {
            bleConnector.sendNaviPoints(arr);
        }
    }

    /**
     * Half the difference between mapSize and cropSize, 70, is the offset used to move pixels into
     * the cropped first map.
     */
    public static int mapSize = 440; //原图的大小
    public static int cropSize = 300;    //裁剪后截取的大小
    /**
     * Images are scaled by 1 / scaleDivisor before encoding; 1 keeps the size.
     */
    public static int scaleDivisor = 1; //发送图片的缩放
    public static int speedStep = 20;
    public static long sendIntervalMs = 200; // 发送间隔（毫秒）
    public static boolean enabledFlag;
    /**
     * centerPixel is the start point from onDecodeResult; lastBitmap is the last encoded image,
     * shown in the preview once its map is confirmed.
     */
    public int[] centerPixel;
    public Bitmap lastBitmap;
    public String pendingMessage;
    public static final SimpleDateFormat fileTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Shared by every instance; created by the first constructor call and cleared by
     * releaseBleConnector.
     */
    public static BleNaviConnection bleConnector;

    public static void releaseBleConnector() {
        if (bleConnector != null) {
            bleConnector.release();
            bleConnector = null;
        }
    }

    public final void cancelSend() {
        if (sendSubscription != null && !sendSubscription.isDisposed()) {
            sendSubscription.dispose();
        }
    }

    /**
     * Presentation that hosts the map page on the virtual display; it resets the confirmed index
     * on create and schedules the first capture on show.
     */
    public class NaviPresentation extends Presentation {

        public List<ISQLocation> locations = new ArrayList<>();
        public LatLng center;

        @Override
        public void dismiss() {
            super.dismiss();
            SQNavigationManage.getPageAction().roadNaviUIOnDismiss();
        }

        public NaviPresentation(Context outerContext, Display display, List<ISQLocation> listLoc, LatLng latLngLoc) {
            super(outerContext, display);
            locations = listLoc;
            center = latLngLoc;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getTag();
            locations.size();
            // Resetting curMapIndex makes the first confirmed map index 0 again.
            curMapIndex = -1;
            // The given centre becomes the camera centre used for the first converter.
            centerLat = center.getLatitude();
            centerLng = center.getLongitude();
            SQNavigationManage.getPageAction().roadNaviUICreate(context, savedInstanceState,
                    NaviPresentation.this, locations, center, zoom);
        }

        @Override
        public void show() {
            super.show();
            getTag();
            SQNavigationManage.getPageAction().roadNaviUIOnShow();
            // The first capture waits 500 ms after show, then moves the camera to the last fix, or
            // to the app's location when none is stored, at a speed-based zoom before capturing.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zoom = zoomForSpeed(speed);
                    if (latitude == 0 || longitude == 0) {
                        latitude = (float) ThinkRideApp.getInstance().getCurrentLocation().getLatitude();
                        longitude = (float) ThinkRideApp.getInstance().getCurrentLocation().getLongitude();
                    }
                    SQNavigationManage.getPageAction().roadNaviUIMoveCamera(latitude, longitude, zoom);
                    // 初始化中心坐标
                    centerLat = latitude;
                    centerLng = longitude;
                    takeScreenshot();
                }
            }, 500);
        }
    }

    /**
     * Callbacks for device replies; dispatchToListeners maps each act value to one of them.
     */
    public interface NaviListener {
        void onMapRequested();

        void onMapChanged(int result);

        void onClose();

        void onStart();

        void onStop();

        void onDecodeCompleted(int result);
    }

    /**
     * Adds each listener once; null and duplicates are ignored.
     */
    public void addListener(NaviListener listener) {
        if (listener != null) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(NaviListener listener) {
        if (listener != null) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Routes a device message by its act field to every listener; unknown or missing act values
     * are ignored. optInt returns 0 when result is missing, which the listeners read as success.
     */
    public static void dispatchToListeners(JSONObject msg) {
        if (msg.optString("act").equals("request_map")) {
            for (NaviListener listener : listeners) {
                listener.onMapRequested();
            }
        } else if (msg.optString("act").equals("change_map")) {
            for (NaviListener listener : listeners) {
                listener.onMapChanged(msg.optInt("result"));
            }
        } else if (msg.optString("act").equals("request_start")) {
            for (NaviListener listener : listeners) {
                listener.onStart();
            }
        } else if (msg.optString("act").equals("request_close")) {
            for (NaviListener listener : listeners) {
                listener.onClose();
            }
        } else if (msg.optString("act").equals("request_stop")) {
            for (NaviListener listener : listeners) {
                listener.onStop();
            }
        } else if (msg.optString("act").equals("decode_completed")) {
            for (NaviListener listener : listeners) {
                listener.onDecodeCompleted(msg.optInt("result"));
            }
        }
    }

    public final void logMessage(String message) {
    }


    /**
     * Turns a captured bitmap into an indexed map image. On an io thread it stores a converter for
     * the capture's camera centre under mapIndex, resizes to mapSize, crops map 0 to cropSize,
     * compresses under a size cap and hands the bytes to the BLE connector. On the main thread it
     * keeps the bitmap, clears the pending flag and the 3 s timer, and increments mapIndex. A
     * failure only clears the pending flag, so mapIndex is unchanged and a later capture reuses
     * it.
     */
    public final void sendScreenshot(final Bitmap screenBitmap) {
        sendSubscription = Observable.fromCallable(() -> {
                    logMessage("ROAD_NAVI ：截图完成");
                    int byteCount = screenBitmap.getAllocationByteCount();
                    Bitmap bitmap = Bitmap.createBitmap(screenBitmap);
                    SQNavigationManage.getPageAction().roadNaviUIGetScalePerPixel();
                    int size = mapSize;
                    Double centerLat = new Double(NaviMapSender.this.centerLat);
                    Double centerLng = new Double(NaviMapSender.this.centerLng);
                    // The page's scale per pixel is multiplied by 1334 / mapSize (about 3.03) to
                    // match the 1334-pixel virtual display shrunk to the resized image.
                    Double mScale = new Double(SQNavigationManage.getPageAction().roadNaviUIGetScalePerPixel() * (1334f / size));
                    GeoImageConverter geoImageConverter = new GeoImageConverter(centerLat, centerLng, mScale, size);
                    // 只保留最近两张图的转换器
                    synchronized (geoConverters) {
                        // Keeps the two newest converters: storing index 2 removes index 0, so the
                        // converter for the shown map and the one being sent both remain.
                        geoConverters.put(mapIndex, geoImageConverter);
                        if (geoConverters.size() > 2) {
                            geoConverters.remove(mapIndex - 2);
                        }
                        logMessage("new GeoImageConverter getRoadNaviUIMoveCamera : centerLat = " + centerLat + ", centerLng = " + centerLng + ", scale = " + mScale + ", index = " + mapIndex);
                        geoConverters.toString();
                    }
                    // Computed from the same centre, so it is the image centre in converter
                    // pixels.
                    int[] centerPixel = geoImageConverter.toPixelXY(centerLat, centerLng);
                    bitmap = BitmapUtils.resizeBitmap(bitmap, size);
                    // Only map 0 is cropped, to the central 300×300 square starting at (70, 70).
                    if (mapIndex == 0) {
                        size = cropSize;
                        bitmap = Bitmap.createBitmap(bitmap, (mapSize - size) / 2, (mapSize - size) / 2, size, size);
                    }
                    logMessage("ROAD_NAVI ：路网裁剪完成");

                    int height = bitmap.getHeight();
                    int width = bitmap.getWidth();
                    Matrix matrix = new Matrix();
                    float scale = 1f / scaleDivisor;
                    matrix.postScale(scale, scale);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // JPEG quality drops in steps of 5 from 100 while the result exceeds the cap,
                    // 15 KB for map 0 and 25 KB otherwise; integer division means e.g. 16,000
                    // bytes counts as 15 KB and passes. The lowest quality tried is 5.
                    if (mapIndex == 0) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                        int options = 100;
                        int maxSize = 15;
                        while (options > 0 && baos.toByteArray().length / 1024 > maxSize) {
                            baos.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                            options -= 5;
                        }
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        int options = 100;
                        int maxSize = 25;
                        while (options > 0 && baos.toByteArray().length / 1024 > maxSize) {
                            baos.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                            options -= 5;
                        }
                    }
                    byte[] buffer = baos.toByteArray();
                    int length = buffer.length;
                    // Map 0 is sent only when the data address is connected; its bean carries the
                    // page's dark flag (0 for dark, 1 otherwise) and a failure task.
                    if (mapIndex == 0) {
                        if (ConnectHelper.getInstance().isDataAddressConnected()) {
                            RoadNaviBean roadNaviBean = new RoadNaviBean(buffer, new Short((short) mapIndex).shortValue(),
                                    (byte) ((SQNavigationManage.getPageAction().roadNaviIsDark()) ? 0x00 : 0x01),
                                    new MapSendFailTask(this));
                            sendNaviBean(roadNaviBean);
                            // Once map 0 is handed over, the reported point is seeded from this
                            // image's centre pixel on the main thread, where the point fields are
                            // used.
                            mainHandler.post(() -> {
                                lastBearing = new Integer(bearing);
                                lastPoint = centerPixel;
                                lastX = centerPixel[0];
                                lastY = centerPixel[1];
                            });
                        } else {
                            logMessage("interrupt,first_map not send");
                        }
                    } else {
                        // Later maps use the retry task, and exceptions from the send are caught
                        // so the bitmap still reaches the main-thread step.
                        try {
                            if (ConnectHelper.getInstance().isDataAddressConnected()) {
                                RoadNaviBean roadNaviBean = new RoadNaviBean(buffer, new Short((short) mapIndex).shortValue(),
                                        (byte) ((SQNavigationManage.getPageAction().roadNaviIsDark()) ? 0x00 : 0x01),
                                        new MapSendFailRetryTask(this));
                                sendNaviBean(roadNaviBean);
                            } else {
                                logMessage("interrupt,$file not send");
                                new StringBuilder().append("sendBTNavi");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    baos.close();
                    return bitmap;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((mBitmap) -> {
                    // A copy is kept for the preview, which is set at once only for map 0; other
                    // maps appear when onMapResult confirms them.
                    lastBitmap = Bitmap.createBitmap(mBitmap);
                    if (mapIndex == 0) {
                        if (mapImageView != null) {
                            mapImageView.setImageBitmap(lastBitmap);
                        }
                    }
                    screenshotPending = false;  //截图处理完毕
                    backgroundStartTime = -1;

                    lastSendTime = System.currentTimeMillis();
                    // Incremented last, so the next capture is stored under the next index.
                    mapIndex++;
                }, (throwable) -> {
                    logMessage("ROAD_NAVI ：截图处理失败 " + throwable);
                    screenshotPending = false;
                });
    }

    /**
     * null makes the next point send seed from the current pixel.
     */
    public final void resetLastPoint() {
        lastBearing = null;
        lastX = null;
        lastY = null;
        lastPoint = null;
    }

    /**
     * True when the point lies outside a 100×100 box centred in the given area; e.g. with 440 the
     * box spans 170..270, so (280, 220) is outside.
     */
    public final boolean isOutsideView(float centerX, float centerY, float width, float height) {
        float buffer = 50;
        float halfWidth = width / 2;
        float halfHeight = height / 2;

        // 判断点 (centerX, centerY) 是否在以 (halfWidth, halfHeight) 为中心的矩形之外
        boolean isOutside = centerX < (halfWidth - buffer) || centerX > (halfWidth + buffer) || centerY < (halfHeight - buffer) || centerY > (halfHeight + buffer);

        return isOutside;
    }

    /**
     * Newest fix: normalized bearing, coordinates with zero readings skipped, and speed in km/h.
     */
    public int bearing;
    public float latitude;
    public float longitude;
    public float speed;


    /**
     * Folds an angle into −180..180 using Java's sign-keeping remainder; e.g. 540 gives 180 and
     * −200 gives 160.
     */
    public static float normalizeAngle(float degree) {
        float normalized = degree % 360; // 初始规整
        if (normalized > 180) {
            normalized -= 360; // 大于180的变成负数
        } else if (normalized < -180) {
            normalized += 360; // 小于-180的变成正数
        }
        return normalized;
    }

    /**
     * Raw view of the shared list, used by the failure tasks to notify every listener.
     */
    public static List getListeners() {
        return listeners;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Runs on the main thread and forwards day/night changes to the map page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayNightModeChanged(DayNightModeChangedEvent event) {
        SQNavigationManage.getPageAction().roadNaviUISetNightMode();
    }

    /**
     * Describes the method that called the caller of describeCaller: frame 0 is this method and
     * frame 1 its caller, so frame 2 is one step further up. The result looks like
     * label:Class.method(L:42), with the package removed and the label prefixed only when s is
     * non-empty.
     */
    public static String describeCaller(String s) {

        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = null;
        if (stackTrace != null) {
            if (stackTrace.length > 1) {
                element = stackTrace[2];
            } else {
                element = stackTrace[1];
            }
        }

        if (element == null) {
            return "SQ_ERROR";
        }
        String className = element.getClassName();
        String result = String.format("%s.%s(L:%d)", className.substring(className.lastIndexOf(".") + 1),
                element.getMethodName(), element.getLineNumber());

        if (!TextUtils.isEmpty(s)) {
            result = s + ":" + result;
        }

        return result;
    }

    /**
     * Construction starts the whole cycle. The start point defaults to the image centre (220, 220)
     * and the default listener is registered. The presentation is shown, which schedules the first
     * capture. If no shared BLE connector exists yet, one is created and connected to the current
     * data address.
     */
    public NaviMapSender(Context context, List<ISQLocation> locations, LatLng center) {
        super();
        this.pixelX = NaviMapSender.mapSize / 2;
        this.pixelY = NaviMapSender.mapSize / 2;
        this.savedBearing = 0;
        this.centerPixel = new int[] { this.pixelX, this.pixelY };
        this.context = context;
        this.locations = locations;
        this.mainHandler = new Handler();
        this.registerDefaultListener();
        this.showPresentation(locations, center);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (bleConnector == null) {
            bleConnector = new BleNaviConnection(new BleNaviConnection.ConnectionListener() {
                @Override
                public void onConnectionChanged(boolean connected) {
                }
            });
            bleConnector.connect(ConnectHelper.getInstance().getDataAddress());
        }
    }

    public final void registerDefaultListener() {
        addListener(this.naviListener);
    }

    /**
     * Needs context to be set first, since the display service and the virtual display come from
     * it.
     */
    public final void showPresentation(List<ISQLocation> locations, LatLng center) {
        this.displayManager = (DisplayManager) this.context.getSystemService(Context.DISPLAY_SERVICE);
        this.presentation = new NaviPresentation(this.context, this.createProjectionDisplay(), locations, center);
        this.presentation.show();
    }

}
