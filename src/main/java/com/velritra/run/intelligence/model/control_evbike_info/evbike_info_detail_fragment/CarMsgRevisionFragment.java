/*
 * Shows a bike's revision details as tabs over a ViewPager2. There is always a product page, plus
 * one firmware page whose class depends on the view model's model type. setupView builds the page
 * list and the title list in step, so the two must cover the same set of model types.
 * onViewCreated then asks the view model to load all firmware versions for those types, unless
 * shareCarFlag is set. A selected tab gets a bold custom text view, which is dropped again when
 * the tab loses selection. Every page is built with the same view model.
 */
package com.velritra.run.intelligence.model.control_evbike_info.evbike_info_detail_fragment;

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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentCarMsgRevisionBinding;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;
import com.velritra.run.intelligence.model.util.DimensUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CarMsgRevisionFragment extends BaseFragment {
    /**
     * Passed in or, after a rebuild, fetched in onCreateView; it must be set before onViewCreated,
     * because setupView and the firmware load both read it there.
     */
    private EVBikeInfoDetailViewModel mViewModel;
    private FragmentCarMsgRevisionBinding mBinding;
    /**
     * Pages in tab order: index 0 is always the product page, and index 1, when present, is the
     * firmware page, matching mTitleDataList by position.
     */
    private List<Fragment> fragmentList;

    public CarMsgRevisionFragment() {
    }

    public CarMsgRevisionFragment(EVBikeInfoDetailViewModel EVBikeInfoDetailViewModel) {
        this.mViewModel = EVBikeInfoDetailViewModel;
    }

    @Override
    public void addEventListener() {

    }

    public static CarMsgRevisionFragment getInstance(EVBikeInfoDetailViewModel EVBikeInfoDetailViewModel) {
        return new CarMsgRevisionFragment(EVBikeInfoDetailViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCarMsgRevisionBinding.inflate(inflater, container, false);
        // A page that the system rebuilt through the no-argument constructor, e.g. after a
        // rotation, takes the detail screen's view model, which outlives the rebuild.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(requireParentFragment()).get(EVBikeInfoDetailViewModel.class);
        }
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();

        // Only these model types have firmware details to load
        if (!mViewModel.shareCarFlag.get() && mViewModel.modelType.get() != null) {
            // The null check above matters, because switching on the boxed model type unboxes it
            // and would throw on null. These types are the same set that gets a firmware tab in
            // setupView, but with shareCarFlag set the tab still appears while no firmware load
            // starts here.
            switch (mViewModel.modelType.get()){
                case 3:
                case 10:
                case 14:
                case 283:
                case 601:
                case 7:
                case 8:
                    mViewModel.getAllFirmVersion();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Run on every resume, not once, so the transparent bar and its font setting are applied
        // again whenever this screen comes back to the front.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {

    }

    void setupView() {
        fragmentList = new ArrayList<>();

        // The product page goes first for every model type, including a null one, so the pager
        // always has at least one page.
        fragmentList.add(new CarMsgRevisionProductFragment(mViewModel));

        if (mViewModel.modelType.get() != null) {
            // Picks the firmware page class, e.g. model type 10 gives a
            // CarMsgRevisionFirmwareC39Fragment as the second page; any other type leaves a single
            // page.
            switch (mViewModel.modelType.get()){
                case 3:
                case 601:
                case 7:
                case 8:
                    fragmentList.add(new CarMsgRevisionFirmwareFragment(mViewModel));
                    break;
                case 10:
                case 14:
                    fragmentList.add(new CarMsgRevisionFirmwareC39Fragment(mViewModel));
                    break;
                    case 283:
                        fragmentList.add(new CarMsgRevisionFirmwareQgjV3Fragment(mViewModel));
                        break;
            }
        }

        // Hands out the prebuilt instances from fragmentList. It uses the child fragment manager
        // and the view lifecycle, so the pages live and die with this fragment's view.
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        };

        // Swiping is turned off, so pages change only through the tabs.
        mBinding.vp2Fragment.setUserInputEnabled(false);
        mBinding.vp2Fragment.setAdapter(pagerAdapter);
        List<String> mTitleDataList = new ArrayList<>();
        mTitleDataList.add("产品参数");
        // This must list exactly the types that add a firmware page above; with fewer titles than
        // pages, mTitleDataList.get(1) in the mediator would throw.
        if(mViewModel.modelType.get() !=null && (
                mViewModel.modelType.get() == 8||
                mViewModel.modelType.get() == 283||
                mViewModel.modelType.get() == 3||
                mViewModel.modelType.get() == 7||
                mViewModel.modelType.get() == 10||
                mViewModel.modelType.get() == 14||
                mViewModel.modelType.get() == 601
        ))
            mTitleDataList.add("固件详情");

        // The two false flags stop the mediator from rebuilding tabs when the adapter changes and
        // make page switches jump without a scroll animation.
        new TabLayoutMediator(mBinding.tlTab, mBinding.vp2Fragment, false, false,
                (tab, position) -> tab.setText(mTitleDataList.get(position))).attach();

        mBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                TextView mTextView = new TextView(mActivity);
                // applyDimension with COMPLEX_UNIT_PX returns 16 unchanged, and that value is then
                // set in SP units, so the selected tab text is 16sp.
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                mTextView.setTextColor(getResources().getColor(R.color.c4a4c52));
                mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTextView.setGravity(Gravity.CENTER);
                mTextView.setPadding(DimensUtils.dp2px(mActivity, 0), DimensUtils.dp2px(mActivity, 0),
                        DimensUtils.dp2px(mActivity, 0), DimensUtils.dp2px(mActivity, 0));
                mTextView.setText(tab.getText());
                tab.setCustomView(mTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view lets the tab fall back to its plain default text.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Rebuilds the same bold view as onTabSelected, so a tab that is already selected
                // still gets its styling.
                tab.setCustomView(null);
                TextView mTextView = new TextView(mActivity);
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                mTextView.setTextColor(getResources().getColor(R.color.c4a4c52));
                mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTextView.setGravity(Gravity.CENTER);
                mTextView.setPadding(DimensUtils.dp2px(mActivity, 0), DimensUtils.dp2px(mActivity, 0),
                        DimensUtils.dp2px(mActivity, 0), DimensUtils.dp2px(mActivity, 0));
                mTextView.setText(tab.getText());
                tab.setCustomView(mTextView);
            }
        });

        // Attaching the mediator already selected tab 0 before this listener existed, so this call
        // arrives as onTabReselected, which is what gives the first tab its bold view.
        mBinding.tlTab.getTabAt(0).select();
    }
}
