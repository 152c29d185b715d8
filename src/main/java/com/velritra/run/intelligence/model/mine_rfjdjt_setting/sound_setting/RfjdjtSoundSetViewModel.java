/*
 * Holds click events and switch states for a settings screen. onClick maps each tapped view id to
 * its own event field, drops rapid repeats through DoubleClickUtils, and an observer elsewhere
 * reacts to the event. The six Boolean switch fields start true, and the remaining fields start
 * null.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class RfjdjtSoundSetViewModel extends BaseViewModel {

    /**
     * Each event field carries an Event that wraps an empty string, so observers act on the change
     * notification and not on the payload.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> soundEvent = new ObservableField<>();
    public final ObservableField<Event<String>> startEvent = new ObservableField<>();
    public final ObservableField<Event<String>> stopEvent = new ObservableField<>();
    public final ObservableField<Event<String>> lockEvent = new ObservableField<>();
    public final ObservableField<Event<String>> unlockEvent = new ObservableField<>();
    public final ObservableField<Event<String>> speedEvent = new ObservableField<>();
    public final ObservableField<Event<String>> allEvent = new ObservableField<>();
    public final ObservableField<Event<String>> tipEvent = new ObservableField<>();

    /**
     * Only these six Boolean states get a start value (true) in the constructor; isGps and
     * muteStatus read null until something sets them.
     */
    public final ObservableField<Boolean> soundType = new ObservableField<>();
    public final ObservableField<Boolean> startType = new ObservableField<>();
    public final ObservableField<Boolean> stopType = new ObservableField<>();
    public final ObservableField<Boolean> lockType = new ObservableField<>();
    public final ObservableField<Boolean> unlockType = new ObservableField<>();
    public final ObservableField<Boolean> speedType = new ObservableField<>();
    public final ObservableField<Integer> isGps = new ObservableField<>();
    public final ObservableField<Integer> muteStatus = new ObservableField<>();

    /**
     * Starts null. The constructor sets null explicitly, so readers must handle the empty case.
     */
    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();

    public RfjdjtSoundSetViewModel(){
        soundType.set(true);
        startType.set(true);
        stopType.set(true);
        lockType.set(true);
        unlockType.set(true);
        speedType.set(true);
        this.abilityInfoBean.set(null);
    }

    /**
     * A single handler for every clickable view in the layout; an id not listed falls to default
     * and is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Each branch passes its own id to isFastDoubleClick, so the repeat check is keyed
                // per view. A fresh Event is built each time because ObservableField.set only
                // notifies when the new value is a different reference; reusing one instance would
                // make a second click silent.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_sound_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_sound_switch)) {
                    soundEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_start_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_start_switch)) {
                    startEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_stop_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_stop_switch)) {
                    stopEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_lock_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_lock_switch)) {
                    lockEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_unlock_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_unlock_switch)) {
                    unlockEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_speed_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_speed_switch)) {
                    speedEvent.set(new Event<>(""));
                }
                break;
            // This only raises allEvent and leaves the six Boolean fields unchanged; any bulk
            // toggle is up to the observer.
            case R.id.iv_all_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_all_switch)) {
                    allEvent.set(new Event<>(""));
                }
                break;
            // Tapping the title text, not a switch, raises tipEvent.
            case R.id.tv_sound_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_sound_title)) {
                    tipEvent.set(new Event<>(""));
                }
                break;
            default:
                break;
        }
    }

}
