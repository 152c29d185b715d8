/*
 * Shows the add-key reminder screen, bound to its own view model. It forwards that view model's
 * events to the UI: a message becomes a toast, start and end events show and hide loading, and the
 * back event finishes the host activity. The screen does no Bluetooth or list work itself. On each
 * resume it sets the title bar height and the status-bar font.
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
import com.velritra.run.intelligence.databinding.ActivityEvbikeQgjSettingAddKeyRemindBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyRemindViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

/**
 * 蓝牙钥匙-添加钥匙提醒
 */
public class EVBikeQgjSettingAddKeyRemindFragment extends BaseFragment {
    private ActivityEvbikeQgjSettingAddKeyRemindBinding mBinding;

    private EVBikeQgjSettingAddKeyRemindViewModel mViewModel;

    /**
     * The four callback fields let removeEventListener detach exactly the instances that
     * addEventListener registered. They stay null until addEventListener runs.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;

    /**
     * Takes no arguments and sets none, so the fragment needs no Bundle.
     */
    public static EVBikeQgjSettingAddKeyRemindFragment getInstance() {
        EVBikeQgjSettingAddKeyRemindFragment fragment = new EVBikeQgjSettingAddKeyRemindFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = ActivityEvbikeQgjSettingAddKeyRemindBinding.inflate(inflater, container, false);
        // The view model is scoped to this fragment and attached to the binding before the root
        // view is returned, so layout expressions can read it from the first frame.
        mViewModel = new ViewModelProvider(this).get(EVBikeQgjSettingAddKeyRemindViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                // The content comes through getContentIfNotHandled on the event value, so a
                // message that has already been handled is not shown a second time.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                hideLoading();
            }
        });
        //返回
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                // Going back finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {
        // No view model means onCreateView never ran, so no callback could have been added.
        if (mViewModel == null) {
            return;
        }
        // Each callback is checked on its own, so a callback field that was never assigned is
        // skipped rather than passed to the remove call.
        if (mShowMessageCallback != null) {
            mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        }
        if (mStartLoadingCallback != null) {
            mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        }
        if (mEndLoadingCallback != null) {
            mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        }
        if (mBackCallback != null) {
            mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar height of 48 and the dark status-bar font are reapplied on every resume,
        // after any screen that changed them.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
