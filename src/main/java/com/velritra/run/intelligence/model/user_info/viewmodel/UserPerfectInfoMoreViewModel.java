/*
 * Backs a profile step built on the cached basic dictionary. The constructor copies the purpose,
 * job, income and focus point lists and turns the first three into picker label lists in entry
 * order, so a picked position maps back to its entry. Taps on back, purpose, salary, occupation
 * and skip become one-shot events after a double-click check for that view id. The chosen values,
 * the income bounds and the profile fields are public and not written in this class, so they hold
 * whatever the binding code puts in them.
 */
package com.velritra.run.intelligence.model.user_info.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UserPerfectInfoMoreViewModel extends BaseViewModel {

    private VelritraRepository velritraRepository;

    {
        velritraRepository = new VelritraRepository();
    }

    //初始化------------------------------------------------------------------------------------------------------------

    public final ObservableField<String> obsAvatarId = new ObservableField<>();  //更换的头像的id
    public final ObservableField<String> nameStr = new ObservableField<>();   //用户昵称
    public final ObservableField<String> genderId = new ObservableField<>();

    public final ObservableField<String> birthdayStr = new ObservableField<>();  //生日String
    public final ObservableField<Integer> provinceId = new ObservableField<>();     //省
    public final ObservableField<Integer> cityId = new ObservableField<>(); //市
    public final ObservableField<Integer> areaId = new ObservableField<>(); //区



    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> purposeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> occuppationEvent = new ObservableField<>();
    public final ObservableField<Event<String>> salaryEvent = new ObservableField<>();
    public final ObservableField<Event<String>> followBeanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> pageJumpEvent = new ObservableField<>();

    public final ObservableField<String> purposeStr = new ObservableField<>();  //用途
    public final ObservableField<String> occuppationStr = new ObservableField<>(); //职业
    public final ObservableField<String> salaryStr = new ObservableField<>();  //月薪
    public final ObservableField<Set<Integer>> followSelect = new ObservableField<>(); //选中的关注点枚举position
    public final ObservableField<List<String>> purposeSelectBeans = new ObservableField<>();  //弹窗展示
    public final ObservableField<List<String>> occuppationSelectBeans = new ObservableField<>();
    public final ObservableField<List<String>> salarySelectBeans = new ObservableField<>();
    /**
     * These keep the full dictionary entries in the same order as the label lists, so picker index
     * i maps back to entry i for its value.
     */
    public final ObservableField<List<DictBean>> useBeans = new ObservableField<>();
    public final ObservableField<List<DictBean>> jobBeans = new ObservableField<>();
    public final ObservableField<List<DictBean>> incomeBeans = new ObservableField<>();
    public final ObservableField<List<DictBean>> followBeans = new ObservableField<>();

    /**
     * These are the picked values and income bounds; nothing in this class writes them.
     */
    public final ObservableField<String> useValue = new ObservableField<>();
    public final ObservableField<String> jobValue = new ObservableField<>();
    public final ObservableField<String> profitLow = new ObservableField<>();
    public final ObservableField<String> profitHigh = new ObservableField<>();


    /**
     * With no cached dictionary the constructor returns at once, and every list field stays null.
     */
    public UserPerfectInfoMoreViewModel(){
        MultipleTypeDictBean bean = PrefsUtil.getAllBasicDictData();
        if(bean == null){
            return;
        }
        useBeans.set(bean.getUseFor());
        jobBeans.set(bean.getJob());
        incomeBeans.set(bean.getIncome());
        followBeans.set(bean.getFocusPoint());

        //构造弹窗list
        List<String> strings = new ArrayList<>();
        // The three dictionary lists must be non-null here, because the loops read them directly.
        // The focus point list is stored but gets no label list.
        for(DictBean dictBean : useBeans.get()){
            strings.add(dictBean.getLabel());
        }
        purposeSelectBeans.set(strings);

        List<String> strings2 = new ArrayList<>();
        for(DictBean dictBean : jobBeans.get()){
            strings2.add(dictBean.getLabel());
        }
        occuppationSelectBeans.set(strings2);

        List<String> strings3 = new ArrayList<>();
        for(DictBean dictBean : incomeBeans.get()){
            strings3.add(dictBean.getLabel());
        }
        salarySelectBeans.set(strings3);

    }



    /**
     * Each case drops a tap that DoubleClickUtils reports as too fast for that view id, then sets
     * a new Event. The new reference makes the ObservableField notify even though the payload is
     * always an empty string. Ids not listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_purpose:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_purpose)){
                    return;
                }
                purposeEvent.set(new Event<>(""));
                break;
            case R.id.tv_salary:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_salary)){
                    return;
                }
                salaryEvent.set(new Event<>(""));

                break;
            case R.id.tv_occuppation:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_occuppation)){
                    return;
                }
                occuppationEvent.set(new Event<>(""));
                break;
            case R.id.tv_jump:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_jump)){
                    return;
                }
                // 发出页面跳转事件
                pageJumpEvent.set(new Event<>(""));
                break;
            case R.id.tv_confirm:
                DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm);
                break;
        }
    }




}
