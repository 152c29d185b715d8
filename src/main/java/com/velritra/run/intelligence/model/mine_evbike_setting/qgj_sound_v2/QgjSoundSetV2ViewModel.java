/*
 * Holds the volume screen's observable state, which both the fragment and the adapter read and
 * set. The constructor sets defaults that stay in place until the first device read replaces them.
 * onClick turns a back-button tap into backEvent, which the fragment answers by finishing the
 * activity.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean.ReadVolumeBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.List;

public class QgjSoundSetV2ViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Boolean> soundViewGone = new ObservableField<>();
    public final ObservableField<List<ReadVolumeBean>> volumeViewBeans = new ObservableField<>();
    public final ObservableField<Event<ReadVolumeBean>> readVolumeBeanEvent = new ObservableField<>();
    public final ObservableField<Boolean> seekType = new ObservableField<>();
    public final ObservableField<Integer> seekProgress = new ObservableField<>();

    public QgjSoundSetV2ViewModel() {
        soundViewGone.set(false);
        volumeViewBeans.set(null);
        seekType.set(false);
        seekProgress.set(0);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // Taps that isFastDoubleClick flags are ignored, so quick repeated taps do not set
            // backEvent again.
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            backEvent.set(new Event<>(""));
        }

    }
}
