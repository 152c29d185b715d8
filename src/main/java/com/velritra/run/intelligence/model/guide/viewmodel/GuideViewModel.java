/*
 * Builds the guide page list when it is constructed and exposes it as read-only LiveData, so an
 * observer receives the list as soon as it starts observing.
 */
package com.velritra.run.intelligence.model.guide.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.guide.bean.GuidePageBean;

import java.util.ArrayList;
import java.util.List;

public class GuideViewModel extends BaseViewModel {
    private final MutableLiveData<List<GuidePageBean>> guideBeans = new MutableLiveData<>();
    public GuideViewModel(){
        execGetList();
    }
    public void execGetList(){
        List<GuidePageBean> list = new ArrayList<>();
        // Array order sets page order: index 0 is page one and index 2 is page three, the page
        // where the adapter shows the next button.
        Integer[] guideRes = new Integer[]{R.mipmap.ic_guide_page_one,R.mipmap.ic_guide_page_two,R.mipmap.ic_guide_page_three};
        for (int i=0;i<guideRes.length;i++){
            GuidePageBean guidePageBean = new GuidePageBean();
            guidePageBean.setResId(guideRes[i]);
            list.add(guidePageBean);
        }
        guideBeans.setValue(list);
    }

    public LiveData<List<GuidePageBean>> getGuideBeansEvent(){
        return  guideBeans;
    }
}
