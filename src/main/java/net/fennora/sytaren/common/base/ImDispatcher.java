package net.fennora.sytaren.common.base;

import net.fennora.sytaren.im.bean.IRoom;
import net.fennora.sytaren.utils.L;

/**
 * The talkie (IM) session of the signed-in user: the room joined, if any.
 */
public class ImDispatcher {
    private static final ImDispatcher sInstance = new ImDispatcher();

    private volatile IRoom mCurrentRoom;

    public static ImDispatcher get() {
        return sInstance;
    }

    public IRoom getCurrentRoom() {
        return mCurrentRoom;
    }

    /**
     * Leaves the room when the user signs out.
     */
    public void onLogout() {
        L.d("ImDispatcher", "logout, leave " + mCurrentRoom);
        mCurrentRoom = null;
    }
}
