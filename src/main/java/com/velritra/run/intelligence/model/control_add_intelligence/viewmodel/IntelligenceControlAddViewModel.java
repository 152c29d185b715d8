/*
 * Turns taps on the add central control page into one-shot events for the view to observe. Back,
 * function description, direct add and buy each have their own field, and onClick picks the field
 * by the tapped view's id. Each field is given a fresh Event, so observers are notified even when
 * the payload repeats.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

/**
 * 添加智能中控页面
 */
public class IntelligenceControlAddViewModel extends BaseViewModel {


    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public final ObservableField<Event<String>> functionEvent = new ObservableField<>();

    /**
     * 直接添加
     */
    public final ObservableField<Event<String>> addEvent = new ObservableField<>();

    /**
     * 购买智能中控设备
     */
    public final ObservableField<Event<String>> buyEvent = new ObservableField<>();

    /**
     * Starts as true in the constructor; without that it would read null.
     */
    public final ObservableField<Boolean> canAdd = new ObservableField<>();

    public IntelligenceControlAddViewModel() {
        canAdd.set(true);
    }

    /**
     * A tap is dropped when DoubleClickUtils.isFastDoubleClick returns true for that view's id.
     * Ids not listed fall to default and do nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_function:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_function)) {
                    return;
                }
                functionEvent.set(new Event<>(""));
                break;
            case R.id.tv_add:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_add)) {
                    return;
                }
                addEvent.set(new Event<>(""));
                break;
            case R.id.tv_buy:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_buy)) {
                    return;
                }
                buyEvent.set(new Event<>(""));
                break;
            default:
                break;
        }

    }

}
