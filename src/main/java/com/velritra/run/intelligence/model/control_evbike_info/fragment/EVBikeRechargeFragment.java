/*
 * Shows the recharge screen for an electric bike's data plan. It loads plan packages through the
 * view model, lets the user pick a package and a payment method, and pays through WeChat or
 * Alipay. The fragment reacts to observable fields on EVBikeRechargeViewModel: a package-list
 * event fills the adapter and preselects the first item, and that selection makes the selectItem
 * callback build the price labels. Paying is a chain: payBtEvent checks both choices and calls
 * buyPackage, simOrderBeanEvent asks for a payment string for the new order id by pay type, and
 * the WeChat or Alipay event starts the SDK. Pay results arrive as EventBus events, which make the
 * fragment query the order's payment status; the view model's success, failure and stop-load
 * events then show or close dialogs.
 */
package com.velritra.run.intelligence.model.control_evbike_info.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ActivityEvBikeRechargeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeRecordActivity;
import com.velritra.run.intelligence.model.control_evbike_info.adapter.EVBikeRechargeAdapter;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel;
import com.velritra.run.intelligence.model.tailgservice.flow.activity.FlowNoticeActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电动车页面--充值界面
 */
public class EVBikeRechargeFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Set in onCreateView; onViewCreated, setupRecyclerView, onResume and the refresh callback all
     * use it, so they rely on the view already being inflated.
     */
    private ActivityEvBikeRechargeBinding mBinding;
    private EVBikeRechargeViewModel mViewModel;
    private EVBikeRechargeAdapter adapter;
    private IntentMsg intentMsg; //传入参数-剩余流量,服务到期时间,卡类型,运营商
    /**
     * Created anew on each pay tap in the payBtEvent callback and dismissed by the stopLoadEvent
     * callback, which only reaches the most recently created dialog.
     */
    private Popup<DialogDelegate> loadPopup;
    /**
     * Either passed in through getInstance or created in the WeChat pay callback from the
     * request's app id and registered there before its first sendReq.
     */
    private IWXAPI iwxapi;

    /**
     * Keeps the caller-supplied WeChat API, so the pay step reuses it instead of creating its own.
     */
    public static EVBikeRechargeFragment getInstance(IWXAPI iwxapi) {
        return new EVBikeRechargeFragment(iwxapi);
    }


    /**
     * Android recreates fragments through this public no-arg constructor. An instance built this
     * way has no iwxapi until the WeChat pay step creates it.
     */
    public EVBikeRechargeFragment() {
    }

    public EVBikeRechargeFragment(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityEvBikeRechargeBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the host
        // activity, so the callbacks below all observe this one instance.
        mViewModel = new ViewModelProvider(this).get(EVBikeRechargeViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Reads the parcelable stored under the key "IntentMsg" in the host activity's intent, so
        // that activity must be started with it. Its fields fill the four header strings; for
        // example, leftFlow 512 gives "本月剩余 512MB".
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.leftFlowStr.set("本月剩余 " + intentMsg.leftFlow + "MB");
        mViewModel.expiredTimeStr.set("服务到期 " + intentMsg.expiredTime);
        mViewModel.simTypeStr.set(intentMsg.simType);
        mViewModel.simBusinessStr.set(intentMsg.simBusiness);
        // Registers onSubscribe for pay-result events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only pull-to-refresh is used, and this fragment is the refresh listener, so a pull runs
        // onRefresh.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        // The adapter must exist before the first query's result arrives, because the
        // flowBeansEvent callback calls adapter.setBeans.
        setupRecyclerView();
        mViewModel.queryAllPackage();
    }

    /**
     * Adds one callback per view-model observable; each action runs when the view model sets that
     * field, so the view model triggers UI work by setting fields, not by calling the fragment.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        //显示弹框加载动画
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });

        //关闭弹框加载动画
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });


        //点击后退按钮
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });

        //查看充值记录
        mViewModel.recordEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ActivityUtils.launchActivity(mActivity, EVBikeRechargeRecordActivity.class, null);
            }
        });

        //选择套餐
        mViewModel.selectItem.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Position -1 means no package is chosen, as the pay check below also assumes.
                Integer position = mViewModel.selectItemPosition.get();
                // "#.##" with no forced separator prints at most two decimals and drops trailing
                // zeros, so 120.0 prints as "120" and 19.9 as "19.9".
                DecimalFormat df = new DecimalFormat("#.##");
                df.setDecimalSeparatorAlwaysShown(false);
                if (position != -1) {
                    SimPackageBean.Data selectData = mViewModel.flowBeans.get().get(position);
                    // Basic packages are billed by year. The tag shows the saving as
                    // originalAmount minus amount, so 240 and 199 give "立省41", the button reads
                    // "￥199/1年 立即充值", and isRefueling is cleared.
                    if (selectData.getPackageType() == "basic" || "basic".equals(selectData.getPackageType())) {
                        // The amounts are strings parsed with Double.valueOf, so a non-numeric
                        // value throws NumberFormatException inside this callback.
                        Double originalAmount = Double.valueOf(selectData.getOriginalAmount());
                        Double amount = Double.valueOf(selectData.getAmount());
                        mViewModel.selectItemTagStr.set("选择包年套餐，立省" + df.format(originalAmount - amount));
                        mViewModel.payBtStr.set("￥" + df.format(Double.valueOf(mViewModel.flowBeans.get().get(position).getAmount())) + "/1年 立即充值");
                        mViewModel.isRefueling.set(false);
                    } else {
                        // Any other package type is a monthly top-up: there is no saving tag, the
                        // label ends in "/1月", and isRefueling is set.
                        mViewModel.selectItemTagStr.set("");
                        mViewModel.payBtStr.set("￥" + df.format(Double.valueOf(mViewModel.flowBeans.get().get(position).getAmount())) + "/1月 立即充值");
                        mViewModel.isRefueling.set(true);
                    }
                } else {
                    // With no selection, the labels return to the same defaults that onRefresh
                    // sets.
                    mViewModel.selectItemTagStr.set("");
                    mViewModel.payBtStr.set("立即充值");
                    mViewModel.isRefueling.set(false);
                }
            }
        });


        //套餐数据获取完成,显示数据
        mViewModel.flowBeansEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The refresh indicator is finished before the size check, so a null or empty list
                // still stops the spinner but leaves the adapter and the selection unchanged.
                mBinding.srlList.finishRefresh();
                if (mViewModel.flowBeans.get() != null && mViewModel.flowBeans.get().size() > 0) {
                    List<SimPackageBean.Data> flowBeans = mViewModel.flowBeans.get();
                    adapter.setBeans(flowBeans);
                    // Preselects the first package. Setting a new Event object fires the
                    // selectItem callback even if position 0 was already selected, so the labels
                    // are rebuilt for the new list.
                    mViewModel.selectItemPosition.set(0);
                    mViewModel.selectItem.set(new Event<>(""));
                }
            }
        });

        //点击付款
        mViewModel.payBtEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The package is checked before the pay type, so with neither chosen only the
                // package prompt appears.
                if (mViewModel.selectItemPosition.get() == -1) { //没有点击选中的状态值设定为-1
                    VelritraToast.show(getActivity(), "请选择服务包");
                    return;
                } else if (mViewModel.selectPayType.get() == -1) { //没有点击选择支付方式状态值设定为-1
                    VelritraToast.show(getActivity(), "请选择支付方式");
                    return;
                }
                // The dialog cannot be closed by back or an outside tap. It stays until
                // stopLoadEvent dismisses it or 20000 ms pass.
                loadPopup = PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(ViewGroup.LayoutParams.WRAP_CONTENT)//宽高
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.1f)
                        .cancelable(false)//点击返回键是否隐藏
                        .cancelableOutside(false) //点击外面是否隐藏
                        .autoDismissTime(20000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(holder -> holder.setText(R.id.tv_tip,"正在支付"))
                        .create();
                loadPopup.show();
                // The id comes from the current selection. buyPackage's result comes back through
                // simOrderBeanEvent, which continues the chain.
                SimPackageBean.Data data = mViewModel.flowBeans.get().get(mViewModel.selectItemPosition.get());
                mViewModel.buyPackage(data.getSimFlowPackageId());
            }
        });

        //处理页面跳转
        mViewModel.descriptionEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ActivityUtils.launchActivity(mActivity, FlowNoticeActivity.class, null);
            }
        });

        //获取到订单id，去获取支付串
        mViewModel.simOrderBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                SimOrderBean simOrderBean = mViewModel.simOrderBean.get();

                //如果选择支付方式是微信，就走微信，否则走支付宝
                if (mViewModel.selectPayType.get() == 1) {
                    mViewModel.getWeChatPayOrder(simOrderBean.getOrderId());
                } else {
                    mViewModel.getZfbPayOrder(simOrderBean.getOrderId());
                }
            }
        });

        //微信支付
        mViewModel.wechatOrderEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Every signing field is copied unchanged from the server's order into the PayReq,
                // and extData carries this app's order id with the request.
                WeChatPayOrderBean wechatOrder = mViewModel.wechatOrderEvent.get().getContentIfNotHandled();
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.packageValue = wechatOrder.getPackageValue();
                payReq.partnerId = wechatOrder.getPartnerId();
                payReq.prepayId = wechatOrder.getPrepayId();
                payReq.nonceStr = wechatOrder.getNonceStr();
                payReq.timeStamp = wechatOrder.getTimeStamp();
                payReq.sign = wechatOrder.getSign();
                payReq.extData = mViewModel.simOrderBean.get().getOrderId();
                // An API is created here only when getInstance did not supply one, for example
                // when Android recreated the fragment through the no-arg constructor.
                if (iwxapi == null) {
                    iwxapi = WXAPIFactory.createWXAPI(getActivity(), payReq.appId);
                    iwxapi.registerApp(payReq.appId);
                }
                iwxapi.sendReq(payReq);
            }
        });

        //支付宝支付
        mViewModel.alipayOrderStrEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // payV2 blocks until Alipay finishes, so it runs on a new thread. Its return value
                // is not read; tag 80 is posted instead, and onSubscribe then asks for the payment
                // status.
                String alipayOrder = mViewModel.alipayOrderStrEvent.get().getContentIfNotHandled();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mActivity);
                        alipay.payV2(alipayOrder, true);
                        EventBus.getDefault().post(new BaseEvent(80));
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });

        //支付成功
        mViewModel.paySuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The success dialog closes on back, on an outside tap, or after 3000 ms.
                PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pay_succ_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(ViewGroup.LayoutParams.WRAP_CONTENT)//宽高
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.1f)
                        .cancelable(true)//点击返回键是否隐藏
                        .cancelableOutside(true) //点击外面是否隐藏
                        .autoDismissTime(3000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(holder -> holder.setText(R.id.tv_tip, "支付成功"))
                        .create()
                        .show();

            }
        });

        //弹框--支付失败界面
        mViewModel.payFaildEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The failure sheet also closes itself after 30000 ms. Its text tells the user
                // where to check the record in case money was taken anyway.
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_know_erro_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)//宽高
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)//点击返回键是否隐藏
                        .cancelableOutside(true) //点击外面是否隐藏
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit,((popup,view1,holder) ->{
                            // The only button just closes the sheet; no retry is started from
                            // here.
                            popup.dismiss();
                        } ))
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "支付失败");
                            holder.setText(R.id.tv_content, "如已支付，请到流量续费>智能服务续费中\n查看充值记录");
                            holder.setText(R.id.tv_submit, "知道了");
                        })
                        .create()
                        .show();

            }
        });

        //关闭支付加载弹框
        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Closes the pay dialog created by the latest pay tap.
                loadPopup.dismiss();
            }
        });


    }

    @Override
    public void removeEventListener() {

    }


    /**
     * Runs from onViewCreated before the first queryAllPackage call. The adapter gets the view
     * model as well as the context.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initGridRecyclerView(getContext(), mBinding.rvFlowPackage, 14, R.color.white);
        adapter = new EVBikeRechargeAdapter(getContext(), mViewModel);
        mBinding.rvFlowPackage.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the status-bar settings are applied again after returning from
        // the record or notice screens this fragment opens.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    //下拉刷新的时候，重新请求接口获取套餐列表，并重置选中的位置
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.queryAllPackage();
        // Clears the selection to -1 while the new list loads. When the list arrives,
        // flowBeansEvent selects item 0 again.
        mViewModel.selectItemPosition.set(-1);
        mViewModel.selectItemTagStr.set("");
        mViewModel.payBtStr.set("立即充值");
        mViewModel.isRefueling.set(false);
    }


    //eventbus监听，收到支付结果相关事件后查询支付状态
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        // Tags 80, 81, 1297 and 1298 each lead to the same status query, and other tags are
        // ignored. Tag 80 is the one posted by the Alipay thread above, and MAIN_ORDERED moves its
        // handling onto the main thread.
        int tag = baseEvent.getTag();
        switch (tag) {
            case 80:
            case 81:
            case 1297:
            case 1298: {
                // Uses the order id stored when buyPackage's result arrived, which is set before
                // either SDK is called in this flow.
                mViewModel.getPayStauts(mViewModel.simOrderBean.get().getOrderId());
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView, so no pay events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
