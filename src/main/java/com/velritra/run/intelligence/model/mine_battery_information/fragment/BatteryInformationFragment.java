/*
 * Shows a battery information screen whose data and user actions live in a view model shared with
 * the host activity. onCreateView sets the binding, view model and root view, which initView and
 * the other handlers then rely on. Cached car control info from prefs fills the top text line and
 * decides whether the change-battery button appears. The view model's observable fields drive
 * toasts, loading indicators, navigation, help dialogs and the end of pull-to-refresh. Data is
 * reloaded on pull-to-refresh and when an EventBus event with tag 69 arrives.
 */
package com.velritra.run.intelligence.model.mine_battery_information.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBatteryInformationBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInformationViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh listener, so onRefresh runs whenever the user pulls the list
 * down.
 */
public class BatteryInformationFragment extends BaseFragment implements OnRefreshListener {
    private View mRootView = null;
    private ActivityBatteryInformationBinding mBinding;
    private Button mChangeBatteryBtn = null;
    private BatteryInformationViewModel mViewModel;
    /**
     * Both help dialogs are created on first request and then reused, so each page holds at most
     * one instance of each.
     */
    private BatteryCycleHelpDialogFragment mBatteryCycleHelpDialogFragment = null;
    private BatteryScoreHelpDialogFragment mBatteryScoreHelpDialogFragment = null;

    public static BatteryInformationFragment getInstance() {
        return new BatteryInformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBatteryInformationBinding.inflate(inflater, container, false);
        // Scoping to the activity gives this fragment the same view model instance as the host
        // activity, and that instance outlives recreation of the fragment's view.
        mViewModel = ViewModelProviders.of(getActivity()).get(BatteryInformationViewModel.class);
        mBinding.setViewModel(mViewModel);
        // This registration is paired with the unregister in onDestroy. The view can be recreated
        // while the fragment lives, so register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mBinding.srlList.setOnRefreshListener(this);
        mChangeBatteryBtn = mRootView.findViewById(R.id.btn_change_battery);
        CarControlInfoBean bean = PrefsUtil.getCarControlInfo();
        if (null != bean) {
            String isShareCarFlag = bean.getShareCarFlag();
            // Boolean.valueOf(String) yields true only for "true" in any letter case, so "false",
            // "" or any other text shows the button. A null flag leaves the button at its layout
            // default.
            if (isShareCarFlag != null && !Boolean.valueOf(isShareCarFlag)) {
                mChangeBatteryBtn.setVisibility(View.VISIBLE);
            }
            fillBatteryTopText(bean);
        }
    }

    private void fillBatteryTopText(CarControlInfoBean bean) {
        String batterySpecLabel = bean.getBatterySpecLabel();
        String batteryTypeLabel = bean.getBatteryTypeLabel();
        String batteryBindDate = bean.getBatteryBindDate();
        // Null labels are joined as the text "null". For type "A", spec "B" and date "C" the
        // result is "A B C", which fills the placeholder in the tv_battery_top_info format string.
        String info = batteryTypeLabel + " " + batterySpecLabel + " " + batteryBindDate;
        String top_info = String.format(getString(R.string.tv_battery_top_info), info);
        mBinding.tvBatteryTopInfo.setText(top_info);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so the title bar height and dark status
        // bar font are set again after returning from another screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The toast shows whatever getContentIfNotHandled returns when the message field
                // changes.
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mViewModel.changeBatteryEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                IntentMsg msg = new IntentMsg();
                // Marks the launch as coming from this page. The flag travels to
                // ReplaceBatteryActivity inside the message passed to launchActivity.
                msg.isFromBatteryInfoPage = true;
                ActivityUtils.launchActivity(getContext(), ReplaceBatteryActivity.class, msg);
            }
        });
        mViewModel.batteryCycleHelpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (null == mBatteryCycleHelpDialogFragment) {
                    mBatteryCycleHelpDialogFragment = new BatteryCycleHelpDialogFragment();
                }
                // Skipping showNow while the dialog is already visible keeps repeated taps from
                // adding the same dialog again. showNow commits the transaction at once instead of
                // queuing it.
                if (!mBatteryCycleHelpDialogFragment.isVisible()) {
                    mBatteryCycleHelpDialogFragment.showNow(getFragmentManager(), BatteryCycleHelpDialogFragment.class.getSimpleName());
                }
            }
        });
        mViewModel.batteryScoreHelpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (null == mBatteryScoreHelpDialogFragment) {
                    mBatteryScoreHelpDialogFragment = new BatteryScoreHelpDialogFragment();
                }
                if (!mBatteryScoreHelpDialogFragment.isVisible()) {
                    mBatteryScoreHelpDialogFragment.showNow(getFragmentManager(), BatteryScoreHelpDialogFragment.class.getSimpleName());
                }
            }
        });
        mViewModel.finishRefushEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Stops the spinner that the pull gesture started. Without this event the refresh
                // header stays open.
                mBinding.srlList.finishRefresh();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onDestroyView, matches the single registration that survives
        // view recreation.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN_ORDERED delivers events on the main thread through a queue, so the text and view model
     * calls below run on the UI thread even when the event is posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        int code = event.getTag();
        switch (code) {
            // Tag 69 re-reads the cached car control info to refresh the top text and then asks
            // the view model to reload battery data. All other tags are ignored.
            case 69:
                CarControlInfoBean bean = PrefsUtil.getCarControlInfo();
                if (null != bean) {
                    fillBatteryTopText(bean);
                }
                mViewModel.getBatteryInfoData();
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Battery data is requested before the weather lookup, whether or not a city address is
        // cached.
        mViewModel.getBatteryInfoData();
        CarControlInfoBean bean = PrefsUtil.getCarControlInfo();
        // The empty check matters because substring would get an end index of -1 for an empty
        // address and throw. A 4-character address yields its first 3 characters.
        if (null != bean && null != bean.getCityAddress() && !bean.getCityAddress().isEmpty()) {
            // Drop the trailing character of the city name before querying the weather
            String cityCode = bean.getCityAddress().substring(0, bean.getCityAddress().length() - 1);
            mViewModel.querryWeather(cityCode);
        }
    }
}
