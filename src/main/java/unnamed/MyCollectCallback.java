/*
 * Declares three notifications, one each for a MyCollect being added, removed or changed.
 */
package unnamed;

import com.cytefen.thinkride.ft.home.mine.collect.MyCollect;

public interface MyCollectCallback {
    void onCollectAdded(MyCollect collect);

    void onCollectRemoved(MyCollect collect);

    void onCollectChanged(MyCollect collect);
}
