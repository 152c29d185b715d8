package net.fennora.sytaren.mapengine.inter;

import android.content.Context;

import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.navi.speech.NaviSpeechItem;

/** The map engine's stored places (home, company) and its voice setting. */
public interface IMapControlSetting {
    Destination getAddress(int addressType);

    boolean isTTSMute();

    void updateAddress(Context context, int addressType, NaviSpeechItem addressSpeech);
}
