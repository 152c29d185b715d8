/*
 * Screen for typing a car code by hand. The view model does the work and signals back through
 * observable event fields. This fragment stores each callback in a field so that
 * removeEventListener can detach exactly the objects it added. Message, loading and back events
 * map to a toast, the loading indicator and finishing the activity. When imeiEvent fires, the code
 * in imeiStr is sent to the car-connect screen and this screen closes.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityHandWriteCodeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarConnectActivity;
import com.velritra.run.intelligence.model.bind_car.viewmodel.HandWriteCodeViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

/**
 * 输入连接车辆
 */
public class HandWriteCodeFragment extends
        BaseFragment  {
    private ActivityHandWriteCodeBinding mBinding;
    private HandWriteCodeViewModel mViewModel;
    /**
     * Each callback is kept so the identical object can be removed later. A newly built callback
     * would match none of the registered ones.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback, mStartLoadingCallback,
            mEndLoadingCallback, mBackCallback, mImeiCallback;

    public static HandWriteCodeFragment getInstance() {
        return new HandWriteCodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityHandWriteCodeBinding.inflate(inflater, container, false);
        // Activity-scoped, so the instance and its typed value persist across recreation of this
        // fragment's view.
        mViewModel = ViewModelProviders.of(getActivity()).get(HandWriteCodeViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the view exists, so view lookups would be valid here.
        setupView();

    }


    public void setupView(){

    }



    @Override
    public void removeEventListener() {
        // Guards against a call that comes before onCreateView has set the view model.
        if (mViewModel == null) return;
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.imeiEvent.removeOnPropertyChangedCallback(mImeiCallback);
    }
    /**
     * Each assignment inside the add call both stores and registers a callback. If this runs twice
     * without removeEventListener in between, the first set stays registered while the fields
     * point only at the second.
     */
    @Override
    public void addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The message comes from the event wrapper that showMessageEvent holds when the
                // change fires.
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

        mViewModel.imeiEvent.addOnPropertyChangedCallback(mImeiCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The code is read from the view model's imeiStr field, not from the event itself.
                IntentMsg msg = new IntentMsg();
                msg.carCode = mViewModel.imeiStr.get();
                ActivityUtils.launchActivity(getActivity(), CarConnectActivity.class,msg);
                // Finishing here means that going back from the car-connect screen skips this
                // input screen.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the title bar height and status font are restored after the
        // car-connect screen.
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle,48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

}
