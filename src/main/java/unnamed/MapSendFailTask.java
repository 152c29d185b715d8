/*
 * Runnable attached to the first map image's bean. When run, it calls onMapChanged(-3) on every
 * listener in the sender's shared static list.
 */
package unnamed;

import java.util.Iterator;

public class MapSendFailTask implements Runnable {

    public MapSendFailTask(NaviMapSender naviMapSender) {
        sender = naviMapSender;
    }

    public final NaviMapSender sender;

    @Override
    public void run() {
        Iterator iterator = NaviMapSender.getListeners().iterator();
        while (iterator.hasNext()) {
            Object listener = iterator.next();
            ((NaviMapSender.NaviListener) listener).onMapChanged(-3);
        }

    }

}
