/*
 * Runs the last step of profile completion. It copies the profile values from the launching
 * intent's IntentMsg into PerfectInfoEndViewModel and shows the channels the view model loads in a
 * grid. The view model talks back only through observable Event fields. addEventListener wires
 * each field to a toast, the loading indicator, back navigation, a rebuild of the channel list, a
 * selection update, or the jump home. After a successful submit the fragment records the profile
 * as complete and opens HomeActivity with the same IntentMsg.
 */
package com.velritra.run.intelligence.model.user_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityPerfectInfoEndBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.user_info.adapter.ChannelUnderstandV3Adapter;
import com.velritra.run.intelligence.model.user_info.bean.DictChannelV2;
import com.velritra.run.intelligence.model.user_info.bean.DictChannelV2Bean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.ArrayList;
import java.util.List;

public class PerfectInfoEndFragment extends BaseFragment {
    private ActivityPerfectInfoEndBinding mBinding;
    private PerfectInfoEndViewModel mViewModel;
    private IntentMsg intentMsg;

    public static PerfectInfoEndFragment getInstance() {
        return new PerfectInfoEndFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityPerfectInfoEndBinding.inflate(inflater, container, false);
        // ViewModelProvider scopes the view model to this fragment. Its constructor, which starts
        // the channel request, runs when the first instance is created here.
        mViewModel = new ViewModelProvider(this).get(PerfectInfoEndViewModel.class);
        mBinding.setViewModel(mViewModel);
        // An IntentMsg extra must be present. getParcelableExtra returns null without it, and the
        // next lines dereference it at once.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");


        // These values are only held for the submit call in execConfirm. Province, city and area
        // are Integers and may be null if the message lacks them.
        mViewModel.obsAvatarId.set(intentMsg.obsAvatarId);
        mViewModel.nameStr.set(intentMsg.userPerfectName);
        mViewModel.gender.set(intentMsg.userPerfectGender);
        mViewModel.genderId.set(intentMsg.userPerfectGenderId);
        mViewModel.birthdayStr.set(intentMsg.userPerfectBirthday);
        mViewModel.provinceId.set(intentMsg.userPerfectProvinceId);
        mViewModel.cityId.set(intentMsg.userPerfectCityId);
        mViewModel.areaId.set(intentMsg.userPerfectAreaId);
        mViewModel.useValue.set(intentMsg.useValue);
        mViewModel.followSelectStr.set(intentMsg.followSelectStr);

        // Each copied value is logged so a maintainer can check what the previous step passed on.
        LogUtil.i("acmeride—","--------------------------------- mViewModel.obsAvatarId:" + mViewModel.obsAvatarId.get());
        LogUtil.i("acmeride—","--------------------------------- mViewModel.nameStr:" + mViewModel.nameStr.get());
        LogUtil.i("acmeride—","--------------------------------- mViewModel.gender:" + mViewModel.gender.get());
        LogUtil.i("acmeride—","--------------------------------- mViewModel.genderId:" + mViewModel.genderId.get());
        LogUtil.i("acmeride—","--------------------------------- mViewModel.birthdayStr:" + mViewModel.birthdayStr.get());
        LogUtil.i("acmeride—","--------------------------------- mViewModel.provinceId:" + mViewModel.provinceId.get());
        LogUtil.i("acmeride—","--------------------------------- mViewModel.cityId:" + mViewModel.cityId.get());
        LogUtil.i("acmeride—","--------------------------------- mViewModel.areaId:" + mViewModel.areaId.get());
        LogUtil.i("acmeride—","--------------------------------- mViewModel.useValue:" + mViewModel.useValue.get());
        LogUtil.i("acmeride—","--------------------------------- mViewModel.followSelectStr:" + mViewModel.followSelectStr.get());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before a channel list arrives, because the dictChannelListEvent
        // callback hands the list straight to channelUnderstandAdapter.
        setupRecyclerView();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The toast text comes from the Event that was just set on showMessageEvent.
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

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The activity is taken out of ActivityUtils before it finishes, so only this
                // screen closes and the flow stays where it was.
                ActivityUtils.getInstance().removeAc(mActivity);
                getActivity().finish();
            }
        });

        mViewModel.dictChannelListEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each loaded channel is wrapped unselected. For example, channels A, B and C give
                // three beans, all false. The new list replaces channelBeans and is pushed to the
                // adapter, so any earlier selection is lost.
                List<DictChannelV2Bean> clockInCalendarTags = new ArrayList<>();

                for (DictChannelV2 bean : mViewModel.dictChannelList.get()) {
                    LogUtil.i("acmeride—","--------------------------------- channelSelectEvent : "+bean.getName()+ "   :"+bean.getId());
                    DictChannelV2Bean clockInCalendarTag = new DictChannelV2Bean(bean, false);
                    clockInCalendarTags.add(clockInCalendarTag);
                }

                mViewModel.channelBeans.set(clockInCalendarTags);
                channelUnderstandAdapter.setBeans(mViewModel.channelBeans.get());
            }
        });

        mViewModel.channelSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The event carries the bean that was toggled, with its new selected state.
                DictChannelV2Bean selectBean = mViewModel.channelSelectEvent.get().getContentIfNotHandled();
                LogUtil.i("acmeride—","--------------------------------- channelSelectEvent : "+selectBean.getBean().getName()+"   :"+selectBean.getSelected());

                List<DictChannelV2Bean> clockInCalendarTags = new ArrayList<>();

                // If the toggled channel is now selected, every bean whose id matches it becomes
                // selected and all others are cleared. Tapping B out of A, B and C gives false,
                // true, false. If it was deselected, every bean is cleared. Both paths rebuild the
                // list in the same order.
                if (selectBean.getSelected()){
                    for (DictChannelV2Bean channelBean : mViewModel.channelBeans.get()) {
                        if (channelBean.getBean().getId()==selectBean.getBean().getId()) {
                            channelBean.setSelected(true);
                        }else {
                            channelBean.setSelected(false);
                        }
                        clockInCalendarTags.add(channelBean);
                    }
                }else {
                    for (DictChannelV2Bean channelBean : mViewModel.channelBeans.get()) {
                        channelBean.setSelected(false);
                        clockInCalendarTags.add(channelBean);
                    }
                }

                mViewModel.channelBeans.set(clockInCalendarTags);
                channelUnderstandAdapter.setBeans(mViewModel.channelBeans.get());

                // channelSelect and isSelect carry the choice to the view model. execConfirm
                // submits only when channelSelect is stored and flagged selected, so a deselect
                // blocks the submit.
                mViewModel.channelSelect.set(selectBean);
                mViewModel.isSelect.set(mViewModel.channelSelect.get().getSelected());
            }
        });

        mViewModel.pageJumpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The completed flag is saved before HomeActivity launches. The IntentMsg received
                // from the previous step is forwarded unchanged.
                PrefsUtil.saveInfoPerfected(true);
                ActivityUtils.launchActivity(mActivity, HomeActivity.class,intentMsg);
                ActivityUtils.getInstance().finishAc();
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The transparent status bar and font setting are reapplied on every resume, alongside the
        // hosting activity's own statusDarkBar call.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    /**
     * This stays null until onViewCreated runs setupRecyclerView.
     */
    private ChannelUnderstandV3Adapter channelUnderstandAdapter;
    public void setupRecyclerView() {
        RecyclerViewUtils.initClockInGridRecyclerViewPerfect(mActivity, mBinding.rvFollow, 10, R.color.white);
        // The adapter gets the view model together with the activity context.
        channelUnderstandAdapter = new ChannelUnderstandV3Adapter(mActivity, mViewModel);
        mBinding.rvFollow.setAdapter(channelUnderstandAdapter);
    }
}
