/*
 * Shows the successful vehicle-binding screen: onCreateView inflates the layout, attaches the
 * activity-scoped BindSuccessViewModel and pushes the url from the "IntentMsg" intent extra into
 * its image LiveData. A back tap finishes the host activity. A home tap launches HomeActivity and
 * then finishes the host, so the success screen does not stay behind it. The callbacks are
 * registered in addEventListener and removed in removeEventListener, which detach the same
 * instances held in the fields.
 */
package com.velritra.run.intelligence.model.bind_car_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindingCarSuccessBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindSuccessViewModel;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

/**
 * 车辆绑定 ----绑定成功
 */
public class BindSuccessFragment extends BaseFragment {
    private BindSuccessViewModel mViewModel;
    private ActivityBindingCarSuccessBinding mBinding;

    public static BindSuccessFragment getInstance() {
        return new BindSuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBindingCarSuccessBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(BindSuccessViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The IntentMsg extra must be present, because its url field is read directly on the next
        // line.
        IntentMsg intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // setValue is the main-thread LiveData setter; onCreateView runs on the main thread, so it
        // can be used here.
        mViewModel.image.setValue(intentMsg.url);
        return mBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        mViewModel.backEvent.addOnPropertyChangedCallback(back);
        mViewModel.goHomeEvent.addOnPropertyChangedCallback(goHomeEvent);
    }

    @Override
    public void removeEventListener() {
        mViewModel.backEvent.removeOnPropertyChangedCallback(back);
        mViewModel.goHomeEvent.removeOnPropertyChangedCallback(goHomeEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the same title bar height and status font setup as the failure screen, repeated
        // on each resume.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    Observable.OnPropertyChangedCallback back = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mActivity.finish();
        }
    };
    Observable.OnPropertyChangedCallback goHomeEvent = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The launch comes first and the finish second, so HomeActivity is started before this
            // activity goes away.
            ActivityUtils.launchActivity(getActivity(), HomeActivity.class, null);
            mActivity.finish();
        }
    };
}
