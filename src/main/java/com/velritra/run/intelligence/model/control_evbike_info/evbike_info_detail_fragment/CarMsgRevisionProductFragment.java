/*
 * Shows the product page as a pull-to-refresh list bound to the shared detail view model.
 * getControlBikeInfo loads the data once when the view is created and again on each pull. The
 * spinner is stopped by a callback on carInfoBeanEvent, not by the call itself. That callback is
 * added in addEventListener and removed in removeEventListener, using the same instance.
 */
package com.velritra.run.intelligence.model.control_evbike_info.evbike_info_detail_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentCarMsgRevisionProductBinding;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

public class CarMsgRevisionProductFragment extends BaseFragment implements OnRefreshListener {
    private EVBikeInfoDetailViewModel mViewModel;
    private FragmentCarMsgRevisionProductBinding mBinding;
    /**
     * Kept as one final instance so removal finds the exact object that was added. The null check
     * covers events that arrive after onDestroyView has cleared the binding while the view model
     * lives on.
     */
    private final Observable.OnPropertyChangedCallback mCarInfoCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mBinding != null) {
                mBinding.srlList.finishRefresh();
            }
        }
    };

    public CarMsgRevisionProductFragment() {
    }

    public CarMsgRevisionProductFragment(EVBikeInfoDetailViewModel EVBikeInfoDetailViewModel) {
        this.mViewModel = EVBikeInfoDetailViewModel;
    }

    @Override
    public void addEventListener() {
        mViewModel.carInfoBeanEvent.addOnPropertyChangedCallback(mCarInfoCallback);
    }


    public static CarMsgRevisionProductFragment getInstance(EVBikeInfoDetailViewModel EVBikeInfoDetailViewModel) {
        return new CarMsgRevisionProductFragment(EVBikeInfoDetailViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCarMsgRevisionProductBinding.inflate(inflater, container, false);
        // A page that the system rebuilt through the no-argument constructor, e.g. after a
        // rotation, takes the detail screen's view model from the detail page above its host.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment()).get(EVBikeInfoDetailViewModel.class);
        }
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is disabled, so the pull-down refresh is the only gesture.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        // This first load fills the page; its result arrives through the view model's bound
        // fields.
        mViewModel.getControlBikeInfo();
    }

    @Override
    public void removeEventListener() {
        mViewModel.carInfoBeanEvent.removeOnPropertyChangedCallback(mCarInfoCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the callback, which can outlive the view, does not reach a destroyed layout.
        mBinding = null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only starts the reload; the spinner keeps turning until carInfoBeanEvent changes and
        // mCarInfoCallback calls finishRefresh.
        mViewModel.getControlBikeInfo();
    }
}
