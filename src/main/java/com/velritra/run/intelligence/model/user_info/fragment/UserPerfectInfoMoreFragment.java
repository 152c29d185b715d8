package com.velritra.run.intelligence.model.user_info.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityUserPerfectInfoMoreBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.user_info.adapter.UserInfoMoreFollowAdapter;
import com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoMoreViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.List;

/**
 * Second step of the user profile: purpose, occupation, income and followed items, starting from
 * the first step's fields carried in the host activity's intent.
 */
public class UserPerfectInfoMoreFragment extends BaseFragment {

    private ActivityUserPerfectInfoMoreBinding mBinding;
    private UserPerfectInfoMoreViewModel mViewModel;

    private UserInfoMoreFollowAdapter adapter;

    private Observable.OnPropertyChangedCallback backCallback, purposeCallback, occuppationCallback, salaryCallback, pageJumpCallback;

    /**
     * Wheel position of the open picker; every picker starts at 0.
     */
    private int pupSelectPosition;

    public static UserPerfectInfoMoreFragment getInstance() {
        return new UserPerfectInfoMoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityUserPerfectInfoMoreBinding.inflate(inflater, container, false);

        mViewModel = new ViewModelProvider(this).get(UserPerfectInfoMoreViewModel.class);
        mBinding.setViewModel(mViewModel);

        IntentMsg intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        if (intentMsg != null) {
            mViewModel.obsAvatarId.set(intentMsg.obsAvatarId);
            mViewModel.nameStr.set(intentMsg.userPerfectName);
            mViewModel.genderId.set(intentMsg.userPerfectGenderId);
            mViewModel.birthdayStr.set(intentMsg.userPerfectBirthday);
            mViewModel.provinceId.set(intentMsg.userPerfectProvinceId);
            mViewModel.cityId.set(intentMsg.userPerfectCityId);
            mViewModel.areaId.set(intentMsg.userPerfectAreaId);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerViewUtils.initClockInGridRecyclerView(mActivity, mBinding.rvFollow, 10, R.color.white);
        adapter = new UserInfoMoreFollowAdapter(mActivity, mViewModel);
        adapter.setBeans(mViewModel.followBeans.get());
        mBinding.rvFollow.setAdapter(adapter);
    }

    @Override
    public void addEventListener() {
        mViewModel.backEvent.addOnPropertyChangedCallback(backCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });

        mViewModel.purposeEvent.addOnPropertyChangedCallback(purposeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showSelectPup("选择用途", mViewModel.purposeSelectBeans.get(), () -> {
                    mViewModel.purposeStr.set(mViewModel.purposeSelectBeans.get().get(pupSelectPosition));
                    mViewModel.useValue.set(mViewModel.useBeans.get().get(pupSelectPosition).getValue());
                    return true;
                });
            }
        });

        mViewModel.occuppationEvent.addOnPropertyChangedCallback(occuppationCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showSelectPup("选择职业", mViewModel.occuppationSelectBeans.get(), () -> {
                    mViewModel.occuppationStr.set(mViewModel.occuppationSelectBeans.get().get(pupSelectPosition));
                    mViewModel.jobValue.set(mViewModel.jobBeans.get().get(pupSelectPosition).getValue());
                    return true;
                });
            }
        });

        mViewModel.salaryEvent.addOnPropertyChangedCallback(salaryCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showSelectPup("选择收入", mViewModel.salarySelectBeans.get(), () -> {
                    String valueStr = mViewModel.incomeBeans.get().get(pupSelectPosition).getValue();
                    // Income values are "low|high"; any other value keeps the picker open.
                    if (!valueStr.contains("|")) return false;
                    mViewModel.salaryStr.set(mViewModel.salarySelectBeans.get().get(pupSelectPosition));
                    mViewModel.profitLow.set(valueStr.substring(0, valueStr.indexOf("|")));
                    mViewModel.profitHigh.set(valueStr.substring(valueStr.indexOf("|") + 1));
                    return true;
                });
            }
        });

        mViewModel.pageJumpEvent.addOnPropertyChangedCallback(pageJumpCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                PrefsUtil.saveInfoPerfected(true);
                ActivityUtils.launchActivity(mActivity, HomeActivity.class, null);
                mActivity.finish();
            }
        });
    }

    @Override
    public void removeEventListener() {
        if (mViewModel == null) return;
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
        mViewModel.purposeEvent.removeOnPropertyChangedCallback(purposeCallback);
        mViewModel.occuppationEvent.removeOnPropertyChangedCallback(occuppationCallback);
        mViewModel.salaryEvent.removeOnPropertyChangedCallback(salaryCallback);
        mViewModel.pageJumpEvent.removeOnPropertyChangedCallback(pageJumpCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    private interface OnSubmit {
        /**
         * Applies the picked position; false keeps the picker open.
         */
        boolean submit();
    }

    private void showSelectPup(String tip, List<String> items, OnSubmit onSubmit) {
        pupSelectPosition = 0;

        PopupCompat.get().asDialogActivity(getContext())
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_info_select_set_address)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(-1)
                .height(-2)
                .dimAmount(0.5f) // 设置背景暗度
                .cancelable(true) // 设置点击 返回键是否可取消
                .cancelableOutside(true)
                .gravity(Gravity.BOTTOM)
                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                    if (onSubmit.submit()) {
                        pi.dismiss();
                    }
                })
                .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                })
                .bindViewListener(holder -> {
                    ((TextView) holder.getView(R.id.tv_tip)).setText(tip);

                    WheelView wheelView = holder.getView(R.id.wv_address);
                    wheelView.setItemsVisibleCount(5);
                    wheelView.setCyclic(false); // 不循环滚动
                    wheelView.setCurrentItem(0); // 设置初始位置
                    wheelView.setDividerColor(getContext().getResources().getColor(R.color.ceff0f4));
                    wheelView.setLineSpacingMultiplier(2.0f); // 选项间距
                    wheelView.setAdapter(new ArrayWheelAdapter(items));
                    wheelView.setOnItemSelectedListener(index -> pupSelectPosition = index);
                })
                .create().show();
    }
}
