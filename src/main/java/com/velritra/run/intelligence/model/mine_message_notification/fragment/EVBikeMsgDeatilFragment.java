/*
 * Shows the detail of one message record in a data-bound layout backed by an activity-scoped view
 * model. onCreateView inflates the binding, reads the record id from the hosting activity's
 * IntentMsg extra and stores it in the view model, and onViewCreated then asks the view model for
 * the detail of that id. addEventListener connects view-model events to toasts, the loading
 * indicator, closing the activity and rebinding the fetched bean. Each callback is kept in a field
 * so removeEventListener can detach the same instances.
 */
package com.velritra.run.intelligence.model.mine_message_notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeMsgDeatilBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.EVBikeMsgDeatilViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class EVBikeMsgDeatilFragment extends BaseFragment {

    private EVBikeMsgDeatilViewModel mViewModel;
    private ActivityEvbikeMsgDeatilBinding mBinding;
    private IntentMsg intentMsg;
    /**
     * Each callback is stored because removeOnPropertyChangedCallback needs the very object that
     * was added; a new anonymous instance would not match and the old one would stay attached.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mBeanCallback;

    public static EVBikeMsgDeatilFragment getInstance() {
        return new EVBikeMsgDeatilFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityEvbikeMsgDeatilBinding.inflate(inflater, container, false);

        // Scoped to the activity, so the same view model instance is shared with anything else in
        // that activity that asks for it and outlives this fragment's view.
        mViewModel = ViewModelProviders.of(getActivity()).get(EVBikeMsgDeatilViewModel.class);

        // The activity's intent must carry a parcelable under the key "IntentMsg"; if it is
        // missing, intentMsg is null and reading recordId on the next line throws.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.recordId.set(intentMsg.recordId);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has stored recordId, so the request reads the id taken from the
        // intent.
        mViewModel.getCarProblemDetail(mViewModel.recordId.get());
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The toast shows whatever getContentIfNotHandled returns for the current event
                // value.
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        mViewModel.beanEvent.addOnPropertyChangedCallback(mBeanCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Copies the view model's current detail bean into the binding's bean variable so
                // the layout redraws with the fetched data.
                mBinding.setBean(mViewModel.carProblemDetailBean.get());
            }
        });
    }

    @Override
    public void removeEventListener() {
        // removeEventListener can run before onCreateView has set mViewModel; returning here
        // avoids detaching from a null view model.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.beanEvent.removeOnPropertyChangedCallback(mBeanCallback);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume because onResume can run many times; it needs mBinding, which
        // exists only after onCreateView.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);

    }
}
