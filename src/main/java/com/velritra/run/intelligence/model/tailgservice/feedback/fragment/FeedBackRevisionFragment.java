/*
 * A Fragment that hosts a two-page tabbed feedback screen: a submission page and a history page,
 * both given the view model this fragment obtains. onCreateView inflates the binding and attaches
 * the view model. onViewCreated then builds the pager, the tab mediator and a listener that swaps
 * a bold text view into whichever tab is selected. Property callbacks on the view model's events
 * turn them into toasts, loading indicators and closing the host activity. Tab titles come from
 * the view model's title list, indexed by page position.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.fragment;

import android.graphics.Typeface;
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFeedBackRevisionBinding;
import com.velritra.run.intelligence.model.tailgservice.feedback.feedback_fragment.FeedBackRevisionCommitFragment;
import com.velritra.run.intelligence.model.tailgservice.feedback.feedback_fragment.FeedBackRevisionHistroyFragment;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel;
import com.velritra.run.intelligence.model.util.DimensUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.ArrayList;
import java.util.List;

public class FeedBackRevisionFragment extends BaseFragment {

    private ActivityFeedBackRevisionBinding mBinding;
    private FeedBackRevisionViewModel mViewModel;
    private List<Fragment> fragmentList;

    /**
     * Creates a plain instance with no arguments bundle, so the fragment carries no launch state
     * of its own.
     */
    public static FeedBackRevisionFragment getInstance(){
        return new FeedBackRevisionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityFeedBackRevisionBinding.inflate(inflater,container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes; this same instance is handed to both child pages in setupView.
        mViewModel = new ViewModelProvider(this).get(FeedBackRevisionViewModel.class);
        // The view model is attached before the root is returned, so layout expressions can
        // resolve against it.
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
        // Each change to the message field shows a toast whose text comes from the event's
        // getContentIfNotHandled result.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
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
        // Any change to backEvent finishes the hosting activity rather than popping this fragment,
        // so getActivity() must be non-null when it fires.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {
    }

    void setupView() {
        // The list is rebuilt on each view creation. Index 0 is the commit page and index 1 the
        // history page, and that order must match the title list the tab mediator reads.
        fragmentList = new ArrayList<>();
        fragmentList.add(new FeedBackRevisionCommitFragment(mViewModel));
        fragmentList.add(new FeedBackRevisionHistroyFragment(mViewModel));
        // Built on this fragment's child fragment manager and view lifecycle, so the pages live
        // and die with this fragment's view.
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // ViewPager2 calls createFragment only when it first needs a page at a position.
                // So pageIndetir records the most recently created page, which need not be the
                // page on screen after swiping back to one already built.
                mViewModel.pageIndetir.set(position);
                // Returns the instances prebuilt in setupView rather than creating new ones.
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        };
        mBinding.vp2Fragment.setAdapter(fragmentStateAdapter);
        // With both flags false, tabs are not rebuilt when the adapter's data changes, and a tab
        // click jumps to its page without smooth scrolling. The title list must hold at least two
        // entries, one per page, or get(position) throws.
        TabLayoutMediator tlTabLayoutMediator = new TabLayoutMediator(mBinding.tlTab, mBinding.vp2Fragment, false, false, (tab, position) -> {
            tab.setText(mViewModel.tipTitleList.get().get(position));
        });
        tlTabLayoutMediator.attach();
        mBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                TextView textView = new TextView(mActivity);
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the text
                // size is simply 16sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16f, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.c1f1f1f));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setGravity(Gravity.CENTER);
                // Each side gets dp2px of 0 dp, so the custom view has no inner padding.
                textView.setPadding(DimensUtils.dp2px(mActivity, 0f), DimensUtils.dp2px(mActivity, 0f),
                        DimensUtils.dp2px(mActivity, 0f), DimensUtils.dp2px(mActivity, 0f));
                // The label is the tab's own text set by the mediator, so the bold view shows the
                // same title as the default tab view.
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view returns the tab to TabLayout's default look, so only
                // the selected tab shows the bold 16sp text.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Builds the same bold view as onTabSelected. This path matters because select()
                // on the tab that is already selected is delivered as a reselection.
                tab.setCustomView(null);
                TextView textView = new TextView(mActivity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16f, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.c1f1f1f));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(DimensUtils.dp2px(mActivity, 0f), DimensUtils.dp2px(mActivity, 0f),
                        DimensUtils.dp2px(mActivity, 0f), DimensUtils.dp2px(mActivity, 0f));
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }
        });
        // Tab 0 is already selected after attach, and the listener was added afterward. This call
        // therefore reaches onTabReselected, which gives the first tab its bold view at startup.
        // It throws if the layout has no tabs.
        mBinding.tlTab.getTabAt(0).select();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume: StatusBarUtils sizes the title container with 48 and sets
        // the status bar font mode.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48f);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
