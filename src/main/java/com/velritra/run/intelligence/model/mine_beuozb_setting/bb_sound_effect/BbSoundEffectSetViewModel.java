/*
 * Holds the state and the one-shot signals shared by the sound-effect screen and its three
 * adapters. Taps on the screen's own controls pass through onClick, and row taps pass through the
 * adapters; each one becomes a new Event set on an ObservableField, and observers elsewhere turn
 * it into an action. The other fields are display state, with defaults set in the constructor.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetChangeBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.List;

public class BbSoundEffectSetViewModel extends BaseViewModel {

    /**
     * Event-typed fields are signals: each set stores a fresh Event, a new reference, so
     * ObservableField notifies even when the payload is the same as last time.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public final ObservableField<Event<String>> soundEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addEvent = new ObservableField<>();
    public final ObservableField<Event<String>> volumeSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> volumeSetTagEvent = new ObservableField<>();
    public final ObservableField<Event<QgjSoundEffectSetBean>> playEvent = new ObservableField<>();
    public final ObservableField<Event<QgjSoundEffectSetBean>> deleteEvent = new ObservableField<>();
    public final ObservableField<Event<QgjSoundEffectViewBean>> setEvent = new ObservableField<>();
    /**
     * Not wrapped in an Event; it carries the tapped row's data and is set just before changeEvent
     * fires.
     */
    public final ObservableField<QgjSoundEffectSetChangeBean> changeBean = new ObservableField<>();
    public final ObservableField<Event<String>> changeEvent = new ObservableField<>();

    /**
     * Starts as null until a list is loaded.
     */
    public final ObservableField<List<QgjSoundEffectViewBean>> viewListBean = new ObservableField<>();

    public final ObservableField<List<QgjSoundEffectSetBean>> soundListBean = new ObservableField<>();
    public final ObservableField<Boolean> seekType = new ObservableField<>();
    public final ObservableField<Integer> seekProgress = new ObservableField<>();
    public final ObservableField<Boolean> listViewGone = new ObservableField<>();
    public final ObservableField<Boolean> soundViewGone = new ObservableField<>();
    /**
     * isGps and muteStatus get no default, so they read null until something sets them.
     */
    public final ObservableField<Integer> isGps = new ObservableField<>();
    public final ObservableField<Integer> muteStatus = new ObservableField<>();
    public final ObservableField<Boolean> soundType = new ObservableField<>();
    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();


    /**
     * Defaults: the sound and seek flags are true, progress is 0, both gone flags are true, both
     * lists are null and isBleLogin is false.
     */
    public BbSoundEffectSetViewModel(){
        soundType.set(true);
        seekType.set(true);
        seekProgress.set(0);
        listViewGone.set(true);
        soundViewGone.set(true);
        viewListBean.set(null);
        soundListBean.set(null);
        isBleLogin.set(false);
    }

    public void onClick(View view) {
        // Ids that are not listed fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                // Each case passes its own view id to DoubleClickUtils and emits its event only
                // when that check reports no fast repeat.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_add:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_add)) {
                    addEvent.set(new Event<>(""));
                }
                break;
            // iv_add and tv_add both raise addEvent, but each is checked under its own id.
            case R.id.tv_add:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_add)) {
                    addEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_sound_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_sound_switch)) {
                    soundEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_sound_volume:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_sound_volume)) {
                    volumeSetEvent.set(new Event<>(""));
                }
                break;
            // The volume row and its title raise different events: volumeSetEvent for the row and
            // volumeSetTagEvent for the title.
            case R.id.tv_sound_volume_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_sound_volume_title)) {
                    volumeSetTagEvent.set(new Event<>(""));
                }
                break;
        }
    }

}
