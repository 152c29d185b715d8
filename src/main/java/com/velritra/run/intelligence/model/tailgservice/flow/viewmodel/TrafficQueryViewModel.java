/*
 * Holds the data-usage summary for one SIM. The constructor seeds a placeholder bean, and
 * getFlowInfoByIccId replaces it with the repository result after computing a progress fraction of
 * remaining over total. A usable result is announced twice: as an EventBus post tagged
 * showPageDataEvent, and through the showPageDataEvent observable field. The code in this class
 * never reads or writes iccId, carControlInfoBean, goBackEvent or rechargeRecordEvent.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowInfoBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class TrafficQueryViewModel extends BaseViewModel {
    public final ObservableField<FlowInfoBean> flowInfoBeanField = new ObservableField<>();

    /****** 输入参数  **********/
    public final ObservableField<String> iccId = new ObservableField<>();
    public final ObservableField<CarControlInfoBean> carControlInfoBean = new ObservableField<>();

    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> goBackEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> rechargeRecordEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> showPageDataEvent = new ObservableField<>();

    /**
     * EventBus message type for this screen. Tag 1001 is posted with a null object once new flow
     * data has been stored in flowInfoBeanField.
     */
    public static class Event extends BaseEvent {
        public final static int showPageDataEvent = 1001;

        public Event(int tag, Object object) {
            super(tag, object);
        }
    }

    private VelritraRepository mVelritraRepository = new VelritraRepository();

    /**
     * Every text field starts as "--" and progress as 0, so the layout shows placeholders before
     * any query, and flowInfoBeanField is never null once constructed.
     */
    public TrafficQueryViewModel() {
        FlowInfoBean flowInfoBean = new FlowInfoBean();
        flowInfoBean.setTotalFlow("--");
        flowInfoBean.setUsedFlow("--");
        flowInfoBean.setLeftFlow("--");
        flowInfoBean.setActiveTime("--");
        flowInfoBean.setCurrentPackage("--");
        flowInfoBean.setEffectiveTime("--");
        flowInfoBean.setExpiredTime("--");
        flowInfoBean.setProgressVal(0f);
        flowInfoBeanField.set(flowInfoBean);
    }


    public void getFlowInfoByIccId(String queryIccid) {
        mVelritraRepository.getFlowInfoByIccId(queryIccid).subscribe(new Observer<FlowInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(FlowInfoBean flowInfoBean) {
                // A result missing total or left flow is dropped silently: the earlier data stays,
                // and neither event fires.
                if (flowInfoBean != null && flowInfoBean.getTotalFlow() != null && flowInfoBean.getLeftFlow() != null) {
                    float percent = 0f;
                    try {
                        // Example: left "300" and total "1000" give 0.3. Text that is not a number
                        // throws NumberFormatException, which leaves percent at 0.
                        percent = Float.valueOf(flowInfoBean.getLeftFlow()) / Float.valueOf(flowInfoBean.getTotalFlow());
                    } catch (NumberFormatException ignored) {
                    }
                    // A total of "0" yields Infinity when left is positive and NaN when left is
                    // also "0". Both are reset to 0 so the progress value stays finite.
                    if (Float.isNaN(percent) || Float.isInfinite(percent)) {
                        percent = 0f;
                    }
                    flowInfoBean.setProgressVal(percent);
                    flowInfoBeanField.set(flowInfoBean);
                    // The EventBus post and the field update both carry no data. Listeners read
                    // the stored bean from flowInfoBeanField.
                    EventBus.getDefault().post(new Event(Event.showPageDataEvent, null));
                    showPageDataEvent.set(new com.velritra.run.intelligence.base.Event<>(""));

                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                endLoading();
            }
        });
    }






}
