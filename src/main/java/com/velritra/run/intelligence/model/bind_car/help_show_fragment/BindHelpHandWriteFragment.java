/*
 * Shows the bind help entries in a list, using a BindHelpShowViewModel that the caller supplies
 * instead of creating its own. onCreateView inflates the layout, binds the view model and creates
 * the adapter. addEventListener then watches beanEvent, copies scanCodeBindBeans into that adapter
 * on each change, and starts the load with execBindDate.
 */
package com.velritra.run.intelligence.model.bind_car.help_show_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindHelpHandWriteBinding;
import com.velritra.run.intelligence.model.bind_car.adapter.BindHelpAdapter;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindHelpShowViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

public class BindHelpHandWriteFragment extends BaseFragment {

    private BindHelpShowViewModel mViewModel;
    private ActivityBindHelpHandWriteBinding mBinding;
    private BindHelpAdapter adapter;

    public BindHelpHandWriteFragment(BindHelpShowViewModel viewModel) {
        mViewModel = viewModel;
    }

    public static BindHelpHandWriteFragment getInstance(BindHelpShowViewModel viewModel) {
        return new BindHelpHandWriteFragment(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned root itself.
        mBinding = ActivityBindHelpHandWriteBinding.inflate(inflater, container, false);
        mBinding.setViewModel(mViewModel);
        // This must run after inflate, because setupRecyclerView reads mBinding.rvBindShow and
        // creates the adapter that the beanEvent callback later fills.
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
                // A null or empty list returns early, so the adapter keeps the beans it already
                // shows.
                if (mViewModel.scanCodeBindBeans.get() == null) {
                    return;
                }
                if (mViewModel.scanCodeBindBeans.get().size() < 1) {
                    return;
                }
                adapter.setBeans(mViewModel.scanCodeBindBeans.get());
            }
        });
        // The callback is registered first, so a beanEvent change caused by this load is not
        // missed.
        mViewModel.execBindDate();
    }

    @Override
    public void removeEventListener() {

    }

    public void setupRecyclerView() {
        // RecyclerViewUtils sets up a linear list on rvBindShow, and then a new adapter for this
        // context is attached.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvBindShow, 0, R.color.white);
        adapter = new BindHelpAdapter((getContext()));
        mBinding.rvBindShow.setAdapter(adapter);
    }
}
