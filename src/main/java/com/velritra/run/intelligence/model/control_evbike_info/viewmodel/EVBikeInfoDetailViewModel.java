/*
 * Loads and holds the display state for an e-bike detail screen with three tabs: vehicle, service
 * and insurance. The constructor sets defaults and uses the stored car control info to choose
 * which panels show. onClick turns taps into one-shot Event values for the screen to observe. The
 * vehicle, insurance, SIM and SIM-report calls each check their input, subscribe to a
 * VelritraRepository Observable, copy the response into observable fields and then fire a matching
 * Event, with loading started on subscribe and ended on error or completion. The two firmware
 * calls skip loading and fire stopRefreshEvent instead.
 */
package com.velritra.run.intelligence.model.control_evbike_info.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SuranceBean;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.home.bean.SimQueryDetailBean;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are either plain values bound for display or Event-wrapped signals. A signal is always
 * set to a new Event instance, because ObservableField only notifies when the reference changes,
 * so repeating the same empty-string payload still triggers observers.
 */
public class EVBikeInfoDetailViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    /**
     * Set once in the constructor with three tab titles, in the order vehicle, service, insurance.
     */
    public final ObservableField<List<String>> tipTitleList = new ObservableField<>();
    //车辆ID
    public final ObservableField<String> carId = new ObservableField<>();
    //sim卡号
    public final ObservableField<String> iccId = new ObservableField<>();
    // 手机号
    public final ObservableField<String> simNo = new ObservableField<>();
    //车辆类型
    public final ObservableField<Integer> modelType = new ObservableField<>();
    //终端类型  1 代表有GPS功能
    public final ObservableField<Integer> isGps = new ObservableField<>();
    //车辆图片
    public final ObservableField<String> evbikeUrl = new ObservableField<>();

    /**
     * Starts at 0 in the constructor, and nothing in this class changes it afterwards.
     */
    public final ObservableField<Integer> selectPosition = new ObservableField<>();
    //title1串
    public final ObservableField<String> title1Str = new ObservableField<>();
    //title2串
    public final ObservableField<String> title2Str = new ObservableField<>();
    //title3串
    public final ObservableField<String> title3Str = new ObservableField<>();

    /**
     * Holds the latest getControlBikeInfo response, replaced whole on each onNext.
     */
    public final ObservableField<CarInfoBean> carInfoBean = new ObservableField<>();

    /**
     * Fires only after carInfoBean, evbikeUrl and title1Str are updated, so an observer reading
     * them sees the new values.
     */
    public final ObservableField<Event<String>> carInfoBeanEvent = new ObservableField<>();

    /**
     * Unlike the other signals, this one carries the response bean itself as its payload.
     */
    public final ObservableField<Event<FirmVersionBean>> firmVersionBeanEvent = new ObservableField<>();
    //固件升级标识(是否有更新标志)
    public final ObservableField<Boolean> canUpdate = new ObservableField<>();
    //可否共享
    public final ObservableField<Boolean> shareCarFlag = new ObservableField<>();
    // 终止刷新
    public final ObservableField<Event<String>> stopRefreshEvent = new ObservableField<>();
    //固件升级信息
    public final ObservableField<GetAllFirmVersion> qgjFirmWareUpdateBean = new ObservableField<>();
    //固件升级事件
    public final ObservableField<Event<String>> updateEvent = new ObservableField<>();
    //所有模块都是最新事件
    public final ObservableField<Event<String>> allSuccEvent = new ObservableField<>();
    //SS保险数据
    public final ObservableField<String> wadingNumber = new ObservableField<>();
    /**
     * Start and end times of the first SS policy in the insurance response, set together with
     * wadingNumber.
     */
    public final ObservableField<String> wadingStartTime = new ObservableField<>();
    public final ObservableField<String> wadingEndTime = new ObservableField<>();

    //LX保险数据
    public final ObservableField<String> velritraNumber = new ObservableField<>();
    /**
     * Start and end times of the first LX policy, set together with velritraNumber.
     */
    public final ObservableField<String> velritraStartTime = new ObservableField<>();
    public final ObservableField<String> velritraEndTime = new ObservableField<>();
    //是否有SS保险
    public final ObservableField<Boolean> isWading = new ObservableField<>();
    //是否有LX保险
    public final ObservableField<Boolean> isVelritra = new ObservableField<>();
    //是否只显示蓝牙界面
    public final ObservableField<Boolean> isBle = new ObservableField<>();
    //是否显示续费界面
    public final ObservableField<Boolean> isRenew = new ObservableField<>();
    //是否显示续费卡片
    public final ObservableField<Boolean> isRenewCard = new ObservableField<>();
    //共享车辆标志
    public final ObservableField<String> isShareFlag = new ObservableField<>();
    //保险信息
    public final ObservableField<Event<String>> insureBeanEvent = new ObservableField<>();
    //SIM卡信息
    public final ObservableField<SimFlowInfoBean> simFlowInfoBean = new ObservableField<>();
    //SIM卡查询信息
    public final ObservableField<SimQueryDetailBean> simQueryDetailBean = new ObservableField<>();
    //SIM卡信息
    public final ObservableField<Event<String>> simFlowInfoBeanEvent = new ObservableField<>();
    //SIM查询信息
    public final ObservableField<Event<String>> simQueryDetailBeanEvent = new ObservableField<>();
    //sim卡流量充值
    public final ObservableField<Event<String>> flowRechargeEvent = new ObservableField<>();
    //sim卡换卡
    public final ObservableField<Event<String>> changeSimEvent = new ObservableField<>();
    //输入的换卡卡号
    public final ObservableField<String> inputSimNumberStr = new ObservableField<>();
    //sim卡事件
    public final ObservableField<Event<String>> simUpdateReportEvent = new ObservableField<>();

    //后台返回的flow信息
    public final ObservableField<String> viewleftFlow = new ObservableField<>();
    /**
     * All the flow fields start as empty strings. getSimFlowInfo fills every one of them.
     * querySimDetail leaves total, used and current package untouched, so those keep the values
     * from an earlier flow query.
     */
    public final ObservableField<String> viewtotalFlow = new ObservableField<>();
    public final ObservableField<String> viewusedFlow = new ObservableField<>();
    public final ObservableField<String> viewcurrentPackage = new ObservableField<>();
    public final ObservableField<String> vieweffectiveTime = new ObservableField<>();
    public final ObservableField<String> viewexpiredTime = new ObservableField<>();
    public final ObservableField<String> viewstatus = new ObservableField<>();
    public final ObservableField<String> viewactiveTime = new ObservableField<>();
    /**
     * Filled by both getSimFlowInfo and querySimDetail, whichever response arrives last.
     */
    public final ObservableField<String> statusCode = new ObservableField<>();
    public final ObservableField<String> simType = new ObservableField<>();
    public final ObservableField<String> simBusiness = new ObservableField<>();

    /**
     * Source of every network call in this view model; each view model creates its own instance.
     */
    VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Everything here reads PrefsUtil.getCarControlInfo() at construction time, so the panel flags
     * reflect the stored car as it was when the view model was created.
     */
    public EVBikeInfoDetailViewModel() {
        List<String> tempStringList = new ArrayList<>();
        tempStringList.add("车辆信息");
        tempStringList.add("VIP智能服务");
        tempStringList.add("保险信息");

        tipTitleList.set(tempStringList);

        // title2Str and title3Str start with placeholder texts until a SIM query or getCarSurance
        // replaces them.
        evbikeUrl.set("");
        selectPosition.set(0);
        title1Str.set("");
        title2Str.set("暂无服务信息");
        title3Str.set("脱保中");
        isWading.set(false);
        isVelritra.set(false);

        // Bluetooth-only case: the stored modelType is null and the isTelligence flag is exactly
        // "0". An empty or null flag falls through to the model-type switch.
        if (PrefsUtil.getCarControlInfo().getModelType()==null
                && !StringUtils.isEmpty(PrefsUtil.getCarControlInfo().getIsTelligence()) && PrefsUtil.getCarControlInfo().getIsTelligence().equals("0")) {
            isBle.set(true);
            isRenew.set(false);
            isRenewCard.set(false);
        }else {
            // 按车型决定显示的界面
            switch (ControlTypeUtil.getCurrModelType()) {
                case 1:
                    isBle.set(false);
                    isRenew.set(true);
                    isRenewCard.set(true);
                    break;
                case 2:
                    isBle.set(true);
                    isRenew.set(false);
                    isRenewCard.set(true);
                    break;
                case 3:
                case 7:
                case 8:
                case 283:
                    // A null isGps counts as no GPS. Example: isGps 1 shows the renewal panel,
                    // while 0 or null shows the Bluetooth panel. The renewal card is hidden in
                    // both cases.
                    if (PrefsUtil.getCarControlInfo().getIsGps()!=null
                            && PrefsUtil.getCarControlInfo().getIsGps()==1){                    // 有gps模块
                        isBle.set(false);
                        isRenew.set(true);
                    }else {
                        isBle.set(true);
                        isRenew.set(false);
                    }
                    isRenewCard.set(false);
                    break;
                case 10:
                case 14:
                    isBle.set(false);
                    isRenew.set(true);
                    isRenewCard.set(false);
                    break;
            }
        }
        // Keeps the raw stored string. The Boolean form at the end of the constructor is parsed
        // from the same value.
        isShareFlag.set(PrefsUtil.getCarControlInfo().getShareCarFlag());

        // Starting at false means tv_update fires allSuccEvent until getAllFirmVersion reports an
        // available update.
        canUpdate.set(false);          //固件可升级标志

        viewleftFlow.set("");
        viewtotalFlow.set("");
        viewusedFlow.set("");
        viewcurrentPackage.set("");
        vieweffectiveTime.set("");
        viewexpiredTime.set("");
        viewstatus.set("");
        viewactiveTime.set("");
        statusCode.set("");
        simType.set("");
        simBusiness.set("");

        // Boolean.valueOf gives true only for "true" in any letter case, so null, "1" or any other
        // text yields false.
        shareCarFlag.set(Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag()));
    }

    /**
     * 点击事件处理
     */
    public void onClick(View view) {
        // Each case drops repeated taps through DoubleClickUtils, keyed by that view's id. Ids not
        // listed are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_follow_recharge:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_follow_recharge)) {
                    flowRechargeEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_change_sim:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_change_sim)) {
                    changeSimEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_update:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_update)) {
                    // Picks the signal by the firmware flag: updateEvent when an update is
                    // available, otherwise allSuccEvent.
                    if (canUpdate.get() == true) {
                        updateEvent.set(new Event<>(""));
                    } else {
                        allSuccEvent.set(new Event<>(""));
                    }

                }
                break;
        }
    }


    /**
     * carId must be set before calling; if it is null, a message is shown and no request is sent.
     */
    public void getControlBikeInfo() {
        if (carId.get() == null) {
            showMessageEvent.set(new Event<>("车辆ID不能为空"));
            return;
        }
        velritraRepository.getControlBikeInfo(carId.get()).subscribe(new Observer<CarInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(CarInfoBean carInfoBean) {
                // Qualified with the outer class because the parameter has the same name as the
                // field.
                EVBikeInfoDetailViewModel.this.carInfoBean.set(carInfoBean);
                evbikeUrl.set(carInfoBean.getCarPhoto());
                title1Str.set(carInfoBean.getCarNickName());
                carInfoBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // endLoading and dealThrowable are wrapped so an exception from them is printed
                // rather than thrown back into the stream.
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                // Loading ends here on success, because onNext does not end it.
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs carId like getControlBikeInfo. The response holds two policy lists, SS and LX, handled
     * independently.
     */
    public void getCarSurance() {
        if (carId.get() == null) {
            showMessageEvent.set(new Event<>("车辆ID不能为空"));
            return;
        }
        velritraRepository.carSurance(carId.get()).subscribe(new Observer<SuranceBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SuranceBean suranceBean) {
                // Only the first policy of each list is shown. The covered title and the
                // isWading/isVelritra flags are only ever set, never cleared here, so a later
                // response with empty lists keeps the earlier values.
                if (suranceBean.getSuranceDtoSSList() != null && suranceBean.getSuranceDtoSSList().size() > 0) {
                    isWading.set(true);
                    title3Str.set("保护中");
                    wadingNumber.set(suranceBean.getSuranceDtoSSList().get(0).getSuranceNo());
                    wadingStartTime.set(suranceBean.getSuranceDtoSSList().get(0).getEffectiveTime());
                    wadingEndTime.set(suranceBean.getSuranceDtoSSList().get(0).getEndTime());
                }

                if (suranceBean.getSuranceDtoLXList() != null && suranceBean.getSuranceDtoLXList().size() > 0) {
                    isVelritra.set(true);
                    title3Str.set("保护中");
                    velritraNumber.set(suranceBean.getSuranceDtoLXList().get(0).getSuranceNo());
                    velritraStartTime.set(suranceBean.getSuranceDtoLXList().get(0).getEffectiveTime());
                    velritraEndTime.set(suranceBean.getSuranceDtoLXList().get(0).getEndTime());
                }
                // Fires even when both lists are empty or null, so the screen refreshes after
                // every response.
                insureBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the SIM number given by the caller, unlike querySimDetail, which also sends the stored
     * one. A null argument shows a message and skips the request.
     */
    public void getSimFlowInfo(String simNo) {
        if (simNo == null) {
            showMessageEvent.set(new Event<>("sim卡无效"));
            return;
        }
        velritraRepository.getSimFlowInfo(simNo).subscribe(new Observer<SimFlowInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SimFlowInfoBean simFlowInfoBean) {
                // Appends the expiry time to the service prefix with a space, replacing the
                // default title2Str.
                title2Str.set("VIP智能服务到期 " + simFlowInfoBean.getExpiredTime());
                EVBikeInfoDetailViewModel.this.simFlowInfoBean.set(simFlowInfoBean);
                if (simFlowInfoBean != null) {
                    // Left and used flow are copied as returned; only the total is reformatted.
                    viewleftFlow.set(simFlowInfoBean.getLeftFlow());
                    // Formats up to two decimals, rounding toward zero and dropping trailing
                    // zeros: "12.3456" becomes "12.34", "5.0" becomes "5", and "0.999" becomes
                    // "0.99". totalFlow must be text Double.valueOf can parse.
                    DecimalFormat decimalFormat = new DecimalFormat("#####0.##");
                    decimalFormat.setRoundingMode(RoundingMode.DOWN);
                    viewtotalFlow.set(decimalFormat.format(Double.valueOf(simFlowInfoBean.getTotalFlow())));
                    viewusedFlow.set(simFlowInfoBean.getUsedFlow());
                    viewcurrentPackage.set(simFlowInfoBean.getCurrentPackage());
                    vieweffectiveTime.set(simFlowInfoBean.getEffectiveTime());
                    viewexpiredTime.set(simFlowInfoBean.getExpiredTime());
                    viewstatus.set(simFlowInfoBean.getStatus());
                    viewactiveTime.set(simFlowInfoBean.getActiveTime());
                    statusCode.set(simFlowInfoBean.getStatusCode());
                    simType.set(simFlowInfoBean.getSimType());
                    simBusiness.set(simFlowInfoBean.getSimBusiness());
                }
                // Fires after every field is copied, so observers see a complete set.
                simFlowInfoBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the stored SIM number first and the caller's number second. A null argument shows a
     * message and skips the request.
     */
    public void querySimDetail(String simNo) {
        if (simNo == null) {
            showMessageEvent.set(new Event<>("sim卡无效"));
            return;
        }
        velritraRepository.querySimDetail(PrefsUtil.getCarControlInfo().getSimNo(), simNo).subscribe(new Observer<SimQueryDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SimQueryDetailBean simQueryDetailBean) {
                // Same title format as the flow query: prefix, a space, then the expiry time.
                title2Str.set("VIP智能服务到期 " + simQueryDetailBean.getExpiredTime());
                EVBikeInfoDetailViewModel.this.simQueryDetailBean.set(simQueryDetailBean);
                if (simQueryDetailBean != null) {
                    viewleftFlow.set(simQueryDetailBean.getLeftFlow());
                    vieweffectiveTime.set(simQueryDetailBean.getEffectiveTime());
                    viewexpiredTime.set(simQueryDetailBean.getExpiredTime());
                    viewstatus.set(simQueryDetailBean.getStatus());
                    viewactiveTime.set(simQueryDetailBean.getActiveTime());
                    statusCode.set(simQueryDetailBean.getStatusCode());
                    simType.set(simQueryDetailBean.getSimType());
                    simBusiness.set(simQueryDetailBean.getSimBusiness());
                }
                // Fires after the partial copy; total, used and package keep earlier values.
                simQueryDetailBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With report "1", inputSimNumberStr must be non-empty. Other report values skip that check,
     * yet still send inputSimNumberStr as it stands. Every report value requires a non-empty
     * stored IMEI.
     */
    public void simUpdateReport(String report) {
        if (report == "1" || "1".equals(report)) {
            //校验sim卡号信息
            if (inputSimNumberStr.get() == null || "".equals(inputSimNumberStr.get())) {
                showMessageEvent.set(new Event<>("SIM卡号不能为空"));
                return;
            }
        }

        if (PrefsUtil.getCarControlInfo().getImei() == null || PrefsUtil.getCarControlInfo().getImei().length() <= 0) {
            showMessageEvent.set(new Event<>("IMEI不能为空"));
            return;
        }

        //提交上报
        velritraRepository.simUpdateReport(PrefsUtil.getCarControlInfo().getImei(), inputSimNumberStr.get(), report).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String beanList) {
                // Any onNext counts as success; the returned string is not read.
                showMessageEvent.set(new Event<>("换卡成功"));
                simUpdateReportEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs without a loading indicator and sends the stored IMEI and GPS IMEI. Every terminal path
     * fires stopRefreshEvent, so a normal response fires it in both onNext and onComplete.
     */
    public void getAllFirmVersion() {
        velritraRepository.getAllFirmVersion(PrefsUtil.getCarControlInfo().getImei(), PrefsUtil.getCarControlInfo().getImeiGps()).subscribe(new Observer<GetAllFirmVersion>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetAllFirmVersion bean) {
                if (bean != null) {
                    qgjFirmWareUpdateBean.set(bean);
                    // A null bean leaves qgjFirmWareUpdateBean and canUpdate as they were.
                    // Otherwise canUpdate takes the response's update flag, which then drives the
                    // tv_update branch in onClick.
                    canUpdate.set(bean.getFirmUpdate());
                }
                stopRefreshEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // No message is shown on failure; only the refresh signal fires.
                stopRefreshEvent.set(new Event<>(""));
            }

            @Override
            public void onComplete() {
                stopRefreshEvent.set(new Event<>(""));
            }
        });
    }

    /**
     * Sends only the stored IMEI and passes the result on. stopRefreshEvent fires on error or
     * completion, not on onNext.
     */
    public void firmVersion() {
        velritraRepository.firmVersion(PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<FirmVersionBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FirmVersionBean bean) {
                // The bean rides inside the event, so observers read it from the event rather than
                // from a field.
                firmVersionBeanEvent.set(new Event<>(bean));
            }

            @Override
            public void onError(Throwable e) {
                stopRefreshEvent.set(new Event<>(""));
            }

            @Override
            public void onComplete() {
                stopRefreshEvent.set(new Event<>(""));
            }
        });
    }

}
