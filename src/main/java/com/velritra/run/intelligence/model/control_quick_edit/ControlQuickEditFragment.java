/*
 * Shows the quick-edit screen by inflating its binding, attaching a fragment-scoped
 * ControlQuickEditViewModel, and turning that view model's observable fields into UI actions.
 * Toasts, loading show and hide, and closing the activity each react to a property change on one
 * field. On every resume the title bar height and the status bar font are applied again.
 */
package com.velritra.run.intelligence.model.control_quick_edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityControlQuickEditBinding;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

/**
 * 车辆智控快捷编辑
 */
public class ControlQuickEditFragment extends BaseFragment {

    private ActivityControlQuickEditBinding mBinding;

    private ControlQuickEditViewModel mViewModel;

    public static ControlQuickEditFragment getInstance() {
        ControlQuickEditFragment controlQuickEditFragment = new ControlQuickEditFragment();
        return controlQuickEditFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityControlQuickEditBinding.inflate(inflater, container, false);
        // ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so its constructor reads the saved car info and quick-edit
        // choices only when the instance is first created.
        mViewModel = new ViewModelProvider(this).get(ControlQuickEditViewModel.class);
        // Binding the view model lets the layout route taps to its onClick, which is where every
        // field watched below gets set.
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // 弹出提示信息
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The stored Event is unwrapped through getContentIfNotHandled, and the result is
                // what the toast shows.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        // 数据加载中
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        // 数据加载完成
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        // 返回按钮事件
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change to backEvent finishes the hosting activity instead of popping a back
                // stack, so the whole screen closes.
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
        // Reapplied on each resume, with 48 as the title bar height passed for the cl_title view.
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48);

        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
