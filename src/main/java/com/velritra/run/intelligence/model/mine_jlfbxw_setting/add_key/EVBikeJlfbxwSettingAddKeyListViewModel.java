/*
 * Holds the key-list screen's state as observable fields that the fragment watches, and turns taps
 * and network results into new `Event` values on those fields. `listParts` fetches the keys for
 * the IMEI saved in preferences and publishes them. `deleteParts` and `deletePartsAgain` send the
 * same server delete: the first reports success or failure to the fragment, while the second
 * ignores the result. The countdown fields carry the device-delete queue between the fragment's
 * timer ticks.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EVBikeJlfbxwSettingAddKeyListViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>(); //返回
    public final ObservableField<Event<String>> addKeyEvent = new ObservableField<>(); //新增钥匙
    public final ObservableField<Event<String>> delSuccEvent = new ObservableField<>(); //删除钥匙成功
    /**
     * Non-null only while a delete confirmed in the dialog waits for the device reply; the
     * fragment reads and clears it.
     */
    public final ObservableField<EVBikeQgjSettingAddKeyBean> delKeyBean = new ObservableField<>(); //删除钥匙bean
    public final ObservableField<Event<String>> delKeyEvent = new ObservableField<>(); //删除钥匙的操作
    public final ObservableField<List<EVBikeQgjSettingAddKeyBean>> keysListData = new ObservableField<>(); //钥匙列表数据
    public final ObservableField<Event<String>> keysListDataEvent = new ObservableField<>(); //钥匙列表数据变化

    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>(); //能力信息
    /**
     * Count of device deletes still pending, also used by the fragment as the next index into
     * `deviceDeleteList`.
     */
    public final ObservableField<Integer> cunDownNum = new ObservableField<>(); //删除钥匙的倒计时
    public final ObservableField<List<String>> deviceDeleteList = new ObservableField<>(); //删除钥匙列表

    VelritraRepository velritraRepository;

    public EVBikeJlfbxwSettingAddKeyListViewModel() {
        velritraRepository = new VelritraRepository();
        abilityInfoBean.set(null);
        delKeyBean.set(null);
        // Starting at 0 matters because the fragment unboxes this value on every tick, and a null
        // would throw.
        cunDownNum.set(0);
        deviceDeleteList.set(null);
    }

    /**
     * Each accepted tap sets a new `Event` instance. `ObservableField` notifies only when the
     * reference changes, so this makes repeated taps fire callbacks again.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (id == R.id.tv_add_key) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_add_key)) {
                addKeyEvent.set(new Event<>(""));
            }
        }
    }


    //删除钥匙
    public void deleteParts(EVBikeQgjSettingAddKeyBean evBikeQgjSettingAddKeyBean) {
        // A null bean shows the message and sends no request.
        if (evBikeQgjSettingAddKeyBean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        // On success, only this variant fires delSuccEvent, which shows the toast and reloads the
        // list. A failed request shows a message, clears delKeyBean and reloads the list.
        velritraRepository.deleteParts("" + evBikeQgjSettingAddKeyBean.getId(), evBikeQgjSettingAddKeyBean.getImei(),
                evBikeQgjSettingAddKeyBean.getCode()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                // Only this variant reports success; the fragment then shows a toast and reloads
                // the list through tag 345.
                delSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure it shows the error, drops the pending bean so a late device reply
                // can't retry it, and reloads the list.
                dealThrowable(e);
                delKeyBean.set(null);
                listParts();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //删除钥匙
    public void deletePartsAgain(EVBikeQgjSettingAddKeyBean evBikeQgjSettingAddKeyBean) {
        if (evBikeQgjSettingAddKeyBean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        // Used for background cleanup during syncing; success and failure are both silent, and the
        // list is not reloaded.
        velritraRepository.deleteParts("" + evBikeQgjSettingAddKeyBean.getId(), evBikeQgjSettingAddKeyBean.getImei(),
                evBikeQgjSettingAddKeyBean.getCode()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    //获取钥匙列表
    public void listParts() {
        // The IMEI comes from the saved car-control info, which must be present when this runs.
        String imei = PrefsUtil.getCarControlInfo().getImei();
        velritraRepository.listParts(imei).subscribe(new Observer<List<EVBikeQgjSettingAddKeyBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<EVBikeQgjSettingAddKeyBean> evBikeQgjSettingAddKeyBeans) {
                // The list is stored before the event fires, so the fragment's callback reads the
                // new list.
                keysListData.set(evBikeQgjSettingAddKeyBeans);
                keysListDataEvent.set(new Event<>(""));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dealThrowable(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }




}
