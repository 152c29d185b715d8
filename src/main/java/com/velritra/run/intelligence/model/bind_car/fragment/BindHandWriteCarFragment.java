/*
 * Lets the user bind a car by entering its details by hand. onCreateView inflates the layout, gets
 * a view model scoped to this fragment and copies the bind-or-perfect status out of the host
 * activity's IntentMsg extra. addEventListener then turns each view-model event into a toast, a
 * loading change or a move to another screen. Each navigation starts the next activity and
 * finishes the current one. The scan and detail routes forward bindOrPerfect so the next screen
 * keeps the same mode.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindHandWriteCarBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarDetailActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroBleSearchActivity;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteCarViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class BindHandWriteCarFragment extends BaseFragment {
    private BindHandWriteCarViewModel mViewModel;
    private ActivityBindHandWriteCarBinding mBinding;
    /**
     * Mode copied once from the incoming IntentMsg and reused by the back and car-info callbacks.
     */
    private String bindOrPerfect ;
    private IntentMsg intentMsg;
    public static BindHandWriteCarFragment getInstance() {
        return new BindHandWriteCarFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBindHandWriteCarBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) ties the view model to this fragment, so its state is not shared
        // with other fragments of the host activity.
        mViewModel = new ViewModelProvider(this).get(BindHandWriteCarViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Expects the host activity's intent to carry an IntentMsg parcel under the "IntentMsg"
        // key, because the next line reads its status directly.
        intentMsg =  getActivity().getIntent().getParcelableExtra("IntentMsg");
        bindOrPerfect = intentMsg.bindOrPerfectStatus;
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
                // A new IntentMsg carrying only the mode, so the scan screen starts without any
                // car data from this one.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.bindOrPerfectStatus = bindOrPerfect;
                ActivityUtils.launchActivity(getContext(), BindScanCarActivity.class,intentMsg);
                // Finishing the host keeps this hand-entry screen from staying on the back stack
                // below the screen just launched.
                getActivity().finish();
            }
        });

        mViewModel.carInfoBeanObservableField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The car passed on is whatever carInfoBean holds when the observed field changes,
                // together with the same mode.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.bindCarInfoBean = mViewModel.carInfoBean.get();
                intentMsg.bindOrPerfectStatus = bindOrPerfect;
                ActivityUtils.launchActivity(getContext(), BindCarDetailActivity.class,intentMsg);
                getActivity().finish();
            }
        });

        mViewModel.erroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The error screen is launched with no IntentMsg, so the mode is not carried into
                // that route.
                ActivityUtils.launchActivity(getContext(), BindCarErroBleSearchActivity.class,null);
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once at creation, so the title bar height and status
        // bar font are set again whenever this screen returns to the front.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
