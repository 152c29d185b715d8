/*
 * Holds the temperature check screen's state and fetches fresh temperature data. checkType,
 * cunDownNum, tBean and the v1 to v11 component indexes are bound to the layout and written mostly
 * by the fragment. queryDemTec subscribes to the repository's temperatureInfo stream, stores each
 * result in tBean and then fires tBeanEvent. Subscriptions are collected in a CompositeDisposable
 * that is cleared when the view model is cleared.
 */
package com.velritra.run.intelligence.model.control_temp.temp;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.TemperatureInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TempCheckViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回
    public final ObservableField<Integer> checkType = new ObservableField<>();//检测状态    1:检测中，2：合格，3：失败，4：异常(超时)
    public final ObservableField<Integer> cunDownNum = new ObservableField<>();//自检的倒计时
    public final ObservableField<TemperatureInfoBean> tBean = new ObservableField<>();//温度数据
    public final ObservableField<Event<String>> tBeanEvent = new ObservableField<>();//温度数据刷新

    //温度各个部件
    public final ObservableField<Integer> v1 = new ObservableField<>();// 充电机温度
    public final ObservableField<Integer> v2 = new ObservableField<>();// 电机控制器温度
    public final ObservableField<Integer> v3 = new ObservableField<>();// 电机温度
    public final ObservableField<Integer> v4 = new ObservableField<>();// 仪表温度
    public final ObservableField<Integer> v5 = new ObservableField<>();// ECU温度
    public final ObservableField<Integer> v6 = new ObservableField<>();// 电池0温度
    public final ObservableField<Integer> v7 = new ObservableField<>();// 电池1温度
    public final ObservableField<Integer> v8 = new ObservableField<>();// 电池2温度
    public final ObservableField<Integer> v9 = new ObservableField<>();// 前线束温度
    public final ObservableField<Integer> v10 = new ObservableField<>();// 后线束温度
    public final ObservableField<Integer> v11 = new ObservableField<>();// 中间部位温度

    //电池类型
    public final ObservableField<Integer> batteryType = new ObservableField<>();

    private VelritraRepository mVelriTraRepository;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    //构造函数
    public TempCheckViewModel() {
        mVelriTraRepository = new VelritraRepository();
        checkType.set(1);

        // Placeholder until the fragment's first initView, which always replaces it with the
        // listed component count plus one.
        cunDownNum.set(12);
        batteryType.set(1);
        // Default indexes run from 11 down to 1; initView overwrites only the components present
        // in the bean.
        v1.set(11);
        v2.set(10);
        v3.set(9);
        v4.set(8);
        v5.set(7);
        v6.set(6);
        v7.set(5);
        v8.set(4);
        v9.set(3);
        v10.set(2);
        v11.set(1);

        // An empty bean keeps bindings non-null until the fragment replaces it with the one from
        // the intent.
        tBean.set(new TemperatureInfoBean());
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            // A new Event instance each time makes ObservableField notify, since it only fires
            // when the stored reference changes.
            backEvent.set(new Event<>(""));
        }
    }

    public void queryDemTec() {
        mVelriTraRepository.temperatureInfo().subscribe(new Observer<TemperatureInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onCleared can dispose a request that is still in flight.
                mDisposables.add(d);
                startLoading();
            }

            @Override
            public void onNext(TemperatureInfoBean temperatureInfoBean) {
                // tBean is set before tBeanEvent so the fragment's callback reads the new bean.
                tBean.set(temperatureInfoBean);
                tBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // Exceptions thrown while reporting the failure are printed rather than passed on.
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
        // clear disposes every collected subscription while leaving the container usable.
        mDisposables.clear();
        super.onCleared();
    }
}
