/*
 * Forwards the IMapControlSetting calls (read a saved address, update one from a speech item,
 * check TTS mute) to the engine-specific setting object that matches the current mapType, with a
 * do-nothing fallback for any other type. It mirrors MapControlAction. MapEngineController builds
 * one instance with its current type and registers it, so onCurrentMapChanged keeps mapType in
 * step with engine switches.
 */
package net.fennora.sytaren.mapengine;

import android.content.Context;

import net.fennora.sytaren.baidumap.BaiduMapControlSetting;
import net.fennora.sytaren.mapengine.inter.IMapControlSetting;
import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.navi.presenter.AmapControlSetting;
import net.fennora.sytaren.navi.speech.NaviSpeechItem;
import net.fennora.sytaren.utils.L;

public class MapControlSetting implements IMapControlSetting, MapEngineController.OnCurrentMapChangeListener {
    /**
     * Used when neither engine constant is set: getAddress gives null, updateAddress ignores its
     * input and isTTSMute reports false, so callers of getAddress must handle a null Destination.
     */
    private final IMapControlSetting defaultSetting = new IMapControlSetting() {
        @Override
        public Destination getAddress(int id) {
            return null;
        }

        @Override
        public void updateAddress(Context context, int requestCode, NaviSpeechItem speechItem) {

        }

        @Override
        public boolean isTTSMute() {
            return false;
        }
    };
    private final BaiduMapControlSetting baiduSetting;
    private final AmapControlSetting amapSetting;
    private int mapType;

    /**
     * The initial type comes from MapEngineController after its startup reconciliation; both
     * delegates live as long as this object.
     */
    public MapControlSetting(int mapType) {
        this.mapType = mapType;
        this.baiduSetting = new BaiduMapControlSetting();
        this.amapSetting = new AmapControlSetting();
    }

    @Override
    public Destination getAddress(int addressType) {
        return selectSetting().getAddress(addressType);
    }

    @Override
    public void updateAddress(Context context, int addressType, NaviSpeechItem addressSpeech) {
        selectSetting().updateAddress(context, addressType, addressSpeech);
    }

    @Override
    public boolean isTTSMute() {
        return selectSetting().isTTSMute();
    }

    /**
     * Chosen on every call, so a type change between two calls can send them to different engines;
     * 11 maps to baiduSetting, 10 to amapSetting, anything else to defaultSetting.
     */
    private IMapControlSetting selectSetting() {
        if (mapType == MapEngineController.MAP_ENGINE_BD)
            return baiduSetting;
        else if (mapType == MapEngineController.MAP_ENGINE_GD)
            return amapSetting;
        else
            return defaultSetting;
    }

    @Override
    public void onCurrentMapChanged(int type) {
        L.d("MapControlSetting", "onCurrentMapChanged: " + type);
        this.mapType = type;
    }

}
