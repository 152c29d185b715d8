/*
 * Drives a search screen whose results come from execSearch, which fills searchListBeans with
 * three generated entries for the query text. The list is replaced as a whole, so observers of the
 * field see each search as one change. The back button goes through the same fast-double-click
 * guard as other screens before setting backEvent.
 */
package com.velritra.run.intelligence.model.control_map.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_map.bean.ControlSearchSearchBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ControlSearchViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>(); // 返回
    public final ObservableField<ControlSearchSearchBean> searchBean = new ObservableField<>(); // 搜索内容
    public final ObservableField<Integer> deleteEvent = new ObservableField<>(); // 删除搜索记录
    public final ObservableField<Boolean> isSearch = new ObservableField<>();// 是否搜索过
    public final ObservableField<List<ControlSearchSearchBean>> searchListBeans = new ObservableField<>(); // 搜索列表

    public ControlSearchViewModel() {
        // Starts as not searched; nothing in this class changes it afterwards.
        isSearch.set(false);

    }

    // 生成固定的示例搜索结果
    public void execSearch(String text) {
        // Each result name is the query with 1, 2 or 3 appended, so "park" yields "park1", "park2"
        // and "park3", each paired with a fixed sample address; an empty query gives "1", "2",
        // "3", and a null query gives "null1" and so on through string concatenation.
        ArrayList<ControlSearchSearchBean> list = new ArrayList<>();
        ControlSearchSearchBean controlSearchSearchBean = new ControlSearchSearchBean(text + "1", "示例省示例市示例区示例路13号");
        ControlSearchSearchBean controlSearchSearchBean1 = new ControlSearchSearchBean(text + "2", "示例省示例市示例区示例路23号");
        ControlSearchSearchBean controlSearchSearchBean2 = new ControlSearchSearchBean(text + "3", "示例省示例市示例区示例路33号");
        list.add(controlSearchSearchBean);
        list.add(controlSearchSearchBean1);
        list.add(controlSearchSearchBean2);
        // A freshly built list is set on every call, so the reference always differs and observers
        // are notified even when the query repeats.
        searchListBeans.set(list);


    }

    /**
     * Only the back view is handled; clicks from any other view id do nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                backEvent.set(new Event<>(""));
        }
    }
}
