/*
 * Lists the scan-code bind help entries from a BindHelpShowViewModel handed in by the caller, so
 * host and fragment read the same state. The view is inflated and bound and the adapter built in
 * onCreateView. Later, addEventListener subscribes to beanEvent and pushes each non-empty
 * scanCodeBindBeans list into the adapter before calling execBindDate to fetch the data.
 */
package com.velritra.run.intelligence.model.bind_car.help_show_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindHelpScanCodeBinding;
import com.velritra.run.intelligence.model.bind_car.adapter.BindHelpAdapter;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindHelpShowViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

public class BindHelpScanCodeFragment extends BaseFragment {

    private BindHelpShowViewModel mViewModel;
    private ActivityBindHelpScanCodeBinding mBinding;
    private BindHelpAdapter adapter;

    /**
     * The view model is kept from construction; getInstance only wraps this constructor.
     */
    public BindHelpScanCodeFragment(BindHelpShowViewModel viewModel) {
        mViewModel = viewModel;
    }

    public static BindHelpScanCodeFragment getInstance(BindHelpShowViewModel viewModel) {
        return new BindHelpScanCodeFragment(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment's container does that with the
        // returned root.
        mBinding = ActivityBindHelpScanCodeBinding.inflate(inflater, container, false);
        mBinding.setViewModel(mViewModel);
        // This needs mBinding to exist, and the adapter it builds must be in place before
        // beanEvent can fire.
        setupRecyclerView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        mViewModel.beanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Null or empty lists are skipped, leaving the previous list on screen.
                if (mViewModel.scanCodeBindBeans.get() == null) {
                    return;
                }
                if (mViewModel.scanCodeBindBeans.get().size() < 1) {
                    return;
                }
                adapter.setBeans(mViewModel.scanCodeBindBeans.get());
            }
        });
        // The load starts only after the listener is attached, so its result reaches the adapter.
        mViewModel.execBindDate();
    }

    @Override
    public void removeEventListener() {

    }

    public void setupRecyclerView() {
        // A linear layout is configured through RecyclerViewUtils before a new BindHelpAdapter is
        // attached.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvBindShow, 0, R.color.white);
        adapter = new BindHelpAdapter((getContext()));
        mBinding.rvBindShow.setAdapter(adapter);
    }
}
