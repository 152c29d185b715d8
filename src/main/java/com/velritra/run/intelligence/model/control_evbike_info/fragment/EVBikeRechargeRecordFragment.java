/*
 * Shows the bike's SIM data-package purchase records as a paged list with pull-to-refresh. The
 * fragment-scoped view model holds the page number and fetches each page. The fragment reacts to
 * the view model's observable fields. Each recordBean result either replaces or appends the
 * adapter's rows and turns load-more on or off. Message, loading, back and copy events become
 * toasts, a loading indicator, finishing the activity, and an order id written to the clipboard.
 * Refresh sets the page to zero and load-more adds one before each fetch, so pageNumber names the
 * page that was just requested when its result arrives.
 */
package com.velritra.run.intelligence.model.control_evbike_info.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeRechargeRecordBinding;
import com.velritra.run.intelligence.model.control_evbike_info.adapter.EVBikeRechargeRecordAdapter;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeRecordViewModel;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.SimPayRecordPageBean;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

public class EVBikeRechargeRecordFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private ActivityEvbikeRechargeRecordBinding mBinding;
    private EVBikeRechargeRecordViewModel mViewModel;

    private EVBikeRechargeRecordAdapter adapter;

    public static EVBikeRechargeRecordFragment getInstance() {
        return new EVBikeRechargeRecordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityEvbikeRechargeRecordBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so the page number and
        // records belong to this fragment rather than being shared with the activity.
        mViewModel = new ViewModelProvider(this).get(EVBikeRechargeRecordViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh layout calls back into onLoadMore and onRefresh below, which change the page
        // number and then fetch.
        mBinding.srlList.setOnLoadMoreListener(this);
        mBinding.srlList.setOnRefreshListener(this);
        setupRecyclerView();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
                getActivity().finish();
            }
        });
        mViewModel.recordBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Both spinners are stopped for every result, so whichever gesture started the
                // fetch ends, and the first automatic load is also covered.
                mBinding.srlList.finishLoadMore();
                mBinding.srlList.finishRefresh();
                SimPayRecordPageBean bean = mViewModel.recordBean.get().getContentIfNotHandled();

                // The total arrives as a string and is parsed. A null page, a null total or a
                // total of zero all count as no records, which hides the list area through
                // isEVVisible and disables load-more.
                if (bean.getSimPackageBuyRecordDtoPage() != null && bean.getSimPackageBuyRecordDtoPage().getTotal() != null && Integer.parseInt(bean.getSimPackageBuyRecordDtoPage().getTotal()) > 0) {
                    mViewModel.isEVVisible.set(true);
                    // pageNumber is zero-based while pages is a count. With pages = 3, load-more
                    // stays on after page 0 (1 < 3) and page 1 (2 < 3), and turns off after page 2
                    // (3 is not < 3).
                    if (mViewModel.pageNumber.get()+1 < Integer.parseInt(bean.getSimPackageBuyRecordDtoPage().getPages())) {
                        mBinding.srlList.setEnableLoadMore(true);
                    } else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    // Page 0, from the first load or a refresh, replaces the rows; any later page
                    // is appended.
                    if (mViewModel.pageNumber.get() <= 0) {
                        adapter.setBeans(bean.getSimPackageBuyRecordDtoPage().getPageData());
                    } else {
                        adapter.addBeans(bean.getSimPackageBuyRecordDtoPage().getPageData());
                    }
                } else {
                    mViewModel.isEVVisible.set(false);
                    mBinding.srlList.setEnableLoadMore(false);
                }
            }
        });

        mViewModel.copyBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                FlowRechargeRecordItemBean bean = mViewModel.copyBeanEvent.get().getContentIfNotHandled();
                // Puts the order id on the clipboard as plain text labelled "order number", then
                // shows the same id in a toast.
                ClipData mClipData = ClipData.newPlainText("订单号", bean.getOrderId());
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(mClipData);
                VelritraToast.show(getActivity(), "订单号: " + bean.getOrderId());
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Title-bar height and dark status-bar text are reapplied on every resume rather than once
        // at creation.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48f);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvRecods, 0f, R.color.white);
        // The adapter is attached before the first fetch on the next lines, so the recordBean
        // callback has an adapter to fill.
        adapter = new EVBikeRechargeRecordAdapter(getContext(), mViewModel);
        mBinding.rvRecods.setAdapter(adapter);
        mViewModel.getSimPayRecordPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incrementing before the fetch makes pageNumber > 0 when the result arrives, which
        // selects the append branch.
        Integer pageNumber = mViewModel.pageNumber.get();
        mViewModel.pageNumber.set(pageNumber + 1);
        mViewModel.getSimPayRecordPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to zero makes the result replace the list, and load-more is re-evaluated from
        // the first page.
        mViewModel.pageNumber.set(0);
        mViewModel.getSimPayRecordPage();
    }
}
