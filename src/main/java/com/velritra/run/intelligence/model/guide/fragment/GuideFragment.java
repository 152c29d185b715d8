/*
 * Shows the onboarding pager: it builds a GuidePageAdapter, attaches it to the ViewPager, and
 * fills it with page beans published by the activity-scoped GuideViewModel. The adapter's
 * next-button callback leaves onboarding by opening the login screen and then calling
 * ActivityUtils.finishAc.
 */
package com.velritra.run.intelligence.model.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityGuideBinding;
import com.velritra.run.intelligence.model.guide.adapter.GuidePageAdapter;
import com.velritra.run.intelligence.model.guide.viewmodel.GuideViewModel;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;

public class GuideFragment extends BaseFragment {

    private ActivityGuideBinding mBinding;
    private GuideViewModel mViewModel;
    private GuidePageAdapter mAdapter;

    public static GuideFragment getInstance() {
        return new GuideFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityGuideBinding.inflate(inflater, container, false);
        // Scoped to the host activity, so this fragment and that activity share one GuideViewModel
        // instance.
        mViewModel = ViewModelProviders.of(getActivity()).get(GuideViewModel.class);
        mBinding.setViewModel(mViewModel);
        // mAdapter is created here, before the view is returned; the page-list observer in
        // addEventListener dereferences it.
        setupView();
        return mBinding.getRoot();
    }

    @Override
    public void addEventListener() {
        mViewModel.getGuideBeansEvent().observe(this, guidePageBeans -> {
            // A null or empty list is ignored, so the adapter keeps its current pages.
            if (guidePageBeans == null || guidePageBeans.size() <= 0) return;
            mAdapter.setDataList(guidePageBeans);
        });
    }

    private void setupView() {
        mAdapter = new GuidePageAdapter(getContext(), getLayoutInflater());
        mAdapter.setOnClickNextListener(new GuidePageAdapter.OnClickNextListener() {
            @Override
            public void onClickNext() {
                // The host activity is registered with ActivityUtils first, then login is
                // launched, and finishAc runs only after the launch.
                ActivityUtils.getInstance().addActivity(getActivity());
                ActivityUtils.launchActivity(getActivity(), LoginOnActivity.class,null);
                ActivityUtils.getInstance().finishAc();
            }
        });
        mBinding.vpGuide.setAdapter(mAdapter);
    }

    @Override
    public void removeEventListener() {

    }

}
