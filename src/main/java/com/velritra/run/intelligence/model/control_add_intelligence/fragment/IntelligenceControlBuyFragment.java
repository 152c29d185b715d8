/*
 * Backs the purchase screen. It inflates the buy layout, binds IntelligenceControlBuyViewModel to
 * it, and in addEventListener routes four observable events from the view model to a toast,
 * showing or hiding the loading indicator, and finishing the host activity. It reads no intent
 * data and uses no EventBus.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlBuyBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlBuyViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

public class IntelligenceControlBuyFragment extends BaseFragment {

    private ActivityIntelligenceControlBuyBinding mBinding;
    private IntelligenceControlBuyViewModel mViewModel;

    /**
     * Takes no arguments; the fragment's state lives only in the view model created in
     * onCreateView.
     */
    public static IntelligenceControlBuyFragment getInstance() {
        return new IntelligenceControlBuyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityIntelligenceControlBuyBinding.inflate(inflater,container,false);
        // The view model is scoped to this fragment, so a new fragment instance gets a new view
        // model.
        mViewModel = new ViewModelProvider(this).get(IntelligenceControlBuyViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // Each callback runs on every change of its observable and reads the event's current value
        // from the view model.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(),mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // getActivity() is not checked, so a back event must arrive while the fragment is
                // attached.
                getActivity().finish();
            }
        });
    }

    /**
     * Left empty, so the anonymous callbacks above stay attached to the view model's observables.
     */
    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title bar height on clTitle with 48.0F and the status bar font on every resume.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

}
