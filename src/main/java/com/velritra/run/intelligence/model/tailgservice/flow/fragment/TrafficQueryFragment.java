/*
 * Shows data-usage figures for a car's ICCID, as a circular progress value and a formatted total
 * taken from TrafficQueryViewModel, and supports pull-to-refresh. onCreateView reads the car
 * record from the host activity's intent, stores it in the view model and requests flow info by
 * ICCID. The view model reports back through observable events, which this fragment follows with
 * callbacks registered in addEventListener. The showPageDataEvent callback ends any refresh and
 * redraws from flowInfoBeanField, and onRefresh repeats the request with the stored ICCID.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.example.aachartlibrary.chartcreator.AAChartModel;
import com.example.aachartlibrary.chartcreator.AAChartView;
import com.example.aachartlibrary.chartcreator.AASeriesElement;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityTrafficQueryBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.tailgservice.flow.activity.RechargeRecordActivity;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowInfoBean;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.TrafficQueryViewModel;
import com.yhd.circleprogress.CircleProgressView;

/**
 * 流量查询
 */
public class TrafficQueryFragment extends BaseFragment implements OnRefreshListener {

    private TrafficQueryViewModel mViewModel;
    private ActivityTrafficQueryBinding mBinding;
    /**
     * Looked up in initView; refreshPageData dereferences it, so any call to that method must come
     * after onViewCreated.
     */
    private CircleProgressView mCircleProgressView;

    private AAChartView mAAChartView;
    private AAChartModel mAAChartModel;

    /**
     * Takes no arguments: the car record is read from the host activity's intent in onCreateView
     * instead.
     */
    public static TrafficQueryFragment getInstance() {
        return new TrafficQueryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityTrafficQueryBinding.inflate(inflater, container, false);
        // Scoped to the activity rather than the fragment, so every caller in that activity gets
        // the same TrafficQueryViewModel instance, and it survives configuration changes.
        mViewModel = ViewModelProviders.of(getActivity()).get(TrafficQueryViewModel.class);
        mBinding.setViewModel(mViewModel);

        // The car record arrives as the IntentMsg parcelable under the key "IntentMsg" on the
        // activity's launch intent.
        IntentMsg msg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        CarControlInfoBean carBean = msg.carControlInfoBean;
        // The same ICCID check is repeated in onRefresh; when it fails, only a debug line is
        // logged and no request is sent.
        if (carBean != null && carBean.getIccId() != null && carBean.getIccId().length() > 0) {
            // Stored in the view model so onRefresh can reuse the ICCID without reading the intent
            // again.
            mViewModel.carControlInfoBean.set(carBean);
            mViewModel.getFlowInfoByIccId(carBean.getIccId());
        } else {
            LogUtils.d("流量查询页面----无法获取条件IccId数据");
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void addEventListener() {
        // Every callback added here has a matching removal in removeEventListener. A new event
        // needs an entry in both, or its callback stays attached to the activity-scoped view model
        // after the fragment stops listening.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.rechargeRecordEvent.addOnPropertyChangedCallback(mRechargeRecordEventCallback);
        mViewModel.showPageDataEvent.addOnPropertyChangedCallback(mShowPageDataEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.rechargeRecordEvent.removeOnPropertyChangedCallback(mRechargeRecordEventCallback);
        mViewModel.showPageDataEvent.removeOnPropertyChangedCallback(mShowPageDataEventCallback);
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };
    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Closes the host activity, not just this fragment.
            getActivity().finish();
        }
    };
    private Observable.OnPropertyChangedCallback mRechargeRecordEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Opens the recharge record screen with a plain intent carrying no extras.
            getActivity().startActivity(new Intent(getActivity(), RechargeRecordActivity.class));
        }
    };
    private Observable.OnPropertyChangedCallback mShowPageDataEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Ends the pull-to-refresh animation started by onRefresh; this runs for every
            // page-data event, including the one answering the request made in onCreateView.
            mBinding.srlList.finishRefresh();
            refreshPageData();
        }
    };

    private void initView() {
        // This fragment is the refresh listener, so a pull gesture calls onRefresh below.
        mBinding.srlList.setOnRefreshListener(this);
        mCircleProgressView = getView().findViewById(R.id.flow_circle_progress);
        // Draws whatever the view model already holds, for example when the view is recreated
        // while the activity-scoped view model keeps its earlier result.
        refreshPageData();
    }

    private void refreshPageData() {
        FlowInfoBean mData = mViewModel.flowInfoBeanField.get();
        // Null until a flow info result has been stored; the showPageDataEvent callback calls this
        // method again once data arrives.
        if (mData == null) return;
        mCircleProgressView.setProgress(mData.getProgressVal());
        // "--" is left as is. A value that does not parse as a float, such as text already
        // formatted for an earlier view, is also left as is. The formatted text then replaces the stored value.
        if (!"--".equals(mData.getTotalFlow())) {
            try {
                mData.setTotalFlow(String.format(getResources().getString(R.string.tv_traffic_query_total_flow), Float.valueOf(mData.getTotalFlow())));
            } catch (NumberFormatException e) {
                LogUtils.d("流量查询页面----totalFlow已格式化");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Placed in onResume so the title bar height and status bar font are applied again each
        // time the page returns to the foreground.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0f);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    //显示流量曲线图
    private void showFlowChartView() {
        mAAChartModel = new AAChartModel()
                .chartType("area")
                .title("")
                .subtitle("")
                .legendEnabled(false)
                .categories(new String[]{"10/1", "10/2", "10/3", "10/4", "10/5", "10/6", "10/7"})
                .dataLabelsEnabled(false)
                .axisColor(ColorUtils.int2RgbString(getActivity().getResources().getColor(R.color.c474b57)))
                .yAxisLabelsEnabled(true)
                .yAxisTickPositions(new Integer[]{50, 100, 150, 200, 250})
                .yAxisGridLineWidth(1f)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("")
                                .lineWidth(1f)
                                .fillOpacity(0f)
                                .color(ColorUtils.int2RgbString(getActivity().getResources().getColor(R.color.cf11c2c)))
                                .data(new Object[]{50, 100, 240.5, 140.5, 110, 100.2, 0.01})
                })
        ;

        if (mAAChartView != null)
            mAAChartView.aa_drawChartWithChartModel(mAAChartModel);
    }


    private void onlyRefreshData() {
        if (mAAChartView == null) return;
        mAAChartView.aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no ICCID no request is made and refreshing is finished here. Otherwise
        // finishRefresh is called from the showPageDataEvent callback.
        if (mViewModel.carControlInfoBean.get() != null && mViewModel.carControlInfoBean.get().getIccId() != null && mViewModel.carControlInfoBean.get().getIccId().length() > 0) {
            // Issues the same request as onCreateView, so the page is rebuilt through the same
            // event path.
            mViewModel.getFlowInfoByIccId(mViewModel.carControlInfoBean.get().getIccId());
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
