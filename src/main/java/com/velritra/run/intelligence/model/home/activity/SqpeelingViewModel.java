/*
 * Holds the state for a peel purchase screen. Cancel and pay taps become events, a radio group
 * picks the payment method, and four repository calls fetch a peel order, an Alipay order string,
 * a WeChat order bean and a payment status. Each request starts loading on subscribe and ends it
 * on error or completion. Successful order results are first stored in observable fields and then
 * announced on the EventBus by an Event id, so subscribers should read the matching field when the
 * event arrives. The status check reports through payStatus.
 */
package com.velritra.run.intelligence.model.home.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.home.activity.payPeelResult.OrderStaute;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.cytefen.thinkride.sdk.imp.theme.SQRequestPurchaseCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SqpeelingViewModel extends BaseViewModel {
    /**
     * A new Event instance is set on every accepted tap, so bound observers see a change even
     * though the payload is always the empty string.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> payEvent = new ObservableField<>();
    public final ObservableField<String> alipayOrderStr = new ObservableField<>();
    public final ObservableField<WeChatPayOrderBean> wechatOrderStr = new ObservableField<>();
    public final ObservableField<String> evbikeUrl = new ObservableField<>();

    public final ObservableField<SimOrderBean> simOrderBean = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();
    public final ObservableField<CarInfoBean> carInfoBean = new ObservableField<>();

    /**
     * Payment method code: 1 for Alipay, 2 for WeChat. The constructor sets it to 1, and only
     * onPayChange changes it afterwards.
     */
    ObservableField<Integer> paySelect = new ObservableField<>();
    MutableLiveData<Integer> selectShowType = new MutableLiveData<>(0);

    ObservableField<PeelOrderDetail> peelOrder = new ObservableField<>();

    /**
     * Result of getPeelPayStauts: 1 when the order reports paid, 2 when it is unpaid or the
     * request fails. It stays unset until the first check.
     */
    public MutableLiveData<Integer> payStatus = new MutableLiveData<>();
    public MutableLiveData<SQRequestPurchaseCallback> callback = new MutableLiveData<>();

    public MutableLiveData<SQRequestPurchaseCallback> wallpaperCallback = new MutableLiveData<>();
    MutableLiveData<String> peelSearchType = new MutableLiveData<>("comprehensive");

    MutableLiveData<String> wallpaperSearchType = new MutableLiveData<>("comprehensive");
    // 事件id
    public static class Event extends BaseEvent {
        /**
         * The first three ids are posted by buyPeel, getZfbPayOrder and getWeChatPayOrder with
         * null data. Receivers must read peelOrder, alipayOrderStr or wechatOrderStr from this
         * view model to get the result.
         */
        public static final int simOrderBeanEvent = 1001;
        public static final int alipayOrderEvent = 1002;
        public static final int wechatOrderEvent = 1003;
        public static final int beanEvent = 1004;
        public static final int changeCallback = 1005;

        public Event(int id, Object data) {
            super(id, data);
        }
    }

    public SqpeelingViewModel() {
        super();
        // Alipay is the selected method until the user checks another radio button.
        paySelect.set(1);
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Each tap is checked by DoubleClickUtils.isFastDoubleClick with the view's own id, and an
        // event is set only when that returns false.
        switch (v.getId()) {
            case R.id.iv_cancel:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_cancel)) {
                    cancelEvent.set(new com.velritra.run.intelligence.base.Event<>(""));

                }
                break;
            case R.id.tv_pay:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_pay))
                    payEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                break;
            default:
                break;
        }
    }

    //支付方式选择
    public void onPayChange(RadioGroup group, int checkId) {
        // A checked id other than these two buttons leaves paySelect as it was.
        if (checkId == R.id.rb_alipay) {
            paySelect.set(1);
            //支付宝
        } else if (checkId == R.id.rb_wechat) {
            paySelect.set(2);
            //微信
        }
    }

    /**
     * 支付皮肤订单
     */
    public void buyPeel(String carid, String uid, String sku, String payType, String ordeType) {
        // The Observer shows loading when subscribed, stores the order on success and ends loading
        // on error or completion.
        velritraRepository.buyPeel(carid, uid, sku, payType, ordeType).subscribe(new Observer<PeelOrderDetail>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(PeelOrderDetail data) {
                // The order is stored before the post, so an EventBus subscriber that reads
                // peelOrder sees the new value.
                peelOrder.set(data);
                EventBus.getDefault().post(new Event(Event.simOrderBeanEvent, null));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // endLoading runs before the cast, so loading ends even when the error is not
                    // an ApiException. In that case the cast throws, the catch below swallows it
                    // and no toast is shown.
                    endLoading();
                    dealThrowable(e);
                    ApiException apiException = (ApiException) e;
                    ToastUtils.showLong(apiException.getMsg());
                } catch (Exception throwable) {
                    throwable.printStackTrace();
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
     * 皮肤支付宝下单
     *
     * @param productNo
     */
    public void getZfbPayOrder(String productNo) {
        // Follows the same loading and error pattern as buyPeel, but shows no toast on error.
        velritraRepository.getZfbPayOrder(productNo).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String data) {
                alipayOrderStr.set(data);
                EventBus.getDefault().post(new Event(Event.alipayOrderEvent, null));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception throwable) {
                    throwable.printStackTrace();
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
     * 微信支付下单
     *
     * @param productNo
     */
    public void getWeChatPayOrder(String productNo) {
        // Follows the same pattern as getZfbPayOrder. The result is an order bean rather than a
        // string.
        velritraRepository.getWeChatPayOrder(productNo).subscribe(new Observer<WeChatPayOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(WeChatPayOrderBean data) {
                wechatOrderStr.set(data);
                EventBus.getDefault().post(new Event(Event.wechatOrderEvent, null));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception throwable) {
                    throwable.printStackTrace();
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
     * 请求皮肤支付订单状态
     *
     * @param orderNo
     */
    public void getPeelPayStauts(String orderNo) {
        // Reports the result through payStatus and a message, not through the EventBus.
        velritraRepository.getPeelPayStauts(orderNo).subscribe(new Observer<OrderStaute>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(OrderStaute data) {
                // 1 表示支付成功
                if (data.getPayState() == 1) {
                    showMessage("支付成功！");
                    // This uses setValue, not postValue, so the callback has to arrive on the main
                    // thread.
                    payStatus.setValue(1);
                } else {
                    showMessage("支付失败！");
                    payStatus.setValue(2);

                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // A failed request is reported as 2, the same as an unpaid order, so observers
                    // cannot tell the two cases apart.
                    payStatus.setValue(2);
                    endLoading();
                    dealThrowable(e);
                } catch (Exception throwable) {
                    throwable.printStackTrace();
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
