/*
 * Shows the SIM data-plan screen for the current vehicle. Its layout is bound to a
 * FlowQueryViewModel, and it turns the view model's observable events into toasts, loading
 * indicators, dialogs and activity launches. onCreateView seeds carId, iccId and simNo from an
 * IntentMsg in the host activity's intent. onViewCreated and each pull-to-refresh then request
 * card data through getSimFlowInfo or querySimDetail, chosen by ControlTypeUtil's current model
 * type. Results arrive on simFlowInfoBeanEvent or simQueryDetailBeanEvent, which stop the refresh
 * spinner and copy iccId and simNo back into the view model. The change-SIM dialog fills
 * inputSimNumberStr and calls simUpdateReport, and that call's completion event queries again with
 * the new number.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.DialogActivityConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.view.PopupViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityPupFlowQueryBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeActivity;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeRechargeRecordActivity;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.tailgservice.flow.activity.FlowNoticeActivity;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * Implements OnRefreshListener so that onViewCreated can register the fragment itself as the
 * pull-to-refresh handler of srlList.
 */
public class PupFlowQueryFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Created in onCreateView. Every event callback reads srlList through it.
     */
    private ActivityPupFlowQueryBinding mBinding;
    /**
     * Scoped to this fragment by ViewModelProvider(this). Each callback in addEventListener
     * dereferences it, so it must be assigned before those callbacks fire.
     */
    private FlowQueryViewModel mViewModel;
    /**
     * Read from the host activity's intent rather than fragment arguments. It stays null when the
     * activity was started without the extra.
     */
    private IntentMsg intentMsg;

    /**
     * Takes no arguments, because the fragment gets its inputs from the activity intent instead.
     */
    public static PupFlowQueryFragment getInstance() {
        return new PupFlowQueryFragment();
    }


    @Override
    public void addEventListener() {
        // Shows a toast with the message taken from the event wrapper through
        // getContentIfNotHandled.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        // The view model controls the loading overlay through a pair of events: start shows it and
        // end hides it.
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
        mViewModel.simFlowInfoBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs before the null checks so the refresh spinner stops even when the response
                // bean is null.
                mBinding.srlList.finishRefresh();
                // A field is written only when the response carries it, so a null iccId or simNo
                // keeps the value from the intent or from an earlier query.
                if (mViewModel.simFlowInfoBean.get() != null) {
                    if (mViewModel.simFlowInfoBean.get().getIccId() != null) {
                        mViewModel.iccId.set(mViewModel.simFlowInfoBean.get().getIccId());
                    }
                    if (mViewModel.simFlowInfoBean.get().getSimNo() != null) {
                        mViewModel.simNo.set(mViewModel.simFlowInfoBean.get().getSimNo());
                    }
                }
            }
        });
        mViewModel.simQueryDetailBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same handling as the getSimFlowInfo result, but for the querySimDetail path used
                // by the other model types.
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
        mViewModel.recordEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the recharge history with no payload.
                ActivityUtils.launchActivity(mActivity, EVBikeRechargeRecordActivity.class, null);
            }
        });
        mViewModel.flowRechargeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Treats the card as invalid when iccId or statusCode is null, or when statusCode
            // equals "5", "7" or "8". Any other status opens the recharge screen. In that case the
            // card is never checked; only the dialog below is shown.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 检测卡是否有效
                if (mViewModel.iccId.get() == null
                        || mViewModel.statusCode.get() == null
                        || mViewModel.statusCode.get() == "5"
                        || "5".equals(mViewModel.statusCode.get())
                        || mViewModel.statusCode.get() == "7"
                        || "7".equals(mViewModel.statusCode.get())
                        || mViewModel.statusCode.get() == "8"
                        || "8".equals(mViewModel.statusCode.get())) {
                    // 检测到的卡 无效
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
                            .autoDismissTime(30000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit,(popupInterface, view, position) -> {
                                        // The only button just closes the sheet. It also closes on
                                        // back, on an outside tap, or by itself after 30000 ms,
                                        // which is 30 seconds.
                                        popupInterface.dismiss();
                                    }
                            )
                            .bindViewListener((PopupViewHolder holder) -> {
                                // The texts say no valid communication card was found and that a
                                // new card must be bought from after-sales and activated before
                                // recharging.
                                holder.setText(R.id.tv_tip, "未检测到有效通讯卡");
                                holder.setText(R.id.tv_content, "需要到星辰售后购买新的通讯卡\n更换激活后 充值使用");
                                holder.setText(R.id.tv_submit, "知道了");
                            })
                            .create()
                            .show();
                } else {
                    // A new local IntentMsg, separate from the field of the same name. It carries
                    // the remaining data and expiry time shown on screen to the recharge activity.
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.leftFlow = mViewModel.viewleftFlow.get();
                    intentMsg.expiredTime = mViewModel.viewexpiredTime.get();

                    // For model types 1 and 2, simType and simBusiness come from the car control
                    // info stored by PrefsUtil. For 3, 7, 8, 10 and 14 they come from the view
                    // model. Any other type leaves both fields at their defaults.
                    int currModelType = ControlTypeUtil.getCurrModelType();
                    if (currModelType == 1 || currModelType == 2) {
                        intentMsg.simType = PrefsUtil.getCarControlInfo().getSimType();
                        intentMsg.simBusiness = PrefsUtil.getCarControlInfo().getSimBusiness();
                    } else {
                        switch (currModelType) {
                            case 3:
                                intentMsg.simType = mViewModel.simType.get();
                                intentMsg.simBusiness = mViewModel.simBusiness.get();
                                break;
                            case 7:
                                intentMsg.simType = mViewModel.simType.get();
                                intentMsg.simBusiness = mViewModel.simBusiness.get();
                                break;
                            case 8:
                                intentMsg.simType = mViewModel.simType.get();
                                intentMsg.simBusiness = mViewModel.simBusiness.get();
                                break;
                            case 10:
                            case 14:
                                intentMsg.simType = mViewModel.simType.get();
                                intentMsg.simBusiness = mViewModel.simBusiness.get();
                                break;
                        }
                    }
                    // Starts the recharge screen with the assembled payload.
                    ActivityUtils.launchActivity(mActivity, EVBikeRechargeActivity.class, intentMsg);
                }
            }
        });
        // 更换SIM和激活按钮
        mViewModel.changeSimEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Clears any number typed in a previous dialog. Otherwise the re-query after
                // simUpdateReport could use stale input.
                mViewModel.inputSimNumberStr.set("");
                PopupCompat.get()
                        .asDialogActivity(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_change_sim_and_activation)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false) //返回键是否可取消
                        .cancelableOutside(false) //点击外部是否可取消
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit_method1,(popupInterface, view, position) -> {
                                    // Blank or whitespace-only input only shows a toast, and the
                                    // dialog stays open. Trimming applies to this check only; the
                                    // stored value stays untrimmed.
                                    if(mViewModel.inputSimNumberStr.get() == null || mViewModel.inputSimNumberStr.get().trim().length() == 0) {
                                        VelritraToast.show(getActivity(), "SIM卡号不能为空");
                                    } else {
                                        popupInterface.dismiss();
                                        // Reports the update with "1", after the typed number has
                                        // been accepted.
                                        mViewModel.simUpdateReport("1");
                                    }
                                }
                        )
                        .clickListener(R.id.tv_submit_method2,(popupInterface, view, position) -> {
                                    // Reports with "0" and does not validate the input field, so
                                    // the later re-query falls back to iccId when nothing was
                                    // typed.
                                    popupInterface.dismiss();
                                    mViewModel.simUpdateReport("0");
                                }
                        )
                        .clickListener(R.id.iv_cancel,(popupInterface, view, position) -> {
                                    // The dialog ignores back and outside taps, so this cancel
                                    // button and the two submit buttons are the only ways to close
                                    // it.
                                    popupInterface.dismiss();
                                }
                        )
                        .bindViewListener((PopupViewHolder holder) -> {
                            // Looks up the number field inside the dialog so every edit can be
                            // mirrored into the view model.
                            ClearableEditText returned_modify_reason_et_reason = (ClearableEditText) holder.getView(R.id.et_sim_number);
                            returned_modify_reason_et_reason.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // Runs after every edit, so inputSimNumberStr always holds the
                                    // field's full current text. The submit check reads this
                                    // value.
                                    mViewModel.inputSimNumberStr.set(editable.toString());
                                }
                            });
                        })
                        .create()
                        .show();
            }
        });
        // 更新sim卡或激活后
        mViewModel.simUpdateReportEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Queries the card again with the same model-type split used on load. A non-empty
                // inputSimNumberStr wins over iccId. For example, with input "" and iccId "A1",
                // the query gets "A1". Types not listed send no request.
                int currModelType = ControlTypeUtil.getCurrModelType();
                switch (currModelType) {
                    case 1:
                        mViewModel.getSimFlowInfo(mViewModel.inputSimNumberStr.get() != null && !mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.inputSimNumberStr.get() : mViewModel.iccId.get());
                        break;
                    case 2:
                        mViewModel.getSimFlowInfo(mViewModel.inputSimNumberStr.get() != null && !mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.inputSimNumberStr.get() : mViewModel.iccId.get());
                        break;
                    case 3:
                    case 7:
                    case 8:
                        mViewModel.querySimDetail(mViewModel.inputSimNumberStr.get() != null && !mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.inputSimNumberStr.get() : mViewModel.iccId.get());
                        break;
                    case 10:
                    case 14:
                        mViewModel.querySimDetail(mViewModel.inputSimNumberStr.get() != null && !mViewModel.inputSimNumberStr.get().equals("") ? mViewModel.inputSimNumberStr.get() : mViewModel.iccId.get());
                        break;
                }
            }
        });
        // Opens the data-plan notice screen with no payload.
        mViewModel.flowNoticeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(mActivity, FlowNoticeActivity.class, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the status bar transparent with dark-mode font on every resume, not only once at
        // creation.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Has no body, so the callbacks added in addEventListener remain attached to the view model.
     */
    @Override
    public void removeEventListener() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes attachToRoot false because the fragment framework adds the returned root view to
        // the container.
        mBinding = ActivityPupFlowQueryBinding.inflate(inflater, container, false);

        mViewModel = new ViewModelProvider(this).get(FlowQueryViewModel.class);
        // Lets the layout's binding expressions read the view model's observable fields directly.
        mBinding.setViewModel(mViewModel);
        // Reads the "IntentMsg" extra, which yields null when the extra is absent.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // When no extra is present, carId, iccId and simNo keep the view model's initial values,
        // and the first query is sent with that iccId.
        if(intentMsg != null) {
            mViewModel.carId.set(intentMsg.carId);
            mViewModel.iccId.set(intentMsg.iccId);
            mViewModel.simNo.set(intentMsg.simNo);
        }

        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Turns off load-more, so pull-to-refresh is the only gesture the list handles.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);

        // 初始化加载流量卡信息
        int currModelType = ControlTypeUtil.getCurrModelType();

        // Starts the first card query. Types 1 and 2 use getSimFlowInfo, while 3, 7, 8, 10 and 14
        // use querySimDetail. Any other type sends nothing, and no result event updates the
        // screen.
        switch (currModelType) {
            case 1:
                mViewModel.getSimFlowInfo(mViewModel.iccId.get());
                break;
            case 2:
                mViewModel.getSimFlowInfo(mViewModel.iccId.get());
                break;
            case 3:
            case 7:
            case 8:
            case 10:
            case 14:
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 刷新流量卡信息
        LogUtil.i("dev_query_sim", "--------------------------------- onRefresh:" + ControlTypeUtil.getCurrModelType());
        // Repeats the onViewCreated dispatch with the current iccId. The matching result callback
        // then calls finishRefresh to end the gesture.
        int currModelType = ControlTypeUtil.getCurrModelType();
        switch (currModelType) {
            case 1:
                mViewModel.getSimFlowInfo(mViewModel.iccId.get());
                break;
            case 2:
                mViewModel.getSimFlowInfo(mViewModel.iccId.get());
                break;
            case 3:
            case 7:
            case 8:
            case 10:
            case 14:
                mViewModel.querySimDetail(mViewModel.iccId.get());
                break;
        }
    }
}
