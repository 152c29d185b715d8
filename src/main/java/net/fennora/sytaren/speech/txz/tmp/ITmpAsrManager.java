package net.fennora.sytaren.speech.txz.tmp;

import net.fennora.sytaren.speech.engine.ITmpNicknameListener;

public interface ITmpAsrManager {

    void closeDialogFlow();

    void enableOneshot(boolean enableStatus);

    void enableWakeup(boolean enableStatus);

    void enableWakeupAsr(boolean enableStatus);

    void enableWakeupGlobal(boolean enableStatus);

    void enableWakeupMain(boolean enableStatus);

    Boolean getEnableWakeup();

    ITmpNicknameListener getNicknameListener();

    void nextDialogFlow(boolean append);

    void openDialogFlow();

    void regAppNames(String... appList);

    void regAudioChannel(String tag, String... channelNames);

    void regContactMobile(String... mobileNumList);

    void regContactWechat(String... wechatNameList);

    void regCustomGlobalCommands(String... commandList);

    void regListName(String tag, String... listGroupNames);

    void regListRange(String nameListId, int value);

    void setNLUInterceptor(ITmpINLUInterceptor interceptor);

    void setNicknameListener(ITmpNicknameListener listener);

    void stopDialogFlow(boolean append);

    void updateAsrDomainKeywords(String domain, String group, String... words);

    void updateCurrentDomain(String... domains);

    void updateDomainKeywords(String domain, String group, String... words);

    void updateNickname(String s);

    void updateWakeupKeywords(String... keywords);

}
