/*
 * Wraps ride-record HTTP calls as Flowables and groups ride entities by month. The request methods
 * use one of two API clients. Two of them subscribe on the io scheduler and observe on the main
 * thread; the other two leave threading to the subscriber. buildRideRecordItems walks the entities
 * in order and keeps a running distance total on the first item of each run of entities in the
 * same year-month.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.util.TimeUtil;
import com.google.gson.JsonObject;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

public class RideRecordModel extends IBaseModel {

    /**
     * Passes an empty string and 0 in fixed positions of listRidesV2; threading is left to the
     * subscriber.
     */
    public Flowable<JsonObject> requestRideRecords(String userId, String token, int page, int pageSize, long selectedMonth, String startTime, String endTime, int mode) {
        return ApiClient.getInstance().createApiLegacy().listRidesV2(userId, token, "", 0, page, pageSize, selectedMonth, startTime, endTime, mode).doOnSubscribe(new Consumer<Subscription>() {

            @Override
            public void accept(Subscription subscription) {
            }
        });
    }

    /**
     * Subscribes on the io scheduler and delivers results on the main thread.
     */
    public Flowable<JsonObject> deleteRideRecord(String userId, String token, String recordId) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestTBoxRideRecordDelete(userId, token, recordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>() {

                    @Override
                    public void accept(Subscription subscription) {
                    }
                });
    }

    public Flowable<JsonObject> requestRideList(String userId, String token, int page, int size, String startTime, String endTime, int order) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().getTBoxRideList(userId, token, page, size, startTime, endTime, order).doOnSubscribe(new Consumer<Subscription>() {

            @Override
            public void accept(Subscription subscription) {
            }
        });
    }

    /**
     * Sends the month to the legacy client's deleteRides call, on io with results on the main
     * thread.
     */
    public Flowable<JsonObject> requestRecordByMonth(String userId, String token, String month) {
        return ApiClient.getInstance().createApiLegacy().deleteRides(userId, token, month).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>() {

            @Override
            public void accept(Subscription subscription) {
            }
        });
    }

    // 将骑行记录视图对象转换为列表数据
    public static List<RideRecordWrapper> buildRideRecordItems(List<RideRecordEntity> inputList,
                                                               int startIndex) {
        List<RideRecordWrapper> resultList = null;

        // Null or empty input returns null rather than an empty list.
        if (inputList != null && inputList.size() > 0) {
            resultList = new ArrayList<>();

            RideRecordWrapper firstVo = null;
            RideRecordWrapper secondVo;
            for (RideRecordEntity entity : inputList) {
                secondVo = new RideRecordWrapper(entity);
                // Every item gets the same startIndex.
                secondVo.setIndex(startIndex);
                // Only consecutive items of one month merge: months A, A, B with distances 3, 2, 4
                // give A a total of 5 on its first item and B 4; the order A, B, A starts three
                // runs.
                if (firstVo != null && TextUtils.equals(formatYearMonth(firstVo.getStartTime()),
                        formatYearMonth(secondVo.getStartTime()))) {
                    firstVo.addMonthMiles((float) secondVo.getDistance());
                } else {
                    secondVo.setMonthTotalMiles((float) entity.getDistance());
                    firstVo = secondVo;
                }

                resultList.add(secondVo);
            }
        }

        return resultList;
    }

    /**
     * Month key for grouping, formatted with the yyyy-MM pattern.
     */
    public static String formatYearMonth(long time) {
        return TimeUtil.getDateToString(time, "yyyy-MM");
    }
}
