/*
 * Collects a car number for the selected bean and passes it on to BindCarInfoActivity.
 * onCreateView copies the phone number, the user's nickname and the bean from the host Intent into
 * BindCarInputInfoViewModel. carNumberEvent opens CameraActivity, and a BaseEvent with tag 88
 * delivers a photo path, which the view model uploads. nextEvent sends the text from carNumberEdit
 * as carCode together with the bean, the two fields BindCarInfoFragment reads from its own host
 * Intent.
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
import com.velritra.run.intelligence.camera.CameraActivity;
import com.velritra.run.intelligence.databinding.ActivityMatchCarBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindCarInfoActivity;
import com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInputInfoViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *车辆绑定 输入.
 */
public class BindCarInputInfoFragment extends BaseFragment {

    /**
     * Starts the camera without requesting a result; the only photo input this fragment handles is
     * the tag 88 event in onSubscribe. The extra 1001 under "number" is passed on as is.
     */
    Observable.OnPropertyChangedCallback carNumberEvent = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {

            Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra("number", 1001);
            startActivity(intent);
        }
    };

    Observable.OnPropertyChangedCallback backEvent = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mActivity.finish();
        }
    };

    Observable.OnPropertyChangedCallback nextEvent = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            IntentMsg intentMsg = new IntentMsg();
            // Reads the text straight from the view, not from the view model. An empty field is
            // passed on as an empty string, and this callback does no check.
            intentMsg.carCode = mBinding.carNumberEdit.getText().toString();
            intentMsg.userCarExternalBean  = mViewModel.userCarExternalBeanObservableField.get();
            ActivityUtils.launchActivity(getActivity(), BindCarInfoActivity.class, intentMsg);
        }
    };


    private ActivityMatchCarBinding mBinding;
    private BindCarInputInfoViewModel mViewModel;


    public static BindCarInputInfoFragment getInstance() {
        BindCarInputInfoFragment fragment = new BindCarInputInfoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityMatchCarBinding.inflate(inflater, container, false);

        mViewModel = ViewModelProviders.of(getActivity()).get(BindCarInputInfoViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Stays registered until onDestroy, so a tag 88 event is still handled while another
        // activity, such as the camera, is in front.
        EventBus.getDefault().register(this);
        IntentMsg intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.phone.set(intentMsg.phoneNumber);
        // Requires the IntentMsg extra and its userInfoBean to be present; if either is missing,
        // these lines throw a NullPointerException.
        mViewModel.userName.set(intentMsg.userInfoBean.getNickName());
        mViewModel.userCarExternalBeanObservableField.set(intentMsg.userCarExternalBean);


        return mBinding.getRoot();
    }

    @Override
    public void addEventListener() {
        mViewModel.carNumberEvent.addOnPropertyChangedCallback(carNumberEvent);
        mViewModel.backEvent.addOnPropertyChangedCallback(backEvent);
        mViewModel.nextEvent.addOnPropertyChangedCallback(nextEvent);

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.carNumberEvent.removeOnPropertyChangedCallback(carNumberEvent);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backEvent);
        mViewModel.nextEvent.removeOnPropertyChangedCallback(nextEvent);

        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
    }



    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * MAIN runs the handler on the main thread, and directly if the event is posted from it, so
     * the upload call always starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {

        switch (event.getTag()) {
            // a photo was taken, the event carries its file path
            case 88:
                // The event object must be the photo's path as a String. The context and the
                // literal 0 are passed to the view model unchanged.
                mViewModel.execUploadPhotoFile(getContext(), (String) event.getObject(), 0);
                break;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
