/*
 * Holds the state and events for the second profile step. It builds the focus-point and usage
 * choice lists from dictionary data saved in PrefsUtil and keeps the values carried over from the
 * first step. It also turns button clicks into back and next events that the fragment observes.
 */
package com.velritra.run.intelligence.model.user_info;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.user_info.bean.DictUseBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 完善个人信息二阶段ViewModel
 */
public class PerfectInfoNextViewModel extends BaseViewModel {

    /**
     * Each click sets a new Event object, so the field's reference changes and its observers are
     * notified even when the same button is pressed again.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> nextEvent = new ObservableField<>();
    public final ObservableField<Event<Set<Integer>>> followSelectEvent = new ObservableField<>();
    public final ObservableField<Event<DictUseBean>> useSelectEvent = new ObservableField<>();
    /**
     * Positions into followBeans, stored as strings; null when no focus point is chosen.
     */
    public final ObservableField<List<String>> followSelectList = new ObservableField<>();
    public final ObservableField<DictUseBean> useSelect = new ObservableField<>();
    public final ObservableField<Boolean> isSelect = new ObservableField<>();
    public final ObservableField<List<DictUseBean>> useBeans = new ObservableField<>();
    public final ObservableField<List<DictBean>> followBeans = new ObservableField<>();
    public final ObservableField<String> useValue = new ObservableField<>();
    public final ObservableField<String> obsAvatarId = new ObservableField<>();
    public final ObservableField<String> nameStr = new ObservableField<>();
    public final ObservableField<String> gender = new ObservableField<>();
    public final ObservableField<String> genderId = new ObservableField<>();
    public final ObservableField<String> birthdayStr = new ObservableField<>();
    public final ObservableField<Integer> provinceId = new ObservableField<>();
    public final ObservableField<Integer> cityId = new ObservableField<>();
    public final ObservableField<Integer> areaId = new ObservableField<>();


    /**
     * With no stored dictionary data the constructor returns early, leaving followBeans, useBeans
     * and useValue null.
     */
    public PerfectInfoNextViewModel() {
        MultipleTypeDictBean allBasicDictData = PrefsUtil.getAllBasicDictData();
        if (allBasicDictData == null){
            return;
        }
        followBeans.set(allBasicDictData.getFocusPoint());
        List<DictUseBean> beans = new ArrayList<>();
        // Every usage entry starts unselected.
        for (DictBean bean : allBasicDictData.getUseFor()) {
            beans.add(new DictUseBean(bean, false));
        }
        useBeans.set(beans);
        // Starts empty so the next step sends an empty string rather than null when no usage is
        // picked.
        useValue.set("");
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_step:
                // Each button is debounced by its own id, so a fast second tap on the same button
                // is ignored. Both back buttons raise the same backEvent.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back_step)){
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_confirm:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm)){
                    nextEvent.set(new Event<>(""));
                }
                break;
        }
    }
}
