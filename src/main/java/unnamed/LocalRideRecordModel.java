/*
 * Reads ride records for the current account from the local greenDAO database, newest createTime
 * first, and turns them into RideRecordWrapper lists that carry monthly distance totals.
 * queryFinishedRides takes every status-3 row. queryRides also filters on the merge flag, an
 * optional time range, tuc and blue device id. Both run their query on the calling thread and pass
 * the result of toRideInfos to the callback synchronously, so the callback receives null when no
 * row matches.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.greendao.RideRecordEntityDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class LocalRideRecordModel extends IBaseModel {

    public void queryFinishedRides(Context context, ResultCallback<RideRecordWrapper> resultCallback){
        List<RideRecordEntity> rideRecordEntityList = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder().where(
                RideRecordEntityDao.Properties.UserId.eq(ThinkRideApp.getAccountName2()),
                RideRecordEntityDao.Properties.Status.eq(3))
                .orderDesc(RideRecordEntityDao.Properties.CreateTime)
                .list();
        resultCallback.onResult(toRideInfos(rideRecordEntityList));
    }


    /**
     * A null startTime or endTime leaves that side of the range open. For source, null means no
     * filter, an empty string matches a null or empty tuc, and any other value must match exactly.
     * title filters BlueDeviceId in the same way.
     */
    public void queryRides(Context context, int pageIndex, String source, String title, Long startTime, Long endTime, ResultCallback<RideRecordWrapper> resultCallback){
        QueryBuilder<RideRecordEntity> rideRecordEntityQueryBuilder = ThinkRideApp.getDaoSession().getRideRecordEntityDao().queryBuilder()
                .orderDesc(RideRecordEntityDao.Properties.CreateTime);
        List<WhereCondition> whereConditionList = new ArrayList<>();
        whereConditionList.add(RideRecordEntityDao.Properties.Status.eq(3));
        whereConditionList.add(RideRecordEntityDao.Properties.IsMerge.eq(0));
        if (startTime != null) {
            whereConditionList.add(RideRecordEntityDao.Properties.StartTime.ge(startTime));
        }
        if (endTime != null) {
            whereConditionList.add(RideRecordEntityDao.Properties.EndTime.le(endTime));
        }
        // The user id and every condition in the list are combined with AND.
        rideRecordEntityQueryBuilder.where(RideRecordEntityDao.Properties.UserId.eq(ThinkRideApp.getAccountName2()), whereConditionList.toArray(new WhereCondition[whereConditionList.size()]));

        if (source != null) {
            if (source.isEmpty()){
                // whereOr adds the OR group as a single condition, ANDed with the earlier ones.
                // For example, source "" keeps only rows whose tuc is null or empty.
                rideRecordEntityQueryBuilder.whereOr(RideRecordEntityDao.Properties.Tuc.isNull(), RideRecordEntityDao.Properties.Tuc.eq(source));
            } else {
                rideRecordEntityQueryBuilder.where(RideRecordEntityDao.Properties.Tuc.eq(source));
            }
        }

        if (title != null) {
            if (title.isEmpty()){
                rideRecordEntityQueryBuilder.whereOr(RideRecordEntityDao.Properties.BlueDeviceId.isNull(), RideRecordEntityDao.Properties.BlueDeviceId.eq(title));
            } else {
                rideRecordEntityQueryBuilder.where(RideRecordEntityDao.Properties.BlueDeviceId.eq(title));
            }
        }


        List<RideRecordEntity> rideRecordEntityList = rideRecordEntityQueryBuilder
                .list();
        resultCallback.onResult(toRideInfos(rideRecordEntityList));
    }

    /**
     * Rows of the same month are grouped only when they are adjacent in the input. The first row
     * of each run becomes the head, and each later row of that month adds its distance to the
     * head's month total. For example, distances 10 and 5 in one month followed by 3 in the
     * previous month give the first head a total of 15 and the third row a total of 3. Every
     * wrapper is still added to the result. Null or empty input returns null, not an empty list.
     */
    public static List<RideRecordWrapper> toRideInfos(List<RideRecordEntity> rideRecordEntityList) {
        if (rideRecordEntityList != null && rideRecordEntityList.size() > 0) {
            RideRecordWrapper rideRecordWrapper2 = null;
            List<RideRecordWrapper> polymerizeWrappers = new ArrayList<>();
            for (RideRecordEntity rideRecordEntity : rideRecordEntityList) {
                RideRecordWrapper rideRecordWrapper = new RideRecordWrapper(rideRecordEntity);
                if (rideRecordWrapper2 != null && TextUtils.equals(formatMonth(rideRecordWrapper2.getStartTime()), formatMonth(rideRecordWrapper.getStartTime()))) {
                    rideRecordWrapper2.addMonthMiles((float) rideRecordWrapper.getDistance());
                } else {
                    rideRecordWrapper2 = rideRecordWrapper;
                    rideRecordWrapper2.setMonthTotalMiles((float) rideRecordEntity.getDistance());
                }

                polymerizeWrappers.add(rideRecordWrapper);
            }
            return polymerizeWrappers;
        } else {
            return null;
        }
    }

    /**
     * Formats the time as year and month only, so any two times in the same calendar month produce
     * equal strings.
     */
    public static String formatMonth(long time){
        return TimeUtil.getDateToString(time, "yyyy-MM");
    }

}
