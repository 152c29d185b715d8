/*
 * Runs a timed temperature self-check over the components present in a TemperatureInfoBean and
 * shows the result. The bean first comes from the IntentMsg in the host activity's intent.
 * initView lists each component whose status is set, gives each listed component an index in the
 * view model, and starts a countdown one tick longer than the list. Ticks every 500 ms post 581
 * until the count reaches zero, then 582, whose handler turns the bean's abnormal flag into the
 * final check state and attaches pull-to-refresh. A refresh fetches new data through the view
 * model, and its tBeanEvent rebinds the layout and reruns initView.
 */
package com.velritra.run.intelligence.model.control_temp.temp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityTempCheckBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TempCheckFragment extends BaseFragment implements OnRefreshListener {
    private ActivityTempCheckBinding mBinding;
    private TempCheckViewModel mViewModel;
    private Timer timer;
    /**
     * Scratch list of component names that initView clears and rebuilds on every call; its order
     * decides each component's index.
     */
    private List<String> list = new ArrayList<>();
    //接收传过来的数据
    private IntentMsg intentMsg;

    public static TempCheckFragment getInstance() {
        return new TempCheckFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityTempCheckBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(TempCheckViewModel.class);
        mBinding.setViewModel(mViewModel);
        EventBus.getDefault().register(this);
        // The host activity's intent must carry an IntentMsg under the key "IntentMsg", since the
        // next line reads its tBean directly.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.tBean.set(intentMsg.tBean);
        mBinding.setBean(mViewModel.tBean.get());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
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
        mViewModel.tBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Stops the pull-to-refresh indicator, binds the fetched bean and reruns the
                // check. countDown cancels any running timer before starting a new one.
                mBinding.srlList.finishRefresh();
                mBinding.setBean(mViewModel.tBean.get());
                initView();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    private void countDown(int listSize) {
        // The count is one more than the number of components, so an empty list still gets one
        // tick. Example: 3 listed components give 4, so 582 is posted on the fifth tick, about 2.5
        // s after the start.
        mViewModel.cunDownNum.set(listSize + 1);
        // A refresh can rerun the check while an earlier countdown is still ticking, so that
        // timer is cancelled and a new Timer is made. A cancelled Timer does not accept new tasks.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and only reads the count; decrements happen on the main
                // thread in onSubscribe.
                if (mViewModel.cunDownNum.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(581));
                } else {
                    EventBus.getDefault().post(new BaseEvent(582));
                }
            }
        }, 500, 500);
    }

    void initView() {
        // Each run starts back at state 1, so a refresh after a result shows the check running
        // again.
        mViewModel.checkType.set(1);
        // With no bean there is nothing to list; a one-tick countdown leads straight to 582, which
        // sets state 4.
        if (mViewModel.tBean.get() == null) {
            countDown(0);
            return;
        }
        LogUtil.i("TempMQTT", "--------------------------------- tBean :" + mViewModel.tBean.get().toString());

        list.clear();
        // 判断数据有多少
        if (mViewModel.tBean.get().getChargerTempStatus() != null && mViewModel.tBean.get().getChargerTempStatus() != -1) {
            list.add("chargerTempStatus");
        }
        // Like the check above, each component is listed only when its status is neither null nor
        // -1, and the order of these checks is the list order before reversal.
        if (mViewModel.tBean.get().getControllerTempStatus() != null && mViewModel.tBean.get().getControllerTempStatus() != -1) {
            list.add("controllerTempStatus");
        }
        if (mViewModel.tBean.get().getMotorTempStatus() != null && mViewModel.tBean.get().getMotorTempStatus() != -1) {
            list.add("motorTempStatus");
        }
        if (mViewModel.tBean.get().getInstrumentTempStatus() != null && mViewModel.tBean.get().getInstrumentTempStatus() != -1) {
            list.add("instrumentTempStatus");
        }
        if (mViewModel.tBean.get().getEcuTempStatus() != null && mViewModel.tBean.get().getEcuTempStatus() != -1) {
            list.add("ecuTempStatus");
        }
        if (mViewModel.tBean.get().getBms0TempStatus() != null && mViewModel.tBean.get().getBms0TempStatus() != -1) {
            list.add("bms0TempStatus");
        }
        if (mViewModel.tBean.get().getBms1TempStatus() != null && mViewModel.tBean.get().getBms1TempStatus() != -1) {
            list.add("bms1TempStatus");
        }
        if (mViewModel.tBean.get().getBms2TempStatus() != null && mViewModel.tBean.get().getBms2TempStatus() != -1) {
            list.add("bms2TempStatus");
        }
        if (mViewModel.tBean.get().getFrontWiringHarnessTempStatus() != null && mViewModel.tBean.get().getFrontWiringHarnessTempStatus() != -1) {
            list.add("frontWiringHarnessTempStatus");
        }
        if (mViewModel.tBean.get().getRearWiringHarnessTempStatus() != null && mViewModel.tBean.get().getRearWiringHarnessTempStatus() != -1) {
            list.add("rearWiringHarnessTempStatus");
        }
        if (mViewModel.tBean.get().getMiddleTempStatus() != null && mViewModel.tBean.get().getMiddleTempStatus() != -1) {
            list.add("middleTempStatus");
        }

        // Reversing gives the last listed component index 0. Example: if charger, motor and ECU
        // are present, the list becomes [ecu, motor, charger], so v5 = 0, v3 = 1 and v1 = 2.
        Collections.reverse(list);
        // 判断每个数据的位置
        for (int i = 0; i < list.size(); i++) {
            LogUtil.i("TempMQTT", "--------------------------------- tBean :" + list.get(i));
            // Only listed components get a new index. The v field of an unlisted component keeps
            // its value from the constructor or from an earlier run.
            switch (list.get(i)) {
                case "chargerTempStatus":
                    mViewModel.v1.set(i);
                    break;
                case "controllerTempStatus":
                    mViewModel.v2.set(i);
                    break;
                case "motorTempStatus":
                    mViewModel.v3.set(i);
                    break;
                case "instrumentTempStatus":
                    mViewModel.v4.set(i);
                    break;
                case "ecuTempStatus":
                    mViewModel.v5.set(i);
                    break;
                case "bms0TempStatus":
                    mViewModel.v6.set(i);
                    break;
                case "bms1TempStatus":
                    mViewModel.v7.set(i);
                    break;
                case "bms2TempStatus":
                    mViewModel.v8.set(i);
                    break;
                case "frontWiringHarnessTempStatus":
                    mViewModel.v9.set(i);
                    break;
                case "rearWiringHarnessTempStatus":
                    mViewModel.v10.set(i);
                    break;
                case "middleTempStatus":
                    mViewModel.v11.set(i);
                    break;
            }
        }
        // The length of the countdown follows the number of listed components, not a fixed time.
        countDown(list.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 581:
                Integer cdFinishTime = mViewModel.cunDownNum.get();
                // The timer thread can post 581 again before earlier decrements are applied, so
                // the count is only lowered while it is above zero.
                if (cdFinishTime > 0) {
                    mViewModel.cunDownNum.set(cdFinishTime - 1);
                }
                break;
            case 582:
                // Final state: an abnormal flag of true gives 3, false gives 2, and a missing bean
                // or missing flag gives 4.
                if (mViewModel.tBean.get() != null && mViewModel.tBean.get().getAbnormal() != null) {
                    mViewModel.checkType.set(mViewModel.tBean.get().getAbnormal() ? 3 : 2);
                } else {
                    mViewModel.checkType.set(4);
                }
                // Clearing the field lets countDown and onDestroy tell that no timer is running.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Load-more is switched off. The refresh listener is attached only here, so
                // onRefresh is not reached through this layout until a check has finished.
                mBinding.srlList.setEnableLoadMore(false);
                mBinding.srlList.setOnRefreshListener(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops posts from the timer thread once the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The fetched bean comes back through tBeanEvent, which is handled in addEventListener.
        mViewModel.queryDemTec();
    }
}
