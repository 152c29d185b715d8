/*
 * Prepares one ride record for the sport detail screen. It loads the record's stored locations,
 * rounds average and maximum speed, and turns the locations into a map track plus speed and
 * altitude chart series before asking the view to redraw. loadRecord and setLocations both end in
 * refreshCharts, which rebuilds the three lists from the shared locations list in a fixed order.
 * When useMockData is set and no locations exist, random sample points are generated instead.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.github.mikephil.charting.data.Entry;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.data.greendao.RidingRecordLocationEntityDao;
import com.lorrilin.map.common.info.LatLng;
import com.cytefen.thinkride.ft.sport.details.SportDataDetailsActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SportDataPresenter extends BasePresenter<SportDataDetailsActivity, SportDataModel> {
    public boolean useMockData = false;
    public long recordId = 0L;
    public RideRecordEntity rideRecord;
    public double avgSpeed;       // 平均速度
    public double maxSpeed;       // 最大速度
    public List<LatLng> latLngs = new ArrayList<>();
    public ArrayList<Entry> speedEntries = new ArrayList<>();
    public ArrayList<Entry> altitudeEntries = new ArrayList<>();
    public List<RidingRecordLocationEntity> locations = new ArrayList<>();

    @Override
    public SportDataModel bindModel() {
        return new SportDataModel();
    }

    public final void refreshCharts() {
        // Order matters here. With useMockData and no locations, buildLatLngs runs first, sees the
        // empty list and yields no track. buildSpeedEntries then fills and stores 50 sample
        // points, so buildAltitudeEntries finds a non-empty list and generates no more.
        buildLatLngs();
        buildSpeedEntries();
        buildAltitudeEntries();
        mView.refreshCharts();
    }

    public final void buildAltitudeEntries() {
        altitudeEntries.clear();
        if (locations.size() == 0 && useMockData) {
            // Sample points have speed in [0, 20), altitude in [-30, 170), pressure 1001.0,
            // latitude from 29.74 to 30.23 and longitude from 106.55 to 107.04, in steps of 0.01.
            for (int i = 0; i < 50; i++) {
                float speed = (float) (Math.random() * 20.0);
                float gap = (float) Math.random();
                float altitude = (float) (Math.random() * 200) - 30;
                RidingRecordLocationEntity location = new RidingRecordLocationEntity();
                location.setAltitude(altitude);
                location.setCreateTime(System.currentTimeMillis());
                location.setSpeed(speed);
                location.setPressure(1001.0);
                location.setLatitude(29.74 + i * 0.01);
                location.setLongitude(106.55 + i * 0.01);
                locations.add(location);
            }
        }

        for (int i = 0; i < locations.size(); i++) {
            Entry entry = new Entry();
            entry.setX(i);
            entry.setY((float) locations.get(i).getAltitude());
            altitudeEntries.add(entry);
        }
    }

    public final void buildLatLngs() {
        latLngs.clear();
        if (locations == null || locations.size() == 0) {
            return;
        }
        for (RidingRecordLocationEntity location : locations) {
            latLngs.add(new LatLng(location.point()[0], location.point()[1]));
        }
    }

    public final void buildSpeedEntries() {
        speedEntries.clear();
        if (locations.size() == 0 && useMockData) {
            for (int i = 0; i < 50; i++) {
                float speed = (float) (Math.random() * 20.0);
                float gap = (float) Math.random();
                float altitude = (float) (Math.random() * 200) - 30;
                RidingRecordLocationEntity location = new RidingRecordLocationEntity();
                location.setRecordId(recordId);
                location.setAltitude(altitude);
                location.setCreateTime(System.currentTimeMillis());
                location.setSpeed(speed);
                location.setPressure(1001.0);
                location.setLatitude(29.74 + i * 0.01);
                location.setLongitude(106.55 + i * 0.01);
                locations.add(location);
            }
            // Unlike the altitude path, these sample points carry recordId and are written to the
            // database in one transaction.
            ThinkRideApp.getDaoSession().getRidingRecordLocationEntityDao().insertInTx(locations);
        }

        for (int i = 0; i < locations.size(); i++) {
            Entry entry = new Entry();
            entry.setX(i);
            // Speed is multiplied by 3.6, the factor from m/s to km/h; x is the point's index, not
            // its time.
            entry.setY((float) (locations.get(i).getSpeed() * 3.6));
            speedEntries.add(entry);
        }
    }

    public void loadRecord(RideRecordEntity rideRecord, boolean needRequest) {
        this.rideRecord = rideRecord;
        if (needRequest) {
            // With needRequest, the locations are read from the database by record id and the
            // average comes from RideRecordManager. Otherwise the record's stored average is used
            // and the current locations are kept.
            long recordId = rideRecord.getId();
            this.recordId = recordId;
            locations = ThinkRideApp.getDaoSession().getRidingRecordLocationEntityDao().queryBuilder()
                    .where(RidingRecordLocationEntityDao.Properties.RecordId.eq(recordId))
                    .list();
            avgSpeed = RideRecordManager.getInstance().getAvgSpeed(rideRecord.getId(), 1) * 3.6;
        } else {
            avgSpeed = rideRecord.getAvgSpeed() * 3.6;
        }

        // Rounded half-up to one decimal: a raw 4.17 becomes 15.012 after scaling and 15.0 here.
        // maxSpeed below is scaled and rounded the same way.
        avgSpeed = new BigDecimal(avgSpeed).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        maxSpeed = rideRecord.getMaxSpeed() * 3.6;
        maxSpeed = new BigDecimal(maxSpeed).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

        refreshCharts();
    }

    public void setLocations(List<RidingRecordLocationEntity> locations) {
        this.locations = locations;
        refreshCharts();
    }
}
