/*
 * Holds the state and actions for a SIM data-plan screen: observable display strings, flags chosen
 * from the current model type, and one-shot Event fields that tell the view to react. Two queries,
 * one by ICCID and one by SIM number, go through VelritraRepository. Both copy the same set of
 * fields from their result beans into the display strings and then fire a completion event. A
 * third call reports a SIM card change. Each request raises the base loading events while in
 * flight and hands errors to the base error handler.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean;
import com.velritra.run.intelligence.model.home.bean.SimQueryDetailBean;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FlowQueryViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>(); //返回事件
    public final ObservableField<String> carId = new ObservableField<>(); //设备号
    public final ObservableField<String> iccId = new ObservableField<>(); //iccId
    public final ObservableField<String> simNo = new ObservableField<>(); //电话号
    public final ObservableField<SimFlowInfoBean> simFlowInfoBean = new ObservableField<>(); //电话号流量 相关数据bean
    public final ObservableField<SimQueryDetailBean> simQueryDetailBean = new ObservableField<>(); //电话号 相关数据bean
    public final ObservableField<Event<String>> simFlowInfoBeanEvent = new ObservableField<>(); //流量信息获取完成事件
    public final ObservableField<Event<String>> simQueryDetailBeanEvent = new ObservableField<>(); //流量详情获取完成事件
    public final ObservableField<Event<String>> flowRechargeEvent = new ObservableField<>(); //流量充值事件
    public final ObservableField<Event<String>> recordEvent = new ObservableField<>(); //充值记录事件
    public final ObservableField<Event<String>> changeSimEvent = new ObservableField<>(); //更换SIM卡事件
    public final ObservableField<Event<String>> simUpdateReportEvent = new ObservableField<>(); //换卡成功事件
    public final ObservableField<Event<String>> flowNoticeEvent = new ObservableField<>(); //流量提示事件


    public final ObservableField<String> inputSimNumberStr = new ObservableField<>(); //输入的SIM卡号

    public final ObservableField<String> isShareFlag = new ObservableField<>(); //分享车辆标识
    public final ObservableField<Boolean> isRenewCard = new ObservableField<>(); //是否是续费卡首页
    public final ObservableField<Boolean> isV2 = new ObservableField<>(); //是否是V2的流量查询方式

    //流量查询的展示
    public final ObservableField<String> viewleftFlow = new ObservableField<>(); //剩余流量
    public final ObservableField<String> viewtotalFlow = new ObservableField<>(); //总流量
    public final ObservableField<String> viewusedFlow = new ObservableField<>(); //已使用流量
    public final ObservableField<String> viewcurrentPackage = new ObservableField<>(); //当前套餐
    public final ObservableField<String> vieweffectiveTime = new ObservableField<>(); //生效时间
    public final ObservableField<String> viewexpiredTime = new ObservableField<>(); //过期时间
    public final ObservableField<String> viewstatus = new ObservableField<>(); //流量状态
    public final ObservableField<String> statusCode = new ObservableField<>(); //流量状态code
    public final ObservableField<String> viewactiveTime = new ObservableField<>(); //激活时间

    public final ObservableField<String> simType = new ObservableField<>();
    public final ObservableField<String> simBusiness = new ObservableField<>();

    /**
     * Each view model builds its own repository, and every request below goes through this
     * instance.
     */
    VelritraRepository velritraRepository = new VelritraRepository();

    public FlowQueryViewModel() {
        // The share flag is copied once at construction from the stored car-control info, so later
        // changes to that info are not seen here.
        isShareFlag.set(PrefsUtil.getCarControlInfo().getShareCarFlag());
        // Types 3, 7, 8, 10, 14 and 283 mark a V2, non-renewal screen. Types 1 and 2 mark the
        // renewal-card screen without V2. Any other type leaves both flags null.
        switch (ControlTypeUtil.getCurrModelType()){
            case  3:
            case  7:
            case  8:
            case  10:
            case  14:{
                isRenewCard.set(false);
                isV2.set(true);
                break;
            }
            case  283:{
                isRenewCard.set(false);
                isV2.set(true);
                break;
            }
            case  1:
            case  2:{
                isRenewCard.set(true);
                isV2.set(false);
                break;
            }
            default:{
                break;
            }

        }
        // Display fields start as empty strings rather than null, so bound text shows blank until
        // a query fills it.
        viewleftFlow.set(""); //剩余流量
        viewtotalFlow.set(""); //总流量
        viewusedFlow.set(""); //已使用流量
        viewcurrentPackage.set(""); //当前套餐
        vieweffectiveTime.set(""); //生效时间
        viewexpiredTime.set(""); //过期时间
        viewstatus.set(""); //流量状态
        viewactiveTime.set(""); //激活时间
        statusCode.set("");
        simType.set("");
        simBusiness.set("");

    }

    /**
     * Routes layout clicks by view id. Each handled id is debounced by DoubleClickUtils keyed on
     * that id. A click that gets through sets a new Event, so the ObservableField sees a new
     * reference and notifies observers even though the payload is always the same empty string.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flow_service_tip:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.flow_service_tip)) {
                    flowNoticeEvent.set(new Event<>(""));
                }
                break;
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
            case R.id.tv_records:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_records)) {
                    recordEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_change_sim:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_change_sim)) {
                    changeSimEvent.set(new Event<>(""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取流量信息的接口
     */
    public void getSimFlowInfo(String iccId) {
        // A null ICCID sets the invalid-SIM message and still fires the completion event, so
        // observers waiting on it get an answer. No request is made in this case.
        if (iccId == null) {
            showMessageEvent.set(new Event<>("sim卡无效"));
            simFlowInfoBeanEvent.set(new Event<>(""));
            return;
        }
        // Loading starts on subscribe and ends in onComplete or onError; onNext does not end it.
        velritraRepository.getSimFlowInfo(iccId).subscribe(new Observer<SimFlowInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SimFlowInfoBean simFlowInfoBean1) {
                // The bean is stored even when null, but the display fields are overwritten only
                // for a non-null result, so a null result keeps the previous values.
                simFlowInfoBean.set(simFlowInfoBean1);
                if (simFlowInfoBean1 != null) {
                    viewleftFlow.set(simFlowInfoBean1.getLeftFlow()); //剩余流量
                    // Total flow is parsed as a double and cut, not rounded, to at most two
                    // decimals with no grouping. For example, "12.3456" becomes "12.34", "0.999"
                    // becomes "0.99" and "100.0" becomes "100". A null or non-numeric total makes
                    // Double.valueOf throw here.
                    DecimalFormat df = new DecimalFormat("#####0.##");
                    df.setRoundingMode(RoundingMode.DOWN);
                    viewtotalFlow.set(df.format(Double.valueOf(simFlowInfoBean1.getTotalFlow()))); //总流量
                    viewusedFlow.set(simFlowInfoBean1.getUsedFlow()); //已使用流量
                    viewcurrentPackage.set(simFlowInfoBean1.getCurrentPackage()); //当前套餐
                    vieweffectiveTime.set(simFlowInfoBean1.getEffectiveTime()); //生效时间
                    viewexpiredTime.set(simFlowInfoBean1.getExpiredTime()); //过期时间
                    viewstatus.set(simFlowInfoBean1.getStatus()); //流量状态
                    viewactiveTime.set(simFlowInfoBean1.getActiveTime()); //激活时间
                    statusCode.set(simFlowInfoBean1.getStatusCode());
                    simType.set(simFlowInfoBean1.getSimType());
                    simBusiness.set(simFlowInfoBean1.getSimBusiness());
                }
                // Fired after every onNext, whether or not the bean was null.
                simFlowInfoBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    // Loading is ended before the base error handling runs, and anything thrown by
                    // either call is printed and swallowed.
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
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
     * 流量查询详情的接口
     */
    public void querySimDetail(String simNo) {
        // Same contract as the ICCID query: a null SIM number gives the invalid-SIM message plus
        // the completion event, and no request is made.
        if (simNo == null) {
            showMessageEvent.set(new Event<>("sim卡无效"));
            simQueryDetailBeanEvent.set(new Event<>(""));
            return;
        }
        // Sends the SIM number stored in car-control info as the first argument and the caller's
        // SIM number as the second. The result fills exactly the same display fields as the ICCID
        // query, so whichever result arrives last decides what is shown.
        velritraRepository.querySimDetail(PrefsUtil.getCarControlInfo().getSimNo(), simNo).subscribe(new Observer<SimQueryDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SimQueryDetailBean simQueryDetailBean1) {
                simQueryDetailBean.set(simQueryDetailBean1);
                if (simQueryDetailBean1 != null) {
                    viewleftFlow.set(simQueryDetailBean1.getLeftFlow()); //剩余流量
                    DecimalFormat df = new DecimalFormat("#####0.##");
                    df.setRoundingMode(RoundingMode.DOWN);
                    // Same round-down, two-decimal formatting of total flow as in getSimFlowInfo.
                    viewtotalFlow.set(df.format(Double.valueOf(simQueryDetailBean1.getTotalFlow()))); //总流量
                    viewusedFlow.set(simQueryDetailBean1.getUsedFlow()); //已使用流量
                    viewcurrentPackage.set(simQueryDetailBean1.getCurrentPackage()); //当前套餐
                    vieweffectiveTime.set(simQueryDetailBean1.getEffectiveTime()); //生效时间
                    viewexpiredTime.set(simQueryDetailBean1.getExpiredTime()); //过期时间
                    viewstatus.set(simQueryDetailBean1.getStatus()); //流量状态
                    viewactiveTime.set(simQueryDetailBean1.getActiveTime()); //激活时间
                    statusCode.set(simQueryDetailBean1.getStatusCode());
                    simType.set(simQueryDetailBean1.getSimType());
                    simBusiness.set(simQueryDetailBean1.getSimBusiness());
                }
                simQueryDetailBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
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
     * 上报SIM卡更换
     */
    public void simUpdateReport(String changeType) {
        // Change type "1" needs a typed SIM number and rejects null or empty. Any other change
        // type skips this check and may send a null number.
        if ("1".equals(changeType) &&
                ((inputSimNumberStr.get() == null || "".equals(inputSimNumberStr.get())))) {
            showMessageEvent.set(new Event<>("SIM卡号不能为空"));
            return;
        }
        // The stored IMEI must be non-null and non-empty. It is read from car-control info on each
        // call rather than kept in this view model.
        if (PrefsUtil.getCarControlInfo().getImei() == null || PrefsUtil.getCarControlInfo().getImei().length() <= 0) {
            showMessageEvent.set(new Event<>("IMEI不能为空"));
            return;
        }
        velritraRepository.simUpdateReport(PrefsUtil.getCarControlInfo().getImei(), inputSimNumberStr.get(), changeType).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String request) {
                showMessageEvent.set(new Event<>("换卡成功"));
                simUpdateReportEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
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

}
