/*
 * Stores ride records and their location points in a greenDAO database reached through
 * ThinkRideApp, and derives totals and summaries from them. A ride starts with startNewRecord,
 * which resolves leftover unfinished records (status 0, 1 or 2), inserts a new status-1 record and
 * puts its id into Riding.INSTANCE. During the ride, saveLocation adds points under that id and
 * the update methods each reload a record by id and overwrite a few fields. finishRecord or
 * finishRecordWithCallback then deletes a record under 100 m or with zero duration, or marks it
 * finished as status 3. The query helpers read only status-3 records with IsMerge 0 and group them
 * by "yyyy-MM" month for distance, duration, count and per-month summaries.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.RideRecordEntityDao;
import com.lorrilin.data.greendao.RidingRecordLocationEntityDao;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.info.LatLng;
import com.cytefen.thinkride.ft.home.go.ride.Riding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 骑行记录管理
 */
public class RideRecordManager {
    public static final String TAG = "rk";
    public final int maxRecordCount = 100;
    public final int minRideCount = 3;

    /**
     * Volatile so that a thread passing the outer null check in getInstance sees a fully built
     * instance.
     */
    public static volatile RideRecordManager instance;

    public RideRecordManager() {
        initialize();
    }

    public final void initialize() {
    }

    /**
     * Creates the shared instance lazily on first call; the method is synchronized as a whole, and
     * it also locks on the class around the inner null check.
     */
    public static synchronized RideRecordManager getInstance() {
        if (instance == null) {
            synchronized (RideRecordManager.class) {
                if (instance == null) {
                    instance = new RideRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * 结束最新一条骑行记录——修复数据
     */
    public void finishStaleRecord() {
        // Passes no callback, so the latest record is finished or deleted and nobody is told.
        finishRecordWithCallback(null);
    }

    /**
     * 插入新的骑行记录，推荐在骑行开始时调用
     */
    public void startNewRecord(String hashCode, String curLoc) {
        //curLoc 开始骑行的经纬度
        if (Riding.INSTANCE.isEmulator() || curLoc.equals("")) return;
        //检查未完成记录，防止脏数据产生
        List<RideRecordEntity> list = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder()
                .whereOr(RideRecordEntityDao.Properties.Status.eq(0), RideRecordEntityDao.Properties.Status.eq(1), RideRecordEntityDao.Properties.Status.eq(2)).list();

        // Each leftover record is resolved before the new one is inserted: a status-1 record under
        // 100 m or with zero duration is deleted and Riding's record id cleared; any other
        // status-1 record is closed as status 3 with its locations attached; status 0 or 2 records
        // are deleted.
        if (list.size() > 0) {
            LogWrapper.e(TAG, "生成数据异常");
            for (RideRecordEntity entity : list) {
                if (entity.getStatus() == 1) {
                    //校验有效骑行记录
                    if (entity.getDistance() < 100 || entity.getTotalDuration() == 0) {
                        //骑行距离小于100米或骑行时长为0
                        ThinkRideApp.getDaoSession().getRideRecordEntityDao().delete(entity);
                        Riding.INSTANCE.setRecordId(null);
                    } else {
                        //修复相关数据
                        if (entity.getStatus() == 3) {
                            //记录已完成
                        } else {
                            entity.setStatus(3);
                            entity.setLocationEntities(getLocations(entity.getId()));
                            ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
                        }
                    }
                } else {
                    //产生脏数据，无法修复，直接删除
                    ThinkRideApp.getDaoSession().getRideRecordEntityDao().delete(entity);
                }
            }
        }

        //生成新纪录
        RideRecordEntity rideRecordEntity = createRideRecord(hashCode, curLoc);
        // greenDAO's insert fills in the generated row id, which the next two lines read.
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().insert(rideRecordEntity);
        Riding.INSTANCE.setRecordId(rideRecordEntity.getId());
        // The first comma part is the latitude and the second the longitude, so "31.2,121.5"
        // becomes LatLng(31.2, 121.5); a value without a comma or with non-numeric parts throws
        // here. The flag is true here and false in finishRecord.
        Riding.INSTANCE.updateAddress(true, rideRecordEntity.getId(), new LatLng(Double.parseDouble(curLoc.split(",")[0]), Double.parseDouble(curLoc.split(",")[1])));
    }

    //创建本地记录
    public final RideRecordEntity createRideRecord(String tuc, String curLoc) {
        RideRecordEntity entity = new RideRecordEntity();
        entity.setTuc(tuc);
        entity.setCreateTime(System.currentTimeMillis());
        entity.setStatus(1);
        entity.setStartTime(System.currentTimeMillis());
        entity.setBlueDeviceId(ConnectHelper.getInstance().getDataAddress());
        entity.setUserId(ThinkRideApp.getAccountName2());

        entity.setStartLoc(curLoc);
        Weather weather = ThinkRideApp.getDiffWeather();
        // A missing weather object is stored as an empty string rather than null.
        entity.setWeather(weather != null ? weather.getWeatherText() : "");

        //骑行开始时没有产生数据，把数据置零
        entity.setMaxSpeed(0.0);

        // Source 2 is chosen when the home function is 3 and the data address is connected,
        // otherwise 1; saveLocation uses the same test to take speed from the device.
        entity.setDataSources((ConnectHelper.getCurrentFunction().getHomeTop() == 3 && ConnectHelper.getInstance().isDataAddressConnected()) ? 2 : 1);

        entity.setCalorie(0);
        //骑行结束时赋值
        entity.setEndTime(0L);
        // End time and duration stay zero until the ride ends, and the finish methods treat a zero
        // duration as a record to delete.
        entity.setTotalDuration(0L);
        //基准时间为开机后经过的时间
        entity.setBaseTime(SystemClock.elapsedRealtime());
        return entity;
    }

    public RideRecordEntity getLatestRecord() {
        // Sorted by start time newest first and cut to one row, so the list holds at most the
        // newest record.
        List<RideRecordEntity> list = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().limit(1).orderDesc(RideRecordEntityDao.Properties.StartTime).list();
        // Returns null when the table has no records.
        return list != null && list.size() > 0 ? list.get(list.size() - 1) : null;
    }

    /**
     * 这里的distance以米为单位
     */
    public void updateDistance(long recordId, double distance) {
        // Like every update method here, it loads the record by id with unique(), which gives null
        // for an unknown id, and then the call does nothing.
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        if (entity == null)
            return;
        entity.setDistance(distance);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
    }

    /**
     * 更新数据来源
     */
    public void updateDataSources(long recordId, int dataSources) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        if (entity == null)
            return;
        entity.setDataSources(dataSources);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
    }

    public void updateCalorie(long recordId, int calorie) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        // A zero calorie value is ignored, and so is any value below the stored one, so the stored
        // calorie only grows: stored 120 ignores 100 and accepts 150.
        if (entity == null || calorie == 0)
            return;
        if (calorie < entity.getCalorie())
            return;
        entity.setCalorie(calorie);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
    }

    public void updateWeather(long recordId, String weather) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        if (entity == null)
            return;
        entity.setWeather(weather);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
    }

    public void updateTotalClimbing(long recordId, float totalClimbing) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        if (entity == null)
            return;
        entity.setTotalClimbing(totalClimbing);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
    }

    public void updateStartAddress(long recordId, String address) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        if (entity == null) {
            // The only updater that logs when the record is missing.
            LogWrapper.e(TAG, "updateStartAddress entity =null");
            return;
        }
        entity.setStartAddress(address);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
    }

    public void updateEndLocation(long recordId, String endLoc) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        if (entity == null)
            return;
        entity.setEndLoc(endLoc);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
    }

    public void updateEndAddress(long recordId, String address) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        if (entity == null)
            return;
        entity.setEndAddress(address);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
    }

    /**
     * 更新骑行时长和结束时间
     */
    public void updateDuration(long recordId, long duration, long endTime) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        if (entity == null)
            return;
        // Duration and end time are written in one update.
        entity.setTotalDuration(duration);
        entity.setEndTime(endTime);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
    }

    /**
     * 计算平均速度
     */
    public double getAvgSpeed(long recordId, int value) {
        List<RidingRecordLocationEntity> locations = getLocations(recordId);
        // Returns 0.0 for a record with no points, so the division below never runs on zero.
        if (locations.size() == 0) return 0.0;
        float totalSpeed = 0;
        for (int i = 0; i < locations.size(); i++) {
            // Every point counts, including ones with zero speed: speeds 2, 4 and 0 average to
            // 2.0.
            totalSpeed += locations.get(i).getSpeed();
        }
        totalSpeed = totalSpeed / locations.size();
        //数字格式化
        return Double.parseDouble(NumberFormatUtil.formatFixed(value, totalSpeed));
    }

    /**
     * 更新平均速度(m/s)
     */
    public boolean updateAvgSpeed(long recordId, double speed) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        if (entity == null)
            return false;

        LogWrapper.e("avg " + "avgSpeed-", speed + " m/s");
        LogWrapper.e("avg" + " entity-", entity.toString());
        entity.setAvgSpeed(speed);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
        return true;
    }

    /**
     * 更新平均高度
     */
    public void updateAvgAltitude(long recordId, float altitude) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        if (entity == null)
            return;
        entity.setAvgAltitude(altitude);
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
    }

    /**
     * Expects the record to exist, because the entity is dereferenced without a check;
     * saveLocation calls it for the record its new point belongs to.
     */
    public float getAvgAltitude2(long recordId) {
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        return entity.getAvgAltitude();
    }

    /**
     * 完成最新一条骑行记录
     */
    public void finishRecordWithCallback(Runnable callback) {
        // Works on the newest record by start time, not on the id held in Riding.
        RideRecordEntity entity = getLatestRecord();
        if (entity == null) return;

        //校验有效骑行记录
        if (entity.getDistance() < 100 || entity.getTotalDuration() == 0) {
            //骑行距离小于100米或骑行时长为0
            ThinkRideApp.getDaoSession().getRideRecordEntityDao().delete(entity);
            // On this path the record is deleted without running the callback.
            Riding.INSTANCE.setRecordId(null);
            return;
        }

        // A record already at status 3 is left alone and the callback is not run, so the callback
        // fires only when this call closes the record.
        if (entity.getStatus() != 3) {
            entity.setStatus(3);
            // Attaches the record's stored points to the entity before it is written back.
            entity.setLocationEntities(getLocations(entity.getId()));
            ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(entity);
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * 更新骑行记录结束时间
     */
    public void finishRecord(String curLoc) {
        RideRecordEntity entity = getLatestRecord();
        LogWrapper.e(TAG, "完成记录---->>> " + entity);
        // Returns when there are no records at all.
        if (entity == null) return;
        //校验有效骑行记录
        if (entity.getDistance() < 100 || entity.getTotalDuration() == 0) {
            //骑行距离小于100米或骑行时长为0
            ThinkRideApp.getDaoSession().getRideRecordEntityDao().delete(entity);
            // On the delete path the record's location points are removed too, in one transaction,
            // and only when there are any.
            List<RidingRecordLocationEntity> ridingRecordLocationEntities = ThinkRideApp.getDaoSession().getRidingRecordLocationEntityDao().queryBuilder().where(RidingRecordLocationEntityDao.Properties.RecordId.eq(entity.getId())).list();
            if (ridingRecordLocationEntities != null && ridingRecordLocationEntities.size() > 0) {
                ThinkRideApp.getDaoSession().getRidingRecordLocationEntityDao().deleteInTx(ridingRecordLocationEntities);
            }
            Riding.INSTANCE.setRecordId(null);
            return;
        }
        // The closing steps use the id held in Riding, not the record checked above; with no id
        // held, nothing more happens.
        Long recordId = Riding.INSTANCE.getRecordId();
        if (recordId != null) {
            RideRecordEntity unique = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(Riding.INSTANCE.getRecordId())).unique();
            List<RidingRecordLocationEntity> entities = ThinkRideApp.getDaoSession().getRidingRecordLocationEntityDao().queryBuilder().where(RidingRecordLocationEntityDao.Properties.RecordId.eq(recordId)).list();
            unique.setStatus(3);
            unique.setEndTime(System.currentTimeMillis());
            // Riding's time is in seconds and is stored as milliseconds, so 1800 becomes
            // 1,800,000; when it is zero, the wall-clock span since start is used, but only if no
            // duration is stored yet.
            if (Riding.INSTANCE.getRidingTime() != 0) {
                unique.setTotalDuration(Riding.INSTANCE.getRidingTime() * 1000L);
            } else {
                if (unique.getTotalDuration() == null)
                    unique.setTotalDuration(System.currentTimeMillis() - unique.getStartTime());
            }
            unique.setEndLoc(curLoc);
            // Max altitude covers all points; min altitude skips points with zero altitude or zero
            // speed, and 0 means none found yet. Points (50 m, 3), (0 m, 2), (42 m, 0), (47 m, 2)
            // give max 50 and min 47.
            float max = 0;
            float min = 0;
            for (int i = 0; i < entities.size(); i++) {
                RidingRecordLocationEntity locationEntity = entities.get(i);
                float altitude = (float) locationEntity.getAltitude();
                double speed = locationEntity.getSpeed();
                //统计最大、最小高度，最小高度忽略高度或速度为0的数据
                if (altitude > max)
                    max = altitude;
                if (altitude != 0 && speed != 0)
                    if (min == 0 || altitude < min)
                        min = altitude;
            }
            //除3.6 转变为m/s
            unique.setMaxSpeed(Riding.INSTANCE.getMaxSpeed().floatValue() / 3.6);
            unique.setMinAltitude(min);
            unique.setMaxAltitude(max);
            ThinkRideApp.getDaoSession().getRideRecordEntityDao().update(unique);
            // The end coordinate is parsed from curLoc in the same "lat,lng" way as at the start.
            Riding.INSTANCE.updateAddress(false, Riding.INSTANCE.getRecordId(), new LatLng(Double.parseDouble(curLoc.split(",")[0]), Double.parseDouble(curLoc.split(",")[1])));
            // Clears the held id so later saveLocation and update calls no longer point at this
            // record.
            Riding.INSTANCE.setRecordId(null);
        }
    }

    /**
     * 设备类型(form)是否为4或5
     */
    public boolean isDeviceRideable(String macDevice) {
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(macDevice);
        if (device == null) {
            // An unknown MAC address counts as not rideable.
            return false;
        }
        int product = device.getForm();
        return product == 5 || product == 4;
    }

    /**
     * 获取本月骑行总时长 （小时）
     */
    public String getTotalDurationText(int value, String hasCode, String productType) {
        // An empty month tells getRecordsByMonth to use the current month.
        return getTotalDurationTextForMonths("", value, hasCode, productType);
    }

    /**
     * 获取骑行总时长  （小时）
     */
    public String getTotalDurationTextForMonths(String month, int value, String hasCode, String id) {
        List<RideRecordEntity> curRecords = getRecordsByMonth(month, hasCode, id);
        long duration = 0;
        for (int i = 0; i < curRecords.size(); i++) {
            // Durations are in milliseconds.
            duration += curRecords.get(i).getTotalDuration();//ms
        }
        // Milliseconds become hours: 5,400,000 ms gives 1.5 before formatting.
        return NumberFormatUtil.formatFixed(value, duration / 3600000.0);
    }

    /**
     * 获取骑行记录次数
     */
    public String getRecordCount(String hasCode, String id) {
        return getRecordCountText("", hasCode, id);
    }

    /**
     * 获取骑行次数
     */
    public String getRecordCountText(String month, String hasCode, String id) {
        // The count of matching records, returned as text.
        return String.valueOf(getRecordsByMonth(month, hasCode, id).size());
    }

    public List<RideRecordEntity> getRecordsByMonth(String time, String hashCode, String productType) {
        // An empty time becomes the current month, zero-padded so month 7 yields "-07" and matches
        // the "yyyy-MM" strings built below.
        if (TextUtils.isEmpty(time)) {
            //空表示本月
            time = TimeUtil.getYear() + "-" + TimeUtil.getMonth();
            if (TimeUtil.getMonth() < 10) {
                time = TimeUtil.getYear() + "-0" + TimeUtil.getMonth();
            }
        }
        List<RideRecordEntity> result = new ArrayList<>();
        // With neither key given there is nothing to match, so the empty list is returned.
        if (TextUtils.isEmpty(productType) && TextUtils.isEmpty(hashCode)) return result;
        List<RideRecordEntity> entities = new ArrayList<>();
        // A non-empty hashCode matches Tuc and takes priority; otherwise productType is matched
        // against BlueDeviceId. Only finished, unmerged records are read, newest first.
        if (!TextUtils.isEmpty(hashCode)) {
            entities = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Tuc.eq(hashCode), RideRecordEntityDao.Properties.Status.eq(3), RideRecordEntityDao.Properties.IsMerge.eq(0)).orderDesc(RideRecordEntityDao.Properties.StartTime).list();
        } else {
            entities = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.BlueDeviceId.eq(productType), RideRecordEntityDao.Properties.Status.eq(3), RideRecordEntityDao.Properties.IsMerge.eq(0)).orderDesc(RideRecordEntityDao.Properties.StartTime).list();
        }
        for (int i = 0; i < entities.size(); i++) {
            String date = TimeUtil.getFormatDate(entities.get(i).getStartTime(), "yyyy-MM");
            // Matching uses contains on the "yyyy-MM" start month, so a full "yyyy-MM" selects one
            // month and a bare "yyyy" selects every month of that year.
            if (date.contains(time)) {
                result.add(entities.get(i));
            }
        }
        return result;
    }

    /**
     * 获取本月骑行距离
     */
    public String getDistanceText(int value, String hasCode, String id) {
        return formatDistanceText("", value, hasCode, id);
    }

    /**
     * 获取骑行总距离 （KM）
     */
    public String formatDistanceText(String month, int value, String hasCode, String id) {
        List<RideRecordEntity> curRecords = getRecordsByMonth(month, hasCode, id);
        double distance = 0;
        for (int i = 0; i < curRecords.size(); i++) {
            distance += curRecords.get(i).getDistance();
        }
        // Distances are in meters and are summed as kilometers: 12,500 m gives 12.5 before
        // formatting.
        return NumberFormatUtil.formatFixed(value, distance / 1000);
    }

    /**
     * 获取最新一条已经完成的骑行的日期
     */
    public String getRecordDateText(String hashCode, String id) {
        return formatStartDate("", hashCode, id);
    }

    /**
     * 获取最新一条已经完成的骑行记录的日期
     * pattern 为空时使用 MM-dd
     */
    public String formatStartDate(String pattern, String hashCode, String id) {
        // The record is picked by start time, but its create time is what gets formatted;
        // createRideRecord sets both from the same clock.
        RideRecordEntity rideRecordEntity = getLatestFinishedRecord(hashCode, id);
        if (rideRecordEntity == null) return "";
        if (TextUtils.isEmpty(pattern)) {
            pattern = "MM-dd";//默认格式
        }
        // Month and day names, if the pattern has any, follow the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // A record with no create time gives an empty string.
        if (rideRecordEntity.getCreateTime() == null) return "";
        Date date = new Date(rideRecordEntity.getCreateTime());
        return dateFormat.format(date);
    }

    /**
     * 获取最新一条已经完成的骑行记录
     */
    public RideRecordEntity getLatestFinishedRecord(String hashCode, String id) {
        List<RideRecordEntity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(hashCode)) {
            // Unlike getRecordsByMonth, this also filters on the current account name; hashCode
            // matches Tuc when given, otherwise id matches BlueDeviceId.
            list = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.UserId.eq(ThinkRideApp.getAccountName2()), RideRecordEntityDao.Properties.Tuc.eq(hashCode), RideRecordEntityDao.Properties.Status.eq(3), RideRecordEntityDao.Properties.IsMerge.eq(0)).orderDesc(RideRecordEntityDao.Properties.StartTime).limit(1).list();
        } else
            list = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.UserId.eq(ThinkRideApp.getAccountName2()), RideRecordEntityDao.Properties.BlueDeviceId.eq(id), RideRecordEntityDao.Properties.Status.eq(3), RideRecordEntityDao.Properties.IsMerge.eq(0)).orderDesc(RideRecordEntityDao.Properties.StartTime).limit(1).list();

        // Returns null when the account has no matching finished record.
        return list != null && list.size() > 0 ? list.get(list.size() - 1) : null;
    }

    /**
     * 根据位置记录重新计算最大/最小高度、最大速度、平均速度和平均高度
     */
    public void refreshRecordStats(long recordId) {
        // Expects the record to exist, since the entity is used without a null check. Max speed
        // and the altitude bounds start from stored values, so they can only widen, while both
        // averages are rebuilt from the points.
        RideRecordEntity entity = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
        double maxSpeed = entity.getMaxSpeed();
        double avgSpeed = 0;
        float avgAltitude = 0;
        float maxAltitude = entity.getMaxAltitude();
        float minAltitude = entity.getMinAltitude();
        List<RidingRecordLocationEntity> locations = getLocations(recordId);
        if (locations.size() > 0) {
            int invalidCount = 0;//高度或速度为0的位置数
            double speedCount = 0;
            double altitudeCount = 0;
            for (int i = 0; i < locations.size(); i++) {
                RidingRecordLocationEntity ridingRecordLocationEntity = locations.get(i);
                float altitude = (float) ridingRecordLocationEntity.getAltitude();
                double speed = ridingRecordLocationEntity.getSpeed();
                if (speed > maxSpeed) {
                    maxSpeed = speed;
                }
                if (altitude > maxAltitude) maxAltitude = altitude;
                // Only points with nonzero altitude and speed feed the minimum and the averages.
                // Points (4 m/s, 100 m), (0, 90 m) and (6 m/s, 110 m) give 1 invalid point,
                // averages 5 m/s and 105 m, max 110 m, and min 100 m when the stored min was 0.
                if (altitude != 0 && speed != 0) {
                    if (minAltitude == 0 || altitude < minAltitude) minAltitude = altitude;
                    speedCount += speed;
                    altitudeCount += altitude;
                } else {
                    invalidCount++;
                }
            }
            int size = locations.size() - invalidCount;
            // When every point is invalid, both averages stay 0 instead of dividing by zero.
            if (size != 0) {
                avgSpeed = speedCount / size;
                avgAltitude = (float) (altitudeCount / size);
            }
        }
        entity.setMaxAltitude(maxAltitude);
        entity.setMinAltitude(minAltitude);
        entity.setMaxSpeed(maxSpeed);
        entity.setAvgSpeed(avgSpeed);
        entity.setAvgAltitude(avgAltitude);
        // The total drop is the span between the extremes, 110 - 100 = 10 m in the example above.
        entity.setTotalDrop(maxAltitude - minAltitude);
        // insertOrReplace writes the whole row back under its existing key.
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().insertOrReplace(entity);
    }

    /**
     * Every point stored under the record id, with no explicit sort order.
     */
    public List<RidingRecordLocationEntity> getLocations(long recordId) {
        return ThinkRideApp.getDaoSession().getRidingRecordLocationEntityDao().queryBuilder().where(RidingRecordLocationEntityDao.Properties.RecordId.eq(recordId)).list();
    }

    //返回记录的最后一个位置
    public RidingRecordLocationEntity getLastLocation(long recordId) {
        List<RidingRecordLocationEntity> locations = getLocations(recordId);
        // An empty list gives null.
        return locations.size() > 0 ? locations.get(locations.size() - 1) : null;
    }

    //返回最近有骑行记录的月份，格式 yyyy-MM
    public List<String> getRecentMonths(int number, String hasCode, String id) {
        List<String> months = new ArrayList<>();
        List<RideRecordEntity> recordEntities;
        if (TextUtils.isEmpty(id)) {
            // Filters on Tuc when id is empty, otherwise on BlueDeviceId, the opposite test from
            // getRecordsByMonth; only the current account's finished, unmerged records are read.
            recordEntities = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.UserId.eq(ThinkRideApp.getAccountName2()), RideRecordEntityDao.Properties.Tuc.eq(hasCode), RideRecordEntityDao.Properties.Status.eq(3), RideRecordEntityDao.Properties.IsMerge.eq(0)).orderDesc(RideRecordEntityDao.Properties.StartTime).list();
        } else {
            recordEntities = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.UserId.eq(ThinkRideApp.getAccountName2()), RideRecordEntityDao.Properties.BlueDeviceId.eq(id), RideRecordEntityDao.Properties.Status.eq(3), RideRecordEntityDao.Properties.IsMerge.eq(0)).orderDesc(RideRecordEntityDao.Properties.StartTime).list();
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < recordEntities.size(); i++) {
            String formatDate = TimeUtil.getFormatDate(recordEntities.get(i).getStartTime(), "yyyy-MM");
            // Reduces the records to distinct start months.
            if (!list.contains(formatDate))
                list.add(formatDate);
        }
        Calendar cal = Calendar.getInstance();
        String str = TimeUtil.getFormatDate(cal.getTimeInMillis(), "yyyy-MM");
        // Walks back one month at a time from the current month and takes each month that has
        // records until number months are found or none remain. With records this month and two
        // months ago and number 5, it returns those two months, newest first.
        while (list.size() > 0 && months.size() < number) {
            if (list.contains(str) && !months.contains(str)) {
                months.add(str);
                list.remove(str);
            }
            cal.add(Calendar.MONTH, -1);
            str = TimeUtil.getFormatDate(cal.getTimeInMillis(), "yyyy-MM");
        }
        return months;
    }

    /**
     * Groups finished records, newest first, into one summary per month, taking at most month
     * summaries. Each summary reuses the month's oldest record, overwriting its duration, distance
     * and calorie with the month totals and setting extra to the ride count; these entities are
     * changed in memory only.
     */
    public List<RideRecordEntity> getRecentRecords(int month, String hasCode, String id) {
        List<RideRecordEntity> ypRecentRecords = new ArrayList<>();//按月汇总的数据
        List<RideRecordEntity> recordEntities = new ArrayList<>();//数据库中的记录
        if (TextUtils.isEmpty(id)) {
            recordEntities = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.UserId.eq(ThinkRideApp.getAccountName2()), RideRecordEntityDao.Properties.Tuc.eq(hasCode), RideRecordEntityDao.Properties.Status.eq(3), RideRecordEntityDao.Properties.IsMerge.eq(0)).orderDesc(RideRecordEntityDao.Properties.StartTime).list();
        } else
            recordEntities = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.UserId.eq(ThinkRideApp.getAccountName2()), RideRecordEntityDao.Properties.BlueDeviceId.eq(id), RideRecordEntityDao.Properties.Status.eq(3), RideRecordEntityDao.Properties.IsMerge.eq(0)).orderDesc(RideRecordEntityDao.Properties.StartTime).list();
        if (recordEntities == null) {
            return null;
        }
        int count = 0;                       // 已汇总的月数
        double distance = 0;                 // 临时记录距离
        long totalTime = 0;                  // 临时记录时间
        int i = 0;                           // 当月骑行次数
        int calorie = 0;                     //临时卡路里数值
        Calendar cal = Calendar.getInstance();//日历实例
        // With no records, cal stays at now, the loop never runs and an empty list comes back.
        if (!recordEntities.isEmpty()) cal.setTimeInMillis(recordEntities.get(0).getStartTime());
        String str = TimeUtil.getFormatDate(cal.getTimeInMillis(), "yyyy-MM");
        RideRecordEntity recordEntity = null;

        int entitySize = recordEntities.size() - 1;
        for (int k = 0; k <= entitySize; k++) {//总循环，循环recordEntities集合的下标
            String recodeTime = TimeUtil.getFormatDate(recordEntities.get(k).getStartTime(), "yyyy-MM");        //获得月度数据
            if (str != null) {
                // A change of month closes the group; recordEntity still holds that month's last
                // record, which carries the totals.
                if (!TextUtils.equals(recodeTime, str)) {//月份不同，说明进入了上一个月
                    recordEntity.setExtra(i + "");           //extra是总次数
                    recordEntity.setTotalDuration(totalTime);  //时间总和修正
                    recordEntity.setDistance(distance);         //月度总公里数修正
                    recordEntity.setCalorie(calorie);
                    ypRecentRecords.add(recordEntity);

                    // str steps back one calendar month for the next group.
                    cal.add(Calendar.MONTH, -1);//日期回退
                    str = TimeUtil.getFormatDate(cal.getTimeInMillis(), "yyyy-MM");    //刷新日期
                    count++;
                    // Stops as soon as the requested number of months has been summarized.
                    if (count == month) return ypRecentRecords;
                    //重置累计值，为下个月做准备
                    calorie = 0;
                    i = 0;
                    distance = 0;
                    totalTime = 0;
                }
            }
            // Two records of 5,000 m and 3,000 m this month and one of 10,000 m last month give
            // summaries with extra "2" and 8,000 m, then extra "1" and 10,000 m.
            recordEntity = recordEntities.get(k);
            //时间求和
            totalTime += recordEntity.getTotalDuration();
            //距离求和
            distance += recordEntity.getDistance();
            //卡路里求和
            calorie += recordEntity.getCalorie();
            i += 1;//记录次数
            //最后一个月的数据直接汇报
            if (k == entitySize) {
                recordEntity.setExtra(i + "");//记录次数
                recordEntity.setTotalDuration(totalTime);//月度总时间
                recordEntity.setDistance(distance);//月度总距离
                recordEntity.setCalorie(calorie);//累计卡路里数据
                ypRecentRecords.add(recordEntity);//把月度数据加入数组
            }
        }
        return ypRecentRecords;
    }

    /**
     * 生成骑行位置信息——骑行线路
     */
    public void saveLocation(ISQLocation sqLocation) {
        RidingRecordLocationEntity entity = new RidingRecordLocationEntity();

        // Points always go to the record id Riding holds at call time.
        entity.setRecordId(Riding.INSTANCE.getRecordId());
        entity.setCreateTime(System.currentTimeMillis());
        entity.setLatitude(sqLocation.getCoord().getLatitude());
        entity.setLongitude(sqLocation.getCoord().getLongitude());
        entity.setBearing(sqLocation.getBearing());
        entity.setTime(sqLocation.getTime());
        // The speed is in km/h and is stored in m/s, so 18 becomes 5; it comes from the connected
        // device under the same condition that sets data source 2, otherwise from the location.
        entity.setSpeed(((ConnectHelper.getCurrentFunction().getHomeTop() == 3 && ConnectHelper.getInstance().isDataAddressConnected()) ? DeviceDataCache.getCurrentDevice().getCurrentSpeed() : sqLocation.getSpeed()) / 3.6F);
        entity.setAltitude(sqLocation.getAltitude());
        entity.setPressure(0.0);
        ThinkRideApp.getDaoSession().getRidingRecordLocationEntityDao().insert(entity);
        // Points with zero altitude are stored but leave the average unchanged.
        if (entity.getAltitude() == 0) return;
        //平均高度 = (当前平均高度 * 非零高度数量 + 新高度) / (数量 + 1)
        long size = ThinkRideApp.getDaoSession().getRidingRecordLocationEntityDao().queryBuilder().where(RidingRecordLocationEntityDao.Properties.RecordId.eq(entity.getRecordId())).where(RidingRecordLocationEntityDao.Properties.Altitude.notEq(0.0)).count() - 1;
        float avgAltitude = (float) ((getInstance().getAvgAltitude2(entity.getRecordId()) * size + sqLocation.getAltitude()) / (size + 1));
        getInstance().updateAvgAltitude(entity.getRecordId(), avgAltitude);
    }

    //按id查询骑行记录
    public RideRecordEntity getRecord(long recordId) {
        // Returns null when no record has this id.
        return ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();
    }
}
