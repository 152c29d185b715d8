/*
 * Loads racing records for a device and level, and always answers the activity with a list. The
 * list is sorted on success, and empty when the server returns null or the request fails.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.racing.RacingRecordActivity;

import java.util.ArrayList;
import java.util.Collections;

public class RacingRecordPresenter extends BasePresenter<RacingRecordActivity, RequestModel> {
    public Object lock = new Object();

    @Override
    public RequestModel bindModel() {
        return new RequestModel();
    }

    public void loadRecords(String imei, int level) {
        LogWrapper.e("RacingRecordPresenter", "loadRecords level --->> " + level);
        // The request sends the current token, the IMEI and the level. The same level is echoed
        // back to onRecordsLoaded so the view knows which level the list belongs to.
        mModel.requestJson(ThinkRideApp.getToken3(), imei, level)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new RacingRecordsConsumer(list -> {
                    if (!isAttached()) return;

                    // A null list is replaced with an empty one, so the view never receives null.
                    if (list == null) {
                        mView.onRecordsLoaded(level, new ArrayList<>());
                    } else {
                        // Sorts in place by the elements' natural ordering before handing the list
                        // over.
                        Collections.sort(list);
                        mView.onRecordsLoaded(level, list);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        if (!RacingRecordPresenter.this.isAttached()) return;
                        // A network failure also yields an empty list, so the view cannot tell a
                        // failure apart from a level that has no records.
                        mView.onRecordsLoaded(level, new ArrayList<>());
                    }
                });
    }
}
