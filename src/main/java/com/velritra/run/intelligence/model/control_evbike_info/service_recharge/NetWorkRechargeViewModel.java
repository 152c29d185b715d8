/*
 * View model for a screen that shows a vehicle's SIM data status and sells data packages, paid
 * through Alipay or WeChat. Bound fields hold display text and selection state. Clicks and network
 * results are published by setting one-shot Event fields. querySimDetail fills the SIM type,
 * carrier, remaining data and expiry, then calls queryAllPackage, which merges the basic and
 * refueling packages into flowBeans. buyPackage publishes an order; getZfbPayOrder and
 * getWeChatPayOrder fetch payment data for an order id, and getPayStauts reports success or
 * failure. Failures go to the inherited dealThrowable, and the order and payment calls also fire
 * stopLoadEvent.
 */
package com.velritra.run.intelligence.model.control_evbike_info.service_recharge;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.home.bean.SimQueryDetailBean;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NetWorkRechargeViewModel extends BaseViewModel {
    /**
     * Each notification sets a new Event instance. ObservableField only notifies when the stored
     * reference changes, so reusing an instance with the same "" payload would not re-fire
     * observers.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> recordEvent = new ObservableField<>();
    /**
     * Combined package list, with basic packages first and refueling packages after them; it is
     * set to null when the package response is null.
     */
    public final ObservableField<List<SimPackageBean.Data>> flowBeans = new ObservableField<>();
    public final ObservableField<Event<String>> flowBeansEvent = new ObservableField<>();
    /**
     * Starts at -1, meaning no package is selected.
     */
    public final ObservableField<Integer> selectItemPosition = new ObservableField<>();
    /**
     * Starts at -1 for no payment method; onPayChange sets it to 1 for WeChat and 2 for Alipay.
     */
    public final ObservableField<Integer> selectPayType = new ObservableField<>();
    public final ObservableField<Event<String>> selectItem = new ObservableField<>();
    /**
     * Both identifiers start as empty strings and are filled by callers outside this class.
     * querySimDetail reads iccId, and buyPackage reads imeiGps.
     */
    public final ObservableField<String> iccId = new ObservableField<>();
    public final ObservableField<String> imeiGps = new ObservableField<>();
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

    /**
     * Fired when buyPackage or a payment call fails, and whenever a pay-status response arrives.
     */
    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();

    public final ObservableField<Integer> modelType = new ObservableField<>();


    /**
     * Reads the car nickname and photo from PrefsUtil once, at construction. The "--" placeholders
     * stay until querySimDetail gets a response.
     */
    public NetWorkRechargeViewModel() {
        selectItemPosition.set(-1);
        selectPayType.set(-1);
        selectItemTagStr.set("");
        payBtStr.set("立即充值");
        carNameStr.set(PrefsUtil.getCarControlInfo().getCarNickName());
        evbikeUrl.set(PrefsUtil.getCarControlInfo().getCarPhoto());
        leftFlowStr.set("本月剩余 --");
        expiredTimeStr.set("服务到期 --");
        isRefueling.set(false);
        modelType.set(ControlTypeUtil.getCurrModelType());
        iccId.set("");
        imeiGps.set("");
    }


    /**
     * Each branch is guarded by DoubleClickUtils, keyed by its view id, so repeated taps counted
     * as a fast double click fire no event. Ids not listed are ignored.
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
            case R.id.tv_msg_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_msg_title)) {
                    descriptionEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_pay:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_pay)) {
                    payBtEvent.set(new Event<>(""));
                }
                break;
        }
    }

    /**
     * Any checked id other than the two buttons leaves selectPayType unchanged.
     */
    public void onPayChange(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_alipay:
                selectPayType.set(2);
                break;
            case R.id.rb_wechat:
                selectPayType.set(1);
                break;
        }
    }

    public void querySimDetail() {
        // Only null is rejected here. The request is built from whatever string iccId holds.
        if (iccId.get() == null) {
            showMessageEvent.set(new Event<>("sim卡不能为空"));
            return;
        }
        velritraRepository.querySimDetailWithIccId(iccId.get()).subscribe(new Observer<SimQueryDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimQueryDetailBean simQueryDetailBean) {
                // A null bean leaves every display field as it was, and no package query follows.
                if (simQueryDetailBean != null) {
                    simTypeStr.set(simQueryDetailBean.getSimType());
                    simBusinessStr.set(simQueryDetailBean.getSimBusiness());
                    // For example, a left flow of 120 displays as "本月剩余 120MB"; the expiry value
                    // is appended as it arrives.
                    leftFlowStr.set("本月剩余 " + simQueryDetailBean.getLeftFlow() + "MB");
                    expiredTimeStr.set("服务到期 " + simQueryDetailBean.getExpiredTime());
                    // The package query runs only after simTypeStr and simBusinessStr are set,
                    // because queryAllPackage validates those two fields first.
                    queryAllPackage();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any exception thrown by dealThrowable is printed here instead of escaping the
                // observer callback.
                try {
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

    /**
     * Needs non-empty simTypeStr and simBusinessStr, with a separate message for each. It can be
     * called again to reload the list once querySimDetail has filled them.
     */
    public void queryAllPackage() {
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
                if (simPackageBean != null) {
                    // A fresh list is built on each response, so flowBeans.set swaps the reference
                    // and notifies observers. For example, 2 basic and 1 refueling package give a
                    // list of 3, with the refueling package at index 2.
                    List<SimPackageBean.Data> list = new ArrayList<>();
                    if (simPackageBean.getBasic() != null && simPackageBean.getBasic().size() > 0) {
                        for (SimPackageBean.Data data : simPackageBean.getBasic()) {
                            // Clears any selection flag the item arrived with, so each reload
                            // shows nothing selected.
                            data.setSelect(false);
                            list.add(data);
                        }
                    }
                    if (simPackageBean.getRefueling() != null && simPackageBean.getRefueling().size() > 0) {
                        for (SimPackageBean.Data data : simPackageBean.getRefueling()) {
                            data.setSelect(false);
                            list.add(data);
                        }
                    }
                    flowBeans.set(list);
                } else {
                    flowBeans.set(null);
                }
                // Fired whether or not the response was null, so the observer can refresh in both
                // cases.
                flowBeansEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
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

    /**
     * Requires the stored car id and imeiGps to be non-null and non-empty; both checks show the
     * same message. The pid argument is passed through unchanged.
     */
    public void buyPackage(String pid) {
        String carId = PrefsUtil.getCarControlInfo().getCarId();
        if (carId == null || "".equals(carId)) {
            showMessageEvent.set(new Event<>("SIM卡号为空"));
            return;
        }

        if (imeiGps.get() == null || "".equals(imeiGps.get())) {
            showMessageEvent.set(new Event<>("SIM卡号为空"));
            return;
        }
        velritraRepository.buyPackageByGpsImei(carId, imeiGps.get(), pid, "0").subscribe(new Observer<SimOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimOrderBean simOrderBean) {
                // Qualified with the outer instance because the callback parameter shadows the
                // field of the same name.
                NetWorkRechargeViewModel.this.simOrderBean.set(simOrderBean);
                // The event carries only ""; observers read the order itself from simOrderBean,
                // which is set on the line above.
                simOrderBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Fires before dealThrowable, so loading stops even if dealThrowable throws.
                    stopLoadEvent.set(new Event<>(""));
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


    /**
     * orderId is passed straight to the repository with no check. The returned order string
     * travels as the Event payload.
     */
    public void getZfbPayOrder(String orderId) {
        velritraRepository.getZfbPayOrder(orderId).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String orderStr) {
                // The string is forwarded as received, with no null or empty check.
                alipayOrderStrEvent.set(new Event<>(orderStr));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Fires before dealThrowable, so loading stops even if dealThrowable throws.
                    stopLoadEvent.set(new Event<>(""));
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

    /**
     * orderId is passed straight to the repository with no check. The returned bean is wrapped in
     * the Event as received.
     */
    public void getWeChatPayOrder(String orderId) {
        velritraRepository.getWeChatPayOrder(orderId).subscribe(new Observer<WeChatPayOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WeChatPayOrderBean weChatPayOrderBean) {
                wechatOrderEvent.set(new Event<>(weChatPayOrderBean));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Fires before dealThrowable, so loading stops even if dealThrowable throws.
                    stopLoadEvent.set(new Event<>(""));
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

    /**
     * Fetches the payment status for an order id and turns it into exactly one success or failure
     * event per response.
     */
    public void getPayStauts(String orderId) {
        velritraRepository.getPayStauts(orderId).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Loading stops on every response, before the result is examined.
                stopLoadEvent.set(new Event<>(""));
                // "20" is the paid status
                if ("20".equals(s)) {
                    paySuccEvent.set(new Event<>(""));
                } else {
                    // Any status other than "20", including null, counts as a failure, because
                    // "20".equals(null) is false.
                    payFaildEvent.set(new Event<>(""));
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Fires before dealThrowable, so loading stops even if dealThrowable throws;
                    // no success or failure event is fired on error.
                    stopLoadEvent.set(new Event<>(""));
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

}
