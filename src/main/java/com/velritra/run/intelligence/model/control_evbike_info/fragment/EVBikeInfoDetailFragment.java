/*
 * Shows a vehicle's detail screen as a tab strip over a ViewPager2, where every page shares one
 * EVBikeInfoDetailViewModel. onCreateView copies the vehicle identifiers from the host activity's
 * intent into that ViewModel. onViewCreated then builds the page list, whose makeup depends on the
 * copied modelType. Swiping is off, so tabs are the only way to change pages, and each selection
 * swaps in a styled custom tab view. addEventListener turns the ViewModel's message, loading and
 * back events into a toast, a loading indicator and finishing the activity.
 */
package com.velritra.run.intelligence.model.control_evbike_info.fragment;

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
import com.velritra.run.intelligence.databinding.ActivityEvbikeInfoDetailBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.evbike_info_detail_fragment.CarMsgRevisionFragment;
import com.velritra.run.intelligence.model.control_evbike_info.evbike_info_detail_fragment.FollowMsgFragment;
import com.velritra.run.intelligence.model.control_evbike_info.evbike_info_detail_fragment.FollowMsgV2Fragment;
import com.velritra.run.intelligence.model.control_evbike_info.evbike_info_detail_fragment.InsureMsgFragment;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.ArrayList;
import java.util.List;

public class EVBikeInfoDetailFragment extends BaseFragment {
    private ActivityEvbikeInfoDetailBinding mBinding;
    /**
     * Scoped to this fragment by ViewModelProvider(this) and handed to every child page, so all
     * pages read and write the same observable fields.
     */
    private EVBikeInfoDetailViewModel mViewModel;
    private IntentMsg intentMsg;
    /**
     * Built in setupView. It fixes the page count and each index's page type, and pageSlot reads
     * it, so it must exist before the adapter or the mediator asks for any position.
     */
    private List<Fragment> fragmentList;

    /**
     * Takes no arguments, because the data comes from the host activity's intent in onCreateView
     * instead.
     */
    public static EVBikeInfoDetailFragment getInstance() {
        EVBikeInfoDetailFragment fragment = new EVBikeInfoDetailFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityEvbikeInfoDetailBinding.inflate(inflater, container, false);

        mViewModel = new ViewModelProvider(this).get(EVBikeInfoDetailViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Read from the activity, not from fragment arguments. When the extra is missing, the
        // ViewModel fields keep their starting values, and a null modelType later drops the follow
        // page.
        intentMsg =  getActivity().getIntent().getParcelableExtra("IntentMsg");
        if (intentMsg != null) {
            mViewModel.carId.set(intentMsg.carId);
            mViewModel.iccId.set(intentMsg.iccId);
            mViewModel.simNo.set(intentMsg.simNo);
            mViewModel.modelType.set(intentMsg.modelType);
            mViewModel.isGps.set(intentMsg.isGps);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the modelType copied from the intent is already set when the
        // page list is chosen.
        setupView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on each resume so the status bar styling is restored whenever this screen
        // comes back to the front.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void addEventListener() {
        // Each callback fires whenever its observable field reports a change. Only
        // showMessageEvent has its value read, and that content is shown as a toast.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Finishing the host activity closes this screen together with all of its pages.
                getActivity().finish();
            }
        });


    }

    @Override
    public void removeEventListener() {

    }

    void setupView() {
        // Page order is vehicle info first, then an optional follow page, then insurance. Example:
        // modelType 1 or 2 gives [CarMsgRevision, FollowMsg, InsureMsg], 3 puts FollowMsgV2 in the
        // middle, and null gives only [CarMsgRevision, InsureMsg].
        fragmentList = new ArrayList<>();
        fragmentList.add(new CarMsgRevisionFragment(mViewModel));
        if (mViewModel.modelType.get() != null) {
            switch (mViewModel.modelType.get()) {
                case 1 :
                case 2 :
                    fragmentList.add(new FollowMsgFragment(mViewModel));
                    break;
                default :
                    fragmentList.add(new FollowMsgV2Fragment(mViewModel));
                    break;
            }
        }
        fragmentList.add(new InsureMsgFragment(mViewModel));

        // The page list built up front decides the page type for each index, and a new page is
        // created here. The adapter is hosted by this fragment.
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment page = fragmentList.get(position);
                if (page instanceof CarMsgRevisionFragment) return new CarMsgRevisionFragment(mViewModel);
                if (page instanceof FollowMsgV2Fragment) return new FollowMsgV2Fragment(mViewModel);
                if (page instanceof FollowMsgFragment) return new FollowMsgFragment(mViewModel);
                // Anything not matched above falls back to an insurance page, and in the built
                // list that is only InsureMsgFragment.
                return new InsureMsgFragment(mViewModel);
            }

            @Override
            public int getItemCount() {
                // Two or three, depending on setupView's modelType check.
                return fragmentList.size();
            }
        };

        // With swiping turned off, the page only changes when the mediator reacts to a tab
        // selection.
        mBinding.vp2Fragment.setUserInputEnabled(false);
        mBinding.vp2Fragment.setAdapter(fragmentStateAdapter);

        // The two false flags turn off automatic tab refresh on adapter changes and smooth
        // scrolling on tab switch. Titles are looked up by slot, so tipTitleList needs at least
        // three entries: with two pages, position 1 reads index 2.
        new TabLayoutMediator(mBinding.tlTab, mBinding.vp2Fragment, false, false, (TabLayout.Tab tab, int position) -> {
            tab.setText(mViewModel.tipTitleList.get().get(pageSlot(position)));
        }).attach();

        mBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The raw tab position is stored, not the slot, so with two pages the insurance
                // tab writes 1.
                mViewModel.selectPosition.set(position);

                // Cleared before a new view is built so the tab never keeps an earlier custom
                // view.
                tab.setCustomView(null);
                TextView textView = new TextView(mActivity);
                // applyDimension with COMPLEX_UNIT_PX returns 13 unchanged, so the text ends up at
                // 13sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.c4a4c52));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setGravity(Gravity.CENTER);

                // Backgrounds are keyed by page slot 0 to 2. Any other slot keeps no background.
                switch (pageSlot(position)) {
                    case 0:
                        textView.setBackground(mActivity.getResources().getDrawable(R.mipmap.iv_detail_car_msg_bg));
                        break;

                    case 1:
                        textView.setBackground(mActivity.getResources().getDrawable(R.mipmap.iv_detail_follow_msg_bg));
                        break;

                    case 2:
                        textView.setBackground(mActivity.getResources().getDrawable(R.mipmap.iv_detail_insure_msg_bg));
                        break;

                    default:
                        break;
                }
                // The custom view replaces the tab's default label, so the title is copied over
                // from the text the mediator set.
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view returns the tab to its plain label, so only the
                // selected tab shows a styled background.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Same styling as onTabSelected, but selectPosition is not written here.
                int position = tab.getPosition();


                tab.setCustomView(null);
                TextView textView = new TextView(mActivity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.c4a4c52));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setGravity(Gravity.CENTER);
                switch (pageSlot(position)) {
                    case 0:
                        textView.setBackground(mActivity.getResources().getDrawable(R.mipmap.iv_detail_car_msg_bg));
                        break;

                    case 1:
                        textView.setBackground(mActivity.getResources().getDrawable(R.mipmap.iv_detail_follow_msg_bg));
                        break;

                    case 2:
                        textView.setBackground(mActivity.getResources().getDrawable(R.mipmap.iv_detail_insure_msg_bg));
                        break;

                    default:
                        break;
                }
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }
        });

        // Runs after the listener is registered so the first tab gets its styled view. If tab 0 is
        // already selected, this goes through onTabReselected, which leaves selectPosition
        // unchanged.
        mBinding.tlTab.getTabAt(0).select();
    }

    // The insurance page keeps slot 2 even when no follow page precedes it.
    private int pageSlot(int position) {
        // Example: pages [CarMsgRevision, InsureMsg] map position 1 to slot 2, while with three
        // pages each position maps to itself.
        return fragmentList.get(position) instanceof InsureMsgFragment ? 2 : position;
    }
}
