/*
 * Keeps process-wide home-screen state in static fields and provides the helpers that read and
 * change it. Per-device item states, TBox info, integer values and flags live in maps keyed by a
 * device string, and most of these maps are created lazily. Each updateTrip call advances the
 * single trip that startTrip began, and a two-hour trip ends with an average-speed check. Two
 * other paths also run from here: the saved racing-record upload and the weather check. The
 * quick-action menus are built from cached selections and device functions, then changed through
 * the selection helpers and written back by saveQuickSelection.
 */
package com.cytefen.thinkride.ft.home;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.SPUtils;
import com.google.gson.Gson;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.function.ModeEffect;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.racing.RacingRecord;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;

import com.cytefen.thinkride.ft.ota.hc.info.OtaInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse3;
import unnamed.BleConnectWrapper;
import unnamed.CommandEvent;
import unnamed.ConnectHelper;
import unnamed.DeviceDataCache;
import unnamed.InstallHelper;
import unnamed.SavedRecord;
import unnamed.ThinkRideApp;

public class HomeHelper {

    /**
     * Both sizes stay 0 until setScreenSize runs, and the ratio getters below fall back to their
     * non-1080 values in that case.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Epoch milliseconds from updateLastDeviceTime; null means no weather check is pending, and
     * checkWeatherWarning does nothing until it is set.
     */
    public static Long weatherCheckTime = null;

    /**
     * Keyed by a device string (a mac address or tuc, as the callers pass it); getItemStates
     * recreates the map if it has been set to null.
     */
    public static HashMap<String, ItemState> itemStates = new HashMap<>();

    public static HashMap<String, Boolean> boolStates = new HashMap<>();

    /**
     * Only whether a key is present matters; the key is the decimal text of an int id and the
     * value stored is always true.
     */
    public static HashMap<String, Boolean> idFlags = new HashMap<>();

    /**
     * Only one trip is tracked at a time; null means no trip, and startTrip creates one on demand.
     */
    public static TripRecord currentTrip;

    /**
     * Holds the last data loadHomeImage applied, keyed by the view id as text, so a repeated load
     * of the same image can be skipped.
     */
    public static HashMap<String, Object> viewImageCache = new HashMap<>();

    /**
     * Returns the map's live key set, so tboxInfos must already be non-null; any of the TBox
     * getters or putters below creates it.
     */
    public static Set<String> getTboxKeys() {
        return tboxInfos.keySet();
    }

    /**
     * Keyed by the data tuc that putTboxInfo reads from each TBoxInfo.
     */
    public static HashMap<String, TBoxInfo> tboxInfos = null;

    /**
     * Per-key integers; removeTboxInfo clears the entry for the same key.
     */
    public static HashMap<String, Integer> intValues = null;

    public static HashMap<String, String> stringValues = null;

    /**
     * Ids of quick-action children currently chosen; filled by buildQuickItems through
     * setSelectedQuickIds and changed by add/cancelQuickSelection.
     */
    public static Set<Integer> selectedQuickIds;

    /**
     * The list waiting to be persisted by saveQuickSelection; null means nothing to save.
     */
    public static List<QuickItem.QuickChildItem> pendingQuickItems;

    public static String lastDeviceKey = null;

    /**
     * Returns false when the map is null, the key is null or empty, or the key was never set; only
     * a stored value can return true.
     */
    public static boolean getBoolFlag(String key) {
        if(boolStates == null) return false;

        if(TextUtils.isEmpty(key)) return false;

        if(!boolStates.containsKey(key)) return false;

        return boolStates.get(key);
    }

    public static void setBoolFlag(String key, boolean flag) {
        if(boolStates == null) boolStates = new HashMap<>();

        boolStates.put(key, flag);
    }

    public static boolean hasIdFlag(int id) {
        // The int is turned into its decimal text, e.g. 42 becomes "42", matching how markIdFlag
        // stores it.
        return idFlags.containsKey("" + id);
    }

    public static void markIdFlag(int id) {
        idFlags.put("" + id, true);
    }

    public static void clearIdFlag(int id) {
        if(idFlags.containsKey("" + id)) idFlags.remove("" + id);
    }

    /**
     * When the mac is absent, a new empty TBoxInfo is returned without being stored, so changes to
     * it are lost unless it is passed to putTboxInfo.
     */
    public static TBoxInfo getTboxInfo(String macAddress) {
        if(tboxInfos == null) tboxInfos = new HashMap<>();

        if(tboxInfos.containsKey(macAddress)) return tboxInfos.get(macAddress);

        return new TBoxInfo();
    }

    /**
     * Creates the map as a side effect, so getTboxKeys can be called safely after this.
     */
    public static boolean hasTboxInfos() {
        if(tboxInfos == null) tboxInfos = new HashMap<>();

        return tboxInfos.size() > 0;
    }

    public static boolean hasTboxInfo(String macAddress) {
        // hasTboxInfos guarantees the map exists before containsKey runs.
        if(hasTboxInfos()) return tboxInfos.containsKey(macAddress);

        return false;
    }

    public static void putTboxInfo(TBoxInfo tboxInfo) {
        if(tboxInfos == null) tboxInfos = new HashMap<>();

        // Replaces any earlier entry for the same data tuc as a whole rather than merging fields.
        tboxInfos.put(tboxInfo.getDataTuc(), tboxInfo);
    }

    /**
     * Refreshes the TBox or control devices only, keyed by their tuc as putTboxInfo does; the
     * other devices' info comes with their own requests.
     */
    public static void syncTbox() {
        for (SqDevice device : ConnectHelper.getInstance().getValidDeviceList()) {
            if (EcologyUtil.isTBoxOrControl(device)) {
                // The fresh TBoxInfo put next carries only the tuc and function key, and it
                // replaces whatever was cached for that tuc.
                TBoxHelper.updateTBoxInfo(device.getImei());
                putTboxInfo(new TBoxInfo().setDataTuc(device.getTuc()).setFunctionKey(device.getDeviceFunctionKey()));
            }
        }
    }

    public static void removeTboxInfo(String macAddress) {
        // Also drops the integer stored under the same key, so both caches are cleared together.
        if(tboxInfos != null && tboxInfos.containsKey(macAddress)) tboxInfos.remove(macAddress);

        removeIntValue(macAddress);
    }

    public static int getIntValue(String macAddress) {
        // A missing map or key yields 0, which looks the same as a stored 0.
        if(intValues == null) return 0;

        if(!intValues.containsKey(macAddress)) return 0;

        return intValues.get(macAddress);
    }

    public static void putIntValue(String macAddress, int value) {
        if(intValues == null) intValues = new HashMap<>();

        intValues.put(macAddress, value);
    }

    public static void removeIntValue(String macAddress) {
        if(intValues != null && intValues.containsKey(macAddress)) {
            intValues.remove(macAddress);
        }
    }

    public static void setScreenSize(int w, int h) {
        screenWidth = w;
        screenHeight = h;
    }

    public static float getSmallRatio() {
        // Only an exact width of 1080 uses the larger ratio; any other width, including 0 before
        // setScreenSize, uses 0.130.
        if(screenWidth == 1080) return 0.140f;

        return 0.130f;
    }

    public static float getLargeRatio() {
        if(screenWidth == 1080) return 0.184f;

        return 0.173f;
    }

    public static float getTopRatio() {
        if(screenWidth == 1080) {
            // Picks whichever of 480 and 420 the height is nearer to. Height 470 gives 10 < 50, so
            // 0.114; height 450 gives 30 vs 30, not strictly less, so 0.12.
            if(Math.abs(screenHeight - 480) < Math.abs(screenHeight - 420)) return 0.114f;

            return 0.12f;
        }

        // Widths other than 1080 are matched only against 1216; all other widths get 0.110.
        int curWidth = 1216;

        if(screenWidth == curWidth) return 0.115f;

        return 0.110f;
    }

    public static float getBottomRatio() {
        if(screenWidth == 1080) {
            // Uses the same height rule as getTopRatio. Height 500 gives 20 < 80, so 0.150; height
            // 420 gives 60 vs 0, so 0.170.
            if(Math.abs(screenHeight - 480) < Math.abs(screenHeight - 420)) return 0.150f;

            return 0.170f;
        }

        int curWidth = 1216;

        if(screenWidth == curWidth) return 0.160f;

        return 0.158f;
    }

    public static HashMap<String, ItemState> getItemStates() {
        // Recreates the map if it was set to null, so every item-state helper can rely on a
        // non-null map.
        if(itemStates == null) itemStates = new HashMap<String, ItemState>();

        return itemStates;
    }

    /**
     * Mutable per-device state kept in itemStates. The meaning of the three ints depends on the
     * caller; queryOtaState, for one, reads mainValue and subValue as an OTA state and value.
     */
    public static class ItemState {
        public boolean enabled = true;

        public boolean selected;

        public int mainValue;

        public int subValue;

        public int extraValue;

        /**
         * Leaves selected false and all values 0 while enabled stays true.
         */
        public ItemState() {

        }

        public ItemState(boolean selected, int mainValue, int subValue) {
            this.selected = selected;
            this.mainValue = mainValue;
            this.subValue = subValue;
        }

        public ItemState(boolean selected, int mainValue, int subValue, int extraValue) {
            this.selected = selected;
            this.mainValue = mainValue;
            this.subValue = subValue;
            this.extraValue = extraValue;
        }

        public int getMainValue() {
            return mainValue;
        }

        public void setMainValue(int mainValue) {
            this.mainValue = mainValue;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSubValue(int subValue) {
            this.subValue = subValue;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public interface ItemStateCallback {

        void onItemState(ItemState itemState);

    }

    /**
     * An existing state keeps its selected flag unless mainValue is unchanged, and then the flag
     * becomes old AND new. Example: stored (true, 2) and a call (false, 3) leaves selected true
     * with mainValue 3; a later call (true, 3) keeps true. Once false under the same mainValue, it
     * stays false.
     */
    public static void setItemState(String macAddress, boolean selected, int mainValue, int subValue) {
        ItemState itemState = getItemStates().get(macAddress);
        if(itemState != null) {
            if(itemState.getMainValue() == mainValue) {
                itemState.setSelected(itemState.selected && selected);
            }

            itemState.setMainValue(mainValue);

            itemState.setSubValue(subValue);
        } else {
            itemState = new ItemState(selected, mainValue, subValue);
        }

        // Needed for a newly created state; for an existing one it re-puts the same object.
        getItemStates().put(macAddress, itemState);
    }

    /**
     * Follows the same merge rule as the four-argument overload and also overwrites extraValue.
     */
    public static void setItemState(String macAddress, boolean selected, int mainValue, int subValue, int evValue) {
        ItemState itemState = getItemStates().get(macAddress);
        if(itemState != null) {
            if(itemState.getMainValue() == mainValue) {
                itemState.setSelected(itemState.selected && selected);
            }

            itemState.setMainValue(mainValue);

            itemState.setSubValue(subValue);

            itemState.extraValue = evValue;
        } else {
            itemState = new ItemState(selected, mainValue, subValue, evValue);
        }

        getItemStates().put(macAddress, itemState);
    }

    /**
     * When no state exists, null is stored under the key; isItemSelected and isItemEnabled treat
     * that as absent and return false and true.
     */
    public static void setItemSelected(String macAddress, boolean selected) {
        ItemState itemState = getItemStates().get(macAddress);
        if(itemState != null) {
            itemState.setSelected(selected);
        }

        getItemStates().put(macAddress, itemState);
    }

    public static void setItemEnabled(String macAddress, boolean enabled) {
        // Creates a default state when none exists, so the enabled flag is recorded even before
        // any setItemState call.
        if(TextUtils.isEmpty(macAddress)) return;

        ItemState itemState = getItemStates().get(macAddress);
        if(itemState == null) itemState = new ItemState();

        itemState.setEnabled(enabled);

        getItemStates().put(macAddress, itemState);
    }

    /**
     * A missing state counts as not selected.
     */
    public static boolean isItemSelected(String macAddress) {
        ItemState itemState = getItemStates().get(macAddress);
        if(itemState != null) {
            return itemState.isSelected();
        }

        return false;
    }

    /**
     * A missing state counts as enabled, matching ItemState's default.
     */
    public static boolean isItemEnabled(String macAddress) {
        ItemState itemState = getItemStates().get(macAddress);
        if(itemState != null) return itemState.enabled;

        return true;
    }

    /**
     * The callback gets the live map object, so any change it makes is kept in itemStates.
     */
    public static void runIfSelected(String macAddress, ItemStateCallback callback) {
        ItemState itemState = getItemStates().get(macAddress);
        if(itemState == null) return;

        if(!itemState.selected) return;

        if(callback != null) callback.onItemState(itemState);
    }

    public static void queryWeather2() {
        // Without a current location nothing is queried; otherwise the query uses the city of that
        // location.
        ISQLocation location = SQNavigationManage.getNavigation().getLocation();
        if (location == null) return;

        SQNavigationManage.getNavigation().queryWeather(ThinkRideApp.getApplication(), location.getCity(), false);
    }

    public static void postUpdateEvent(final String macAddress) {
        // A null key posts nothing; otherwise a CommandEvent with code 3 and the key goes onto the
        // default EventBus.
        if(macAddress == null) return;

        EventBus.getDefault().post(new CommandEvent(3, macAddress));
    }

    public static void removeSavedRecord(String macAddress) {
        if(macAddress == null) return;

        // The key is used directly as the SPUtils key, so the hash string from saveRecordToPrefs
        // fits here.
        SPUtils.remove(macAddress);
    }

    /**
     * Loads the record stored under the given key and uploads it. It is deleted after a successful
     * response, and on an unsuccessful response or a network failure it stays stored and an update
     * event is posted for the key.
     */
    public static void syncSavedRecord(final String macAddress) {
        String recordString = SPUtils.getString(macAddress);
        if(TextUtils.isEmpty(recordString)) return;

        SavedRecord savedRecord = new Gson().fromJson(recordString, SavedRecord.class);
        // A record that will not parse, or that was saved under a different token than the current
        // one, is discarded rather than uploaded.
        if(savedRecord == null || !TextUtils.equals(savedRecord.token, ThinkRideApp.getToken3())) {
            removeSavedRecord(macAddress);

            return;
        }

        // Runs asynchronously through Retrofit's enqueue, so this method returns before the
        // outcome is known.
        ApiClient.getInstance().createDefaultApi().saveCompetition(savedRecord.token, savedRecord.deviceKey, savedRecord.records).enqueue(new Callback<ApiResponse3>() {
            @Override
            public void onResponse(Call<ApiResponse3> call, Response<ApiResponse3> response) {
                // A non-2xx response keeps the record, so a later call can try the upload again.
                if(!response.isSuccessful()) {
                    postUpdateEvent(macAddress);

                    return;
                }

                removeSavedRecord(macAddress);
            }

            @Override
            public void onFailure(Call<ApiResponse3> call, Throwable t) {
                postUpdateEvent(macAddress);
            }
        });
    }

    /**
     * Serializes the records to JSON, wraps them with the token and device key, serializes that
     * again, and stores the result under its String.hashCode text. It returns that key, or null
     * for a null or empty list.
     */
    public static String saveRecordToPrefs(String deviceKey, List<RacingRecord> records) {
        if(records == null || records.size() == 0) return null;

        SavedRecord savedRecord = new SavedRecord(ThinkRideApp.getToken3(), deviceKey, new Gson().toJson(records));
        String savedRecordString = new Gson().toJson(savedRecord);
        int hash = savedRecordString.hashCode();
        // hashCode can be negative, so the key may start with "-"; identical content and token
        // give the same key and overwrite the earlier entry.
        String hashString = String.valueOf(hash);

        SPUtils.putString(hashString, savedRecordString);

        return hashString;
    }

    public static void updateLastDeviceTime() {
        // With no current data device the pending weather check is cancelled.
        BleConnectWrapper bleConnectWrapper = ConnectHelper.getInstance().getCurrentDataDevice();
        if(bleConnectWrapper == null) {
            weatherCheckTime = null;

            return;
        }

        // Stamps the time only when the device differs from lastDeviceKey, which starts the
        // 20-minute wait in checkWeatherWarning.
        if(!TextUtils.equals(lastDeviceKey, bleConnectWrapper.getMacAddress())) {
            weatherCheckTime = System.currentTimeMillis();
        }
    }

    /**
     * Waits until more than 20 × 60 × 1000 = 1,200,000 ms have passed since the stamp; at
     * 1,200,000 ms exactly it still returns.
     */
    public static void checkWeatherWarning() {
        if(weatherCheckTime == null) return;

        if(System.currentTimeMillis() - weatherCheckTime <= 20 * 60 * 1000) return;

        Calendar calendar = Calendar.getInstance();
        // Only the day of the month is compared, so the 5th of one month matches a stored 5 from
        // another month.
        int today = calendar.get(Calendar.DAY_OF_MONTH);

        // 和天气预警天数对比，如果天数一样就不查了
        int dateWarning = PreferencesManager.getWeatherWarnDate();
        if(dateWarning == today) {
            // Clearing the stamp stops further checks until updateLastDeviceTime sets a new one.
            weatherCheckTime = null;

            return;
        }

        // The query runs before the day is saved; after saving, a check on the same day stops at
        // the comparison above.
        queryWeather2();

        // 保存天数到本地
        PreferencesManager.saveWeatherWarnDate();
    }

    // 根据两小时内的轨迹点计算平均速度(km/h)，达到20即判定为持续骑行
    public static class DistanceTask extends AsyncTask<List<Double>, List<Double>, Boolean> {

        /**
         * Written on the background thread and read in onPostExecute by the anonymous subclass in
         * updateTrip.
         */
        public double averageSpeed;

        @Override
        public Boolean doInBackground(List<Double>... params) {
            // params[0] must be the latitudes and params[1] the longitudes, and each needs at
            // least one element because index 0 is read before the loop.
            List<Double> latitudeList = params[0];
            List<Double> longitudeList = params[1];

            int mile = 0;

            LatLng lastLatLng = new LatLng(latitudeList.get(0), longitudeList.get(0));
            // The loop bound is taken from the two lists passed in; the smaller size is used
            // because addPoint can leave them with different lengths.
            int size = Math.min(latitudeList.size(), longitudeList.size());
            for (int index = 1; index < size; index++) {
                LatLng curLatlng = new LatLng(latitudeList.get(index), longitudeList.get(index));
                double distance = SQNavigationManage.getNavigation().calculateLineDistance(lastLatLng, curLatlng);
                // mile is an int, so each compound += narrows the running total back to a whole
                // number.
                mile += (distance);
                lastLatLng = new LatLng(curLatlng.getLatitude(), curLatlng.getLongitude());
            }

            // Treats the sum as metres over 7200 s (two hours), and × 3.6 converts m/s to km/h.
            // Example: 40000 gives 40000 / 7200 × 3.6 = 20.0, which meets the threshold.
            averageSpeed = mile * 1.0f / 7200.0f * 3.6;

            return (averageSpeed >= 20);
        }
    }

    public static void stopTrip(boolean isSuccess, double averageSpeed) {
        // Passes straight through to stopTripWithVoice.
        boolean success = isSuccess;

        stopTripWithVoice(success, averageSpeed);
    }

    public static void stopTripWithVoice(boolean success, double averageSpeed) {
        // 播放疲劳驾驶提醒语音
        if(success) {
            SQNavigationManage.getNavigation().playVoice(ThinkRideApp.getApplication().getString(R.string.tried_and_should_rest), null);
        }

        // setFinished also drops the trip's point lists, so the trip stays idle until startTrip is
        // called for another device.
        if(currentTrip != null) currentTrip.setFinished(true);
    }

    public static void updateTrip() {
        // Advances the current trip by one step. It drops the trip when the device disconnects,
        // and finishes the trip after two hours with a speed verdict. Otherwise it records an
        // odometer baseline or a GPS point.
        if(currentTrip == null) return;

        if(!ConnectHelper.getInstance().isBleConnected(currentTrip.macAddress)) {
            currentTrip = null;

            return;
        }

        // A finished trip is left alone until startTrip restarts it for another device.
        if(TripRecord.checkFinished(currentTrip)) return;

        // 2 × 60 × 60 × 1000 = 7,200,000 ms, two hours from startTime.
        boolean timeOut = System.currentTimeMillis() - currentTrip.startTime > 2 * 60 * 60 * 1000;

        if(timeOut) {
            // Odometer mode: the mileage gained divided by the two hours. Example: total 1250 with
            // baseline 1200 gives 50 / 2 = 25, which is ≥ 20, so the reminder plays.
            if(currentTrip.baselineDistance > 0) {
                float totalMile = DeviceDataCache.getDeviceData(currentTrip.macAddress).getTotalMileage();
                float diff = (totalMile - currentTrip.baselineDistance);
                boolean success = false;
                double averageSpeed = diff / 2f;
                if(averageSpeed >= 20) success = true;

                stopTripWithVoice(success, averageSpeed);
            } else {
                // GPS mode needs at least 80 points in the shorter list; with fewer points the
                // trip simply finishes and no reminder plays.
                if (currentTrip.latitudes == null || Math.min(currentTrip.latitudes.size(), currentTrip.longitudes.size()) < 80) {
                    currentTrip.setFinished(true);
                } else {
                    // The lists are copied because stopTrip's setFinished clears and nulls the
                    // originals while the background task may still be reading its input.
                    new DistanceTask() {
                        @Override
                        public void onPostExecute(Boolean aBoolean) {
                            super.onPostExecute(aBoolean);

                            HomeHelper.stopTrip(aBoolean, averageSpeed);
                        }
                    }.execute(new ArrayList<Double>(currentTrip.latitudes), new ArrayList<Double>(currentTrip.longitudes));
                }
            }

            // Whichever branch ran, no more points or baseline are collected for this trip.
            return;
        }

        // Takes the first odometer reading available as the baseline; once it is positive the trip
        // is measured by mileage instead of GPS.
        if(currentTrip.baselineDistance <= 0 && DeviceDataCache.getDeviceData(currentTrip.macAddress) != null) {
            currentTrip.baselineDistance = DeviceDataCache.getDeviceData(currentTrip.macAddress).getTotalMileage();
        }

        ISQLocation location = SQNavigationManage.getNavigation().getLocation();
        // GPS points are gathered only while no odometer baseline exists.
        if(location != null && currentTrip != null && currentTrip.baselineDistance <= 0) {
            currentTrip.addPoint(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Starts tracking for the given device, or drops the trip if that device is not BLE-connected;
     * a call for the device already tracked changes nothing.
     */
    public static void startTrip(String macAddress) {
        if(!ConnectHelper.getInstance().isBleConnected(macAddress)) {
            currentTrip = null;

            return;
        }

        if(currentTrip == null) currentTrip = new TripRecord();
        if(TextUtils.equals(macAddress, currentTrip.macAddress)) return;

        // Only a baseline that is already positive is refreshed here; a new trip at -1 keeps it
        // and picks one up in updateTrip.
        if(currentTrip.baselineDistance > 0 && DeviceDataCache.getDeviceData(macAddress) != null) {
            currentTrip.baselineDistance = DeviceDataCache.getDeviceData(macAddress).getTotalMileage();
        }

        ISQLocation location = SQNavigationManage.getNavigation().getLocation();
        // A missing location gives coordinates of 0, which addPoint ignores.
        currentTrip.start(macAddress, System.currentTimeMillis(), location == null ? 0 : location.getLatitude(), location == null ? 0 : location.getLongitude());
    }

    public static void removeIfNotCurrent(String macAddress) {
        // Keeps the state of the device DeviceWrapper reports as current and removes the state of
        // any other device.
        if(TextUtils.isEmpty(macAddress)) return;

        String currentMac = DeviceWrapper.INSTANCE.getTuc();
        if(TextUtils.equals(currentMac, macAddress)) return;

        HomeHelper.removeItemState(macAddress);
    }

    public static void removeIfDeviceBound(String macAddress) {
        // Removes the state only when the tuc maps to a listed device that also has a data
        // connection wrapper.
        if(TextUtils.isEmpty(macAddress)) return;

        SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByTucInList(macAddress);
        if(sqDevice == null) return;

        BleConnectWrapper bleConnectWrapper = ConnectHelper.getInstance().getDataDevice(sqDevice.getMac());
        if(bleConnectWrapper == null) return;

        HomeHelper.removeItemState(macAddress);
    }

    public static void removeItemState(String macAddress) {
        // An empty or null key is ignored; removing an absent key does nothing.
        if(TextUtils.isEmpty(macAddress)) return;

        HomeHelper.getItemStates().remove(macAddress);
    }

    /**
     * One tracked ride: start time, device, sampled GPS points and an optional odometer baseline,
     * together with a finished flag.
     */
    public static class TripRecord {

        public String macAddress;

        public long startTime;

        public List<Double> latitudes;

        public List<Double> longitudes;

        public double lastLatitude;

        public double lastLongitude;

        public boolean finished;

        /**
         * -1 means no odometer reading yet; any value > 0 switches the trip to mileage-based
         * speed.
         */
        public float baselineDistance = -1;

        public void start(String macAddress, long startTime, double latitude, double longitude) {
            this.macAddress = macAddress;

            this.startTime = startTime;

            // setFinished(false) runs after this and clears both lists, while lastLatitude and
            // lastLongitude keep the start position.
            addPoint(latitude, longitude);

            setFinished(false);
        }

        public void addPoint(double latitude, double longitude) {
            // A zero coordinate or a repeat of the last point is skipped, so consecutive
            // duplicates are never stored.
            if(latitude == 0 || longitude == 0) return;

            if(latitude == lastLatitude && longitude == lastLongitude) return;

            if(latitudes == null) latitudes = new ArrayList<Double>();

            // Only positive values are appended, and each list checks its own value, so a negative
            // coordinate lengthens just one list.
            if(latitude > 0) latitudes.add(latitude);

            if(longitudes == null) longitudes = new ArrayList<Double>();

            if(longitude > 0) longitudes.add(longitude);

            lastLatitude = latitude;

            lastLongitude = longitude;
        }

        /**
         * Clears and drops both point lists whatever flag is passed.
         */
        public void setFinished(boolean finished) {
            this.finished = finished;

            if(this.latitudes != null) {
                this.latitudes.clear();
                this.latitudes = null;
            }

            if(this.longitudes != null) {
                this.longitudes.clear();
                this.longitudes = null;
            }
        }

        public static boolean checkFinished(TripRecord tripRecord) {
            return tripRecord.finished;
        }
    }

    public static void clearTrip() {
        currentTrip = null;
    }

    /**
     * Replaces the whole set with the children's ids; a null list leaves it empty.
     */
    public static void setSelectedQuickIds(List<QuickItem.QuickChildItem> list) {
        if(selectedQuickIds == null) selectedQuickIds = new HashSet<>();

        selectedQuickIds.clear();

        int count = list == null ? 0 : list.size();
        for(int index = 0; index < count; index ++) {
            QuickItem.QuickChildItem quickChildItem = list.get(index);

            selectedQuickIds.add(quickChildItem.id);
        }
    }

    /**
     * A deleteId of -1 or lower adds nothing, but the list is still kept as pending.
     */
    public static void addQuickSelection(List<QuickItem.QuickChildItem> list, int deleteId) {
        if(selectedQuickIds == null) selectedQuickIds = new HashSet<>();

        if(deleteId > -1) {
            selectedQuickIds.add(deleteId);
        }

        pendingQuickItems = list;
    }

    /**
     * When the set is empty, the call returns before pendingQuickItems is updated.
     */
    public static void cancelQuickSelection(List<QuickItem.QuickChildItem> list, int deleteId) {
        if(selectedQuickIds == null || selectedQuickIds.size() == 0) return;

        selectedQuickIds.remove(deleteId);

        pendingQuickItems = list;
    }

    /**
     * Returns false when nothing is selected, without reading item.
     */
    public static boolean isQuickIdSelected(QuickItem.QuickChildItem item) {
        if(selectedQuickIds == null || selectedQuickIds.size() == 0) {
            return false;
        }

        return selectedQuickIds.contains(item.id);
    }

    /**
     * Persists the pending list as JSON under dataTuc and returns true; with nothing pending it
     * returns false. The selection is cleared in both cases.
     */
    public static boolean saveQuickSelection(long dataTuc) {
        if(pendingQuickItems != null) {
            PreferencesManager.saveQuickSelectData(dataTuc, new Gson().toJson(pendingQuickItems));

            pendingQuickItems = null;

            clearSelectedQuickIds();

            return true;
        }

        clearSelectedQuickIds();

        return false;
    }

    public static void clearSelectedQuickIds() {
        if(selectedQuickIds != null && selectedQuickIds.size() != 0) selectedQuickIds.clear();
    }

    /**
     * Returns the index of the first group whose children include serviceId, or -1; empty or null
     * groups are skipped.
     */
    public static int indexOfQuickItem(List<QuickItem> quickItems, int serviceId) {
        for (int index = 0; index < quickItems.size(); index ++) {
            QuickItem quickItem = quickItems.get(index);
            List<QuickItem.QuickChildItem> curList = quickItem.list;
            if(curList == null || curList.size() == 0) continue;

            for (QuickItem.QuickChildItem quickChildItem : quickItem.list) {
                if(quickChildItem.id == serviceId) return index;
            }
        }

        return -1;
    }

    /**
     * Builds the quick-action groups: applications first (from the cached selection), then remote
     * control when allowed, then, outside overseas builds, travel, recorder and riding record.
     * function and tboxInfo must be non-null.
     */
    public static List<QuickItem> buildQuickItems(long dataTuc, TBoxInfo tboxInfo, DeviceFunction function) {
        boolean driveRecorder = function.getDrivingRecorder() >= 0;

        boolean intelligence = function.isIntelligentControl();

        String rControlStr = function.getrControlStr();

        List<QuickItem> quickItems = new ArrayList<>();

        // The cached children are updated in place below and then become the applications group
        // itself.
        List<QuickItem.QuickChildItem> cacheList = PreferencesManager.getQuickSelectData(dataTuc, driveRecorder, intelligence, rControlStr);
        for (int index = 0; index < cacheList.size(); index ++) {
            QuickItem.QuickChildItem quickChildItem = cacheList.get(index);

            int serviceId = quickChildItem.id;
            // Maps child id to service id: 6→"1", 7→"2", 8→"3", 9→"4", 10→"5", 11→"7", the same
            // digits the remote group tests in rControlStr; ids 6, 9 and 11 also take a status
            // from tboxInfo.
            if(serviceId == 6) {
                quickChildItem.setSelectStatus(tboxInfo.getIsUnlock());
                quickChildItem.setServiceId("1");
            } else if(serviceId == 9) {
                quickChildItem.setSelectStatus(tboxInfo.getIsSeat());
                quickChildItem.setServiceId("4");
            } else if(serviceId == 11) {
                quickChildItem.setSelectStatus(tboxInfo.getIsAlarm());
                quickChildItem.setServiceId("7");
            } else if(serviceId == 7) {
                quickChildItem.setServiceId("2");
            } else if(serviceId == 8) {
                quickChildItem.setServiceId("3");
            } else if(serviceId == 10) {
                quickChildItem.setServiceId("5");
            }
        }

        // Seeds the selected-id set from the cached list before any add or cancel call.
        setSelectedQuickIds(cacheList);

        QuickItem item0 = new QuickItem(0, ThinkRideApp.getApplication().getString(R.string.home_applications), cacheList);
        quickItems.add(item0);

        if(intelligence && !TextUtils.isEmpty(rControlStr)) {
            List<QuickItem.QuickChildItem> list2 = new ArrayList<>();

            // contains is a substring test, so a string such as "147" adds the children for 1, 4
            // and 7.
            if(rControlStr.contains("1")) {
                QuickItem.QuickChildItem quickChildItem1 = new QuickItem.QuickChildItem(6, ThinkRideApp.getApplication().getString(R.string.lock_car), "ic_locked_car", "ic_locked_car_big");
                quickChildItem1.setServiceId("1").setSelectStatus(tboxInfo.getIsUnlock());
                list2.add(quickChildItem1);
            }
            if(rControlStr.contains("2")) {
                QuickItem.QuickChildItem quickChildItem2 = new QuickItem.QuickChildItem(7, ThinkRideApp.getApplication().getString(R.string.flashing_lights_and_sounding_horns), "ic_flashing_lights_sounding", "ic_flashing_lights_sounding_big");
                quickChildItem2.setServiceId("2");
                list2.add(quickChildItem2);
            }
            if(rControlStr.contains("3")) {
                QuickItem.QuickChildItem quickChildItem3 = new QuickItem.QuickChildItem(8, ThinkRideApp.getApplication().getString(R.string.flashing_lights), "ic_flashing_lights", "ic_flashing_lights_big");
                quickChildItem3.setServiceId("3");
                list2.add(quickChildItem3);
            }
            if(rControlStr.contains("4")) {
                QuickItem.QuickChildItem quickChildItem4 = new QuickItem.QuickChildItem(9, ThinkRideApp.getApplication().getString(R.string.seat_bucket), "ic_seat_bucket_close", "ic_seat_bucket_close_big");
                quickChildItem4.setServiceId("4").setSelectStatus(tboxInfo.getIsSeat());
                list2.add(quickChildItem4);
            }
            if(rControlStr.contains("5")) {
                QuickItem.QuickChildItem quickChildItem5 = new QuickItem.QuickChildItem(10, ThinkRideApp.getApplication().getString(R.string.power_failure), "ic_power_failure", "ic_power_failure_big");
                quickChildItem5.setServiceId("5");
                list2.add(quickChildItem5);
            }
            if(rControlStr.contains("7")) {
                QuickItem.QuickChildItem quickChildItem7 = new QuickItem.QuickChildItem(11, ThinkRideApp.getApplication().getString(R.string.deploy_troops_for_defence), "ic_deploy_troops_close", "ic_deploy_troops_close_big");
                quickChildItem7.setServiceId("7").setSelectStatus(tboxInfo.getIsAlarm());
                list2.add(quickChildItem7);
            }

            QuickItem item1 = new QuickItem(4, ThinkRideApp.getApplication().getString(R.string.remote_control_of_vehicles), list2);
            quickItems.add(item1);
        }

        // Overseas builds stop after the applications and remote-control groups.
        if(DataComponent.isOverseas()) return quickItems;

        List<QuickItem.QuickChildItem> list1 = new ArrayList<>();
        QuickItem.QuickChildItem quickChildItem = new QuickItem.QuickChildItem(0, ThinkRideApp.getApplication().getString(R.string.navigation_home), "ic_quick_go_home", "ic_quick_go_home_big");
        list1.add(quickChildItem);
        quickChildItem = new QuickItem.QuickChildItem(1, ThinkRideApp.getApplication().getString(R.string.go_to_the_company), "ic_quick_company", "ic_quick_company_big");
        list1.add(quickChildItem);
        quickChildItem = new QuickItem.QuickChildItem(4, ThinkRideApp.getApplication().getString(R.string.quick_search), "ic_quick_search", "ic_quick_search_big");
        list1.add(quickChildItem);

        QuickItem item = new QuickItem(1, ThinkRideApp.getApplication().getString(R.string.convenient_travel), list1);
        quickItems.add(item);

        // The recorder group appears only when getDrivingRecorder() is 0 or more.
        if(driveRecorder) {
            List<QuickItem.QuickChildItem> list2 = new ArrayList<>();
            quickChildItem = new QuickItem.QuickChildItem(2, ThinkRideApp.getApplication().getString(R.string.video_download), "ic_quick_download", "ic_quick_download_big");
            list2.add(quickChildItem);
            quickChildItem = new QuickItem.QuickChildItem(5, ThinkRideApp.getApplication().getString(R.string.lock_the_recording), "ic_quick_lock", "ic_quick_lock_big");
            list2.add(quickChildItem);
            item = new QuickItem(2, ThinkRideApp.getApplication().getString(R.string.driving_video_recording), list2);
            quickItems.add(item);
        }

        List<QuickItem.QuickChildItem> list3 = new ArrayList<>();
        quickChildItem = new QuickItem.QuickChildItem(3, ThinkRideApp.getApplication().getString(R.string.trajectory_merging), "ic_quick_riding", "ic_quick_riding_big");
        list3.add(quickChildItem);
        item = new QuickItem(3, ThinkRideApp.getApplication().getString(R.string.sdk_menu_riding_record), list3);
        quickItems.add(item);

        return quickItems;
    }

    /**
     * Gives the default quick list. Overseas it holds the remote controls allowed by rControlStr,
     * capped at four; driveRecorder is not read on that path. Elsewhere it always holds exactly
     * four items.
     */
    public static List<QuickItem.QuickChildItem> buildRemoteQuickItems(boolean driveRecorder, boolean intelligence, String rControlStr) {
        List<QuickItem.QuickChildItem> cacheList = new ArrayList<>();

        if (DataComponent.isOverseas()) {
            if(intelligence && !TextUtils.isEmpty(rControlStr)) {
                if(rControlStr.contains("1")) {
                    QuickItem.QuickChildItem quickChildItem1 = new QuickItem.QuickChildItem(6, ThinkRideApp.getApplication().getString(R.string.lock_car), "ic_locked_car", "ic_locked_car_big");
                    quickChildItem1.setServiceId("1");
                    cacheList.add(quickChildItem1);
                }
                if(rControlStr.contains("2")) {
                    QuickItem.QuickChildItem quickChildItem2 = new QuickItem.QuickChildItem(7, ThinkRideApp.getApplication().getString(R.string.flashing_lights_and_sounding_horns), "ic_flashing_lights_sounding", "ic_flashing_lights_sounding_big");
                    quickChildItem2.setServiceId("2");
                    cacheList.add(quickChildItem2);
                }
                if(rControlStr.contains("3")) {
                    QuickItem.QuickChildItem quickChildItem3 = new QuickItem.QuickChildItem(8, ThinkRideApp.getApplication().getString(R.string.flashing_lights), "ic_flashing_lights", "ic_flashing_lights_big");
                    quickChildItem3.setServiceId("3");
                    cacheList.add(quickChildItem3);
                }
                if(rControlStr.contains("4")) {
                    QuickItem.QuickChildItem quickChildItem4 = new QuickItem.QuickChildItem(9, ThinkRideApp.getApplication().getString(R.string.seat_bucket), "ic_seat_bucket_close", "ic_seat_bucket_close_big");
                    quickChildItem4.setServiceId("4");
                    cacheList.add(quickChildItem4);
                }
                if(rControlStr.contains("5")) {
                    QuickItem.QuickChildItem quickChildItem5 = new QuickItem.QuickChildItem(10, ThinkRideApp.getApplication().getString(R.string.power_failure), "ic_power_failure", "ic_power_failure_big");
                    quickChildItem5.setServiceId("5");
                    cacheList.add(quickChildItem5);
                }
                if(rControlStr.contains("7")) {
                    QuickItem.QuickChildItem quickChildItem7 = new QuickItem.QuickChildItem(11, ThinkRideApp.getApplication().getString(R.string.deploy_troops_for_defence), "ic_deploy_troops_close", "ic_deploy_troops_close_big");
                    quickChildItem7.setServiceId("7");
                    cacheList.add(quickChildItem7);
                }
            }

            // subList returns a view backed by the longer list; for example six controls keep the
            // first four, 1, 2, 3 and 4.
            if(cacheList.size() >= 4) cacheList = cacheList.subList(0, 4);

            return cacheList;
        }

        QuickItem.QuickChildItem quickChildItem = new QuickItem.QuickChildItem(0, ThinkRideApp.getApplication().getString(R.string.navigation_home), "ic_quick_go_home", "ic_quick_go_home_big");
        cacheList.add(quickChildItem);
        quickChildItem = new QuickItem.QuickChildItem(1, ThinkRideApp.getApplication().getString(R.string.go_to_the_company), "ic_quick_company", "ic_quick_company_big");
        cacheList.add(quickChildItem);
        quickChildItem = new QuickItem.QuickChildItem(4, ThinkRideApp.getApplication().getString(R.string.quick_search), "ic_quick_search", "ic_quick_search_big");
        cacheList.add(quickChildItem);

        // The fourth slot is video download when a recorder exists, and trajectory merging
        // otherwise.
        if (driveRecorder) {
            quickChildItem = new QuickItem.QuickChildItem(2, ThinkRideApp.getApplication().getString(R.string.video_download), "ic_quick_download", "ic_quick_download_big");
            cacheList.add(quickChildItem);
        } else {
            quickChildItem = new QuickItem.QuickChildItem(3, ThinkRideApp.getApplication().getString(R.string.trajectory_merging), "ic_quick_riding", "ic_quick_riding_big");
            cacheList.add(quickChildItem);
        }

        return cacheList;
    }

    /**
     * Sets an image from a drawable name or resource id. It skips the work when this view already
     * shows the same data, and it also skips when the id does not resolve or when the reported
     * memory is below 250 MB.
     */
    public static void loadHomeImage(Activity activity, final ImageView view, Object data) {
        String key = "" + view.getId();
        // All three conditions are needed; a view whose drawable is null is loaded again even when
        // the data matches.
        if (viewImageCache.containsKey(key) && Objects.equals(viewImageCache.get(key), data) && view.getDrawable() != null) {
            return;
        }

        // The data is recorded before it resolves, but an empty view still reloads on the next
        // call because its drawable stays null.
        viewImageCache.put(key, data);

        int resId = 0;

        if(data instanceof String) {
            try {
                String imageName = (String) data;
                LogWrapper.e("HomeHelper", "getDrawableId : data = " + data);
                resId = AppUtil.getDrawableId(activity, imageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Data that is not a String must be a non-null Integer, or the cast and unboxing
            // throw.
            resId = (Integer) data;
        }

        if(resId <= 0) return;

        // Below 250 MB the view is left without the new image.
        if(InstallHelper.getMaxMemoryMb() < 250) return;

        view.setImageResource(resId);
    }

    /**
     * A null device gives the cached selection. Otherwise the device's mode effect type picks a
     * preset: 0, 1 or -2, or a custom cover at -1. Any other type falls back to the cached
     * selection.
     */
    public static ModeEffect getModeEffect(SqDevice device) {
        if (device == null) {
            return PreferencesManager.getModeEffectSelectData();
        } else {
            if (!TextUtils.isEmpty(device.getCarCover())) {
                //已经下发车壳封面,模式特效置为-1
                device.setModeEffectType(-1);
            }
            if (device.getModeEffectType() == 0) {
                //模式效果1
                return new ModeEffect(0, device.getId(), ThinkRideApp.getApplication().getString(R.string.model_effect_1), "ic_car_frame_a", "ic_car_front_wheels_a", "ic_car_rear_wheel_a");
            } else if (device.getModeEffectType() == 1) {
                //模式效果2
                return new ModeEffect(1, device.getId(), ThinkRideApp.getApplication().getString(R.string.model_effect_2), "ic_car_frame_b", "ic_car_front_wheels_b", "ic_car_rear_wheel_b");
            } else if (device.getModeEffectType() == -2) {
                //模式效果隐藏
                return new ModeEffect(-2, device.getDeviceId(), ThinkRideApp.getApplication().getString(R.string.hide_renderings), null, null, null);
            } else if (device.getModeEffectType() == -1 && !TextUtils.isEmpty(device.getCarCover())) {
                //非预置车壳模式效果
                String[] urlArr = device.getCarCover().split(",");
                // Only the first comma-separated entry is used; a cover beginning with a comma
                // gives an empty first entry and falls back to the cached selection.
                if (!TextUtils.isEmpty(urlArr[0])) {
                    return new ModeEffect(-1, device.getId(), "", urlArr[0], "", "");
                } else {
                    return PreferencesManager.getModeEffectSelectData();
                }
            } else {
                //默认取缓存数据
                return PreferencesManager.getModeEffectSelectData();
            }
        }
    }

    /**
     * The OTA prompt a device put aside while it was not shown: state 0 is an attention of type
     * value, state 2 an update result of value.
     */
    public static class OtaState {
        public final int state;

        public final int value;

        /**
         * queryOtaState always passes null here.
         */
        public final ArrayList<OtaInfo> otaInfos;

        public OtaState(int state, int value, ArrayList<OtaInfo> otaInfos) {
            this.state = state;
            this.value = value;
            this.otaInfos = otaInfos;
        }

        public int getState() {
            return state;
        }
    }

    public interface OtaStateCallback {

        void onResult(OtaState state);

    }

    /**
     * Hands the put-aside OTA prompt of a device to the callback, if one is waiting for it.
     */
    public static void queryOtaState(String tuc, final OtaStateCallback callback) {
        // Nothing happens unless the tuc has a selected item state; mainValue becomes the state
        // and subValue the value, while extraValue is not passed on.
        runIfSelected(tuc, new ItemStateCallback() {
            @Override
            public void onItemState(ItemState itemState) {
                if (callback != null) {
                    callback.onResult(new OtaState(itemState.mainValue, itemState.subValue, null));
                }
            }
        });
    }

}
