/*
 * Shows the bike's info page, using a view model that is passed in through the constructor and
 * bound to the layout. Once the view exists, the page starts a fetch of the control bike info. A
 * pull-to-refresh repeats the same fetch. Each change reported on carInfoBeanEvent closes the
 * refresh header. Because of this, both the first load and any load the user starts end in that
 * one callback.
 */
package com.velritra.run.intelligence.model.control_evbike_info.evbike_info_detail_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentEvbikeDetailCarMsgBinding;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

public class CarMsgFragment extends BaseFragment implements OnRefreshListener {
    private FragmentEvbikeDetailCarMsgBinding mBinding;
    private EVBikeInfoDetailViewModel mViewModel;

    public CarMsgFragment(){
    }
    /**
     * The view model has to arrive through this constructor or getInstance. The no-argument
     * constructor leaves it null, and onCreateView binds whatever is held at that point.
     */
    public CarMsgFragment(EVBikeInfoDetailViewModel viewModel){
        this.mViewModel=viewModel;
    }
    public static CarMsgFragment getInstance(EVBikeInfoDetailViewModel viewModel){
        return new CarMsgFragment(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding=FragmentEvbikeDetailCarMsgBinding.inflate(inflater,container,false);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only pull-down refresh is used on this list; loading more at the bottom is switched off.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        mViewModel.getControlBikeInfo();
    }

    @Override
    public void addEventListener() {
        mViewModel.carInfoBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Every notification on carInfoBeanEvent stops the refresh header. Nothing is read
                // from the event here.
                mBinding.srlList.finishRefresh();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Runs the same fetch as view creation. The header is closed later by the carInfoBeanEvent
        // callback, not here.
        mViewModel.getControlBikeInfo();
    }
}
