/*
 * Shows the vehicle function settings screen. It reads a FunctionSettingsBean from the activity
 * intent's "IntentMsg" parcelable and hands it to an activity-scoped ViewModel that the layout
 * binds to. Pull-to-refresh asks the ViewModel to reload, and initBeanEvent ends the refresh
 * animation. On every stop, the current bean is serialized to JSON and compared with the
 * ViewModel's saved JSON snapshot; if they differ, the bean is posted on EventBus with tag 70.
 * Other ViewModel events become a toast, the loading dialog, closing the activity or opening the
 * help screen.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFunctionSettingsBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.SensHelpActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.FunctionSettingsViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class FunctionSettingsFragment extends BaseFragment implements OnRefreshListener {

    private ActivityFunctionSettingsBinding mBinding;

    private FunctionSettingsViewModel mViewModel;

    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mSensHelpCallback;
    private Observable.OnPropertyChangedCallback mInitBeanCallback;

    public static FunctionSettingsFragment getInstance() {
        return  new FunctionSettingsFragment();
    }

    public FunctionSettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityFunctionSettingsBinding.inflate(inflater, container, false);
        // Scoped to the activity, so the ViewModel and its bean survive this fragment's view and
        // stay available in onStop.
        mViewModel = ViewModelProviders.of(getActivity()).get(FunctionSettingsViewModel.class);
        mBinding.setViewModel(mViewModel);
        Intent intent = getActivity().getIntent();
        // A missing "IntentMsg" extra gives initData a null bean rather than failing here.
        IntentMsg intentMsg = intent.getParcelableExtra("IntentMsg");
        FunctionSettingsBean functionSettingsBean = intentMsg != null ? intentMsg.functionSettingsBean : null;
        mViewModel.initData(functionSettingsBean);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView();
    }

    public void setView() {
        mBinding.srlList.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Runs on every stop, including when the user leaves the screen, so edits are posted
        // without an explicit save action.
        doSaveFunctionSettingsData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("FunctionSettingsFragment------>功能设置画面销毁中");
    }

    private void doSaveFunctionSettingsData() {
        String lastFunctionSettingsBeanJson = mViewModel.lastFunctionSettingsBeanJsonField.get();
        String nowFunctionSettingsBeanJson = GsonUtils.toJson(mViewModel.functionSettingsBeanField.get());
        // Compares the two JSON strings, so any serialized field difference counts as a change.
        // lastFunctionSettingsBeanJsonField must not be null here, or equals throws.
        if(!lastFunctionSettingsBeanJson.equals(nowFunctionSettingsBeanJson)) {
            EventBus.getDefault().post(new BaseEvent(70,
                    mViewModel.functionSettingsBeanField.get()));
        }
    }

    /**
     * These callbacks are kept in fields so that removeEventListener can detach them from the
     * ViewModel, which outlives this fragment.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });

        mViewModel.sensHelpEvent.addOnPropertyChangedCallback(mSensHelpCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ActivityUtils.launchActivity(getContext(), SensHelpActivity.class, null);
            }
        });

        mViewModel.initBeanEvent.addOnPropertyChangedCallback(mInitBeanCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Ends the pull-to-refresh spinner started by onRefresh once the ViewModel reports
                // the bean was loaded.
                mBinding.srlList.finishRefresh();
            }
        });
    }

    @Override
    public void removeEventListener() {
        // Returns early if onCreateView has not yet set mViewModel, since there is nothing to
        // detach from then.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.sensHelpEvent.removeOnPropertyChangedCallback(mSensHelpCallback);
        mViewModel.initBeanEvent.removeOnPropertyChangedCallback(mInitBeanCallback);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reload result comes back through initBeanEvent, which finishes the refresh.
        mViewModel.getFunctionSettingData();
    }
}
