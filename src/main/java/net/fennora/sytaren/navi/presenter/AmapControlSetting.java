package net.fennora.sytaren.navi.presenter;

import android.content.Context;

import net.fennora.sytaren.navi.database.dao.UserDestinationsDao;
import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.navi.speech.NaviSpeechItem;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.mapengine.inter.IMapControlSetting;

/** The AMap side's common places (0 home, 1 company) and whether its prompts are muted. */
public class AmapControlSetting implements IMapControlSetting {

    @Override
    public Destination getAddress(int addressType) {
        return UserDestinationsDao.get().queryItem(MainApplication.getInstance(), addressType);
    }

    @Override
    public boolean isTTSMute() {
        return NaviDataManager.setting().isBroadcastMute();
    }

    /** Stores the spoken place as home (0) or company (1). */
    @Override
    public void updateAddress(Context context, int addressType, NaviSpeechItem item) {
        if (item == null) {
            return;
        }
        Destination destination = new Destination(addressType, null, item.getTitle(), item.getLocation(), item.getLat(), item.getLng());
        UserDestinationsDao.get().save(context, destination);
    }
}
