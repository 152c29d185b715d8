/*
 * Loads local ride records for a DeviceListView, either all finished rides or rides filtered by
 * type, time range and mileage range. Each load wraps the model's callback-based query in an
 * Observable through a callback that emits the list once and completes. The query runs on the io
 * scheduler, results are delivered on the main thread, and the subscription is tied to the view's
 * auto-dispose scope. Results reach the view only through showDevices, with an empty list passed
 * for a null result or an error.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RideListPresenter extends BasePresenter<DeviceListView, LocalRideRecordModel> {

    @Override
    public LocalRideRecordModel bindModel() {
        return new LocalRideRecordModel();
    }

    public void loadList(Context context) {
        if(!isAttached()) {
            return;
        }
        // Observable.create defers the query until subscription, so the model call runs on the io
        // scheduler chosen below.
        Observable.create(emitter -> {
            ResultCallback<RideRecordWrapper> callback = new ListResultCallback(this, emitter);
            mModel.queryFinishedRides(context, callback);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(o -> {
                    // Re-checks attachment because the view can detach while the query runs off
                    // the main thread.
                    if (isAttached()) {
                        if (null != o) {
                            mView.showDevices((List<RideRecordWrapper>) o);
                        } else {
                            mView.showDevices(new ArrayList<>(0));
                        }
                    }
                }, e -> {

                    mView.showDevices(new ArrayList<>(0));
                });
    }

    public void loadRecords(Context context, int type, String startTime, String endTime, Long lowerMile, Long upperMile) {
        if (!isAttached()) {
            return;
        }
        Observable.create(emitter -> {
            ResultCallback<RideRecordWrapper> callback = new FilteredListCallback(this, emitter);
            mModel.queryRides(context, type, startTime, endTime, lowerMile, upperMile, callback);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(o -> {
                    if (isAttached()) {
                        if (null != o) {
                            mView.showDevices((List<RideRecordWrapper>) o);
                        } else {
                            mView.showDevices(new ArrayList<>(0));
                        }
                    }
                }, e -> {

                    mView.showDevices(new ArrayList<>(0));
                });
    }
}
