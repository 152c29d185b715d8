/*
 * Shows one garage vehicle's info page by binding the shared garage view model and a single car
 * bean into the inflated layout. It also shows or hides an "in use" label from that bean. The view
 * model and bean come only through the two-argument constructor or getInstance, and the bean's
 * flag is read once, after the view exists.
 */
package com.velritra.run.intelligence.model.control_my_garage.my_garage_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentEvbikeInfoBinding;
import com.velritra.run.intelligence.model.control_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.control_my_garage.viewmodel.MyGarageViewModel;

public class EVBikeInfoFragment extends BaseFragment {

    private FragmentEvbikeInfoBinding mBinding;
    private MyGarageViewModel mViewModel;
    private UserCarBean mUserCarBean;

    /**
     * Leaves the view model and bean null, so the layout binds nulls and setupView hides the
     * in-use label.
     */
    public EVBikeInfoFragment() {

    }
    public EVBikeInfoFragment(MyGarageViewModel viewModel, UserCarBean userCarBean) {
        mViewModel = viewModel;
        mUserCarBean = userCarBean;
    }
    public static EVBikeInfoFragment getInstance(MyGarageViewModel viewModel, UserCarBean userCarBean) {
        return new EVBikeInfoFragment(viewModel, userCarBean);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentEvbikeInfoBinding.inflate(inflater, container, false);
        mBinding.setViewModel(mViewModel);
        mBinding.setBean(mUserCarBean);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    /**
     * A null bean or a null using flag counts as not in use, which hides the label; only an
     * explicit true shows it. It reads mBinding, so it must run after onCreateView.
     */
    public void setupView(){
        if(mUserCarBean != null && mUserCarBean.getUsing() != null && mUserCarBean.getUsing()){
            mBinding.tvUsed.setVisibility(View.VISIBLE);
        }else {
            mBinding.tvUsed.setVisibility(View.GONE);
        }
    }
    @Override
    public void addEventListener() {

    }

    @Override
    public void removeEventListener() {

    }
}
