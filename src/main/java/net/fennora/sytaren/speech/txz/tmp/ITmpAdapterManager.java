package net.fennora.sytaren.speech.txz.tmp;

import java.util.ArrayList;

public interface ITmpAdapterManager {

    void addMediaPlayer(ITmpIMediaPlayer player);

    void setACManager(ITmpIAC ac);

    void setAppManager(ITmpIAppManager appManager);

    void setAudioFocusAdapter(ITmpIUE4AudioFocus focusAdapter);

    void setCallImpl(ITmpICall call);

    void setCallSearchImpl(ITmpICallSearch search);

    void setFileConfig(String fileName);

    void setGUI(ITmpIVoiceGUI voiceGUI);

    void setLightImpl(ITmpILight light);

    void setLocationImpl(ITmpILocation location);

    void setLogManager(ITmpILog log);

    void setNavImpl(ITmpINav nav);

    void setPlayerBuilder(ITmpTxzPlayer.Builder builder);

    void setPoiSearchImpl(ITmpIPoiSearch search);

    void setRecorder(ITmpTXZRecorder recorder);

    void setSysStatus(ITmpISystemStatus sysStatus);

    void setVolumeImpl(ITmpIVolume volume);

    void setWechatImpl(ITmpIWechat wechat);

    void setWindowManager(ITmpIWindow windowManager);

    void syncAppInfoList(ArrayList<ITmpDataAppItemInfo> arrayList);

    void updateConnectStatus(boolean connectStatus);

}
