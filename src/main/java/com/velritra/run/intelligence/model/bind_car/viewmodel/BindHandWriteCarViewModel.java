/*
 * Backs the screen where the user types a frame number and looks up the matching car. The text
 * watcher copies each edit into frameStr, and the submit click reads it in getCarInfo. The
 * repository result lands in carInfoBean and in a one-shot event, while error code 10001 is routed
 * to its own event. Each signal to the view is a fresh Event object, because ObservableField
 * compares by reference and would not notify for a repeated object.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BindHandWriteCarViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回事件

    public final ObservableField<String> frameStr = new ObservableField<>();//车架号字符串

    public final ObservableField<CarInfoBean> carInfoBean = new ObservableField<>();//车的基本信息

    public final ObservableField<Event<CarInfoBean>> carInfoBeanObservableField = new ObservableField<>();//车的基本信息

    public final ObservableField<Event<String>> erroEvent = new ObservableField<>();//错误码10001事件


    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * Taps that DoubleClickUtils reports as fast repeats of the same view id are dropped, so a
     * second quick tap on submit does not start a second lookup.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_submit:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_submit)){
                    getCarInfo();
                }
                break;
        }
    }

    public BindHandWriteCarViewModel() {
        // Starting at an empty string lets getCarInfo reject an untouched field with the same
        // message as a cleared one.
        frameStr.set("");
    }

    //文字变化监听
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
           frameStr.set(editable.toString());
        }
    };

    /**
     * 根据车架号获取车辆具体信息
     */
    public void getCarInfo() {
        // Only null or empty input is refused. A value of spaces such as "  " passes and is sent
        // to the repository unchanged.
        if(frameStr.get() == null || "".equals(frameStr.get())){
            showMessageEvent.set(new Event<>("车架号不能为空"));
            return;
        }
        mVelriTraRepository.getCarInfo(frameStr.get())
                .subscribe(new Observer<CarInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts here and is ended in onError or onComplete, not in
                        // onNext.
                        startLoading();
                    }

                    @Override
                    public void onNext(CarInfoBean data) {
                       // The bean is kept as bindable state and also wrapped in a new Event, so
                       // the view can react once to this particular result.
                       carInfoBean.set(data);
                       carInfoBeanObservableField.set(new Event<>(data));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try{
                            // Loading is ended before branching, so it closes on either path. Any
                            // exception thrown inside this block is printed and swallowed.
                            endLoading();
                            String code = ((ApiException) e).getCode();
                            // Code 10001 raises erroEvent with an empty payload instead of going
                            // to the generic handling in dealThrowable.
                            if(code == "10001"||"10001".equals(code)){
                                erroEvent.set(new Event<>(""));
                            }else{
                                dealThrowable(e);
                            }
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
