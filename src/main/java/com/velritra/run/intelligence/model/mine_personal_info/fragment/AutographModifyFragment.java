/*
 * Shows an editor for the user's signature, prefilled from the user bean that the launching
 * activity passes in its intent. onCreateView gets a ViewModel scoped to the host activity, gives
 * it the bean and binds it to the layout; onViewCreated then copies any existing signature into
 * the text field. The four callbacks turn ViewModel events into a toast, showing or hiding the
 * loading state, or closing the activity. Each callback is kept in a field so removeEventListener
 * can detach the same instance it attached.
 */
package com.velritra.run.intelligence.model.mine_personal_info.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityAutographModifyBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AutographModifyViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class AutographModifyFragment extends BaseFragment {

    private ActivityAutographModifyBinding mBinding;
    private AutographModifyViewModel mViewModel;
    private IntentMsg intentMsg;
    private Observable.OnPropertyChangedCallback showMessageCallback;
    private Observable.OnPropertyChangedCallback startLoadingCallback;
    private Observable.OnPropertyChangedCallback endLoadingCallback;
    private Observable.OnPropertyChangedCallback backCallback;

    public static AutographModifyFragment getInstance() {
        return new AutographModifyFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityAutographModifyBinding.inflate(inflater, container, false);
        // The ViewModel comes from the activity's scope, so the host activity and this fragment
        // share one instance and its state.
        mViewModel = ViewModelProviders.of(getActivity()).get(AutographModifyViewModel.class);
        // The launching intent must carry an IntentMsg under this key; if it doesn't, intentMsg is
        // null and the next line throws.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // The bean is set before the ViewModel is bound, so the layout's first binding pass
        // already sees it.
        mViewModel.userInfoBean.set(intentMsg.userInfoBean);
        mBinding.setViewModel(mViewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void addEventListener() {
        // Each callback is stored in a field as it is added, because removal needs the same object
        // reference.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(showMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The text shown is whatever the event wrapper returns from
                // getContentIfNotHandled.
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
                // Closing the host activity also ends this editor fragment.
                getActivity().finish();
            }
        });

    }

    @Override
    public void removeEventListener() {
        // Guards the case where removal runs before onCreateView has fetched the ViewModel.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
    }

    /**
     * The signature is copied only when both the bean and its signature are non-null; otherwise
     * the field keeps the layout's content.
     */
    public void setupView() {
        if (mViewModel.userInfoBean.get() != null) {
            if (mViewModel.userInfoBean.get().getSignature() != null) {
                mBinding.etAutograph.setText(mViewModel.userInfoBean.get().getSignature());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title-bar height and status-bar font are applied again on every resume, not only at
        // creation.
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }


}
