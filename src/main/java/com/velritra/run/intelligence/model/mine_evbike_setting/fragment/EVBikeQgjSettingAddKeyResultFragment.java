/*
 * Shows the result of adding a key. The result is read in onCreateView from the host activity's
 * intent, under the extra key "IntentMsg", and its qgjAddKeyResult is copied into the view model
 * before the bound view is returned. The message, start-loading, end-loading and back events from
 * the view model become a toast, loading show and hide, and finishing the activity. On each resume
 * the title bar height and status-bar font are set.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeQgjSettingAddKeyResultBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyResultViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

/**
 * 蓝牙钥匙-添加钥匙结果
 */
public class EVBikeQgjSettingAddKeyResultFragment extends BaseFragment {
    private ActivityEvbikeQgjSettingAddKeyResultBinding mBinding;

    private EVBikeQgjSettingAddKeyResultViewModel mViewModel;
    /**
     * Holds the parcelable read from the activity intent. Only its qgjAddKeyResult is used, and
     * only in onCreateView.
     */
    private IntentMsg intentMsg;
    private Observable.OnPropertyChangedCallback showMessageCallback;
    private Observable.OnPropertyChangedCallback startLoadingCallback;
    private Observable.OnPropertyChangedCallback endLoadingCallback;
    private Observable.OnPropertyChangedCallback backCallback;

    /**
     * Takes no arguments and sets none, so the result must come from the host activity's intent
     * rather than a Bundle.
     */
    public static EVBikeQgjSettingAddKeyResultFragment getInstance() {
        EVBikeQgjSettingAddKeyResultFragment fragment = new EVBikeQgjSettingAddKeyResultFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = ActivityEvbikeQgjSettingAddKeyResultBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeQgjSettingAddKeyResultViewModel.class);
        mBinding.setViewModel(mViewModel);
        //获取传递过来的添加钥匙结果
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // The value is set before the root view is returned, so the bound layout shows the result
        // on first draw. Later changes to intentMsg do not reach the view model.
        mViewModel.qgjAddKeyResult.set(intentMsg.qgjAddKeyResult);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(showMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(startLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(endLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                hideLoading();
            }
        });
        //返回
        mViewModel.backEvent.addOnPropertyChangedCallback(backCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                // Finishing the activity closes the result screen together with any other content
                // in that activity.
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {
        // No view model means onCreateView never ran, so no callback was registered.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the title bar height and dark status-bar font survive a
        // return from another screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
