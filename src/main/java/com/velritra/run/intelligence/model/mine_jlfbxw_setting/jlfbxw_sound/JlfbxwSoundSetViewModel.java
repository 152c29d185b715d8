/*
 * Holds the state and click handling for a sound settings screen. Clicks on known view ids become
 * fresh Event objects in per-control event fields. The remaining fields hold display state that
 * the constructor seeds with defaults. The class never reads those state fields and never sends
 * anything itself, so whatever observes the event fields decides what each click does.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class JlfbxwSoundSetViewModel extends BaseViewModel {
    /**
     * Each accepted click stores a new Event instance. ObservableField.set notifies only when the
     * new value is a different reference, so a fresh object lets repeated clicks on the same
     * control reach observers every time. The empty string payload carries no data.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> soundEvent = new ObservableField<>();
    public final ObservableField<Event<String>> inductionEvent = new ObservableField<>();
    public final ObservableField<Event<String>> startEvent = new ObservableField<>();
    public final ObservableField<Event<String>> stopEvent = new ObservableField<>();
    public final ObservableField<Event<String>> lockEvent = new ObservableField<>();
    public final ObservableField<Event<String>> unlockEvent = new ObservableField<>();
    public final ObservableField<Event<String>> allEvent = new ObservableField<>();
    public final ObservableField<Event<String>> tipEvent = new ObservableField<>();

    /**
     * The constructor seeds this display state: soundType is true, both induction values are 0,
     * every type string is "A" and isBleLogin is false. Nothing else in this class writes these
     * fields, so any other value has to be set from outside.
     */
    public final ObservableField<Boolean> soundType = new ObservableField<>();
    public final ObservableField<Integer> isCushionInduction = new ObservableField<>();
    public final ObservableField<Integer> isTempleInduction = new ObservableField<>();

    public final ObservableField<String> inductionType = new ObservableField<>();
    public final ObservableField<String> startType = new ObservableField<>();       // 启动
    public final ObservableField<String> stopType = new ObservableField<>();        // 熄火
    public final ObservableField<String> lockType = new ObservableField<>();        // 锁车
    public final ObservableField<String> unlockType = new ObservableField<>();      // 解锁

    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();

    public JlfbxwSoundSetViewModel() {
        soundType.set(true);
        isCushionInduction.set(0);
        isTempleInduction.set(0);
        inductionType.set("A");
        startType.set("A");
        stopType.set("A");
        lockType.set("A");
        unlockType.set("A");
        isBleLogin.set(false);
    }

    /**
     * Dispatches on the clicked view's id. Each known id is throttled on its own by passing that
     * same id to isFastDoubleClick, and its event is set only when that call returns false. Any id
     * not listed falls through the switch with no effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<>(""));
                break;
            case R.id.iv_sound_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_sound_switch))
                    soundEvent.set(new Event<>(""));
                break;
            case R.id.iv_induction_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_induction_switch))
                    inductionEvent.set(new Event<>(""));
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
            case R.id.iv_all_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_all_switch))
                    allEvent.set(new Event<>(""));
                break;
            // A title text, not a switch, raises tipEvent here, under the same per-id throttle as
            // the switches.
            case R.id.tv_sound_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_sound_title))
                    tipEvent.set(new Event<>(""));
                break;
        }
    }
}
