/*
 * Shows the SIM data-plan screen inside a host activity. It inflates the data-bound layout,
 * attaches a ServiceFlowQueryViewModel, and seeds that view model's iccId from an IntentMsg in the
 * activity's intent. Once the view exists, it asks the view model for plan data, choosing the call
 * by the current model type. It then turns the view model's observable events into toasts, a
 * loading indicator, finishing the activity, or opening the recharge-record or recharge screens.
 * The recharge path needs a known ICCID and an acceptable status code; otherwise a bottom-sheet
 * tip is shown instead.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityServiceFlowQueryBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeActivity;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeRecordActivity;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.ServiceFlowQueryViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

public class ServiceFlowQueryFragment extends BaseFragment {
    private ActivityServiceFlowQueryBinding mBinding;
    private ServiceFlowQueryViewModel mViewModel;
    private IntentMsg intentMsg;

    /**
     * Factory with no arguments; everything the fragment reads from outside comes through the host
     * activity's intent, not fragment arguments.
     */
    public static ServiceFlowQueryFragment getInstance() {
        return new ServiceFlowQueryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityServiceFlowQueryBinding.inflate(inflater,container,false);
        // The view model is scoped to this fragment, so it lives as long as the fragment and
        // survives configuration changes.
        mViewModel = new ViewModelProvider(this).get(ServiceFlowQueryViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The extra key must be "IntentMsg" exactly. When the extra is absent, iccId is left as
        // the view model already holds it and nothing else is read from the intent.
        Intent intent = getActivity().getIntent();
        intentMsg=intent.getParcelableExtra("IntentMsg");
        if (intentMsg!=null){
            mViewModel.iccId.set(intentMsg.iccId);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Model types 3, 7, 8, 10 and 14 go through querySimDetail, and types 1 and 2 through
        // getSimFlowInfo. Any other type makes no request, so the screen keeps its initial values.
        // The pay handler below uses the same grouping to decide where the recharge screen's SIM
        // fields come from.
        switch (ControlTypeUtil.getCurrModelType()) {
            case 3:
            case 7:
            case 8:
            case 10:
            case 14: {
                //调用查询流量详情
                mViewModel.querySimDetail();
                break;
            }
            case 1:
            case 2: {
                //调用查询流量
                mViewModel.getSimFlowInfo();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void removeEventListener() {

    }
    @Override
    public void addEventListener() {
        // Each callback runs whenever its ObservableField is set. The toast text is whatever
        // getContentIfNotHandled returns for the Event currently held.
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
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mViewModel.recordEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the recharge-record screen with no message attached.
                ActivityUtils.launchActivity(mActivity, EVBikeRechargeRecordActivity.class, null);
            }
        });
        mViewModel.payEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Recharge is allowed only when an ICCID is known and the status code is present
                // and is none of "5", "7" or "8". For example, a null iccId or a status of "7"
                // falls through to the tip dialog below.
                if (mViewModel.iccId.get() != null && mViewModel.statusCode.get() != null && mViewModel.statusCode.get() != "5" && !"5".equals(mViewModel.statusCode.get()) &&
                mViewModel.statusCode.get() != "7" && !"7".equals(mViewModel.statusCode.get()) &&
                mViewModel.statusCode.get() != "8" && !"8".equals(mViewModel.statusCode.get())) {
                    // A fresh message carrying the remaining flow and expiry currently shown on
                    // screen. This local shadows the intentMsg field, which stays unchanged.
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.leftFlow = mViewModel.viewleftFlow.get();
                    intentMsg.expiredTime = mViewModel.viewexpiredTime.get();
                    // For types 3, 7, 8, 10 and 14, the SIM type and business come from the latest
                    // query result held in the view model. For types 1 and 2 they come from the
                    // stored car-control info. Any other type sends them unset.
                    switch (ControlTypeUtil.getCurrModelType()){
                        case 3:
                        case 7:
                        case 8:
                        case 10:
                        case 14: {
                            intentMsg.simType = mViewModel.simType.get();
                            intentMsg.simBusiness = mViewModel.simBusiness.get();
                            break;
                        }
                        case 1:
                        case 2: {
                            intentMsg.simType = PrefsUtil.getCarControlInfo().getSimType();
                            intentMsg.simBusiness = PrefsUtil.getCarControlInfo().getSimBusiness();
                            break;
                        }
                        default:
                            break;
                    }
                    ActivityUtils.launchActivity(mActivity, EVBikeRechargeActivity.class, intentMsg);
                }
                else {
                    //跳转到查看弹框
                    PopupCompat.get().asBottomSheetDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_know_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, popupViewHolder) -> popupInterface.dismiss())
                            .bindViewListener(popupViewHolder -> {
                                // Fills the tip layout's title, body and button text. The button's
                                // click listener above only dismisses the sheet, and the sheet can
                                // also be cancelled by back press or a touch outside it.
                                popupViewHolder.setText(R.id.tv_tip, "未检测到有效通讯卡");
                                popupViewHolder.setText(R.id.tv_content, "需要到示例售后购买新的通讯卡\n" +
                                        "更换激活后 充值使用");
                                popupViewHolder.setText(R.id.tv_submit, "知道了");
                            }).create().show();
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, not only once, so coming back from the recharge or record
        // screens restores this screen's title-bar sizing and status-bar font setting.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }
}
