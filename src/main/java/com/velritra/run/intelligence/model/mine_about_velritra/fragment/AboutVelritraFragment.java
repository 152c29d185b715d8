/*
 * Backs an about screen with an activity-scoped view model that also serves a share dialog. Cached
 * dictionary data seeds the share URL and title when an entry with the matching label exists. A
 * shareEvent opens a dialog that is created once and then reused. Each share-channel event closes
 * that dialog and calls ShareWebUtils.share with the view model's url, title and content, the
 * about logo, and a channel code. Every callback is attached through listen and recorded in
 * mCallbacks, so removeEventListener detaches exactly the callbacks that addEventListener
 * attached.
 */
package com.velritra.run.intelligence.model.mine_about_velritra.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityAboutVelritraBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.ShareWebUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.view.dialog.ShareDialog;
import com.velritra.run.intelligence.view.dialog.ShareDialogViewModel;

import java.util.ArrayList;
import java.util.List;

public class AboutVelritraFragment extends BaseFragment {

    private AboutVelritraViewModel mViewModel;
    private ActivityAboutVelritraBinding mBinding;
    /**
     * Taken from the same activity-scoped provider as the dialog is given, so the fragment
     * observes the events the dialog raises.
     */
    private ShareDialogViewModel shareDialogViewModel;
    /**
     * Null until the first shareEvent.
     */
    private ShareDialog shareDialog;
    /**
     * Each pair holds an observable and the callback attached to it; listen fills the list and
     * removeEventListener empties it.
     */
    private final List<Pair<Observable, Observable.OnPropertyChangedCallback>> mCallbacks = new ArrayList<>();

    public static AboutVelritraFragment getInstance(){
        return new AboutVelritraFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityAboutVelritraBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(AboutVelritraViewModel.class);
        shareDialogViewModel = ViewModelProviders.of(getActivity()).get(ShareDialogViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // Only the first entry whose label equals the share label is used: its value becomes the
        // url and the fixed title is set. If the list is null or empty, or no label matches, url
        // and title keep whatever the view model already holds.
        List<DictBean> list = PrefsUtil.getAllBasicDictData().getWebview();
        if(list != null && list.size() > 0){
            for (DictBean dictBean : list) {
                if("分享".equals(dictBean.getLabel())){
                    mViewModel.url.set(dictBean.getValue());
                    mViewModel.title.set("台铃电动");
                    break;
                }
            }
        }
        // listen is used instead of addOnPropertyChangedCallback directly so the registration is
        // recorded for later removal.
        listen(mViewModel.showMessageEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        listen(mViewModel.startLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        listen(mViewModel.endLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        listen(mViewModel.backEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        listen(mViewModel.shareEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Built at most once per fragment instance and shown again on later share taps.
                if(shareDialog == null){
                    shareDialog = new ShareDialog(getContext(),shareDialogViewModel);
                }
                shareDialog.show();
            }
        });
        listen(mViewModel.agreementEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = mViewModel.titleAgreementStr.get();
                intentMsg.url = mViewModel.contentAgreementStr.get();
                ActivityUtils.launchActivity(getActivity(), BrowserActivity.class, intentMsg);
            }
        });
        // The cancel and channel events come from the dialog's view model, not from this screen's
        // view model.
        listen(shareDialogViewModel.cancelEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                shareDialog.cancel();
            }
        });
        listen(shareDialogViewModel.wechatEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dialog is closed before sharing starts.
                shareDialog.cancel();
                // The three channel handlers differ only in the final code passed: 1 here, 2 and 3
                // below.
                ShareWebUtils.share(getActivity(),
                        mViewModel.url.get(),
                        mViewModel.title.get(),
                        mViewModel.content.get(),
                        R.mipmap.ic_about_logo,
                        1);
            }
        });
        listen(shareDialogViewModel.momentsEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                shareDialog.cancel();
                // Same share call with channel code 2.
                ShareWebUtils.share(getActivity(),
                        mViewModel.url.get(),
                        mViewModel.title.get(),
                        mViewModel.content.get(),
                        R.mipmap.ic_about_logo,
                        2);
            }
        });
        listen(shareDialogViewModel.sinaEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                shareDialog.cancel();
                // Same share call with channel code 3.
                ShareWebUtils.share(getActivity(),
                        mViewModel.url.get(),
                        mViewModel.title.get(),
                        mViewModel.content.get(),
                        R.mipmap.ic_about_logo,
                        3);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume, so the title bar is sized again after returning from a
        // launched screen.
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {
        // Detaches every recorded callback. Clearing the list afterward makes a repeated call a
        // no-op, and a later addEventListener starts with an empty list.
        for (Pair<Observable, Observable.OnPropertyChangedCallback> p : mCallbacks) {
            p.first.removeOnPropertyChangedCallback(p.second);
        }
        mCallbacks.clear();
    }

    /**
     * Attaches the callback first and then records the pair, so the list holds only callbacks that
     * are actually attached.
     */
    private void listen(Observable observable, Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
        mCallbacks.add(new Pair<>(observable, callback));
    }
}
