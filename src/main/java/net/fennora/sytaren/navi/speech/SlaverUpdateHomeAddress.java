/*
 * Handles a voice request to set the home address by supplying home-specific patterns, prompts,
 * speech source and setting type to the shared update logic in SlaverUpdateAddress. It supports
 * keeping context: switchContext stores a synthetic "回家" request, then returns either a prompt for
 * the address or the unset message.
 */
package net.fennora.sytaren.navi.speech;

import android.content.Context;

import java.util.regex.Pattern;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.database.dao.UserDestinationsDao;
import net.fennora.sytaren.speech.SpeechSource;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.speech.utils.RandomStringUtils;

public class SlaverUpdateHomeAddress extends SlaverUpdateAddress {

    /**
     * Group 1 captures the text after the home word, the optional address word and one of the
     * connector characters; that text is the new address.
     */
    public static final Pattern navi_update_home_address = Pattern.compile("^(?:我|朕|你|寡人|俺)?想?要?(?:修改|设置)(?:[家加价])(?:(?:(?:的)?地址)?)(?:[为维伟围])(.*)");
    /**
     * Reversed word order: group 1 captures the address between the verb and the connector that
     * comes before the home word, and group 2 holds the optional address or location word.
     */
    public static final Pattern navi_update_home_address2 = Pattern.compile("^(?:我|朕|你|寡人|俺)?想?要?(?:修改|设置)(.*)(?:[为维伟围])(?:[家加价佳])(?:(?:(?:的)?(地址|位置))?)");
    public static final Pattern navi_update_home_noaddress = Pattern.compile("(.*)(修改|设置)([家加价])(?:(?:(?:的)?(地址|位置)?))");
    /**
     * Every part before 去 or 回 is optional, so the bare "回家" built in switchContext matches this
     * pattern.
     */
    private static final Pattern naviAction = Pattern.compile("(?:我|朕|你|寡人|俺)?想?要?(导航)?(去|回)家");


    public SlaverUpdateHomeAddress(Context context) {
        super(context);
    }


    @Override
    public boolean executeIsExit() {
        if (VoicePresenter.getPresenter().getSpeechSource() == SpeechSource.HOME_ADDRESS) {
            return true;
        }
        return super.executeIsExit();
    }

    @Override
    protected String getName() {
        return "家";
    }

    @Override
    public SpeechSource getSource() {
        return SpeechSource.HOME_ADDRESS;
    }

    @Override
    protected Pattern getNaviUpdateAddress() {
        return navi_update_home_address;
    }

    @Override
    protected Pattern getNaviUpdateAddress2() {
        return navi_update_home_address2;
    }

    @Override
    protected Pattern getNaviUpdateNoaAddress() {
        return navi_update_home_noaddress;
    }

    @Override
    protected int getSettingType() {
        // This is the same type id that switchContext passes to queryItem.
        return 0;
    }

    @Override
    public Pattern getNaviAction() {
        return naviAction;
    }


    @Override
    protected String getUnSetString() {
        return RandomStringUtils.getRandomReplace(MainApplication.getInstance(), R.array.speech_navi_common_unset, MainApplication.getInstance().getString(R.string.home));
    }

    @Override
    protected String getSetSuccessString() {
        return context.getResources().getString(R.string.speech_navi_update_home_success);
    }

    @Override
    protected String getHelpString() {
        return MainApplication.getInstance().getString(R.string.speech_navi_update_common_home);
    }

    @Override
    public String switchContext() {
        SRData srData = new SRData();
        srData.setRawText("回家");
        keepSRData = srData;
        UserDestinationsDao userDestinationsDao = UserDestinationsDao.get();
        // If a home destination (type 0) is stored, the reply asks for the address; if none is
        // stored, the randomized unset message is returned.
        if (userDestinationsDao.queryItem(context, 0) != null) {
            return "请说出家的地址";
        } else {
            return getUnSetString();
        }
    }

    @Override
    public boolean supportKeepContext() {
        return true;
    }

    @Override
    protected String getUnderstandString() {
        // A route plan in progress takes precedence over the normal reply.
        if (isRoutePlaning()) {
            return context.getString(R.string.speech_is_route_planing);
        }
        return context.getString(R.string.speech_understand_map_home);
    }
}
