/*
 * Runs the second step of a profile-completion flow. It takes the first step's answers from the
 * host activity's intent, shows two grids of dictionary choices, and forwards everything to
 * PerfectInfoEndActivity. Focus points allow several picks and usage allows one.
 * PerfectInfoNextViewModel holds all state as observable fields, and the callbacks registered in
 * addEventListener react when its event fields are set. The view model must exist before
 * onViewCreated builds the grids, since they read its dictionary lists at that point.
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
import com.velritra.run.intelligence.databinding.ActivityPerfectInfoNextBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.user_info.adapter.InfoNextFollowAdapter;
import com.velritra.run.intelligence.model.user_info.adapter.InfoNextUseAdapter;
import com.velritra.run.intelligence.model.user_info.bean.DictUseBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PerfectInfoNextFragment extends BaseFragment {

    private ActivityPerfectInfoNextBinding mBinding;
    private PerfectInfoNextViewModel mViewModel;
    private InfoNextFollowAdapter adapter;
    private InfoNextUseAdapter useAdapter;
    /**
     * The first step's answers as received; the next handler builds a fresh message instead of
     * reusing this object.
     */
    private IntentMsg intentMsg;

    /**
     * Takes no arguments, because the fragment reads its input from the host activity's intent,
     * not from fragment arguments.
     */
    public static PerfectInfoNextFragment getInstance() {
        return new PerfectInfoNextFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityPerfectInfoNextBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the binding, both adapters and the event callbacks share one
        // view model instance.
        mViewModel = new ViewModelProvider(this).get(PerfectInfoNextViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Requires the host activity to have been started with a parcelable under the key
        // "IntentMsg". Its name, gender, birthday, avatar and region fields are copied into the
        // view model so the next handler can pass them on unchanged.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.obsAvatarId.set(intentMsg.obsAvatarId);
        mViewModel.nameStr.set(intentMsg.userPerfectName);
        mViewModel.gender.set(intentMsg.userPerfectGender);
        mViewModel.genderId.set(intentMsg.userPerfectGenderId);
        mViewModel.birthdayStr.set(intentMsg.userPerfectBirthday);
        mViewModel.provinceId.set(intentMsg.userPerfectProvinceId);
        mViewModel.cityId.set(intentMsg.userPerfectCityId);
        mViewModel.areaId.set(intentMsg.userPerfectAreaId);
        // Traces each carried-over value for the hand-off between steps.
        LogUtil.i("velritra—", "--------------------------------- mViewModel.obsAvatarId:" + mViewModel.obsAvatarId.get());
        LogUtil.i("velritra—", "--------------------------------- mViewModel.nameStr:" + mViewModel.nameStr.get());
        LogUtil.i("velritra—", "--------------------------------- mViewModel.gender:" + mViewModel.gender.get());
        LogUtil.i("velritra—", "--------------------------------- mViewModel.genderId:" + mViewModel.genderId.get());
        LogUtil.i("velritra—", "--------------------------------- mViewModel.birthdayStr:" + mViewModel.birthdayStr.get());
        LogUtil.i("velritra—", "--------------------------------- mViewModel.provinceId:" + mViewModel.provinceId.get());
        LogUtil.i("velritra—", "--------------------------------- mViewModel.cityId:" + mViewModel.cityId.get());
        LogUtil.i("velritra—", "--------------------------------- mViewModel.areaId:" + mViewModel.areaId.get());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches both grids once the view exists, relying on mBinding and mViewModel from
        // onCreateView.
        setupRecyclerView();
    }

    @Override
    public void addEventListener() {
        //显示提示信息
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Toasts the text wrapped in showMessageEvent; each new Event set on that field
                // triggers this once.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        //显示加载框
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        //隐藏加载框
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        //返回上一级
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Removes the activity from ActivityUtils before finishing it, the counterpart of
                // the addActivity call made when moving on to the end step.
                ActivityUtils.getInstance().removeAc(mActivity);
                getActivity().finish();
            }
        });
        //选择用途
        mViewModel.useSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The bean's selected flag carries what the user just did: true means this usage
                // was picked and false means it was unpicked.
                DictUseBean bean = mViewModel.useSelectEvent.get().getContentIfNotHandled();
                LogUtil.i("velritra—", "--------------------------------- channelSelectEvent : " + bean.getBean().getLabel() + "   :" + bean.getSelected());
                List<DictUseBean> clubBeanList = new ArrayList<>();
                // Usage is single-choice. Picking one marks only the entry with the same id and
                // clears every other, while unpicking clears all. Example: with entries A, B, C
                // and B picked, the list becomes A=false, B=true, C=false.
                if (bean.getSelected()) {
                    for (DictUseBean b : mViewModel.useBeans.get()) {
                        Boolean isSelected = false;
                        if (b.getBean().getId() == bean.getBean().getId()){
                            isSelected = true;
                        }
                        b.setSelected(isSelected);
                        clubBeanList.add(b);
                    }
                } else {
                    for (DictUseBean b : mViewModel.useBeans.get()) {
                        Boolean isSelected = false;
                        b.setSelected(isSelected);
                        clubBeanList.add(b);
                    }
                }
                // Setting a new list object changes the field's reference so its observers are
                // notified. The same bean objects are reused with updated flags.
                mViewModel.useBeans.set(clubBeanList);
                useAdapter.setBeans(mViewModel.useBeans.get());
                mViewModel.useSelect.set(bean);
                // isSelect and useValue follow the chosen bean. Picking B sets useValue to B's
                // dictionary value; unpicking resets it to the empty string, matching the view
                // model's initial value.
                mViewModel.isSelect.set(mViewModel.useSelect.get().getSelected());
                if (mViewModel.isSelect.get()){
                    mViewModel.useValue.set(mViewModel.useSelect.get().getBean().getValue());
                }else {
                    mViewModel.useValue.set("");
                }
            }
        });
        //关注点选择
        mViewModel.followSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Set<Integer> positions = mViewModel.followSelectEvent.get().getContentIfNotHandled();
                // Positions are stored as decimal strings in the set's iteration order, e.g. {0,
                // 2} becomes ["0", "2"]. An empty or null set leaves followSelectList null, which
                // the next handler treats as no focus points.
                if (positions != null && positions.size() > 0) {
                    List<String> value = new ArrayList<>();
                    for (int i : positions) {
                        value.add(Integer.toString(i));
                    }
                    mViewModel.followSelectList.set(value);
                }else {
                    mViewModel.followSelectList.set(null);
                }
                LogUtil.i("velritra—", "--------------------------------- mViewModel.followSelectList:" + mViewModel.followSelectList.get());
            }
        });
        //下一步
        mViewModel.nextEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                LogUtil.i("velritra—", "--------------------------------- mViewModel.useValue:" + mViewModel.useValue.get());
                LogUtil.i("velritra—", "--------------------------------- mViewModel.followSelectList:" + mViewModel.followSelectList.get());
                // Joins the dictionary values of the chosen focus points with commas. Each stored
                // position is parsed back and used as an index into followBeans, so that list must
                // not change between selection and this step. Example: positions ["0", "2"] over
                // values x, y, z give "x,z"; with none chosen the string stays null.
                String string = null;
                if (mViewModel.followSelectList.get() != null && mViewModel.followSelectList.get().size() > 0){
                    for (int i = 0; i < mViewModel.followSelectList.get().size(); i++) {
                        // The first value starts the string without a leading comma; each later
                        // one is appended after a comma.
                        if (string == null || string.length() == 0){
                            string = mViewModel.followBeans.get().get(Integer.parseInt(mViewModel.followSelectList.get().get(i))).getValue();
                        }else {
                            string = string + "," + mViewModel.followBeans.get().get(Integer.parseInt(mViewModel.followSelectList.get().get(i))).getValue();
                        }
                    }
                }
                // A fresh message carries the first step's answers plus useValue and the joined
                // focus string to the end screen.
                IntentMsg intentMsg = new IntentMsg();

                intentMsg.userPerfectName = mViewModel.nameStr.get();
                intentMsg.userPerfectGender = mViewModel.gender.get();
                intentMsg.userPerfectGenderId= mViewModel.genderId.get();
                intentMsg.userPerfectBirthday = mViewModel.birthdayStr.get();
                intentMsg.obsAvatarId = mViewModel.obsAvatarId.get();
                intentMsg.userPerfectProvinceId = mViewModel.provinceId.get();
                intentMsg.userPerfectCityId = mViewModel.cityId.get();
                intentMsg.userPerfectAreaId = mViewModel.areaId.get();
                intentMsg.useValue = mViewModel.useValue.get();
                intentMsg.followSelectStr = string;
                // The activity is registered with ActivityUtils before launching; the back handler
                // removes it again through removeAc.
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, PerfectInfoEndActivity.class, intentMsg);
            }
        });
    }

    public void setupRecyclerView() {
        //加载关注点
        RecyclerViewUtils.initClockInGridRecyclerView(mActivity, mBinding.rvFollow, 10, R.color.white);
        adapter = new InfoNextFollowAdapter(mActivity, mViewModel);
        mBinding.rvFollow.setAdapter(adapter);
        adapter.setBeans(mViewModel.followBeans.get());
        adapter.notifyDataSetChanged();
        //加载用途
        RecyclerViewUtils.initClockInGridRecyclerViewPerfectUse(mActivity, mBinding.rvUse, 10, R.color.white);
        useAdapter = new InfoNextUseAdapter(mActivity, mViewModel);
        mBinding.rvUse.setAdapter(useAdapter);
        useAdapter.setBeans(mViewModel.useBeans.get());
        useAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling is reapplied on every resume, so it is set again when the fragment
        // comes back into view.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {
    }
}
