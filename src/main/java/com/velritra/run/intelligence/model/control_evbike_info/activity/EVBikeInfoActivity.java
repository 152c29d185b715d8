/*
 * Shows a vehicle's information pages in tabs and runs the flow for buying a data package and
 * paying for it with Alipay or WeChat. The view model signals the screen through observable
 * fields: a flow event opens the payment-choice dialog, a cancel event closes it, and a pay event
 * closes it and places the order. Later steps arrive as EventBus events: tag 1001 requests a pay
 * order for the current order, 1002 launches Alipay and 1003 launches WeChat Pay. After Alipay
 * returns, tag 80 triggers a pay-status query. Each resume reloads the vehicle data and records
 * timing that is passed on at pause.
 */
package com.velritra.run.intelligence.model.control_evbike_info.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityEvbikeInfoBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.adapter.EVBikeInfoViewPagerAdapter;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.DimensUtils;
import com.velritra.run.intelligence.view.dialog.ControlPaySelectDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeInfoActivity extends BaseActivityNew {
    private ActivityEvbikeInfoBinding mBinding;
    private EVBikeInfoViewModel mViewModel;
    private EVBikeInfoViewPagerAdapter viewPagerAdapter;
    private ControlPaySelectDialog controlPaySelectDialog;
    private IntentMsg intentMsg;

    private IWXAPI iwxapi; // 微信api

    /**
     * Kept as fields so onDestroy can remove the exact same callback objects from the view model's
     * observables.
     */
    private Observable.OnPropertyChangedCallback flowCallback;
    private Observable.OnPropertyChangedCallback cancelCallback;
    private Observable.OnPropertyChangedCallback payCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and view model, with carId and iccId, are set before super.onCreate because
        // init and setEventListener both read mBinding and mViewModel.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_evbike_info);
        mViewModel = new ViewModelProvider(this).get(EVBikeInfoViewModel.class);
        // The starting Intent must carry an IntentMsg parcel under the key "IntentMsg"; without it
        // intentMsg is null and the next line throws.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        mViewModel.carId.set(intentMsg.carId);
        mViewModel.iccId.set(intentMsg.iccId);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

        // Registered here because case 1003 of subscribe sends the WeChat pay request through this
        // object.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        setupView();
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mViewModel.flowEvent.addOnPropertyChangedCallback(flowCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                SimPackageBean.Data flowBean = mViewModel.flowBean.get();
                // paySelect is reset to 1 each time the dialog opens, so an untouched choice leads
                // tag 1001 to the Alipay pay order; a fresh dialog is built each time with the
                // chosen package.
                mViewModel.paySelect.set(1);
                controlPaySelectDialog = new ControlPaySelectDialog(mActivity, mViewModel, flowBean);
                controlPaySelectDialog.show();
            }
        });

        mViewModel.cancelEvent.addOnPropertyChangedCallback(cancelCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Closes the dialog built by the most recent flow event.
                controlPaySelectDialog.cancel();
            }
        });

        mViewModel.payEvent.addOnPropertyChangedCallback(payCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                controlPaySelectDialog.cancel();
                // The order uses the vehicle id and the package id of the flowBean that the dialog
                // was showing.
                mViewModel.buyPackage(mViewModel.carId.get(), mViewModel.flowBean.get().getSimFlowPackageId());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(EVBikeInfoViewModel.Event event){
        // Any tag other than 1001, 1002 and 1003 is ignored.
        switch (event.getTag()) {
            case 1001:
                SimOrderBean simOrderBean = mViewModel.simOrderBean.get();
                // A paySelect of 1 requests an Alipay pay order; any other value requests a WeChat
                // pay order for the same order id.
                if (mViewModel.paySelect.get() == 1) {
                    //去支付
                    mViewModel.getZfbPayOrder(simOrderBean.getOrderId());
                }else {
                    mViewModel.getWeChatPayOrder(simOrderBean.getOrderId());
                }

                break;

            case 1002:
                //支付宝支付
                String alipayOrder = mViewModel.alipayOrderStr.get();
                // payV2 blocks until the Alipay flow ends, so it runs on a new worker thread
                // instead of the main thread. When it returns, BaseEvent 80 is posted whatever the
                // result, and onSubscribe then queries the payment status.
                final Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mActivity);
                        alipay.payV2(alipayOrder, true);
                        EventBus.getDefault().post(new BaseEvent(80));
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

                break;

            case 1003:
                //微信支付
                WeChatPayOrderBean wechatOrderStr = mViewModel.wechatOrderStr.get();
                // Filled from the WeChat pay order held by the view model. extData carries the
                // local order id, and sendReq hands the request to the WeChat app.
                PayReq req = new PayReq();
                req.appId			= "YOUR_WECHAT_APP_ID";
                req.packageValue	= wechatOrderStr.getPackageValue();
                req.partnerId		= wechatOrderStr.getPartnerId();
                req.prepayId		= wechatOrderStr.getPrepayId();
                req.nonceStr		= wechatOrderStr.getNonceStr();
                req.timeStamp		= wechatOrderStr.getTimeStamp();
                req.sign			= wechatOrderStr.getSign();
                req.extData			= mViewModel.simOrderBean.get().getOrderId();
                iwxapi.sendReq(req);
                break;
        }
    }

    /**
     * Builds two or three tabs. Data consumption is left out when either isYJ or isQgj is true, so
     * in that case only basic and insurance info are shown.
     */
    public void setupView(){
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.basic_info));
        tabs.add(getString(R.string.insurance_info));
        if (!ControlTypeUtil.isYJ() && !ControlTypeUtil.isQgj()) {
            tabs.add(getString(R.string.data_consumption));
        }
        mViewModel.tabs.set(tabs);
        viewPagerAdapter = new EVBikeInfoViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setViewTitle(mViewModel.tabs.get());
        mBinding.vpFragment.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates one tab per adapter title. The selection listener is added
        // only after this, when tab 0 is already current.
        mBinding.tlTab.setupWithViewPager(mBinding.vpFragment);
        mBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab swaps its default view for a bold black label with an indicator
                // image under it. Unselecting clears the custom view, so the tab goes back to its
                // default look.
                tab.setCustomView(null);

                TextView tv  = new TextView(mActivity);
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the text is
                // 16 sp on any screen.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,16,getResources().getDisplayMetrics()));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setGravity(Gravity.CENTER);
                tv.setText(tab.getText());
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_tab_select);
                // The indicator is 16 dp wide and 6 dp tall, with 4 dp between the text and the
                // image.
                drawable.setBounds(0, 0, DimensUtils.dp2px(mActivity,16), DimensUtils.dp2px(mActivity,6));
                tv.setCompoundDrawables(null,null,null,drawable);
                tv.setCompoundDrawablePadding(DimensUtils.dp2px(mActivity,4));
                tab.setCustomView(tv);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // This matches onTabSelected because the select() call at the end of setupView
                // targets the tab that is already current, so it arrives here as a reselection.
                tab.setCustomView(null);

                TextView tv  = new TextView(mActivity);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,16,getResources().getDisplayMetrics()));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setGravity(Gravity.CENTER);
                tv.setText(tab.getText());
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_tab_select);
                drawable.setBounds(0, 0, DimensUtils.dp2px(mActivity,16), DimensUtils.dp2px(mActivity,6));
                tv.setCompoundDrawables(null,null,null,drawable);
                tv.setCompoundDrawablePadding(DimensUtils.dp2px(mActivity,4));
                tab.setCustomView(tv);
            }
        });

        // Tab 0 is already current after setupWithViewPager, so this fires onTabReselected and the
        // first tab gets its styled view when the screen first appears.
        mBinding.tlTab.getTabAt(0).select();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The vehicle data is reloaded on every resume, and resumeTime marks the start of this
        // visit.
        mViewModel.execBean(mViewModel.carId.get(), mViewModel.iccId.get());
        mViewModel.resumeTime.set(System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTime is set before insert runs with the page label, so both timestamps of this
        // visit are in place when insert is called.
        mViewModel.pauseTime.set(System.currentTimeMillis());
        mViewModel.insert("车辆信息");
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent){
        switch (baseEvent.getTag()){
            case 80:
            case 81://刷新支付状态
                mViewModel.getPayStauts(mViewModel.simOrderBean.get().getOrderId());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The view model can outlive this activity across configuration changes, and these
        // callbacks refer to the activity, so they are removed before it is destroyed.
        mViewModel.flowEvent.removeOnPropertyChangedCallback(flowCallback);
        mViewModel.cancelEvent.removeOnPropertyChangedCallback(cancelCallback);
        mViewModel.payEvent.removeOnPropertyChangedCallback(payCallback);
        super.onDestroy();
    }
}
