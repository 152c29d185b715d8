/*
 * Voice handler that starts a Ximalaya search from the recognised text. process subscribes this
 * object to the default EventBus and stores a fresh MusicSpeechModel with the raw text as keyword
 * and the PLAY_XMLY flag. It then picks the reply: when login is needed it exits and posts event
 * 1400, otherwise it succeeds with a searching prompt. The result's doAction posts a new model
 * carrying only that keyword. A later 1401 event unsubscribes and tracks the same keyword. Both
 * read the shared model field, which each process call replaces.
 */
package net.fennora.sytaren.music.speech;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

import net.fennora.sytaren.common.eventbus.EventCenter;
import net.fennora.sytaren.music.R;
import net.fennora.sytaren.music.data.source.http.HttpSource;
import net.fennora.sytaren.music.utils.KeywordTrack;
import net.fennora.sytaren.speech.SpeechSource;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.speech.presenter.VoiceSlaver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlaverXmlySearch extends VoiceSlaver {
    private final static String TAG = "SlaverXmlySearch";

    private MusicSpeechModel model;
    private Context context;

    public SlaverXmlySearch(Context context) {
        this.context = context;
    }

    @Override
    public String getHelpTips(boolean isHomeTop) {
        return "你想听什么";
    }

    @Override
    public String getStatFriendlyName() {
        return "喜马拉雅搜索";
    }

    @Override
    public SpeechSource getSource() {
        return SpeechSource.SEARCH_XMLY;
    }

    @Override
    public boolean supportKeepContext() {
        return false;
    }

    /**
     * Builds a synthetic request equal to saying 听音乐 with focus music and operation play, keeps it
     * in keepSRData, and returns the prompt to speak.
     */
    @Override
    public String switchContext() {
        SRData srData = new SRData();
        srData.setRawText("听音乐");
        SRData.ASR_Result result = new SRData.ASR_Result();
        SRData.ResultObject object = new SRData.ResultObject();
        result.setFocus("music");
        SRData.Action action = new SRData.Action();
        action.setOperation("play");
        result.setAction(action);
        result.setResultObject(object);
        srData.setResult(result);
        keepSRData = srData;
        return "你想听什么";
    }

    /**
     * Whole-text match for requests such as 播放一段相声: optional pronoun, 想 and 要, an optional verb,
     * an optional 一 plus measure word, an optional owner ending in 的, then one of the listed genre
     * words.
     */
    public static final Pattern mSongNamePattern = Pattern.compile("^(?:我|朕|你|寡人|俺)?想?要?(听|播放|来)?(一(个|首|段|曲))?(.+?的)?(?:相声|评书|脱口秀|戏曲|历史|百家讲坛|广播剧|有声书)$", Pattern.CASE_INSENSITIVE);

    @Override
    public ProcessResult process(SRData data, boolean isFromOneAdapter) {
        // Subscribes before the login check so the 1401 event that may follow a 1400 post reaches
        // onEventMainThread.
        registXmlyLogin();
        SlaverMusicResult musicResult = new SlaverMusicResult();
        SRData.ResultObject obj = data.getResult().getResultObject();
        String name = obj.getName();
        String wholeSinger = obj.getSinger();
        String keyword = data.getRawText();
        searchXmlyViaKeyword(musicResult, keyword, name, wholeSinger);
        return musicResult;
    }

    private void searchXmlyViaKeyword(SlaverMusicResult result, String keyword, String name, String wholeSinger) {
        // A new model per request, so getModel, doAction and the login handler all see the latest
        // keyword.
        model = new MusicSpeechModel();
        model.setKeyWord(keyword);
        model.setSourceAction(MusicSpeechModel.PLAY_XMLY);
        if (HttpSource.needLogin(context)) {
            result.setTTSString(context.getString(R.string.speech_xmly_notinstalled));
            result.setResultCode(ProcessResultCode.Exit);
            EventBus.getDefault().post(new EventCenter<String>(1400, "xmly_login_none"));
        } else {
            String text = context == null ? "正在搜索喜马拉雅" : context
                    .getString(R.string.speech_search_xmly);
            result.setTTSString(text);
            result.setResultCode(ProcessResultCode.Succeed);
        }
    }

    public MusicSpeechModel getModel() {
        return model;
    }

    private void registXmlyLogin() {
        // EventBus throws when one subscriber registers twice, so repeated process calls need this
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegistXmlyLogin() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter ec) {
        if (ec != null) {
            // 1401: Ximalaya login finished
            if (ec.getEventCode() == 1401) {
                // Unsubscribing first means one registration yields at most one tracked search;
                // the next process call subscribes again.
                unRegistXmlyLogin();
                // model is null only before the first process call; TextUtils.isEmpty also covers
                // a null keyword.
                if (model != null && model.containAction(MusicSpeechModel.PLAY_XMLY) && !TextUtils.isEmpty(model.getKeyWord())) {
                    KeywordTrack.asrSearchKeyword(context, model.getKeyWord(), 0);
                }
            }
        }
    }

    public class SlaverMusicResult extends ProcessResult {
        private ProcessResultCode resultCode = ProcessResultCode.None;
        private String ttsString;
        public boolean isEmpty;

        @Override
        public ProcessResultCode getResult() {
            return resultCode;
        }

        public void setResultCode(ProcessResultCode resultCode) {
            this.resultCode = resultCode;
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
        public boolean isExit() {
            return true;
        }

        @Override
        public void doAction() {
            // Reads model when the action runs, not when the result was built, so a newer process
            // call changes what is posted. The posted model has the default action, type 0 and an
            // empty source mask.
            if (model != null) {
                MusicSpeechModel musicSpeechModel = new MusicSpeechModel();
                musicSpeechModel.setKeyWord(model.getKeyWord());
                EventBus.getDefault().post(musicSpeechModel);
            }
        }
    }

}
