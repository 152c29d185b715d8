package net.fennora.sytaren.bridge;
import java.util.List;
import java.util.Map;
import net.fennora.sytaren.common.inter.SpeechChoiceActionListener;
import net.fennora.sytaren.common.inter.SpeechConstant;

import net.fennora.sytaren.utils.L;
/**
 * Null-safe front of VoiceBridgeInterface: calls go to the reflectively loaded "<class name>Impl" when it loaded,
 * and otherwise do nothing or return a default.
 */
public class VoiceBridge implements VoiceBridgeInterface {
    private static final String TAG = "VoiceBridge";
    private static volatile VoiceBridgeInterface sInstance;
    private VoiceBridgeInterface mImpl;

    public static VoiceBridgeInterface getImpl() {
        if (sInstance == null) {
            synchronized (VoiceBridge.class) {
                if (sInstance == null) {
                    sInstance = new VoiceBridge();
                }
            }
        }
        return sInstance;
    }

    protected VoiceBridge() {
        String clsName = String.format("%sImpl", getClass().getName());
        try {
            mImpl = (VoiceBridgeInterface) Class.forName(clsName).newInstance();
        } catch (Exception e) {
            L.e(TAG, String.format("not support %s", clsName));
        }
    }

    @Override
    public void clearAllCallBackWaitSpeechFinish() {
        if (mImpl != null) {
            mImpl.clearAllCallBackWaitSpeechFinish();
        }
    }

    @Override
    public void dismissSpeechDialog() {
        if (mImpl != null) {
            mImpl.dismissSpeechDialog();
        }
    }

    @Override
    public List<SpeechChoiceActionListener> getChoiceListener() {
        return mImpl != null ? mImpl.getChoiceListener() : java.util.Collections.emptyList();
    }

    @Override
    public Map<String, Boolean> getTopFollowOrNavMap() {
        return mImpl != null ? mImpl.getTopFollowOrNavMap() : java.util.Collections.emptyMap();
    }

    @Override
    public void imEndPlay() {
        if (mImpl != null) {
            mImpl.imEndPlay();
        }
    }

    @Override
    public void imReleaseCache() {
        if (mImpl != null) {
            mImpl.imReleaseCache();
        }
    }

    @Override
    public void imSpeaking(String str, byte[] data, int len, int type) {
        if (mImpl != null) {
            mImpl.imSpeaking(str, data, len, type);
        }
    }

    @Override
    public void imStartPlay() {
        if (mImpl != null) {
            mImpl.imStartPlay();
        }
    }

    @Override
    public boolean isContainMap(boolean checkRoute) {
        return mImpl != null ? mImpl.isContainMap(checkRoute) : false;
    }

    @Override
    public boolean isSpeechAlive() {
        return mImpl != null ? mImpl.isSpeechAlive() : false;
    }

    @Override
    public void onBlueToothReConnect(boolean isBound) {
        if (mImpl != null) {
            mImpl.onBlueToothReConnect(isBound);
        }
    }

    @Override
    public void registerSpeechChoiceAction(SpeechChoiceActionListener listener) {
        if (mImpl != null) {
            mImpl.registerSpeechChoiceAction(listener);
        }
    }

    @Override
    public void showSpeechDialog(int showSpeechType, int speechFrom, byte[] cacheBytes) {
        if (mImpl != null) {
            mImpl.showSpeechDialog(showSpeechType, speechFrom, cacheBytes);
        }
    }

    @Override
    public boolean supportThirdApp() {
        return mImpl != null ? mImpl.supportThirdApp() : false;
    }

    @Override
    public void toSpeechSpecialMulSelectPage(String searchText, List<SpeechConstant.ItemEntry> itemEntries, SpeechConstant.CustomItem customItem, int currentPage) {
        if (mImpl != null) {
            mImpl.toSpeechSpecialMulSelectPage(searchText, itemEntries, customItem, currentPage);
        }
    }

    @Override
    public void tts(int tag, String content) {
        if (mImpl != null) {
            mImpl.tts(tag, content);
        }
    }

    @Override
    public void tts(int tag, int resourceId) {
        if (mImpl != null) {
            mImpl.tts(tag, resourceId);
        }
    }

    @Override
    public void ttsDirection(String content) {
        if (mImpl != null) {
            mImpl.ttsDirection(content);
        }
    }

    @Override
    public void ttsDirection(String content, boolean immediately) {
        if (mImpl != null) {
            mImpl.ttsDirection(content, immediately);
        }
    }

    @Override
    public void ttsDirection(int resourceId) {
        if (mImpl != null) {
            mImpl.ttsDirection(resourceId);
        }
    }

    @Override
    public void ttsDirection(int resourceId, boolean immediately) {
        if (mImpl != null) {
            mImpl.ttsDirection(resourceId, immediately);
        }
    }

    @Override
    public void unRegisterMulSpeechChoiceAction(SpeechChoiceActionListener listener) {
        if (mImpl != null) {
            mImpl.unRegisterMulSpeechChoiceAction(listener);
        }
    }
}
