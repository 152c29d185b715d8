/*
 * Shows an explanation screen whose title and visible panel depend on a type code taken from the
 * hosting activity's intent. onCreateView inflates the binding, gets a ViewModel scoped to this
 * fragment and copies batteryAboutType from the IntentMsg extra into it; onViewCreated then calls
 * initView, which reads that value back, so the copy must come first. Four ViewModel events are
 * bridged to a toast, the loading indicator and closing the activity through callbacks held in
 * fields so they can be unregistered later.
 */
package com.velritra.run.intelligence.model.mine_battery_information.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBatteryAboutBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryAboutViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

public class BatteryAboutFragment extends BaseFragment {
    private BatteryAboutViewModel mViewModel;
    private ActivityBatteryAboutBinding mBinding;
    private IntentMsg intentMsg;
    private Observable.OnPropertyChangedCallback showMessageCallback;
    private Observable.OnPropertyChangedCallback startLoadingCallback;
    private Observable.OnPropertyChangedCallback endLoadingCallback;
    private Observable.OnPropertyChangedCallback backCallback;

    /**
     * Takes no arguments; all input comes from the activity's intent rather than from fragment
     * arguments.
     */
    public static BatteryAboutFragment getInstance(){
        return new BatteryAboutFragment();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBatteryAboutBinding.inflate(inflater,container,false);
        mViewModel = new ViewModelProvider(this).get(BatteryAboutViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Expects the activity intent to carry a non-null IntentMsg extra; without it the next
        // line throws NullPointerException.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.batteryAboutType.set(intentMsg.batteryAboutType);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void removeEventListener() {
        // Each callback is removed only if it was registered, and its field is then cleared, so
        // calling this twice or before addEventListener does nothing.
        if (showMessageCallback != null) {
            mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
            showMessageCallback = null;
        }
        if (startLoadingCallback != null) {
            mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
            startLoadingCallback = null;
        }
        if (endLoadingCallback != null) {
            mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
            endLoadingCallback = null;
        }
        if (backCallback != null) {
            mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
            backCallback = null;
        }
    }

    @Override
    public void addEventListener() {
        // Assigning inside the call keeps the exact instance that removeEventListener needs to
        // unregister it.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(showMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(),mViewModel.showMessageEvent.get().getContentIfNotHandled());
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

    }

    private void initView(){
        // Switching on a null String throws NullPointerException, so batteryAboutType must be set
        // before this runs; values other than "1", "2" or "3" match no case and leave the title
        // and both panels as inflated.
        switch (mViewModel.batteryAboutType.get()){
            case "1":
                mBinding.tvTitle.setText("关于循环次数");
                mBinding.nsLoop.setVisibility(View.VISIBLE);
                mBinding.nsScore.setVisibility(View.GONE);
                break;
            // Types "2" and "3" both show nsScore and hide nsLoop; only the title text differs.
            case "2":
                mBinding.tvTitle.setText("关于电池评分");
                mBinding.nsLoop.setVisibility(View.GONE);
                mBinding.nsScore.setVisibility(View.VISIBLE);
                break;
            case "3":
                mBinding.tvTitle.setText("关于电池健康");
                mBinding.nsLoop.setVisibility(View.GONE);
                mBinding.nsScore.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the title bar height and status bar font are applied
        // again each time the user returns to this screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }
}
