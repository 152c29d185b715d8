/*
 * Shows the confirmation after a share succeeds and closes the share flow when the user goes back.
 * onCreateView reads the nickname and phone that ShareDetailFragment put into the IntentMsg extra
 * and writes one sentence from them into ShareSuccViewModel.shareNickName for the layout. The
 * backEvent handler posts a BaseEvent tagged 68, which FamilyListFragment.onSubscribe answers by
 * reloading its first page. It then adds this activity to ActivityUtils and calls finishAc. The
 * callbacks are kept in fields so removeEventListener can detach them.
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

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityShareSuccBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareSuccViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class ShareSuccFragment extends BaseFragment {


    private ActivityShareSuccBinding mBinding;
    private ShareSuccViewModel mViewModel;

    /**
     * Used only in onCreateView, for its shareNickName and shareNickPhone.
     */
    private IntentMsg intentMsg;

    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;

    public static ShareSuccFragment getInstance() {
        return new ShareSuccFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = ActivityShareSuccBinding.inflate(inflater, container, false);
        mViewModel= ViewModelProviders.of(getActivity()).get(ShareSuccViewModel.class);
        intentMsg=getActivity().getIntent().getParcelableExtra("IntentMsg");
        // A fixed prefix, then the nickname and the phone in parentheses; for example, nickname
        // "A" and phone "123" end the text with "A (123)".
        mViewModel.shareNickName.set("你已成功授权给 " + intentMsg.shareNickName+" ("+intentMsg.shareNickPhone+")");
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // Stored in a field as it is added, so removeEventListener can remove this exact instance.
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
                // Tell the family list to reload, then close the share flow
                EventBus.getDefault().post(new BaseEvent(68));
                // Adds this activity to the shared ActivityUtils instance just before finishAc, as
                // ShareDetailFragment did for its own activity on success.
                ActivityUtils.getInstance().addActivity(getActivity());
                ActivityUtils.getInstance().finishAc();

            }
        });
    }

    @Override
    public void removeEventListener() {
        // mViewModel is set only in onCreateView, so a call before that returns without removing
        // anything.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
