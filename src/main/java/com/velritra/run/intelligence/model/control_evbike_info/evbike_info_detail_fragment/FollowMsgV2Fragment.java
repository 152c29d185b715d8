/*
 * Shows the bike's SIM card data and starts recharge or a SIM change, all through the shared
 * detail view model. When the view is created, and on each pull-to-refresh, it asks the view model
 * for SIM data. Types 1 and 2 use getSimFlowInfo and types 3, 7, 8, 10, 14 and 283 use
 * querySimDetail; any other type sends no request. The fragment reacts to the view model's events
 * in addEventListener. The two SIM result events stop the refresh spinner and copy iccId and simNo
 * back into the view model. The recharge event opens a tip or the recharge screen. The change-SIM
 * event opens a dialog whose choice calls simUpdateReport, and that report's event queries the
 * card again.
 */
package com.velritra.run.intelligence.model.control_evbike_info.evbike_info_detail_fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentEvbikeDetailFollowMsgV2Binding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeActivity;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * Tab of the bike detail screen that shows SIM card data and starts recharge or SIM change. It
 * reads and writes the view model it is given; one rebuilt through the no-argument constructor
 * takes the detail screen's own in onCreateView.
 */
public class FollowMsgV2Fragment extends BaseFragment implements OnRefreshListener {
    /**
     * Inflated in onCreateView; the SIM result callbacks call finishRefresh on its srlList, so
     * they rely on it being set.
     */
    private FragmentEvbikeDetailFollowMsgV2Binding mBinding;
    /**
     * Set by the one-argument constructor, or in onCreateView from the parent fragment's
     * ViewModelProvider; every callback and query reads it.
     */
    private EVBikeInfoDetailViewModel mViewModel;

    /**
     * Used when the system recreates the fragment; mViewModel stays null here until onCreateView
     * fills it.
     */
    public FollowMsgV2Fragment() {
    }

    public FollowMsgV2Fragment(EVBikeInfoDetailViewModel viewModel) {
        mViewModel = viewModel;
    }

    /**
     * Nothing is placed in the fragment's arguments, so after a rebuild only the fallback in
     * onCreateView supplies the view model again.
     */
    public static FollowMsgV2Fragment getInstance(EVBikeInfoDetailViewModel mViewModel) {
        return new FollowMsgV2Fragment(mViewModel);
    }

    @Override
    public void addEventListener() {
        // Result of getSimFlowInfo, which types 1 and 2 request.
        mViewModel.simFlowInfoBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Called before the null check, so a pull-to-refresh ends even when the result is
                // empty.
                mBinding.srlList.finishRefresh();

                if (mViewModel.simFlowInfoBean.get() == null) {
                    return;
                }

                // A null field keeps the earlier iccId or simNo rather than clearing it, and iccId
                // is what the next refresh queries with.
                if (mViewModel.simFlowInfoBean.get().getIccId() != null) {
                    mViewModel.iccId.set(mViewModel.simFlowInfoBean.get().getIccId());
                }

                if (mViewModel.simFlowInfoBean.get().getSimNo() != null) {
                    mViewModel.simNo.set(mViewModel.simFlowInfoBean.get().getSimNo());
                }
            }
        });

        // Result of querySimDetail, which types 3, 7, 8, 10, 14 and 283 request; handled exactly
        // like the flow result above.
        mViewModel.simQueryDetailBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.srlList.finishRefresh();

                if (mViewModel.simQueryDetailBean.get() == null) {
                    return;
                }

                if (mViewModel.simQueryDetailBean.get().getIccId() != null) {
                    mViewModel.iccId.set(mViewModel.simQueryDetailBean.get().getIccId());
                }

                if (mViewModel.simQueryDetailBean.get().getSimNo() != null) {
                    mViewModel.simNo.set(mViewModel.simQueryDetailBean.get().getSimNo());
                }
            }
        });

        // Opens the recharge screen, or a tip when there is no usable card.
        mViewModel.flowRechargeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg;
                // The tip is chosen when iccId or statusCode is null, or statusCode is "5", "7" or
                // "8". Each code is also tested with equals, so any string with that content
                // matches. Example: iccId set and statusCode "7" shows the tip; statusCode "1"
                // launches the recharge screen.
                if (mViewModel.iccId.get() == null || mViewModel.statusCode.get() == null || mViewModel.statusCode.get() == "5" || "5".equals(mViewModel.statusCode.get()) || mViewModel.statusCode.get() == "7" || "7".equals(mViewModel.statusCode.get()) || mViewModel.statusCode.get() == "8" || "8".equals(mViewModel.statusCode.get())) {
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_know_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popup, view, v1) -> popup.dismiss())
                            .bindViewListener(view -> {
                                // Fills the tip's title, body and button texts in dialog_know_tip;
                                // the button's click listener only dismisses the sheet.
                                view.setText(R.id.tv_tip, "未检测到有效通讯卡");
                                view.setText(R.id.tv_content, "需要到示例售后购买新的通讯卡\n" +
                                        "更换激活后 充值使用\n" +
                                        "请等待片刻时间后，再重启车辆连接");
                                view.setText(R.id.tv_submit, "知道了");
                            }).create().show();
                } else {
                    // Carries the remaining flow and expiry time already shown on this tab into
                    // the recharge screen.
                    msg = new IntentMsg();
                    msg.leftFlow = mViewModel.viewleftFlow.get();
                    msg.expiredTime = mViewModel.viewexpiredTime.get();
                    // Types 1 and 2 take simType and simBusiness from the car control info stored
                    // in PrefsUtil, while types 3, 7, 8, 10, 14 and 283 take them from the view
                    // model. For any other type both fields keep IntentMsg's defaults.
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 1:
                        case 2:
                            msg.simType = PrefsUtil.getCarControlInfo().getSimType();
                            msg.simBusiness = PrefsUtil.getCarControlInfo().getSimBusiness();
                            break;
                        case 3:
                        case 7:
                            msg.simType = mViewModel.simType.get();
                            msg.simBusiness = mViewModel.simBusiness.get();
                            break;
                        case 8:
                            msg.simType = mViewModel.simType.get();
                            msg.simBusiness = mViewModel.simBusiness.get();
                            break;
                        case 10:
                        case 14:
                            msg.simType = mViewModel.simType.get();
                            msg.simBusiness = mViewModel.simBusiness.get();
                            break;
                        case 283:
                            msg.simType = mViewModel.simType.get();
                            msg.simBusiness = mViewModel.simBusiness.get();
                            break;
                    }

                    // msg goes to EVBikeRechargeActivity through ActivityUtils.launchActivity,
                    // started from mActivity.
                    ActivityUtils.launchActivity(mActivity, EVBikeRechargeActivity.class, msg);///跳转到充值
                }
            }
        });

        // Opens a non-cancelable bottom dialog that offers two ways to report the SIM change.
        mViewModel.changeSimEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Cleared before each dialog, so the follow-up query in simUpdateReportEvent
                // cannot reuse a number typed in an earlier dialog.
                mViewModel.inputSimNumberStr.set("");
                PopupCompat.get()
                        .asDialogActivity(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_change_sim_and_activation)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit_method1, (popup, view, v) -> {
                            // Method 1 needs a number. Null, "" or whitespace such as "  " shows a
                            // toast and leaves the dialog open.
                            if(mViewModel.inputSimNumberStr.get() == null
                                    || mViewModel.inputSimNumberStr.get().trim().length() == 0) {
                                VelritraToast.show(getActivity(), "SIM卡号不能为空");
                            } else {
                                popup.dismiss();
                                // The dialog is dismissed before the report so it cannot be
                                // submitted twice; this path reports "1".
                                mViewModel.simUpdateReport("1");
                            }
                        })
                        .clickListener(R.id.tv_submit_method2, (popup, view, v) -> {
                            // Method 2 needs no typed number and reports "0".
                            popup.dismiss();
                            mViewModel.simUpdateReport("0");
                        })
                        .clickListener(R.id.iv_cancel, (popup, view, v) -> popup.dismiss())
                        .bindViewListener(view -> {
                            ((ClearableEditText)view.getView(R.id.et_sim_number)).addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Copies every edit into inputSimNumberStr, the only way the
                                    // field's text reaches the view model and the later query.
                                    mViewModel.inputSimNumberStr.set(s.toString());
                                }
                            });
                        }).create().show();
            }
        });

        mViewModel.simUpdateReportEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // After the SIM update report, the card is queried again with the typed number, or
                // with iccId when nothing was typed.
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 1:
                        // The typed text is passed untrimmed, and only null or "" falls back to
                        // iccId. So " 123" is queried as " 123". For types outside the listed
                        // cases, no query follows the report.
                        mViewModel.getSimFlowInfo(mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.iccId.get() : mViewModel.inputSimNumberStr.get());
                        break;
                    case 2:
                        mViewModel.getSimFlowInfo(mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.iccId.get() : mViewModel.inputSimNumberStr.get());
                        break;
                    case 3:
                    case 7:
                    case 8:
                        mViewModel.querySimDetail(mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.iccId.get() : mViewModel.inputSimNumberStr.get());
                        break;
                    case 10:
                    case 14:
                        mViewModel.querySimDetail(mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.iccId.get() : mViewModel.inputSimNumberStr.get());
                        break;
                    case 283:
                        mViewModel.querySimDetail(mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.iccId.get() : mViewModel.inputSimNumberStr.get());
                        break;
                }
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the container attaches the returned root view itself.
        mBinding = FragmentEvbikeDetailFollowMsgV2Binding.inflate(inflater, container, false);
        // A page that the system rebuilt through the no-argument constructor, e.g. after a
        // rotation, takes the detail screen's view model, which outlives the rebuild.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(requireParentFragment()).get(EVBikeInfoDetailViewModel.class);
        }
        // The layout's binding expressions read the view model's observable fields, so later
        // updates to iccId and simNo redraw the tab.
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With isBle true, both refresh and load-more are disabled, no refresh listener is set and
        // no SIM query is made.
        if (mViewModel.isBle.get()) {
            mBinding.srlList.setEnableLoadMore(false);
            mBinding.srlList.setEnableRefresh(false);
            return;
        }
        // Load-more is always off; only pull-to-refresh is used.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        ///检测SIM卡是否过期并显示剩余天数和流量数
        switch (ControlTypeUtil.getCurrModelType()) {
            // The first query uses the iccId already held by the view model. Its result comes back
            // through the event callbacks registered in addEventListener.
            case 1:
                mViewModel.getSimFlowInfo(mViewModel.iccId.get());
                break;
            case 2:
                mViewModel.getSimFlowInfo(mViewModel.iccId.get());
                break;
            case 3:
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
            case 7:
            case 8:
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
            case 10:
            case 14:
            case 283:
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
        }

    }

    /**
     * Repeats the first load's dispatch. The spinner stops only when one of the two SIM result
     * events fires.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ///检测SIM卡是否过期并显示剩余天数和流量数
        switch (ControlTypeUtil.getCurrModelType()) {
            case 1:
                mViewModel.getSimFlowInfo(mViewModel.iccId.get());
                break;
            case 2:
                mViewModel.getSimFlowInfo(mViewModel.iccId.get());
                break;
            case 3:
            case 7:
            case 8:
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
            case 10:
            case 14:
            case 283:
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
        }
    }
}
