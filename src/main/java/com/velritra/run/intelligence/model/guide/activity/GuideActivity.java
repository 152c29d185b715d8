/*
 * Shows the onboarding pages in a ViewPager bound through data binding. onCreate inflates the
 * layout, gets a GuideViewModel and builds the adapter before calling super.onCreate.
 * setEventListener observes the view model's page list and hands any non-empty list to the
 * adapter. Tapping the adapter's next button opens the login screen.
 */
package com.velritra.run.intelligence.model.guide.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityGuideBinding;
import com.velritra.run.intelligence.model.guide.adapter.GuidePageAdapter;
import com.velritra.run.intelligence.model.guide.bean.GuidePageBean;
import com.velritra.run.intelligence.model.guide.viewmodel.GuideViewModel;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;

import java.util.List;

public class GuideActivity extends BaseActivityNew {
    private ActivityGuideBinding mBinding;
    private GuideViewModel mViewModel;
    private GuidePageAdapter mAdapter;

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        mViewModel = new ViewModelProvider(this).get(GuideViewModel.class);
        mBinding.setViewModel(mViewModel);
        // setupView must run before the observer in setEventListener can fire, because onChanged
        // uses mAdapter.
        setupView();
        super.onCreate(savedInstanceState);
    }


    @Override
    public void setEventListener() {
        mViewModel.getGuideBeansEvent().observe(this, new Observer<List<GuidePageBean>>() {
            @Override
            public void onChanged(List<GuidePageBean> list) {
                // A null or empty list is ignored, which leaves the adapter's current pages in
                // place.
                if (list != null && list.size() > 0) {
                    mAdapter.setDataList(list);
                }
            }
        });
    }

    private void setupView() {
        mAdapter = new GuidePageAdapter(mActivity, getLayoutInflater());
        mAdapter.setOnClickNextListener(new GuidePageAdapter.OnClickNextListener() {
            @Override
            public void onClickNext() {
                // The current activity is registered with ActivityUtils, login is launched, and
                // only then is finishAc called.
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, LoginOnActivity.class, null);
                ActivityUtils.getInstance().finishAc();
            }
        });
        mBinding.vpGuide.setAdapter(mAdapter);
    }


}
