/*
 * Holds the state for a riding-statistics screen. Taps become one-shot Event values on public
 * ObservableFields. The radio-group handler picks a period ("days", "weeks" or "months"), stores
 * it in model and requests detail for that period. getRidingDetail checks the stored car control
 * info before calling VelritraRepository, then publishes the returned RidingDetailBean or passes
 * errors to dealThrowable. Each request's Disposable goes into one CompositeDisposable that
 * onCleared disposes, so a response arriving after that is not delivered.
 */
package com.velritra.run.intelligence.model.mine_ride_count.viewmodel;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.RidingStatisticsBean;
import com.velritra.run.intelligence.model.mine_ride_count.bean.RidingDetailBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RideCountViewModel extends BaseViewModel {


    /**
     * Each tap sets a new Event object because ObservableField only notifies observers when set
     * receives a different instance; setting the same object again would make a second tap silent.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> dayCarbonSaverEvent = new ObservableField<>();
    public final ObservableField<Event<String>> treeCarbonSaverEvent = new ObservableField<>();
    public final ObservableField<Event<String>> tvHisEvent = new ObservableField<>();
    public final ObservableField<Event<RidingStatisticsBean>> ridingStatisticsBeanObservableField =new ObservableField<>();

    public final ObservableField<Event<RidingDetailBean>> ridingDetailBeanObservableField =new ObservableField<>();

    /**
     * Period key passed as the first argument of the repository request; it stays "days", "weeks"
     * or "months" because only the constructor and onTimeChange set it.
     */
    public final ObservableField<String> model = new ObservableField<>();

    /**
     * Collects the subscription of every getRidingDetail call. Once it is disposed in onCleared,
     * any Disposable added to it later is disposed immediately.
     */
    private final CompositeDisposable ridingDetailDisposables = new CompositeDisposable();

    public RideCountViewModel() {
        model.set("days");//默认展示日数据
    }

    /**
     * Only the four listed view ids are handled; any other id falls through the switch and does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {//防手抖
                    backEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_day_conserve_c_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_day_conserve_c_title)) {//防手抖
                    dayCarbonSaverEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_tree_c_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_tree_c_title)) {//防手抖
                    treeCarbonSaverEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_title_his:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title_his)) {//防手抖
                    tvHisEvent.set(new Event<>(""));
                }
                break;

        }

    }

    /**
     * Each radio button id maps to a period key and a matching current-time string from TimeUtil,
     * e.g. checking rb_2 sets model to "weeks" and requests with TimeUtil.getCurTimeYMW(). The key
     * is stored before the request, so model.get() passes the new value. An unknown id changes
     * nothing and sends no request.
     */
    public void onTimeChange(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_1:
                model.set("days");
                getRidingDetail(model.get(), TimeUtil.getCurTimeYMD());
                break;
            case R.id.rb_2:
                model.set("weeks");
                getRidingDetail(model.get(), TimeUtil.getCurTimeYMW());
                break;
            case R.id.rb_3:
                model.set("months");
                getRidingDetail(model.get(), TimeUtil.getCurTimeYM());
                break;
        }
    }


    /**
     * 请求骑行记录
     * 不需要进度条
     */
    public void getRidingDetail(String model, String time) {
        // The three checks run in order, and the first failure posts its message and returns
        // without a request. A null info object is caught first, so the later getImei and getFrame
        // calls cannot throw a NullPointerException on it.
        if (PrefsUtil.getCarControlInfo() == null) {
            showMessageEvent.set(new Event<>("车辆信息不能为空"));
            return;
        }
        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImei())) {
            showMessageEvent.set(new Event<>("imei不能为空"));
            return;
        }

        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getFrame())) {
            showMessageEvent.set(new Event<>("frame不能为空"));
            return;
        }
        // onSubscribe registers the Disposable before any result arrives, so onCleared can also
        // cancel a request that is still in flight.
        new VelritraRepository().getRidingDetail(model, time, PrefsUtil.getCarControlInfo().getImei(), PrefsUtil.getCarControlInfo().getFrame()).subscribe(new Observer<RidingDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                ridingDetailDisposables.add(d);
            }

            @Override
            public void onNext(RidingDetailBean ridingDetailBean) {
                // A new Event wraps each response so observers are notified even if an equal bean
                // was published before.
                ridingDetailBeanObservableField.set(new Event<>(ridingDetailBean));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // An exception thrown while handling the error is caught and only printed, so
                    // a failure inside dealThrowable does not escape onError.
                    dealThrowable(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Runs after super.onCleared and cancels every request collected by getRidingDetail.
        ridingDetailDisposables.dispose();
    }

}
