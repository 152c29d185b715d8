/*
 * Keeps the latest readings for each BLE name in a DeviceData row and merges partial updates into
 * the existing row. The three save helpers pass -1 for fields they do not carry. saveDeviceData
 * then writes only the values that are not -1, on a background executor, reading the row and then
 * inserting or updating it.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.DeviceData;
import com.lorrilin.data.greendao.DeviceDataDao;

import java.util.List;

public class DeviceDataManager {

    /**
     * When several rows share a name, the last one in query order is used. No match gives null.
     */
    public static DeviceData queryByBleName(String bleName) {
        List<DeviceData> dataList = ThinkRideApp.getDaoSession().getDeviceDataDao()
                .queryBuilder()
                .where(DeviceDataDao.Properties.BleName.eq(bleName))
                .list();
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }
        return dataList.get(dataList.size() - 1);
    }

    public static void saveDeviceData(String bleName, int fuelRemaining, int speed, int mileage, int minSpeed, int maxSpeed, int avgSpeed, float tripMileage, float totalMileage) {
        LogWrapper.e("DBDataManager", "保存数据::" + bleName + " - " + fuelRemaining + " - " + speed + " - " + mileage + " - " + minSpeed + " - " + maxSpeed + " - " + avgSpeed + " - " + tripMileage + " - " + totalMileage);
        // Values are logged before this check, but nothing is stored for a null or empty name.
        if (TextUtils.isEmpty(bleName)) {
            return;
        }

        // The read and write run inside the background task, so the caller returns before the row
        // is written.
        ExecutorDelegate.perform(() -> {
            DeviceData deviceData = queryByBleName(bleName);
            boolean isNew = deviceData == null;
            if (isNew) {
                deviceData = new DeviceData();
                deviceData.setBleName(bleName);
            }

            // -1 means "not supplied", so a real -1 cannot be stored. For example,
            // saveSpeedStats(name, 10, 80, 45) changes only the three speed fields. speed is
            // stored through setTirePressure, and minSpeed through setCurrentSpeed.
            if (fuelRemaining != -1) {
                deviceData.setRemainingOil(fuelRemaining);
            }
            if (speed != -1) {
                deviceData.setTirePressure(speed);
            }
            if (mileage != -1) {
                deviceData.setEndurance(mileage);
            }

            if (minSpeed != -1) {
                deviceData.setCurrentSpeed(minSpeed);
            }
            if (maxSpeed != -1) {
                deviceData.setMaxSpeed(maxSpeed);
            }
            if (avgSpeed != -1) {
                deviceData.setAverageSpeed(avgSpeed);
            }

            // The row's datetime is set only when a trip mileage arrives, so it marks the last
            // mileage update. The float parameters compare against -1 as -1.0f.
            if (tripMileage != -1) {
                deviceData.setSubtotalMileage(tripMileage);
                deviceData.setDatetime(System.currentTimeMillis());
            }
            if (totalMileage != -1) {
                deviceData.setTotalMileage(totalMileage);
            }

            // A row found by the query is updated in place; otherwise a new row is inserted.
            if (isNew) {
                ThinkRideApp.getDaoSession().getDeviceDataDao().insert(deviceData);
            } else {
                ThinkRideApp.getDaoSession().getDeviceDataDao().update(deviceData);
            }
        });
    }

    public static void saveSpeedStats(String bleName, int minSpeed, int maxSpeed, int avgSpeed) {
        saveDeviceData(bleName, -1, -1, -1, minSpeed, maxSpeed, avgSpeed, -1f, -1f);
    }

    public static void saveFuelStats(String bleName, int fuelRemaining, int speed, int mileage) {
        saveDeviceData(bleName, fuelRemaining, speed, mileage, -1, -1, -1, -1f, -1f);
    }

    public static void saveMileage(String bleName, float tripMileage, float totalMileage) {
        saveDeviceData(bleName, -1, -1, -1, -1, -1, -1, tripMileage, totalMileage);
    }
}
