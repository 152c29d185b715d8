/*
 * Shows the failed vehicle-binding screen: onCreateView inflates the layout, takes the
 * activity-scoped BindFailViewModel and copies the intent extras "url", "CarInfoBean" and
 * "errorMsg" into its image, carInfoBean and errorMsg fields for the binding to display. Taps
 * handled by the view model arrive as changes on backEvent and nextEvent, which the two callback
 * fields turn into finishing the host or launching HomeActivity. The callbacks are attached in
 * addEventListener and detached in removeEventListener, so both methods must use the same callback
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
import com.velritra.run.intelligence.databinding.ActivityBindingCarFailBinding;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindFailViewModel;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

/**
 * 车辆绑定 ----绑定失败
 */
public class BindFailFragment extends BaseFragment {
    private BindFailViewModel mViewModel;
    private ActivityBindingCarFailBinding mBinding;

    public static BindFailFragment getInstance() {
        return new BindFailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBindingCarFailBinding.inflate(inflater, container, false);
        // Scoped to the activity, so every fragment in that activity that asks for
        // BindFailViewModel gets the same instance, and it outlives recreation of this fragment's
        // view.
        mViewModel = ViewModelProviders.of(getActivity()).get(BindFailViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The extras come from the host activity's intent, not from fragment arguments; a missing
        // extra leaves the matching view model field null.
        String url = getActivity().getIntent().getStringExtra("url");
        CarInfoBean carInfoBean = getActivity().getIntent().getParcelableExtra("CarInfoBean");
        String errorMsg = getActivity().getIntent().getStringExtra("errorMsg");
        mViewModel.image.set(url);
        mViewModel.errorMsg.set(errorMsg);
        mViewModel.carInfoBean.set(carInfoBean);
        return mBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        mViewModel.backEvent.addOnPropertyChangedCallback(back);
        mViewModel.nextEvent.addOnPropertyChangedCallback(nextEvent);
    }

    @Override
    public void removeEventListener() {
        mViewModel.backEvent.removeOnPropertyChangedCallback(back);
        mViewModel.nextEvent.removeOnPropertyChangedCallback(nextEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar height of 48.0F on clTitle and the status bar font are reapplied on every
        // resume, so returning to this screen restores them.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    Observable.OnPropertyChangedCallback back = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mActivity.finish();
        }
    };
    Observable.OnPropertyChangedCallback nextEvent = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Opens HomeActivity with no extras; unlike the back callback, it does not finish this
            // activity.
            ActivityUtils.launchActivity(getActivity(), HomeActivity.class, null);
        }
    };
}
