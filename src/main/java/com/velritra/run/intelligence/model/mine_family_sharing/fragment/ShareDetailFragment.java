/*
 * Shows the details of a car share being set up and reacts to whether it went through.
 * onCreateView reads the IntentMsg extra from the host activity's intent, puts its userCarBean
 * into ShareDetailViewModel, and binds both the view model and that bean to the layout.
 * addEventListener wires the view model's events: faileEvent opens a dialog with a fixed message,
 * and succEvent opens ShareSuccActivity with the share user's nickname and phone. Each callback is
 * kept in a field so removeEventListener can detach those same instances.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityShareDetailBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.ShareSuccActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareDetailViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.view.dialog.ShareDetailUnRegisterDialog;
import com.velritra.run.intelligence.view.dialog.ShareDetailUnRegisterDialogViewModel;

public class ShareDetailFragment extends BaseFragment {

    private ActivityShareDetailBinding mBinding;
    private ShareDetailViewModel mViewModel;
    private ShareDetailUnRegisterDialog detailUnRegisterDialog;
    private ShareDetailUnRegisterDialogViewModel  shareDetailUnRegisterDialogViewModel;

    /**
     * Read from the host activity's intent; only its userCarBean is used here.
     */
    private IntentMsg intentMsg;

    /**
     * These fields hold the exact objects that addEventListener registers, because
     * removeOnPropertyChangedCallback needs the same instance to detach a callback.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mFaileCallback;
    private Observable.OnPropertyChangedCallback mCancelCallback;
    private Observable.OnPropertyChangedCallback mSuccCallback;

    public static ShareDetailFragment getInstance() {
        return new ShareDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = ActivityShareDetailBinding.inflate(inflater, container, false);
        // Activity-scoped, like ShareDetailViewModel, so the dialog's view model lives as long as
        // the host activity.
        mViewModel= ViewModelProviders.of(getActivity()).get(ShareDetailViewModel.class);
        shareDetailUnRegisterDialogViewModel=ViewModelProviders.of(getActivity()).get(ShareDetailUnRegisterDialogViewModel.class);
        intentMsg=getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.userCarBean.set(intentMsg.userCarBean);
        mBinding.setViewModel(mViewModel);
        // The bean is read back right after it is set, so the layout binds the same object the
        // intent carried.
        mBinding.setBean(mViewModel.userCarBean.get());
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
            public void onPropertyChanged(Observable sender, int propertyId) {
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
                getActivity().finish();
            }
        });
        mViewModel.faileEvent.addOnPropertyChangedCallback(mFaileCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The text is set on the dialog's view model on each failure, before the dialog is
                // created or shown.
                shareDetailUnRegisterDialogViewModel.contentStr.set("此账号不存在，请让亲友下载【台铃电动】 进行登陆");
                // Created on the first failure and reused afterwards.
                if(detailUnRegisterDialog==null){
                    detailUnRegisterDialog=new ShareDetailUnRegisterDialog(getContext(),shareDetailUnRegisterDialogViewModel);
                }
                detailUnRegisterDialog.show();


            }
        });
        shareDetailUnRegisterDialogViewModel.cancelEvent.addOnPropertyChangedCallback(mCancelCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Cancels the dialog that the faileEvent handler created.
                detailUnRegisterDialog.cancel();
            }
        });
        mViewModel.succEvent.addOnPropertyChangedCallback(mSuccCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Registers this activity with the shared ActivityUtils instance, whose finishAc
                // ShareSuccFragment later calls from its back handler.
                ActivityUtils.getInstance().addActivity(getActivity());
                // A fresh IntentMsg that shadows the field. It carries only the nickname and
                // phone, the two values ShareSuccFragment reads.
                IntentMsg  intentMsg=new IntentMsg();
                intentMsg.shareNickName=mViewModel.shareUserBean.get().getShareNickName();
                intentMsg.shareNickPhone=mViewModel.shareUserBean.get().getPhone();
                ActivityUtils.launchActivity(getActivity(), ShareSuccActivity.class,intentMsg);

            }
        });
    }

    @Override
    public void removeEventListener() {
        // mViewModel is set only in onCreateView, so a call before that returns without touching
        // any callbacks.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.faileEvent.removeOnPropertyChangedCallback(mFaileCallback);
        shareDetailUnRegisterDialogViewModel.cancelEvent.removeOnPropertyChangedCallback(mCancelCallback);
        mViewModel.succEvent.removeOnPropertyChangedCallback(mSuccCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
