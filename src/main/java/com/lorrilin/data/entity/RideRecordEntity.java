/*
 * Holds one ride record that is stored through greenDAO, mapped to and from JSON by Gson, and
 * passed between Android components as a Parcelable. The raw ride values land in fields first, and
 * prepare() then normalizes them in place: it builds the location strings, estimates calories,
 * rescales the speeds and the climb, and derives the drop. The text in trailData is parsed on
 * demand into coordinate pairs, location points, or per-segment point lists; the segment parser
 * also fills highSpeedEntity and stopList. Database calls such as update, delete, refresh and the
 * lazy loading of locations work only after __setDaoSession has attached a non-null session. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package com.lorrilin.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.bean.TraceTag;
import com.lorrilin.data.greendao.DaoSession;
import com.lorrilin.data.greendao.RideRecordEntityDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class RideRecordEntity implements Parcelable {
    public static final String TRAIL_PATH_HEAD = "/customer/disk/trail/";
    private static final String TAG = "RideRecordEntity";
    @SerializedName("id")
    private Long id;
    /**
     * prepare() overwrites this with startTime.
     */
    private Long createTime;
    private int status = 0;
    /**
     * Cache that getLocationEntities fills from the database; null means not loaded yet. It is
     * neither parceled nor set by the all-args constructor.
     */
    private List<RidingRecordLocationEntity> locationEntities;
    @Expose
    @SerializedName("start_time")
    private Long startTime;

    @Expose
    @SerializedName("end_time")
    private Long endTime;

    @Expose
    @SerializedName("ride_time")
    private Long totalDuration;
    /**
     * Not taken by the all-args constructor; it survives only through the Parcel and shows up in
     * toString.
     */
    private String totalDurationStr;

    private String blueDeviceId;

    private String userId;

    private String tuc;
    private String weather;
    /**
     * (latitude,longitude)
     */
    private String startLoc;
    private String endLoc;
    @Expose
    @SerializedName("start_lat")
    private String startLat;
    @Expose
    @SerializedName("start_lon")
    private String startLon;
    @Expose
    @SerializedName("end_lat")
    private String endLat;
    @Expose
    @SerializedName("end_lon")
    private String endLon;

    @Expose
    @SerializedName("start_address")
    private String startAddress;

    @Expose
    @SerializedName("end_address")
    private String endAddress;
    @Expose
    @SerializedName("max_speed")
    private double maxSpeed;
    @Expose
    @SerializedName("avg_speed")
    private double avgSpeed;
    @Expose
    @SerializedName("total_mile")
    private double distance;
    private Integer calorie;
    @Expose
    @SerializedName("total_climb")
    private float totalClimbing;
    /**
     * prepare() replaces any stored value with maxAltitude - minAltitude.
     */
    private float totalDrop;
    /**
     * 平均海拔
     */
    @Expose
    @SerializedName("avg_altitude")
    private float avgAltitude;
    @Expose
    @SerializedName("min_altitude")
    private float minAltitude;
    @Expose
    @SerializedName("max_altitude")
    private float maxAltitude;
    private long baseTime;
    private long stopTime;
    @SerializedName("merge_data")
    private String mergeData;
    /**
     * Defaults to "0"; it becomes null only if null is set or read back from a Parcel.
     */
    private String extra = "0";

    private int dataSources = 0;
    @Expose
    @SerializedName("trail_file")

    private String trail;
    @Expose
    @SerializedName("collect_id")
    private Integer collectId;

    private int fileSize;

    /**
     * 存储数据
     */
    private String trailData;
    @Expose
    @SerializedName("ride_month")
    private String rideMonth;
    @Expose
    @SerializedName("ride_month_total_mile")
    private double rideMonthTotalMile;
    /**
     * trailFile and isSelfTBox are not in the all-args constructor; only the setters and the
     * Parcel round trip fill them.
     */
    private String trailFile;
    private int isSelfTBox;
    @Expose
    @SerializedName("is_merge")
    private int isMerge = 0;
    /**
     * Transient, so Gson and Java serialization skip both session fields; __setDaoSession sets
     * them together.
     */
    private transient DaoSession daoSession;
    private transient RideRecordEntityDao myDao;
    /**
     * Point with the highest speed found by prepareTBoxLocations; null until that method parses at
     * least one line.
     */
    private TraceTag highSpeedEntity;
    /**
     * Stop markers appended by prepareTBoxLocations; null until the first stop is found, and never
     * parceled.
     */
    private List<TraceTag> stopList;

    public RideRecordEntity() {
    }

    /**
     * Sets the persisted columns only; totalDurationStr, trailFile, isSelfTBox, mergeData and the
     * non-persisted lists keep their defaults.
     */
    public RideRecordEntity(Long id, Long createTime, int status, Long startTime,
                            Long endTime, Long totalDuration, String blueDeviceId,
                            String userId, String tuc, String weather, String startLoc,
                            String endLoc, String startLat, String startLon, String endLat,
                            String endLon, String startAddress, String endAddress,
                            double maxSpeed, double avgSpeed, double distance,
                            Integer calorie, float totalClimbing, float totalDrop,
                            float avgAltitude, float minAltitude, float maxAltitude,
                            long baseTime, long stopTime, String extra, int dataSources,
                            String trail, int fileSize, String trailData, String rideMonth,
                            double rideMonthTotalMile, int isMerge, Integer collectId) {
        this.id = id;
        this.createTime = createTime;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.totalDuration = totalDuration;
        this.blueDeviceId = blueDeviceId;
        this.userId = userId;
        this.tuc = tuc;
        this.weather = weather;
        this.startLoc = startLoc;
        this.endLoc = endLoc;
        this.startLat = startLat;
        this.startLon = startLon;
        this.endLat = endLat;
        this.endLon = endLon;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.maxSpeed = maxSpeed;
        this.avgSpeed = avgSpeed;
        this.distance = distance;
        this.calorie = calorie;
        this.totalClimbing = totalClimbing;
        this.totalDrop = totalDrop;
        this.avgAltitude = avgAltitude;
        this.minAltitude = minAltitude;
        this.maxAltitude = maxAltitude;
        this.baseTime = baseTime;
        this.stopTime = stopTime;
        this.extra = extra;
        this.dataSources = dataSources;
        this.trail = trail;
        this.fileSize = fileSize;
        this.trailData = trailData;
        this.rideMonth = rideMonth;
        this.rideMonthTotalMile = rideMonthTotalMile;
        this.isMerge = isMerge;
        this.collectId = collectId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; nullable boxed values carry a
     * leading byte, 0 for null and 1 for present.
     */
    protected RideRecordEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        status = in.readInt();
        if (in.readByte() == 0) {
            startTime = null;
        } else {
            startTime = in.readLong();
        }
        if (in.readByte() == 0) {
            endTime = null;
        } else {
            endTime = in.readLong();
        }
        if (in.readByte() == 0) {
            totalDuration = null;
        } else {
            totalDuration = in.readLong();
        }
        totalDurationStr = in.readString();
        blueDeviceId = in.readString();
        userId = in.readString();
        tuc = in.readString();
        weather = in.readString();
        startLoc = in.readString();
        endLoc = in.readString();
        startLat = in.readString();
        startLon = in.readString();
        endLat = in.readString();
        endLon = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        maxSpeed = in.readDouble();
        avgSpeed = in.readDouble();
        distance = in.readDouble();
        // calorie is the only Integer besides collectId, and it keeps its presence byte, so null
        // survives the round trip.
        if (in.readByte() == 0) {
            calorie = null;
        } else {
            calorie = in.readInt();
        }
        totalClimbing = in.readFloat();
        totalDrop = in.readFloat();
        avgAltitude = in.readFloat();
        minAltitude = in.readFloat();
        maxAltitude = in.readFloat();
        baseTime = in.readLong();
        stopTime = in.readLong();
        extra = in.readString();
        dataSources = in.readInt();
        trail = in.readString();
        fileSize = in.readInt();
        trailData = in.readString();
        rideMonth = in.readString();
        rideMonthTotalMile = in.readDouble();
        trailFile = in.readString();
        isSelfTBox = in.readInt();
        isMerge = in.readInt();
        // No presence byte is read here, so after unparceling collectId is never null;
        // writeToParcel stores null as 0.
        collectId = in.readInt();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<RideRecordEntity> CREATOR = new Creator<RideRecordEntity>() {
        @Override
        public RideRecordEntity createFromParcel(Parcel in) {
            return new RideRecordEntity(in);
        }

        @Override
        public RideRecordEntity[] newArray(int size) {
            return new RideRecordEntity[size];
        }
    };

    @Override
    public String toString() {
        // Reads locationEntities directly, so printing never triggers the lazy database query in
        // getLocationEntities.
        return "RideRecordEntity{" +
                "id=" + id +
                ", createTime=" + createTime +
                ", status=" + status +
                ", locationEntities=" + locationEntities +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", totalDuration=" + totalDuration +
                ", totalDurationStr='" + totalDurationStr + '\'' +
                ", blueDeviceId='" + blueDeviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", tuc='" + tuc + '\'' +
                ", weather='" + weather + '\'' +
                ", startLoc='" + startLoc + '\'' +
                ", endLoc='" + endLoc + '\'' +
                ", startLat='" + startLat + '\'' +
                ", startLon='" + startLon + '\'' +
                ", endLat='" + endLat + '\'' +
                ", endLon='" + endLon + '\'' +
                ", startAddress='" + startAddress + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", maxSpeed=" + maxSpeed +
                ", avgSpeed=" + avgSpeed +
                ", distance=" + distance +
                ", calorie=" + calorie +
                ", totalClimbing=" + totalClimbing +
                ", totalDrop=" + totalDrop +
                ", avgAltitude=" + avgAltitude +
                ", minAltitude=" + minAltitude +
                ", maxAltitude=" + maxAltitude +
                ", baseTime=" + baseTime +
                ", stopTime=" + stopTime +
                ", extra='" + extra + '\'' +
                ", dataSources=" + dataSources +
                ", trail='" + trail + '\'' +
                ", fileSize=" + fileSize +
                ", trailData='" + trailData + '\'' +
                ", rideMonth='" + rideMonth + '\'' +
                ", rideMonthTotalMile=" + rideMonthTotalMile +
                ", trailFile='" + trailFile + '\'' +
                ", isSelfTBox=" + isSelfTBox +
                ", isMerge=" + isMerge +
                ", mergeData='" + mergeData + '\'' +
                ", collectId=" + collectId +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", highSpeedEntity=" + highSpeedEntity +
                ", stopList=" + stopList +
                '}';
    }

    /**
     * Normalizes a freshly filled record and must run once: each call divides the speeds by 3.6
     * and multiplies the climb by 1000 again, so a second call compounds the scaling.
     */
    public void prepare(String tuc, String userId) {
        prepareLoc();
        try {
            // Any exception, such as unboxing a null totalDuration, leaves calorie unchanged and
            // the remaining steps still run.
            prepareCalorie();
        } catch (Exception ignored) {
        }
        setUserId(userId);
        // createTime is set from startTime, so it stays null when startTime is null.
        setCreateTime(startTime);
        // 3.6 is the km/h to m/s factor; for example an avgSpeed of 18 becomes 5.0.
        setAvgSpeed(avgSpeed / 3.6D);
        setMaxSpeed(maxSpeed / 3.6D);
        // Drop is derived from the altitude range, not accumulated; with a max of 120 and a min of
        // 80 it becomes 40.
        setTotalDrop(maxAltitude - minAltitude);
        // Scales the climb by 1000, so 0.25 becomes 250.
        setTotalClimbing(totalClimbing * 1000F);
        this.tuc = tuc;
    }

    /**
     * 需要手动调用赋值
     */
    public void prepareLoc() {
        // A null latitude or longitude is formatted as the text "null", which strToDouble later
        // reads as 0.
        startLoc = String.format("(%s,%s)", startLat, startLon);
        endLoc = String.format("(%s,%s)", endLat, endLon);
    }


    /**
     * 需要手动调用赋值
     */
    public void prepareCalorie() {
        // Unboxes totalDuration into a double, so a null duration throws; the int cast drops the
        // fraction, so 468.75 becomes 468.
        calorie = (int) calCalorie(distance, totalDuration);
    }

    /**
     * 根据里程(米)和时长(秒)，按速度分档的系数估算卡路里
     */
    public static double calCalorie(double distanceMeter, double duration) {
        // Converts to kilometres and hours, then to km/h; the 0.01 h floor keeps a zero duration
        // from dividing by zero.
        double distance = distanceMeter / 1000;
        double speedHour = duration / 3600;
        double speed = distance / Math.max(speedHour, 0.01D);
        double radius;
        double threhold;
        // The first band whose lower bound the speed exceeds picks the factor and the divisor, so
        // a speed of exactly 16 falls in the 10 band.
        if (speed > 25.0D) {
            radius = 730;
            threhold = 25D;
        } else if (speed > 16.0D) {
            radius = 600;
            threhold = 16D;
        } else if (speed > 10.0D) {
            radius = 500;
            threhold = 10D;
        } else if (speed > 5.0D) {
            radius = 320;
            threhold = 5D;
        } else if (speed > 3.0D) {
            radius = 220;
            threhold = 3D;
        } else {
            radius = 100;
            threhold = 1D;
        }
        // Example: 10000 m in 1800 s gives 10 km over 0.5 h, so 20 km/h, which falls in the 16
        // band: 600 × (10 / 16) × (20 / 16) = 468.75.
        return radius * (distance / threhold) * (speed / threhold);
    }

    /**
     * Returns the start position as [first, second] from startLoc, for example "(31.2,121.5)"
     * gives {31.2, 121.5}; startLoc must be non-null and contain a comma, or this throws.
     */
    public double[] getStartLatLng() {
        if (startLoc.contains("(") || startLoc.contains(")")) {
            // Writes the stripped text back into startLoc, so after the first call the field no
            // longer has parentheses.
            startLoc = startLoc.replace("(", "").replace(")", "");
        }
        String[] arr = startLoc.split(",");
        return new double[]{strToDouble(arr[0]), strToDouble(arr[1])};
    }

    public static double strToDouble(String startLat) {
        // Returns 0 for null or unparsable text instead of throwing, after printing the stack
        // trace.
        double v = 0D;
        try {
            v = Double.parseDouble(startLat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Same parsing as getStartLatLng, applied to endLoc, which it also rewrites without
     * parentheses.
     */
    public double[] getEndLatLng() {
        if (endLoc.contains("(") || endLoc.contains(")")) {
            endLoc = endLoc.replace("(", "").replace(")", "");
        }
        String[] arr = endLoc.split(",");
        return new double[]{strToDouble(arr[0]), strToDouble(arr[1])};
    }

    /**
     * Both addresses must be non-null and non-empty for the record to count as having a valid
     * address.
     */
    public boolean isValidAddress() {
        return !TextUtils.isEmpty(startAddress) && !TextUtils.isEmpty(endAddress);
    }

    /**
     * Parses newline-separated bracketed lines and swaps the first two fields; for example
     * "[121.5,31.2,...]" yields {31.2, 121.5}. Extra fields are ignored, and empty input returns
     * an empty list.
     */
    public static List<double[]> prepareTrail(String trailData) {
        if (TextUtils.isEmpty(trailData)) return new ArrayList<>();
        List<double[]> result = new ArrayList<>();
        String[] arr = trailData.split("\n");
        for (String line : arr) {
            String finalLine = line.replace("[", "").replace("]", "");
            String[] latLng = finalLine.split(",");
            // Lines with fewer than two fields, such as a trailing empty line, are skipped
            // silently.
            if (latLng.length < 2) continue;
            try {
                // A line whose first two fields do not parse is logged and dropped, and the rest
                // still load.
                result.add(new double[]{Double.parseDouble(latLng[1]), Double.parseDouble(latLng[0])});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Turns each line of trailData with exactly five fields into a point, reading field 0 as
     * longitude and field 1 as latitude; it neither reads nor fills the locationEntities cache.
     */
    public List<RidingRecordLocationEntity> prepareLocations() {
        if (TextUtils.isEmpty(trailData)) return new ArrayList<>();
        String[] arr = trailData.split("\n");

        List<RidingRecordLocationEntity> result = new ArrayList<>();
        for (String line : arr) {
            String finalLine = line.replace("[", "").replace("]", "");
            String[] latLng = finalLine.split(",");
            // Any other field count, whether four or six, skips the line, so this format differs
            // from the ten-field one prepareTBoxLocations expects.
            if (latLng.length != 5) continue;
            double longDouble;
            double latDouble;
            float speedFloat;
            double angleOfRollDouble;
            double altitudeDouble;
            try {
                longDouble = Double.parseDouble(latLng[0]);
                latDouble = Double.parseDouble(latLng[1]);
                speedFloat = Float.parseFloat(latLng[2]);
                angleOfRollDouble = Double.parseDouble(latLng[3]);
                altitudeDouble = Double.parseDouble(latLng[4]);
                // Every point gets the ride's startTime rather than a per-point time, and the
                // speed is divided by 3.6, so 36 becomes 10.
                result.add(new RidingRecordLocationEntity(0L, 0L, startTime, latDouble, longDouble, 0F, 0L, speedFloat / 3.6F, angleOfRollDouble, altitudeDouble));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Splits trailData into segments ended by "[end]" and a newline, and parses each ten-field
     * line into a point. Along the way it tracks the fastest point and adds stop markers.
     * highSpeedEntity and stopList are never reset here, so repeated calls keep the old maximum
     * and append duplicate stops.
     */
    public List<List<RidingRecordLocationEntity>> prepareTBoxLocations() {
        if (TextUtils.isEmpty(trailData)) return new ArrayList<>();
        // The regex matches the literal "[end]" followed by a newline; text after the last marker,
        // or the whole string if there is none, forms a final segment.
        String[] arr = trailData.split("\\[end\\]\\\n");
        List<List<RidingRecordLocationEntity>> allResult = new ArrayList<>();
        for (String allLine : arr) {
            String[] lines = allLine.split("\n");
            List<RidingRecordLocationEntity> result = new ArrayList<>();
            long preTime = 0L;
            // -1 marks the first point of each segment, which has no predecessor, so no stop is
            // measured across a segment boundary.
            float preSpeed = -1.0F;
            for (String line : lines) {
                String finalLine = line.replace("[", "").replace("]", "");
                String[] latLng = finalLine.split(",");
                double longDouble;
                double latDouble;
                float speedFloat;
                float angleOfRollDouble;
                double brakeFloat;
                double altitudeInt;
                int rateSpeedInt;
                String dang;
                int realLocationInt;
                long time;
                try {
                    longDouble = Double.parseDouble(latLng[0]);
                    latDouble = Double.parseDouble(latLng[1]);
                    speedFloat = Float.parseFloat(latLng[2]);
                    angleOfRollDouble = Float.parseFloat(latLng[3]);
                    brakeFloat = Double.parseDouble(latLng[4]);
                    altitudeInt = Double.parseDouble(latLng[5]);
                    rateSpeedInt = Integer.parseInt(latLng[6]);
                    dang = latLng[7];
                    realLocationInt = Integer.parseInt(latLng[8]);
                    // The tenth field is multiplied by 1000, so times are in milliseconds and 180
                    // s equals the 3 * 60 * 1000 threshold; a line with fewer than ten fields
                    // throws here or earlier and is skipped.
                    time = Long.parseLong(latLng[9]) * 1000;
                    RidingRecordLocationEntity recordLocationEntity = new RidingRecordLocationEntity();
                    recordLocationEntity.setLongitude(longDouble);
                    recordLocationEntity.setLatitude(latDouble);
                    // Speed is stored exactly as parsed, without the 3.6 division that
                    // prepareLocations applies.
                    recordLocationEntity.setSpeed(speedFloat);
                    recordLocationEntity.setAngleOfRoll(angleOfRollDouble);
                    recordLocationEntity.setBrake(brakeFloat);
                    recordLocationEntity.setAltitude(altitudeInt);
                    recordLocationEntity.setRateSpeed(rateSpeedInt);
                    recordLocationEntity.setDang(dang);
                    recordLocationEntity.setRealLocation(realLocationInt);
                    recordLocationEntity.setTime(time);
                    recordLocationEntity.setCreateTime(time);
                    result.add(recordLocationEntity);
                    // The comparison is strict, so on equal top speeds the earliest point is kept;
                    // the maximum spans all segments and earlier calls.
                    if (highSpeedEntity == null) {
                        highSpeedEntity = new TraceTag(latDouble, longDouble, 0, 0L);
                        highSpeedEntity.setSpeed(speedFloat);
                    } else if (highSpeedEntity.getSpeed() < recordLocationEntity.getSpeed()) {
                        highSpeedEntity.setSpeed(speedFloat);
                        highSpeedEntity.setLat(latDouble);
                        highSpeedEntity.setLon(longDouble);
                    }
                    // Only one of the three speed cases below can match; moving to moving just
                    // advances preTime and preSpeed.
                    if (preSpeed != -1) {
                        long timeSpace = time - preTime;
                        if (preSpeed == 0.0F && speedFloat == 0.0F) {
                            // 停留不足3分钟不记录
                            if (timeSpace < 3 * 60 * 1000) {
                                // The continue skips the preTime update, so a run of stopped
                                // points is measured from its first point. With zeros at 0, 60,
                                // 120 and 200 s, nothing is added until 200 s, which adds a 200000
                                // ms stop.
                                continue;
                            }
                            if (stopList == null) {
                                stopList = new ArrayList<>();
                            }
                            // The marker sits at the current point and carries the gap in
                            // milliseconds since the anchor point.
                            TraceTag tag = new TraceTag(latDouble, longDouble,
                                    1, timeSpace);
                            //必须是非第一个点才行
                            stopList.add(tag);
                        } else if (preSpeed == 0.0F && speedFloat > 0.0F) {
                            //开始
                            if (timeSpace >= 3 * 60 * 1000) {
                                if (stopList == null) {
                                    stopList = new ArrayList<>();
                                }
                                // On restarting, a gap of at least 180000 ms adds a stop; unlike
                                // the other cases, shorter gaps still advance preTime and
                                // preSpeed.
                                TraceTag tag = new TraceTag(latDouble, longDouble,
                                        1, timeSpace);
                                //必须是非第一个点才行
                                stopList.add(tag);
                            }
                        } else if (preSpeed > 0.0F && speedFloat == 0.0F) {
                            //结束
                            if (timeSpace < 3 * 60 * 1000) {
                                // Keeps preSpeed positive and preTime at the last moving point, so
                                // later stopped points are compared against that point until a gap
                                // reaches 180000 ms.
                                continue;
                            }
                            if (stopList == null) {
                                stopList = new ArrayList<>();
                            }
                            TraceTag tag = new TraceTag(latDouble, longDouble,
                                    1, timeSpace);
                            //必须是非第一个点才行
                            stopList.add(tag);
                        }
                    }
                    // Reached only when no continue fired, so these update only once a point
                    // starts a new anchor.
                    preTime = time;
                    preSpeed = speedFloat;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each segment adds a list even when none of its lines parsed, so the outer list keeps
            // one entry per segment.
            allResult.add(result);
        }

        return allResult;
    }

    /**
     * Needs a prior __setDaoSession with a non-null session; otherwise greenDAO's DaoException is
     * thrown before any write.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getAvgAltitude() {
        return this.avgAltitude;
    }

    public double getAvgSpeed() {
        return this.avgSpeed;
    }

    public long getBaseTime() {
        return this.baseTime;
    }

    public String getBlueDeviceId() {
        return this.blueDeviceId;
    }

    public Integer getCalorie() {
        return this.calorie;
    }

    public Integer getCollectId() {
        return collectId;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public int getDataSources() {
        return this.dataSources;
    }

    public double getDistance() {
        return this.distance;
    }

    public String getEndAddress() {
        return this.endAddress;
    }

    public String getEndLat() {
        return this.endLat;
    }

    public String getEndLoc() {
        return this.endLoc;
    }

    public String getEndLon() {
        return this.endLon;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getFileSize() {
        return this.fileSize;
    }

    public TraceTag getHighSpeedEntity() {
        return highSpeedEntity;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsMerge() {
        return isMerge;
    }

    public int getIsSelfTBox() {
        return isSelfTBox;
    }

    public float getMaxAltitude() {
        return this.maxAltitude;
    }

    public double getMaxSpeed() {
        return this.maxSpeed;
    }

    public String getMergeData() {
        return this.mergeData;
    }

    public float getMinAltitude() {
        return this.minAltitude;
    }

    public String getRideMonth() {
        return this.rideMonth;
    }

    public double getRideMonthTotalMile() {
        return this.rideMonthTotalMile;
    }

    public String getStartAddress() {
        return this.startAddress;
    }

    public String getStartLat() {
        return this.startLat;
    }

    public String getStartLoc() {
        return this.startLoc;
    }

    public String getStartLon() {
        return this.startLon;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Null when no stop has been found or prepareTBoxLocations has not run.
     */
    public List<TraceTag> getStopList() {
        return stopList;
    }

    public long getStopTime() {
        return stopTime;
    }

    public float getTotalClimbing() {
        return this.totalClimbing;
    }

    public float getTotalDrop() {
        return this.totalDrop;
    }

    public Long getTotalDuration() {
        return this.totalDuration;
    }

    public String getTotalDurationStr() {
        return this.totalDurationStr;
    }

    public String getTrail() {
        return this.trail;
    }

    public String getTrailData() {
        return this.trailData;
    }

    public String getTrailFile() {
        return this.trailFile;
    }

    public String getTuc() {
        return this.tuc;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getWeather() {
        return this.weather;
    }

    public void setAvgAltitude(float avgAltitude) {
        this.avgAltitude = avgAltitude;
    }

    public void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public void setBlueDeviceId(String blueDeviceId) {
        this.blueDeviceId = blueDeviceId;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setCollectId(Integer collectId) {
        this.collectId = collectId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public void setEndLoc(String endLoc) {
        this.endLoc = endLoc;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsMerge(int isMerge) {
        this.isMerge = isMerge;
    }

    public void setIsSelfTBox(int isSelfTBox) {
        this.isSelfTBox = isSelfTBox;
    }

    /**
     * Replaces the cache directly without touching the database, so getLocationEntities returns
     * this list instead of querying.
     */
    public void setLocationEntities(List<RidingRecordLocationEntity> locationEntities) {
        this.locationEntities = locationEntities;
    }

    /**
     * Clearing the cache makes the next getLocationEntities call query the database again.
     */
    public synchronized void resetLocationEntities() {
        locationEntities = null;
    }

    public void setMaxAltitude(float maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMergeData(String mergeData) {
        this.mergeData = mergeData;
    }

    public void setMinAltitude(float minAltitude) {
        this.minAltitude = minAltitude;
    }

    public void setRideMonth(String rideMonth) {
        this.rideMonth = rideMonth;
    }

    public void setRideMonthTotalMile(double rideMonthTotalMile) {
        this.rideMonthTotalMile = rideMonthTotalMile;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public void setStartLoc(String startLoc) {
        this.startLoc = startLoc;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public void setTotalClimbing(float totalClimbing) {
        this.totalClimbing = totalClimbing;
    }

    public void setTotalDrop(float totalDrop) {
        this.totalDrop = totalDrop;
    }

    public void setTotalDuration(Long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTotalDurationStr(String totalDurationStr) {
        this.totalDurationStr = totalDurationStr;
    }

    public void setTrail(String trail) {
        this.trail = trail;
    }

    public void setTrailData(String trailData) {
        this.trailData = trailData;
    }

    public void setTrailFile(String trailFile) {
        this.trailFile = trailFile;
    }

    public void setTuc(String tuc) {
        this.tuc = tuc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor exactly; adding or reordering a field here
        // requires the same change there.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeInt(status);
        if (startTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(startTime);
        }
        if (endTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(endTime);
        }
        if (totalDuration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(totalDuration);
        }
        dest.writeString(totalDurationStr);
        dest.writeString(blueDeviceId);
        dest.writeString(userId);
        dest.writeString(tuc);
        dest.writeString(weather);
        dest.writeString(startLoc);
        dest.writeString(endLoc);
        dest.writeString(startLat);
        dest.writeString(startLon);
        dest.writeString(endLat);
        dest.writeString(endLon);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeDouble(maxSpeed);
        dest.writeDouble(avgSpeed);
        dest.writeDouble(distance);
        if (calorie == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(calorie);
        }
        dest.writeFloat(totalClimbing);
        dest.writeFloat(totalDrop);
        dest.writeFloat(avgAltitude);
        dest.writeFloat(minAltitude);
        dest.writeFloat(maxAltitude);
        dest.writeLong(baseTime);
        dest.writeLong(stopTime);
        dest.writeString(extra);
        dest.writeInt(dataSources);
        dest.writeString(trail);
        dest.writeInt(fileSize);
        dest.writeString(trailData);
        dest.writeString(rideMonth);
        dest.writeDouble(rideMonthTotalMile);
        dest.writeString(trailFile);
        dest.writeInt(isSelfTBox);
        dest.writeInt(isMerge);
        // Unlike the other nullable fields, collectId gets no presence byte, so null is written as
        // 0 and read back as 0.
        if (collectId != null) {
            dest.writeInt(collectId);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * 根据Relation ID查询相关联的所有To-many属性
     */
    public List<RidingRecordLocationEntity> getLocationEntities() {
        // Lazy loading: the query runs outside the lock and the result is kept only if no other
        // thread stored one first, so concurrent callers all see the same list.
        if (locationEntities == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Looks up points by this record's id, so an unsaved record with a null id gets
            // whatever the query returns for null.
            List<RidingRecordLocationEntity> locationEntitiesNew = daoSession.getRidingRecordLocationEntityDao()
                    ._queryRideRecordEntity_LocationEntities(id);
            synchronized (this) {
                if (locationEntities == null) {
                    locationEntities = locationEntitiesNew;
                }
            }
        }
        return locationEntities;
    }

    /**
     * Like update and refresh, it throws DaoException when the record has not been attached
     * through __setDaoSession.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Passing null detaches the record: myDao also becomes null, and every database method then
     * throws.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRideRecordEntityDao() : null;
    }
}
