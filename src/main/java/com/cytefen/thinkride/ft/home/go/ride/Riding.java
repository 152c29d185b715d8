/*
 * Holds the single ride session as an enum singleton: the ride state (0 idle, 1 riding, 2 paused),
 * the running distance, climb and calorie totals, the previous fix, and the path record. start,
 * pause, toContinue and stop switch the state and drive RidingTimerManager and the navigation GPS.
 * Each location fix enters updateRiding, which filters it and adds distance; when a record id
 * exists it calls sendStopWatch, which writes distance, calories, duration, end location and path
 * points through RideRecordManager and pushes live values to the connected device, then hands
 * altitude to totalClimblingAndDrop. The event bus handlers only fire after registerEventBus has
 * been called.
 */
package com.cytefen.thinkride.ft.home.go.ride;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.bean.PathLineEntity;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.bean.PathRecordBean;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.event.DiffVersionEvent;
import com.lorrilin.data.greendao.RideRecordEntityDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.SQLocation;
import com.lorrilin.map.common.bean.SqRegeocodeAddress;
import com.lorrilin.map.common.info.LatLng;
import com.cytefen.thinkride.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectHelper;
import unnamed.DeviceDataCache;
import unnamed.LatLngFormatter;
import unnamed.LocationChangedEvent;
import unnamed.NumberFormatUtil;
import unnamed.RideRecordManager;
import unnamed.RideStateEvent;
import unnamed.RidingTimerManager;
import unnamed.ThinkRideApp;
import unnamed.TireRideNotifier;

public enum Riding {

    INSTANCE;  //枚举单例


    public static final String TAG = "RIDING";

    private int rideState = 0;  //骑行状态，0:没骑行，1:骑行，2:暂停
    /**
     * Raw running sum in meters. It is copied into pathRecordBean by setDistance, and getDistance
     * reads it back from the bean, so readers see 0 while the bean is null.
     */
    private float totalDistance = 0;  //骑行总里程，单位：米
    private double totalMile = 0;
    /**
     * A single object that convertLocation overwrites in place. Its time is the wall clock at the
     * last accepted fix, which drives the one-second throttle. Its altitude is the baseline for
     * climb.
     */
    private SQLocation currentNaviLocation;  //分段总路程开始计算的位置
    /**
     * Coordinate of the previous fix. It is also updated while idle or paused, so after a resume
     * the next step is measured from the last paused position.
     */
    private LatLng currentLocation = null;  //分段总路程开始计算的位置
    private Long recordId = null;  //本次骑行记录的Id
    private int ridingTime = 0;  //骑行时间，秒为单位
    private PathRecordBean pathRecordBean;  //骑行记录的实体
    private String locationCurr;
    private int isEmulator = 0;
    private boolean isSportFragment = false;

    //骑行相关数据，用于处理外置硬件显示
    private int tempCacheCalorie = 0;
    /**
     * Accumulated slope length in meters: for each rising step, the hypotenuse of the rise and the
     * horizontal distance.
     */
    private double climbling = 0;
    /**
     * Number of accepted fixes whose altitude rose; it is sent to the device as totalField.
     */
    private int climbTime = 0;


    public volatile boolean isRideMove = true;


    /**
     * Called from start and toContinue. While riding or paused it opens a new record if no id is
     * set yet, using the device tuc and the current location string, and makes sure a path record
     * exists.
     */
    private void checkRiding() {
        if (inRiding()) {
            if (getRecordId() == null) {
                RideRecordManager.getInstance().startNewRecord(getTuc(), getLocationCurr());
            }
            //骑行记录存储
            if (pathRecordBean == null) {
                pathRecordBean = new PathRecordBean();
            }
        }
    }




    /**
     * Order of steps: send the optional report built from the latest record, finish that record
     * with the current location, post RideStateEvent, then finish stale records.
     */
    public static void endAll() {
        //骑行结束时，开启了骑行上报则发送骑行上报
        if (ConnectHelper.getCurrentFunction().getRideReport()) {

            sendRideReport();   //显示骑行上报时，发骑行上报
        }

        //结束本次骑行记录
        RideRecordManager.getInstance().finishRecord(Riding.INSTANCE.getLocationCurr());
        EventBus.getDefault().post(new RideStateEvent(1, true));

        RideRecordManager.getInstance().finishStaleRecord();

    }

    private String getTuc() {
        SqDevice currentDevice = ConnectHelper.getInstance().getCurrentDevice();
        // Falls back to an empty string when no device is connected.
        return currentDevice != null ? currentDevice.getTuc() : "";
    }

    public static void sendRideReport() {
        RideRecordEntity latestRecord = RideRecordManager.getInstance().getLatestRecord();
        if (latestRecord != null) {
            // Stored speeds are multiplied by 3.6 to turn m/s into km/h, for example 5 m/s becomes
            // 18. Max speed is truncated to int, while the average stays a double.
            ConnectHelper.sendToCurrent(TireRideNotifier.buildRideReport(INSTANCE.getRidingTime(), latestRecord.getCalorie(), (int) (latestRecord.getMaxSpeed() * 3.6), latestRecord.getAvgSpeed() * 3.6, (int) latestRecord.getTotalDrop(), (int) latestRecord.getAvgAltitude()));
        } else {
            //没有记录时发送全0的骑行上报
            ConnectHelper.sendToCurrent(TireRideNotifier.buildRideReport(0, 0, 0, 0, 0, 0));
        }
    }

    //骑行中更新骑行记录，并向外置硬件发送实时数据
    private void sendStopWatch(final long recordId, final ISQLocation aMapLocation) {
        // Checks the stored id rather than the recordId parameter.
        if (getRecordId() == null) {    //没有骑行记录时不处理
            return;
        }
        RideRecordManager.getInstance().updateDistance(recordId, getDistance());


        int calorie = (int) RideRecordEntity.calCalorie(getDistance(), getRidingTime());
        // The calorie value is recomputed from distance and time, but only written when it exceeds
        // the cache. With a cache of 12 and a new value of 11, nothing is written.
        if (calorie > tempCacheCalorie) {
            RideRecordManager.getInstance().updateCalorie(recordId, calorie);
            tempCacheCalorie = calorie;
        }

        if (ConnectHelper.getCurrentFunction().getSubMileage()) {
            String distanceKm = NumberFormatUtil.formatFixed(2, getDistanceForKm());
            String substring;
            // Keeps just one digit after the point by cutting the two-decimal string, without
            // rounding: "3.47" becomes "3.4". A string without a point is sent whole.
            if (distanceKm.contains(".")) {
                int end = distanceKm.indexOf(".");
                substring = distanceKm.substring(0, end + 2);
            }else{
                substring = distanceKm;
            }
            ConnectHelper.sendToCurrent(TireRideNotifier.buildMileage(Double.parseDouble(substring)));

        }
        // Calories are pushed only while not paused.
        if (!inPause()) {   //骑行中
            if (ConnectHelper.getCurrentFunction().getCalorie()) {
                ConnectHelper.sendToCurrent(TireRideNotifier.buildCalorie(tempCacheCalorie));
            }
        }
        // The duration is ridingTime converted to milliseconds, stored together with the current
        // wall-clock time.
        RideRecordManager.getInstance().updateDuration(recordId, getTotalDurTime(), System.currentTimeMillis());

        RideRecordManager.getInstance().updateEndLocation(recordId, getLocationCurr());


        //处理路径信息，画在地图上
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // An identical coordinate still saves the fix and adds the previous point formatted by
        // LatLngFormatter. A different coordinate is added only beyond 1 meter, so moves of up to
        // 1 meter are dropped.
        if (currentLocation.equals(latLng)) {     //判断记录点是否重复
            RideRecordManager.getInstance().saveLocation(aMapLocation);//保存路径点
            PathLineEntity pathLine = new PathLineEntity();
            pathLine.setPoint(LatLngFormatter.format(currentLocation));
            addPoint(pathLine);

        } else {    //与上一点距离大于1米才记录路径点
            double curDis = SQNavigationManage.getNavigation().calculateLineDistance(currentLocation, latLng);
            if (curDis > 1) {
                RideRecordManager.getInstance().saveLocation(aMapLocation);//保存路径点
                PathLineEntity pathLine = new PathLineEntity();
                pathLine.setPoint(aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
                addPoint(pathLine);
            }
        }
        // Runs while currentLocation and currentNaviLocation still hold the previous fix, because
        // updateRiding replaces them only after this method returns.
        totalClimblingAndDrop(recordId, aMapLocation);
    }//end of sendStopWatch


    //骑行时更新平均速度
    public void avgSpeed() {
        if (!ConnectHelper.getCurrentFunction().getAvgSpeed()) {
            return;
        }

        // Only when the store reports success is the record read back by id, and its stored
        // average is then sent in km/h.
        boolean b = RideRecordManager.getInstance().updateAvgSpeed(getRecordId(), getAverageSpeed());
        if (b) {
            RideRecordEntity unique = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(getRecordId())).unique();
            double avgSpeed = unique.getAvgSpeed() * 3.6;
            ConnectHelper.sendToCurrent(TireRideNotifier.buildAverageSpeed(avgSpeed));
        }
    }



    //平均速度
    //需要骑行的时间,骑行的距离
    public double getAverageSpeed() {

        // 每秒的位移
        double avgSpeed = (getDistance() / getRidingTime());
        if (Double.isNaN(avgSpeed) || Double.isInfinite(avgSpeed)) {
            return 0;
        }
        return avgSpeed;
    }

    public Float getDistance() {
        // The ternary promotes both branches to float, so 0 is boxed as 0.0f when there is no path
        // record.
        return pathRecordBean != null ? pathRecordBean.getDistance() : 0;
    }

    public Float getDistanceForKm() {
        return getDistance() / 1000;  //m/1000 -> km 把米的数据转换成千米
    }

    public String getDistanceTip(Context mContext) {
        return mContext.getString(R.string.float_format, getDistance() / 1000.0f);  // 转换成千米显示
    }

    public Float getMaxSpeed() {
        return pathRecordBean != null ? pathRecordBean.getMaxSpeed() : 0;
    }

    public String getMaxSpeedTip() {
        // Truncates rather than rounds, so 7.9 is shown as "7".
        return String.valueOf(getMaxSpeed().intValue());
    }

    public List<PathLineEntity> getPathLine() {
        // Unlike the numeric getters, this one returns null rather than an empty value when there
        // is no path record.
        return pathRecordBean != null ? pathRecordBean.getPathLine() : null;  //路线点
    }

    public long getTotalDurTime() {
        return getRidingTime() * 1000;   //骑行总时长，单位：毫秒
    }

    public boolean inPause() {
        return getRideState() == 2;
    }

    public boolean inRiding() {
        return getRideState() != 0;   //骑行中或暂停中
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLogStatusChanged(HttpEvent event) {
        // Tag 1 ends the ride through ThinkRideApp on a background thread.
        if (event.getTag() == 1) {
            ThinkRideApp.endRiding();
        }
    }

    /**
     * Repeated calls do nothing. Only the timer tasks are cancelled; totals and the previous fix
     * are kept so toContinue can resume accumulating.
     */
    public synchronized void pause() {
        if (getRideState() == 2) {    //已经暂停
            return;
        }
        setRideState(2);

        RidingTimerManager.cancelTasks();  //暂停计时

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readScreenInfo(DiffVersionEvent event) {
        // Stays -1 until the first DiffVersionEvent arrives.
        mScreenInfo = event.getScreenInfo();
        LogWrapper.e(Riding.TAG, "读取到屏幕信息:" + mScreenInfo);
    }

    public void registerEventBus() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setRecordId(Long recordId) {
        // A null id also clears all running totals.
        if (recordId == null) {
            reset();
        }
        this.recordId = recordId;
    }

    private int mScreenInfo = -1;


    public synchronized void start() {

        // Only a start from idle clears the totals. Starting while riding or paused leaves the
        // state and totals as they are and just restarts GPS, the record check and the timer.
        if (!inRiding()) {
            if (pathRecordBean != null) {
                pathRecordBean.reset();   //骑行的路径信息记录重置。
            } else {
                pathRecordBean = new PathRecordBean();
            }
            reset();
            // The state is set before checkRiding, so inRiding is already true and a new record
            // gets opened.
            setRideState(1);    //骑行状态
        }
        SQNavigationManage.getNavigation().startNaviGps();   //开启导航定位
        checkRiding();

        RidingTimerManager.start();    //开始计时
    }

    public synchronized void stop() {

        // Clears the state, time and previous fix, but not distance or climb; those are cleared at
        // the next start or by setRecordId(null).
        if (inRiding()) {

            setRideState(0);
            setRidingTime(0);

            currentLocation = null;

            RidingTimerManager.release();
        }

        // GPS is kept on while a navigation page is active.
        if ((!SQNavigationManage.getPageAction().isInNaving() && !inRiding())) {
            SQNavigationManage.getNavigation().stopNaviGps();
        }
    }

    public synchronized void toContinue() {
        if (getRideState() == 1) {
            return;
        }
        setRideState(1);


        RidingTimerManager.start();    //开始计时

        checkRiding();
    }//恢复

    /**
     * 处理爬升总高度，并向外置硬件发送海拔数据
     */
    public void totalClimblingAndDrop(long recordId, ISQLocation aMapLocation) {

        // A fix with a zero latitude or longitude is treated as invalid.
        if (aMapLocation.getLatitude() == 0 || aMapLocation.getLongitude() == 0) {
            return;
        }

        if (currentNaviLocation == null) {
            return;
        } else {
            // Compares against the previous accepted fix, whose altitude was truncated to int. A
            // rise of 3 m over 4 m horizontal adds a 5 m slope.
            double altitude = aMapLocation.getAltitude() - currentNaviLocation.getAltitude();
            if (altitude > 0) {
                climbTime++;
                float distance = (float) SQNavigationManage.getNavigation().calculateLineDistance(aMapLocation.getCoord(), currentLocation);
                climbling += Math.sqrt(altitude * altitude + distance * distance);
            }

            //海拔
            RideRecordManager.getInstance().refreshRecordStats(recordId);
            RideRecordManager.getInstance().updateTotalClimbing(recordId, (float) climbling);
            RideRecordEntity unique = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(RideRecordEntityDao.Properties.Id.eq(recordId)).unique();

            int mAltitude = (int) aMapLocation.getAltitude();
            int maxAltitude = (int) unique.getMaxAltitude();
            int totalDrop = (int) unique.getTotalDrop();
            // Climb converted to kilometers with one decimal, for example 1234 m gives 1.2.
            double pond = Double.parseDouble(NumberFormatUtil.formatFixed(1, climbling / 1000));
            int everyAltitude = (int) RideRecordManager.getInstance().getAvgAltitude2(recordId);
            int totalField = climbTime;


            if (ConnectHelper.getCurrentFunction().getAltitude()) {
                ConnectHelper.sendToCurrent(TireRideNotifier.buildElevationAndPond(mAltitude, everyAltitude, pond, totalField, totalDrop, maxAltitude));
            }
        }
    }//end of totalClimblingAndDrop


    public void updateAddress(final boolean isStartAddress, final long recordId, final LatLng latLng) {

        // Reverse geocodes asynchronously against the top activity and writes either the start or
        // the end address. An empty address is ignored.
        SQNavigationManage.getNavigation().reGeocode(ThinkRideApp.getInstance().getTopActivity(), latLng, new TaskResult<SqRegeocodeAddress>() {
            @Override
            public void result(SqRegeocodeAddress result) {
                String formatAddress = result.getFormatAddress();
                if (TextUtils.isEmpty(formatAddress)) {
                    return;
                }
                LogWrapper.e(TAG, "反编码地址::" + latLng + " - " + result.getFormatAddress());
                if (isStartAddress) {
                    RideRecordManager.getInstance().updateStartAddress(recordId, result.getFormatAddress());
                } else {
                    RideRecordManager.getInstance().updateEndAddress(recordId, result.getFormatAddress());
                }
            }
        });
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //骑行数据更新---统一搜集骑行过程中的数据
    public void updateRiding(ISQLocation location) {
        // Idle and paused fixes only move the reference point; nothing is accumulated.
        if (!inRiding()) {
            //不在骑行时只更新当前位置
            currentLocation = location.getCoord();
            return;

        }

        if (inPause()) {
            //暂停时只更新当前位置
            currentLocation = location.getCoord();
            return;

        }


        // On the first fix both references are seeded, so its step distance is 0.
        if (currentLocation == null) {
            //首个定位点初始化
            currentLocation = location.getCoord();
            currentNaviLocation = convertLocation(location);
        }

        float newSpeed;
        // When the home-top setting is 3 and the data address is connected, speed comes from the
        // device cache instead of the fix.
        if (ConnectHelper.getCurrentFunction().getHomeTop() == 3
                && ConnectHelper.getInstance().isDataAddressConnected()) {
            //速度改为设备数据
            newSpeed = (float) DeviceDataCache.getCurrentDevice().getCurrentSpeed();
        } else {
            newSpeed = location.getSpeed();
        }

        //对比当前数据最大值和新数据的值
        //如果当前的数据最大,则会返回当前的数据,反之则返回新的数据
        setMaxSpeed(Math.max(newSpeed, getMaxSpeed()));


        //无效定位不参与统计
        if (!ThinkRideApp.checkUpdateRiding(location, newSpeed)) {
            return;
        }


        SQLocation aMapNaviLocation2 = currentNaviLocation;
        if (aMapNaviLocation2 != null) {
            long locationTime = location.getTime(); // 定位时间（毫秒）
            long nowTime = aMapNaviLocation2.getTime();

            // Compares the fix's own time with the wall-clock time of the last accepted fix, and
            // drops fixes that arrive less than 1000 ms later.
            if (locationTime - nowTime < 1000) {
                return;
            }
        }


        setLocationCurr(location.getLatitude() + "," + location.getLongitude());

        //统计里程
        float d = (float) SQNavigationManage.getNavigation().calculateLineDistance(currentLocation, location.getCoord());

        // A step of 100 m or more is not counted, but the reference still moves to the new point,
        // so a 150 m jump is skipped once and later steps are measured from it.
        if (d < 100.0F) {    //单次位移小于100米才计入总里程
            totalDistance += d;
        }


        setDistance(totalDistance);

        //更新数据来源
        if (ConnectHelper.getCurrentFunction().getHomeTop() != 3
                || !ConnectHelper.getInstance().isDataAddressConnected()) {
            if (getRecordId()!=null){
                RideRecordManager.getInstance().updateDataSources(getRecordId(), 1);
            }
        }


        if (getRecordId() != null) {
            sendStopWatch(getRecordId(), location);
        }

        // The previous fix is replaced only after sendStopWatch, because it and the climb step
        // need the old values.
        currentLocation = location.getCoord();
        currentNaviLocation = convertLocation(location);
        EventBus.getDefault().post(new LocationChangedEvent());

        LogWrapper.e(TAG, "更新骑行数据::" + totalDistance + " - " + location);
    }

    /**
     * Mutates and returns the shared instance. Its time is the wall clock rather than the fix
     * time, and its altitude is truncated to int.
     */
    private SQLocation convertLocation(ISQLocation location) {
        if (currentNaviLocation == null) {
            currentNaviLocation = new SQLocation();
        }
        currentNaviLocation.setLatitude(location.getCoord().getLatitude());
        currentNaviLocation.setLongitude(location.getCoord().getLongitude());
        currentNaviLocation.setSpeed(location.getSpeed());
        currentNaviLocation.setTime(System.currentTimeMillis());
        currentNaviLocation.setAltitude((int)location.getAltitude());
        currentNaviLocation.setBearing(location.getBearing());
        currentNaviLocation.setAccuracy(location.getAccuracy());
        return currentNaviLocation;
    }

    public void addPoint(PathLineEntity pathLine) {
        // Before the first start there is no path record, so these setters do nothing.
        if (pathRecordBean != null) {
            pathRecordBean.addPoint(pathLine);
        }
    }

    public void setDistance(Float totalDistance) {
        if (pathRecordBean != null) {
            pathRecordBean.setDistance(totalDistance);
        }
    }

    public void setMaxSpeed(Float maxSpeed) {
        if (pathRecordBean != null) {
            pathRecordBean.setMaxSpeed(maxSpeed);
        }
    }

    /**
     * Leaves the ride state, record id, path record and location string untouched.
     */
    private void reset() {
        totalDistance = 0;

        currentLocation = null;
        currentNaviLocation = null;
        climbling = 0;
        climbTime = 0; //总海拔,总路程,总爬升时间清零
        tempCacheCalorie = 0;
        setRidingTime(0);   //骑行的时间也要清零
    }

    //获取精准到0.1的总里程
    public double getSingleDigitMile() {
        double mile = getDistance() / 1000.0;  //转换成千米
        // The "#.0" pattern rounds half-even, and US symbols give a "." that parseDouble accepts:
        // 1234 m becomes "1.2", and 0 m becomes ".0", which parses to 0.0.
        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));  //格式转换
        return Double.parseDouble(df.format(mile));  //转换成double类型
    }

    public ISQLocation getAMapNaviLocation() {
        return currentNaviLocation;
    }



    public String getDeviceMac() {
        return deviceMac;
    }

    public String getLocationCurr() {
        return locationCurr;
    }

    public Long getRecordId() {
        return recordId;
    }

    public int getRideState() {
        return rideState;
    }

    public int getRidingTime() {
        return ridingTime;
    }

    public int getScreenInfo() {
        return mScreenInfo;
    }

    private String deviceMac = "";

    public boolean isEmulator() {
        // Only the value 2 counts as true.
        return isEmulator == 2;
    }
    public boolean isSportFragment() {
        return isSportFragment;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setIsEmulator(int isEmulator) {
        this.isEmulator = isEmulator;
    }

    public void setLocationCurr(String locationCurr) {
        this.locationCurr = locationCurr;
    }

    /**
     * Sets the state directly, without touching the timer or GPS the way start, pause and stop do.
     */
    public void setRideState(int rideState) {
        this.rideState = rideState;
    }

    public void setRidingTime(int ridingTime) {
        this.ridingTime = ridingTime;
    }

    public void setSportFragment(boolean sportFragment) {
        isSportFragment = sportFragment;
    }
}
