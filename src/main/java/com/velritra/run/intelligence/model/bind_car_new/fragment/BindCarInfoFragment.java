/*
 * Loads details for the car code and bean passed in the host Intent, then asks
 * BindCarInfoViewModel to bind when nextEvent fires. The bind result comes back asynchronously as
 * a BaseEvent over EventBus rather than as a return value: tag 256 opens BindSuccessActivity, and
 * tag 257 opens BindFailActivity with the error text. The fragment stays registered on EventBus
 * from onCreateView until onDestroy. The view model's loading events drive the base class's
 * loading callbacks.
 */
package com.velritra.run.intelligence.model.bind_car_new.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityCarbindingInfoConfirmBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindFailActivity;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInfoViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindCarInfoFragment  extends BaseFragment {

    Observable.OnPropertyChangedCallback back = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mActivity.finish();
        }
    };

    /**
     * Only starts the bind; the outcome is handled in onSubscribe.
     */
    Observable.OnPropertyChangedCallback nextEvent = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mViewModel.bindCar();
        }
    };


    private ActivityCarbindingInfoConfirmBinding mBinding;
    private BindCarInfoViewModel mViewModel;


    public static BindCarInfoFragment getInstance() {
        BindCarInfoFragment fragment = new BindCarInfoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityCarbindingInfoConfirmBinding.inflate(inflater, container, false);

        mViewModel = ViewModelProviders.of(getActivity()).get(BindCarInfoViewModel.class);
        mBinding.setViewModel(mViewModel);

        // EventBus throws if the same subscriber registers twice, so this check lets onCreateView
        // run again on this instance, as when its view is recreated, without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The host Intent must carry an IntentMsg under this key, or the next line throws; carCode
        // and userCarExternalBean are copied from it into the view model.
        IntentMsg intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.carCode.set(intentMsg.carCode);
        mViewModel.userCarExternalBeanObservableField.set(intentMsg.userCarExternalBean);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading only once the view exists. The result handlers below read carInfoBean, so
        // it must be non-null by the time a bind result arrives.
        mViewModel.getCarInfo();
    }


    @Override
    public void addEventListener() {
        mViewModel.backEvent.addOnPropertyChangedCallback(back);
        mViewModel.nextEvent.addOnPropertyChangedCallback(nextEvent);

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.backEvent.removeOnPropertyChangedCallback(back);
        mViewModel.nextEvent.removeOnPropertyChangedCallback(nextEvent);

        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
    }


    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it, so
     * activities are launched on the UI thread and only after the posting code has returned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {



        // Every BaseEvent posted anywhere reaches this method; tags other than 256 and 257 are
        // ignored.
        switch (event.getTag()) {
            // binding succeeded
            case 256:

                IntentMsg smsIntentMsg = new IntentMsg();
                // Only the car image URL is carried to the success screen.
                smsIntentMsg.url = mViewModel.carInfoBean.get().getImage();
                ActivityUtils.launchActivity(getActivity(),BindSuccessActivity.class,smsIntentMsg);

                break;

            // binding failed, the event carries the error message
            case 257:
                // Unlike the success path, this uses plain Intent extras, and CarInfoBean travels
                // in its Parcelable form. The event object must be a String or null, or the cast
                // throws ClassCastException.
                Intent activityIntentFail = new Intent(getContext(), BindFailActivity.class);
                activityIntentFail.putExtra("CarInfoBean" ,  mViewModel.carInfoBean.get());
                activityIntentFail.putExtra("errorMsg",(String) event.getObject());
                activityIntentFail.putExtra("url",mViewModel.carInfoBean.get().getImage());
                startActivity(activityIntentFail);
                break;

        }



    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; without it, EventBus would keep a reference
        // to the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
