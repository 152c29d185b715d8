/*
 * View contract for the collect screen, receiving either one collect result with a type and error
 * message, or a typed list of items.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseView;
import com.cytefen.thinkride.ft.home.mine.collect.MyCollect;

import java.util.List;

public interface MyCollectView extends IBaseView {

    void showCollectResult(int type, String errmsg, MyCollect data);
    void showCollectList(int type, List<MyCollect> list);
}
