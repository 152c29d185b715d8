/*
 * Shared view-model base that reports loading, messages and token expiry two ways at once: by
 * setting a fresh Event on an ObservableField for data-binding observers, and by posting a tagged
 * BaseEvent on the default EventBus. dealThrowable turns an error into a message, filters some
 * out, and sends the rest through the same channel as showMessage. sortCityData fills each city's
 * pinyin and sort letter, sorts the list and saves it to preferences.
 */
package com.velritra.run.intelligence.base;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.PinyinComparator;
import com.velritra.run.intelligence.model.util.HanziToPinyin;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseViewModel extends ViewModel {

    public static final String TAG = "BaseViewModel";

    public final ObservableField<Event<String>> showMessageEvent = new ObservableField<>();
    public final ObservableField<Event<Object>> startLoadingEvent = new ObservableField<>();
    public final ObservableField<Event<Object>> endLoadingEvent = new ObservableField<>();

    public final ObservableField<Object> tokenOutEvent = new ObservableField<>();


    public static final int PAGE_SIZE = 10;

    @Override
    public void onCleared() {
        super.onCleared();
    }


    public void startLoading() {
        // A new Event per call gives the field a different object each time, so observers are
        // notified and can consume it once through getContentIfNotHandled; the empty string
        // satisfies Event's non-null rule.
        startLoadingEvent.set(new Event<>(""));
        EventBus.getDefault().post(new BaseEvent(96));
    }

    public void endLoading() {
        endLoadingEvent.set(new Event<>(""));
        EventBus.getDefault().post(new BaseEvent(97));
    }

    public void showMessage(String message) {
        showMessageEvent.set(new Event<>(message));
        EventBus.getDefault().post(new BaseEvent(98));
    }

    public void dealThrowable(Throwable throwable) {
        // Errors that are not ApiException keep this default text; code "401" keeps it too but
        // also raises the token-out signal, while "100" and every other code use the exception's
        // own message.
        String msg = "请稍后再试";
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            switch (apiException.getCode()) {
                case "401":
                    msg = "请稍后再试";
                    tokenOutEvent.set(new Event<>(""));
                    EventBus.getDefault().post(new BaseEvent(73));
                    break;
                case "100":
                default:
                    msg = apiException.getMsg();
                    break;
            }
        }

        LogUtil.i(msg);
        //——————————————————提示语过滤————————————————————————————
        if (msg == null || msg.length() <= 0) return;
        if (msg.indexOf("No address associated with hostname") >= 0) return;//无网络
        if (msg.indexOf("版本信息不存在") >= 0) return;
        if (msg.indexOf("Unparseable date:") >= 0) return;
        showMessageEvent.set(new Event<>(msg));
        EventBus.getDefault().post(new BaseEvent(98));
    }

    /**
     * 城市信息处理
     */
    public List<CityBean> sortCityData(List<CityBean> list) {
        LogUtils.d(TAG, "doCityData-----城市数据处理");

        // Modifies the given list in place and returns it. Names that are null, empty or give no
        // tokens are logged and skipped, left as they are but still sorted and saved.
        for (CityBean cityBean : list) {
            String cityName = cityBean.getName();
            if (cityName == null || cityName.length() <= 0) {
                LogUtils.e("0----城市数据有问题，请检查----》" + GsonUtils.toJson(cityBean));
                continue;
            }

            ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(cityName);

            if (tokens == null || tokens.size() <= 0) {
                LogUtils.e("1----城市数据有问题，请检查----》" + GsonUtils.toJson(cityBean) + "---城市名称：" + cityName);
                continue;
            }

            // Token targets are concatenated: targets "BEI" and "JING" give "BEIJING", and the
            // sort letter becomes "B".
            String cityPinyin = "";
            for (HanziToPinyin.Token token : tokens) {
                cityPinyin += token.target;
            }
            if (cityPinyin.startsWith("SHAMEN")) {//多音字修正：厦门
                cityPinyin = cityPinyin.replace("SHAMEN", "XIAMEN");
            }
            if (cityPinyin.startsWith("ZHONGQINGSHI")) {//多音字修正：重庆市
                cityPinyin = cityPinyin.replace("ZHONGQINGSHI", "CHONGQINGSHI");
            }

            cityBean.setCityPinyin(cityPinyin);
            String firstLetter = cityPinyin.substring(0, 1);
            cityBean.setSortLetter(firstLetter);
        }
        Collections.sort(list, new PinyinComparator());
        PrefsUtil.saveAllCityModels(list);
        return list;
    }
}
