/*
 * Runnable placed in the bean for each map image after the first. When run, it calls
 * onMapChanged(-3) on every listener in the sender's shared static list.
 */
package unnamed;

import java.util.Iterator;

public class MapSendFailRetryTask implements Runnable {

    public final NaviMapSender sender;

    public MapSendFailRetryTask(NaviMapSender naviMapSender) {
        super();
        this.sender = naviMapSender;
    }

    @Override
    public void run() {
        Iterator iterator = NaviMapSender.getListeners().iterator();
        while (iterator.hasNext()) {
            Object listener = iterator.next();
            ((NaviMapSender.NaviListener) listener).onMapChanged(-3);
        }

    }

}
