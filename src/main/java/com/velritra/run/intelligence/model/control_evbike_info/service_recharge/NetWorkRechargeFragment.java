/*
 * Drives the data-plan renewal screen: it copies SIM identifiers from the intent into a
 * fragment-scoped view model, loads the package list and turns each view-model event into UI work.
 * Purchase runs as a chain of events: the pay button checks that a package and a pay type are
 * chosen, shows a progress dialog and requests an order; the order event fetches a WeChat or
 * Alipay payment order; each of these launches its SDK; an EventBus event with one of four tags
 * triggers a status query, and success or failure events close the screen or show an error sheet.
 */
package com.velritra.run.intelligence.model.control_evbike_info.service_recharge;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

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
import com.velritra.run.intelligence.databinding.ActivityNetWorkRechargeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeRecordActivity;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.tailgservice.flow.activity.FlowNoticeActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetWorkRechargeFragment extends BaseFragment implements OnRefreshListener {

    private NetWorkRechargeViewModel mViewModel;
    private ActivityNetWorkRechargeBinding mBinding;
    private IntentMsg intentMsg;

    private NetWorkRechargeAdapter adapter;

    private Popup<DialogDelegate> loadPopup;

    /**
     * Supplied by the hosting activity through getInstance; the no-argument constructor leaves it
     * unset, and the WeChat branch calls sendReq on it.
     */
    private IWXAPI iwxapi;

    public NetWorkRechargeFragment() {
    }

    public  NetWorkRechargeFragment(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    public static NetWorkRechargeFragment getInstance(IWXAPI iwxapi) {
        NetWorkRechargeFragment netWorkRechargeFragment = new NetWorkRechargeFragment(iwxapi);
        return netWorkRechargeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityNetWorkRechargeBinding.inflate(inflater, container, false);
        // Scoped to this fragment; the adapter gets this same instance, so both read and write the
        // selection fields.
        mViewModel = new ViewModelProvider(this).get(NetWorkRechargeViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Expects an IntentMsg parcelable under the key IntentMsg; its iccId and imeiGps are
        // copied into the view model before querySimDetail runs in onViewCreated.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.iccId.set(intentMsg.iccId);
        mViewModel.imeiGps.set(intentMsg.imeiGps);

        // This stays registered until onDestroy rather than onDestroyView, so onSubscribe keeps
        // receiving events while the fragment exists.
        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only pull-to-refresh is enabled; onRefresh reloads the list and resets the selection
        // texts.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        // The adapter must exist before querySimDetail, because the flowBeansEvent callback passes
        // the result straight to it.
        setupRecyclerView();

        mViewModel.querySimDetail();
    }

    @Override
    public void addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });

        mViewModel.recordEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(mActivity, EVBikeRechargeRecordActivity.class, null);
            }
        });

        mViewModel.selectItem.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The adapter sets selectItemPosition just before it fires selectItem, so the
                // index read here is current.
                Integer selectPosition = mViewModel.selectItemPosition.get();
                // The pattern #.## keeps at most two decimals and drops trailing zeros: 30.0
                // prints as 30, 12.5 as 12.5 and 29.999 rounds to 30.
                DecimalFormat df = new DecimalFormat("#.##");
                df.setDecimalSeparatorAlwaysShown(false);


                if (selectPosition != -1) {

                    // flowBeans is the list the adapter was given, so the index points at the
                    // tapped cell.
                    SimPackageBean.Data data = mViewModel.flowBeans.get().get(selectPosition);
                    // Basic packages are shown as a yearly price with a savings tag. For example,
                    // originalAmount 120 and amount 99 give a saving of 21 and a button reading
                    // ￥99/1年.
                    if (data.getPackageType() == "basic" || "basic".equals(data.getPackageType())) {
                        Double originalAmont = Double.valueOf(data.getOriginalAmount());
                        Double amount = Double.valueOf(data.getAmount());

                        mViewModel.selectItemTagStr.set("选择包年套餐，立省" + df.format(originalAmont - amount));
                        mViewModel.payBtStr.set("￥" + df.format(Double.valueOf(mViewModel.flowBeans.get().get(selectPosition).getAmount())) + "/" + "1年 立即充值");
                        mViewModel.isRefueling.set(false);

                    } else {
                        // Any other package type gets no savings tag, the monthly label, and
                        // isRefueling set to true.
                        mViewModel.selectItemTagStr.set("");
                        mViewModel.payBtStr.set("￥" + df.format(Double.valueOf(mViewModel.flowBeans.get().get(selectPosition).getAmount())) + "/" + "1月 立即充值");
                        mViewModel.isRefueling.set(true);
                    }
                } else {

                    // -1 means nothing is selected, so the tag is cleared and the button falls
                    // back to its plain pay text.
                    mViewModel.selectItemTagStr.set("");
                    mViewModel.payBtStr.set("立即充值");
                    mViewModel.isRefueling.set(false);

                }
            }
        });


        mViewModel.flowBeansEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The refresh spinner stops on every list result; a null or empty list leaves the
                // adapter showing its previous items.
                mBinding.srlList.finishRefresh();
                if (mViewModel.flowBeans.get() != null && mViewModel.flowBeans.get().size() > 0) {
                    List<SimPackageBean.Data> beans = mViewModel.flowBeans.get();
                    adapter.setBeans(beans);
                }
            }
        });

        mViewModel.payBtEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Both choices use -1 for not chosen, and the dialog and order request happen only
                // when both checks pass.
                if (mViewModel.selectItemPosition.get() == -1) {
                    VelritraToast.show(getActivity(), "请选择服务包");
                    return;
                } else if (mViewModel.selectPayType.get() == -1) {
                    VelritraToast.show(getActivity(), "请选择支付方式");
                    return;
                }

                // A new dialog is built on each press. It cannot be cancelled by back or an
                // outside tap and dismisses itself after 20000 ms, which is 20 seconds;
                // stopLoadEvent can close it sooner.
                loadPopup = PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(WindowManager.LayoutParams.WRAP_CONTENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(20000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "正在支付");
                        })
                        .create();

                loadPopup.show();

                // buyPackage gets the chosen package's id; its order arrives later through
                // simOrderBeanEvent.
                SimPackageBean.Data data = mViewModel.flowBeans.get().get(mViewModel.selectItemPosition.get());
                mViewModel.buyPackage(data.getSimFlowPackageId());
            }
        });

        mViewModel.descriptionEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(mActivity, FlowNoticeActivity.class, null);
            }
        });

        mViewModel.simOrderBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SimOrderBean orderBean = mViewModel.simOrderBean.get();
                // 1: WeChat Pay, otherwise Alipay
                if (mViewModel.selectPayType.get() == 1) {
                    mViewModel.getWeChatPayOrder(orderBean.getOrderId());
                } else {
                    mViewModel.getZfbPayOrder(orderBean.getOrderId());
                }
            }
        });

        mViewModel.wechatOrderEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                WeChatPayOrderBean weChatPayOrderBean = mViewModel.wechatOrderEvent.get().getContentIfNotHandled();

                // The signed fields come from the payment order fetched for simOrderBean, while
                // appId is set here to the same value the activity registered.
                PayReq payReq = new PayReq();
                payReq.appId = "WECHAT_APP_ID";
                payReq.packageValue = weChatPayOrderBean.getPackageValue();
                payReq.partnerId = weChatPayOrderBean.getPartnerId();
                payReq.prepayId = weChatPayOrderBean.getPrepayId();
                payReq.nonceStr = weChatPayOrderBean.getNonceStr();
                payReq.timeStamp = weChatPayOrderBean.getTimeStamp();
                payReq.sign = weChatPayOrderBean.getSign();
                // extData carries this order's id along with the request.
                payReq.extData = mViewModel.simOrderBean.get().getOrderId();
                // This only hands the request to the WeChat SDK, and no result is read here.
                iwxapi.sendReq(payReq);

            }
        });

        mViewModel.alipayOrderStrEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String orderAlipay = mViewModel.alipayOrderStrEvent.get().getContentIfNotHandled();

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on a new
                        // thread instead of the main thread.
                        PayTask alipay = new PayTask(mActivity);
                        alipay.payV2(orderAlipay, true);
                        // The tag is posted after payV2 returns, and its result is not read.
                        // onSubscribe answers tag 80 with a status query, so the server's order
                        // status decides which event follows.
                        EventBus.getDefault().post(new BaseEvent(80));
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });

        mViewModel.paySuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), "支付成功");
                getActivity().finish();
            }
        });

        mViewModel.payFaildEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The failure sheet closes through back, an outside tap, its button or after 30000
                // ms, which is 30 seconds.
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_know_erro_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "支付失败");
                            holder.setText(R.id.tv_content, "如已支付，请到流量续费>智能服务续费中\n查看充值记录");
                            holder.setText(R.id.tv_submit, "知道了");
                        })
                        .create().show();
            }
        });

        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // loadPopup is assigned only by the pay-button handler, so this event expects a
                // payment to have been started first.
                loadPopup.dismiss();
            }
        });
    }

    @Override
    public void removeEventListener() {
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initGridRecyclerView(getContext(), mBinding.rvFlowPackage, 14f, R.color.white);
        adapter = new NetWorkRechargeAdapter(getContext(), mViewModel);
        mBinding.rvFlowPackage.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48f);

        StatusBarUtils.setStatusFont(getActivity(), true);

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mViewModel.querySimDetail();
        // This clears the view-model selection and button texts directly; the items' own select
        // flags are not changed here.
        mViewModel.selectItemPosition.set(-1);
        mViewModel.selectItemTagStr.set("");
        mViewModel.payBtStr.set("立即充值");
        mViewModel.isRefueling.set(false);
    }


    // Payment result events: query the order's payment status
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        // Tags 80, 81, 1297 and 1298 all lead to the same status query, and other tags are
        // ignored. MAIN_ORDERED delivers on the main thread, so the post from the Alipay thread is
        // handled there.
        switch (event.getTag()) {

            case 80:
            case 81:
            case 1297:
            case 1298:
                // Uses the order saved in simOrderBean, so this needs an order to have been
                // created first.
                mViewModel.getPayStauts(mViewModel.simOrderBean.get().getOrderId());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
