/*
 * Voice handler for a spoken request to disconnect QQ Music. process matches the whole raw text
 * against cmd_unlink_music. When the channel has QQ Music enabled, it clears isConnect and returns
 * a Succeed result with TTS from getExecutableString. Any other text returns a result left at
 * ProcessResultCode.None. The result's doAction later reads the slaver's isConnect to decide
 * whether to start QQ Music discovery.
 */
package net.fennora.sytaren.music.speech;

import android.content.Context;

import java.util.regex.Pattern;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.data.source.local.QPlayController;
import net.fennora.sytaren.music.qq.QQMusicApi;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.speech.presenter.VoiceSlaver;
import net.fennora.sytaren.utils.ChannelUtil;

public class SlaverQQMusic extends VoiceSlaver {
    private boolean isConnect = false;
    private Context context;
    /**
     * Optional pronoun, optional 想 and 要, then 断开 or 关闭, and QQ音乐 ending the text. The match
     * ignores case, so 我想断开qq音乐 matches while 断开QQ音乐吧 does not.
     */
    public static final Pattern cmd_unlink_music = Pattern.compile("^(?:我|朕|你|寡人|俺)?想?要?(?:断开|关闭)QQ音乐$", Pattern.CASE_INSENSITIVE);

    public SlaverQQMusic(Context context) {
        this.context = context;
    }

    @Override
    public ProcessResult process(SRData data, boolean isReDo) {
        QQMusicProcessResult result = new QQMusicProcessResult();
        String keyword = data.getRawText();
        if (cmd_unlink_music.matcher(keyword).matches()) {
            if (ChannelUtil.isQQMusicEnable(context)) {
                isConnect = false;
                result.setResultCode(ProcessResultCode.Succeed);
                result.setTTSString(getExecutableString(MainApplication.getInstance()));
            }
        }
        return result;
    }


    /**
     * Inner rather than static so doAction can read the outer isConnect field. It replaces both
     * the layer and the fragment.
     */
    private class QQMusicProcessResult extends ProcessResult {
        private ProcessResultCode resultCode = ProcessResultCode.None;
        private String ttsString;

        @Override
        public ProcessResultCode getResult() {
            return resultCode;
        }

        public void setResultCode(ProcessResultCode resultCode) {
            this.resultCode = resultCode;
        }

        @Override
        public boolean isReplaceLayer() {
            return true;
        }

        @Override
        public boolean isReplaceFragment() {
            return true;
        }

        @Override
        public String getTTS() {
            return ttsString;
        }

        public void setTTSString(String ttsString) {
            this.ttsString = ttsString;
        }

        @Override
        public Object getObject() {
            return null;
        }

        @Override
        public void doAction() {
            // Does nothing unless process reached Succeed. Discovery runs only when isConnect is
            // set and the API reports no connection.
            if (resultCode == ProcessResultCode.Succeed) {
                if (isConnect && !QQMusicApi.getInstance(MainApplication.getInstance()).isConnected()) {
                    QPlayController.discoverQQMusic(MainApplication.getInstance());
                }
            }
        }
    }

    @Override
    public String getStatFriendlyName() {
        return "QQ音乐";
    }
}
