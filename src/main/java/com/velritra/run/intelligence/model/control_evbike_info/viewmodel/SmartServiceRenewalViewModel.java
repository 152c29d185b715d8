/*
 * Drives the service-renewal screen: clicks become one-shot Event signals, and a chain of
 * repository calls loads plans, creates an order for a chosen plan and month count, fetches an
 * Alipay or WeChat payment payload, and then checks payment status. Unlike the recharge screen,
 * each call brackets its request with the base class's startLoading and endLoading. Results go
 * into typed fields, and the matching event tells the view to read them. paySelect holds the
 * chosen pay method, and effectiveMounth is sent with each order.
 */
package com.velritra.run.intelligence.model.control_evbike_info.viewmodel;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SmartServiceRenewalViewModel extends BaseViewModel {

    /**
     * paySelect starts at 1, which onPayChange uses for Alipay. effectiveMounth starts at 0
     * because buyPackage calls toString on it, and a null value would throw there.
     */
    public SmartServiceRenewalViewModel() {
        paySelect.set(1);
        effectiveMounth.set(0);
    }

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> flowEvent = new ObservableField<>();
    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> payEvent = new ObservableField<>();
    public final ObservableField<Event<String>> simOrderBeanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> alipayOrderEvent = new ObservableField<>();
    public final ObservableField<Event<String>> wechatOrderEvent = new ObservableField<>();

    /**
     * Fired after onRefush stores a new plan response in flowBeans.
     */
    public final ObservableField<Event<String>> refushEvent = new ObservableField<>();

    /**
     * Receives the whole SimPackageBean from onRefush, whereas the recharge screen flattens its
     * response into a list.
     */
    public final ObservableField<SimPackageBean> flowBeans = new ObservableField<>();
    public final ObservableField<CarInfoBean> carInfoBean = new ObservableField<>();
    public final ObservableField<SimPackageBean> simPackageBean = new ObservableField<>();
    public final ObservableField<SimFlowInfoBean> simFlowInfoBean = new ObservableField<>();
    public final ObservableField<SimPackageBean.Data> simPackageDataBean = new ObservableField<>();
    public final ObservableField<SimPackageBean.Data> flowBean = new ObservableField<>();
    public final ObservableField<SimOrderBean> simOrderBean = new ObservableField<>();
    public final ObservableField<String> alipayOrderStr = new ObservableField<>();
    public final ObservableField<WeChatPayOrderBean> wechatOrderStr = new ObservableField<>();

    /**
     * 2 for WeChat and 1 for Alipay, set by onPayChange; these are the reverse of the recharge
     * screen's selectPayType codes.
     */
    public final ObservableField<Integer> paySelect = new ObservableField<>();


    VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Month count sent as text with each order; it stays 0 unless set from outside.
     */
    public final ObservableField<Integer> effectiveMounth = new ObservableField<>();

    /**
     * Back, cancel and pay each ignore a fast repeat tap. For the recommend card, only the copy of
     * simPackageDataBean into flowBean is guarded, and flowEvent is set on every tap.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_recommend:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_recommend)) {
                    flowBean.set(simPackageDataBean.get());
                }
                flowEvent.set(new Event<>(""));
                break;
            case R.id.iv_cancel:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_cancel)) {
                    cancelEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_pay:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_pay)) {
                    payEvent.set(new Event<>(""));
                }
                break;
        }
    }

    public void onPayChange(RadioGroup radioGroup, int i) {

        switch (i) {
            case R.id.rb_wechat:
                paySelect.set(2);
                break;
            case R.id.rb_alipay:
                paySelect.set(1);
                break;
        }

    }

    /**
     * Reloads plans using the SIM type and operator stored in the car-control info rather than
     * fields on this view model. Loading starts on subscribe and ends in either onComplete or
     * onError, which RxJava never both calls for one stream.
     */
    public void onRefush() {
        velritraRepository.queryAllPackage(PrefsUtil.getCarControlInfo().getSimType(), PrefsUtil.getCarControlInfo().getSimBusiness()).subscribe(new Observer<SimPackageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SimPackageBean simPackageBean) {
                // The response is stored before refushEvent fires, so the view can read flowBeans
                // when it handles the event.
                SmartServiceRenewalViewModel.this.flowBeans.set(simPackageBean);
                refushEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // endLoading runs before dealThrowable, so the loading state clears even if error
                // handling throws; exceptions from either are printed, not rethrown.
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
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
     * Unlike the recharge screen, the car id comes from the caller. The month count in
     * effectiveMounth is sent as its decimal text, so 3 becomes "3".
     */
    public void buyPackage(String carId, String simId) {
        velritraRepository.buyPackage(carId, simId, effectiveMounth.get().toString()).subscribe(new Observer<SimOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SimOrderBean simOrderBean) {
                SmartServiceRenewalViewModel.this.simOrderBean.set(simOrderBean);
                simOrderBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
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

    public void getZfbPayOrder(String orderId) {
        velritraRepository.getZfbPayOrder(orderId).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String alipayOrderStr) {
                // The payload is stored in alipayOrderStr, and then alipayOrderEvent tells the
                // view to read it.
                SmartServiceRenewalViewModel.this.alipayOrderStr.set(alipayOrderStr);
                alipayOrderEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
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

    public void getWeChatPayOrder(String orderId) {
        velritraRepository.getWeChatPayOrder(orderId).subscribe(new Observer<WeChatPayOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(WeChatPayOrderBean wechatOrderStr) {
                // The WeChat bean is stored in wechatOrderStr before wechatOrderEvent fires.
                SmartServiceRenewalViewModel.this.wechatOrderStr.set(wechatOrderStr);
                wechatOrderEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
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

    public void getPayStauts(String orderNo) {
        velritraRepository.getPayStauts(orderNo).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String payStault) {

                // Only a status equal to "20" is shown as a success message; any other value,
                // including null, shows the failure message. Loading ends in onComplete, not here.
                if ("20" == payStault || "20".equals(payStault)) {
                    showMessageEvent.set(new Event<>("支付成功！"));
                } else {
                    showMessageEvent.set(new Event<>("支付失败！"));
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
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
}
