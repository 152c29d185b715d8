/*
 * Presenter that loads ride records for the list view and sends rename and delete requests.
 * Records come from one of two sources. The TBox source returns raw RideTBoxData, which this class
 * converts item by item into RideRecordEntity objects inside a RideRecordListResponse. The other
 * source's response is passed on as parsed by RideRecordListConsumer. Every load ends in
 * mView.onRecordsLoaded with the page number and a type tag; on a network error the response is
 * empty. Rename and delete only report a success flag through onOperationResult.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.tbox.ft.tbox.bean.RideTBoxData;
import com.lorrilin.tbox.ft.tbox.bean.RideTBoxListData;
import com.cytefen.thinkride.util.AppUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 骑行记录列表逻辑处理类
 */
public class AiRidingRecordListPresenter extends BasePresenter<IMergeResultView, RideRecordModel> {

    @Override
    public RideRecordModel bindModel() {
        // Supplies a new RideRecordModel as this presenter's model.
        return new RideRecordModel();
    }

    public void renameRecord(String deviceId, String newName) {
        // With no token3 nothing is sent and the view gets no onOperationResult call at all.
        if (TextUtils.isEmpty(ThinkRideApp.getToken3())) {
            return;
        }

        // Passes the device id and new name to the model's deleteRideRecord request. The view
        // receives the response's success flag, or false on a network error.
        mModel.deleteRideRecord(ThinkRideApp.getToken3(), deviceId, newName)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        mView.onOperationResult(response.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        mView.onOperationResult(false);
                    }
                });
    }

    /**
     * 加载骑行记录列表数据
     */
    public void loadRidingRecords(boolean fromTBox, String deviceId, int page, int pageSize, long lastSyncTime) {
        // Defaults the range to start at 2021-01 and end at the current month. The yyyy-M pattern
        // does not zero-pad, so the ninth month is written 9, not 09. The view type defaults to 0.
        loadRidingRecords(fromTBox, deviceId, page, pageSize, lastSyncTime, "2021-01", new SimpleDateFormat("yyyy-M").format(new Date()), 0);
    }

    public void loadRidingRecords(boolean fromTBox, String deviceId, int page, int pageSize, long lastSyncTime, String startDate, String endDate, int viewType) {

        // A detached presenter sends no request.
        if (!isAttached()) {
            return;
        }
        if (fromTBox) {
            // The arguments shift here. The literal 1 fills loadTBoxRecords' viewType slot, so the
            // view gets tag 1 for TBox results, and this method's viewType travels as eggsInt into
            // the request.
            loadTBoxRecords(deviceId, page, pageSize, lastSyncTime, 1, startDate, endDate, viewType);
        } else {
            LogWrapper.e("AIRidingRecordListPresenter", String.format("riding--->> %s %d %d %d", deviceId, page, pageSize, lastSyncTime));
            mModel.requestRideRecords(
                    ThinkRideApp.getToken3(), deviceId, page, pageSize, lastSyncTime, startDate, endDate, viewType)
                    .compose(RxScheduler.floIoMain())
                    .as(mView.bindAutoDispose())
                    .subscribe(new RideRecordListConsumer(response -> {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onRecordsLoaded(page, response, 2);
                    }), new NetworkExceptionConsumer() {
                        @Override
                        public void handleError(String errorMessage) {
                            if (!isAttached()) {
                                return;
                            }
                            // An error still delivers an empty response for the page, so the view
                            // is always answered.
                            mView.onRecordsLoaded(page, new RideRecordListResponse(), 2);
                        }
                    });
        }
    }

    /**
     * Requests the TBox ride list with the date range and eggsInt, then maps each entry into a
     * RideRecordEntity. lastSyncTime is not sent.
     */
    public void loadTBoxRecords(String deviceId, int page, int pageSize, long lastSyncTime, int viewType, String startDate, String endDate, int eggsInt) {
        mModel.requestRideList(
                ThinkRideApp.getToken3(), deviceId, page, pageSize, startDate, endDate, eggsInt)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<RideTBoxListData>>() {
                    @Override
                    public void onResponse(BaseBean<RideTBoxListData> response) {
                        // A failed response or missing data gives the view an empty response with
                        // the same tag.
                        if (response.isSuccess() && response.getData() != null) {
                            RideRecordListResponse tboxWrapper = new RideRecordListResponse();
                            List<RideRecordEntity> recordList = new ArrayList<>();
                            tboxWrapper.setCount(response.getData().getCount());

                            for (RideTBoxData tboxData : response.getData().getData()) {
                                RideRecordEntity item = new RideRecordEntity();

                                item.setEndAddress(tboxData.getEndAddress());
                                // Start and end times are multiplied by 1000 in long arithmetic,
                                // so a value of 1,600 becomes 1,600,000.
                                item.setStartTime(tboxData.getStartTime() * 1000L);
                                item.setEndTime(tboxData.getEndTime() * 1000L);
                                item.setStartAddress(tboxData.getStartAddress());
                                item.setId(tboxData.getId());
                                item.setRideMonth(tboxData.getRideMonth());
                                // Mileage strings are parsed and scaled by 1000, so "2.5" becomes
                                // 2500.0; the monthly total below is scaled the same way.
                                item.setDistance(AppUtil.parseDouble(tboxData.getTotalMile()) * 1000);
                                item.setAvgSpeed(AppUtil.parseDouble(tboxData.getAvgSpeed()));
                                item.setMaxSpeed(AppUtil.parseDouble(tboxData.getMaxSpeed()));
                                item.setTrail(tboxData.getTrail());
                                item.setTotalDurationStr(tboxData.getRideTime());
                                item.setRideMonthTotalMile(AppUtil.parseDouble(tboxData.getRideMonthTotalMile()) * 1000d);
                                item.setIsMerge(tboxData.getIsMerge());
                                item.setMergeData(tboxData.getMergeData());
                                item.setCollectId(tboxData.getCollectId());
                                item.setStartLoc(tboxData.getStartLoc());
                                item.setEndLoc(tboxData.getEndLoc());

                                // The location strings split at the comma, so "31.2,121.4" gives
                                // lat "31.2" and lon "121.4". A null or comma-less string throws,
                                // the rest of the coordinates stay unset, and the item is still
                                // added.
                                try {
                                    item.setStartLat(tboxData.getStartLoc().split(",")[0]);
                                    item.setStartLon(tboxData.getStartLoc().split(",")[1]);
                                    item.setEndLat(tboxData.getEndLoc().split(",")[0]);
                                    item.setEndLon(tboxData.getEndLoc().split(",")[1]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                recordList.add(item);
                            }
                            tboxWrapper.setList(recordList);
                            LogWrapper.w("AIRidingRecordListPresenter", "translateToWrapperList 3 : " + recordList.toString());
                            tboxWrapper.setServerTime(response.getData().getServerTime());
                            // Called only after the list, count and server time have been set on
                            // the wrapper.
                            tboxWrapper.prepareRecords(ThinkRideApp.getAccountName2());
                            mView.onRecordsLoaded(page, tboxWrapper, viewType);
                        } else {
                            mView.onRecordsLoaded(page, new RideRecordListResponse(), viewType);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onRecordsLoaded(page, new RideRecordListResponse(), viewType);
                    }
                });
    }

    /**
     * Same pattern as renameRecord, using the model's requestRecordByMonth with the account name
     * and target date. It returns without a view callback when there is no token.
     */
    public void deleteRecord(String accountName, String targetDate) {
        if (TextUtils.isEmpty(ThinkRideApp.getToken3())) {
            return;
        }

        mModel.requestRecordByMonth(ThinkRideApp.getToken3(), accountName, targetDate)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        mView.onOperationResult(response.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        mView.onOperationResult(false);
                    }
                });
    }
}
