/*
 * Holds the observable state and events that the sound screen's layout and fragment bind to; the
 * fragment fills the fields after each device read. Events are stored as new Event objects, and
 * ObservableField only notifies when the stored reference changes, so each set fires the
 * fragment's callbacks.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean.ReadVolumeBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.List;

public class BbSoundSetV2ViewModel extends BaseViewModel {

    // 返回
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    /**
     * Starts false and becomes true once a read returns at least one entry.
     */
    public final ObservableField<Boolean> soundViewGone = new ObservableField<>();
    public final ObservableField<List<ReadVolumeBean>> volumeViewBeans = new ObservableField<>();
    public final ObservableField<Event<ReadVolumeBean>> readVolumeBeanEvent = new ObservableField<>();
    public final ObservableField<Boolean> seekType = new ObservableField<>();
    /**
     * Holds the volume of the 0xff entry and is also set directly when the main seek bar is
     * released.
     */
    public final ObservableField<Integer> seekProgress = new ObservableField<>();

    /**
     * 初始化
     */
    public BbSoundSetV2ViewModel() {
        soundViewGone.set(false);
        volumeViewBeans.set(null);
        seekType.set(false);
        seekProgress.set(0);
    }

    /**
     * Bound from the layout; only the back button is handled, and a repeat tap that
     * DoubleClickUtils reports as too fast is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            // A new Event each time gives the field a new reference, so the fragment's callback
            // fires and the activity is closed.
            backEvent.set(new Event<String>(""));
        }
    }
}
