/*
 * Shows a paged list of system messages inside a pull-to-refresh layout and turns view-model
 * events into toasts, a loading indicator, closing the host activity or opening a message's detail
 * page. onCreateView binds a fragment-scoped SysMsgViewModel. onViewCreated hooks up the swipe
 * gestures and calls setupRecyclerView, which creates the adapter and requests the first page.
 * Refresh resets nowPageIndex to 1 and load-more raises it, and each then calls getSysMsgList. The
 * result comes back through sysListBeanEvent and either replaces or extends the list, depending on
 * that index. The six callbacks live in fields so removeEventListener can detach the same objects
 * that addEventListener registered.
 */
package com.velritra.run.intelligence.model.mine_message_notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivitySysMsgBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_message_notification.activity.SysMsgDetailActivity;
import com.velritra.run.intelligence.model.mine_message_notification.adapter.SysMsgAdapter;
import com.velritra.run.intelligence.model.mine_message_notification.bean.SystemMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.SysMsgViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

/**
 * @Description: 系统消息SysMsgFragment
 */
public class SysMsgFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private ActivitySysMsgBinding mBinding;
    private SysMsgViewModel mViewModel;
    private SysMsgAdapter adapter;
    /**
     * Each callback is kept so it can be unregistered later. A new anonymous object passed to
     * removeOnPropertyChangedCallback would not match the registered one and would stay attached.
     */
    private Observable.OnPropertyChangedCallback showMessageCallback;
    private Observable.OnPropertyChangedCallback startLoadingCallback;
    private Observable.OnPropertyChangedCallback endLoadingCallback;
    private Observable.OnPropertyChangedCallback backCallback;
    private Observable.OnPropertyChangedCallback sysBeanCallback;
    private Observable.OnPropertyChangedCallback sysListBeanCallback;

    public static SysMsgFragment getInstance() {
        return new SysMsgFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivitySysMsgBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // the host activity or with other fragments.
        this.mViewModel = new ViewModelProvider(this).get(SysMsgViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both gestures call back into this fragment, in onRefresh and onLoadMore.
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);

        // This also starts the first fetch, so it relies on mBinding and mViewModel having been
        // set in onCreateView.
        setupRecyclerView();
    }


    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(showMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(startLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(endLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(backCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });

        mViewModel.sysBeanEvent.addOnPropertyChangedCallback(sysBeanCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SystemMsgBean.RecordData recordData = mViewModel.sysBeanEvent.get().getContentIfNotHandled();
                // A message with no code, or with code APP_UPDATE, opens no detail page; the
                // callback returns without navigating.
                if (recordData.getMessageCode() == null || "APP_UPDATE".equals(recordData.getMessageCode())){
                    return;
                }
                // Title, url and record id are copied into the IntentMsg handed to
                // SysMsgDetailActivity.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = recordData.getTitle();
                intentMsg.url = recordData.getUrl();
                intentMsg.sysMessageRecordId = recordData.getSysMessageRecordId();
                ActivityUtils.launchActivity(mActivity, SysMsgDetailActivity.class,intentMsg);
            }
        });

        mViewModel.sysListBeanEvent.addOnPropertyChangedCallback(sysListBeanCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both finishing calls run on every result, because the callback cannot tell
                // whether a refresh or a load-more started the request.
                mBinding.srlList.finishRefresh();
                mBinding.srlList.finishLoadMore();
                SystemMsgBean systemMsgBean = mViewModel.sysListBeanEvent.get().getContentIfNotHandled();
                // An index above 1 means this result answers a load-more, so its records are
                // appended. For example, after two load-mores the index is 3 and page 3 is added
                // below pages 1 and 2.
                if (mViewModel.nowPageIndex.get()>1){
                    mViewModel.listViewGone.set(false);
                    // Load-more stays enabled only when the page holds at least 10 records. A page
                    // of 10 keeps it on, while a page of 7 or a null list turns it off as the last
                    // page.
                    if (systemMsgBean.getRecords() != null && systemMsgBean.getRecords().size() >= 10){
                        mBinding.srlList.setEnableLoadMore(true);
                    }else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    // Appends to the rows already shown.
                    adapter.addBeans(systemMsgBean.getRecords());
                }else {
                    if (systemMsgBean.getRecords() != null && systemMsgBean.getRecords().size() >= 10){
                        mBinding.srlList.setEnableLoadMore(true);
                    }else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    // Replaces the whole list with page 1, so a refresh drops any pages loaded
                    // earlier.
                    adapter.setBeans(systemMsgBean.getRecords());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is reapplied on every resume because it acts on the host activity's window, which
        // other screens may have changed.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {
        // If onCreateView never ran, no callbacks were registered and there is nothing to remove.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
        mViewModel.sysBeanEvent.removeOnPropertyChangedCallback(sysBeanCallback);
        mViewModel.sysListBeanEvent.removeOnPropertyChangedCallback(sysListBeanCallback);
    }

    /**
     * 加载列表
     */
    public void setupRecyclerView() {
        // The list is configured before the adapter is attached and before the first request is
        // made.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvMsg, 10f, R.color.ceff0f5);
        adapter = new SysMsgAdapter(getContext(), mViewModel);
        mBinding.rvMsg.setAdapter(adapter);
        // The first request uses whatever nowPageIndex the view model holds at this point.
        mViewModel.getSysMsgList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The index is reset before fetching so that the result takes the replace branch rather
        // than the append branch.
        mViewModel.nowPageIndex.set(1);
        mViewModel.getSysMsgList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before fetching. For example, going from 1 to 2 sends the result
        // down the append branch.
        final Integer pageIndex = mViewModel.nowPageIndex.get() + 1;
        mViewModel.nowPageIndex.set(pageIndex);
        mViewModel.getSysMsgList();
    }
}
