/*
 * Drives a C39 battery detail screen. Clicks on back, battery-score help and loop help each become
 * a new Event in their own ObservableField. bmsBatteryInfo fetches battery data for the stored uid
 * and vehicle IMEI, fills the spec and SOC text fields, and wraps the whole bean in
 * bmsBatteryInfoBeanEvent so the view can read the rest. upGradation sends a separate request and
 * reports success through upEvent, or missing input through showMessageEvent.
 */
package com.velritra.run.intelligence.model.mine_battery_information.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BatteryInfoC39ViewModel extends BaseViewModel {
    //关闭事件
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    //评分事件
    public final ObservableField<Event<String>> scoreEvent = new ObservableField<>();
    //循环事件
    public final ObservableField<Event<String>> loopEvent = new ObservableField<>();
    //实时更新
    public final ObservableField<Event<String>> upEvent = new ObservableField<>();
    //C39设备电池信息
    public final ObservableField<Event<BmsBatteryInfoBean>> bmsBatteryInfoBeanEvent = new ObservableField<>();
    //电池型号
    public final ObservableField<String> batterySpec = new ObservableField<>();
    //soc
    public final ObservableField<String> soc = new ObservableField<>();
    public final ObservableField<Event<BmsBatteryInfoBean.DetailData>> updateEvent = new ObservableField<>();


    /**
     * A case fires only when DoubleClickUtils does not flag the click on that id as a fast repeat.
     * A new Event is set each time so the field always notifies, since ObservableField skips
     * notification for the same object.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event(""));
                }
                break;
            case R.id.tv_battery_about:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_battery_about)) {
                    scoreEvent.set(new Event(""));
                }
                break;
            case R.id.tv_loop_about:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_loop_about)) {
                    loopEvent.set(new Event(""));
                }
                break;
        }
    }

    VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * No schedulers are applied here, so the callbacks run on whatever thread the repository's
     * observable emits on. Loading starts on subscribe and ends in both onComplete and onError, so
     * the indicator closes on either outcome.
     */
    public void bmsBatteryInfo() {
        mVelriTraRepository.bmsBatteryInfo(PrefsUtil.getUid(), PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<BmsBatteryInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(BmsBatteryInfoBean bmsBatteryInfoBean) {
                batterySpec.set(bmsBatteryInfoBean.getBatterySpec());
                // SOC becomes text by string concatenation, so a numeric 85 turns into "85".
                soc.set("" + bmsBatteryInfoBean.getSoc());
                bmsBatteryInfoBeanEvent.set(new Event(bmsBatteryInfoBean));
            }

            @Override
            public void onError(Throwable e) {
                // endLoading runs before dealThrowable, and the catch keeps an exception thrown by
                // either of them from leaving onError.
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                endLoading();
            }
        });
    }

    /**
     * Both IDs must pass StringUtils.isEmptyString. The first empty one is shown as a message, and
     * no request is made.
     */
    public void upGradation(String imei, String imeiGps) {
        if (StringUtils.isEmptyString(imei)) {
            showMessageEvent.set(new Event("ID不能为空"));
            return;
        }
        if (StringUtils.isEmptyString(imeiGps)) {
            showMessageEvent.set(new Event("ImeiGps不能为空"));
            return;
        }
        mVelriTraRepository.upGradation(imei, imeiGps).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Any emitted string counts as success; its content is not read.
                upEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                dealThrowable(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
