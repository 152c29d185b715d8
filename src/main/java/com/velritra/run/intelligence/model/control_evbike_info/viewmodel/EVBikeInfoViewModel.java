/*
 * View model for an e-bike detail and SIM data-plan purchase screen: it loads car info, insurance
 * policies and SIM data usage in one sequential request and exposes them as observable fields for
 * data binding. The purchase flow runs in steps that the view drives: queryAllPackage lists plans,
 * buyPackage creates an order, getZfbPayOrder or getWeChatPayOrder fetches a payment order, and
 * getPayStauts checks the result and reloads the data. Results reach the view through two channels
 * at once: EventBus posts of the nested Event ids, and Event-wrapped observable fields. Loading is
 * started in onSubscribe and ended on completion or error, and errors go to dealThrowable.
 */
package com.velritra.run.intelligence.model.control_evbike_info.viewmodel;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SuranceBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EVBikeInfoViewModel extends BaseViewModel {
    /**
     * The Event-wrapped fields are one-shot signals to the view; the ones set in this class carry
     * an empty string, so only the new value matters.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> flowEvent = new ObservableField<>();

    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> cancelEvent = new ObservableField<>();

    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> payEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> simOrderBeanEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> alipayOrderEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> wechatOrderEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> renewEvent = new ObservableField<>();

    /**
     * Holds the payment order string returned for the Alipay path; the view reads it after
     * alipayOrderEvent fires.
     */
    public final ObservableField<String> alipayOrderStr = new ObservableField<>();

    public final ObservableField<WeChatPayOrderBean> wechatOrderStr = new ObservableField<>();

    public final ObservableField<List<String>> tabs = new ObservableField<>();

    public final ObservableField<String> carId = new ObservableField<>();

    public final ObservableField<String> iccId = new ObservableField<>();

    public final ObservableField<String> evbikeUrl = new ObservableField<>();

    public final ObservableField<String> wadingNumber = new ObservableField<>();//水浸保单号
    public final ObservableField<String> wadingStartTime = new ObservableField<>();//水浸开始时间
    public final ObservableField<String> wadingEndTime = new ObservableField<>();//水浸结束时间

    public final ObservableField<String> velritraNumber = new ObservableField<>();//台铃保单号
    public final ObservableField<String> velritraStartTime = new ObservableField<>();//台铃保单开始时间
    public final ObservableField<String> velritraEndTime = new ObservableField<>();//台铃保单结束时间
    public final ObservableField<Boolean> isWading = new ObservableField<>();//是否有水浸保单
    public final ObservableField<Boolean> isVelritra = new ObservableField<>();//是否有台铃保单
    public final ObservableField<Boolean> iPtcing = new ObservableField<>();//是否有投保

    public final ObservableField<String> residualFlow = new ObservableField<>();//剩余流量
    public final ObservableField<String> totalFlow = new ObservableField<>();//总流量
    /**
     * Integer part of the left flow, truncated from the parsed string, beside the text form in
     * residualFlow.
     */
    public final ObservableField<Integer> residualFlowProgress = new ObservableField<>();//剩余流量
    public final ObservableField<Integer> totalFlowProgress = new ObservableField<>();//总流量进度
    public final ObservableField<String> usedTimeStr = new ObservableField<>();//服务期间

    public final ObservableField<SimPackageBean> flowBeans = new ObservableField<>();//流量信息列表
    public final ObservableField<SimPackageBean.Data> flowBean = new ObservableField<>();//选中的流量信息
    public final ObservableField<SimOrderBean> simOrderBean = new ObservableField<>();//订单

    /**
     * One repository per view model instance; every network call below goes through it.
     */
    VelritraRepository velritraRepository = new VelritraRepository();
    public final ObservableField<CarInfoBean> carInfoBean = new ObservableField<>();//车辆基本信息
    public final ObservableField<SimFlowInfoBean> simFlowInfoBean = new ObservableField<>();//流量信息
    /**
     * Payment method: 1 for the Alipay radio button and 2 for WeChat; it starts at 1.
     */
    public final ObservableField<Integer> paySelect = new ObservableField<>();


    /**
     * Sent as text with buyPackage, so with the default 0 the request carries "0".
     */
    public final ObservableField<Integer> effectiveMounth = new ObservableField<>();
    /**
     * Millisecond timestamps; insert sends their difference in seconds, and both start at
     * construction time so the duration is 0 until the view updates them.
     */
    public final ObservableField<Long> resumeTime = new ObservableField<>();
    public final ObservableField<Long> pauseTime = new ObservableField<>();

    public EVBikeInfoViewModel() {
        evbikeUrl.set("");
        isWading.set(false);
        isVelritra.set(false);
        iPtcing.set(false);
        paySelect.set(1);
        effectiveMounth.set(0);
        resumeTime.set(System.currentTimeMillis());
        pauseTime.set(System.currentTimeMillis());
    }

    public void onClick(View view) {
        // Each button has its own fast-double-click guard keyed by its view id, so a quick second
        // tap is dropped rather than firing the event twice.
        if (view.getId() == R.id.iv_cancel) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_cancel)) {
                return;
            }
            cancelEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
        } else if (view.getId() == R.id.tv_pay) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_pay)) {
                return;
            }
            payEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
        }
    }

    public void onPayChange(RadioGroup group, int checkedId) {
        // Any other checked id leaves paySelect unchanged.
        if (checkedId == R.id.rb_alipay) {
            paySelect.set(1);
        } else if (checkedId == R.id.rb_wechat) {
            paySelect.set(2);
        }
    }

    /**
     * concatArray subscribes to the three sources one after another: car info first, then
     * insurance, then SIM flow. If one fails, the later ones are never subscribed and onError
     * runs. Each source already switches to io and main threads, and this chain applies the same
     * switch again.
     */
    public void execBean(String carId, String iccId) {
        Observable.concatArray(getControlBikeInfo(carId), carSurance(carId), getSimFlowInfo(iccId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts once for the whole sequence and ends in onComplete or
                        // onError.
                        startLoading();
                    }


                    @Override
                    public void onNext(Object bean) {
                        // The concatenated stream is typed as Object, so each item is dispatched
                        // by its runtime class.
                        if (bean instanceof CarInfoBean) {//获取车辆基本信息
                            carInfoBean.set((CarInfoBean) bean);
                            evbikeUrl.set(((CarInfoBean) bean).getCarPhoto());
                        }
                        if (bean instanceof SuranceBean) {//获取车辆保险信息
                            List<SuranceBean.Data> activityList = ((SuranceBean) bean).getSuranceDtoSSList();
                            // Only the first policy in each list is shown. isWading, isVelritra
                            // and iPtcing are only ever set to true here, so an earlier true value
                            // stays after a later load that returns empty lists.
                            if (activityList != null && activityList.size() > 0) {
                                isWading.set(true);
                                iPtcing.set(true);
                                wadingNumber.set(((SuranceBean) bean).getSuranceDtoSSList().get(0).getSuranceNo());
                                wadingStartTime.set(((SuranceBean) bean).getSuranceDtoSSList().get(0).getEffectiveTime());
                                wadingEndTime.set(((SuranceBean) bean).getSuranceDtoSSList().get(0).getEndTime());
                            }
                            List<SuranceBean.Data> luggageList = ((SuranceBean) bean).getSuranceDtoLXList();
                            if (luggageList != null && luggageList.size() > 0) {
                                isVelritra.set(true);
                                iPtcing.set(true);
                                velritraNumber.set(((SuranceBean) bean).getSuranceDtoLXList().get(0).getSuranceNo());
                                velritraStartTime.set(((SuranceBean) bean).getSuranceDtoLXList().get(0).getEffectiveTime());
                                velritraEndTime.set(((SuranceBean) bean).getSuranceDtoLXList().get(0).getEndTime());
                            }
                        }
                        if (bean instanceof SimFlowInfoBean) {//获取车辆流量信息信息
                            simFlowInfoBean.set((SimFlowInfoBean) bean);
                            // The flow strings are parsed as doubles and truncated to int for the
                            // progress fields: a left flow of "512.8" gives 512, while the text
                            // field below still shows "512.8M".
                            residualFlowProgress.set((int) Double.valueOf(((SimFlowInfoBean) bean).getLeftFlow()).doubleValue());
                            totalFlowProgress.set((int) Double.valueOf(((SimFlowInfoBean) bean).getTotalFlow()).doubleValue());
                            residualFlow.set(((SimFlowInfoBean) bean).getLeftFlow() + "M");//剩余流量
                            // The total is prefixed with a slash so that the two text fields read
                            // together as, for example, "512.8M/1024M".
                            totalFlow.set("/" + ((SimFlowInfoBean) bean).getTotalFlow() + "M");//总流量

                            usedTimeStr.set("服务期间 " + ((SimFlowInfoBean) bean).getEffectiveTime() + " ~ " + ((SimFlowInfoBean) bean).getExpiredTime());
                        }
                        // Posted after every emitted item of any type, so the subscriber sees one
                        // beanEvent for each response that arrives, not one per load.
                        EventBus.getDefault().post(new Event(Event.beanEvent, null));
                    }

                    // Failures end loading and are passed to dealThrowable, as in the other calls.
                    @Override
                    public void onError(Throwable e) {
                        // endLoading and dealThrowable are wrapped so that an exception from them
                        // is only printed and does not escape the Rx callback.
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取所有流量信息列表
     */
    public void queryAllPackage() {
        // SIM type and SIM business both come from the stored car control info; this call sets no
        // schedulers and shows no loading indicator.
        velritraRepository.queryAllPackage(PrefsUtil.getCarControlInfo().getSimType(), PrefsUtil.getCarControlInfo().getSimBusiness()).subscribe(new Observer<SimPackageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimPackageBean bean) {
                // The whole package response is stored in flowBeans, and listEvent tells the
                // EventBus subscriber to rebuild the list.
                flowBeans.set(bean);
                EventBus.getDefault().post(new Event(Event.listEvent, null));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 购买流量套餐
     */
    public void buyPackage(String skuId, String iccId) {
        // effectiveMounth.get() is dereferenced directly, so the field must not be set to null
        // before calling this.
        velritraRepository.buyPackage(skuId, iccId, effectiveMounth.get().toString()).subscribe(new Observer<SimOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SimOrderBean bean) {
                // The order is stored before both notifications fire, so a listener reading
                // simOrderBean sees the new value.
                simOrderBean.set(bean);
                EventBus.getDefault().post(new Event(Event.simOrderBeanEvent, null));
                simOrderBeanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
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
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the Alipay order string for an existing order id; the view starts the payment from
     * alipayOrderStr once alipayOrderEvent fires.
     */
    public void getZfbPayOrder(String orderId) {
        velritraRepository.getZfbPayOrder(orderId).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String zfbPayOrder) {
                alipayOrderStr.set(zfbPayOrder);
                EventBus.getDefault().post(new Event(Event.alipayOrderEvent, null));
                alipayOrderEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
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
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * WeChat counterpart of getZfbPayOrder: the whole order bean is stored in wechatOrderStr and
     * the view is signalled through EventBus and wechatOrderEvent.
     */
    public void getWeChatPayOrder(String orderId) {
        velritraRepository.getWeChatPayOrder(orderId).subscribe(new Observer<WeChatPayOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(WeChatPayOrderBean weChatPayOrderBean) {
                wechatOrderStr.set(weChatPayOrderBean);
                EventBus.getDefault().post(new Event(Event.wechatOrderEvent, null));
                wechatOrderEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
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
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the outcome of an order. Both branches post BaseEvent(98), and only a paid status
     * reloads the screen data.
     */
    public void getPayStauts(String orderId) {
        velritraRepository.getPayStauts(orderId).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String data) {
                // "20" 表示已支付
                if ("20".equals(data)) {
                    showMessage("支付成功！");
                    EventBus.getDefault().post(new BaseEvent(98));
                    // The reload uses the carId and iccId fields, so the view must have set them
                    // before calling this; a reload starts a new execBean chain with its own
                    // loading indicator.
                    execBean(carId.get(), iccId.get());
                } else {
                    showMessage("支付失败！");
                    EventBus.getDefault().post(new BaseEvent(98));
                }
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
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void insert(String useSour) {
        // Integer division truncates to whole seconds: a pause 125,900 ms after the resume sends
        // "125".
        long time = (this.pauseTime.get() - this.resumeTime.get()) / 1000;
        // Fire-and-forget report: the response is ignored and errors only go to dealThrowable,
        // without a loading indicator.
        velritraRepository.insert(String.valueOf(time), useSour).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String data) {

            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取车辆基本信息
     */
    Observable<CarInfoBean> getControlBikeInfo(String carId) {
        // Each of these three sources subscribes on the io scheduler and delivers on the main
        // thread before execBean concatenates them.
        return velritraRepository.getControlBikeInfo(carId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取车辆保单信息
     */
    Observable<SuranceBean> carSurance(String carId) {
        return velritraRepository.carSurance(carId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取车辆流量信息信息
     */
    Observable<SimFlowInfoBean> getSimFlowInfo(String iccId) {
        return velritraRepository.getSimFlowInfo(iccId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * EventBus payload of this screen; the ids 1001 to 1005 tell its subscribers which result
     * arrived, and every post in this class passes null data, so subscribers read the observable
     * fields instead.
     */
    public static class Event extends BaseEvent {
        public final static int simOrderBeanEvent = 1001;

        public final static int alipayOrderEvent = 1002;

        public final static int wechatOrderEvent = 1003;

        public final static int beanEvent = 1004;

        public final static int listEvent = 1005;

        public Event(int eventId, Object data) {
            super(eventId, data);
        }
    }

}
