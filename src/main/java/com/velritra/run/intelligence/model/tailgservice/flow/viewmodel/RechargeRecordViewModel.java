/*
 * Loads one page of data-plan recharge records and exposes it as an observable bean, firing an
 * event when a page arrives. Construction sets the page index to 0 and the selected year to the
 * current one, then starts the first request at once. The back and year-month buttons become
 * debounced events for the view. The request's Disposable is kept in a CompositeDisposable, which
 * is cleared when the view model is cleared.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.SimPayRecordPageBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Date;

public class RechargeRecordViewModel extends BaseViewModel {
    public ObservableField<SimPayRecordPageBean> flowRechargeRecordField = new ObservableField<>(); //充值记录数据
    public final ObservableField<Event<String>> goBackEvent = new ObservableField<>(); //返回事件
    public final ObservableField<Event<String>> yearMonthEvent = new ObservableField<>(); //选择年月事件
    public final ObservableField<Event<String>> showPageDataEvent = new ObservableField<>(); //展开数据事件
    /**
     * Overwritten in the constructor with the current four-digit year, so this initializer only
     * holds until construction finishes.
     */
    public  String queryDateField = "2021"; //当前选择的时间
    public  int nowPageIndex = 0; //当前页码


    VelritraRepository mVelritraRepository = new VelritraRepository();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public RechargeRecordViewModel() {
        String queryTime = TimeUtil.getFormattedDateStringWithoutMilliseconds(new Date().getTime(),"yyyy");
        nowPageIndex = 0 ;
        queryDateField = queryTime;
        // The first page is requested during construction with page index 0, before any caller can
        // change nowPageIndex.
        getSimPayRecordPage(); //获取流量包充值记录
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_record_back_btn:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.recharge_record_back_btn)) {
                    goBackEvent.set(new Event<>(""));
                }
                break;
            case R.id.recharge_record_year_month_btn:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.recharge_record_year_month_btn)) {
                    yearMonthEvent.set(new Event<>(""));
            }
                break;
            default:
                break;
        }
    }


    /**
     * 获取充值记录的接口
     */
    public void getSimPayRecordPage() {
        // Only nowPageIndex is sent with the request. To load another page, a caller sets
        // nowPageIndex and calls this again, and each result replaces the held bean rather than
        // adding to it.
        mVelritraRepository.getSimPayRecordPage(this.nowPageIndex).subscribe(new Observer<SimPayRecordPageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onCleared can drop the request if the view model is cleared before
                // the request finishes.
                mDisposables.add(d);
                startLoading();
            }

            @Override
            public void onNext(SimPayRecordPageBean simPayRecordPageBean) {
                flowRechargeRecordField.set(simPayRecordPageBean);
                showPageDataEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                endLoading();
            }
        });
    }

    @Override
    public void onCleared() {
        // Disposes the held subscriptions before the base cleanup runs, so no callback from a
        // pending request reaches this view model afterwards.
        mDisposables.clear();
        super.onCleared();
    }
}
