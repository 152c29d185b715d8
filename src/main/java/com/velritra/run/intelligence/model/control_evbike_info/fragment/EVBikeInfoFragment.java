/*
 * Shows vehicle and SIM data-plan information in tabs and runs the purchase of a data package.
 * Each resume requests data using the carId and iccId taken from the host activity's IntentMsg
 * extra. A purchase moves through a chain of view-model events: choosing a package opens a
 * pay-method dialog, paying creates an order, and the order id becomes an Alipay or WeChat payment
 * order depending on paySelect, which is then passed to that SDK. When Alipay returns, or on tag
 * 81, onSubscribe asks the view model for the order's status. Visit times are recorded on resume
 * and pause.
 */
package com.velritra.run.intelligence.model.control_evbike_info.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeInfoBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.SmartServiceRenewalActivity;
import com.velritra.run.intelligence.model.control_evbike_info.adapter.EVBikeInfoViewPagerAdapter;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DimensUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.view.dialog.ControlPaySelectDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeInfoFragment extends BaseFragment {

    private ActivityEvbikeInfoBinding mBinding;
    private EVBikeInfoViewModel mViewModel;
    private EVBikeInfoViewPagerAdapter viewPagerAdapter;
    private IntentMsg intentMsg;
    /**
     * Created by the flow event and reused by the cancel and pay events, which therefore need a
     * package to have been chosen first.
     */
    private ControlPaySelectDialog controlPaySelectDialog;
    /**
     * Either passed in through getInstance or created on the first WeChat payment.
     */
    private IWXAPI iwxapi;

    /**
     * The framework uses this constructor when it re-creates the fragment, and this leaves iwxapi
     * null until the WeChat pay step creates it. getInstance(IWXAPI) supplies it up front.
     */
    public EVBikeInfoFragment() {
    }

    public EVBikeInfoFragment(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    public static EVBikeInfoFragment getInstance(IWXAPI iwxapi) {
        return new EVBikeInfoFragment(iwxapi);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityEvbikeInfoBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(EVBikeInfoViewModel.class);
        // The host activity's intent must carry an IntentMsg under this key; it is used without a
        // null check, and its carId and iccId seed the view model before the binding reads it.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.carId.set(intentMsg.carId);
        mViewModel.iccId.set(intentMsg.iccId);
        mBinding.setViewModel(mViewModel);
        // Needed to receive the payment-result tags in onSubscribe; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void addEventListener() {
        //消息
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EVBikeInfoFragment.this.toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        //开始加载
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EVBikeInfoFragment.this.showLoading();
            }
        });
        //结束加载
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EVBikeInfoFragment.this.hideLoading();
            }
        });
        //返回
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        //套餐流量包选择器
        mViewModel.flowEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SimPackageBean.Data flowBean = mViewModel.flowBean.get();
                // Each opening resets paySelect to 1, the value the order step sends to Alipay;
                // any other value there goes to WeChat. The dialog receives the view model and the
                // chosen package.
                mViewModel.paySelect.set(1);
                // A new dialog replaces the field on each opening, so the cancel and pay events
                // act on the most recent one.
                controlPaySelectDialog = new ControlPaySelectDialog(EVBikeInfoFragment.this.getContext(), mViewModel, flowBean);
                controlPaySelectDialog.show();

            }
        });
        //取消
        mViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                controlPaySelectDialog.cancel();
            }
        });
        //立即支付
        mViewModel.payEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                controlPaySelectDialog.cancel();
                // The package id is read from flowBean, the same bean the dialog was built from.
                mViewModel.buyPackage(mViewModel.carId.get(), mViewModel.flowBean.get().getSimFlowPackageId());
            }
        });
        //下单
        mViewModel.simOrderBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SimOrderBean simOrderBean = mViewModel.simOrderBean.get();
                // For example, with paySelect 1 the order id goes to getZfbPayOrder; with any
                // other value, such as 2, it goes to getWeChatPayOrder.
                if (mViewModel.paySelect.get() == 1) {
                    //支付宝下单
                    mViewModel.getZfbPayOrder(simOrderBean.getOrderId());
                } else {
                    //微信下单
                    mViewModel.getWeChatPayOrder(simOrderBean.getOrderId());
                }
            }
        });

        //支付宝调起支付
        mViewModel.alipayOrderEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Read on the main thread and captured as final, so the pay thread uses the order
                // string as it stood at this event.
                final String alipayOrder = mViewModel.alipayOrderStr.get();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {

                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                        // Its result isn't examined here; tag 80 is posted afterwards so that
                        // onSubscribe asks for the order status.
                        PayTask alipay = new PayTask(getActivity());
                        alipay.payV2(alipayOrder, true);
                        //发送消息
                        EventBus.getDefault().post(new BaseEvent(80));
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }
        });

        //微信下单完成后调起微信支付
        mViewModel.wechatOrderEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                WeChatPayOrderBean wechatOrder = mViewModel.wechatOrderStr.get();

                // Every field except appId and extData comes from the WeChat order returned for
                // this purchase; extData carries this app's order id.
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.packageValue = wechatOrder.getPackageValue();
                req.partnerId = wechatOrder.getPartnerId();
                req.prepayId = wechatOrder.getPrepayId();
                req.nonceStr = wechatOrder.getNonceStr();
                req.timeStamp = wechatOrder.getTimeStamp();
                req.sign = wechatOrder.getSign();
                req.extData = mViewModel.simOrderBean.get().getOrderId();
                // Created only when no IWXAPI was passed in, and registered with the same appId
                // that is set on the request.
                if (iwxapi == null) {
                    iwxapi = WXAPIFactory.createWXAPI(getActivity(), req.appId);
                    iwxapi.registerApp(req.appId);
                }
                iwxapi.sendReq(req);
            }
        });

        //续费
        mViewModel.renewEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A new IntentMsg, separate from the field read at creation, carries the car info,
                // the package list and the flow info to the renewal screen.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.carInfoBean = mViewModel.carInfoBean.get();
                intentMsg.simPackageBean = mViewModel.flowBeans.get();
                intentMsg.simFlowInfoBean = mViewModel.simFlowInfoBean.get();
                ActivityUtils.launchActivity(getContext(), SmartServiceRenewalActivity.class, intentMsg);
            }
        });

    }

    public void setupView() {
        //viewPager 及 TbLayout
        viewPagerAdapter = new EVBikeInfoViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.setViewTitle(mViewModel.tabs.get());
        mBinding.vpFragment.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds one tab per adapter page and keeps the tab and page selection
        // in step.
        mBinding.tlTab.setupWithViewPager(mBinding.vpFragment);
        mBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a bold black label with the ic_tab_select drawable under
                // it, 16 by 6 dp with 4 dp padding; onTabUnselected puts the tab back to its
                // default view.
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                // applyDimension with COMPLEX_UNIT_PX returns 16 unchanged, so the label is 16 sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));//设置文字大小
                textView.setTextColor(getResources().getColor(R.color.black));//设置文字颜色
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());//设置文字
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_tab_select);
                drawable.setBounds(0, 0, DimensUtils.dp2px(getContext(), 16.0F), DimensUtils.dp2px(getContext(), 6.0F));
                textView.setCompoundDrawables(null, null, null, drawable);
                textView.setCompoundDrawablePadding(DimensUtils.dp2px(getContext(), 4.0F));
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Same styling as onTabSelected; it is needed because select() on the tab that is
                // already current reports a reselection, not a selection.
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));//设置文字大小
                textView.setTextColor(getResources().getColor(R.color.black));//设置文字颜色
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());//设置文字
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_tab_select);
                drawable.setBounds(0, 0, DimensUtils.dp2px(getContext(), 16.0F), DimensUtils.dp2px(getContext(), 6.0F));
                textView.setCompoundDrawables(null, null, null, drawable);
                textView.setCompoundDrawablePadding(DimensUtils.dp2px(getContext(), 4.0F));
                tab.setCustomView(textView);
            }
        });
        // setupWithViewPager has already selected tab 0 before the listener is added, so this
        // select() reaches onTabReselected, which styles the first tab. The adapter must supply at
        // least one page, or getTabAt(0) returns null.
        mBinding.tlTab.getTabAt(0).select();
    }


    @Override
    public void onResume() {
        super.onResume();
        //设置状态栏高度
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);

        //请求数据
        mViewModel.execBean(mViewModel.carId.get(), mViewModel.iccId.get());
        // resumeTime here and pauseTime in onPause mark the start and end of each visit on the
        // view model.
        mViewModel.resumeTime.set(System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
        //记录离开时间
        mViewModel.pauseTime.set(System.currentTimeMillis());
        // pauseTime is set before insert is called with the page label.
        mViewModel.insert("车辆信息");
    }

    /**
     * MAIN_ORDERED delivers on the main thread in posting order and never inside the poster's
     * call, so tag 80 from the Alipay thread is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            //支付回调后，调用接口，获取订单状态
            case 80:
            case 81:
                // Both tags need simOrderBean to hold the order created earlier in the purchase;
                // its order id is used without a null check.
                mViewModel.getPayStauts(mViewModel.simOrderBean.get().getOrderId());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void removeEventListener() {
    }
}
