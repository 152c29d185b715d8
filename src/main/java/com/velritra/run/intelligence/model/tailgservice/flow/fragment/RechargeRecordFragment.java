/*
 * Shows a paged, pull-to-refresh list of recharge records for a chosen year, backed by an
 * activity-scoped RechargeRecordViewModel. Paging state lives in the view model: refresh and year
 * selection reset nowPageIndex to 0, load-more increments it, and each path then calls
 * getSimPayRecordPage. When the view model raises showPageDataEvent, the callback reads
 * flowRechargeRecordField and uses nowPageIndex to choose between replacing and appending adapter
 * rows. The year picker is built once in onViewCreated and shown only when the view model raises
 * yearMonthEvent.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityRechargeRecordBinding;
import com.velritra.run.intelligence.model.tailgservice.flow.adapter.FlowRechargeRecordListAdapter;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.SimPayRecordPageBean;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.RechargeRecordViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class RechargeRecordFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    private RechargeRecordViewModel mViewModel;
    private ActivityRechargeRecordBinding mBinding;
    private FlowRechargeRecordListAdapter mAdapter;
    /**
     * Built once in initTimePicker, so its upper range bound is the moment the view was created,
     * even if it is shown much later.
     */
    private TimePickerView mTimePickerView;

    public static RechargeRecordFragment getInstance() {
        return new RechargeRecordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityRechargeRecordBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(RechargeRecordViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTimePicker();
        setupRecyclerView();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        // This event only opens the picker; the actual query starts from the picker's selection
        // listener.
        mViewModel.yearMonthEvent.addOnPropertyChangedCallback(mYearMonthEventCallback);
        mViewModel.showPageDataEvent.addOnPropertyChangedCallback(mShowPageDataEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.yearMonthEvent.removeOnPropertyChangedCallback(mYearMonthEventCallback);
        mViewModel.showPageDataEvent.removeOnPropertyChangedCallback(mShowPageDataEventCallback);
    }

    private void initTimePicker() {
        // The picker's lower bound comes from the buy time stored in PrefsUtil, parsed to
        // milliseconds and reduced to its year.
        String mBuyTime = PrefsUtil.getCarControlInfo().getBuyTime();
        int year = TimeUtil.getYearByMilliSeconds(TimeUtil.parseStringTolong(mBuyTime));

        Calendar startCalendar = Calendar.getInstance();
        // Calendar months count from 0, so a buy time in year Y gives a range starting on January
        // 1 of Y.
        startCalendar.set(year, 0, 1);


        mTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the four-digit year is kept, matching a picker that shows just the year
                // column.
                String dateStr = TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(), "yyyy");
                mViewModel.queryDateField = dateStr;
                // Resetting the page index before the fetch makes the result replace the list
                // instead of appending to it.
                mViewModel.nowPageIndex = 0;
                mViewModel.getSimPayRecordPage();
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(getResources().getColor(R.color.cf11c2c))// 确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.c464b58))
                .setRangDate(startCalendar,Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .build();
    }
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(this.getContext(), mBinding.rechargeRecordRecycler, 0f, R.color.white);
        // The adapter receives the same shared view model the fragment uses.
        mAdapter = new FlowRechargeRecordListAdapter(this.getContext(), mViewModel);
        mBinding.rechargeRecordRecycler.setAdapter(mAdapter);
        // This fragment implements both listeners: pulling down calls onRefresh and pulling up
        // calls onLoadMore.
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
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
            getActivity().finish();
        }
    };
    //日期
    private Observable.OnPropertyChangedCallback mYearMonthEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            mTimePickerView.show();
        }
    };
    //加载页面数据
    private Observable.OnPropertyChangedCallback mShowPageDataEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Both indicators are stopped before the null check, so an empty result still ends the
            // refresh or load-more spinner.
            mBinding.srlList.finishRefresh();
            mBinding.srlList.finishLoadMore();
            SimPayRecordPageBean flowRecord = mViewModel.flowRechargeRecordField.get();
            if (flowRecord == null) {
                return;
            }
            if (flowRecord != null) {
                String allAmount = flowRecord.getAllAmount();
                if (allAmount != null) {
                    // The raw total is parsed with Float.valueOf and formatted into the
                    // total-recharge string resource, then written back into the same bean so the
                    // bound views show the formatted text; a non-numeric total makes Float.valueOf
                    // throw NumberFormatException.
                    flowRecord.setAllAmount(String.format(getResources().getString(R.string.tv_recharge_record_total_recharge), Float.valueOf(allAmount)));
                }
            }
            // An index above 0 means this result answers a load-more, so its rows are appended; 0
            // means a refresh or a new year, so its rows replace the list.
            if (mViewModel.nowPageIndex > 0) {
                // Load-more stays on only for a full page: 10 or more rows may have a following
                // page, while 7 rows, for example, mark the last page and switch pull-up off.
                if (flowRecord.getSimPackageBuyRecordDtoPage().getPageData() != null && flowRecord.getSimPackageBuyRecordDtoPage().getPageData().size() >= 10) {//至少等于10，加载更多才有用
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }
                mAdapter.setLoadMoreBeans(flowRecord.getSimPackageBuyRecordDtoPage().getPageData());
            } else {
                if (flowRecord.getSimPackageBuyRecordDtoPage().getPageData() != null && flowRecord.getSimPackageBuyRecordDtoPage().getPageData().size() >= 10) {//至少等于10，加载更多才有用
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }
                mAdapter.setRefrashBeans(flowRecord.getSimPackageBuyRecordDtoPage().getPageData());
            }
        }
    };
    //加载更多、刷新数据
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index goes up before the fetch, so the data callback sees a value above 0 and
        // appends the new rows.
        mViewModel.nowPageIndex++;
        mViewModel.getSimPayRecordPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting the index to 0 makes the next result replace the adapter contents and re-decide
        // whether load-more is enabled.
        mViewModel.nowPageIndex = 0;
        mViewModel.getSimPayRecordPage();
    }
}
