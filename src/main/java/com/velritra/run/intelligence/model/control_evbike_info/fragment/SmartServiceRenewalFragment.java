/*
 * Lets the user pick a SIM data renewal package and pay for it with Alipay or WeChat Pay. Package
 * lists come from the launching intent's IntentMsg on first display and from the view model on
 * refresh. In both cases the package marked recommended goes to its own binding and the rest fill
 * a grid. A purchase runs as a chain of view-model events: flowEvent opens the pay-method dialog,
 * payEvent places the order through buyPackage, simOrderBeanEvent requests an Alipay or WeChat
 * order depending on paySelect, and the matching event hands that order to the payment SDK. Once
 * the Alipay flow returns, an EventBus tag triggers a status query for the stored order.
 */
package com.velritra.run.intelligence.model.control_evbike_info.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivitySmartServiceRenewalBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.adapter.SmartServiceRenewalAdapter;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.dialog.SmartServiceRenewalPaySelectDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartServiceRenewalFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Used to send WeChat pay requests. It is either passed in through getInstance or created
     * lazily on the first WeChat payment.
     */
    private IWXAPI iwxapi;
    private ActivitySmartServiceRenewalBinding mBinding;
    private SmartServiceRenewalViewModel mViewModel;

    /**
     * Assigned each time flowEvent opens the dialog; cancelEvent and payEvent close it.
     */
    private SmartServiceRenewalPaySelectDialog paySelectDialog;

    private SmartServiceRenewalAdapter adapter;

    private IntentMsg mIntentMsg;

    /**
     * A fragment re-created by the system goes through this no-argument constructor, so iwxapi is
     * null until the WeChat pay step creates it. getInstance supplies it up front.
     */
    public SmartServiceRenewalFragment() {
    }

    public SmartServiceRenewalFragment(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    public static SmartServiceRenewalFragment getInstance(IWXAPI iwxapi) {
        return new SmartServiceRenewalFragment(iwxapi);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivitySmartServiceRenewalBinding.inflate(inflater, container, false);
        // The view model is scoped to the host activity, so its state is shared with anything else
        // that obtains it from the same activity. The adapter and the pay dialog receive this same
        // instance.
        mViewModel = ViewModelProviders.of(getActivity()).get(SmartServiceRenewalViewModel.class);
        // Intent values are copied into the view model only when an IntentMsg is present;
        // otherwise the view model keeps its current values.
        mIntentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        if (mIntentMsg != null) {
            mViewModel.carInfoBean.set(mIntentMsg.carInfoBean);
            mViewModel.simPackageBean.set(mIntentMsg.simPackageBean);
            mViewModel.simFlowInfoBean.set(mIntentMsg.simFlowInfoBean);
        }
        mBinding.setViewModel(mViewModel);

        // bean and simBean are bound from the values current at this point; later changes are not
        // rebound here.
        mBinding.setBean(mViewModel.carInfoBean.get());
        mBinding.setSimBean(mViewModel.simFlowInfoBean.get());

        // Registered when the view is created and unregistered in onDestroy, so onSubscribe
        // receives the event that the Alipay worker thread posts.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    public void setupView() {
        mBinding.srlList.setOnRefreshListener(this);

        // Splits the package list: a package whose recommend value is "1" becomes
        // simPackageDataBean for the featured card, and every other package goes to the grid. If
        // several packages are marked, the last one wins. The grid is set up only when a basic
        // list exists.
        List<SimPackageBean.Data> beans = new ArrayList<>();
        if (mViewModel.simPackageBean.get() != null && mViewModel.simPackageBean.get().getBasic() != null) {
            for (SimPackageBean.Data basic : mViewModel.simPackageBean.get().getBasic()) {
                if (basic.getRecommend() != null && (basic.getRecommend() == "1" || "1".equals(basic.getRecommend()))) {
                    mViewModel.simPackageDataBean.set(basic);
                } else {
                    beans.add(basic);
                }
            }

            mBinding.setDataBean(mViewModel.simPackageDataBean.get());
            // Draws the tvHowMoneyOld text with a strike-through.
            mBinding.tvHowMoneyOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            RecyclerViewUtils.initClockInGridRecyclerView(getContext(), mBinding.rvBase, 14f, R.color.white);
            adapter = new SmartServiceRenewalAdapter(getContext(), mViewModel);
            mBinding.rvBase.setAdapter(adapter);
            adapter.setBeans(beans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48f);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {

        // Tag 80 is posted by the Alipay thread once payV2 returns; tag 81 takes the same path.
        // Both query the payment status of the order held in simOrderBean, which was set before
        // payment began. MAIN_ORDERED delivers the event on the main thread.
        switch (baseEvent.getTag()) {
            case 80://支付宝支付流程结束
            case 81:
                mViewModel.getPayStauts(mViewModel.simOrderBean.get().getOrderId());
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mActivity.finish();
            }
        });
        mViewModel.flowEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                SimPackageBean.Data data = mViewModel.flowBean.get();

                // paySelect 1 selects the Alipay branch in the simOrderBeanEvent handler; any
                // other value selects WeChat. It is reset to 1 each time the dialog opens.
                mViewModel.paySelect.set(1);
                paySelectDialog = new SmartServiceRenewalPaySelectDialog(getContext(), mViewModel, data);
                paySelectDialog.show();
            }
        });

        mViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                paySelectDialog.cancel();
            }
        });

        mViewModel.payEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Closes the dialog first. The order is placed only when both the car id and the
                // selected package id are present; otherwise a "recharge failed" toast is shown.
                paySelectDialog.cancel();
                if (mViewModel.carInfoBean.get() != null && mViewModel.carInfoBean.get().getCarId() != null) {
                    if (mViewModel.flowBean.get() != null && mViewModel.flowBean.get().getSimFlowPackageId() != null) {
                        mViewModel.buyPackage(mViewModel.carInfoBean.get().getCarId(), mViewModel.flowBean.get().getSimFlowPackageId());
                    } else {
                        VelritraToast.show(getActivity(), "充值失败");
                    }
                } else {
                    VelritraToast.show(getActivity(), "充值失败");
                }
            }
        });

        mViewModel.simOrderBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                SimOrderBean bean = mViewModel.simOrderBean.get();
                // The order id returned by buyPackage is used to fetch a payment order for
                // whichever method is selected.
                if (mViewModel.paySelect.get() == 1) {
                    mViewModel.getZfbPayOrder(bean.getOrderId());
                } else {
                    mViewModel.getWeChatPayOrder(bean.getOrderId());
                }
            }
        });

        mViewModel.alipayOrderEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String string = mViewModel.alipayOrderStr.get();

                // payV2 blocks until the user finishes or leaves the Alipay flow. Its result is
                // discarded; the outcome is taken from the status query that the posted event
                // triggers.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        alipay.payV2(string, true);

                        // Posted from the worker thread; the MAIN_ORDERED subscriber handles it on
                        // the main thread.
                        EventBus.getDefault().post(new BaseEvent(80));
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });

        mViewModel.wechatOrderEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                WeChatPayOrderBean bean = mViewModel.wechatOrderStr.get();

                // The request fields are copied from the server-issued WeChat order. extData
                // carries the order id so the request can be tied back to this order.
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.packageValue = bean.getPackageValue();
                request.partnerId = bean.getPartnerId();
                request.prepayId = bean.getPrepayId();
                request.nonceStr = bean.getNonceStr();
                request.timeStamp = bean.getTimeStamp();
                request.sign = bean.getSign();
                request.extData = mViewModel.simOrderBean.get().getOrderId();
                // When the fragment was built without an IWXAPI, for example through the
                // no-argument constructor, an instance is created and registered with the
                // request's app id before the first send, then reused.
                if (iwxapi == null) {
                    iwxapi = WXAPIFactory.createWXAPI(getActivity(), request.appId);
                    iwxapi.registerApp(request.appId);
                }
                iwxapi.sendReq(request);
            }
        });

        mViewModel.refushEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Handles the result started by onRefresh. The spinner is stopped first, then the
                // list is split the same way as in setupView: the recommended package goes to the
                // featured card and the others replace the grid rows.
                mBinding.srlList.finishRefresh();
                if (mViewModel.flowBeans.get() != null && mViewModel.flowBeans.get().getBasic() != null && mViewModel.flowBeans.get().getBasic().size() > 0) {
                    List<SimPackageBean.Data> beans = new ArrayList<>();
                    for (SimPackageBean.Data basic : mViewModel.flowBeans.get().getBasic()) {
                        if (basic.getRecommend() != null && (basic.getRecommend() == "1" || "1".equals(basic.getRecommend()))) {
                            mViewModel.simPackageDataBean.set(basic);
                        } else {
                            beans.add(basic);
                        }
                    }

                    mBinding.setDataBean(mViewModel.simPackageDataBean.get());
                    adapter.setBeans(beans);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty or missing refreshed list keeps the current rows and only shows a
                    // "no recharge package found" toast.
                    VelritraToast.show(getActivity(), "暂未查询到充值包");
                }
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Asks the view model to reload the packages; the result comes back through refushEvent.
        mViewModel.onRefush();
    }
}
