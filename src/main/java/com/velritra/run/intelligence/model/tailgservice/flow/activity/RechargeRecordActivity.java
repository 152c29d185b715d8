/*
 * Lists the user's SIM package recharge records for one chosen year, with pull-to-refresh and
 * load-more. The view model does the fetching; this activity sets nowPageIndex before every fetch.
 * When showPageDataEvent fires, it reads flowRechargeRecordField, formats the total amount, and
 * then either replaces the list (page 0) or appends to it (later pages). A year-only picker,
 * bounded from the purchase year to today, sets queryDateField and restarts paging at 0.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityRechargeRecordBinding;
import com.velritra.run.intelligence.model.tailgservice.flow.adapter.FlowRechargeRecordListAdapter;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.SimPayRecordPageBean;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.RechargeRecordViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 充值记录
 * RechargeRecordActivity
 */
public class RechargeRecordActivity extends BaseActivityNew implements OnLoadMoreListener, OnRefreshListener {

    private RechargeRecordViewModel mViewModel;
    private ActivityRechargeRecordBinding mBinding;
    private FlowRechargeRecordListAdapter mAdapter;
    private TimePickerView mTimePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and view model are built before super.onCreate, because init() and
        // setEventListener() dereference both.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_record);
        mViewModel = new ViewModelProvider(this).get(RechargeRecordViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        initTimePicker();
        setupRecyclerView();
    }

    @Override
    public void setEventListener() {
        // Three view-model events drive this screen. goBackEvent closes it, yearMonthEvent opens
        // the picker built in init(), and showPageDataEvent delivers each fetched page.
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.yearMonthEvent.addOnPropertyChangedCallback(mYearMonthEventCallback);
        mViewModel.showPageDataEvent.addOnPropertyChangedCallback(mShowPageDataEventCallback);
    }

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            finish();
        }
    };

    private Observable.OnPropertyChangedCallback mYearMonthEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // 选择日期
            mTimePickerView.show();
        }
    };

    private Observable.OnPropertyChangedCallback mShowPageDataEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // This returns early if the base class's weak activity reference is cleared. In that
            // case the refresh and load-more spinners are left untouched.
            if (activityWeakReference.get() == null) return;
            mBinding.srlList.finishRefresh();
            mBinding.srlList.finishLoadMore();
            SimPayRecordPageBean bean = mViewModel.flowRechargeRecordField.get();
            if (bean == null) return;
            if (bean != null) {
                String allAmount = bean.getAllAmount();
                if (allAmount != null) {
                    // The total is overwritten in the bean itself, as display text from a format
                    // resource. The raw value must parse as a float; for example, "12.5" is passed
                    // to the format as 12.5f.
                    bean.setAllAmount(String.format(getResources().getString(R.string.tv_recharge_record_total_recharge), Float.valueOf(allAmount)));
                }
            }
            // nowPageIndex was set before the request: 0 by a refresh or year change, and
            // incremented by load-more. It therefore picks append or replace. A page with 10 or
            // more rows counts as full, so load-more stays on. Fewer rows, or null data, switches
            // it off.
            if (mViewModel.nowPageIndex > 0) {
                if (bean.getSimPackageBuyRecordDtoPage().getPageData() != null && bean.getSimPackageBuyRecordDtoPage().getPageData().size() >= 10) {
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }
                // For later pages, the rows are added after the ones already shown.
                mAdapter.setLoadMoreBeans(bean.getSimPackageBuyRecordDtoPage().getPageData());
            } else {
                if (bean.getSimPackageBuyRecordDtoPage().getPageData() != null && bean.getSimPackageBuyRecordDtoPage().getPageData().size() >= 10) {
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }
                // For page 0, the adapter's current rows are replaced with this page.
                mAdapter.setRefrashBeans(bean.getSimPackageBuyRecordDtoPage().getPageData());
            }
        }
    };

    private void initTimePicker() {
        // The lower bound year comes from the stored car control info's purchase time. For
        // example, a purchase in 2021 makes 1 January 2021 the earliest selectable date.
        int year = TimeUtil.getYearByMilliSeconds(TimeUtil.parseStringTolong(PrefsUtil.getCarControlInfo().getBuyTime()));
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months start at zero, so this is 1 January. Only the year counts, since the
        // picker shows years only.
        startCalendar.set(year, 0, 1);
        // The boolean array enables only the year column. The range runs from the purchase year to
        // now, and the picker opens on the current date.
        mTimePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateString = TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(), "yyyy");
                mBinding.rechargeRecordYearMonthBtn.setText(dateString + getString(R.string.date_year_unit));
                mViewModel.queryDateField = dateString;
                // A new year always starts from page 0, so the result callback replaces the list
                // instead of appending.
                mViewModel.nowPageIndex = 0;
                mViewModel.getSimPayRecordPage();
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(getResources().getColor(R.color.cf11c2c))
                .setCancelColor(getResources().getColor(R.color.c464b58))
                .setRangDate(startCalendar, Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .build();
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rechargeRecordRecycler, 0.0F, R.color.white);
        mAdapter = new FlowRechargeRecordListAdapter(mActivity, mViewModel);
        mBinding.rechargeRecordRecycler.setAdapter(mAdapter);
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before the request. The result callback then sees a value above 0
        // and appends the page.
        mViewModel.nowPageIndex ++;
        mViewModel.getSimPayRecordPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting the index to 0 makes the result callback replace the whole list.
        mViewModel.nowPageIndex = 0;
        mViewModel.getSimPayRecordPage();
    }
}
