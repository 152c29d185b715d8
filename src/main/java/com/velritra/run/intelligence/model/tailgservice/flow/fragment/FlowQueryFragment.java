/*
 * Shows a SIM card's data-usage screen in a fragment, binding a FlowQueryViewModel and reacting to
 * its observable event fields. The host activity's intent supplies an IntentMsg whose carId, iccId
 * and simNo seed the view model. The current model type from ControlTypeUtil then picks the query:
 * flow info for types 1 and 2, SIM details for types 3, 7, 8, 10 and 14. The same choice is made
 * at view creation, on pull-to-refresh and after a SIM change is reported. Each result writes its
 * ICCID and SIM number back into the view model, so later queries use the values the server
 * returned. A recharge request opens the recharge screen or a tip sheet depending on the status
 * code, and a SIM-change dialog reports the swap and then re-queries.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFlowQueryBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeActivity;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeRecordActivity;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * Acts as the OnRefreshListener for the swipe layout srlList, so every pull gesture lands in
 * onRefresh below.
 */
public class FlowQueryFragment extends BaseFragment implements OnRefreshListener {

    private FlowQueryViewModel mViewModel;
    private ActivityFlowQueryBinding mBinding;
    /**
     * Read from the host activity's intent, not from fragment arguments; it stays null when the
     * intent has no "IntentMsg" extra.
     */
    private IntentMsg intentMsg;


    /**
     * Takes no arguments because all input comes from the host activity's intent.
     */
    public static FlowQueryFragment getInstance() {
        return new FlowQueryFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        //databinding
        mBinding = ActivityFlowQueryBinding.inflate(inflater, container, false);
        // Scoped to this fragment through ViewModelProvider(this), so the same instance survives
        // configuration changes while the fragment lives.
        mViewModel = new ViewModelProvider(this).get(FlowQueryViewModel.class);
        // Binding the view model lets the layout's expressions read its observable fields and
        // trigger its events directly.
        mBinding.setViewModel(mViewModel);

        //注册接收外部传入值
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // The ids must be seeded here because onViewCreated queries with iccId right after.
        // Without an IntentMsg, that query uses whatever iccId the view model starts with.
        if (intentMsg != null) {
            mViewModel.carId.set(intentMsg.carId);
            mViewModel.iccId.set(intentMsg.iccId);
            mViewModel.simNo.set(intentMsg.simNo);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.srlList.setEnableLoadMore(false);   //关闭加载更多
        // Load-more is switched off, so pull-to-refresh is the only gesture wired to srlList. Each
        // result callback below calls finishRefresh to stop the spinner.
        mBinding.srlList.setOnRefreshListener(this);

        //查询
        switch (ControlTypeUtil.getCurrModelType()) {
            // Types 1 and 2 fetch flow info, and types 3, 7, 8, 10 and 14 fetch SIM details. Any
            // other type issues no query, so the screen keeps the view model's initial state.
            case 1:
                mViewModel.getSimFlowInfo(mViewModel.iccId.get());
                break;
            case 2:
                mViewModel.getSimFlowInfo(mViewModel.iccId.get());
                break;
            case 3:
                //查询卡信息
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
            case 7:
                //查询卡信息
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
            case 8:
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
            case 10:
                //查询卡信息
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
            case 14:
                //查询卡信息
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
        }
    }

    @Override
    public void addEventListener() {

        // Each change of an event field fires its callback once. This one shows the message's
        // unhandled content as a toast.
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

        // Finishes the whole host activity, not just this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });


        //API接口
        mViewModel.simFlowInfoBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                //结束刷新
                mBinding.srlList.finishRefresh();

                // Only non-null fields overwrite the stored ids, so a partial result cannot blank
                // them. For example, a result with an iccId but a null simNo updates iccId and
                // leaves simNo as it was.
                if (mViewModel.simFlowInfoBean.get() != null) {
                    if (mViewModel.simFlowInfoBean.get().getIccId() != null) {
                        mViewModel.iccId.set(mViewModel.simFlowInfoBean.get().getIccId());//赋值
                    }
                    if (mViewModel.simFlowInfoBean.get().getSimNo() != null) {
                        mViewModel.simNo.set(mViewModel.simFlowInfoBean.get().getSimNo());//赋值
                    }
                }
            }
        });

        // Same write-back as the flow-info handler, applied to the SIM-detail result that types 3,
        // 7, 8, 10 and 14 request.
        mViewModel.simQueryDetailBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                //结束刷新
                mBinding.srlList.finishRefresh();

                if (mViewModel.simQueryDetailBean.get() != null) {
                    if (mViewModel.simQueryDetailBean.get().getIccId() != null) {
                        mViewModel.iccId.set(mViewModel.simQueryDetailBean.get().getIccId());//赋值
                    }
                    if (mViewModel.simQueryDetailBean.get().getSimNo() != null) {
                        mViewModel.simNo.set(mViewModel.simQueryDetailBean.get().getSimNo());//赋值
                    }
                }
            }
        });


        //充值记录
        mViewModel.recordEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the recharge history with no payload; the record screen gets nothing from
                // this fragment's state.
                ActivityUtils.launchActivity(mActivity, EVBikeRechargeRecordActivity.class, null);
            }
        });


        //充值
        mViewModel.flowRechargeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Recharge needs a known iccId and a present status code other than "5", "7" or "8".
            // For example, statusCode "3" with an iccId opens the recharge screen. A statusCode of
            // "7", a null status or a null iccId shows the "no valid card" sheet instead.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //跳转
                if (mViewModel.iccId.get() != null && mViewModel.statusCode.get() != null
                        && mViewModel.statusCode.get() != "5" && !"5".equals(mViewModel.statusCode.get())
                        && mViewModel.statusCode.get() != "7" && !"7".equals(mViewModel.statusCode.get())
                        && mViewModel.statusCode.get() != "8" && !"8".equals(mViewModel.statusCode.get())) {
                    //跳转至充值界面,并传值
                    IntentMsg msg = new IntentMsg();
                    // The remaining flow and expiry values are taken from the view model's display
                    // fields and handed to the recharge screen as they stand.
                    msg.leftFlow = mViewModel.viewleftFlow.get(); //剩余流量
                    msg.expiredTime = mViewModel.viewexpiredTime.get();//有效时间

                    // Types 1 and 2 read the card type and business from the car control info
                    // stored in PrefsUtil. The other listed types read them from the view model,
                    // where the SIM-detail query puts them. An unlisted type leaves both fields
                    // unset on msg.
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 1:
                            msg.simType = PrefsUtil.getCarControlInfo().getSimType(); //卡类型
                            msg.simBusiness = PrefsUtil.getCarControlInfo().getSimBusiness();//卡业务
                            break;
                        case 2:
                            msg.simType = PrefsUtil.getCarControlInfo().getSimType(); //卡类型
                            msg.simBusiness = PrefsUtil.getCarControlInfo().getSimBusiness();//卡业务
                            break;
                        case 3:
                            msg.simType = mViewModel.simType.get(); //卡类型
                            msg.simBusiness = mViewModel.simBusiness.get();//卡业务
                            break;
                        case 7:
                            msg.simType = mViewModel.simType.get(); //卡类型
                            msg.simBusiness = mViewModel.simBusiness.get();//卡业务
                            break;
                        case 8:
                            msg.simType = mViewModel.simType.get(); //卡类型
                            msg.simBusiness = mViewModel.simBusiness.get();//卡业务
                            break;
                        case 10:
                            msg.simType = mViewModel.simType.get(); //卡类型
                            msg.simBusiness = mViewModel.simBusiness.get();//卡业务
                            break;
                        case 14:
                            msg.simType = mViewModel.simType.get(); //卡类型
                            msg.simBusiness = mViewModel.simBusiness.get();//卡业务
                            break;
                    }

                    // msg is passed to the recharge activity through ActivityUtils.
                    ActivityUtils.launchActivity(mActivity, EVBikeRechargeActivity.class, msg);
                } else {
                    // Tip sheet for an unusable card. It closes itself after 30000 ms (30 s), or
                    // on a back press, an outside tap or the submit button.
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_know_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30000L)//定时关闭
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, holder) -> {
                                popupInterface.dismiss();
                            })
                            .bindViewListener(holder -> {
                                // These texts replace the ones in the layout each time the sheet
                                // is bound.
                                holder.setText(R.id.tv_tip, "未检测到有效通讯卡");
                                holder.setText(R.id.tv_content, "需要到示例品牌售后购买新的通讯卡\n更换激活后 充值使用");
                                holder.setText(R.id.tv_submit, "知道了");
                            })
                            .create()
                            .show();
                }
            }
        });


        //弹窗更换sim卡并激活
        mViewModel.changeSimEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // The typed number is cleared before the dialog opens, so a value from an earlier
            // dialog cannot reach the next report or its re-query.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                //重置
                mViewModel.inputSimNumberStr.set("");

                // The dialog cannot be cancelled by back or an outside tap. Only the two submit
                // buttons and the close icon dismiss it.
                PopupCompat.get()
                        .asDialogActivity(getActivity())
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
                        .clickListener(R.id.tv_submit_method1, (popupInterface, view, holder) -> {
                            // Method 1 requires a non-blank number: null, "" or "   " shows a
                            // toast and keeps the dialog open. Otherwise it reports with "1".
                            // Method 2 reports "0" without checking the field.
                            if (mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().trim().length() == 0) {
                                VelritraToast.show(getActivity(), "SIM卡号不能为空");
                            } else {
                                //关闭
                                popupInterface.dismiss();
                                //调用接口
                                mViewModel.simUpdateReport("1");
                            }
                        })
                        .clickListener(R.id.tv_submit_method2, (popupInterface, view, holder) -> {
                            //关闭
                            popupInterface.dismiss();
                            //调用接口
                            mViewModel.simUpdateReport("0");
                        })
                        .clickListener(R.id.iv_cancel, (popupInterface, view, holder) -> {
                            // Closing with the icon sends no report, so no re-query follows.
                            popupInterface.dismiss();
                        })
                        .bindViewListener(holder -> {
                            // The watcher copies every edit into inputSimNumberStr. Both the
                            // method-1 blank check and the later re-query read that field.
                            ClearableEditText et_sim_number = (ClearableEditText) holder.getView(R.id.et_sim_number);
                            et_sim_number.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    mViewModel.inputSimNumberStr.set(s.toString());
                                }
                            });

                        })
                        .create()
                        .show();
            }
        });


        //告知服务器更换sim卡并激活
        mViewModel.simUpdateReportEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // After the report, the query is rerun with the typed number when one exists, or with
            // the current iccId when the input is null or "". The model-type dispatch is the same
            // as in onViewCreated.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 1:
                        // The ternary picks which observable to read before calling get(). An
                        // empty input therefore falls back to mViewModel.iccId, not to a blank id.
                        mViewModel.getSimFlowInfo(((mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("")) ? mViewModel.iccId : mViewModel.inputSimNumberStr).get());
                        break;
                    case 2:
                        mViewModel.getSimFlowInfo(((mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("")) ? mViewModel.iccId : mViewModel.inputSimNumberStr).get());
                        break;
                    case 3:
                    case 7:
                    case 8:
                        mViewModel.querySimDetail(((mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("")) ? mViewModel.iccId : mViewModel.inputSimNumberStr).get());
                        break;
                    case 10:
                        //查询卡信息
                        mViewModel.querySimDetail(((mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("")) ? mViewModel.iccId : mViewModel.inputSimNumberStr).get());
                        break;
                    case 14:
                        //查询卡信息
                        mViewModel.querySimDetail(((mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().equals("")) ? mViewModel.iccId : mViewModel.inputSimNumberStr).get());
                        break;
                }
            }
        });
    }

    /**
     * Nothing is detached here, so the callbacks added above stay on the view-model fields.
     */
    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, so the transparent status bar and the font flag are
        // restored when this screen comes back to the front, for example after the recharge
        // screens close.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reruns the type-specific query with the current iccId. That id may already hold the
        // ICCID written back by an earlier result, so a refresh after a SIM change queries the new
        // card.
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
                //查询卡信息
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
            case 10:
                //查询卡信息
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
            case 14:
                //查询卡信息
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
        }
    }
}
