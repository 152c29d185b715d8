/*
 * Prepares the second profile step from the cached basic dictionary. The constructor turns the
 * purpose, job and income entries into picker label lists and keeps the full entries so a picked
 * position can be mapped back to its entry. Taps are checked per view id for double clicks and
 * become one-shot events. Confirming checks purpose, job, income range, focus points and channel
 * in that order and stops with a prompt at the first one missing. Nothing in this class writes the
 * fields it checks, so the binding code must fill them first.
 */
package com.velritra.run.intelligence.model.user_info.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.user_info.bean.DictChannelBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PerfectInfoMoreViewModel extends BaseViewModel {

    private VelritraRepository velritraRepository;

    {
        velritraRepository = new VelritraRepository();
    }

    //初始化------------------------------------------------------------------------------------------------------------

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> jumpEvent = new ObservableField<>();  //跳过
    public final ObservableField<Event<String>> purposeEvent = new ObservableField<>();  //选择用途
    public final ObservableField<Event<String>> occuppationEvent = new ObservableField<>(); //选择职业
    public final ObservableField<Event<String>> salaryEvent = new ObservableField<>();  //选择月收入
    public final ObservableField<Event<String>> pageJumpEvent = new ObservableField<>();
    public final ObservableField<Event<String>> channelSelectEvent = new ObservableField<>();  //渠道

    public final ObservableField<Event<String>> dictChannelListEvent = new ObservableField<>();  //字典渠道


    public final ObservableField<String> obsAvatarId = new ObservableField<>();  //更换的头像的id
    public final ObservableField<String> nameStr = new ObservableField<>();   //用户昵称
    public final ObservableField<String> gender = new ObservableField<>();  //性别
    public final ObservableField<String> genderId = new ObservableField<>();

    public final ObservableField<String> birthdayStr = new ObservableField<>();  //生日String
    public final ObservableField<Integer> provinceId = new ObservableField<>();     //省
    public final ObservableField<Integer> cityId = new ObservableField<>(); //市
    public final ObservableField<Integer> areaId = new ObservableField<>(); //区

    public final ObservableField<List<DictChannelBean>> dictChannelList = new ObservableField<>();  //字典渠道列表
    public final ObservableField<String> purposeStr = new ObservableField<>();  //用途
    public final ObservableField<String> occuppationStr = new ObservableField<>(); //职业
    public final ObservableField<String> salaryStr = new ObservableField<>();  //月薪
    public final ObservableField<Integer> pupSelectPosition = new ObservableField<>();  //弹窗选择的哪一个 用途、职业、收入
    public final ObservableField<List<String>> purposeSelectBeans = new ObservableField<>();  //弹窗展示
    public final ObservableField<List<String>> occuppationSelectBeans = new ObservableField<>();
    public final ObservableField<List<String>> salarySelectBeans = new ObservableField<>();
    /**
     * These hold the full dictionary entries in the same order as the label lists, so picker
     * position i maps back to entry i here for its value.
     */
    public final ObservableField<List<DictBean>> useBeans = new ObservableField<>();
    public final ObservableField<List<DictBean>> jobBeans = new ObservableField<>();
    public final ObservableField<List<DictBean>> incomeBeans = new ObservableField<>();
    public final ObservableField<List<DictBean>> followBeans = new ObservableField<>();
    public final ObservableField<Set<Integer>> followSelect = new ObservableField<>(); //选中的关注点枚举position,多选
    public final ObservableField<DictChannelBean.ChildrenData> channelSelect = new ObservableField<>();  //选择的了解渠道

    public final ObservableField<Integer> dictChannelSelectPosition = new ObservableField<>(); //字典渠道选择渠道position

    /**
     * These are the chosen dictionary values and income bounds. execConfirm treats a null or empty
     * one as not chosen.
     */
    public final ObservableField<String> useValue = new ObservableField<>();
    public final ObservableField<String> jobValue = new ObservableField<>();
    public final ObservableField<String> profitLow = new ObservableField<>();
    public final ObservableField<String> profitHigh = new ObservableField<>();



    public PerfectInfoMoreViewModel(){
        // This is set before the dictionary check, so it has a value even when the cache is empty.
        pupSelectPosition.set(0);
        MultipleTypeDictBean bean = PrefsUtil.getAllBasicDictData();
        // Without cached dictionary data the constructor stops here. The dictionary lists, the
        // picker lists and the channel position are then left unset.
        if(bean == null){
            return;
        }
        useBeans.set(bean.getUseFor());
        jobBeans.set(bean.getJob());
        incomeBeans.set(bean.getIncome());
        followBeans.set(bean.getFocusPoint());

        //构造弹窗list
        List<String> strings = new ArrayList<>();
        // Each of the three dictionary lists must be non-null here, because the loops iterate them
        // directly. Labels are added in entry order to keep the index pairing.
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

        //渠道信息
        dictChannelSelectPosition.set(0);
        // This is reached only when the cached dictionary exists, after the channel position has
        // been reset to the first entry.
        channel();
    }

    /**
     * Each case drops a tap that DoubleClickUtils reports as too fast for that view id. Otherwise
     * it sets a new Event, and the new reference makes the ObservableField notify even though the
     * payload is always an empty string. Ids not listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    return;
                }

                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_use:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_use)){
                    return;
                }
                purposeEvent.set(new Event<>(""));
                break;
            case R.id.tv_job:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_job)){
                    return;
                }
                occuppationEvent.set(new Event<>(""));
                break;
            case R.id.tv_confirm:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm)){
                    return;
                }
                execConfirm();
                break;
            case R.id.tv_income:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_income)){
                    return;
                }
                salaryEvent.set(new Event<>(""));
                break;
        }
    }


    //确认
    void execConfirm(){
        // The checks run in a fixed order and return at the first gap, so the user sees one prompt
        // at a time, starting with purpose.
        if(StringUtils.isEmptyString(useValue.get())){
            showMessage("请选择用途");
            return;
        }

        if(StringUtils.isEmptyString(jobValue.get())){
            showMessage("请选择职业");
            return;
        }

        // Income counts as chosen only when both the low bound and the high bound are non-empty.
        if(StringUtils.isEmptyString(profitLow.get()) || StringUtils.isEmptyString(profitHigh.get())){
            showMessage("请选择月收入");
            return;
        }

        String focuspoint = null;
        //关注点，取value值拼接
        if(followSelect.get() != null && followSelect.get().size() >0){
            // The set is copied into a list so positions can be read by index, and each entry must
            // be a valid position in followBeans. Values are joined with commas in the set's
            // iteration order; for example, positions {0, 2} with values "1" and "3" give "1,3".
            List<Integer> selects = new ArrayList<>(followSelect.get());
            for(int i=0; i<selects.size(); i++){
                // While nothing non-empty has been collected, the value is taken as it is, so no
                // comma goes in front of the first non-empty value.
                if(focuspoint == null || focuspoint.length() == 0){
                    focuspoint = followBeans.get().get(selects.get(i)).getValue();
                }else{
                    focuspoint += "," + followBeans.get().get(selects.get(i)).getValue();
                }
            }
        }

        // An empty or missing selection set leaves focuspoint null, and that fails here the same
        // way as values that join to an empty string.
        if(StringUtils.isEmptyString(focuspoint)){
            showMessage("请选择购车关注点");
            return;
        }


        // The channel passes only when one is set, it is marked selected, and its id is non-empty.
        if(channelSelect.get() == null || !channelSelect.get().getSelected()
                || StringUtils.isEmptyString(channelSelect.get().getId())){
            showMessage("请选择了解示例品牌的渠道");
            return;
        }

    }

    void channel(){
    }



}
