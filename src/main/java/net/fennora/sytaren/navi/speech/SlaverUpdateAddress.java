package net.fennora.sytaren.navi.speech;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fennora.sytaren.navi.database.dao.UserDestinationsDao;
import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.navi.manager.MapEventManager;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.speech.presenter.VoiceSlaver;

/**
 * The voice skill that sets a stored destination (home, company) from a sentence such as
 * "设置家为 X": the spoken place is looked up and the first place found is stored under the
 * subclass's setting type. A sentence without a place asks for one, and the answer that follows
 * is taken as the place.
 */
public abstract class SlaverUpdateAddress extends VoiceSlaver {
    protected final Context context;
    /** The utterance that the next turn is understood against, or null. */
    protected SRData keepSRData;

    public SlaverUpdateAddress(Context context) {
        this.context = context;
    }

    /** The destination's spoken name, e.g. "家". */
    protected abstract String getName();

    protected abstract Pattern getNaviUpdateAddress();

    protected abstract Pattern getNaviUpdateAddress2();

    protected abstract Pattern getNaviUpdateNoaAddress();

    /** The order id the destination is stored under in UserDestinationsDao. */
    protected abstract int getSettingType();

    protected abstract String getUnSetString();

    protected abstract String getSetSuccessString();

    protected abstract String getHelpString();

    protected abstract String getUnderstandString();

    @Override
    public String getStatFriendlyName() {
        return "设置" + getName() + "地址";
    }

    protected boolean isRoutePlaning() {
        return NaviDataManager.get().isPlaning();
    }

    @Override
    public ProcessResult process(SRData srData, boolean isContinuously) {
        String text = srData.getRawText();
        if (TextUtils.isEmpty(text)) {
            return new AddressResult(ProcessResultCode.None, null);
        }
        String address;
        Matcher matcher;
        if ((matcher = getNaviUpdateAddress().matcher(text)).matches()
                || (matcher = getNaviUpdateAddress2().matcher(text)).matches()) {
            address = matcher.group(1);
        } else if (getNaviUpdateNoaAddress().matcher(text).matches()) {
            address = null;
        } else if (isContinuously && VoicePresenter.getPresenter().getSpeechSource() == getSource()) {
            address = text;
        } else {
            return new AddressResult(ProcessResultCode.None, null);
        }
        if (TextUtils.isEmpty(address)) {
            keepSRData = srData;
            return new AddressResult(ProcessResultCode.Succeed, getUnderstandString());
        }
        keepSRData = null;
        List<NaviSpeechItem> items = MapEventManager.get().getDestinationBySpeech(address);
        if (items == null || items.isEmpty()) {
            return new AddressResult(ProcessResultCode.Failed, getHelpString());
        }
        NaviSpeechItem item = items.get(0);
        UserDestinationsDao.get().save(context, new Destination(getSettingType(), null, item.getTitle(), item.getLocation(), item.getLat(), item.getLng()));
        return new AddressResult(ProcessResultCode.Succeed, getSetSuccessString());
    }

    private static class AddressResult extends ProcessResult {
        private final ProcessResultCode resultCode;
        private final String tts;

        AddressResult(ProcessResultCode resultCode, String tts) {
            this.resultCode = resultCode;
            this.tts = tts;
        }

        @Override
        public ProcessResultCode getResult() {
            return resultCode;
        }

        @Override
        public String getTTS() {
            return tts;
        }
    }
}
