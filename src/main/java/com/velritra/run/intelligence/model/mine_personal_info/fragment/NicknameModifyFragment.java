/*
 * Lets the user edit their nickname. The view model comes from the hosting activity and is seeded
 * with the user info carried in the activity's launch intent under "IntentMsg", and once the view
 * exists any current nickname is copied into the edit field. Four data-binding callbacks turn the
 * view model's message, loading and back events into a toast, the loading indicator and finishing
 * the activity. Each callback is kept in a field so that removeEventListener can detach that same
 * instance and then drop the reference.
 */
package com.velritra.run.intelligence.model.mine_personal_info.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityNicknameModifyBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.NicknameModifyViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class NicknameModifyFragment extends BaseFragment {
    private ActivityNicknameModifyBinding mBinding;
    private NicknameModifyViewModel mViewModel;
    private IntentMsg intentMsg;
    private Observable.OnPropertyChangedCallback showMessageCallback;
    private Observable.OnPropertyChangedCallback startLoadingCallback;
    private Observable.OnPropertyChangedCallback endLoadingCallback;
    private Observable.OnPropertyChangedCallback backCallback;

    public static NicknameModifyFragment getInstance() {
        return new NicknameModifyFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        mBinding = ActivityNicknameModifyBinding.inflate(inflater, container, false);
        // The view model is scoped to the activity rather than the fragment, so it outlives a
        // recreated view and is shared with anything else in that activity that asks for this
        // class.
        mViewModel = ViewModelProviders.of(getActivity()).get(NicknameModifyViewModel.class);
        // The launch intent must carry an IntentMsg under "IntentMsg"; without it intentMsg is
        // null and the next line throws.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");

        // userInfoBean is filled here, in onCreateView, which runs before onViewCreated, so
        // setupView can read it.
        mViewModel.userInfoBean.set(intentMsg.userInfoBean);

        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void addEventListener() {
        // The callback is assigned to its field inside the call, so the stored reference and the
        // registered listener are the same object; removeEventListener depends on that.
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
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {
        // Guards a call made before onCreateView has obtained the view model, when there is
        // nothing to detach.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
        // Clearing the fields releases the anonymous callbacks, each of which holds a reference to
        // this fragment.
        showMessageCallback = null;
        startLoadingCallback = null;
        endLoadingCallback = null;
        backCallback = null;
    }

    public void setupView() {
        // Both the bean and its nickname are checked, so with no user info or no nickname the
        // field keeps whatever the layout gives it.
        if (mViewModel.userInfoBean.get()!=null&&mViewModel.userInfoBean.get().getNickName() != null) {
            mBinding.etName.setText(mViewModel.userInfoBean.get().getNickName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so the title bar height and status bar font are set again each
        // time the screen returns to the front.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48f);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
