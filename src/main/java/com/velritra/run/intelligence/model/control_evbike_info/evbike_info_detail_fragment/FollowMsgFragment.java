/*
 * Shows the SIM (communication card) details of the current e-bike and drives SIM recharge and SIM
 * change from them, all through one EVBikeInfoDetailViewModel that it shares with the detail
 * screen. When not in Bluetooth mode, the page requests SIM data as soon as its view exists, and
 * again on each pull to refresh; the request is chosen by the current model type. Observable
 * callbacks react to view model events: result events stop the refresh and copy the returned iccId
 * and simNo back, the recharge event opens the recharge screen or a tip, and the change event
 * opens an input dialog. The SIM report that dialog sends leads to a fresh query. addEventListener
 * registers the callbacks and removeEventListener detaches them, and onDestroyView calls the
 * latter.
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
import com.velritra.run.intelligence.databinding.FragmentEvbikeDetailFollowMsgBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeActivity;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.ClearableEditText;

public class FollowMsgFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Created in onCreateView; the callbacks use it to stop the refresh layout, so it must exist
     * before any result event arrives.
     */
    private FragmentEvbikeDetailFollowMsgBinding mBinding;
    private EVBikeInfoDetailViewModel mViewModel;
    /**
     * Each callback is kept in a field when it is registered, so that removeEventListener can
     * remove that same instance from its event.
     */
    private Observable.OnPropertyChangedCallback mSimFlowInfoCallback;
    private Observable.OnPropertyChangedCallback mSimQueryDetailCallback;
    private Observable.OnPropertyChangedCallback mFlowRechargeCallback;
    private Observable.OnPropertyChangedCallback mChangeSimCallback;
    private Observable.OnPropertyChangedCallback mSimUpdateReportCallback;

    public FollowMsgFragment() {
    }

    /**
     * The view model comes through this constructor or getInstance, or, for a page rebuilt through
     * the no-argument one, from the detail screen in onCreateView. Every method below reads
     * mViewModel.
     */
    public FollowMsgFragment(EVBikeInfoDetailViewModel viewModel) {
        mViewModel = viewModel;
    }

    /**
     * Sets no arguments Bundle, so the view model passed here lives only in the field and is not
     * restored with the fragment.
     */
    public static FollowMsgFragment getInstance(EVBikeInfoDetailViewModel viewModel) {
        return new FollowMsgFragment(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentEvbikeDetailFollowMsgBinding.inflate(inflater, container, false);
        // A page that the system rebuilt through the no-argument constructor, e.g. after a
        // rotation, takes the detail screen's view model, which outlives the rebuild.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(requireParentFragment()).get(EVBikeInfoDetailViewModel.class);
        }
        // The layout binding reads the same view model instance that the callbacks below update.
        mBinding.setViewModel(mViewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In Bluetooth mode both pull gestures are off and no SIM request starts, so the page
        // shows only what the view model already holds.
        if (mViewModel.isBle.get()) {
            //蓝牙没有下拉刷新功能
            mBinding.srlList.setEnableLoadMore(false);
            mBinding.srlList.setEnableRefresh(false);
        } else {
            // Only pull to refresh stays enabled, and this fragment handles it through onRefresh.
            mBinding.srlList.setEnableLoadMore(false);
            mBinding.srlList.setOnRefreshListener(this);

            // Types 1 and 2 load through getSimFlowInfo, and types 3, 7, 8, 10 and 14 load through
            // querySimDetail, both keyed by the current iccId. Any other type starts no first
            // load.
            switch (ControlTypeUtil.getCurrModelType()) {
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
                    mViewModel.querySimDetail(mViewModel.iccId.get());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void addEventListener() {
        // Fires when a getSimFlowInfo result is published; the result itself is read from
        // simFlowInfoBean.
        mViewModel.simFlowInfoBeanEvent.addOnPropertyChangedCallback(mSimFlowInfoCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Runs before the null checks, so the spinner stops even when the request gave no
                // bean.
                mBinding.srlList.finishRefresh();
                if (mViewModel.simFlowInfoBean.get() != null) {
                    if (mViewModel.simFlowInfoBean.get().getIccId() != null) {
                        // Only non-null fields overwrite, so a result with a new iccId but a null
                        // simNo keeps the old simNo. Later refreshes and the recharge check use
                        // the updated iccId.
                        mViewModel.iccId.set(mViewModel.simFlowInfoBean.get().getIccId());
                    }
                    if (mViewModel.simFlowInfoBean.get().getSimNo() != null) {
                        mViewModel.simNo.set(mViewModel.simFlowInfoBean.get().getSimNo());
                    }
                }
            }
        });

        mViewModel.simQueryDetailBeanEvent.addOnPropertyChangedCallback(mSimQueryDetailCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Same handling as the flow info result, but for the querySimDetail result held in
                // simQueryDetailBean.
                mBinding.srlList.finishRefresh();
                if (mViewModel.simQueryDetailBean.get() != null) {
                    if (mViewModel.simQueryDetailBean.get().getIccId() != null) {
                        mViewModel.iccId.set(mViewModel.simQueryDetailBean.get().getIccId());
                    }
                    if (mViewModel.simQueryDetailBean.get().getSimNo() != null) {
                        mViewModel.simNo.set(mViewModel.simQueryDetailBean.get().getSimNo());
                    }
                }
            }
        });

        mViewModel.flowRechargeEvent.addOnPropertyChangedCallback(mFlowRechargeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Recharge opens only when iccId and statusCode are both non-null and statusCode
                // is none of "5", "7" or "8". The equals checks catch those codes even when they
                // are separate string objects. For example, a statusCode of "7" or a null iccId
                // goes to the tip dialog instead.
                if (mViewModel.iccId.get() != null
                        && mViewModel.statusCode.get() != null
                        && mViewModel.statusCode.get() != "5" && !"5".equals(mViewModel.statusCode.get())
                        && mViewModel.statusCode.get() != "7" && !"7".equals(mViewModel.statusCode.get())
                        && mViewModel.statusCode.get() != "8" && !"8".equals(mViewModel.statusCode.get())) {
                    IntentMsg intentMsg = new IntentMsg();
                    // The remaining flow and expiry time come from the view model's display fields
                    // and are passed to the recharge screen.
                    intentMsg.leftFlow = mViewModel.viewleftFlow.get();
                    intentMsg.expiredTime = mViewModel.viewexpiredTime.get();
                    // Types 1 and 2 take the SIM type and business from the stored car control
                    // info. Types 3, 7, 8, 10 and 14 take them from the view model. Any other type
                    // leaves both fields as IntentMsg sets them.
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 1:
                            intentMsg.simType = PrefsUtil.getCarControlInfo().getSimType();
                            intentMsg.simBusiness = PrefsUtil.getCarControlInfo().getSimBusiness();
                            break;
                        case 2:
                            intentMsg.simType = PrefsUtil.getCarControlInfo().getSimType();
                            intentMsg.simBusiness = PrefsUtil.getCarControlInfo().getSimBusiness();
                            break;
                        case 3:
                            intentMsg.simType = mViewModel.simType.get();
                            intentMsg.simBusiness = mViewModel.simBusiness.get();
                            break;
                        case 7:
                        case 8:
                            intentMsg.simType = mViewModel.simType.get();
                            intentMsg.simBusiness = mViewModel.simBusiness.get();
                            break;
                        case 10:
                        case 14:
                            intentMsg.simType = mViewModel.simType.get();
                            intentMsg.simBusiness = mViewModel.simBusiness.get();
                            break;
                        default:
                            break;
                    }
                    ActivityUtils.launchActivity(mActivity, EVBikeRechargeActivity.class, intentMsg);
                } else {
                    // A bottom sheet tells the user that no valid communication card was found. It
                    // can be closed by its button, by back or by an outside tap, and it closes by
                    // itself after the autoDismissTime of 30000.
                    PopupCompat.get().asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_know_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> pi.dismiss())
                            .bindViewListener(viewHolder -> {
                                viewHolder.setText(R.id.tv_tip, "未检测到有效通讯卡");
                                viewHolder.setText(R.id.tv_content, "需要到星途售后购买新的通讯卡\n更换激活后 充值使用\n请等待片刻时间后，再重启车辆连接");
                                viewHolder.setText(R.id.tv_submit, "知道了");
                            }).create().show();
                }
            }
        });

        mViewModel.changeSimEvent.addOnPropertyChangedCallback(mChangeSimCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Clears any number typed earlier, so an old entry is not sent with this report or
                // used by the re-query that follows it.
                mViewModel.inputSimNumberStr.set("");

                // The dialog cannot be dismissed by back or by an outside tap, so it closes only
                // through its two submit actions or the cancel icon.
                PopupCompat.get().asDialogActivity(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_change_sim_and_activation)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit_method1, (pi, view, holder) -> {
                            // Method 1 needs a non-blank number: input of "   " trims to length 0,
                            // shows a toast and leaves the dialog open. Otherwise the dialog
                            // closes and the report is sent with "1".
                            if (mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().trim().length() == 0) {
                                VelritraToast.show(getActivity(), "SIM卡号不能为空");
                            } else {
                                pi.dismiss();
                                mViewModel.simUpdateReport("1");
                            }
                        })
                        .clickListener(R.id.tv_submit_method2, (pi, view, holder) -> {
                            // Method 2 does not check the input and reports with "0".
                            pi.dismiss();
                            mViewModel.simUpdateReport("0");
                        })
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> pi.dismiss())
                        .bindViewListener(viewHolder -> {
                            ClearableEditText etInputSimNumbers = (ClearableEditText) viewHolder.getView(R.id.et_sim_number);
                            etInputSimNumbers.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Mirrors each edit into inputSimNumberStr, which the method 1
                                    // check and the re-query after a report both read.
                                    mViewModel.inputSimNumberStr.set(s.toString());
                                }
                            });
                        })
                        .create().show();
            }
        });

        mViewModel.simUpdateReportEvent.addOnPropertyChangedCallback(mSimUpdateReportCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // After a report, the same request as the first load runs, but keyed by the typed
                // number when there is one.
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 1:
                        // An empty or null input falls back to iccId. For example, if method 2 was
                        // chosen with an empty field, the query uses the current iccId; a typed
                        // value such as "8986" is used as it stands.
                        mViewModel.getSimFlowInfo(mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.iccId.get() : mViewModel.inputSimNumberStr.get());
                        break;
                    case 2:
                        mViewModel.getSimFlowInfo(mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.iccId.get() : mViewModel.inputSimNumberStr.get());
                        break;
                    // Here only types 1, 2, 3, 7, 8, 10 and 14 re-query. Other types do nothing after a
                    // report.
                    case 3:
                    case 7:
                    case 8:
                        mViewModel.querySimDetail(mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.iccId.get() : mViewModel.inputSimNumberStr.get());
                        break;
                    case 10:
                    case 14:
                        mViewModel.querySimDetail(mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.iccId.get() : mViewModel.inputSimNumberStr.get());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void removeEventListener() {
        // Each callback is removed from the same event it was added to. If any of these fields
        // were swapped, a callback would stay attached and keep using this fragment's binding.
        mViewModel.simFlowInfoBeanEvent.removeOnPropertyChangedCallback(mSimFlowInfoCallback);
        mViewModel.simQueryDetailBeanEvent.removeOnPropertyChangedCallback(mSimQueryDetailCallback);
        mViewModel.flowRechargeEvent.removeOnPropertyChangedCallback(mFlowRechargeCallback);
        mViewModel.changeSimEvent.removeOnPropertyChangedCallback(mChangeSimCallback);
        mViewModel.simUpdateReportEvent.removeOnPropertyChangedCallback(mSimUpdateReportCallback);
    }

    // addEventListener runs again in the next onViewCreated, so a recreated view gets one set of
    // callbacks and the old view's set is released here.
    @Override
    public void onDestroyView() {
        // Detaching before the superclass finishes stops later view model events from reaching
        // this view's binding.
        removeEventListener();
        super.onDestroyView();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh uses the current iccId, which an earlier result may already have replaced.
        // Types other than 1, 2, 3, 7, 8, 10 and 14 start no request, so the spinner is not stopped by a
        // result event.
        switch (ControlTypeUtil.getCurrModelType()) {
            case 1:
                // These are the same requests as the first load, so the result callbacks stop the
                // spinner when they arrive.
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
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
            default:
                break;
        }
    }
}
