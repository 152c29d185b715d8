/*
 * Drives a page shown after feedback is committed: back and commit-more taps are debounced and
 * emitted as one-shot events. turn2NextPageNm and feedBackBeanField carry values for the bound
 * view and are not read here.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class FeedBackCommitViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> goBackEvent = new ObservableField<Event<String>>();
    public final ObservableField<Event<String>> commitMoreEvent = new ObservableField<Event<String>>();
    public final ObservableField<String> turn2NextPageNm = new ObservableField<>();
    public final ObservableField<FeedBackBean> feedBackBeanField = new ObservableField<>();

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_back_commit_back_btn:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.feed_back_commit_back_btn)) {
                    // A new Event per accepted tap makes the ObservableField notify, since it
                    // skips notification when the same reference is set again.
                    goBackEvent.set(new Event<String>(""));
                }
                break;
            case R.id.feed_back_commit_more_btn:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.feed_back_commit_more_btn)) {
                    commitMoreEvent.set(new Event<String>(""));
                }
                break;
        }
    }
}
