package net.fennora.sytaren.common.base;

import java.util.ArrayList;

import net.fennora.sytaren.utils.SpUtil;

/**
 * A list kept by the module whose layout has a version: when the stored version differs from
 * getVersion, onUpdateVersion tells the holder to bring its data up to date.
 */
public abstract class BaseHolder<T> extends ArrayList<T> {

    protected BaseHolder() {
        checkVersion();
    }

    /** The preference the version is stored under. */
    public abstract String defineVersionKey();

    public abstract int getVersion();

    public void onUpdateVersion(int beforeVersion, int newVersion) {
    }

    private void checkVersion() {
        int before = SpUtil.getInt(MainApplication.getInstance(), defineVersionKey(), 0);
        int now = getVersion();
        if (before != now) {
            onUpdateVersion(before, now);
            SpUtil.put(MainApplication.getInstance(), defineVersionKey(), now);
        }
    }
}
