/*
 * Holds the state and click signals for a settings screen of on/off switches. onClick maps each
 * listed view id to one Event field and sets it only when DoubleClickUtils does not flag the tap
 * as a fast repeat for that id. The constructor sets the six Boolean switch fields to true,
 * abilityInfoBean to null and isBleLogin to false, and leaves isGps and muteStatus unset.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BbSoundSetViewModel extends BaseViewModel {


    /**
     * These are the click signals. Each one is set to a fresh Event with an empty payload.
     * ObservableField.set notifies only when the new value is a different object, so a new
     * instance is needed for every tap to be seen.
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
     * These are the switch states. All of them start true, and nothing in this class changes them
     * afterwards.
     */
    public final ObservableField<Boolean> soundType = new ObservableField<>();
    public final ObservableField<Boolean> startType = new ObservableField<>();
    public final ObservableField<Boolean> stopType = new ObservableField<>();
    public final ObservableField<Boolean> lockType = new ObservableField<>();
    public final ObservableField<Boolean> unlockType = new ObservableField<>();
    public final ObservableField<Boolean> speedType = new ObservableField<>();

    /**
     * Neither field is set in this class, so both read null until they are assigned.
     */
    public final ObservableField<Integer> isGps = new ObservableField<>();
    public final ObservableField<Integer> muteStatus  = new ObservableField<Integer>();

    public final ObservableField<AbilityInfoBean> abilityInfoBean  = new ObservableField<AbilityInfoBean>();
    public final ObservableField<Boolean> isBleLogin  = new ObservableField<Boolean>();

    public BbSoundSetViewModel() {
        super();
        soundType.set(true);
        startType.set(true);
        stopType.set(true);
        lockType.set(true);
        unlockType.set(true);
        speedType.set(true);
        abilityInfoBean.set(null);
        isBleLogin.set(false);
    }

    public void onClick(View view) {
        // A view id that is not listed below sets no event.
        switch (view.getId()) {
            case R.id.iv_back:
                // Each case passes its own view id to the fast-double-click check. A tap that the
                // check flags as a fast repeat sets no event.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<>(""));
                break;
            case R.id.iv_sound_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_sound_switch))
                    soundEvent.set(new Event<>(""));
                break;
            case R.id.iv_start_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_start_switch))
                    startEvent.set(new Event<>(""));
                break;
            case R.id.iv_stop_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_stop_switch))
                    stopEvent.set(new Event<>(""));
                break;
            case R.id.iv_lock_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_lock_switch))
                    lockEvent.set(new Event<>(""));
                break;
            case R.id.iv_unlock_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_unlock_switch))
                    unlockEvent.set(new Event<>(""));
                break;
            case R.id.iv_speed_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_speed_switch))
                    speedEvent.set(new Event<>(""));
                break;
            // The all switch has a signal but no matching Boolean state field.
            case R.id.iv_all_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_all_switch))
                    allEvent.set(new Event<>(""));
                break;
            // Tapping the title text, not a switch, sets tipEvent.
            case R.id.tv_sound_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_sound_title))
                    tipEvent.set(new Event<>(""));
                break;
        }
    }

}
