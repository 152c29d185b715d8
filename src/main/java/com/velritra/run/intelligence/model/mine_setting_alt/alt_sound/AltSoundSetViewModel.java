/*
 * Holds the observable state and one-shot click events for a screen of on/off switches. onClick
 * maps each tapped view id to its own Event field, and setting a new Event there is what notifies
 * whoever observes that field. The Boolean flags keep each switch's state and all start true.
 * isGps, muteStatus and abilityInfoBean start empty and are filled by other code.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.alt_sound;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class AltSoundSetViewModel  extends BaseViewModel {
    /**
     * Each Event carries an empty string as its payload, so only the arrival of a new Event
     * matters. ObservableField notifies only when the value changes, and every tap sets a new
     * instance, so repeated taps still notify.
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
    public final ObservableField<Boolean> soundType = new ObservableField<>();
    public final ObservableField<Boolean> startType = new ObservableField<>();//启动音效
    public final ObservableField<Boolean> stopType = new ObservableField<>();//熄火音效
    public final ObservableField<Boolean> lockType = new ObservableField<>();
    public final ObservableField<Boolean> unlockType = new ObservableField<>();//解锁音效
    public final ObservableField<Boolean> speedType = new ObservableField<>();
    /**
     * isGps and muteStatus are Integers that the constructor never sets, so they stay null until
     * something else assigns them.
     */
    public final ObservableField<Integer> isGps = new ObservableField<>();
    public final ObservableField<Integer> muteStatus = new ObservableField<>();
    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();

    /**
     * Every switch flag starts on. abilityInfoBean is set to null, so it holds no bean until one
     * is supplied.
     */
    public AltSoundSetViewModel() {
        soundType.set(true);
        startType.set(true);
        stopType.set(true);
        lockType.set(true);
        unlockType.set(true);
        speedType.set(true);
        abilityInfoBean.set(null);
    }
    /**
     * Each case passes its own view id to isFastDoubleClick and sets its event only when that call
     * returns false. Any id not listed reaches default and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) backEvent.set(new Event(""));break;
            case R.id.iv_sound_switch:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_sound_switch)) soundEvent.set(new Event(""));break;
            case R.id.iv_start_switch:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_start_switch)) startEvent.set(new Event(""));break;
            case R.id.iv_stop_switch:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_stop_switch)) stopEvent.set(new Event(""));break;
            case R.id.iv_lock_switch:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_lock_switch)) lockEvent.set(new Event(""));break;
            case R.id.iv_unlock_switch:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_unlock_switch)) unlockEvent.set(new Event(""));break;
            case R.id.iv_speed_switch:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_speed_switch)) speedEvent.set(new Event(""));break;
            case R.id.iv_all_switch:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_all_switch)) allEvent.set(new Event(""));break;
            // A tap on the title text raises tipEvent rather than a switch event.
            case R.id.tv_sound_title:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_sound_title)) tipEvent.set(new Event(""));break;
            default:
                break;
        }
    }
}
