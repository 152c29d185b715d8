/*
 * Holds the state for a feedback entry in reply mode: the bean being replied to, a content length
 * limit exposed as an observable for the layout, and one event. That event is raised when the
 * add-photo button is tapped outside the fast-double-click window.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

/*
* 意见反馈二级列表页面(回复状态)
* */
public class FeedBackReplyChildContentViewModel extends BaseViewModel {
    public final ObservableField<Integer> contentMaxLength = new ObservableField<>();
    public final ObservableField<FeedBackBean> feedBackBeanField = new ObservableField<>();
    public final ObservableField<Event<String>> addPhotoEvent = new ObservableField<>();

    public FeedBackReplyChildContentViewModel() {
        // Set in the constructor, so the bound limit is already 500 when the layout first reads
        // it.
        contentMaxLength.set(500);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_photo:
                if (!DoubleClickUtils.isFastDoubleClick( R.id.btn_add_photo)) {
                    addPhotoEvent.set(new Event<>(""));
                }
                break;
        }
    }
}
