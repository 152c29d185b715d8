/*
 * Supplies the data for a help screen with two tabs, scan-code binding and manual binding. The
 * constructor fixes the tab titles and one video address per tab. execBindDate later fills both
 * step lists and then fires beanEvent to signal that they are ready. Only the back click is
 * handled, and it is filtered through DoubleClickUtils.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car.bean.BindHelpBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：   绑定页面左右切换帮助
 *
 */
public class BindHelpShowViewModel extends BaseViewModel {
    //事件---------------------------------
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回事件
    public final ObservableField<Event<String>> beanEvent = new ObservableField<>();//数据设置完成事件

    //数据----------------------------
    public final ObservableField<List<String>> tabs = new ObservableField<>();//标题集合

    public final ObservableField<String> scanCodeVideoUrl = new ObservableField<>();//扫码绑定视频地址

    public final ObservableField<String> handWriteVideoUrl = new ObservableField<>();//手动绑定视频地址

    public final ObservableField<List<BindHelpBean>> scanCodeBindBeans = new ObservableField<>();//扫码绑定数据

    public final ObservableField<List<BindHelpBean>> handWriteBindBeans = new ObservableField<>();//手动绑定数据


    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
        }
    }

    public BindHelpShowViewModel() {
        List<String> strings = new ArrayList<String>();
        strings.add("二维码绑定");
        strings.add("手动绑定");
        // Titles go in tab order, with scan-code binding first and manual binding second.
        tabs.set(strings);
        scanCodeVideoUrl.set("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
        handWriteVideoUrl.set("https://media.w3.org/2010/05/sintel/trailer.mp4");
    }

    /**
     * 设置数据
     */
    public void execBindDate(){

        List<BindHelpBean> scanCodeBindBeans = new ArrayList<>();//扫码绑定数据
        List<BindHelpBean> handWriteBindBeans = new ArrayList<>();//手动绑定数据
        //第一步数据
        BindHelpBean step1 = new BindHelpBean("1","第一步骤","打开车辆坐垫，在坐垫背后存放车辆识别二维","1");
        //第二步数据
        BindHelpBean step2 = new BindHelpBean("2","第二步骤","通过扫码绑定功能，扫描坐垫中的二维码对车","2");
        //第三步数据
        BindHelpBean step3 = new BindHelpBean("3","第三步骤","通过扫码绑定功能，扫描坐垫中的二维码对车","3");
        // Both lists hold the same three step objects, so a change to one step shows on both tabs.
        scanCodeBindBeans.add(step1);
        scanCodeBindBeans.add(step2);
        scanCodeBindBeans.add(step3);
        handWriteBindBeans.add(step1);
        handWriteBindBeans.add(step2);
        handWriteBindBeans.add(step3);
        // The lists are stored before beanEvent fires, so an observer reacting to the event reads
        // the new lists. Each call replaces them with freshly built ones.
        this.scanCodeBindBeans.set(scanCodeBindBeans);
        this.handWriteBindBeans.set(handWriteBindBeans);
        beanEvent.set(new Event<>(""));
    }


}
