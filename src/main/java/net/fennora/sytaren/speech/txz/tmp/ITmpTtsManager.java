package net.fennora.sytaren.speech.txz.tmp;

import java.util.List;
import kotlin.jvm.functions.Function2;

public interface ITmpTtsManager {

    void cancel(ITmpCancelableTask task);

    boolean cancelDownload(ITmpTTSModel model);

    boolean deleteDownload(ITmpTTSModel model);

    ITmpCancelableTask doSpeak(String text, boolean clearSpeakList, ITmpTtsListener ttsListener);

    boolean download(ITmpTTSModel model, ITmpDownloadListener downloadListener);

    ITmpTTSModel getCurTTSModel();

    void getTTSModelList(Function2<ITmpModelListError, List<ITmpTTSModel>, Void> function);

    ITmpSetModelError setTTSModel(ITmpTTSModel model);

    void setTTSModel(ITmpTTSTheme theme);

}
