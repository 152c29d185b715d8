/*
 * Combines finished ride records into one summary ride and records which rides it was built from.
 * mergeRideRecords sorts the list in place by start time, picks the records with status 3 and
 * isMerge 0, and aggregates their statistics into a new record flagged isMerge 1. That record is
 * inserted first because its generated row id is needed as the RideRecordId of each
 * MergeRideRecordEntity link, which ties the new ride to one source id. getMergedRecords reads
 * those links back for a given ride id.
 */
package unnamed;

import android.os.SystemClock;

import com.lorrilin.data.entity.MergeRideRecordEntity;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.greendao.MergeRideRecordEntityDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RideRecordMerger {

    public static void mergeRideRecords(List<RideRecordEntity> recordList) {
        // Sorting mutates the caller's list; it makes the first and last qualifying records the
        // earliest and latest by start time.
        Collections.sort(recordList, new Comparator<RideRecordEntity>() {
            @Override
            public int compare(RideRecordEntity entity1, RideRecordEntity entity2) {
                return Long.compare(entity1.getStartTime(), entity2.getStartTime());
            }
        });

        List<MergeRideRecordEntity> mergeRecords = new ArrayList<>();
        List<RideRecordEntity> ridingRecords = new ArrayList<>();
        double maxSpeed = 0;
        int calories = 0;
        long totalTime = 0;
        double avgSpeed = 0.0;
        double distance = 0;
        float totalClimbing = 0;
        float totalDrop = 0;
        float minAltitude = Float.MAX_VALUE;
        // Starting values for the min/max scan; they are reset to 0 below if no record moved them.
        float maxAltitude = -Float.MAX_VALUE;
        float avgAltitude = 0;
        for (RideRecordEntity rideRecord : recordList) {
            // Only records with status 3 that have not already been merged are counted; every
            // other record is skipped.
            if (rideRecord.getStatus() == 3 && rideRecord.getIsMerge() == 0) {
                if (rideRecord.getMaxSpeed() > maxSpeed) {
                    maxSpeed = rideRecord.getMaxSpeed();
                }
                // Calories are truncated to int per record before summing, so 2.7 and 3.6 add up
                // to 5.
                calories += rideRecord.getCalorie().intValue();
                totalTime += rideRecord.getTotalDuration();
                // avgSpeed, totalClimbing, totalDrop and avgAltitude are summed here and divided
                // by the record count later.
                avgSpeed += rideRecord.getAvgSpeed();
                distance += rideRecord.getDistance();
                totalClimbing += rideRecord.getTotalClimbing();
                totalDrop += rideRecord.getTotalDrop();
                avgAltitude += rideRecord.getAvgAltitude();

                if (rideRecord.getMinAltitude() < minAltitude) {
                    minAltitude = rideRecord.getMinAltitude();
                }

                if (rideRecord.getMaxAltitude() > maxAltitude) {
                    maxAltitude = rideRecord.getMaxAltitude();
                }
                ridingRecords.add(rideRecord);

                MergeRideRecordEntity mergeRideRecordEntity = new MergeRideRecordEntity();
                mergeRideRecordEntity.setMergeId(rideRecord.getId());
                mergeRecords.add(mergeRideRecordEntity);
            }
        }

        // With fewer than two qualifying records, nothing is merged and nothing is written.
        if (ridingRecords.size() < 2) {
            return;
        }

        if (minAltitude == Float.MAX_VALUE) {
            minAltitude = 0;
        }

        if (maxAltitude == -Float.MAX_VALUE) {
            maxAltitude = 0;
        }

        RideRecordEntity newRecord = new RideRecordEntity();
        newRecord.setIsMerge(1);
        RideRecordEntity firstRecord = ridingRecords.get(0);
        RideRecordEntity lastRecord = ridingRecords.get(ridingRecords.size() - 1);
        newRecord.setCreateTime(System.currentTimeMillis());
        newRecord.setStatus(3);
        newRecord.setUserId(ThinkRideApp.getAccountName2());
        newRecord.setMaxSpeed(maxSpeed);
        newRecord.setCalorie(calories);
        newRecord.setTotalDuration(totalTime);
        newRecord.setStartTime(firstRecord.getStartTime());
        // The end time, end location and end address come from the record that started last, which
        // need not be the one that ended last.
        newRecord.setEndTime(lastRecord.getEndTime());
        newRecord.setStartLoc(firstRecord.getStartLoc());
        newRecord.setEndLoc(lastRecord.getEndLoc());
        newRecord.setStartAddress(firstRecord.getStartAddress());
        newRecord.setEndAddress(lastRecord.getEndAddress());
        // A plain mean of per-ride averages, not weighted by distance or time: averages of 10 and
        // 20 give 15 however long each ride was.
        newRecord.setAvgSpeed(avgSpeed / ridingRecords.size());
        newRecord.setDistance(distance);
        // Climbing and drop are averaged too, not summed: 100 and 50 give 75.
        newRecord.setTotalClimbing(totalClimbing / ridingRecords.size());
        newRecord.setTotalDrop(totalDrop / ridingRecords.size());
        newRecord.setAvgAltitude(avgAltitude / ridingRecords.size());
        newRecord.setMaxAltitude(maxAltitude);
        newRecord.setMinAltitude(minAltitude);
        newRecord.setBaseTime(SystemClock.elapsedRealtime());

        // 保存合并记录
        long rideId = ThinkRideApp.getDaoSession().getRideRecordEntityDao().insert(newRecord);

        // insert returned the new row's key, which every link row needs before the batch insert.
        for (MergeRideRecordEntity mergedEntity : mergeRecords) {
            mergedEntity.setRideRecordId(rideId);
        }
        // The links are written in one transaction, after the merged ride already exists.
        ThinkRideApp.getDaoSession().getMergeRideRecordEntityDao().insertInTx(mergeRecords);
    }

    public static List<MergeRideRecordEntity> getMergedRecords(long rideId) {
        // Returns the link rows whose RideRecordId equals rideId, one per source ride, or an empty
        // list when no links point to that id.
        return ThinkRideApp.getDaoSession().getMergeRideRecordEntityDao().queryBuilder()
                .where(MergeRideRecordEntityDao.Properties.RideRecordId.eq(rideId))
                .list();
    }

    // 按 id 批量删除骑行记录
    public static void deleteRideRecords(Iterable<Long> idList) {
        // Deletes in one transaction by primary key; the MergeRideRecordEntity link rows are not
        // touched here.
        ThinkRideApp.getDaoSession().getRideRecordEntityDao().deleteByKeyInTx(idList);
    }
}
