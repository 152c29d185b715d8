/*
 * Drives a screen for correcting a car's battery details: it loads battery types and each type's
 * specs from VelritraRepository, publishes them as observable lists plus parallel label lists, and
 * submits the chosen spec and bind date. On construction it reads the cached car info from
 * PrefsUtil and requests types. Specs are fetched either directly, when the car already has a type
 * id, or after the type callback defaults to the first type. Clicks become Event values that the
 * view observes. A successful submit updates the stored capacity and its changed flag, saves the
 * car info, posts two BaseEvents and finishes the activity.
 */
package com.velritra.run.intelligence.model.mine_battery_information.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatterySpecBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryTypeBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplaceBatteryViewModel extends BaseViewModel {
    /**
     * Each click sets a fresh Event instance, so the field always changes reference and observers
     * are notified even though the payload is always the empty string.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public final ObservableField<String> titleStr = new ObservableField<>();
    public final ObservableField<Event<String>> batteryTypeEvent = new ObservableField<>();

    public final ObservableField<Event<String>> batterySpecEvent = new ObservableField<>();
    public final ObservableField<Event<String>> batteryBindTimeEvent = new ObservableField<>();

    public final ObservableField<Event<String>> confirmEvent = new ObservableField<>();

    /**
     * The bean lists and the label lists below are filled together in the same callback, so label
     * index i always names bean index i for pickers that map a selected position back to a bean.
     */
    public final ObservableField<List<BatteryTypeBean>> batteryTypeBeans = new ObservableField<>();
    public final ObservableField<List<BatterySpecBean>> batterySpecBeans = new ObservableField<>();
    public final ObservableField<List<String>> batteryTypeLabelBeans = new ObservableField<>();
    public final ObservableField<List<String>> batterySpecLabelBeans = new ObservableField<>();

    /**
     * Holds the same CarControlInfoBean instance as carControlInfoBean once it is set; the
     * defaults written by the callbacks mutate that shared object, and affirmBatteryInfo reads its
     * car id, spec code and bind date from here.
     */
    public final ObservableField<CarControlInfoBean> myCarControlBean = new ObservableField<>();

    public final ObservableField<Boolean> isFromBatteryInfoPageField = new ObservableField<>();

    public final ObservableField<String> displayBindDateField = new ObservableField<>();
    public final ObservableField<Integer> typePosition = new ObservableField<>();
    public final ObservableField<String> bindDateSelectStr = new ObservableField<>();

    VelritraRepository mVelriTraRepository = new VelritraRepository();
    /**
     * Read by the anonymous observers in both fetch methods, so their defaulting only happens if
     * this is already non-null with a car id when the callback runs.
     */
    CarControlInfoBean carControlInfoBean;

    public ReplaceBatteryViewModel() {
        titleStr.set("更正电池信息");

        // The type request starts before carControlInfoBean is read from prefs on the next line.
        getBatteryTypeBeans();

        carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean != null && carControlInfoBean.getCarId() != null) {
            myCarControlBean.set(carControlInfoBean);

            String batteryTypeId = carControlInfoBean.getBatteryTypeId();
            // A non-empty stored type id triggers the spec fetch here; a null type id is instead
            // handled in the type callback, which picks the first type and fetches its specs.
            if (batteryTypeId != null && batteryTypeId.length() > 0) {
                getBatterySpecByType(batteryTypeId);
            }
        }
        typePosition.set(0);
        bindDateSelectStr.set("");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Each view id is debounced separately, so a fast double tap on one control does
                // not block a tap on another.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_battery_type:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_battery_type)) {
                    batteryTypeEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_battery_spec:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_battery_spec)) {
                    batterySpecEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_confirm:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm)) {
                    confirmEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_date_bind:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_date_bind)) {
                    batteryBindTimeEvent.set(new Event<>(""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows loading on subscribe and hides it on completion or error; a null result leaves all
     * fields untouched.
     */
    public void getBatteryTypeBeans() {
        mVelriTraRepository.getBatteryTypeBeans().subscribe(new Observer<List<BatteryTypeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<BatteryTypeBean> result) {
                LogUtils.d(TAG, "getBatteryTypeBeans---onNext---result-->" + GsonUtils.toJson(result));
                if (result != null) {
                    batteryTypeBeans.set(result);
                    List<String> labels = new ArrayList<>();
                    for (BatteryTypeBean bean : result) {
                        labels.add(bean.getName());
                    }
                    batteryTypeLabelBeans.set(labels);

                    // Defaults only when the car exists and has no type id at all; for example,
                    // with types [A, B] and a null id, the car gets A's name and type, and A's
                    // specs are requested.
                    if (!result.isEmpty() && carControlInfoBean != null && carControlInfoBean.getCarId() != null && carControlInfoBean.getBatteryTypeId() == null) {
                        String type = result.get(0).getType();

                        carControlInfoBean.setBatteryTypeLabel(result.get(0).getName());
                        carControlInfoBean.setBatteryTypeId(type);
                        myCarControlBean.set(carControlInfoBean);
                        if (type != null && type.length() > 0) {
                            getBatterySpecByType(type);
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // The error is cast to ApiException before logging; the cleanup and dealThrowable
                // run in a try block so an exception there is only printed.
                LogUtils.e(TAG, "getBatteryTypeBeans---onError--->" + ((ApiException) e).getMsg());
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                LogUtils.d(TAG, "getBatteryTypeBeans---onComplete");
                endLoading();
            }
        });
    }

    /**
     * Replaces both spec lists with the result for batteryType, and fills in a default spec on the
     * car only when it has no spec code yet.
     */
    public void getBatterySpecByType(String batteryType) {
        mVelriTraRepository.getBatterySpecByType(batteryType).subscribe(new Observer<List<BatterySpecBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<BatterySpecBean> result) {
                LogUtils.d(TAG, "getBatterySpecByType---onNext---result-->" + GsonUtils.toJson(result));
                if (result != null) {
                    batterySpecBeans.set(result);
                    List<String> labels = new ArrayList<>();
                    for (BatterySpecBean bean : result) {
                        labels.add(bean.getSpec());
                    }
                    batterySpecLabelBeans.set(labels);

                    // The default spec is read back through batterySpecBeans, which was set from
                    // this same result just above, so index 0 is the first returned spec.
                    if (!result.isEmpty() && carControlInfoBean != null && carControlInfoBean.getCarId() != null && carControlInfoBean.getBatterySpecCode() == null) {
                        //有车辆但没有规格代码时，默认取第一个规格
                        carControlInfoBean.setBatterySpecCode(batterySpecBeans.get().get(0).getCode());
                        carControlInfoBean.setBatterySpecLabel(batterySpecBeans.get().get(0).getSpec());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "getBatterySpecByType---onError--->" + ((ApiException) e).getMsg());
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                endLoading();
            }
        });
    }

    /**
     * Uses the bean currently in myCarControlBean, so any type, spec or bind date chosen on the
     * screen must be written there before calling.
     */
    public void affirmBatteryInfo(Activity activity) {
        CarControlInfoBean carControlInfoBean = myCarControlBean.get();
        mVelriTraRepository.affirmBatteryInfo(carControlInfoBean.getCarId(), carControlInfoBean.getBatterySpecCode(), carControlInfoBean.getBatteryBindDate()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String result) {
                LogUtil.i("battery_info", "--------------------------------- result:" + result);
                // Capacity is taken from the spec label as the text after the last "V" with "AH"
                // removed, e.g. "48V20AH" gives "20"; with no "V", lastIndexOf is -1 and the whole
                // label is used, so "20AH" also gives "20".
                if (StringUtils.isNotEmptyString(myCarControlBean.get().getBatterySpecLabel())) {
                    String replace = myCarControlBean.get().getBatterySpecLabel().substring(myCarControlBean.get().getBatterySpecLabel().lastIndexOf("V") + 1).replace("AH", "");
                    if (StringUtils.isNotEmptyString(replace)) {
                        LogUtil.i("battery_info", "--------------------------------- replace:" + replace);
                        String batteryAH = PrefsUtil.getBatteryAH(myCarControlBean.get().getCarId());
                        LogUtil.i("battery_info", "--------------------------------- batteryAH:" + batteryAH);

                        // Capacity and a changed flag are stored per car id; the flag ends true on
                        // the first save and whenever the capacity differs from the stored one.
                        if (StringUtils.isEmptyString(batteryAH)) {
                            //首次保存电池容量，并置为已更改
                            PrefsUtil.saveBatteryAH(myCarControlBean.get().getCarId(), replace);
                            PrefsUtil.saveBatteryAHSet(myCarControlBean.get().getCarId(), true);
                        } else {
                            // When the capacity is unchanged the flag is rewritten with the value
                            // it already had, so a resubmission of the same spec does not mark the
                            // capacity as changed.
                            if (batteryAH == replace || batteryAH.equals(replace)) {
                                //电池容量未改变，保留之前的标记
                                PrefsUtil.saveBatteryAH(myCarControlBean.get().getCarId(), replace);
                                if (PrefsUtil.getBatteryAHSet(myCarControlBean.get().getCarId())) {
                                    PrefsUtil.saveBatteryAHSet(myCarControlBean.get().getCarId(), true);
                                } else {
                                    PrefsUtil.saveBatteryAHSet(myCarControlBean.get().getCarId(), false);
                                }
                            } else {
                                //电池容量改变，更新容量并置为已更改
                                PrefsUtil.saveBatteryAH(myCarControlBean.get().getCarId(), replace);
                                PrefsUtil.saveBatteryAHSet(myCarControlBean.get().getCarId(), true);
                            }
                        }
                    }
                }

                // Saves the bean read at the start of affirmBatteryInfo, so the cached car info
                // now carries the submitted spec and bind date.
                PrefsUtil.saveCarControlInfo(carControlInfoBean);
                EventBus.getDefault().post(new BaseEvent(69));
            }

            @Override
            public void onError(Throwable e) {
                // The error path only ends loading and hands the error to dealThrowable; unlike
                // onComplete it neither posts the second event nor finishes the activity, so the
                // user stays on the screen.
                LogUtils.e(TAG, "affirmBatteryInfo---onError--->" + ((ApiException) e).getMsg());
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                // Loading is ended, the completion event is posted and the activity is finished on
                // the main thread, since the activity may only be finished there and the callback
                // thread is not fixed here.
                ThreadUtils.runOnUiThread(() -> {
                    endLoading();
                    EventBus.getDefault().post(new BaseEvent(627));
                    activity.finish();
                });
            }
        });
    }
}
