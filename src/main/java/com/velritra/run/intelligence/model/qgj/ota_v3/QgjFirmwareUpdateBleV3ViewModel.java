package com.velritra.run.intelligence.model.qgj.ota_v3;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Holds the state of the BLE firmware-update screen: the update bean set by the fragment, the
 * modelStatus value the fragment moves between 2, 3 and 4, and one-shot back events raised by
 * debounced clicks. updateFirmVersion is called after a successful OTA to report the installed
 * version to the server, and it picks the request's form from the bean's type.
 */
public class QgjFirmwareUpdateBleV3ViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    /**
     * The fragment finishes the activity on backEvent; on backHomeEvent it first broadcasts tag
     * 339 and then finishes.
     */
    public final ObservableField<Event<String>> backHomeEvent = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> qgjFirmWareUpdateBean = new ObservableField<>();
    public final ObservableField<Integer> modelStatus = new ObservableField<>();

    VelritraRepository velritraRepository;

    public QgjFirmwareUpdateBleV3ViewModel() {
        velritraRepository = new VelritraRepository();
        // Starts at 2, the same value the fragment sets when the download begins.
        modelStatus.set(2);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            backEvent.set(new Event<>(""));
        } else if (id == R.id.tv_title_succ_back) {// 完成按钮
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_title_succ_back)) {
                return;
            }
            backHomeEvent.set(new Event<>(""));
        }
    }


    /**
     * The version name is checked first and then the IMEI. Car control info is read again from
     * PrefsUtil on each access, and a failed check only shows a message and sends nothing.
     */
    public void updateFirmVersion() {
        if (qgjFirmWareUpdateBean.get().getVersionFullName() == null) {
            showMessageEvent.set(new Event<>("版本名称不能为空"));
            return;
        }
        if (PrefsUtil.getCarControlInfo().getImei() == null) {
            showMessageEvent.set(new Event<>("IMEI不能为空"));
            return;
        }
        // Type "0" sends the IMEI, IMEI-GPS and version in the first, third and fourth argument
        // slots. Type "2" puts the version in the second slot instead. Any other type sends no
        // request.
        switch (qgjFirmWareUpdateBean.get().getType()) {
            case "0":
                if (PrefsUtil.getCarControlInfo().getImeiGps() == null) {
                    showMessageEvent.set(new Event<>("IMEIGPS不能为空"));
                    return;
                }
                velritraRepository.updateFirmVersion(PrefsUtil.getCarControlInfo().getImei(), null, PrefsUtil.getCarControlInfo().getImeiGps(), qgjFirmWareUpdateBean.get().getVersionFullName(), null,null).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors are handled, through the base class's dealThrowable; a
                        // successful response is ignored.
                        dealThrowable(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            case "2":
                velritraRepository.updateFirmVersion(PrefsUtil.getCarControlInfo().getImei(), qgjFirmWareUpdateBean.get().getVersionFullName(), null, null, null,null).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dealThrowable(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
        }

    }
}
