/*
 * Holds the observable state and one-shot events for the key list screen and wraps the repository
 * calls that list and delete keys. Clicks and network results are turned into Event values set on
 * ObservableFields that the fragment watches. The key list, the key picked for deletion and the
 * device deletion queue with its countdown are kept here, so the fragment's callbacks and event
 * handlers share the same state.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key;

import android.view.View;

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

public class EVBikeBeuozbSettingAddKeyListViewModel extends BaseViewModel {

    /**
     * 返回
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    /**
     * 添加钥匙
     */
    public final ObservableField<Event<String>> addKeyEvent = new ObservableField<>();

    /**
     * 删除选择的钥匙时触发
     */
    public final ObservableField<Event<String>> delKeyTheEvent = new ObservableField<>();

    /**
     * 删除钥匙成功时触发
     */
    public final ObservableField<Event<String>> delSuccEvent = new ObservableField<>();

    // 删除的钥匙
    public final ObservableField<EVBikeQgjSettingAddKeyBean> delKeyBean = new ObservableField<>();
    /**
     * 删除钥匙时触发
     */
    public final ObservableField<Event<String>> delKeyEvent = new ObservableField<>();

    /**
     * 钥匙数据
     */
    public final ObservableField<List<EVBikeQgjSettingAddKeyBean>> keysListData = new ObservableField<>();
    /**
     * 钥匙数据改变的事件
     */
    public final ObservableField<Event<String>> keysListDataEvent = new ObservableField<>();

    /**
     * 能力集
     */
    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();

    // 倒计时剩余多少
    public final ObservableField<Integer> cunDownNum = new ObservableField<>();
    // 待删除的钥匙
    public final ObservableField<List<String>> deviceDeleteList = new ObservableField<>();

    /**
     * Created in the constructor; every list and delete request in this class is made through this
     * single instance.
     */
    VelritraRepository velritraRepository;

    public EVBikeBeuozbSettingAddKeyListViewModel() {
        velritraRepository = new VelritraRepository();

        abilityInfoBean.set(null);
        delKeyBean.set(null);

        // The countdown starts at 0 rather than null because the fragment's timer task and 614
        // handler compare it as an int, which would fail on a null Integer.
        cunDownNum.set(0);
        deviceDeleteList.set(null);
    }

    /**
     * Called from the layout; each case ignores a tap that DoubleClickUtils reports as a fast
     * repeat, and a new Event object is set each time because ObservableField only notifies when
     * the stored reference changes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_add_key: {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_add_key)) {
                    addKeyEvent.set(new Event<>(""));
                }
            }
            break;

            case R.id.tv_ct_1: {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_ct_1)) {
                    delKeyTheEvent.set(new Event<>(""));
                }
            }
            break;


        }
    }

    /**
     * 删除钥匙接口
     */
    public void deleteParts(EVBikeQgjSettingAddKeyBean bean) {
        // On success this fires delSuccEvent, which leads to a toast and a list reload. Network
        // errors go through dealThrowable.
        if (bean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        // The id is sent as text together with the bean's imei and code.
        velritraRepository.deleteParts("" + bean.getId(), bean.getImei(), bean.getCode()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                delSuccEvent.set(new Event<>(""));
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

    /**
     * 删除钥匙接口
     */
    public void deletePartsAgain(EVBikeQgjSettingAddKeyBean bean) {
        // Sends the same request as deleteParts but leaves every callback empty, so neither
        // success nor failure reaches the screen; the fragment uses it while reconciling, where
        // several keys can be removed in a row without toasts or reloads.
        if (bean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        velritraRepository.deleteParts("" + bean.getId(), bean.getImei(), bean.getCode()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 钥匙List接口
     */
    public void listParts() {
        // The imei comes from the stored car control info; onNext stores the list before firing
        // keysListDataEvent because the fragment's handler reads keysListData when that event
        // fires.
        velritraRepository.listParts(PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<List<EVBikeQgjSettingAddKeyBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<EVBikeQgjSettingAddKeyBean> beans) {
               keysListData.set(beans);
               keysListDataEvent.set(new Event<>(""));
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
