/*
 * Builds the demo screen from its data-bound layout and attaches a fragment-scoped DemoViewModel.
 * It reacts to the view model's message and loading events by showing a toast or by showing and
 * hiding the loading indicator. onCreateView must run before addEventListener, since the listeners
 * dereference mViewModel. Status bar styling is redone on each resume.
 */
package com.velritra.run.intelligence.model.demo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityDemoBinding;
import com.velritra.run.intelligence.model.demo.viewmodel.DemoViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

/**
 * Demo fragment
 */
public class DemoFragment extends BaseFragment {

    private ActivityDemoBinding mBinding;

    private DemoViewModel mViewModel;

    public static DemoFragment getInstance() {

        DemoFragment demoFragment = new DemoFragment();

        return demoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = ActivityDemoBinding.inflate(inflater, container, false);

        // Scoping the provider to this fragment returns the same view model across configuration
        // changes of this fragment.
        mViewModel = new ViewModelProvider(this).get(DemoViewModel.class);

        // Exposes the view model to the layout's binding expressions.
        mBinding.setViewModel(mViewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The event is read from the field when the callback fires, not from the sender
                // argument.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Needs the view to exist, as it reads clTitle from the binding.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
