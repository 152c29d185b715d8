/*
 * Backs the recharge screen for a bike's SIM data plan: it seeds display fields from the stored
 * car-control info, turns clicks and radio changes into one-shot Event values the view observes,
 * and runs the repository calls that make up a purchase. The purchase runs in this order:
 * queryAllPackage fills the plan list, buyPackage gets a SimOrderBean, getZfbPayOrder or
 * getWeChatPayOrder gets a payment payload, and getPayStauts reports the outcome. Each result
 * lands in an ObservableField or an Event payload, followed by a fresh Event so the view reacts
 * even when content repeats. Error paths in the last four calls also raise stopLoadEvent.
 */
package com.velritra.run.intelligence.model.control_evbike_info.viewmodel;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EVBikeRechargeViewModel extends BaseViewModel {

    /**
     * Seeds the display fields before the view binds: no plan selected (-1), pay type 1, which
     * onPayChange uses for WeChat, placeholder flow and expiry text, and the car's nickname and
     * photo. The nickname and photo are read once from PrefsUtil.getCarControlInfo(), so later
     * changes to the stored info do not reach these fields.
     */
    public EVBikeRechargeViewModel() {
        selectItemPosition.set(-1);
        selectPayType.set(1);
        selectItemTagStr.set("");
        payBtStr.set("立即充值");
        carNameStr.set(PrefsUtil.getCarControlInfo().getCarNickName());
        evbikeUrl.set(PrefsUtil.getCarControlInfo().getCarPhoto());
        leftFlowStr.set("本月剩余 --");
        expiredTimeStr.set("服务到期 --");
        isRefueling.set(false);
        modelType.set(ControlTypeUtil.getCurrModelType());
    }

    /**
     * The Event fields carry one-shot signals to the view. A new Event instance is set each time
     * because ObservableField.set only notifies when the reference changes, so setting the same
     * object again would be silent.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> recordEvent = new ObservableField<>();
    public final ObservableField<List<SimPackageBean.Data>> flowBeans = new ObservableField<>();
    public final ObservableField<Event<String>> flowBeansEvent = new ObservableField<>();
    /**
     * Starts at -1, meaning no plan chosen; this class writes it only in the constructor.
     */
    public final ObservableField<Integer> selectItemPosition = new ObservableField<>();
    /**
     * 1 for WeChat and 2 for Alipay, written by onPayChange; other radio ids leave it unchanged.
     */
    public final ObservableField<Integer> selectPayType = new ObservableField<>();
    public final ObservableField<Event<String>> selectItem = new ObservableField<>();
    public final ObservableField<String> carNameStr = new ObservableField<>();
    public final ObservableField<String> evbikeUrl = new ObservableField<>();
    public final ObservableField<String> leftFlowStr = new ObservableField<>();
    public final ObservableField<String> expiredTimeStr = new ObservableField<>();
    public final ObservableField<String> simTypeStr = new ObservableField<>();
    public final ObservableField<String> simBusinessStr = new ObservableField<>();
    public final ObservableField<String> selectItemTagStr = new ObservableField<>();
    public final ObservableField<String> payBtStr = new ObservableField<>();
    public final ObservableField<Event<String>> payBtEvent = new ObservableField<>();
    public final ObservableField<Event<String>> descriptionEvent = new ObservableField<>();
    public final ObservableField<SimOrderBean> simOrderBean = new ObservableField<>();
    public final ObservableField<Event<String>> simOrderBeanEvent = new ObservableField<>();
    public final ObservableField<Event<WeChatPayOrderBean>> wechatOrderEvent = new ObservableField<>();
    public final ObservableField<Event<String>> alipayOrderStrEvent = new ObservableField<>();
    public final ObservableField<Event<String>> paySuccEvent = new ObservableField<>();
    public final ObservableField<Event<String>> payFaildEvent = new ObservableField<>();
    public final ObservableField<Boolean> isRefueling = new ObservableField<>();
    VelritraRepository velritraRepository = new VelritraRepository();
    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();
    public final ObservableField<Integer> modelType = new ObservableField<Integer>();

    /**
     * Each case drops a repeat tap that DoubleClickUtils reports for that view id, so a fast
     * second tap on back, records, pay or the message title raises no second event. Ids not listed
     * fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_records:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_records)) {
                    recordEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_pay:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_pay)) {
                    payBtEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_msg_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_msg_title)) {
                    descriptionEvent.set(new Event<>(""));
                }
                break;
        }
    }

    /**
     * Maps the checked radio button id to the pay type in selectPayType; the RadioGroup argument
     * is not used.
     */
    public void onPayChange(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_wechat:
                selectPayType.set(1);
                break;
            case R.id.rb_alipay:
                selectPayType.set(2);
                break;
        }
    }

    /**
     * 获取sim卡流量套餐
     */
    public void queryAllPackage() {
        // Both SIM fields must be non-empty before any request is made, and this class never
        // writes them, so the caller must fill them first. Each failure shows its own message and
        // returns without touching flowBeans or firing flowBeansEvent.
        if (StringUtils.isEmptyString(simTypeStr.get())) {
            showMessageEvent.set(new Event<>("SIM卡代理商错误"));
            return;
        }
        if (StringUtils.isEmptyString(simBusinessStr.get())) {
            showMessageEvent.set(new Event<>("SIM卡运营商错误"));
            return;
        }

        velritraRepository.queryAllPackage(simTypeStr.get(), simBusinessStr.get()).subscribe(new Observer<SimPackageBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimPackageBean simPackageBean) {
                // Builds one flat list: basic plans first, in server order, with only the first
                // basic plan selected, then every refueling plan unselected. For 2 basic plans and
                // 1 refueling plan the list is [basic0 selected, basic1, refuel0]; with no basic
                // plans nothing starts selected.
                if (simPackageBean != null) {
                    List<SimPackageBean.Data> flowBeanList = new ArrayList<>();
                    if (simPackageBean.getBasic() != null && simPackageBean.getBasic().size() > 0) {
                        for (int i = 0; i < simPackageBean.getBasic().size(); i++) {
                            SimPackageBean.Data item = simPackageBean.getBasic().get(i);
                            if (i == 0) {
                                item.setSelect(true);
                            } else {
                                item.setSelect(false);
                            }
                            flowBeanList.add(item);
                        }
                    }
                    if (simPackageBean.getRefueling() != null && simPackageBean.getRefueling().size() > 0) {
                        for (SimPackageBean.Data item : simPackageBean.getRefueling()) {
                            item.setSelect(false);
                            flowBeanList.add(item);
                        }
                    }

                    flowBeans.set(flowBeanList);
                } else {
                    // A null response clears the list, and the event below still fires, so the
                    // view can redraw in either case.
                    flowBeans.set(null);
                }
                flowBeansEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the base class's dealThrowable, and anything it throws is printed
                // rather than escaping onError. No stopLoadEvent is raised here, unlike the order
                // and payment calls.
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 获取购买sim卡流量套餐订单
     *
     * @param simId
     */
    public void buyPackage(String simId) {
        // The car id comes from the stored car-control info, not from the caller. A null or empty
        // id shows a message and stops before any request.
        String carId = PrefsUtil.getCarControlInfo().getCarId();
        if (carId == null || "".equals(carId)) {
            showMessageEvent.set(new Event<>("SIM卡号为空"));
            return;
        }
        // The third argument is fixed at "0" here, while the renewal screen passes its
        // effectiveMounth value in the same position.
        velritraRepository.buyPackage(carId, simId, "0").subscribe(new Observer<SimOrderBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimOrderBean simOrderBean) {
                // The order is stored before the event fires, so the view can read simOrderBean
                // when it handles simOrderBeanEvent.
                EVBikeRechargeViewModel.this.simOrderBean.set(simOrderBean);
                simOrderBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // stopLoadEvent is raised before dealThrowable, so the view's loading state
                    // ends even if error handling throws.
                    stopLoadEvent.set(new Event<>(""));
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取支付宝订单
     *
     * @param orderId
     */
    public void getZfbPayOrder(String orderId) {
        velritraRepository.getZfbPayOrder(orderId).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String alipayOrderStr) {
                // The Alipay payload travels inside the event itself rather than in a separate
                // field. On success, stopLoadEvent is raised only by getPayStauts, not here.
                alipayOrderStrEvent.set(new Event<>(alipayOrderStr));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    stopLoadEvent.set(new Event<>(""));
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取微信订单
     *
     * @param orderId
     */
    public void getWeChatPayOrder(String orderId) {
        velritraRepository.getWeChatPayOrder(orderId).subscribe(new Observer<WeChatPayOrderBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WeChatPayOrderBean wechatOrderStr) {
                // The WeChat order bean is likewise carried as the event payload.
                wechatOrderEvent.set(new Event<>(wechatOrderStr));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    stopLoadEvent.set(new Event<>(""));
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 查询支付状态
     *
     * @param orderNo
     */
    public void getPayStauts(String orderNo) {
        velritraRepository.getPayStauts(orderNo).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String payStault) {
                // Any status result ends loading first. Only the exact string "20" counts as
                // success; every other value, including null, raises payFaildEvent.
                stopLoadEvent.set(new Event<>(""));
                if ("20".equals(payStault)) {
                    paySuccEvent.set(new Event<>(""));
                } else {
                    payFaildEvent.set(new Event<>(""));
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    stopLoadEvent.set(new Event<>(""));
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
