/*
 * Shows bind help pages under a row of tabs. The view model is taken from the host activity's
 * scope and handed to the pager adapter, and the tab titles come from its tabs field. setupView
 * links the ViewPager to the TabLayout. It replaces the selected tab's view with a bold black
 * label with an indicator image under it, and unselected tabs go back to the default view. The
 * back event finishes the activity. Its callback is kept in a field so removeEventListener can
 * detach exactly that instance.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindHelpShowBinding;
import com.velritra.run.intelligence.model.bind_car.adapter.BindHelpViewPagerAdapter;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindHelpShowViewModel;
import com.velritra.run.intelligence.model.util.DimensUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class BindHelpShowFragment extends BaseFragment {
    private BindHelpShowViewModel mViewModel;
    private ActivityBindHelpShowBinding mBinding;
    private BindHelpViewPagerAdapter bindHelpViewPagerAdapter;
    private Observable.OnPropertyChangedCallback mBackCallback;
    public static BindHelpShowFragment getInstance() {
        return new BindHelpShowFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBindHelpShowBinding.inflate(inflater, container, false);
        // Activity scope means this fragment gets the same view model as anything else in the host
        // activity that asks for BindHelpShowViewModel.
        mViewModel = ViewModelProviders.of(getActivity()).get(BindHelpShowViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void addEventListener() {
        mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        };
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback);
    }

    @Override
    public void removeEventListener() {
        // The null check and the reset below make a second removal, or one made before
        // addEventListener, do nothing.
        if (mBackCallback != null) {
            mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
            mBackCallback = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    public void setupView() {
        bindHelpViewPagerAdapter = new BindHelpViewPagerAdapter(getChildFragmentManager(), mViewModel);
        bindHelpViewPagerAdapter.setViewTitle(mViewModel.tabs.get());
        mBinding.vpFragment.setAdapter(bindHelpViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and selects the
        // pager's current page, so the listener below is added after the tabs exist.
        mBinding.tlTab.setupWithViewPager(mBinding.vpFragment);
        mBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is cleared and a new TextView is built on every selection, so no
                // styling from an earlier label carries over.
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so 16 stays 16.
                // That 16 is then read as sp, giving 16sp text.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_tab_select);
                // setCompoundDrawables draws with the bounds set here rather than the image's own
                // size, so the indicator is 16dp by 6dp and sits 4dp under the text.
                drawable.setBounds(0, 0, DimensUtils.dp2px(getContext(), 16), DimensUtils.dp2px(getContext(), 6));
                textView.setCompoundDrawables(null, null, null, drawable);
                textView.setCompoundDrawablePadding(DimensUtils.dp2px(getContext(), 4));
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Setting the custom view to null restores the tab's default look when it loses
                // selection.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Same styling as onTabSelected. It is needed because selecting a tab that is
                // already selected reports a reselection instead.
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_tab_select);
                drawable.setBounds(0, 0, DimensUtils.dp2px(getContext(), 16), DimensUtils.dp2px(getContext(), 6));
                textView.setCompoundDrawables(null, null, null, drawable);
                textView.setCompoundDrawablePadding(DimensUtils.dp2px(getContext(), 4));
                tab.setCustomView(textView);
            }
        });
        // setupWithViewPager has already selected tab 0, so this call arrives at onTabReselected
        // and styles the first tab. It needs at least one page, because the result of getTabAt(0)
        // is used directly.
        mBinding.tlTab.getTabAt(0).select();
    }
}
