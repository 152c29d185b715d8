/*
 * Shows the tip screen and turns the view model's observable events into UI actions. onCreateView
 * inflates the binding, gets a view model scoped to this fragment and binds it to the layout.
 * addEventListener then registers one callback per event: show a toast, show loading, hide
 * loading, finish the activity. It keeps each callback in a field so removeEventListener can
 * unregister those same instances. addEventListener reads mViewModel, so onCreateView must have
 * run before it is called; onResume reapplies the StatusBarUtils settings each time the screen
 * comes back.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.anti_slip_slope;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeSettingAntiSlipSlopeTipBinding;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

public class EVBikeSettingAntiSlipSlopeTipFragment extends BaseFragment {

    private ActivityEvbikeSettingAntiSlipSlopeTipBinding mBinding;
    private EVBikeSettingAntiSlipSlopeTipViewModel mViewModel;
    /**
     * Kept so removeEventListener can pass back the exact objects that were registered; removal
     * matches by instance, so a new anonymous callback would unregister nothing.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;

    /**
     * Builds a fresh fragment with no arguments bundle on every call; nothing is cached or shared
     * between instances.
     */
    public static EVBikeSettingAntiSlipSlopeTipFragment getInstance(){
        EVBikeSettingAntiSlipSlopeTipFragment entity = new EVBikeSettingAntiSlipSlopeTipFragment();
        return entity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = ActivityEvbikeSettingAntiSlipSlopeTipBinding.inflate(inflater,container,false);
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // comes back across configuration changes while the fragment lives.
        mViewModel = new ViewModelProvider(this).get(EVBikeSettingAntiSlipSlopeTipViewModel.class);
        // Handing the view model to the binding lets the layout's binding expressions reference
        // it.
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // The assignment inside the argument stores the callback and registers it in one step; the
        // callback reads the field's current value rather than using sender, and shows whatever
        // getContentIfNotHandled returns.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
                // Any change to backEvent closes the hosting activity; the event's content is
                // never read here.
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {
        // Each call unregisters the instance that addEventListener stored in the matching field,
        // so the view model stops calling into this fragment.
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the title container clTitle and the status
        // font setting are applied again after returning from another screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48.0F);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }
}
