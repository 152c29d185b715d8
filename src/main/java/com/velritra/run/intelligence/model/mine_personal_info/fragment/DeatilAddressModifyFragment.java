/*
 * Shows an editor for the user's detailed address, prefilled from the user bean that the launching
 * activity passes in its intent. onCreateView gets a ViewModel scoped to the host activity, gives
 * it the bean and binds it to the layout; onViewCreated then writes any stored address into the
 * input field. The ViewModel's message, loading and back events are mapped to a toast, the loading
 * indicator and closing the activity. Each callback is kept in a field so removeEventListener can
 * detach exactly the instances it added.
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
import com.velritra.run.intelligence.databinding.ActivityDeatilAddressModifyBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.DeatilAddressModifyViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class DeatilAddressModifyFragment extends BaseFragment {

    private ActivityDeatilAddressModifyBinding mBinding;
    private DeatilAddressModifyViewModel mViewModel;
    private IntentMsg intentMsg;
    private Observable.OnPropertyChangedCallback showMessageCallback;
    private Observable.OnPropertyChangedCallback startLoadingCallback;
    private Observable.OnPropertyChangedCallback endLoadingCallback;
    private Observable.OnPropertyChangedCallback backCallback;

    public static DeatilAddressModifyFragment getInstance() {
        return new DeatilAddressModifyFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityDeatilAddressModifyBinding.inflate(inflater, container, false);
        // Using the activity's scope means the host activity and this fragment work on the same
        // ViewModel instance.
        mViewModel = ViewModelProviders.of(getActivity()).get(DeatilAddressModifyViewModel.class);
        // Requires an IntentMsg extra under this key; without it intentMsg is null and reading its
        // bean on the next line throws.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // The bean goes into the ViewModel before binding, so bound views see it from the start.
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
        // Callbacks are assigned to fields inline because removeOnPropertyChangedCallback needs
        // the identical objects.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(showMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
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
                // A back event finishes the whole host activity, which also removes this fragment.
                getActivity().finish();
            }
        });

    }

    @Override
    public void removeEventListener() {
        // Returns early when the ViewModel was never fetched, for example if removal happens
        // before the view was created.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
    }


    /**
     * The address is written into the field only when the bean and its address are both non-null;
     * otherwise the field is left as inflated.
     */
    public void setupView() {
        if (mViewModel.userInfoBean.get() != null) {
            if (mViewModel.userInfoBean.get().getAddress() != null) {
                mBinding.etDetailAddress.setText(mViewModel.userInfoBean.get().getAddress());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status-bar styling and the 48 title-bar height are reapplied on each resume.
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

}
