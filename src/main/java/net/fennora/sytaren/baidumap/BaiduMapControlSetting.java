package net.fennora.sytaren.baidumap;

import android.content.Context;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.mapengine.inter.IMapControlSetting;
import net.fennora.sytaren.navi.database.dao.UserDestinationsDao;
import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.navi.speech.NaviSpeechItem;
import net.sytaren.baidumap.utils.BdMapSettingManager;

/** The Baidu side's common places (shared with the module's store) and its prompt muting. */
public class BaiduMapControlSetting implements IMapControlSetting {

    @Override
    public Destination getAddress(int addressType) {
        return UserDestinationsDao.get().queryItem(MainApplication.getInstance(), addressType);
    }

    @Override
    public boolean isTTSMute() {
        return BdMapSettingManager.getInstance().isTTSMute();
    }

    @Override
    public void updateAddress(Context context, int addressType, NaviSpeechItem item) {
        if (item == null) {
            return;
        }
        UserDestinationsDao.get().save(context, new Destination(addressType, null, item.getTitle(), item.getLocation(), item.getLat(), item.getLng()));
    }
}
