package net.fennora.sytaren.mapengine.inter;

import android.content.Context;
import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.navi.speech.NaviSpeechItem;

public interface IMapControlSetting {

    Destination getAddress(int addressType);

    Destination getAddress(int id);

    boolean isTTSMute();

    void updateAddress(Context context, int addressType, NaviSpeechItem addressSpeech);

    void updateAddress(Context context, int requestCode, NaviSpeechItem speechItem);
}
