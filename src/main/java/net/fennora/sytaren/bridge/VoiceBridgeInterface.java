package net.fennora.sytaren.bridge;

import java.util.List;
import java.util.Map;
import net.fennora.sytaren.common.inter.SpeechChoiceActionListener;
import net.fennora.sytaren.common.inter.SpeechConstant;

public interface VoiceBridgeInterface {

    void clearAllCallBackWaitSpeechFinish();

    void dismissSpeechDialog();

    List<SpeechChoiceActionListener> getChoiceListener();

    Map<String, Boolean> getTopFollowOrNavMap();

    void imEndPlay();

    void imReleaseCache();

    void imSpeaking(String str, byte[] data, int len, int type);

    void imStartPlay();

    boolean isContainMap(boolean checkRoute);

    boolean isSpeechAlive();

    void onBlueToothReConnect(boolean isBound);

    void registerSpeechChoiceAction(SpeechChoiceActionListener listener);

    void showSpeechDialog(int showSpeechType, int speechFrom, byte[] cacheBytes);

    boolean supportThirdApp();

    void toSpeechSpecialMulSelectPage(String searchText, List<SpeechConstant.ItemEntry> itemEntries, SpeechConstant.CustomItem customItem, int currentPage);

    void tts(int tag, String content);

    void tts(int tag, int resourceId);

    void ttsDirection(String content);

    void ttsDirection(String content, boolean immediately);

    void ttsDirection(int resourceId);

    void ttsDirection(int resourceId, boolean immediately);

    void unRegisterMulSpeechChoiceAction(SpeechChoiceActionListener listener);

}
