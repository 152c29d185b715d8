/*
 * Shows SIM data usage for the ICCID passed in the "IntentMsg" extra, with a circular progress
 * view and pull-to-refresh. onCreate starts the first flow query. Results come back as a
 * TrafficQueryViewModel.Event, and tag 1001 makes refreshPageData redraw from flowInfoBeanField. A
 * second view model loads the stored car's package data, so "go pay" can open
 * SmartServiceRenewalActivity with car, package and flow info. Other buttons go back or open
 * RechargeRecordActivity.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityTrafficQueryBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.SmartServiceRenewalActivity;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowInfoBean;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.TrafficQueryViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.yhd.circleprogress.CircleProgressView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 流量查询界面
public class TrafficQueryActivity extends BaseActivityNew implements OnRefreshListener {
    private TrafficQueryViewModel mViewModel;
    private ActivityTrafficQueryBinding mBinding;
    private CircleProgressView mCircleProgressView;
    private EVBikeInfoViewModel evBikeInfoViewModel;

    private IntentMsg intentMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_traffic_query);
        // Both view models are scoped to this activity and are created before super.onCreate,
        // because init() uses evBikeInfoViewModel.
        this.mViewModel =  new ViewModelProvider(this).get(TrafficQueryViewModel.class);;
        this.evBikeInfoViewModel =  new ViewModelProvider(this).get(EVBikeInfoViewModel.class);;
        mBinding.setViewModel(this.mViewModel);

        // The ICCID comes from the parcelable IntentMsg extra sent by the launching screen. It is
        // copied into the view model, where onRefresh reads it again.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        this.mViewModel.iccId.set( intentMsg.iccId );;

        Log.d("zxuqgj", "---------------------------------onCreate  mViewModel.iccId.get(): " +  this.mViewModel.iccId.get());

        // The query runs only for a non-empty ICCID. Without one, the screen stays empty and only
        // a debug log is written.
        if ((this.mViewModel.iccId.get() != null) && (this.mViewModel.iccId.get().length() > 0))
        {
            //按IccId查询流量信息
            this.mViewModel.getFlowInfoByIccId( this.mViewModel.iccId.get() );
        }
        else
        {
            //缺少IccId，无法查询
            LogUtils.d("流量查询页面----无法获取条件IccId数据");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        initView();

        // If no car control info is stored, the package query is skipped and tvGoPay gets no click
        // listener.
        CarControlInfoBean bean = PrefsUtil.getCarControlInfo();
        if (bean != null) {
            evBikeInfoViewModel.execBean(bean.getCarId(), bean.getIccId());
            evBikeInfoViewModel.queryAllPackage();
            mBinding.tvGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This ignores taps until the car info has loaded. The package and flow beans
                    // are passed on as they are, even if they are still null.
                    if (evBikeInfoViewModel.carInfoBean.get() == null) return;
                    IntentMsg mMsg =new IntentMsg();
                    mMsg.carInfoBean=evBikeInfoViewModel.carInfoBean.get();
                    mMsg.simPackageBean = evBikeInfoViewModel.flowBeans.get();
                    mMsg.simFlowInfoBean = evBikeInfoViewModel.simFlowInfoBean.get();
                    ActivityUtils.launchActivity(TrafficQueryActivity.this, SmartServiceRenewalActivity.class, mMsg);
                }
            });
        }
    }

    private void initView() {
        mBinding.srlList.setOnRefreshListener(this);
        mCircleProgressView = (CircleProgressView) findViewById(R.id.flow_circle_progress);

        // This draws whatever the view model already holds. When nothing has arrived yet, the bean
        // is null and it returns without drawing.
        refreshPageData();
    }

    private void refreshPageData() {
        FlowInfoBean bean = mViewModel.flowInfoBeanField.get();
        if (bean == null) return;
        mCircleProgressView.setProgress(bean.getProgressVal());
        // "--" marks an unknown total and is shown as is. A value that parses as a float is
        // rewritten in the bean as display text; text already formatted is kept.
        if (!"--".equals(bean.getTotalFlow())) {
            try {
                bean.setTotalFlow(
                        String.format(getResources().getString(R.string.tv_traffic_query_total_flow), Float.valueOf(bean.getTotalFlow()))
                );
            } catch (NumberFormatException ignored) {
                // already display text
            }
        }
    }

    @Override
    public void setEventListener() {
        mBinding.trafficQueryBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are detected per view id, so a double tap finishes the activity
                // only once.
                if (DoubleClickUtils.isFastDoubleClick(R.id.traffic_query_back_btn)) return;
                finish();
            }
        });
        mBinding.tvRechargeRecord.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_recharge_record)) return;
                startActivity(new Intent(TrafficQueryActivity.this, RechargeRecordActivity.class));
            }
        });
    }


    /**
     * When EventBus delivers the event, this runs on the main thread. Only tag 1001 is handled: it
     * ends the pull-to-refresh spinner and redraws the progress and total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Subscribe(TrafficQueryViewModel.Event event) {
        if (event.getTag() == 1001) {
            mBinding.srlList.finishRefresh();
            refreshPageData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh with an ICCID reruns the query, and the spinner is stopped later by the event
        // handler.
        if ((mViewModel.iccId.get() != null) && (mViewModel.iccId.get().length() > 0))
        {
            //按IccId查询流量信息
            this.mViewModel.getFlowInfoByIccId( this.mViewModel.iccId.get() );
        }
        else
        {
            // Without an ICCID no event will arrive, so the spinner is stopped here.
            refreshLayout.finishRefresh();
        }
    }
}
